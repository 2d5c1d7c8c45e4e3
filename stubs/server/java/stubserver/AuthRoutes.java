// Replacement for the app's REST backend, which can't be had: sign-in (POST api/login), the
// memberships list (GET api/memberships/{lang}), sign-up (POST api/register, JSON or multipart),
// social sign-in and its completion (POST api/socialLogin, api/socialRegister) and the forgotten
// password (POST api/sendMail, api/changePassword), answered from the "accounts", "memberships",
// "reset_codes", "payments" and "auth_settings" collections of the state (seed/accounts.json).
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.util.Iterator;

final class AuthRoutes implements Routes {

    /** Codes other than 200 for a refused sign-in (the app shows any of them via the message). */
    static final int MISSING_INPUT = 422;
    static final int WRONG_CREDENTIALS = 401;
    static final int NOT_VERIFIED = 403;
    /** api/register: the only refusal code the app shows (SignupPresenterImpl). */
    static final int REGISTER_REFUSED = 201;
    /** api/socialLogin: no account is linked to this social id yet; the app opens complete-data. */
    static final int SOCIAL_NOT_COMPLETED = 501;
    /** api/sendMail: an unexpired code was already sent; the app still moves on to code entry. */
    static final int CODE_ALREADY_SENT = 300;
    static final int NOT_FOUND = 404;
    static final int CONFLICT = 409;
    static final int PAYMENT_REQUIRED = 402;
    static final int CODE_EXPIRED = 410;
    /** How long a reset code stays valid. */
    static final long CODE_LIFETIME_MS = 60L * 60 * 1000;
    static final String EMAIL_PATTERN = "[^@\\s]+@[^@\\s]+\\.[^@\\s]+";

    @Override
    public void register(StubServer s) {
        s.route("POST", "api/login", r -> login(s, r));
        s.route("GET", "api/memberships/{lang}", r -> memberships(s, r));
        s.route("POST", "api/register", r -> register(s, r));
        s.route("POST", "api/socialLogin", r -> socialLogin(s, r));
        s.route("POST", "api/socialRegister", r -> socialRegister(s, r));
        s.route("POST", "api/sendMail", r -> sendMail(s, r));
        s.route("POST", "api/changePassword", r -> changePassword(s, r));
    }

    /**
     * Body LoginBody {email, password, lang}. Answers
     * {"code":200,"api_token":..,"setting":{"TRACKING":int,"COUNTRY_CODE":int},"user":{..}};
     * or {"code":422|401|403|632,"message":..}. Deactivated accounts are treated as unknown.
     * An account without a token gets a new one; an existing token is kept.
     */
    static JsonObject login(StubServer s, Request r) {
        String email = r.param("email");
        String password = r.param("password");
        String lang = r.param("lang");
        if (email == null || email.trim().isEmpty() || password == null || password.isEmpty()) {
            return StubServer.fail(MISSING_INPUT, "Please enter your email and password.");
        }
        JsonObject a = s.accountByEmail(email);
        if (a == null || !StubServer.isActive(a) || !password.equals(StubServer.strOf(a, "password"))) {
            return StubServer.fail(WRONG_CREDENTIALS, "These credentials do not match our records.");
        }
        if (StubServer.isSuspended(a)) {
            return StubServer.suspended();
        }
        if (a.has("verified") && !a.get("verified").getAsBoolean()) {
            return StubServer.fail(NOT_VERIFIED, "Please verify your email first.");
        }
        String token = StubServer.strOf(a, "api_token");
        if (token == null || token.isEmpty()) {
            token = s.newToken();
            a.addProperty("api_token", token);
        }
        JsonObject out = StubServer.ok();
        out.addProperty("api_token", token);
        out.add("setting", setting(a));
        out.add("user", s.publicUser(a, lang));
        return out;
    }

    /** The account's {"TRACKING":int,"COUNTRY_CODE":int} (0 when unset). */
    static JsonObject setting(JsonObject account) {
        JsonObject stored = account.has("setting") && account.get("setting").isJsonObject()
                ? account.getAsJsonObject("setting") : new JsonObject();
        JsonObject out = new JsonObject();
        out.addProperty("TRACKING", StubServer.intOf(stored, "TRACKING", 0));
        out.addProperty("COUNTRY_CODE", StubServer.intOf(stored, "COUNTRY_CODE", 0));
        return out;
    }

