// Replacement for the app's REST backend, which can't be had: the shop. Its catalogue per country
// (packages, products and points packages in "shop_items"), the coupons of packages
// ("package_coupons"), who owns which package ("package_owners") and product orders
// ("product_orders"), all from seed/shop.json and the request.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

/**
 * Shop endpoints. A "shop_items" entry: {@code id, type} (1 package, 2 product, 3 points package),
 * {@code countries} (ISO codes it is sold in), {@code name, description} (localised),
 * {@code image}; packages add {@code price} (string), {@code points_cost}, {@code end_date},
 * {@code area}, {@code free_for} (membership ids that get it free), {@code buy_if_free} (taken
 * without payment) and {@code coupons} (ids in "package_coupons"); products add
 * {@code points_cost}; points packages add {@code price} and {@code points}.
 * Every endpoint needs the caller's token (else 401) and answers 632 for a suspended account.
 */
final class ShopRoutes implements Routes {

    static final int PACKAGE = 1;
    static final int PRODUCT = 2;
    static final int POINTS = 3;
    static final int UNAUTHENTICATED = 401;
    static final int NOT_FOUND = 404;
    static final int NOT_ENOUGH_POINTS = 402;
    static final int MISSING_INPUT = 422;
    /** Items per page of api/packages. */
    static final int PAGE_SIZE = 20;

    @Override
    public void register(StubServer s) {
        s.route("GET", "api/packages/{lang}/{country}", r -> packages(s, r));
        s.route("GET", "api/package/{lang}/{id}/{country}", r -> packageDetails(s, r));
        s.route("GET", "api/packageCoupon/{lang}/{id}", r -> couponDetails(s, r));
        s.route("POST", "api/product", r -> productDetails(s, r));
        s.route("POST", "api/buyProduct", r -> buyProduct(s, r));
    }

    /**
     * {"code":200,"packages":{"current_page","last_page","total","data":[{id,type,name,image,
     * description}]}}: every item sold in the country, by id, PAGE_SIZE a page (?page=, default 1).
     */
    static JsonObject packages(StubServer s, Request r) {
        JsonObject a = s.accountByToken(r.token());
        if (a == null) return unauthenticated();
        if (StubServer.isSuspended(a)) return StubServer.suspended();
        String lang = r.path("lang");
        String country = r.path("country");
        JsonArray all = new JsonArray();
        for (JsonElement e : s.array("shop_items")) {
            JsonObject item = e.getAsJsonObject();
            if (soldIn(item, country)) all.add(item);
        }
        int page = 1;
        try {
            if (r.query("page") != null) page = Math.max(1, Integer.parseInt(r.query("page")));
        } catch (NumberFormatException ignored) {
            page = 1;
        }
        int lastPage = Math.max(1, (all.size() + PAGE_SIZE - 1) / PAGE_SIZE);
        JsonArray data = new JsonArray();
        for (int i = (page - 1) * PAGE_SIZE; i < Math.min(all.size(), page * PAGE_SIZE); i++) {
            JsonObject item = all.get(i).getAsJsonObject();
            JsonObject card = new JsonObject();
            card.addProperty("id", StubServer.intOf(item, "id", 0));
            card.addProperty("type", StubServer.intOf(item, "type", 0));
            card.addProperty("name", StubServer.localized(item.get("name"), lang));
            card.addProperty("image", StubServer.strOf(item, "image"));
            card.addProperty("description", StubServer.localized(item.get("description"), lang));
            data.add(card);
        }
        JsonObject pager = new JsonObject();
        pager.addProperty("current_page", page);
        pager.addProperty("last_page", lastPage);
        pager.addProperty("total", all.size());
        pager.add("data", data);
        JsonObject out = StubServer.ok();
        out.add("packages", pager);
        return out;
    }

