// Replacement for the app's REST backend, which can't be had: the user's coupons (the coupons of
// the packages the user owns, GET api/user/coupons/{lang}/{country}, and one of them in full,
// GET api/coupon/{lang}/{id}/{country}), the discounts (GET api/discounts/{lang}) and the
// notification subscriptions (POST api/subcategories, POST api/user/subscribe), answered from the
// shop's "shop_items", "package_coupons" and "package_owners", the "categories" and
// "subcategories" collections and this module's "discounts", "subscriptions" and "coupon_uses"
// (seed/vouchers.json).
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Voucher, discount and subscription endpoints. Every one needs the caller's token (401 without
 * a known one) and answers 632 for a suspended account.
 * "subscriptions": {@code {account_id, subcategory_id}} rows; "coupon_uses":
 * {@code {account_id, coupon_id, used}}; "discounts": {@code {id, image, value}}.
 */
final class VoucherRoutes implements Routes {

    static final int UNAUTHENTICATED = 401;
    static final int NOT_FOUND = 404;
    static final int INVALID = 422;
    /** Coupons per page of the user's coupons. */
    static final int COUPONS_PAGE_SIZE = 3;
    /** Discounts per page. */
    static final int DISCOUNTS_PAGE_SIZE = 10;
    /** How often a member may use one coupon, unless the coupon has its own "uses". */
    static final int USES_PER_MEMBER = 3;
    static final int GOLD = 14;
    /** Subscriptions a gold member may hold (the app caps "Gold Membership" the same way). */
    static final int GOLD_SUBSCRIPTION_CAP = 5;

    @Override
    public void register(StubServer s) {
        s.route("GET", "api/user/coupons/{lang}/{country}", r -> userCoupons(s, r));
        s.route("GET", "api/coupon/{lang}/{id}/{country}", r -> userCoupon(s, r));
        s.route("GET", "api/discounts/{lang}", r -> discounts(s, r));
        s.route("POST", "api/subcategories", r -> subcategories(s, r));
        s.route("POST", "api/user/subscribe", r -> subscribe(s, r));
    }

    /**
     * Query category_id, subcategory_id ("0" or absent: no filter) and page (1-based). Answers
     * {"code":200,"message","coupons":{"current_page","last_page","total","data":[{id,name,
     * description,image}]},"categories":[{id,name}],"subcategories":[{id,name}]}: the categories
     * of all the user's coupons in the country, the subcategories within the chosen category (all
     * when none is chosen), and the page of the filtered coupons; a page past the end has no data.
     * 404 with a message when no coupon matches.
     */
    static JsonObject userCoupons(StubServer s, Request r) {
        JsonObject a = s.accountByToken(r.token());
        if (a == null) return unauthenticated();
        if (StubServer.isSuspended(a)) return StubServer.suspended();
        String lang = r.path("lang");
        int categoryId = number(r.query("category_id"), 0);
        int subcategoryId = number(r.query("subcategory_id"), 0);
        int page = Math.max(1, number(r.query("page"), 1));
        List<JsonObject> owned = ownedCoupons(s, a, r.path("country"));
        Map<Integer, String> categories = new LinkedHashMap<>();
        Map<Integer, String> subcategories = new LinkedHashMap<>();
        List<JsonObject> matching = new ArrayList<>();
        for (JsonObject coupon : owned) {
            JsonObject sub = coupon.getAsJsonObject("subcategory");
            int cat = StubServer.intOf(sub, "category_id", 0);
            int subId = StubServer.intOf(sub, "id", 0);
            categories.putIfAbsent(cat, categoryName(s, cat, lang));
            if (categoryId == 0 || cat == categoryId) {
                subcategories.putIfAbsent(subId, subcategoryName(s, sub, lang));
                if (subcategoryId == 0 || subId == subcategoryId) matching.add(coupon);
            }
        }
        if (matching.isEmpty()) return StubServer.fail(NOT_FOUND, "No coupons found.");
        JsonArray data = new JsonArray();
        for (int i = (page - 1) * COUPONS_PAGE_SIZE; i < Math.min(matching.size(), page * COUPONS_PAGE_SIZE); i++) {
            JsonObject coupon = matching.get(i);
            JsonObject card = new JsonObject();
            card.addProperty("id", StubServer.intOf(coupon, "id", 0));
            card.addProperty("name", StubServer.localized(coupon.get("name"), lang));
            card.addProperty("description", StubServer.localized(coupon.get("description"), lang));
            card.addProperty("image", StubServer.strOf(coupon, "image"));
            data.add(card);
        }
        JsonObject pager = new JsonObject();
        pager.addProperty("current_page", page);
        pager.addProperty("last_page", (matching.size() + COUPONS_PAGE_SIZE - 1) / COUPONS_PAGE_SIZE);
        pager.addProperty("total", matching.size());
        pager.add("data", data);
        JsonObject out = StubServer.ok();
        out.addProperty("message", "");
        out.add("coupons", pager);
        out.add("categories", idNames(categories));
        out.add("subcategories", idNames(subcategories));
        return out;
    }

