// Stand-in for the Facebook SDK's GraphResponse: the answer of the stand-in GraphRequest
// (the app ignores it; the JSON object goes to the callback directly).
package com.facebook;

import org.json.JSONObject;

public final class GraphResponse {

    private final JSONObject jsonObject;

    GraphResponse(JSONObject jsonObject) {
        this.jsonObject = jsonObject;
    }

    /** The answered object, or null when the request failed. */
    public JSONObject getJSONObject() {
        return jsonObject;
    }
}