    /** {"code":200,"memberships":[{"id","name" (in lang),"price"}...]} in seed order. */
    static JsonObject memberships(StubServer s, Request r) {
        String lang = r.path("lang");
        JsonArray list = new JsonArray();
        for (JsonElement e : s.array("memberships")) {
            list.add(s.membership(StubServer.intOf(e.getAsJsonObject(), "id", 0), lang));
        }
        JsonObject out = StubServer.ok();
        out.add("memberships", list);
        return out;
    }

    /**
     * Body SignupBody (JSON) or the same keys as multipart parts, plus an optional file part
     * "image": {email, name, password, confirm_password, lang, membership_id, nonce}. A membership
     * with a price needs a nonce not used before (recorded in "payments"). Creates the account;
     * when auth_settings.verify_signup_email is on, it stays unverified and the answer is
     * {"code":200,"mail_sent":true}, else {"code":200,"mail_sent":false,"api_token":..}.
     * Refusals: {"code":201,"message":..}.
     */
    static JsonObject register(StubServer s, Request r) {
        String email = trimmed(r.param("email"));
        String name = trimmed(r.param("name"));
        String password = r.param("password");
        String confirm = r.param("confirm_password");
        if (email.isEmpty() || !email.matches(EMAIL_PATTERN)) {
            return StubServer.fail(REGISTER_REFUSED, "The email must be a valid email address.");
        }
        if (name.isEmpty()) {
            return StubServer.fail(REGISTER_REFUSED, "The name field is required.");
        }
        if (password == null || password.length() < 8) {
            return StubServer.fail(REGISTER_REFUSED, "The password must be at least 8 characters.");
        }
        if (!password.equals(confirm)) {
            return StubServer.fail(REGISTER_REFUSED, "The password confirmation does not match.");
        }
        if (s.accountByEmail(email) != null) {
            return StubServer.fail(REGISTER_REFUSED, "The email has already been taken.");
        }
        JsonObject membership = s.byId("memberships", parseInt(r.param("membership_id")));
        if (membership == null) {
            return StubServer.fail(REGISTER_REFUSED, "Please choose a membership.");
        }
        String unpaid = paymentProblem(s, membership, r.param("nonce"));
        if (unpaid != null) {
            return StubServer.fail(REGISTER_REFUSED, unpaid);
        }
        boolean verify = verifySignupEmail(s);
        JsonObject a = newAccount(s, email, name, password, membership, r.param("nonce"));
        a.addProperty("verified", !verify);
        Request.FilePart image = r.file("image");
        if (image != null && image.data.length > 0) {
            a.addProperty("image", s.baseUrl() + "uploads/" + StubServer.intOf(a, "id", 0) + "-" + image.filename);
            s.keepUpload(StubServer.strOf(a, "image"), image);
        }
        JsonObject out = StubServer.ok();
        out.addProperty("mail_sent", verify);
        if (!verify) {
            String token = s.newToken();
            a.addProperty("api_token", token);
            out.addProperty("api_token", token);
        }
        return out;
    }

    /**
     * Body LoginSocialBody {id, type, name, email, lang}. The account linked to (type, id) is
     * signed in as by api/login; {"code":501,"message"} when none is (deactivated ones count as
     * none), 632 when suspended, 422 without id or type.
     */
    static JsonObject socialLogin(StubServer s, Request r) {
        String id = trimmed(r.param("id"));
        String type = trimmed(r.param("type"));
        if (id.isEmpty() || type.isEmpty()) {
            return StubServer.fail(MISSING_INPUT, "The social account is missing.");
        }
        JsonObject a = accountBySocial(s, type, id);
        if (a == null) {
            return StubServer.fail(SOCIAL_NOT_COMPLETED, "Please complete your data.");
        }
        if (StubServer.isSuspended(a)) {
            return StubServer.suspended();
        }
        return signedIn(s, a, r.param("lang"));
    }

