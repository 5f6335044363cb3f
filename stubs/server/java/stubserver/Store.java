// Stand-in for the app's back end: the in-memory store, seeded from seed.json, with reference expansion on read.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.LocalDate;
import java.time.ZoneOffset;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Named collections of JSON objects in the shapes the app's models read. References are stored as one-key
 * objects ({"user_uid": "..."}, {"customer_uid": ...}, {"team_uid": ...}, {"job_uid": ...}, {"estimate_uid": ...})
 * and expanded to the current record whenever a reply is written, so later changes show everywhere.
 */
final class Store {

    /** Default seed location relative to the working directory (the repository root). */
    static final String SEED_FILE = "stubs/server/java/stubserver/seed.json";

    private static final Map<String, String> IDS = new HashMap<>();
    private static final Map<String, String> REFS = Map.of("user_uid", "users", "customer_uid", "customers",
            "team_uid", "teams", "job_uid", "jobs", "estimate_uid", "estimates");

    static {
        String[] pairs = {"users", "user_uid", "teams", "team_uid", "customers", "customer_uid", "customer_categories", "category_uid",
                "jobs", "job_uid", "job_categories", "category_uid", "job_templates", "template_uid", "notes", "note_uid",
                "messages", "message_uid", "activities", "user_activity_uid", "routes", "route_uid", "recurring_jobs", "recurring_job_uid",
                "products", "product_uid", "product_categories", "category_uid", "estimates", "estimate_uid", "invoices", "invoice_uid",
                "invoice_templates", "template_uid", "payment_modes", "payment_mode_uid", "payment_terms", "payment_term_uid",
                "taxes", "tax_uid", "assets", "asset_uid", "contracts", "contract_uid", "shifts", "shift_uid", "timeoff", "request_uid",
                "timesheets", "employee_timesheet_uid", "todos", "todo_uid", "broadcasts", "broadcast_uid", "quick_filters", "filter_uid",
                "resources", "resource_uid", "attachments", "attachment_uid", "places", "place_id", "devices", "device_id"};
        for (int i = 0; i < pairs.length; i += 2) IDS.put(pairs[i], pairs[i + 1]);
    }

    final Map<String, List<JsonObject>> cols = new LinkedHashMap<>();
    final Map<String, byte[]> files = new HashMap<>();
    final Map<String, String> fileTypes = new HashMap<>();
    final String baseUrl;
    JsonObject company = new JsonObject();

    private Store(String baseUrl) {
        this.baseUrl = baseUrl;
    }

    /**
     * Reads the seed from seedPath, else the system property stubserver.seed, else the classpath resource
     * stubserver/seed.json, else {@link #SEED_FILE}. "{base_url}" in the seed becomes this server's address, "{day:N}" the UTC date N days from today.
     */
    @SuppressWarnings("deprecation") // JsonParser.parse, kept for Gson releases before 2.8.6
    static Store load(String seedPath, String baseUrl) throws IOException {
        String path = seedPath != null ? seedPath : System.getProperty("stubserver.seed");
        String text;
        if (path != null) {
            text = Files.readString(Path.of(path));
        } else {
            try (InputStream in = Store.class.getResourceAsStream("seed.json")) {
                if (in != null) text = new String(in.readAllBytes(), StandardCharsets.UTF_8);
                else if (Files.exists(Path.of(SEED_FILE))) text = Files.readString(Path.of(SEED_FILE));
                else throw new IOException("seed.json not found: set -Dstubserver.seed=PATH or run from the repository root");
            }
        }
        Matcher days = Pattern.compile("\\{day:([+-]?\\d+)}").matcher(text.replace("{base_url}", baseUrl));
        StringBuilder filled = new StringBuilder();
        while (days.find()) days.appendReplacement(filled, LocalDate.now(ZoneOffset.UTC).plusDays(Long.parseLong(days.group(1))).toString());
        days.appendTail(filled);
        JsonObject root = new JsonParser().parse(filled.toString()).getAsJsonObject();
        Store store = new Store(baseUrl);
        for (Map.Entry<String, JsonElement> e : root.entrySet()) {
            if (e.getKey().equals("company")) store.company = e.getValue().getAsJsonObject();
            else if (e.getValue().isJsonArray()) store.cols.put(e.getKey(), J.objects(e.getValue()));
        }
        return store;
    }

