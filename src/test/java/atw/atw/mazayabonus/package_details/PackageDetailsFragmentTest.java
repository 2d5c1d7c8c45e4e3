/*
 * Opens a package from the shop's package strip by position through ShopTestCase: 0 is the dining
 * package, 1 the cinema package and 2 the welcome package. Each test then checks its details, its
 * buy button or the taking of a free package. The buy button should appear only for a gold member
 * on a paid package that member does not own. Ownership lives in the server's package_owners
 * array, which the tests change under the server's lock. ownedVia and points read back the
 * server's records afterwards.
 */
package atw.atw.mazayabonus.package_details;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Paint;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import atw.atw.mazayabonus.R;
import atw.atw.mazayabonus.package_details.ui.fragments.PackageDetailsFragment;
import atw.atw.mazayabonus.packages.ShopTestCase;

/**
 * A package's details with its coupons, the buy button's rule, and taking a package
 * that is free to take.
 */
public class PackageDetailsFragmentTest extends ShopTestCase {

    private void openPackage(String token, String membership, int position) {
        openShop(token, membership);
        tapCard(R.id.packages_recycler, position, PackageDetailsFragment.class);
        // A non-empty name is taken as the sign that the details have loaded.
        waitFor(() -> text(R.id.packDetails_name_txt).length() > 0);
    }

    @Test
    public void detailsShowThePackageItsCouponsAndTheBuyButton() {
        openPackage("gold-token", "g", 0);
        assertEquals("Dining Package", text(R.id.packDetails_name_txt));
        assertEquals("25 USD", text(R.id.packDetails_price_txt));
        // The points text begins with the number, and a label follows it.
        assertTrue(text(R.id.packDetails_points_txt).startsWith("100 "));
        assertEquals("Discounts at ten restaurants across Cairo.", text(R.id.packDetails_description_txt));
        // The expiry date comes at the end, after its label.
        assertTrue(text(R.id.packDetails_expired_txt).endsWith(" 2030-12-31"));
        assertEquals("Cairo", text(R.id.packDetails_area_txt));
        RecyclerView coupons = view(R.id.packDetails_copoun_recycler);
        assertEquals(2, count(coupons));
        assertEquals("Nile Grill", rowText(coupons, 0, R.id.coupon_item_vendor_txt));
        assertTrue(visible(R.id.packDetails_buy_btn));
        assertFalse(visible(R.id.packDetails_free_price_txt));
    }

    @Test
    public void buyButtonOnlyForGoldMembersOnPaidPackagesTheyDoNotOwn() {
        // Platinum gets the dining package free: struck-through price, free label, no buy button.
        openPackage("platinum-token", "p", 0);
        assertTrue(visible(R.id.packDetails_free_price_txt));
        // The price's paint flags are masked with STRIKE_THRU_TEXT_FLAG; a non-zero result means
        // the price is struck through.
        assertTrue((((TextView) view(R.id.packDetails_price_txt)).getPaintFlags() & Paint.STRIKE_THRU_TEXT_FLAG) != 0);
        assertFalse(visible(R.id.packDetails_buy_btn));

        // A gold member who already owns the cinema package sees no buy button for it.
        JsonObject owner = new JsonObject();
        owner.addProperty("account_id", 1);
        owner.addProperty("package_id", 2);
        synchronized (server) {
            // Account 1 owns package 2 before the screen opens, so the details load it as already
            // owned.
            server.array("package_owners").add(owner);
        }
        // Position 1 is the cinema package, as the next assertion confirms.
        openPackage("gold-token", "g", 1);
        assertEquals("Cinema Package", text(R.id.packDetails_name_txt));
        assertFalse(visible(R.id.packDetails_buy_btn));
    }

    @Test
    public void freeToTakePackageIsGivenAndTheButtonGoes() {
        openPackage("gold-token", "g", 2);
        assertEquals("Welcome Package", text(R.id.packDetails_name_txt));
        click(view(R.id.packDetails_buy_btn));
        // The button hides once the server has accepted the request.
        waitFor(() -> !visible(R.id.packDetails_buy_btn));
        assertEquals("Successful", ShadowToast.getTextOfLatestToast());
        // The server records the package as taken "free", and account 1's points read 120
        // afterwards.
        assertEquals("free", ownedVia(1, 3));
        assertEquals(120, points(1));

        // Owned now: opened again, the package offers no buy button.
        backToShop();
        tapCard(R.id.packages_recycler, 2, PackageDetailsFragment.class);
        waitFor(() -> text(R.id.packDetails_name_txt).length() > 0);
        assertFalse(visible(R.id.packDetails_buy_btn));
    }

    @Test
    public void refusedPurchaseShowsTheServerMessage() {
        openPackage("gold-token", "g", 2);
        // The package is taken elsewhere before this screen's button is pressed.
        JsonObject owner = new JsonObject();
        owner.addProperty("account_id", 1);
        owner.addProperty("package_id", 3);
        synchronized (server) {
            // The record is added after the screen has loaded with its button showing, so only the
            // server can refuse the request.
            server.array("package_owners").add(owner);
        }
        click(view(R.id.packDetails_buy_btn));
        waitFor(() -> "You already own this package.".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(visible(R.id.packDetails_buy_btn));
        // ownedVia returns the first matching record, which here is the test's own record without
        // a paid_with field.
        assertNull(ownedVia(1, 3));
    }
}
