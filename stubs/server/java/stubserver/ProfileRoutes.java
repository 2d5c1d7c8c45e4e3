// Replacement for the app's REST backend, which can't be had: the member area. The profile and its
// edits (name, email, password, membership, photo), the password change, the location settings,
// deactivation, the usage history ("history"), the points ledger ("points_reports") and the
// points packages of the shop ("shop_items" of type 3) bought with a PayPal nonce
// ("points_purchases", "membership_payments"), from seed/profile.json, the accounts and the request.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Member-area endpoints. Every one needs the caller's token (401 without a known, active one) and
 * answers 632 for a suspended account.
 * "history": {@code {id, account_id, name (localised), vendor, image, used_at}}, one row per use
 * of a coupon, newest first. "points_reports": {@code {id, account_id, name (localised), points
 * (negative when spent), type, time}}. "user_images": {@code {id, account_id, filename,
 * content_type, size, url}}. "points_purchases" and "membership_payments": the nonces charged.
 */
final class ProfileRoutes implements Routes {

    static final int UNAUTHENTICATED = 401;
    static final int WRONG_PASSWORD = 400;
    static final int NOT_FOUND = 404;
    static final int INVALID = 422;
    /** A payment the member did not approve (no nonce, or one already charged). */
    static final int PAYMENT_REJECTED = 201;
    static final int POINTS_PACKAGE = 3;
    /** Rows per page of api/history. */
    static final int HISTORY_PAGE_SIZE = 10;

    @Override
    public void register(StubServer s) {
        s.route("POST", "api/profile", r -> profile(s, r));
        s.route("POST", "api/editProfile", r -> editProfile(s, r));
        s.route("POST", "api/user/editImage", r -> editImage(s, r));
        s.route("POST", "api/newPassword", r -> newPassword(s, r));
        s.route("POST", "api/user/setting", r -> setting(s, r));
        s.route("POST", "api/user/deactivate", r -> deactivate(s, r));
        s.route("GET", "api/history/{lang}", r -> history(s, r));
        s.route("POST", "api/pointsReport", r -> pointsReport(s, r));
        s.route("POST", "api/pointCoupon", r -> pointCoupon(s, r));
        s.route("POST", "api/buyPoints", r -> buyPoints(s, r));
    }

    /** The caller's account, or null (then {@link #refusal} says why). */
    private static JsonObject account(StubServer s, Request r) {
        JsonObject a = s.accountByToken(r.token());
        return a == null || StubServer.isSuspended(a) ? null : a;
    }

    private static JsonObject refusal(StubServer s, Request r) {
        JsonObject a = s.accountByToken(r.token());
        return a == null ? StubServer.fail(UNAUTHENTICATED, "Unauthenticated.") : StubServer.suspended();
    }

    private static JsonObject withUser(StubServer s, JsonObject account, String lang) {
        JsonObject out = StubServer.ok();
        out.add("user", s.publicUser(account, lang));
        return out;
    }

    /** Body {api_token, lang}: {"code":200,"user":{..}}. */
    static JsonObject profile(StubServer s, Request r) {
        JsonObject a = account(s, r);
        return a == null ? refusal(s, r) : withUser(s, a, r.param("lang"));
    }

