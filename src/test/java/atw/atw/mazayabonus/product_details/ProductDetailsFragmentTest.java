/*
 * Buys a shop product with points. openProduct opens the shop with a token, taps the first product
 * card, waits for the name to load and returns the address field. One test buys the product and
 * checks the stored order, the toast, the points left and the saved address. The other checks that
 * a blank address and a balance too small for the price are each refused without creating an
 * order.
 */
package atw.atw.mazayabonus.product_details;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import atw.atw.mazayabonus.R;
import atw.atw.mazayabonus.packages.ShopTestCase;
import atw.atw.mazayabonus.product_details.ui.fragments.ProductDetailsFragment;

/**
 * A product of the shop, bought with points for delivery to an address.
 */
public class ProductDetailsFragmentTest extends ShopTestCase {

    private EditText openProduct() {
        openShop("gold-token", "g");
        tapCard(R.id.products_recycler, 0, ProductDetailsFragment.class);
        waitFor(() -> text(R.id.productDetails_name_txt).length() > 0);
        return view(R.id.productDetails_address_edit);
    }

    /**
     * Reads the count of orders under the server's lock. The tests poll it with waitFor because
     * the order appears only after the buy request completes.
     */
    private static int orders() {
        synchronized (server) {
            return server.array("product_orders").size();
        }
    }

    @Test
    public void productIsShownAndBoughtWithPointsForTheAddress() {
        EditText address = openProduct();
        assertEquals("Travel Mug", text(R.id.productDetails_name_txt));
        assertEquals("A steel travel mug, delivered to your address.", text(R.id.productDetails_description_txt));
        // Only the leading number is compared, so the unit text after it can change without
        // breaking the test.
        assertTrue(text(R.id.productDetails_points_txt).startsWith("60 "));
        address.setText("7 Nile Street, Cairo");
        click(view(R.id.productDetails_buy_btn));
        waitFor(() -> orders() == 1);
        waitFor(() -> "Successful".equals(ShadowToast.getTextOfLatestToast()));
        // The price of 60 is taken off the balance, leaving 60.
        assertEquals(60, points(1));
        synchronized (server) {
            // The stored order carries the address exactly as typed, read under the same lock as
            // orders().
            assertEquals("7 Nile Street, Cairo", server.array("product_orders").get(0).getAsJsonObject().get("address").getAsString());
        }
    }

    @Test
    public void emptyAddressIsAskedForAndTooFewPointsAreRefused() {
        EditText address = openProduct();
        // Spaces alone are refused like an empty address, with the field's error set and no order
        // sent.
        address.setText("   ");
        click(view(R.id.productDetails_buy_btn));
        assertEquals(home.getString(R.string.insert_your_address), String.valueOf(address.getError()));
        assertEquals(0, orders());

        synchronized (server) {
            // A balance of 10 is below the price of 60, so the server refuses the purchase and the
            // balance stays at 10.
            account(1).addProperty("points", 10);
        }
        address.setText("7 Nile Street, Cairo");
        click(view(R.id.productDetails_buy_btn));
        waitFor(() -> onScreen(home, "You don't have enough points to buy this product."));
        assertEquals(0, orders());
        assertEquals(10, points(1));
    }
}