    /**
     * {"code":200,"package":{id,name,image,description,price,points_cost,end_date,area,free,
     * buy_if_free,own_it,my_points,coupons:[{id,name,image,vendor,subcategory}]}}, where free,
     * own_it and my_points are the caller's; 404 if no package of that id is sold in the country.
     */
    static JsonObject packageDetails(StubServer s, Request r) {
        JsonObject a = s.accountByToken(r.token());
        if (a == null) return unauthenticated();
        if (StubServer.isSuspended(a)) return StubServer.suspended();
        String lang = r.path("lang");
        JsonObject item = item(s, r.path("id"), PACKAGE);
        if (item == null || !soldIn(item, r.path("country"))) {
            return StubServer.fail(NOT_FOUND, "This package is not available in your country.");
        }
        int id = StubServer.intOf(item, "id", 0);
        JsonObject p = new JsonObject();
        p.addProperty("id", id);
        p.addProperty("name", StubServer.localized(item.get("name"), lang));
        p.addProperty("image", StubServer.strOf(item, "image"));
        p.addProperty("description", StubServer.localized(item.get("description"), lang));
        p.addProperty("price", StubServer.strOf(item, "price"));
        p.addProperty("points_cost", StubServer.intOf(item, "points_cost", 0));
        p.addProperty("end_date", StubServer.strOf(item, "end_date"));
        String area = StubServer.strOf(item, "area");
        if (area == null) p.add("area", JsonNull.INSTANCE); else p.addProperty("area", area);
        p.addProperty("free", isFreeFor(item, a));
        p.addProperty("buy_if_free", item.has("buy_if_free") && item.get("buy_if_free").getAsBoolean());
        p.addProperty("own_it", owns(s, a, id));
        p.addProperty("my_points", StubServer.intOf(a, "points", 0));
        JsonArray coupons = new JsonArray();
        if (item.has("coupons")) {
            for (JsonElement c : item.getAsJsonArray("coupons")) {
                JsonObject coupon = s.byId("package_coupons", c.getAsInt());
                if (coupon == null) continue;
                JsonObject card = new JsonObject();
                card.addProperty("id", StubServer.intOf(coupon, "id", 0));
                card.addProperty("name", StubServer.localized(coupon.get("name"), lang));
                card.addProperty("image", StubServer.strOf(coupon, "image"));
                card.add("vendor", coupon.get("vendor"));
                card.add("subcategory", coupon.get("subcategory"));
                coupons.add(card);
            }
        }
        p.add("coupons", coupons);
        JsonObject out = StubServer.ok();
        out.add("package", p);
        return out;
    }

    /**
     * {"code":200,"coupon":{id,name,description,image,expire_date,vendor_name,package_id,
     * branches:[{id,address}]}}; 404 for an unknown coupon. package_id is the first package that
     * holds it.
     */
    static JsonObject couponDetails(StubServer s, Request r) {
        JsonObject a = s.accountByToken(r.token());
        if (a == null) return unauthenticated();
        if (StubServer.isSuspended(a)) return StubServer.suspended();
        String lang = r.path("lang");
        JsonObject coupon = null;
        try {
            coupon = s.byId("package_coupons", Integer.parseInt(r.path("id")));
        } catch (NumberFormatException ignored) {
            coupon = null;
        }
        if (coupon == null) return StubServer.fail(NOT_FOUND, "This coupon is not found.");
        int id = StubServer.intOf(coupon, "id", 0);
        JsonObject c = new JsonObject();
        c.addProperty("id", id);
        c.addProperty("name", StubServer.localized(coupon.get("name"), lang));
        c.addProperty("description", StubServer.localized(coupon.get("description"), lang));
        c.addProperty("image", StubServer.strOf(coupon, "image"));
        c.addProperty("expire_date", StubServer.strOf(coupon, "expire_date"));
        c.addProperty("vendor_name", StubServer.strOf(coupon.getAsJsonObject("vendor"), "name"));
        for (JsonElement e : s.array("shop_items")) {
            JsonObject item = e.getAsJsonObject();
            if (item.has("coupons") && item.getAsJsonArray("coupons").contains(coupon.get("id"))) {
                c.addProperty("package_id", StubServer.intOf(item, "id", 0));
                break;
            }
        }
        c.add("branches", coupon.has("branches") ? coupon.get("branches") : new JsonArray());
        JsonObject out = StubServer.ok();
        out.add("coupon", c);
        return out;
    }

    /**
     * Body {id, lang, api_token, country}. {"code":200,"product":{id,name,image,description,
     * points_cost,my_points}}; 404 if no product of that id is sold in the country.
     */
    static JsonObject productDetails(StubServer s, Request r) {
        JsonObject a = s.accountByToken(r.token());
        if (a == null) return unauthenticated();
        if (StubServer.isSuspended(a)) return StubServer.suspended();
        String lang = r.param("lang");
        JsonObject item = item(s, r.param("id"), PRODUCT);
        if (item == null || !soldIn(item, r.param("country"))) {
            return StubServer.fail(NOT_FOUND, "This product is not available in your country.");
        }
        JsonObject p = new JsonObject();
        p.addProperty("id", StubServer.intOf(item, "id", 0));
        p.addProperty("name", StubServer.localized(item.get("name"), lang));
        p.addProperty("image", StubServer.strOf(item, "image"));
        p.addProperty("description", StubServer.localized(item.get("description"), lang));
        p.addProperty("points_cost", StubServer.intOf(item, "points_cost", 0));
        p.addProperty("my_points", StubServer.intOf(a, "points", 0));
        JsonObject out = StubServer.ok();
        out.add("product", p);
        return out;
    }

