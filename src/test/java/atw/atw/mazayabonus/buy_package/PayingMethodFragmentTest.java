/*
 * Covers paying for a package from its details screen. The tests cover an approved online payment,
 * an unfinished one, a nonce the server refuses, and paying with points with and without enough
 * balance. Each test opens the paying screen through openPaying. The tests then check the server's
 * recorded payments and ownership, and the member's points. Reads of the server's arrays lock the
 * shared server object.
 */
package atw.atw.mazayabonus.buy_package;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.DialogInterface;

import com.braintreepayments.api.PayPal;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

import atw.atw.mazayabonus.R;
import atw.atw.mazayabonus.buy_package.ui.fragments.PayingMethodFragment;
import atw.atw.mazayabonus.package_details.ui.fragments.PackageDetailsFragment;
import atw.atw.mazayabonus.packages.ShopTestCase;
import atw.atw.mazayabonus.packages.ui.fragments.PackagesFragment;
import stubserver.StubServer;

/**
 * Paying for a package online (the PayPal stand-in, approved only by the test's own nonce)
 * or with points.
 */
public class PayingMethodFragmentTest extends ShopTestCase {

    /** Gold member (120 points): shop, the package card at this position, its buy button. */
    private void openPaying(int position) {
        openShop("gold-token", "g");
        tapCard(R.id.packages_recycler, position, PackageDetailsFragment.class);
        waitFor(() -> visible(R.id.packDetails_buy_btn));
        click(view(R.id.packDetails_buy_btn));
        // Waits for both the fragment and its online button so that clicks do not land before the
        // screen is ready.
        waitFor(() -> shown() instanceof PayingMethodFragment && visible(R.id.paying_online_btn));
    }

    private static int payments() {
        // Locks the same server object the rest of the tests lock before touching its arrays.
        synchronized (server) {
            return server.array("payments").size();
        }
    }

    @Test
    public void approvedPayPalPaymentBuysThePackageAtItsPrice() {
        openPaying(1);
        // Queues the nonce that the next online payment is approved with; without this call the
        // payment does not complete.
        PayPal.approveNextPayment("nonce-cinema");
        click(view(R.id.paying_online_btn));
        waitFor(() -> shown() instanceof PackagesFragment);
        // The request sent for the package at position 1 carries its price, "40".
        assertEquals("40", PayPal.getLastRequest().getAmount());
        assertEquals("paypal", ownedVia(1, 2));
        synchronized (server) {
            JsonObject payment = server.array("payments").get(0).getAsJsonObject();
            assertEquals("nonce-cinema", StubServer.strOf(payment, "nonce"));
            assertEquals("40", StubServer.strOf(payment, "amount"));
        }
        // The member still has 120 points because the price was paid online.
        assertEquals(120, points(1));
    }

    @Test
    public void unpaidPayPalLeavesTheScreenUsable() {
        openPaying(1);
        // No approved nonce is queued, so the payment does not complete and the screen must stay
        // as it was.
        click(view(R.id.paying_online_btn));
        waitFor(() -> visible(R.id.paying_online_btn));
        assertTrue(shown() instanceof PayingMethodFragment);
        // The progress indicator must be hidden again, or the screen would look stuck.
        assertTrue(view(R.id.home_progress).getVisibility() != android.view.View.VISIBLE);
        assertEquals(0, payments());
        assertNull(ownedVia(1, 2));
    }

    @Test
    public void rejectedPaymentShowsTheServerMessage() {
        // A nonce the server has already charged is refused with code 201.
        JsonObject used = new JsonObject();
        // A payment row with this nonce is added under the server lock before the screen opens, so
        // the purchase below reuses it.
        used.addProperty("id", 1);
        used.addProperty("nonce", "nonce-used");
        synchronized (server) {
            server.array("payments").add(used);
        }
        openPaying(1);
        PayPal.approveNextPayment("nonce-used");
        click(view(R.id.paying_online_btn));
        waitFor(() -> onScreen(home, "This payment was already used."));
        assertTrue(shown() instanceof PayingMethodFragment);
        assertNull(ownedVia(1, 2));
    }

    @Test
    public void enoughPointsBuyAfterConfirming() {
        // The package at position 0 costs 100 points: 120 - 100 leaves the 20 asserted after
        // buying.
        openPaying(0);
        click(view(R.id.paying_points_btn));
        // Paying with points first asks for confirmation; nothing is bought until the positive
        // button is clicked.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        click(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
        waitFor(() -> shown() instanceof PackagesFragment);
        assertEquals("points", ownedVia(1, 1));
        assertEquals(20, points(1));
    }

    @Test
    public void tooFewPointsShowTheMessageAndBuyNothing() {
        openPaying(1);
        click(view(R.id.paying_points_btn));
        // The refusal text is built from the balance and two string resources: "You have just 120
        // " + points + " " + not_enough_money.
        assertTrue(onScreen(home, "You have just 120 " + home.getString(R.string.points) + " "
                + home.getString(R.string.not_enough_money)));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // Either no dialog was shown, or the latest one is not the "sure" confirmation, so no
        // purchase was offered.
        assertTrue(dialog == null || !home.getString(R.string.sure).equals(String.valueOf(org.robolectric.Shadows.shadowOf(dialog).getTitle())));
        assertNull(ownedVia(1, 2));
        assertEquals(120, points(1));
    }
}
