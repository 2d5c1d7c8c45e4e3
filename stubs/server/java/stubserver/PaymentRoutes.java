// Replacement for the app's REST backend, which can't be had: the payment endpoints. A client token
// for the (stand-in) PayPal sheet, a direct purchase of a package (free to take, or paid with
// points) and the check of an online payment (a nonce, charged at the package's own price). Kept in
// "payments" and "package_owners" of the state.
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * Payment endpoints: GET api/clientToken, POST api/buy, POST api/checkPayment.
 */
final class PaymentRoutes implements Routes {

    /** checkPayment: the payment was refused (no nonce, a used nonce, or too small an amount). */
    static final int PAYMENT_REJECTED = 201;
    static final int ALREADY_OWNED = 409;

    @Override
    public void register(StubServer s) {
        s.route("GET", "api/clientToken", r -> clientToken(s));
        s.route("POST", "api/buy", r -> buy(s, r));
        s.route("POST", "api/checkPayment", r -> checkPayment(s, r));
    }

    /** {"code":200,"token":...}: a new client token on every call. */
    static JsonObject clientToken(StubServer s) {
        JsonObject out = StubServer.ok();
        out.addProperty("token", "client-" + s.newToken());
        return out;
    }

    /**
     * Why the member may not get the package, or null: 401/632 for the account, 404 for an
     * unknown package, 409 if the member owns it already.
     */
    private static JsonObject refusal(StubServer s, JsonObject a, JsonObject item) {
        if (a == null) return ShopRoutes.unauthenticated();
        if (StubServer.isSuspended(a)) return StubServer.suspended();
        if (item == null) return StubServer.fail(ShopRoutes.NOT_FOUND, "This package is not found.");
        if (ShopRoutes.owns(s, a, StubServer.intOf(item, "id", 0))) {
            return StubServer.fail(ALREADY_OWNED, "You already own this package.");
        }
        return null;
    }

    /**
     * Body {api_token, lang, package_id}. A buy_if_free package is given for nothing; any other
     * takes its points_cost from the user's points. {"code":200,"message","points":left}; 402 with
     * too few points, 409 if already owned, 404 for an unknown package, 401/632 for the account.
     */
    static JsonObject buy(StubServer s, Request r) {
        JsonObject a = s.accountByToken(r.token());
        JsonObject item = ShopRoutes.item(s, r.param("package_id"), ShopRoutes.PACKAGE);
        JsonObject refused = refusal(s, a, item);
        if (refused != null) return refused;
        int id = StubServer.intOf(item, "id", 0);
        int points = StubServer.intOf(a, "points", 0);
        JsonObject out = StubServer.ok();
        if (item.has("buy_if_free") && item.get("buy_if_free").getAsBoolean()) {
            ShopRoutes.give(s, a, id, "free");
            out.addProperty("message", "The package has been added to your packages.");
        } else {
            int cost = StubServer.intOf(item, "points_cost", 0);
            if (points < cost) {
                return StubServer.fail(ShopRoutes.NOT_ENOUGH_POINTS, "You don't have enough points to buy this package.");
            }
            points -= cost;
            a.addProperty("points", points);
            ShopRoutes.give(s, a, id, "points");
            out.addProperty("message", "You bought the package with " + cost + " points.");
        }
        out.addProperty("points", points);
        return out;
    }

    /**
     * Body {amount, nonce, lang, api_token, package_id}. Charges the package's own price with the
     * nonce (each nonce once), records the payment {id, account_id, package_id, nonce, amount} and
     * gives the package: {"code":200,"message"}. 201 with a message when there is no nonce, the
     * nonce was used before, or the amount the user approved is below the price.
     */
    static JsonObject checkPayment(StubServer s, Request r) {
        JsonObject a = s.accountByToken(r.token());
        JsonObject item = ShopRoutes.item(s, r.param("package_id"), ShopRoutes.PACKAGE);
        JsonObject refused = refusal(s, a, item);
        if (refused != null) return refused;
        int id = StubServer.intOf(item, "id", 0);
        String nonce = r.param("nonce");
        if (nonce == null || nonce.trim().isEmpty()) {
            return StubServer.fail(PAYMENT_REJECTED, "The payment was not approved.");
        }
        for (JsonElement e : s.array("payments")) {
            if (nonce.equals(StubServer.strOf(e.getAsJsonObject(), "nonce"))) {
                return StubServer.fail(PAYMENT_REJECTED, "This payment was already used.");
            }
        }
        double price = Double.parseDouble(StubServer.strOf(item, "price"));
        String amount = r.param("amount");
        try {
            if (amount != null && Double.parseDouble(amount) < price) {
                return StubServer.fail(PAYMENT_REJECTED, "The payment does not cover the package price.");
            }
        } catch (NumberFormatException e) {
            return StubServer.fail(PAYMENT_REJECTED, "The payment amount is not valid.");
        }
        JsonObject payment = new JsonObject();
        payment.addProperty("id", s.nextId("payments"));
        payment.addProperty("account_id", StubServer.intOf(a, "id", 0));
        payment.addProperty("package_id", id);
        payment.addProperty("nonce", nonce);
        payment.addProperty("amount", StubServer.strOf(item, "price"));
        s.array("payments").add(payment);
        ShopRoutes.give(s, a, id, "paypal");
        JsonObject out = StubServer.ok();
        out.addProperty("message", "Payment completed.");
        return out;
    }
}