    /**
     * Body {id, lang, api_token, address}. Takes the product's points cost from the user and
     * records an order {id, account_id, product_id, address, points}: {"code":200,"message",
     * "points":left}. 422 without an address, 402 with too few points, 404 for an unknown product.
     */
    static JsonObject buyProduct(StubServer s, Request r) {
        JsonObject a = s.accountByToken(r.token());
        if (a == null) return unauthenticated();
        if (StubServer.isSuspended(a)) return StubServer.suspended();
        JsonObject item = item(s, r.param("id"), PRODUCT);
        if (item == null) return StubServer.fail(NOT_FOUND, "This product is not found.");
        String address = r.param("address");
        if (address == null || address.trim().isEmpty()) {
            return StubServer.fail(MISSING_INPUT, "Please enter the delivery address.");
        }
        int cost = StubServer.intOf(item, "points_cost", 0);
        int points = StubServer.intOf(a, "points", 0);
        if (points < cost) {
            return StubServer.fail(NOT_ENOUGH_POINTS, "You don't have enough points to buy this product.");
        }
        a.addProperty("points", points - cost);
        JsonObject order = new JsonObject();
        order.addProperty("id", s.nextId("product_orders"));
        order.addProperty("account_id", StubServer.intOf(a, "id", 0));
        order.addProperty("product_id", StubServer.intOf(item, "id", 0));
        order.addProperty("address", address.trim());
        order.addProperty("points", cost);
        s.array("product_orders").add(order);
        JsonObject out = StubServer.ok();
        out.addProperty("message", "Your order has been placed.");
        out.addProperty("points", points - cost);
        return out;
    }

    // ---------------------------------------------------------------- helpers (also PaymentRoutes)

    static JsonObject unauthenticated() {
        return StubServer.fail(UNAUTHENTICATED, "Unauthenticated.");
    }

    /** The shop item with this id (a decimal string) and type, or null. */
    static JsonObject item(StubServer s, String id, int type) {
        if (id == null) return null;
        JsonObject item;
        try {
            item = s.byId("shop_items", Integer.parseInt(id.trim()));
        } catch (NumberFormatException e) {
            return null;
        }
        return item != null && StubServer.intOf(item, "type", 0) == type ? item : null;
    }

    /** Whether the item is sold in this country (ISO code, case-insensitive). */
    static boolean soldIn(JsonObject item, String country) {
        if (country == null || !item.has("countries")) return false;
        for (JsonElement c : item.getAsJsonArray("countries")) {
            if (c.getAsString().equalsIgnoreCase(country.trim())) return true;
        }
        return false;
    }

    /** Whether the account's membership gets this package free. */
    static boolean isFreeFor(JsonObject item, JsonObject account) {
        if (!item.has("free_for")) return false;
        int membership = StubServer.intOf(account, "membership_id", 0);
        for (JsonElement m : item.getAsJsonArray("free_for")) {
            if (m.getAsInt() == membership) return true;
        }
        return false;
    }

    static boolean owns(StubServer s, JsonObject account, int packageId) {
        int accountId = StubServer.intOf(account, "id", 0);
        for (JsonElement e : s.array("package_owners")) {
            JsonObject o = e.getAsJsonObject();
            if (StubServer.intOf(o, "account_id", 0) == accountId
                    && StubServer.intOf(o, "package_id", 0) == packageId) return true;
        }
        return false;
    }

    /** Records that the account owns the package, and how it was paid ("free", "points", "paypal"). */
    static void give(StubServer s, JsonObject account, int packageId, String paidWith) {
        JsonObject o = new JsonObject();
        o.addProperty("account_id", StubServer.intOf(account, "id", 0));
        o.addProperty("package_id", packageId);
        o.addProperty("paid_with", paidWith);
        s.array("package_owners").add(o);
    }
}
