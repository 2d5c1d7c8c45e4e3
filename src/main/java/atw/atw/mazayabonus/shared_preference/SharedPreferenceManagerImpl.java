/*
 * Stores session and profile values in one private SharedPreferences file, one key per value.
 * Strings and ints are written directly and URIs as their string form. PreviousLocation and User
 * objects are stored as Gson JSON and parsed back on read. Writes go through apply(), so reads see
 * the value at once while the disk write happens in the background.
 */
package atw.atw.mazayabonus.shared_preference;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;

import atw.atw.mazayabonus.location_service.ui.PreviousLocation;
import atw.atw.mazayabonus.login.model.dto.User;

import com.google.gson.Gson;

import java.net.URI;

public class SharedPreferenceManagerImpl implements SharedPrefernceManager {

    /**
     * Key names for each stored value; renaming one leaves data saved under the old key
     * unreadable.
     */
    private final String API_TOKEN = "ApiToken";
    private final String IMAGE_URI = "ImageUri";
    private final String NONCE = "Nonce";
    private final String MEMBERSHIP = "Membership";
    private final String POINTS = "points";
    private final String COUNTRY_CODE = "CountryCode";
    private final String LOCATION_KEY = "Location";
    private final String TRACKING_PERMISSION_KEY = "TrackingPermission";
    private final String COUNTRY_CODE_PERMISSION_KEY = "CountryCodePermission";
    private final String USER_KEY = "User";
    private SharedPreferences sharedPreferences;

    /**
     * MODE_PRIVATE limits the file to this app, and every instance opened with this name shares
     * the same data.
     */
    public SharedPreferenceManagerImpl(Context context) {
        sharedPreferences = context.getSharedPreferences("ElharamainSharedPreference", Context.MODE_PRIVATE);
    }

    @Override
    public void setApiToken(String token) {
        sharedPreferences.edit().putString(API_TOKEN, token).apply();
    }

    @Override
    public String getApiToken() {
        // Returns null when no token has been saved or after clearSharedPreference.
        return sharedPreferences.getString(API_TOKEN, null);
    }

    @Override
    public void clearSharedPreference() {
        // Removes every key in the file, including the token, user and location, not just one
        // entry.
        sharedPreferences.edit().clear().apply();
    }

    @Override
    public void setImageUri(Uri uri) {
        // uri must not be null, since toString is called on it.
        sharedPreferences.edit().putString(IMAGE_URI, uri.toString()).apply();
    }

    @Override
    public URI getImageUri() {

        URI uri = null;
        // URI.create throws IllegalArgumentException for a malformed stored string; it is caught
        // here, so the method returns null instead.
        try {
            uri = URI.create(sharedPreferences.getString(IMAGE_URI, ""));
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
        return uri;
    }

    @Override
    public void clearImageUri() {

        sharedPreferences.edit().remove(IMAGE_URI).apply();
    }

    @Override
    public void setNonce(String nonce) {
        sharedPreferences.edit().putString(NONCE, nonce).apply();
    }

    @Override
    public String getNonce() {
        // Unlike the other string getters, a missing nonce reads as an empty string rather than
        // null.
        return sharedPreferences.getString(NONCE, "");
    }

    @Override
    public void remoceNonce() {
        sharedPreferences.edit().remove(NONCE).apply();
    }

    @Override
    public void setMembership(String membership) {
        sharedPreferences.edit().putString(MEMBERSHIP, membership).apply();
    }

    @Override
    public String getMembership() {
        return sharedPreferences.getString(MEMBERSHIP, null);
    }

    @Override
    public void setPoints(String points) {
        sharedPreferences.edit().putString(POINTS, points).apply();
    }

    @Override
    public String getPoints() {
        return sharedPreferences.getString(POINTS, null);
    }

    @Override
    public void setCountryCode(String countryCode) {
        sharedPreferences.edit().putString(COUNTRY_CODE, countryCode).apply();
    }

    @Override
    public void updateCountryCode(String countryCode) {

        // Writes the same key as setCountryCode through an explicitly held editor; the stored
        // result is identical.
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(COUNTRY_CODE, countryCode);
        editor.apply();
    }

    @Override
    public void removePreviousLocation() {

    }

    @Override
    public String getCountryCode() {
        return sharedPreferences.getString(COUNTRY_CODE, null);
    }

    @Override
    public void setPreviousLocation(PreviousLocation location) {

        Gson gson = new Gson();
        String json = gson.toJson(location);
        sharedPreferences.edit().putString(LOCATION_KEY, json).apply();

    }

    @Override
    public PreviousLocation getPreviousLocation() {
        Gson gson = new Gson();
        String json = sharedPreferences.getString(LOCATION_KEY, null);
        // When nothing is stored, json is null and Gson returns null, so callers must handle a
        // missing location.
        return gson.fromJson(json, PreviousLocation.class);

    }

    @Override
    public void setTrackingPermission(int trackingPermission) {
        sharedPreferences.edit().putInt(TRACKING_PERMISSION_KEY, trackingPermission).apply();
    }

    @Override
    public int getTrackingPermission() {
        // Defaults to 0 when the flag was never set.
        return sharedPreferences.getInt(TRACKING_PERMISSION_KEY, 0);
    }

    @Override
    public void setCountryCodePermission(int countryCodePermission) {
        sharedPreferences.edit().putInt(COUNTRY_CODE_PERMISSION_KEY, countryCodePermission).apply();
    }

    @Override
    public int getCountryCodePermission() {
        return sharedPreferences.getInt(COUNTRY_CODE_PERMISSION_KEY, 0);
    }

    @Override
    public void setUser(User user){
        Gson gson = new Gson();
        String json = gson.toJson(user);
        sharedPreferences.edit().putString(USER_KEY,json).apply();
    }

    @Override
    public User getUser() {
        Gson gson = new Gson();
        String json = sharedPreferences.getString(USER_KEY,null);
        // Returns null if no user was saved; the object is rebuilt from JSON, so each call yields
        // a new instance.
        return gson.fromJson(json,User.class);

    }

}
