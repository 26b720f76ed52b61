/*
 * Stand-in for the competition API of the app's remote back end (competition/...), which cannot be
 * reached from here. Competitions, their texts and questions come from backend-data.json, with the
 * correct answers kept here and never sent. Users register (new registrations close when a
 * competition starts), confirm their e-mail through the link mailed to them (see
 * Backend.outbox()), restore a registration by e-mail on a new device (the old device's uid is
 * then dropped), join further competitions, and send answers once, which are checked against the
 * stored correct ones. The status screen shown is computed from the competition's dates and the
 * user's state.
 */
package tv.talnetra.b2c.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import tv.talnetra.b2c.backend.Backend.Reply;
import tv.talnetra.b2c.backend.Backend.Req;

import static tv.talnetra.b2c.backend.Backend.num;
import static tv.talnetra.b2c.backend.Backend.obj;
import static tv.talnetra.b2c.backend.Backend.str;

final class Contests {

    private static final long DAY = 24L * 60 * 60 * 1000;

    private final JsonArray competitions;
    private final long loadedAt;
    private final Backend backend;
    private final Map<String, User> usersByUid = new HashMap<>();

    private static final class User {
        String uid;
        String name;
        String email;
        String pushToken;
        String subscription;
        long subscriptionDate;
        boolean confirmed;
        String confirmToken;
        final Set<Integer> joined = new HashSet<>();
        /** competition id -> {correct, total} */
        final Map<Integer, int[]> results = new HashMap<>();
    }

    Contests(JsonArray competitions, long loadedAt, Backend backend) {
        this.competitions = competitions;
        this.loadedAt = loadedAt;
        this.backend = backend;
    }

    /** GET competition/all */
    Reply all(Req r) {
        JsonArray list = new JsonArray();
        for (JsonElement e : competitions) {
            JsonObject c = e.getAsJsonObject();
            list.add(obj("id", num(c, "id"), "title", str(c, "title"), "preview", r.base + str(c, "preview"),
                    "sortOrder", num(c, "sortOrder"), "dateStart", start(c), "dateFinish", finish(c),
                    "description", str(c, "description")));
        }
        return Reply.json(200, list);
    }

    /** POST competition: which screen this user sees now. */
    Reply status(Req r) {
        JsonObject b = r.json();
        JsonObject c = competition(num(b, "competitionId"));
        if (c == null) {
            return Reply.error(404, "notFound", "No such competition");
        }
        String uid = str(b, "uid");
        User user = usersByUid.get(uid);
        long now = System.currentTimeMillis();
        if (!uid.isEmpty() && (user == null || !user.email.equalsIgnoreCase(str(b, "email")))) {
            return status("disabled", new JsonObject());
        }
        if (now >= finish(c)) {
            JsonObject m = messages(c, "over", null);
            m.addProperty("videoLink", r.base + "media/" + str(c, "video") + "-720p.wav");
            m.addProperty("preview", r.base + str(c, "preview"));
            return status("over", m);
        }
        if (user == null) {
            return now < start(c) ? status("registration", messages(c, "registration", null))
                    : status("alreadyStarted", messages(c, "alreadyStarted", null));
        }
        if (!user.confirmed) {
            return status("unconfirmed", new JsonObject());
        }
        int id = num(c, "id");
        if (!user.joined.contains(id)) {
            return status("registration", messages(c, "registration", null));
        }
        if (now < start(c)) {
            return status("info", messages(c, "info", null));
        }
        int[] result = user.results.get(id);
        if (result != null) {
            JsonObject m = messages(c, "statistics", result);
            m.addProperty("totalQuestions", result[1]);
            m.addProperty("answeredQuestions", result[0]);
            return status("statistics", m);
        }
        JsonArray questions = new JsonArray();
        for (JsonElement q : c.getAsJsonArray("questions")) {
            JsonObject shown = q.getAsJsonObject().deepCopy();
            shown.remove("correct");
            questions.add(shown);
        }
        return status("question", obj("competitionId", id, "preview", r.base + str(c, "preview"),
                "videoLink", r.base + "media/" + str(c, "video") + "-720p.wav", "questions", questions));
    }