    /**
     * Body CompleteDataBody {id, type, password, name, membership_id (string), lang, email, nonce}.
     * Creates a verified account linked to (type, id) and signs it in:
     * {"code":200,"api_token","setting","user"}. Refusals: 422 (missing or invalid input), 409
     * (social account already linked, email taken), 402 (a paid membership without a usable
     * nonce).
     */
    static JsonObject socialRegister(StubServer s, Request r) {
        String id = trimmed(r.param("id"));
        String type = trimmed(r.param("type"));
        String email = trimmed(r.param("email"));
        String password = r.param("password");
        if (id.isEmpty() || type.isEmpty()) {
            return StubServer.fail(MISSING_INPUT, "The social account is missing.");
        }
        if (accountBySocial(s, type, id) != null) {
            return StubServer.fail(CONFLICT, "This account is already registered, please sign in.");
        }
        if (email.isEmpty() || !email.matches(EMAIL_PATTERN)) {
            return StubServer.fail(MISSING_INPUT, "The email must be a valid email address.");
        }
        if (password == null || password.length() < 8) {
            return StubServer.fail(MISSING_INPUT, "The password must be at least 8 characters.");
        }
        JsonObject membership = s.byId("memberships", parseInt(r.param("membership_id")));
        if (membership == null) {
            return StubServer.fail(MISSING_INPUT, "Please choose a membership.");
        }
        if (s.accountByEmail(email) != null) {
            return StubServer.fail(CONFLICT, "The email has already been taken.");
        }
        String unpaid = paymentProblem(s, membership, r.param("nonce"));
        if (unpaid != null) {
            return StubServer.fail(PAYMENT_REQUIRED, unpaid);
        }
        String name = trimmed(r.param("name"));
        JsonObject a = newAccount(s, email, name.isEmpty() ? email : name, password, membership, r.param("nonce"));
        a.addProperty("verified", true);
        JsonArray social = new JsonArray();
        JsonObject link = new JsonObject();
        link.addProperty("type", type);
        link.addProperty("id", id);
        social.add(link);
        a.add("social", social);
        a.addProperty("api_token", s.newToken());
        return signedIn(s, a, r.param("lang"));
    }

    /**
     * Body ResetPassBody {email, lang}. Makes a reset code for the account, kept in
     * "reset_codes" {code, account_id, expires_at (epoch ms)} (the mail itself is not sent here):
     * {"code":200,"message"}. {"code":300,"message"} when an unexpired code was already sent (it
     * stays valid); 422 without an email; 404 for an unknown or deactivated account.
     */
    static JsonObject sendMail(StubServer s, Request r) {
        String email = trimmed(r.param("email"));
        if (email.isEmpty()) {
            return StubServer.fail(MISSING_INPUT, "Please enter your email.");
        }
        JsonObject a = s.accountByEmail(email);
        if (a == null || !StubServer.isActive(a)) {
            return StubServer.fail(NOT_FOUND, "We can't find a user with that email address.");
        }
        int accountId = StubServer.intOf(a, "id", 0);
        long now = System.currentTimeMillis();
        for (JsonElement e : s.array("reset_codes")) {
            JsonObject c = e.getAsJsonObject();
            if (StubServer.intOf(c, "account_id", 0) == accountId && expiresAt(c) > now) {
                return StubServer.fail(CODE_ALREADY_SENT, "A reset code was already sent to your email.");
            }
        }
        String code;
        do {
            code = String.valueOf(100000 + (int) (Math.random() * 900000));
        } while (resetCode(s, code) != null);
        JsonObject c = new JsonObject();
        c.addProperty("code", code);
        c.addProperty("account_id", accountId);
        c.addProperty("expires_at", now + CODE_LIFETIME_MS);
        s.array("reset_codes").add(c);
        JsonObject out = StubServer.ok();
        out.addProperty("message", "We have emailed your password reset code.");
        return out;
    }

    /**
     * Body NewPassBody {code, password, repassword, lang}. A valid unexpired code sets the
     * account's password and is used up; the answer signs the account in:
     * {"code":200,"message","api_token"}. Refusals: 422 (no code, short or unmatched password),
     * 404 (unknown code), 410 (expired code).
     */
    static JsonObject changePassword(StubServer s, Request r) {
        String code = trimmed(r.param("code"));
        String password = r.param("password");
        if (code.isEmpty()) {
            return StubServer.fail(MISSING_INPUT, "Please enter the code.");
        }
        JsonObject c = resetCode(s, code);
        JsonObject a = c == null ? null : s.byId("accounts", StubServer.intOf(c, "account_id", 0));
        if (a == null || !StubServer.isActive(a)) {
            return StubServer.fail(NOT_FOUND, "This code is not valid.");
        }
        if (expiresAt(c) <= System.currentTimeMillis()) {
            return StubServer.fail(CODE_EXPIRED, "This code has expired, please ask for a new one.");
        }
        if (password == null || password.length() < 8) {
            return StubServer.fail(MISSING_INPUT, "The password must be at least 8 characters.");
        }
        if (!password.equals(r.param("repassword"))) {
            return StubServer.fail(MISSING_INPUT, "The password confirmation does not match.");
        }
        a.addProperty("password", password);
        for (Iterator<JsonElement> it = s.array("reset_codes").iterator(); it.hasNext(); ) {
            if (code.equals(StubServer.strOf(it.next().getAsJsonObject(), "code"))) it.remove();
        }
        String token = StubServer.strOf(a, "api_token");
        if (token == null || token.isEmpty()) {
            token = s.newToken();
            a.addProperty("api_token", token);
        }
        JsonObject out = StubServer.ok();
        out.addProperty("message", "Your password has been changed.");
        out.addProperty("api_token", token);
        return out;
    }

