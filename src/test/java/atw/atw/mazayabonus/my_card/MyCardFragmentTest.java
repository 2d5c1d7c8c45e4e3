/*
 * Opens Home for a gold, a platinum and a suspended account and reads what My card shows from the
 * profile answer. The membership letter is written to prefs as "g" or "p". That letter decides the
 * card background and whether the offer-finder menu entry is visible. A suspended account instead
 * gets a dialog, an empty card and no stored membership. The dialog's negative button leads to
 * LoginFragment.
 */
package atw.atw.mazayabonus.my_card;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.support.design.widget.NavigationView;
import android.widget.ImageView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;

import atw.atw.mazayabonus.R;
import atw.atw.mazayabonus.home.MemberAreaTestCase;
import atw.atw.mazayabonus.home.ui.activities.HomeActivity;
import atw.atw.mazayabonus.login.ui.fragments.LoginFragment;

/**
 * My card, Home's first screen: api/profile fills the card, its QR and the membership theme; a
 * suspended account gets the code's dialog.
 */
public class MyCardFragmentTest extends MemberAreaTestCase {

    @Test
    public void goldCardShowsNameCodeQrAndSetsTheMembership() throws Exception {
        openHome(GOLD);

        assertEquals("Gold Member", text(R.id.card_name_txt));
        assertEquals("MZB-100001", text(R.id.card_code_txt));
        // The QR code is checked by decoding it. Its ARGB pixels are copied into an array of width
        // times height ints, and ZXing's RGBLuminanceSource, HybridBinarizer and QRCodeReader read
        // them back to text.
        Bitmap qr = ((BitmapDrawable) ((ImageView) view(R.id.card_code_img)).getDrawable()).getBitmap();
        int[] pixels = new int[qr.getWidth() * qr.getHeight()];
        qr.getPixels(pixels, 0, qr.getWidth(), 0, 0, qr.getWidth(), qr.getHeight());
        String decoded = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(qr.getWidth(), qr.getHeight(), pixels)))).getText();
        // The decoded text must equal the card code shown above, so the image encodes the same
        // code.
        assertEquals("MZB-100001", decoded);
        // getCreatedFromResId names the drawable resource the background was loaded from.
        assertEquals(R.drawable.card_gold, shadowOf(view(R.id.card_bg_img).getBackground()).getCreatedFromResId());
        assertEquals("g", prefs().getMembership());
        NavigationView nav = view(R.id.home_nav_view);
        // For gold the offer-finder entry is hidden.
        assertTrue("offer finder is for platinum only", !nav.getMenu().findItem(R.id.nav_offer_finder).isVisible());
    }

    @Test
    public void platinumCardShowsTheOfferFinderEntry() {
        openHome(PLATINUM);

        assertEquals(R.drawable.card_platenium, shadowOf(view(R.id.card_bg_img).getBackground()).getCreatedFromResId());
        assertEquals("p", prefs().getMembership());
        NavigationView nav = view(R.id.home_nav_view);
        assertTrue(nav.getMenu().findItem(R.id.nav_offer_finder).isVisible());
    }

    @Test
    public void suspendedAccountGetsTheDialogThatLeadsToSignIn() {
        // Only the token is set before Home opens, so the null membership checked below shows that
        // the suspended answer stored none.
        prefs().setApiToken("suspended-token");
        home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);

        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // The title is compared exactly, including its two spaces.
        assertEquals("Suspended  user", shadowOf(dialog).getTitle().toString());
        assertTrue(text(R.id.card_name_txt).isEmpty());
        assertNull(prefs().getMembership());
        // After the negative button is clicked, idle() lets the pending switch to LoginFragment
        // run before the check.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        assertTrue(shown() instanceof LoginFragment);
    }
}