    /**
     * Body {name, email, password, lang, membership_id, api_token, nonce} (JSON, or the same as
     * multipart parts with an optional "image"). The password is the member's new password. A
     * change to a membership with a price needs a PayPal nonce not charged before (else 201).
     * {"code":200,"mail_sent":bool,"user":{..}}, mail_sent when the email changed (a confirmation
     * mail goes out, kept in "mails"); 422 with a message for invalid input.
     */
    static JsonObject editProfile(StubServer s, Request r) {
        JsonObject a = account(s, r);
        if (a == null) return refusal(s, r);
        String name = r.param("name");
        String email = r.param("email");
        String password = r.param("password");
        String lang = r.param("lang");
        if (name == null || name.trim().isEmpty()) return StubServer.fail(INVALID, "The name field is required.");
        if (email == null || !email.trim().matches(AuthRoutes.EMAIL_PATTERN)) {
            return StubServer.fail(INVALID, "The email must be a valid email address.");
        }
        email = email.trim();
        JsonObject owner = s.accountByEmail(email);
        if (owner != null && owner != a) return StubServer.fail(INVALID, "The email has already been taken.");
        if (password == null || password.length() < 8) {
            return StubServer.fail(INVALID, "The password must be at least 8 characters.");
        }
        int membershipId;
        try {
            membershipId = Integer.parseInt(String.valueOf(r.param("membership_id")).trim());
        } catch (NumberFormatException e) {
            membershipId = 0;
        }
        JsonObject membership = s.membership(membershipId, lang);
        if (membership == null) return StubServer.fail(INVALID, "The selected membership is invalid.");
        boolean upgrade = membershipId != StubServer.intOf(a, "membership_id", 0);
        int price = StubServer.intOf(membership, "price", 0);
        String nonce = r.param("nonce");
        if (upgrade && price > 0) {
            if (nonce == null || nonce.trim().isEmpty()) {
                return StubServer.fail(PAYMENT_REJECTED, "This membership is not free: the payment was not approved.");
            }
            if (nonceUsed(s, nonce)) return StubServer.fail(PAYMENT_REJECTED, "This payment was already used.");
            JsonObject payment = new JsonObject();
            payment.addProperty("id", s.nextId("membership_payments"));
            payment.addProperty("account_id", StubServer.intOf(a, "id", 0));
            payment.addProperty("membership_id", membershipId);
            payment.addProperty("nonce", nonce);
            payment.addProperty("amount", price);
            s.array("membership_payments").add(payment);
        }
        boolean mailSent = !email.equalsIgnoreCase(StubServer.strOf(a, "email"));
        if (mailSent) {
            JsonObject mail = new JsonObject();
            mail.addProperty("to", email);
            mail.addProperty("subject", "Please confirm your new email");
            s.array("mails").add(mail);
        }
        a.addProperty("name", name.trim());
        a.addProperty("email", email);
        a.addProperty("password", password);
        a.addProperty("membership_id", membershipId);
        Request.FilePart image = r.file("image");
        if (image != null) storeImage(s, a, image);
        JsonObject out = withUser(s, a, lang);
        out.addProperty("mail_sent", mailSent);
        return out;
    }

    /**
     * Multipart parts api_token, lang and the file "image": keeps the upload in "user_images" and
     * makes its URL the member's image. {"code":200,"user":{..}}; 422 without an image.
     */
    static JsonObject editImage(StubServer s, Request r) {
        JsonObject a = account(s, r);
        if (a == null) return refusal(s, r);
        Request.FilePart image = r.file("image");
        if (image == null || image.data.length == 0) return StubServer.fail(INVALID, "Please choose an image.");
        storeImage(s, a, image);
        return withUser(s, a, r.param("lang"));
    }

    private static void storeImage(StubServer s, JsonObject account, Request.FilePart image) {
        int id = s.nextId("user_images");
        String filename = image.filename == null ? "image" : image.filename;
        int dot = filename.lastIndexOf('.');
        String url = s.baseUrl() + "images/users/" + StubServer.intOf(account, "id", 0) + "-" + id
                + (dot >= 0 ? filename.substring(dot) : "");
        JsonObject row = new JsonObject();
        row.addProperty("id", id);
        row.addProperty("account_id", StubServer.intOf(account, "id", 0));
        row.addProperty("filename", filename);
        row.addProperty("content_type", image.contentType);
        row.addProperty("size", image.data.length);
        row.addProperty("url", url);
        s.array("user_images").add(row);
        account.addProperty("image", url);
        s.keepUpload(url, image);
    }

    /**
     * Body {api_token, password (the current one), new_password, lang}: {"code":200,"message"};
     * 400 when the current password is wrong, 422 when the new one is shorter than 8 characters
     * or only digits.
     */
    static JsonObject newPassword(StubServer s, Request r) {
        JsonObject a = account(s, r);
        if (a == null) return refusal(s, r);
        String old = r.param("password");
        String fresh = r.param("new_password");
        if (old == null || !old.equals(StubServer.strOf(a, "password"))) {
            return StubServer.fail(WRONG_PASSWORD, "Your current password is not correct.");
        }
        if (fresh == null || fresh.length() < 8 || fresh.matches("[0-9]+")) {
            return StubServer.fail(INVALID, "The new password must have at least 8 characters, letters and numbers.");
        }
        a.addProperty("password", fresh);
        JsonObject out = StubServer.ok();
        out.addProperty("message", "Your password has been changed.");
        return out;
    }

