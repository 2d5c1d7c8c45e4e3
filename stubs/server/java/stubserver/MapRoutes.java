// Replacement for the app's REST backend, which can't be had: the store finder
// (GET api/branches/{lang}/{country}), the offer finder's categories and subcategories
// (GET api/categories/{lang}, GET api/subcategories/{lang}/{category_id}), its results
// (GET api/offerFinder/{lang}/{subcategory_id}/{lat}/{lng}) and what is near a point
// (POST api/notifications), answered from the "branches", "categories", "subcategories" and
// "nearby_coupons" collections (seed/maps.json).
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * Map endpoints; none needs a token. "branches": {@code {id, country, vendor, vendor_img, address,
 * phone, opened_at, closed_at, lat, lng}}; "categories": {@code {id, name}}; "subcategories":
 * {@code {id, category_id, name}}; "nearby_coupons": {@code {id, name, description,
 * subcategory_id, branches:[branch ids]}}: a coupon is where its branches are. Names may be
 * localised ({"en":..,"ar":..}).
 */
final class MapRoutes implements Routes {

    static final int NOT_FOUND = 404;
    static final int BAD_POINT = 422;
    /** What counts as near for POST api/notifications (the app's map opens at zoom 13). */
    static final double NEARBY_KM = 5;
    /** The offer finder's search radius around the chosen point. */
    static final double OFFER_KM = 20;

    @Override
    public void register(StubServer s) {
        s.route("GET", "api/branches/{lang}/{country}", r -> branches(s, r));
        s.route("GET", "api/categories/{lang}", r -> categories(s, r));
        s.route("GET", "api/subcategories/{lang}/{category_id}", r -> subcategories(s, r));
        s.route("GET", "api/offerFinder/{lang}/{subcategory_id}/{lat}/{lng}", r -> offerFinder(s, r));
        s.route("POST", "api/notifications", r -> notifications(s, r));
    }

    /**
     * {"code":200,"message","branches":[branch]} with every branch of the country (case
     * ignored); 404 with a message for a country that has no branches.
     */
    static JsonObject branches(StubServer s, Request r) {
        String country = r.path("country");
        String lang = r.path("lang");
        JsonArray list = new JsonArray();
        for (JsonElement e : s.array("branches")) {
            JsonObject b = e.getAsJsonObject();
            if (StubServer.strOf(b, "country").equalsIgnoreCase(country)) list.add(branch(b, lang));
        }
        if (list.size() == 0) {
            return StubServer.fail(NOT_FOUND, "There are no branches in this country yet.");
        }
        JsonObject out = StubServer.ok();
        out.addProperty("message", "Branches found.");
        out.add("branches", list);
        return out;
    }

    /** {"code":200,"categories":[{id,name}]} in seed order. */
    static JsonObject categories(StubServer s, Request r) {
        String lang = r.path("lang");
        JsonArray list = new JsonArray();
        for (JsonElement e : s.array("categories")) {
            list.add(idName(e.getAsJsonObject(), lang));
        }
        JsonObject out = StubServer.ok();
        out.add("categories", list);
        return out;
    }

    /** {"code":200,"subcategories":[{id,name}]} of the category; 404 for an unknown category. */
    static JsonObject subcategories(StubServer s, Request r) {
        String lang = r.path("lang");
        int categoryId = VoucherRoutes.number(r.path("category_id"), -1);
        if (s.byId("categories", categoryId) == null) {
            return StubServer.fail(NOT_FOUND, "Unknown category.");
        }
        JsonArray list = new JsonArray();
        for (JsonElement e : s.array("subcategories")) {
            JsonObject sub = e.getAsJsonObject();
            if (StubServer.intOf(sub, "category_id", 0) == categoryId) list.add(idName(sub, lang));
        }
        JsonObject out = StubServer.ok();
        out.add("subcategories", list);
        return out;
    }

