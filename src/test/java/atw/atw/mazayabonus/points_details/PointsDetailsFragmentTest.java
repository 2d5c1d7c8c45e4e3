/*
 * Covers buying a points package. openPointsPackage sets country EG, opens the shop, lays out the
 * points strip so its first row exists and taps it, then waits for the price and the Buy button.
 * One test approves the next PayPal payment and checks the charged amount, the account's new total
 * and the wallet's new top row. The other leaves the payment unapproved and checks that no balance
 * or purchase changed on the server.
 */
package atw.atw.mazayabonus.points_details;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;

import com.braintreepayments.api.PayPal;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import atw.atw.mazayabonus.R;
import atw.atw.mazayabonus.home.MemberAreaTestCase;
import atw.atw.mazayabonus.points_details.ui.fragments.PointsDetailsFragment;

/**
 * A points package, opened from the shop's points strip: api/pointCoupon shows it, Buy pays with
 * the PayPal stand-in and api/buyPoints adds its points to the wallet.
 */
public class PointsDetailsFragmentTest extends MemberAreaTestCase {

    /** Home, Shop, then the first points package (EG: "100 Points" for 10 USD). */
    private void openPointsPackage() {
        // The country code is set before Home opens so the shop loads the EG packages.
        prefs().updateCountryCode("EG");
        openHome(GOLD);
        navigate(R.id.nav_shop);
        RecyclerView strip = view(R.id.points_recycler);
        waitFor(() -> strip.getAdapter() != null && strip.getAdapter().getItemCount() > 0);
        // A RecyclerView has no child views until it is measured and laid out, so without this
        // pass findViewHolderForAdapterPosition(0) would return null.
        layout(strip, 1080, 1920);
        click(strip.findViewHolderForAdapterPosition(0).itemView);
        assertTrue(shown() instanceof PointsDetailsFragment);
        waitFor(() -> "10 USD".equals(text(R.id.pointsDetails_price_txt)) && visible(R.id.pointsDetails_buy_layout));
        assertEquals("100 Points", text(R.id.pointsDetails_name_txt));
    }

    @Test
    public void paidPackageAddsItsPointsToTheWallet() {
        openPointsPackage();
        PayPal.approveNextPayment("nonce-points");
        click(view(R.id.pointsDetails_buy_layout));

        waitFor(() -> "Payment succeeded".equals(ShadowToast.getTextOfLatestToast()));
        // The request amount is the package's price of 10 USD, without the currency.
        assertEquals("10", PayPal.getLastRequest().getAmount());
        // The account held 120 before, as the unpaid test shows, and the package adds 100, giving
        // 220.
        assertEquals("220", field(1, "points"));
        navigate(R.id.nav_wallet);
        RecyclerView wallet = view(R.id.points_recycler);
        // The three seeded entries plus this purchase make four, and the purchase is the newest,
        // at row 0.
        waitFor(() -> wallet.getAdapter().getItemCount() == 4);
        assertEquals("100 Points", rowText(wallet, 0, R.id.points_item_name_txt));
    }

    @Test
    public void unpaidLeavesTheScreenUsable() {
        openPointsPackage();
        click(view(R.id.pointsDetails_buy_layout));

        // The Buy button showing again is the sign that the unapproved payment was handled and the
        // screen can be used.
        waitFor(() -> visible(R.id.pointsDetails_buy_layout));
        settle();
        assertEquals("120", field(1, "points"));
        assertEquals(0, size("points_purchases"));
    }
}