    // ---- helpers ----

    /** {"code":200,"api_token","setting","user"} for an account that has a token. */
    private static JsonObject signedIn(StubServer s, JsonObject a, String lang) {
        JsonObject out = StubServer.ok();
        out.addProperty("api_token", StubServer.strOf(a, "api_token"));
        out.add("setting", setting(a));
        out.add("user", s.publicUser(a, lang));
        return out;
    }

    /** The active account whose "social" list links (type, id), or null. */
    static JsonObject accountBySocial(StubServer s, String type, String id) {
        for (JsonElement e : s.array("accounts")) {
            JsonObject a = e.getAsJsonObject();
            if (!StubServer.isActive(a) || !a.has("social")) continue;
            for (JsonElement l : a.getAsJsonArray("social")) {
                JsonObject link = l.getAsJsonObject();
                if (type.equalsIgnoreCase(StubServer.strOf(link, "type")) && id.equals(StubServer.strOf(link, "id"))) {
                    return a;
                }
            }
        }
        return null;
    }

    /**
     * Why a membership is not paid for, or null: a priced membership needs a nonce that no earlier
     * payment used.
     */
    private static String paymentProblem(StubServer s, JsonObject membership, String nonce) {
        if (StubServer.intOf(membership, "price", 0) <= 0) return null;
        if (nonce == null || nonce.trim().isEmpty()) {
            return "This membership is not free, please pay for it first.";
        }
        for (JsonElement e : s.array("payments")) {
            if (nonce.equals(StubServer.strOf(e.getAsJsonObject(), "nonce"))) {
                return "This payment was already used.";
            }
        }
        return null;
    }

    /**
     * Adds an active account with a card code and default settings; a priced membership records
     * its payment {id, account_id, membership_id, nonce, amount} in "payments".
     */
    private static JsonObject newAccount(StubServer s, String email, String name, String password,
                                         JsonObject membership, String nonce) {
        int id = s.nextId("accounts");
        JsonObject a = new JsonObject();
        a.addProperty("id", id);
        a.addProperty("name", name);
        a.addProperty("email", email);
        a.addProperty("password", password);
        a.addProperty("code", "MZB-" + (100000 + id));
        a.addProperty("points", 0);
        a.add("image", JsonNull.INSTANCE);
        int membershipId = StubServer.intOf(membership, "id", 0);
        a.addProperty("membership_id", membershipId);
        JsonObject setting = new JsonObject();
        setting.addProperty("TRACKING", 0);
        setting.addProperty("COUNTRY_CODE", 0);
        a.add("setting", setting);
        a.addProperty("active", true);
        a.addProperty("suspended", false);
        s.array("accounts").add(a);
        int price = StubServer.intOf(membership, "price", 0);
        if (price > 0) {
            JsonObject payment = new JsonObject();
            payment.addProperty("id", s.nextId("payments"));
            payment.addProperty("account_id", id);
            payment.addProperty("membership_id", membershipId);
            payment.addProperty("nonce", nonce);
            payment.addProperty("amount", String.valueOf(price));
            s.array("payments").add(payment);
        }
        return a;
    }

    private static boolean verifySignupEmail(StubServer s) {
        JsonElement settings = s.state().get("auth_settings");
        return settings != null && settings.isJsonObject()
                && settings.getAsJsonObject().has("verify_signup_email")
                && settings.getAsJsonObject().get("verify_signup_email").getAsBoolean();
    }

    private static JsonObject resetCode(StubServer s, String code) {
        for (JsonElement e : s.array("reset_codes")) {
            if (code.equals(StubServer.strOf(e.getAsJsonObject(), "code"))) return e.getAsJsonObject();
        }
        return null;
    }

    private static long expiresAt(JsonObject code) {
        JsonElement e = code.get("expires_at");
        return e == null || e.isJsonNull() ? 0 : e.getAsLong();
    }

    private static String trimmed(String value) {
        return value == null ? "" : value.trim();
    }

    private static int parseInt(String value) {
        try {
            return value == null ? 0 : Integer.parseInt(value.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