    /**
     * One of the user's coupons in the country: {"code":200,"coupon":{name,description,image,
     * code,expire_date,branches:[{id,address}],vendor_name,avaliable_uses,subcategory,number}},
     * where code is the member's redeem code for it, number the times used and avaliable_uses the
     * uses left; 404 when the user owns no package in the country that holds it.
     */
    static JsonObject userCoupon(StubServer s, Request r) {
        JsonObject a = s.accountByToken(r.token());
        if (a == null) return unauthenticated();
        if (StubServer.isSuspended(a)) return StubServer.suspended();
        String lang = r.path("lang");
        int id = number(r.path("id"), -1);
        JsonObject coupon = null;
        for (JsonObject c : ownedCoupons(s, a, r.path("country"))) {
            if (StubServer.intOf(c, "id", 0) == id) coupon = c;
        }
        if (coupon == null) return StubServer.fail(NOT_FOUND, "This coupon is not in your packages.");
        int used = 0;
        for (JsonElement e : s.array("coupon_uses")) {
            JsonObject u = e.getAsJsonObject();
            if (sameAccount(u, a) && StubServer.intOf(u, "coupon_id", 0) == id) used += StubServer.intOf(u, "used", 0);
        }
        JsonObject c = new JsonObject();
        c.addProperty("name", StubServer.localized(coupon.get("name"), lang));
        c.addProperty("description", StubServer.localized(coupon.get("description"), lang));
        c.addProperty("image", StubServer.strOf(coupon, "image"));
        c.addProperty("code", StubServer.strOf(a, "code") + "-C" + id);
        c.addProperty("expire_date", String.valueOf(StubServer.strOf(coupon, "expire_date")));
        c.add("branches", coupon.has("branches") ? coupon.get("branches") : new JsonArray());
        c.addProperty("vendor_name", StubServer.strOf(coupon.getAsJsonObject("vendor"), "name"));
        c.addProperty("avaliable_uses", Math.max(0, StubServer.intOf(coupon, "uses", USES_PER_MEMBER) - used));
        c.addProperty("subcategory", subcategoryName(s, coupon.getAsJsonObject("subcategory"), lang));
        c.addProperty("number", used);
        JsonObject out = StubServer.ok();
        out.add("coupon", c);
        return out;
    }

    /**
     * Query page (1-based, default 1): {"code":200,"discounts":{"last_page","total","data":
     * [{image,value}]}}, DISCOUNTS_PAGE_SIZE discounts a page; a page past the end has no data.
     */
    static JsonObject discounts(StubServer s, Request r) {
        JsonObject a = s.accountByToken(r.token());
        if (a == null) return unauthenticated();
        if (StubServer.isSuspended(a)) return StubServer.suspended();
        JsonArray all = s.array("discounts");
        int page = Math.max(1, number(r.query("page"), 1));
        JsonArray data = new JsonArray();
        for (int i = (page - 1) * DISCOUNTS_PAGE_SIZE; i < Math.min(all.size(), page * DISCOUNTS_PAGE_SIZE); i++) {
            JsonObject d = all.get(i).getAsJsonObject();
            JsonObject row = new JsonObject();
            row.addProperty("image", StubServer.strOf(d, "image"));
            row.addProperty("value", StubServer.localized(d.get("value"), r.path("lang")));
            data.add(row);
        }
        JsonObject pager = new JsonObject();
        pager.addProperty("last_page", (all.size() + DISCOUNTS_PAGE_SIZE - 1) / DISCOUNTS_PAGE_SIZE);
        pager.addProperty("total", all.size());
        pager.add("data", data);
        JsonObject out = StubServer.ok();
        out.add("discounts", pager);
        return out;
    }

    /**
     * Body {lang, api_token}: {"code":200,"message","subcategories":[{id,name,subscription}],
     * "membership":<the membership's English name>}, every subcategory with the caller's
     * subscription.
     */
    static JsonObject subcategories(StubServer s, Request r) {
        JsonObject a = s.accountByToken(r.token());
        if (a == null) return unauthenticated();
        if (StubServer.isSuspended(a)) return StubServer.suspended();
        String lang = r.param("lang");
        Set<Integer> mine = subscribed(s, a);
        JsonArray list = new JsonArray();
        for (JsonObject sub : allSubcategories(s)) {
            int id = StubServer.intOf(sub, "id", 0);
            JsonObject row = new JsonObject();
            row.addProperty("id", id);
            row.addProperty("name", subcategoryName(s, sub, lang));
            row.addProperty("subscription", mine.contains(id));
            list.add(row);
        }
        JsonObject out = StubServer.ok();
        out.addProperty("message", "");
        out.add("subcategories", list);
        JsonObject m = s.membership(StubServer.intOf(a, "membership_id", 0), "en");
        out.addProperty("membership", m == null ? "" : StubServer.strOf(m, "name"));
        return out;
    }