    static String idOf(String col) {
        return IDS.getOrDefault(col, "_id");
    }

    static String newId() {
        return UUID.randomUUID().toString();
    }

    List<JsonObject> all(String col) {
        return cols.computeIfAbsent(col, k -> new ArrayList<>());
    }

    JsonObject get(String col, String id) {
        if (id == null) return null;
        String key = idOf(col);
        for (JsonObject o : all(col)) if (id.equals(J.s(o, key))) return o;
        return null;
    }

    /** The record, or a 404 reply. */
    JsonObject need(String col, String id) {
        JsonObject o = get(col, id);
        if (o == null) throw J.fail(404, "No " + col + " " + id);
        return o;
    }

    /** Stores o, giving it an id and created_at when it has none. */
    JsonObject add(String col, JsonObject o) {
        String key = idOf(col);
        if (J.empty(J.s(o, key))) o.addProperty(key, newId());
        if (!o.has("created_at")) o.addProperty("created_at", J.now());
        all(col).add(o);
        return o;
    }

    boolean remove(String col, String id) {
        String key = idOf(col);
        return all(col).removeIf(o -> id.equals(J.s(o, key)));
    }

    /** One more than the largest number in field across the collection. */
    int next(String col, String field) {
        int max = 0;
        for (JsonObject o : all(col)) max = Math.max(max, (int) J.d(o, field, 0));
        return max + 1;
    }

    /** Every record of a collection as the app reads it: derived fields set and references expanded (copies). */
    List<JsonObject> rendered(String col) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : all(col)) out.add(expand(view(col, o), 0).getAsJsonObject());
        return out;
    }

    /** A copy with the fields that are worked out rather than stored; users lose their password. */
    JsonObject view(String col, JsonObject o) {
        JsonObject v = o.deepCopy();
        if (col.equals("users")) {
            v.remove("password");
            v.remove("role");
            v.remove("work_hours");
        } else if (col.equals("customers")) {
            String uid = J.s(o, "customer_uid");
            v.addProperty("no_of_jobs", all("jobs").stream().filter(j -> uid.equals(J.s(j, "customer.customer_uid"))
                    && !J.b(j, "is_deleted")).count());
        }
        return v;
    }

    /** A copy of e with each one-key reference object replaced by the current record it names. */
    JsonElement expand(JsonElement e, int depth) {
        if (e == null || e.isJsonNull() || e.isJsonPrimitive()) return e;
        if (depth > 10) return e.deepCopy();
        if (e.isJsonArray()) {
            JsonArray out = new JsonArray();
            for (JsonElement x : e.getAsJsonArray()) out.add(expand(x, depth + 1));
            return out;
        }
        JsonObject o = e.getAsJsonObject();
        if (o.size() == 1) {
            Map.Entry<String, JsonElement> only = o.entrySet().iterator().next();
            String col = REFS.get(only.getKey());
            if (col != null && only.getValue().isJsonPrimitive()) {
                JsonObject target = get(col, only.getValue().getAsString());
                if (target != null) return expand(view(col, target), depth + 1);
            }
        }
        JsonObject out = new JsonObject();
        for (Map.Entry<String, JsonElement> m : o.entrySet()) out.add(m.getKey(), expand(m.getValue(), depth + 1));
        return out;
    }

    /** Keeps an uploaded file, served back at its attachment_path, and records it in "attachments". */
    JsonObject saveFile(Multipart.Part part, String kind, String userUid) {
        String uid = newId();
        String name = J.empty(part.filename()) ? "file" : part.filename();
        files.put(uid, part.data());
        fileTypes.put(uid, part.contentType() == null ? "application/octet-stream" : part.contentType());
        return add("attachments", J.obj("attachment_uid", uid,
                "attachment_path", baseUrl + "files/" + uid + "/" + URLEncoder.encode(name, StandardCharsets.UTF_8).replace("+", "%20"),
                "attachment_size", part.data().length / 1024f, "attachment_name", name, "attachment_type", kind,
                "content_type", fileTypes.get(uid), "uploaded_by", userUid));
    }
}
