/*
 * Stand-in for the content part of the app's remote back end (episodes/, api/, api-english911/,
 * the TV-guide files and the video and image files their links point at), which cannot be reached
 * from here. Answers are computed from backend-data.json and the request: the programmes, news and
 * previews in the asked language, the episodes of the asked programme, the links of the asked
 * episode, new episodes by date, Q&A videos by category, discount end dates, and a TV guide for the
 * week around today. Videos are small WAV files made on demand, images small PNGs.
 */
package tv.talnetra.b2c.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import javax.imageio.ImageIO;

import tv.talnetra.b2c.backend.Backend.Reply;
import tv.talnetra.b2c.backend.Backend.Req;

import static tv.talnetra.b2c.backend.Backend.array;
import static tv.talnetra.b2c.backend.Backend.num;
import static tv.talnetra.b2c.backend.Backend.obj;
import static tv.talnetra.b2c.backend.Backend.str;

final class Catalog {

    private static final long DAY = 24L * 60 * 60 * 1000;
    private static final DateTimeFormatter DATE = DateTimeFormatter.ofPattern("dd.MM.yyyy");
    private static final int RATE = 8000;
    private static final int SECONDS = 2;

    private final JsonObject data;
    private final long loadedAt;
    /** Every video the data names, each with its qualities: file names "<video>-<quality>.wav". */
    private final Set<String> mediaNames = new HashSet<>();
    private final Set<String> imageNames = new HashSet<>();
    private final Map<String, byte[]> files = new ConcurrentHashMap<>();

    Catalog(JsonObject data, long loadedAt) {
        this.data = data;
        this.loadedAt = loadedAt;
        for (JsonObject ep : allEpisodes()) {
            ep.getAsJsonArray("qualities").forEach(q -> mediaNames.add(str(ep, "video") + "-" + q.getAsString()));
        }
        for (JsonElement p : data.getAsJsonArray("programmes")) {
            mediaNames.add(str(p.getAsJsonObject(), "videoId") + "-720p");
        }
        for (JsonElement p : data.getAsJsonArray("previews")) {
            mediaNames.add(str(p.getAsJsonObject(), "video") + "-720p");
        }
        for (JsonElement c : data.getAsJsonArray("competitions")) {
            mediaNames.add(str(c.getAsJsonObject(), "video") + "-720p");
        }
        collectImages(data);
        // episode thumbnails are named after their video
        allEpisodes().forEach(ep -> imageNames.add(str(ep, "video") + ".png"));
    }

    /** POST episodes/: the body's one field says what is asked. */
    Reply episodes(Req r) {
        JsonObject b = r.json();
        if (b.has("progs")) {
            JsonObject programme = programme(str(b, "progs"));
            if (programme == null) {
                return Reply.error(404, "notFound", "No programme named " + str(b, "progs"));
            }
            List<JsonObject> list = new ArrayList<>();
            programme.getAsJsonArray("episodes").forEach(e -> list.add(episode(r, e.getAsJsonObject(), programme)));
            return Reply.json(200, array(list));
        }
        if (b.has("promo")) {
            return Reply.json(200, previews(r, str(b, "promo")));
        }
        if (b.has("episodeId") || b.has("episode")) {
            boolean maps = !b.has("episodeId");
            String id = str(b, maps ? "episode" : "episodeId");
            for (JsonObject ep : allEpisodes()) {
                if (str(ep, "video").equals(id) || str(ep, "id").equals(id)) {
                    JsonArray links = links(r, ep);
                    if (maps) { // getVimeoLinks reads each link as a plain string map
                        links.forEach(l -> l.getAsJsonObject().addProperty("size", l.getAsJsonObject().get("size").getAsString()));
                    }
                    return Reply.json(200, links);
                }
            }
            return Reply.error(404, "notFound", "No episode with video " + id);
        }
        if (b.has("newepisodes")) {
            return newEpisodes(r, str(b, "newepisodes"));
        }
        return Reply.error(400, "badRequest", "Say progs, promo, episode, episodeId or newepisodes");
    }