    /**
     * Body {lang, api_token, subcategories:["id",..]}; ["0"] clears them all. Replaces the
     * caller's subscriptions: {"code":200,"message"}. 422 for an unknown id or, for a gold member,
     * more than GOLD_SUBSCRIPTION_CAP.
     */
    static JsonObject subscribe(StubServer s, Request r) {
        JsonObject a = s.accountByToken(r.token());
        if (a == null) return unauthenticated();
        if (StubServer.isSuspended(a)) return StubServer.suspended();
        JsonElement sent = r.json().get("subcategories");
        Set<Integer> known = new LinkedHashSet<>();
        for (JsonObject sub : allSubcategories(s)) known.add(StubServer.intOf(sub, "id", 0));
        Set<Integer> ids = new LinkedHashSet<>();
        if (sent != null && sent.isJsonArray()) {
            for (JsonElement e : sent.getAsJsonArray()) {
                int id = number(e.isJsonNull() ? null : e.getAsString(), -1);
                if (id == 0) continue;
                if (!known.contains(id)) return StubServer.fail(INVALID, "Unknown subcategory.");
                ids.add(id);
            }
        }
        if (StubServer.intOf(a, "membership_id", 0) == GOLD && ids.size() > GOLD_SUBSCRIPTION_CAP) {
            return StubServer.fail(INVALID, "Gold members can follow at most " + GOLD_SUBSCRIPTION_CAP + " subcategories.");
        }
        for (Iterator<JsonElement> it = s.array("subscriptions").iterator(); it.hasNext(); ) {
            if (sameAccount(it.next().getAsJsonObject(), a)) it.remove();
        }
        for (int id : ids) {
            JsonObject row = new JsonObject();
            row.addProperty("account_id", StubServer.intOf(a, "id", 0));
            row.addProperty("subcategory_id", id);
            s.array("subscriptions").add(row);
        }
        JsonObject out = StubServer.ok();
        out.addProperty("message", ids.isEmpty() ? "You will get no coupon notifications."
                : "Your notifications are saved.");
        return out;
    }

    // ---------------------------------------------------------------- helpers

    static JsonObject unauthenticated() {
        return StubServer.fail(UNAUTHENTICATED, "Unauthenticated.");
    }

    /** The coupons of the packages the account owns that are sold in the country, each once. */
    static List<JsonObject> ownedCoupons(StubServer s, JsonObject account, String country) {
        Set<Integer> ids = new LinkedHashSet<>();
        for (JsonElement e : s.array("shop_items")) {
            JsonObject item = e.getAsJsonObject();
            int id = StubServer.intOf(item, "id", 0);
            if (!item.has("coupons") || !ShopRoutes.soldIn(item, country) || !ShopRoutes.owns(s, account, id)) continue;
            for (JsonElement c : item.getAsJsonArray("coupons")) ids.add(c.getAsInt());
        }
        List<JsonObject> out = new ArrayList<>();
        for (int id : ids) {
            JsonObject coupon = s.byId("package_coupons", id);
            if (coupon != null) out.add(coupon);
        }
        return out;
    }

    /**
     * Every subcategory: those of the "subcategories" collection, then any other that a package
     * coupon names.
     */
    static List<JsonObject> allSubcategories(StubServer s) {
        Map<Integer, JsonObject> byId = new LinkedHashMap<>();
        for (JsonElement e : s.array("subcategories")) {
            byId.putIfAbsent(StubServer.intOf(e.getAsJsonObject(), "id", 0), e.getAsJsonObject());
        }
        for (JsonElement e : s.array("package_coupons")) {
            JsonObject sub = e.getAsJsonObject().getAsJsonObject("subcategory");
            if (sub != null) byId.putIfAbsent(StubServer.intOf(sub, "id", 0), sub);
        }
        return new ArrayList<>(byId.values());
    }

    /** A subcategory's name in lang, as the "subcategories" collection has it, else as given. */
    static String subcategoryName(StubServer s, JsonObject sub, String lang) {
        JsonObject known = s.byId("subcategories", StubServer.intOf(sub, "id", 0));
        return StubServer.localized((known != null ? known : sub).get("name"), lang);
    }

    /** A category's name in lang from the "categories" collection. */
    static String categoryName(StubServer s, int id, String lang) {
        JsonObject c = s.byId("categories", id);
        return c == null ? String.valueOf(id) : StubServer.localized(c.get("name"), lang);
    }

    static Set<Integer> subscribed(StubServer s, JsonObject account) {
        Set<Integer> ids = new LinkedHashSet<>();
        for (JsonElement e : s.array("subscriptions")) {
            JsonObject row = e.getAsJsonObject();
            if (sameAccount(row, account)) ids.add(StubServer.intOf(row, "subcategory_id", 0));
        }
        return ids;
    }

    static boolean sameAccount(JsonObject row, JsonObject account) {
        return StubServer.intOf(row, "account_id", -1) == StubServer.intOf(account, "id", 0);
    }

    static JsonArray idNames(Map<Integer, String> names) {
        JsonArray out = new JsonArray();
        for (Map.Entry<Integer, String> e : names.entrySet()) {
            JsonObject o = new JsonObject();
            o.addProperty("id", e.getKey());
            o.addProperty("name", e.getValue());
            out.add(o);
        }
        return out;
    }

    static int number(String value, int def) {
        try {
            return value == null ? def : Integer.parseInt(value.trim());
        } catch (NumberFormatException e) {
            return def;
        }
    }
}