    /**
     * Body {api_token, lang, setting:{location, tracking}} (each 0 or 1): kept as the account's
     * setting {COUNTRY_CODE: location, TRACKING: tracking}, which sign-in hands back.
     */
    static JsonObject setting(StubServer s, Request r) {
        JsonObject a = account(s, r);
        if (a == null) return refusal(s, r);
        JsonElement e = r.json().get("setting");
        JsonObject in = e != null && e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
        int location = StubServer.intOf(in, "location", -1);
        int tracking = StubServer.intOf(in, "tracking", -1);
        if ((location != 0 && location != 1) || (tracking != 0 && tracking != 1)) {
            return StubServer.fail(INVALID, "The settings are not valid.");
        }
        JsonObject setting = new JsonObject();
        setting.addProperty("TRACKING", tracking);
        setting.addProperty("COUNTRY_CODE", location);
        a.add("setting", setting);
        JsonObject out = StubServer.ok();
        out.addProperty("message", "Your settings have been saved.");
        return out;
    }

    /** Body {api_token, lang}: the account becomes inactive, so its token stops working. */
    static JsonObject deactivate(StubServer s, Request r) {
        JsonObject a = account(s, r);
        if (a == null) return refusal(s, r);
        a.addProperty("active", false);
        JsonObject out = StubServer.ok();
        out.addProperty("message", "Your account has been deleted.");
        return out;
    }

    /**
     * Header apitoken, ?page= (default 1): {"code":200,"coupons":{"current_page","last_page",
     * "per_page","total","data":[{id,name,vendor,image,used_at}]}}, HISTORY_PAGE_SIZE rows a page,
     * newest first; a page past the last has no rows.
     */
    static JsonObject history(StubServer s, Request r) {
        JsonObject a = account(s, r);
        if (a == null) return refusal(s, r);
        String lang = r.path("lang");
        List<JsonObject> rows = newestFirst(s, "history", a, "used_at");
        int page = 1;
        try {
            if (r.query("page") != null) page = Math.max(1, Integer.parseInt(r.query("page")));
        } catch (NumberFormatException ignored) {
            // page 1
        }
        JsonArray data = new JsonArray();
        for (int i = (page - 1) * HISTORY_PAGE_SIZE; i < Math.min(rows.size(), page * HISTORY_PAGE_SIZE); i++) {
            JsonObject row = rows.get(i);
            JsonObject item = new JsonObject();
            item.addProperty("id", StubServer.intOf(row, "id", 0));
            item.addProperty("name", StubServer.localized(row.get("name"), lang));
            item.addProperty("vendor", StubServer.localized(row.get("vendor"), lang));
            item.addProperty("image", StubServer.strOf(row, "image"));
            item.addProperty("used_at", StubServer.strOf(row, "used_at"));
            data.add(item);
        }
        JsonObject coupons = new JsonObject();
        coupons.addProperty("current_page", page);
        coupons.addProperty("last_page", Math.max(1, (rows.size() + HISTORY_PAGE_SIZE - 1) / HISTORY_PAGE_SIZE));
        coupons.addProperty("per_page", HISTORY_PAGE_SIZE);
        coupons.addProperty("total", rows.size());
        coupons.add("data", data);
        JsonObject out = StubServer.ok();
        out.add("coupons", coupons);
        return out;
    }

