// Stand-in for the Facebook SDK's GraphRequest: no Graph server is reached here. A "me" request
// answers, on the main thread, with the profile carried by its token when that token is the
// signed-in one (AccessToken.getCurrentAccessToken), and with a null object otherwise.
package com.facebook;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;

public final class GraphRequest {

    public interface GraphJSONObjectCallback {
        void onCompleted(JSONObject object, GraphResponse response);
    }

    private final AccessToken accessToken;
    private final GraphJSONObjectCallback callback;
    private Bundle parameters = new Bundle();

    private GraphRequest(AccessToken accessToken, GraphJSONObjectCallback callback) {
        this.accessToken = accessToken;
        this.callback = callback;
    }

    public static GraphRequest newMeRequest(AccessToken accessToken, GraphJSONObjectCallback callback) {
        return new GraphRequest(accessToken, callback);
    }

    public void setParameters(Bundle parameters) {
        this.parameters = parameters;
    }

    /** Answers later on the main thread; may be called from any thread. */
    public void executeAsync() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                JSONObject me = answer();
                if (callback != null) {
                    callback.onCompleted(me, new GraphResponse(me));
                }
            }
        });
    }

    /** The "me" fields asked for in "fields" (id only when none are asked for). */
    private JSONObject answer() {
        // A token other than the current one gets null here; the Graph API answers for any valid
        // token.
        if (accessToken == null || accessToken != AccessToken.getCurrentAccessToken()) {
            return null;
        }
        String fields = parameters == null ? null : parameters.getString("fields");
        JSONObject me = new JSONObject();
        try {
            me.put("id", accessToken.getUserId());
            // With no fields only id is given here; the Graph API also gives name.
            if (fields != null) {
                for (String field : fields.split(",")) {
                    String name = field.trim();
                    String value = null;
                    if (name.equals("first_name")) {
                        value = accessToken.firstName;
                    } else if (name.equals("last_name")) {
                        value = accessToken.lastName;
                    } else if (name.equals("email")) {
                        value = accessToken.email;
                    }
                    if (value != null) {
                        me.put(name, value);
                    }
                }
            }
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return me;
    }
}