    /** POST competition/register: a new user, who joins this competition and must confirm the e-mail. */
    Reply register(Req r) {
        JsonObject b = r.json();
        JsonObject c = competition(num(b, "competitionId"));
        String name = str(b, "userName").trim();
        String email = str(b, "email").trim();
        if (c == null) {
            return Reply.error(404, "notFound", "No such competition");
        }
        if (System.currentTimeMillis() >= start(c)) {
            return Reply.error(400, "registrationClosed", "Registration has closed. Registered before? Restore your registration.");
        }
        if (name.isEmpty() || name.length() > 40) {
            return Reply.error(400, "invalidName", "Enter a name of up to 40 characters");
        }
        if (!Accounts.isEmail(email)) {
            return Reply.error(400, "invalidEmail", "Enter a valid e-mail address");
        }
        if (str(b, "uid").isEmpty()) {
            return Reply.error(400, "invalidUid", "No user id sent");
        }
        for (User u : usersByUid.values()) {
            if (u.email.equalsIgnoreCase(email)) {
                return Reply.error(409, "registeredEmail", "This e-mail is already registered. Restore your registration instead.");
            }
            if (u.name.equalsIgnoreCase(name)) {
                return Reply.error(409, "registeredUsername", "This name is taken");
            }
        }
        User user = new User();
        user.uid = str(b, "uid");
        user.name = name;
        user.email = email;
        user.pushToken = str(b, "pushToken");
        user.subscription = str(b, "userSubscription");
        user.subscriptionDate = b.has("subscriptionDate") ? b.get("subscriptionDate").getAsLong() : 0;
        user.joined.add(num(c, "id"));
        usersByUid.put(user.uid, user);
        sendConfirmation(r, user);
        return Reply.json(200, obj("status", "registered", "uid", user.uid));
    }

    /** POST competition/restore: moves a registration to the sender's new uid; the e-mail must be confirmed again. */
    Reply restore(Req r) {
        JsonObject b = r.json();
        String email = str(b, "email").trim();
        if (!Accounts.isEmail(email)) {
            return Reply.error(400, "invalidEmail", "Enter a valid e-mail address");
        }
        if (str(b, "uid").isEmpty()) {
            return Reply.error(400, "invalidUid", "No user id sent");
        }
        for (User u : new ArrayList<>(usersByUid.values())) {
            if (u.email.equalsIgnoreCase(email)) {
                usersByUid.remove(u.uid);
                u.uid = str(b, "uid");
                u.pushToken = str(b, "pushToken");
                u.confirmed = false;
                usersByUid.put(u.uid, u);
                sendConfirmation(r, u);
                return Reply.json(200, obj("status", "restored", "userName", u.name));
            }
        }
        return Reply.error(404, "invalidEmail", "No registration with this e-mail");
    }

    /** POST competition/participate: a confirmed user joins a competition that is not over. */
    Reply participate(Req r) {
        JsonObject b = r.json();
        JsonObject c = competition(num(b, "competitionId"));
        User user = user(b);
        if (c == null) {
            return Reply.error(404, "notFound", "No such competition");
        }
        if (user == null) {
            return Reply.error(403, "unknownUser", "Register first");
        }
        if (!user.confirmed) {
            return Reply.error(403, "unconfirmed", "Confirm your e-mail first");
        }
        if (System.currentTimeMillis() >= finish(c)) {
            return Reply.error(400, "over", "The competition is over");
        }
        user.joined.add(num(c, "id"));
        return Reply.json(200, obj("status", "participating"));
    }

