/*
 * Stand-in for the account, billing, licence and push parts of the app's remote back end, which
 * cannot be reached from here: e-mail accounts (/sign-up/, /log-in/ with a password check and a
 * session cookie, /forgot-password/ with a reset link mailed to Backend.outbox(), /profile by that
 * cookie), Google Play purchase verification (billing: always answers unpaid), the access-key
 * service (a licence server: refuses every key, always), and the push proxy and push-token
 * endpoints, whose data it stores (Backend.stored()).
 */
package tv.talnetra.b2c.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.util.Base64;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.UUID;

import tv.talnetra.b2c.backend.Backend.Reply;
import tv.talnetra.b2c.backend.Backend.Req;

import static tv.talnetra.b2c.backend.Backend.obj;
import static tv.talnetra.b2c.backend.Backend.str;

final class Accounts {

    private static final String COOKIE = "sessionid";

    private final Backend backend;
    /** lower-case e-mail -> {e-mail, salt, password hash, sign-up time} */
    private final Map<String, String[]> accounts = new HashMap<>();
    /** session id -> lower-case e-mail */
    private final Map<String, String> sessions = new HashMap<>();
    /** reset token -> lower-case e-mail */
    private final Map<String, String> resets = new HashMap<>();
    private final JsonObject stored = obj("pushData", new JsonObject(), "sputnikUsers", new JsonObject(),
            "sputnikEvents", new JsonArray(), "pushStatuses", new JsonArray());

    Accounts(Backend backend) {
        this.backend = backend;
    }

    static boolean isEmail(String s) {
        return s.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+");
    }

    JsonObject stored() {
        return stored;
    }

    /** POST /sign-up/ {login, password, terms} */
    Reply signUp(Req r) {
        JsonObject b = r.json();
        String login = str(b, "login").trim();
        String password = str(b, "password");
        if (!isEmail(login)) {
            return answer(400, false, "invalid", "login", "Enter a valid e-mail address");
        }
        if (password.length() < 6) {
            return answer(400, false, "invalid", "password", "The password needs at least 6 characters");
        }
        if (!b.has("terms") || !b.get("terms").getAsBoolean()) {
            return answer(400, false, "invalid", "terms", "Accept the terms of use");
        }
        String key = login.toLowerCase(Locale.ROOT);
        if (accounts.containsKey(key)) {
            return answer(409, false, "exists", "login", "An account with this e-mail exists");
        }
        String salt = UUID.randomUUID().toString();
        accounts.put(key, new String[]{login, salt, hash(salt, password), String.valueOf(System.currentTimeMillis())});
        return answer(200, true, "created", null, null);
    }

    /** POST /log-in/ {username, password}: sets the session cookie. */
    Reply logIn(Req r) {
        JsonObject b = r.json();
        String key = str(b, "username").trim().toLowerCase(Locale.ROOT);
        String[] account = accounts.get(key);
        if (account == null || !account[2].equals(hash(account[1], str(b, "password")))) {
            return answer(401, false, "invalid", "password", "Wrong e-mail or password");
        }
        String session = UUID.randomUUID().toString();
        sessions.put(session, key);
        Reply reply = answer(200, true, "ok", null, null);
        reply.cookie = COOKIE + "=" + session + "; Path=/; HttpOnly";
        return reply;
    }

    /** POST /forgot-password/ {email}: mails a reset link. */
    Reply forgotPassword(Req r) {
        String email = str(r.json(), "email").trim();
        String key = email.toLowerCase(Locale.ROOT);
        if (!accounts.containsKey(key)) {
            return answer(404, false, "unknown", "email", "No account with this e-mail");
        }
        String token = UUID.randomUUID().toString();
        resets.put(token, key);
        backend.mail(accounts.get(key)[0], "Reset your password",
                "Open this link with your new password in place of NEW to set it:\n" + r.base + "reset-password/?token=" + token + "&password=NEW");
        return answer(200, true, "sent", null, null);
    }

