/*
 * Opens one owned coupon in MyCouponActivity by one of two routes. The first taps the first row of
 * the vouchers list and replays the Intent that tap started. The second builds the activity
 * directly with a coupon id in its Intent. Each test calls own(1, 1) first. A test can change the
 * server's seed data under the server's lock before the activity loads it. The tests check the
 * detail texts, the QR bitmap's size, the show-more dialog, the branch-address sheet and the toast
 * for a refused coupon.
 */
package atw.atw.mazayabonus.my_coupon_details;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.JsonObject;

import java.util.Arrays;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import atw.atw.mazayabonus.R;
import atw.atw.mazayabonus.coupon_details.ui.fragments.CouponAddressesBottomFragment;
import atw.atw.mazayabonus.my_coupon_details.ui.activities.MyCouponActivity;
import atw.atw.mazayabonus.voucher.MemberScreenTestCase;

/**
 * One owned coupon, opened from its row on the vouchers screen: details, QR code, the long
 * description and the branch addresses; a coupon outside the member's packages is refused.
 */
public class MyCouponActivityTest extends MemberScreenTestCase {

    /**
     * The activity under test. It is set by openFirstVoucher or, in the refusal test, built
     * directly.
     */
    private MyCouponActivity coupon;

    /** Opens the vouchers screen and taps the first coupon, then the activity that tap starts. */
    private void openFirstVoucher() {
        openHome("gold-token", "g");
        navigate(R.id.nav_vouchers);
        waitFor(() -> count(view(R.id.voucher_recycler)) > 0);
        tapRow(view(R.id.voucher_recycler), 0);
        // Robolectric only records the Intent that the row tap started. The test takes that
        // Intent, checks its target and builds MyCouponActivity from it itself, keeping whatever
        // extras the row put in.
        Intent started = shadowOf(home).getNextStartedActivity();
        assertEquals(MyCouponActivity.class.getName(), started.getComponent().getClassName());
        coupon = Robolectric.buildActivity(MyCouponActivity.class, started).setup().get();
        // The details count as loaded once progress is no longer VISIBLE; either GONE or INVISIBLE
        // ends the wait.
        waitFor(() -> coupon.findViewById(R.id.voucherDetails_progress).getVisibility() != View.VISIBLE);
    }

    private String couponText(int id) {
        // The view with this id must be a TextView, or the cast throws.
        return ((TextView) coupon.findViewById(id)).getText().toString();
    }

    @Test
    public void showsTheCouponWithItsQrCodeAndBranchAddresses() {
        own(1, 1);
        openFirstVoucher();
        assertEquals("20% off dinner", couponText(R.id.voucherDetails_name_txt));
        assertEquals("20% off the bill for dinner for two.", couponText(R.id.voucherDetails_desc_txt));
        assertEquals("MZB-100001-C1", couponText(R.id.voucherDetails_code_txt));
        assertEquals("Expiry date 2030-12-31", couponText(R.id.voucherDetails_expired_txt));
        assertEquals("Nile Grill", couponText(R.id.tv_vendorName));
        assertEquals("Restaurants", couponText(R.id.voucherDetails_category_txt));
        assertEquals("2", couponText(R.id.voucherDetails_leftCoupons_txt));
        assertEquals("1", couponText(R.id.voucherDetails_usedCoupons_txt));
        // With the short seed description, the show-more button stays GONE.
        assertEquals(View.GONE, coupon.findViewById(R.id.bt_showMore).getVisibility());
        ImageView qr = coupon.findViewById(R.id.voucherDetails_qrcode_image);
        // The QR bitmap must be 350 pixels wide.
        assertEquals(350, ((BitmapDrawable) qr.getDrawable()).getBitmap().getWidth());

        coupon.findViewById(R.id.tv_vendor_address).performClick();
        idle();
        // The loop scans every fragment, and the last CouponAddressesBottomFragment it finds wins.
        // If the click opened none, sheet stays null and the next line throws.
        CouponAddressesBottomFragment sheet = null;
        for (Fragment f : coupon.getSupportFragmentManager().getFragments()) {
            if (f instanceof CouponAddressesBottomFragment) sheet = (CouponAddressesBottomFragment) f;
        }
        RecyclerView addresses = sheet.getView().findViewById(R.id.coupon_address_recycler);
        // The address rows are read in list order, so both texts and their order must match.
        assertEquals(Arrays.asList("12 Tahrir Square, Cairo", "5 Road 9, Maadi, Cairo"),
                texts(addresses, R.id.coupon_address_item_txt));
    }

    @Test
    public void aLongDescriptionOpensInFullFromShowMore() {
        own(1, 1);
        String longText = "Twenty percent off the whole bill for dinner for two, drinks included, every day of the week "
                + "at every branch.";
        // The server's data is changed under its lock. Gson's add on a JsonObject replaces any
        // existing "description" of package coupon 1, here with an object holding only an "en"
        // text.
        synchronized (server) {
            JsonObject description = new JsonObject();
            description.addProperty("en", longText);
            server.byId("package_coupons", 1).add("description", description);
        }
        openFirstVoucher();
        View showMore = coupon.findViewById(R.id.bt_showMore);
        // This longer description makes the show-more button visible.
        assertEquals(View.VISIBLE, showMore.getVisibility());
        showMore.performClick();
        // The latest dialog is read straight after the click with no wait, so the dialog must
        // already be showing by then.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertEquals(longText, shadowOf(dialog).getMessage().toString());
    }

    @Test
    public void aCouponOutsideTheMembersPackagesShowsTheServerMessage() {
        own(1, 1);
        prefs().setApiToken("gold-token");
        prefs().updateCountryCode("EG");
        // The coupon id goes in as the string "3", under the key taken from a string resource.
        // Without the vouchers screen, the token and country code are set in prefs by hand.
        Intent intent = new Intent().putExtra(RuntimeEnvironment.getApplication().getString(R.string.my_coupon_id_key), "3");
        coupon = Robolectric.buildActivity(MyCouponActivity.class, intent).setup().get();
        waitFor(() -> ShadowToast.getLatestToast() != null);
        assertEquals("This coupon is not in your packages.", ShadowToast.getTextOfLatestToast());
        // After the refusal, the name field stays empty.
        assertEquals("", couponText(R.id.voucherDetails_name_txt));
    }
}