    /** POST competition/sendAnswers: one answer per question, once, checked against the stored answers. */
    Reply sendAnswers(Req r) {
        JsonObject b = r.json();
        JsonObject c = competition(num(b, "competitionId"));
        User user = user(b);
        if (c == null) {
            return Reply.error(404, "notFound", "No such competition");
        }
        int id = num(c, "id");
        if (user == null || !user.confirmed || !user.joined.contains(id)) {
            return Reply.error(403, "notParticipating", "You are not taking part in this competition");
        }
        long now = System.currentTimeMillis();
        if (now < start(c) || now >= finish(c)) {
            return Reply.error(400, now < start(c) ? "notStarted" : "over", now < start(c) ? "The competition has not started" : "The competition is over");
        }
        if (user.results.containsKey(id)) {
            return Reply.error(409, "alreadyAnswered", "Your answers were already received");
        }
        Map<Integer, Integer> given = new HashMap<>();
        JsonArray answers = b.has("answers") && b.get("answers").isJsonArray() ? b.getAsJsonArray("answers") : new JsonArray();
        for (JsonElement a : answers) {
            given.put(num(a.getAsJsonObject(), "questionId"), num(a.getAsJsonObject(), "answerId"));
        }
        JsonArray questions = c.getAsJsonArray("questions");
        int correct = 0;
        for (JsonElement e : questions) {
            JsonObject q = e.getAsJsonObject();
            Integer answer = given.get(num(q, "id"));
            boolean offered = false;
            for (JsonElement option : q.getAsJsonArray("answers")) {
                offered |= answer != null && num(option.getAsJsonObject(), "id") == answer;
            }
            if (!offered) {
                return Reply.error(400, "invalidAnswers", "Answer every question with one of its options");
            }
            correct += answer == num(q, "correct") ? 1 : 0;
        }
        if (given.size() != questions.size()) {
            return Reply.error(400, "invalidAnswers", "Answer every question once");
        }
        user.results.put(id, new int[]{correct, questions.size()});
        return Reply.json(200, obj("correct", correct, "total", questions.size()));
    }

    /** POST competition/resendEmail */
    Reply resendEmail(Req r) {
        User user = user(r.json());
        if (user == null) {
            return Reply.error(404, "unknownUser", "No registration for this device; register or restore it");
        }
        if (user.confirmed) {
            return Reply.error(400, "alreadyConfirmed", "Your e-mail is already confirmed");
        }
        sendConfirmation(r, user);
        return Reply.json(200, obj("status", "sent"));
    }

    /** GET competition/confirm?token=...: the link in the mail. */
    Reply confirm(Req r) {
        String token = r.query.getOrDefault("token", "");
        for (User u : usersByUid.values()) {
            if (!token.isEmpty() && token.equals(u.confirmToken)) {
                u.confirmed = true;
                u.confirmToken = null;
                return Reply.text(200, "Thank you, " + u.name + ": your e-mail is confirmed.");
            }
        }
        return Reply.text(404, "This link is not valid (any more).");
    }

    private void sendConfirmation(Req r, User user) {
        user.confirmToken = UUID.randomUUID().toString();
        backend.mail(user.email, "Confirm your e-mail",
                "Hello " + user.name + ", open this link to confirm your e-mail:\n" + r.base + "competition/confirm?token=" + user.confirmToken);
    }

    /** The user whose uid and e-mail both match. */
    private User user(JsonObject b) {
        User user = usersByUid.get(str(b, "uid"));
        return user != null && user.email.equalsIgnoreCase(str(b, "email")) ? user : null;
    }

    private static Reply status(String status, JsonObject data) {
        return Reply.json(200, obj("status", status, "data", data));
    }

    /** The texts of one screen, placeholders filled in, with every field the app reads present. */
    private JsonObject messages(JsonObject c, String screen, int[] result) {
        SimpleDateFormat format = new SimpleDateFormat("dd.MM.yyyy HH:mm");
        JsonArray texts = c.getAsJsonObject("texts").getAsJsonArray(screen);
        JsonObject m = obj("videoLink", "", "preview", "", "totalQuestions", 0, "answeredQuestions", 0);
        for (int i = 0; i < 4; i++) {
            String text = i < texts.size() ? texts.get(i).getAsString() : "";
            text = text.replace("{start}", format.format(new Date(start(c)))).replace("{finish}", format.format(new Date(finish(c))));
            if (result != null) {
                text = text.replace("{correct}", String.valueOf(result[0])).replace("{total}", String.valueOf(result[1]));
            }
            m.addProperty("message" + (i + 1), text);
        }
        return m;
    }

    private JsonObject competition(int id) {
        for (JsonElement e : competitions) {
            if (num(e.getAsJsonObject(), "id") == id) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private long start(JsonObject c) {
        return loadedAt + num(c, "startInDays") * DAY;
    }

    private long finish(JsonObject c) {
        return loadedAt + num(c, "finishInDays") * DAY;
    }
}
