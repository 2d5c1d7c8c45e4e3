/*
 * Checks both outcomes of social sign-in. An account the server knows goes straight to
 * HomeActivity with the returned token stored. An account it does not know opens
 * CompleteDataFragment with the sign-up data, and no token is stored. Each SDK's static setter
 * decides what the next sign-in click yields, so it must be called before the click it serves. The
 * Twitter test makes three clicks on one activity, failures first, so it also shows that sign-in
 * still works after a failure.
 */
package atw.atw.mazayabonus.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.facebook.AccessToken;
import com.facebook.login.LoginManager;
import com.twitter.sdk.android.core.TwitterAuthToken;
import com.twitter.sdk.android.core.TwitterSession;
import com.twitter.sdk.android.core.identity.TwitterAuthClient;

import org.junit.Test;

import atw.atw.mazayabonus.R;
import atw.atw.mazayabonus.complete_user_data.model.dto.SignupData;
import atw.atw.mazayabonus.complete_user_data.ui.fragments.CompleteDataFragment;
import atw.atw.mazayabonus.home.ui.activities.HomeActivity;
import atw.atw.mazayabonus.login.ui.activities.LoginActivity;

/**
 * Facebook and Twitter sign-in from the sign-in screen, through the sign-in stand-ins and
 * api/socialLogin.
 */
public class SocialLoginTest extends AuthTestCase {

    @Test
    public void knownFacebookAccountIsSignedInToHome() {
        LoginActivity activity = openLogin();
        // The access token carries an id, both names and an email; the assertions below expect the
        // server to answer it with social-token.
        LoginManager.setNextLogInAccount(new AccessToken("fb-token", "fb-5005", "Social", "Member", "social@example.com"));
        click(activity.findViewById(R.id.login_facebook_img));
        waitFor(() -> started(activity, HomeActivity.class));
        assertEquals("social-token", prefs().getApiToken());
        assertEquals("social@example.com", prefs().getUser().getEmail());
        // Signing in hands off to Home and finishes the sign-in screen.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void unknownTwitterAccountOpensCompleteData() {
        LoginActivity activity = openLogin();
        // without an account the stand-in fails: the app says so and stays on sign-in
        click(activity.findViewById(R.id.login_twitter_img));
        // The wait covers the message appearing and then disappearing; afterwards LoginFragment
        // must still be the screen shown.
        waitForMessageShownAndGone(activity, string(R.string.check_your_internet_connection));
        assertTrue(shownInLogin(activity) instanceof atw.atw.mazayabonus.login.ui.fragments.LoginFragment);
        // signed in, but Twitter gives no email: the app says so too
        TwitterAuthClient.setNextAuthorizeSession(
                new TwitterSession(new TwitterAuthToken("tw-token", "tw-secret"), 9001L, "new_member"), null);
        click(activity.findViewById(R.id.login_twitter_img));
        waitForMessageShownAndGone(activity, string(R.string.check_your_internet_connection));

        TwitterAuthClient.setNextAuthorizeSession(
                new TwitterSession(new TwitterAuthToken("tw-token", "tw-secret"), 9001L, "new_member"), "new@example.com");
        click(activity.findViewById(R.id.login_twitter_img));
        waitFor(() -> shownInLogin(activity) instanceof CompleteDataFragment);
        // The form gets a SignupData under "SignupKey": the numeric user id 9001 as the string
        // "9001", the type "twitter" and the screen name new_member as the name.
        SignupData data = shownInLogin(activity).getArguments().getParcelable("SignupKey");
        assertEquals("9001", data.getId());
        assertEquals("twitter", data.getType());
        assertEquals("new_member", data.getName());
        // The account is not finished yet, so no token may be stored.
        assertNull(prefs().getApiToken());
    }
}