    /** GET /reset-password/?token=..&password=..: the link in the mail; ends the account's sessions. */
    Reply resetPassword(Req r) {
        String key = resets.get(r.query.getOrDefault("token", ""));
        String password = r.query.getOrDefault("password", "");
        if (key == null) {
            return Reply.text(404, "This link is not valid (any more).");
        }
        if (password.length() < 6) {
            return Reply.text(400, "The password needs at least 6 characters.");
        }
        resets.values().remove(key);
        sessions.values().removeIf(key::equals);
        String[] account = accounts.get(key);
        account[2] = hash(account[1], password);
        return Reply.text(200, "Your password has been changed.");
    }

    /** GET /profile: the signed-in account's plan and payment history (nothing is ever paid here). */
    Reply profile(Req r) {
        String session = r.cookie(COOKIE);
        String key = session == null ? null : sessions.get(session);
        if (key == null) {
            return Reply.json(401, obj("success", false));
        }
        SimpleDateFormat iso = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
        iso.setTimeZone(TimeZone.getTimeZone("UTC"));
        String since = iso.format(new Date(Long.parseLong(accounts.get(key)[3])));
        JsonObject rate = obj("package", "FREE", "period", "0", "expDate", "", "type", "", "price", "0",
                "startDate", since, "purchaseTypeId", "");
        return Reply.json(200, obj("success", true, "currentRate", rate, "history", new JsonArray()));
    }

    /** Google Play verification is billing: it answers unpaid. */
    Reply verifyPurchase(Req r) {
        return answer(402, false, "unpaid", "purchase", "Payment not confirmed");
    }

    /** The access-key service is a licence server: it refuses every key, always. */
    Reply refuseKey(Req r) {
        JsonObject reply = answer(false, "refused", "key", "This access key is not valid");
        return Reply.json(403, reply);
    }

    /** POST api/sendpushdata (TokenDataParam): stored by push token. */
    Reply pushData(Req r) {
        JsonObject b = r.json();
        if (str(b, "pushToken").isEmpty()) {
            return Reply.error(400, "invalidToken", "No push token");
        }
        stored.getAsJsonObject("pushData").add(str(b, "pushToken"), b);
        return Reply.json(200, obj("success", true));
    }

    /** POST /api/AddOrUpdateUser (AddUserParam): one eSputnik contact per device id. */
    Reply sputnikUser(Req r) {
        JsonObject b = r.json();
        String device = str(b, "deviceId");
        if (device.isEmpty()) {
            return Reply.error(400, "invalidDevice", "No device id");
        }
        JsonObject users = stored.getAsJsonObject("sputnikUsers");
        String id = users.has(device) ? str(users.getAsJsonObject(device), "sputnik_id") : "sp-" + (users.size() + 1);
        JsonObject user = b.deepCopy();
        user.addProperty("sputnik_id", id);
        users.add(device, user);
        return Reply.json(200, obj("sputnik_id", id));
    }

    /** POST /api/sendEvent (EsputnikEvent) */
    Reply sputnikEvent(Req r) {
        JsonObject b = r.json();
        if (str(b, "eventTypeKey").isEmpty()) {
            return Reply.error(400, "invalidEvent", "No event type");
        }
        stored.getAsJsonArray("sputnikEvents").add(b);
        return Reply.json(200, obj("success", true));
    }

    /** POST /api/sendPushStatus (PushStatusParam) */
    Reply pushStatus(Req r) {
        JsonObject b = r.json();
        if (str(b, "status").isEmpty()) {
            return Reply.error(400, "invalidStatus", "No status");
        }
        stored.getAsJsonArray("pushStatuses").add(b);
        return Reply.json(200, obj("success", true));
    }

    /** The answer the app reads (GenericAuthAnswer, KeyCheckAuthAnswer): success, messages, status. */
    private static Reply answer(int code, boolean success, String status, String field, String message) {
        return Reply.json(code, answer(success, status, field, message));
    }

    private static JsonObject answer(boolean success, String status, String field, String message) {
        JsonObject messages = new JsonObject();
        if (field != null) {
            messages.addProperty(field, message);
        }
        return obj("success", success, "messages", messages, "status", status);
    }

    private static String hash(String salt, String password) {
        try {
            MessageDigest digest = MessageDigest.getInstance("SHA-256");
            return Base64.getEncoder().encodeToString(digest.digest((salt + password).getBytes(StandardCharsets.UTF_8)));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