    /** The account's rows of a collection, the latest (by the given time key) first. */
    private static List<JsonObject> newestFirst(StubServer s, String collection, JsonObject a, String timeKey) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement e : s.array(collection)) {
            if (sameAccount(e.getAsJsonObject(), a)) rows.add(e.getAsJsonObject());
        }
        rows.sort((x, y) -> String.valueOf(StubServer.strOf(y, timeKey)).compareTo(String.valueOf(StubServer.strOf(x, timeKey))));
        return rows;
    }

    /** Body {api_token, lang}: {"code":200,"reports":[{time,name,points,type}]}, newest first. */
    static JsonObject pointsReport(StubServer s, Request r) {
        JsonObject a = account(s, r);
        if (a == null) return refusal(s, r);
        String lang = r.param("lang");
        List<JsonObject> rows = newestFirst(s, "points_reports", a, "time");
        JsonArray reports = new JsonArray();
        for (JsonObject row : rows) {
            JsonObject item = new JsonObject();
            item.addProperty("time", StubServer.strOf(row, "time"));
            item.addProperty("name", StubServer.localized(row.get("name"), lang));
            item.addProperty("points", StubServer.intOf(row, "points", 0));
            item.addProperty("type", StubServer.strOf(row, "type"));
            reports.add(item);
        }
        JsonObject out = StubServer.ok();
        out.add("reports", reports);
        return out;
    }

    /** The shop's points package with this id (a decimal string), or null. */
    private static JsonObject pointsPackage(StubServer s, String id) {
        try {
            JsonObject item = s.byId("shop_items", Integer.parseInt(String.valueOf(id).trim()));
            return item != null && StubServer.intOf(item, "type", 0) == POINTS_PACKAGE ? item : null;
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /**
     * Body {id, lang, api_token}: {"code":200,"coupon":{id,name,description,image,price,points}};
     * 404 for an id that is not a points package.
     */
    static JsonObject pointCoupon(StubServer s, Request r) {
        JsonObject a = account(s, r);
        if (a == null) return refusal(s, r);
        JsonObject item = pointsPackage(s, r.param("id"));
        if (item == null) return StubServer.fail(NOT_FOUND, "This points package is not found.");
        String lang = r.param("lang");
        JsonObject coupon = new JsonObject();
        coupon.addProperty("id", StubServer.intOf(item, "id", 0));
        coupon.addProperty("name", StubServer.localized(item.get("name"), lang));
        coupon.addProperty("description", StubServer.localized(item.get("description"), lang));
        coupon.addProperty("image", StubServer.strOf(item, "image"));
        coupon.addProperty("price", StubServer.strOf(item, "price"));
        coupon.addProperty("points", StubServer.intOf(item, "points", 0));
        JsonObject out = StubServer.ok();
        out.add("coupon", coupon);
        return out;
    }

    /**
     * Body {id, lang, api_token, nonce}: charges the package's price with the nonce (each nonce
     * once), adds its points to the member and a "PayPal" row to the points ledger:
     * {"code":200,"message","points":total}; 201 without a usable nonce, 404 for an unknown id.
     */
    static JsonObject buyPoints(StubServer s, Request r) {
        JsonObject a = account(s, r);
        if (a == null) return refusal(s, r);
        JsonObject item = pointsPackage(s, r.param("id"));
        if (item == null) return StubServer.fail(NOT_FOUND, "This points package is not found.");
        String nonce = r.param("nonce");
        if (nonce == null || nonce.trim().isEmpty()) return StubServer.fail(PAYMENT_REJECTED, "The payment was not approved.");
        if (nonceUsed(s, nonce)) return StubServer.fail(PAYMENT_REJECTED, "This payment was already used.");
        int accountId = StubServer.intOf(a, "id", 0);
        int added = StubServer.intOf(item, "points", 0);
        JsonObject purchase = new JsonObject();
        purchase.addProperty("id", s.nextId("points_purchases"));
        purchase.addProperty("account_id", accountId);
        purchase.addProperty("package_id", StubServer.intOf(item, "id", 0));
        purchase.addProperty("nonce", nonce);
        purchase.addProperty("amount", StubServer.strOf(item, "price"));
        s.array("points_purchases").add(purchase);
        int points = StubServer.intOf(a, "points", 0) + added;
        a.addProperty("points", points);
        JsonObject report = new JsonObject();
        report.addProperty("id", s.nextId("points_reports"));
        report.addProperty("account_id", accountId);
        report.add("name", item.get("name"));
        report.addProperty("points", added);
        report.addProperty("type", "PayPal");
        report.addProperty("time", new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.ROOT).format(new Date()));
        s.array("points_reports").add(report);
        JsonObject out = StubServer.ok();
        out.addProperty("message", added + " points have been added to your wallet.");
        out.addProperty("points", points);
        return out;
    }

    /** Whether a nonce was charged before, here or by the shop's payments. */
    private static boolean nonceUsed(StubServer s, String nonce) {
        for (String collection : new String[]{"points_purchases", "membership_payments", "payments"}) {
            for (JsonElement e : s.array(collection)) {
                if (nonce.equals(StubServer.strOf(e.getAsJsonObject(), "nonce"))) return true;
            }
        }
        return false;
    }

    private static boolean sameAccount(JsonObject row, JsonObject account) {
        return StubServer.intOf(row, "account_id", -1) == StubServer.intOf(account, "id", 0);
    }
}
