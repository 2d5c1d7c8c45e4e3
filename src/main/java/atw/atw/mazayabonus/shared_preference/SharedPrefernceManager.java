/*
 * Contract for a key-value store of session data: API token, nonce, membership, points, country
 * code, image URI, previous location, two permission flags and a User. SharedPreferenceManagerImpl
 * backs each value with one key in Android SharedPreferences, and clearSharedPreference wipes them
 * all at once.
 */
package atw.atw.mazayabonus.shared_preference;

import android.net.Uri;

import atw.atw.mazayabonus.location_service.ui.PreviousLocation;
import atw.atw.mazayabonus.login.model.dto.User;

import java.net.URI;

public interface SharedPrefernceManager {
    void setApiToken(String value);

    String getApiToken();

    void clearSharedPreference();

    void setImageUri(Uri value);

    URI getImageUri();

    void clearImageUri();

    void setNonce(String value);

    String getNonce();

    void remoceNonce();

    void setMembership(String value);

    String getMembership();

    void setPoints(String value);

    String getPoints();

    void setCountryCode(String countryCode);

    void updateCountryCode(String countryCode);

    String getCountryCode();

    void setPreviousLocation(PreviousLocation previousLocation);

    void removePreviousLocation();

    PreviousLocation getPreviousLocation();

    void setTrackingPermission(int trackingPermission);

    int getTrackingPermission();

    void setCountryCodePermission(int countryCodePermission);

    int getCountryCodePermission();

    void setUser(User user);
    User getUser();
}
