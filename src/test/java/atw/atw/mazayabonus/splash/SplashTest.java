package atw.atw.mazayabonus.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.VideoView;

import com.google.android.gms.maps.model.LatLng;

import org.junit.Test;
import org.robolectric.Robolectric;

import atw.atw.mazayabonus.R;
import atw.atw.mazayabonus.coupons_map.ui.activities.CouponsMapActivity;
import atw.atw.mazayabonus.home.ui.activities.HomeActivity;
import atw.atw.mazayabonus.login.ui.activities.LoginActivity;
import atw.atw.mazayabonus.support.AppTestCase;

/**
 * The start: once the splash video completes (as the host reports it, through the VideoView's
 * completion listener) the app goes to Home with a stored token, to sign-in without one, and to the
 * coupons map for a type-1 push carrying a position.
 */
public class SplashTest extends AppTestCase {

    private SplashActivity splash;

    /** Runs the splash with this launch intent, ends its video, and returns where it went. */
    private Intent afterVideo(Intent launch) {
        splash = Robolectric.buildActivity(SplashActivity.class, launch).setup().get();
        VideoView video = splash.findViewById(R.id.splash_video);
        shadowOf(video).getOnCompletionListener().onCompletion(null);
        return shadowOf(splash).getNextStartedActivity();
    }

    @Test
    public void storedTokenLandsOnHome() {
        prefs().setApiToken("gold-token");
        assertEquals(HomeActivity.class.getName(), afterVideo(new Intent()).getComponent().getClassName());
    }

    @Test
    public void noTokenLandsOnSignIn() {
        assertEquals(LoginActivity.class.getName(), afterVideo(new Intent()).getComponent().getClassName());
    }

    @Test
    public void nearbyPushOpensTheCouponsMapAtItsPosition() {
        prefs().setApiToken("gold-token");
        Intent push = new Intent().putExtra("type", "1").putExtra("lat", "30.0444").putExtra("lng", "31.2357");
        Intent next = afterVideo(push);
        assertEquals(CouponsMapActivity.class.getName(), next.getComponent().getClassName());
        LatLng at = next.getParcelableExtra(SplashActivity.LATLNG_KEY);
        assertEquals(30.0444, at.latitude, 1e-9);
        assertEquals(31.2357, at.longitude, 1e-9);
    }

    @Test
    public void otherPushLandsOnHome() {
        prefs().setApiToken("gold-token");
        Intent push = new Intent().putExtra("type", "2");
        assertEquals(HomeActivity.class.getName(), afterVideo(push).getComponent().getClassName());
    }

    @Test
    public void theSplashClosesOnceTheNextScreenOpens() {
        afterVideo(new Intent());
        assertTrue(splash.isFinishing());
    }
}