    /**
     * {"code":200,"message","branches":[branch]}: the branches holding a coupon of the
     * subcategory, nearest first, within OFFER_KM of (lat, lng); "0","0" means no point (every
     * such branch). 404 for an unknown subcategory or when none is near; 422 for a bad point.
     */
    static JsonObject offerFinder(StubServer s, Request r) {
        String lang = r.path("lang");
        int subcategoryId = VoucherRoutes.number(r.path("subcategory_id"), -1);
        if (s.byId("subcategories", subcategoryId) == null) {
            return StubServer.fail(NOT_FOUND, "Please choose a subcategory.");
        }
        double[] point = point(r.path("lat"), r.path("lng"));
        if (point == null) {
            return StubServer.fail(BAD_POINT, "The location is not valid.");
        }
        boolean anywhere = point[0] == 0 && point[1] == 0;
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement e : s.array("nearby_coupons")) {
            JsonObject coupon = e.getAsJsonObject();
            if (StubServer.intOf(coupon, "subcategory_id", 0) != subcategoryId) continue;
            for (JsonObject b : couponBranches(s, coupon)) {
                if (!found.contains(b) && (anywhere || km(point, b) <= OFFER_KM)) found.add(b);
            }
        }
        if (found.isEmpty()) {
            return StubServer.fail(NOT_FOUND, "No offers were found near this place.");
        }
        if (!anywhere) found.sort(Comparator.comparingDouble(b -> km(point, b)));
        JsonArray list = new JsonArray();
        for (JsonObject b : found) list.add(branch(b, lang));
        JsonObject out = StubServer.ok();
        out.addProperty("message", "Offers found.");
        out.add("branches", list);
        return out;
    }

    /**
     * Body NearbyCouponBody {lat, lng, lang}: {"code":200,"coupons":[item],"branches":[item]},
     * nearest first, within NEARBY_KM. A coupon item stands at its nearest branch: {id, name,
     * description, vendor, phone, address, opened_at, closed_at, lat, lng, type:true}; a branch
     * item has the vendor as its name and type false. 422 for a missing or bad point.
     */
    static JsonObject notifications(StubServer s, Request r) {
        double[] point = point(r.param("lat"), r.param("lng"));
        if (point == null) {
            return StubServer.fail(BAD_POINT, "The location is not valid.");
        }
        String lang = r.param("lang");
        List<JsonObject> coupons = new ArrayList<>();
        for (JsonElement e : s.array("nearby_coupons")) {
            JsonObject coupon = e.getAsJsonObject();
            JsonObject nearest = null;
            for (JsonObject b : couponBranches(s, coupon)) {
                if (km(point, b) <= NEARBY_KM && (nearest == null || km(point, b) < km(point, nearest))) nearest = b;
            }
            if (nearest == null) continue;
            JsonObject item = item(nearest, lang, true);
            item.addProperty("id", StubServer.intOf(coupon, "id", 0));
            item.addProperty("name", StubServer.localized(coupon.get("name"), lang));
            item.addProperty("description", StubServer.localized(coupon.get("description"), lang));
            item.addProperty("distance", km(point, nearest));
            coupons.add(item);
        }
        List<JsonObject> branches = new ArrayList<>();
        for (JsonElement e : s.array("branches")) {
            JsonObject b = e.getAsJsonObject();
            if (km(point, b) <= NEARBY_KM) {
                JsonObject item = item(b, lang, false);
                item.addProperty("distance", km(point, b));
                branches.add(item);
            }
        }
        JsonObject out = StubServer.ok();
        out.add("coupons", nearestFirst(coupons));
        out.add("branches", nearestFirst(branches));
        return out;
    }

    // ---------------------------------------------------------------- helpers

    /** A branch as the store finder reads it (lat and lng as numbers). */
    static JsonObject branch(JsonObject b, String lang) {
        JsonObject o = new JsonObject();
        o.addProperty("id", StubServer.intOf(b, "id", 0));
        o.addProperty("vendor", StubServer.localized(b.get("vendor"), lang));
        o.addProperty("vendor_img", StubServer.strOf(b, "vendor_img"));
        o.addProperty("address", StubServer.localized(b.get("address"), lang));
        o.addProperty("phone", StubServer.strOf(b, "phone"));
        o.addProperty("opened_at", StubServer.strOf(b, "opened_at"));
        o.addProperty("closed_at", StubServer.strOf(b, "closed_at"));
        o.addProperty("lat", b.get("lat").getAsDouble());
        o.addProperty("lng", b.get("lng").getAsDouble());
        return o;
    }

    /** A nearby item (CouponAndBranch) at branch b; lat and lng as strings. */
    static JsonObject item(JsonObject b, String lang, boolean coupon) {
        JsonObject o = new JsonObject();
        o.addProperty("id", StubServer.intOf(b, "id", 0));
        o.addProperty("name", StubServer.localized(b.get("vendor"), lang));
        o.addProperty("description", "");
        o.addProperty("vendor", StubServer.localized(b.get("vendor"), lang));
        o.addProperty("phone", StubServer.strOf(b, "phone"));
        o.addProperty("address", StubServer.localized(b.get("address"), lang));
        o.addProperty("opened_at", StubServer.strOf(b, "opened_at"));
        o.addProperty("closed_at", StubServer.strOf(b, "closed_at"));
        o.addProperty("lat", StubServer.strOf(b, "lat"));
        o.addProperty("lng", StubServer.strOf(b, "lng"));
        o.addProperty("type", coupon);
        return o;
    }

    static JsonObject idName(JsonObject o, String lang) {
        JsonObject out = new JsonObject();
        out.addProperty("id", StubServer.intOf(o, "id", 0));
        out.addProperty("name", StubServer.localized(o.get("name"), lang));
        return out;
    }

    /** The coupon's branches that exist in "branches". */
    static List<JsonObject> couponBranches(StubServer s, JsonObject coupon) {
        List<JsonObject> list = new ArrayList<>();
        if (coupon.has("branches")) {
            for (JsonElement id : coupon.getAsJsonArray("branches")) {
                JsonObject b = s.byId("branches", id.getAsInt());
                if (b != null) list.add(b);
            }
        }
        return list;
    }

    /** The items sorted by their "distance", which is then dropped. */
    static JsonArray nearestFirst(List<JsonObject> items) {
        items.sort(Comparator.comparingDouble(o -> o.get("distance").getAsDouble()));
        JsonArray out = new JsonArray();
        for (JsonObject o : items) {
            o.remove("distance");
            out.add(o);
        }
        return out;
    }

    /** {lat, lng} from two decimal strings, or null when either is missing, bad or out of range. */
    static double[] point(String lat, String lng) {
        try {
            double la = Double.parseDouble(lat.trim());
            double ln = Double.parseDouble(lng.trim());
            if (Math.abs(la) > 90 || Math.abs(ln) > 180) return null;
            return new double[]{la, ln};
        } catch (NullPointerException | NumberFormatException e) {
            return null;
        }
    }

    /** Great-circle distance in km from the point to the branch. */
    static double km(double[] p, JsonObject b) {
        double la1 = Math.toRadians(p[0]);
        double la2 = Math.toRadians(b.get("lat").getAsDouble());
        double dLa = la2 - la1;
        double dLn = Math.toRadians(b.get("lng").getAsDouble() - p[1]);
        double h = Math.sin(dLa / 2) * Math.sin(dLa / 2)
                + Math.cos(la1) * Math.cos(la2) * Math.sin(dLn / 2) * Math.sin(dLn / 2);
        return 2 * 6371.0 * Math.asin(Math.min(1, Math.sqrt(h)));
    }
}