    /** POST api/: programmes, news, or the discount named by the query. */
    Reply api(Req r) {
        JsonObject b = r.json();
        String query = str(b, "query");
        if (query.equals("news")) {
            return Reply.json(200, news(r, r.language(str(b, "language"))));
        }
        if (query.equals("programs") || query.startsWith("programs_")) {
            return Reply.json(200, programmes(r, query.equals("programs") ? "" : query.substring(9), r.language(str(b, "language"))));
        }
        if (data.getAsJsonObject("promotions").has(query) && !query.startsWith("_")) {
            return Reply.json(200, promotion(query));
        }
        return Reply.error(400, "unknownQuery", "Unknown query: " + query);
    }

    /** POST api-english911/: the Q&A discount, or the Q&A videos of a category ("" for all). */
    Reply english911(Req r) {
        JsonObject b = r.json();
        if (b.has("english911Pricing")) {
            return Reply.json(200, promotion("english911"));
        }
        if (!b.has("english911")) {
            return Reply.error(400, "badRequest", "Say english911 or english911Pricing");
        }
        String category = str(b, "english911");
        JsonObject qa = data.getAsJsonObject("qa");
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : qa.getAsJsonArray("videos")) {
            if (category.isEmpty() || str(e.getAsJsonObject(), "category").equalsIgnoreCase(category)) {
                list.add(episode(r, e.getAsJsonObject(), null));
            }
        }
        return Reply.json(200, array(list));
    }

    /** GET tv_programs/<dd.MM.yyyy>.txt: the weekday's lines, for the week around today only. */
    Reply schedule(String date) {
        LocalDate day;
        try {
            day = LocalDate.parse(date, DATE);
        } catch (DateTimeParseException e) {
            return Reply.text(404, "No such day");
        }
        // The app may count days in UTC or in local time, so either "today" will do
        if (Math.abs(ChronoUnit.DAYS.between(LocalDate.now(), day)) > 3
                && Math.abs(ChronoUnit.DAYS.between(LocalDate.now(ZoneOffset.UTC), day)) > 3) {
            return Reply.text(404, "No schedule for " + date);
        }
        StringBuilder text = new StringBuilder();
        data.getAsJsonObject("schedule").getAsJsonArray(day.getDayOfWeek().name())
                .forEach(line -> text.append(line.getAsString()).append('\n'));
        return Reply.text(200, text.toString());
    }

    /** A video file "<video>-<quality>.wav" the data names, made once. */
    byte[] media(String file) {
        if (!file.endsWith(".wav") || !mediaNames.contains(file.substring(0, file.length() - 4))) {
            return null;
        }
        return files.computeIfAbsent(file, f -> wav(f, f.endsWith("-360p.wav") ? 1 : 2));
    }

    /** An image "images/<name>" the data names: a small PNG in a colour of its own. */
    byte[] image(String name) {
        if (!imageNames.contains(name)) {
            return null;
        }
        return files.computeIfAbsent("images/" + name, Catalog::picture);
    }

    /** A banner of the stream screens "wp-content/images/api/<name>" (.png or .jpg), made once. */
    byte[] banner(String name) {
        return name.matches("[^/]+\\.(png|jpg)") ? files.computeIfAbsent("wp-content/images/api/" + name, Catalog::picture) : null;
    }

    /** A small image in a colour of its own, PNG or, for a ".jpg" name, JPEG. */
    private static byte[] picture(String name) {
        BufferedImage img = new BufferedImage(64, 36, BufferedImage.TYPE_INT_RGB);
        java.awt.Graphics g = img.getGraphics();
        g.setColor(new Color(name.hashCode() & 0xFFFFFF));
        g.fillRect(0, 0, 64, 36);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(img, name.endsWith(".jpg") ? "jpg" : "png", out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return out.toByteArray();
    }

    private JsonArray programmes(Req r, String type, String language) {
        List<JsonObject> list = new ArrayList<>();
        String lang = offered(language) ? language : "en";
        for (JsonElement e : data.getAsJsonArray("programmes")) {
            JsonObject p = e.getAsJsonObject();
            JsonObject description = p.getAsJsonObject("description");
            if ((type.isEmpty() || str(p, "type").equals(type)) && description.has(lang)) {
                list.add(obj("id", num(p, "id"), "title", str(p, "title"), "description", str(description, lang),
                        "levels", str(p, "levels"), "image", url(r, str(p, "image")), "squareImg", url(r, str(p, "squareImg")),
                        "videoId", str(p, "videoId"), "linkVideoPreview", r.base + "media/" + str(p, "videoId") + "-720p.wav",
                        "category", str(p, "category"), "type", str(p, "type"), "packages", str(p, "packages")));
            }
        }
        return array(list);
    }

    /** Whether any programme is described in this language. */
    private boolean offered(String language) {
        for (JsonElement e : data.getAsJsonArray("programmes")) {
            if (e.getAsJsonObject().getAsJsonObject("description").has(language)) {
                return true;
            }
        }
        return false;
    }

    private JsonArray news(Req r, String language) {
        List<JsonObject> list = new ArrayList<>();
        for (String lang : new String[]{language, "en"}) {
            for (JsonElement e : data.getAsJsonArray("news")) {
                JsonObject a = e.getAsJsonObject();
                if (str(a, "language").equals(lang)) {
                    list.add(obj("id", str(a, "id"), "title", str(a, "title"), "content", str(a, "content"),
                            "image", url(r, str(a, "image")), "date", loadedAt - num(a, "daysAgo") * DAY, "link", str(a, "link")));
                }
            }
            if (!list.isEmpty()) {
                break;
            }
        }
        list.sort(Comparator.comparingLong((JsonObject a) -> a.get("date").getAsLong()).reversed());
        return array(list);
    }

    private JsonArray previews(Req r, String promo) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : data.getAsJsonArray("previews")) {
            JsonObject p = e.getAsJsonObject();
            if (promo.isEmpty() || promo.equals("all") || p.getAsJsonArray("promo").contains(new JsonPrimitive(promo))) {
                String video = r.base + "media/" + str(p, "video") + "-720p.wav";
                JsonArray links = new JsonArray();
                links.add(obj("quality", "720p", "link", video, "size", wavSize(2)));
                list.add(obj("id", num(p, "id"), "title", str(p, "title"), "descript", str(p, "descript"),
                        "image", url(r, str(p, "image")), "video", video, "subTitle", str(p, "subTitle"),
                        "isLiveStream", false, "isHasSchedule", false, "drawerIndex", num(p, "drawerIndex"),
                        "date", loadedAt - num(p, "daysAgo") * DAY, "showPricing", p.get("showPricing").getAsBoolean(),
                        "qualityLinks", links));
            }
        }
        return array(list);
    }

    /** The newest episodes of the B2C programmes (added within newEpisodeDays), a number limits them. */
    private Reply newEpisodes(Req r, String limit) {
        int max = limit.matches("\\d+") ? Integer.parseInt(limit) : Integer.MAX_VALUE;
        List<JsonObject[]> found = new ArrayList<>();
        for (JsonElement p : data.getAsJsonArray("programmes")) {
            for (JsonElement e : p.getAsJsonObject().getAsJsonArray("episodes")) {
                if (str(p.getAsJsonObject(), "type").equals("btoc") && num(e.getAsJsonObject(), "addedDaysAgo") <= num(data, "newEpisodeDays")) {
                    found.add(new JsonObject[]{e.getAsJsonObject(), p.getAsJsonObject()});
                }
            }
        }
        found.sort(Comparator.comparingInt(pair -> num(pair[0], "addedDaysAgo")));
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject[] pair : found.subList(0, Math.min(max, found.size()))) {
            list.add(episode(r, pair[0], pair[1]));
        }
        return Reply.json(200, array(list));
    }

    /** An episode as the app's model.Episode reads it; programme null means a Q&A video. */
    private JsonObject episode(Req r, JsonObject ep, JsonObject programme) {
        String programTitle = programme != null ? str(programme, "title") : str(data.getAsJsonObject("qa"), "programTitle");
        String category = programme != null ? str(programme, "category") : str(ep, "category");
        return obj("id", str(ep, "id"), "title", str(ep, "title"), "img", r.base + "images/" + str(ep, "video") + ".png",
                "idVimeoVideo", str(ep, "video"), "programTitle", programTitle, "status", "published",
                "category", category, "videos", links(r, ep), "isFree", ep.has("isFree") && ep.get("isFree").getAsBoolean());
    }

    private JsonArray links(Req r, JsonObject ep) {
        JsonArray links = new JsonArray();
        for (JsonElement q : ep.getAsJsonArray("qualities")) {
            String quality = q.getAsString();
            links.add(obj("quality", quality, "link", r.base + "media/" + str(ep, "video") + "-" + quality + ".wav",
                    "size", wavSize(quality.equals("360p") ? 1 : 2)));
        }
        return links;
    }

    /** The discount's end date as dd.MM.yyyy, "" when there is none. */
    private JsonObject promotion(String name) {
        int days = num(data.getAsJsonObject("promotions"), name);
        return obj("endDate", days < 0 ? "" : LocalDate.now().plusDays(days).format(DATE));
    }

    private JsonObject programme(String title) {
        for (JsonElement e : data.getAsJsonArray("programmes")) {
            if (str(e.getAsJsonObject(), "title").equals(title)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private List<JsonObject> allEpisodes() {
        List<JsonObject> all = new ArrayList<>();
        data.getAsJsonArray("programmes").forEach(p -> p.getAsJsonObject().getAsJsonArray("episodes").forEach(e -> all.add(e.getAsJsonObject())));
        data.getAsJsonObject("qa").getAsJsonArray("videos").forEach(e -> all.add(e.getAsJsonObject()));
        return all;
    }

    private void collectImages(JsonElement e) {
        if (e.isJsonObject()) {
            e.getAsJsonObject().entrySet().forEach(m -> collectImages(m.getValue()));
        } else if (e.isJsonArray()) {
            e.getAsJsonArray().forEach(this::collectImages);
        } else if (e.isJsonPrimitive() && e.getAsString().startsWith("images/")) {
            imageNames.add(e.getAsString().substring(7));
        }
    }

    private static String url(Req r, String path) {
        return path.startsWith("http") ? path : r.base + path;
    }

    private static long wavSize(int bytesPerSample) {
        return 44L + (long) RATE * SECONDS * bytesPerSample;
    }

    /** A valid mono PCM WAV file: a tone whose pitch depends on the name. */
    private static byte[] wav(String name, int bytesPerSample) {
        int samples = RATE * SECONDS;
        ByteBuffer b = ByteBuffer.allocate((int) wavSize(bytesPerSample)).order(ByteOrder.LITTLE_ENDIAN);
        b.put("RIFF".getBytes(StandardCharsets.US_ASCII)).putInt(36 + samples * bytesPerSample)
                .put("WAVEfmt ".getBytes(StandardCharsets.US_ASCII)).putInt(16).putShort((short) 1).putShort((short) 1)
                .putInt(RATE).putInt(RATE * bytesPerSample).putShort((short) bytesPerSample).putShort((short) (8 * bytesPerSample))
                .put("data".getBytes(StandardCharsets.US_ASCII)).putInt(samples * bytesPerSample);
        double pitch = 220 + Math.floorMod(name.hashCode(), 440);
        for (int i = 0; i < samples; i++) {
            double s = 0.3 * Math.sin(2 * Math.PI * pitch * i / RATE);
            if (bytesPerSample == 1) {
                b.put((byte) (128 + Math.round(s * 127)));
            } else {
                b.putShort((short) Math.round(s * 32767));
            }
        }
        return b.array();
    }
}
