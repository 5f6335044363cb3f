// Stand-in for the app's back end: JSON, time and list (filter, sort, page) helpers shared by the handlers.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.OffsetDateTime;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

final class J {

    private J() {
    }

    // ---- building and reading JSON ----

    /** {k1: v1, k2: v2, ...}; values may be String, Number, Boolean, JsonElement or null (left out). */
    static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i + 1 < kv.length; i += 2) {
            Object v = kv[i + 1];
            if (v != null) o.add((String) kv[i], el(v));
        }
        return o;
    }

    static JsonElement el(Object v) {
        if (v == null) return JsonNull.INSTANCE;
        if (v instanceof JsonElement e) return e;
        if (v instanceof Number n) return new JsonPrimitive(n);
        if (v instanceof Boolean b) return new JsonPrimitive(b);
        return new JsonPrimitive(v.toString());
    }

    static JsonArray arr(List<? extends JsonElement> items) {
        JsonArray a = new JsonArray();
        items.forEach(a::add);
        return a;
    }

    /** A reference the store expands on the way out, e.g. {"user_uid": "..."}. */
    static JsonObject ref(String key, String uid) {
        return uid == null || uid.isEmpty() ? null : obj(key, uid);
    }

    /** The element at a dotted path, or null. */
    static JsonElement at(JsonObject o, String path) {
        JsonElement cur = o;
        for (String k : path.split("\\.")) {
            if (cur == null || !cur.isJsonObject()) return null;
            cur = cur.getAsJsonObject().get(k);
        }
        return cur == null || cur.isJsonNull() ? null : cur;
    }

    /** A primitive at a dotted path as text, or null. */
    static String s(JsonObject o, String path) {
        JsonElement e = o == null ? null : at(o, path);
        return e != null && e.isJsonPrimitive() ? e.getAsString() : null;
    }

    static String s(JsonObject o, String path, String def) {
        String v = s(o, path);
        return v == null ? def : v;
    }

    static double d(JsonObject o, String path, double def) {
        try {
            String v = s(o, path);
            return v == null || v.isEmpty() ? def : Double.parseDouble(v);
        } catch (NumberFormatException e) {
            return def;
        }
    }

    static boolean b(JsonObject o, String path) {
        return "true".equalsIgnoreCase(s(o, path));
    }

    static JsonArray a(JsonObject o, String key) {
        JsonElement e = o.get(key);
        if (e == null || !e.isJsonArray()) {
            JsonArray created = new JsonArray();
            o.add(key, created);
            return created;
        }
        return e.getAsJsonArray();
    }

    static List<JsonObject> objects(JsonElement e) {
        List<JsonObject> out = new ArrayList<>();
        if (e != null && e.isJsonArray()) for (JsonElement x : e.getAsJsonArray()) if (x.isJsonObject()) out.add(x.getAsJsonObject());
        return out;
    }

    /** Copies every non-null member of src into dst (a shallow merge). */
    static JsonObject merge(JsonObject dst, JsonObject src) {
        for (Map.Entry<String, JsonElement> e : src.entrySet()) if (!e.getValue().isJsonNull()) dst.add(e.getKey(), e.getValue().deepCopy());
        return dst;
    }

    /** Makes dst hold exactly what src holds (used to commit a change worked out on a copy). */
    static JsonObject assign(JsonObject dst, JsonObject src) {
        for (String k : new ArrayList<>(dst.keySet())) dst.remove(k);
        return merge(dst, src);
    }

    static boolean empty(String s) {
        return s == null || s.trim().isEmpty();
    }

    // ---- reply envelopes ----

    static JsonObject ok(JsonElement data) {
        return obj("type", "success", "message", "OK", "data", data);
    }

    static JsonObject ok() {
        return obj("type", "success", "message", "OK");
    }

    static JsonObject msg(String message) {
        return obj("type", "success", "message", message);
    }

    static JsonObject error(String message) {
        return obj("type", "error", "message", message, "title", "Error");
    }

    static StubServer.HttpError fail(int status, String message) {
        return new StubServer.HttpError(status, message);
    }

    // ---- time ----

    static final DateTimeFormatter ISO = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'").withZone(ZoneOffset.UTC);

    static String now() {
        return ISO.format(Instant.now());
    }

    static String iso(long millis) {
        return ISO.format(Instant.ofEpochMilli(millis));
    }

    /** Epoch millis of a date or time as the app writes them (ISO instant, yyyy-MM-dd, "yyyy-MM-dd HH:mm[:ss]", millis); null if none. */
    static Long time(String v) {
        if (empty(v)) return null;
        v = v.trim();
        try {
            if (v.matches("\\d{9,}")) {
                long n = Long.parseLong(v);
                return n < 100_000_000_000L ? n * 1000 : n;
            }
            if (v.matches("\\d{4}-\\d{2}-\\d{2}")) return LocalDate.parse(v).atStartOfDay().toInstant(ZoneOffset.UTC).toEpochMilli();
            String t = v.replace(' ', 'T');
            if (t.matches("\\d{4}-\\d{2}-\\d{2}T\\d{2}:\\d{2}")) t += ":00";
            if (t.endsWith("Z")) return Instant.parse(t).toEpochMilli();
            if (t.matches(".*[+-]\\d{2}:?\\d{2}$") && t.length() > 19) return OffsetDateTime.parse(t).toInstant().toEpochMilli();
            return LocalDateTime.parse(t).toInstant(ZoneOffset.UTC).toEpochMilli();
        } catch (RuntimeException e) {
            return null;
        }
    }

    static boolean dateOnly(String v) {
        return v != null && v.trim().matches("\\d{4}-\\d{2}-\\d{2}");
    }

    /** The UTC day (yyyy-MM-dd) of a date or time, or null. */
    static String day(String v) {
        Long t = time(v);
        return t == null ? null : ISO.format(Instant.ofEpochMilli(t)).substring(0, 10);
    }

    // ---- lists: filter, sort, page ----

    private static final List<String> PAGING = List.of("page", "count", "limit", "sort", "sort_by");

    /**
     * Filters items by the request's query. Each query key (its "filter." prefix dropped) with a non-empty
     * value filters by the item field of the same name unless an alias says otherwise:
     * "key=path" (dotted path), "key=&gt;path" (field at or after / at least the value), "key=&lt;path" (at or
     * before / at most), "key=-" (not a filter here). "keyword" searches all text; an unaliased *from_date or
     * *to_date compares created_at. An unaliased key that no item has as a field is not filtered on. A value may list several
     * comma-separated choices; an item matches when any text under the field equals one of them.
     */
    static List<JsonObject> query(List<JsonObject> items, StubServer.Req r, String... aliases) {
        Map<String, String> alias = new HashMap<>();
        for (String a : aliases) {
            int eq = a.indexOf('=');
            alias.put(a.substring(0, eq), a.substring(eq + 1));
        }
        List<JsonObject> out = new ArrayList<>(items);
        for (Map.Entry<String, String> q : r.query.entrySet()) {
            String key = q.getKey().startsWith("filter.") ? q.getKey().substring(7) : q.getKey();
            String value = q.getValue();
            if (PAGING.contains(q.getKey()) || empty(value)) continue;
            String spec = alias.get(key);
            if (spec == null) {
                if (key.equals("keyword")) spec = "*";
                else if (key.endsWith("from_date")) spec = ">created_at";
                else if (key.endsWith("to_date")) spec = "<created_at";
                else spec = key;
            }
            if (spec.equals("-")) continue;
            if (spec.equals("*")) {
                String needle = value.toLowerCase(Locale.ROOT);
                out.removeIf(o -> leaves(o).stream().noneMatch(l -> l.toLowerCase(Locale.ROOT).contains(needle)));
                continue;
            }
            char op = spec.charAt(0);
            String path = op == '>' || op == '<' ? spec.substring(1) : spec;
            if (!alias.containsKey(key) && items.stream().noneMatch(o -> at(o, path) != null)) continue;
            if (op == '>' || op == '<') {
                out.removeIf(o -> !inRange(s(o, path), value, op == '>'));
            } else {
                List<String> wanted = new ArrayList<>();
                for (String w : value.split(",")) if (!w.trim().isEmpty()) wanted.add(w.trim());
                out.removeIf(o -> leaves(at(o, path)).stream().noneMatch(l -> wanted.stream().anyMatch(l::equalsIgnoreCase)));
            }
        }
        return out;
    }

    private static boolean inRange(String field, String bound, boolean atLeast) {
        if (field == null) return false;
        Long f = time(field), b = time(bound);
        if (f != null && b != null) {
            if (!atLeast && dateOnly(bound)) b += 86_400_000L - 1;
            return atLeast ? f >= b : f <= b;
        }
        try {
            double fd = Double.parseDouble(field), bd = Double.parseDouble(bound);
            return atLeast ? fd >= bd : fd <= bd;
        } catch (NumberFormatException e) {
            int c = field.compareToIgnoreCase(bound);
            return atLeast ? c >= 0 : c <= 0;
        }
    }

    /** Every primitive under e, as text. */
    static List<String> leaves(JsonElement e) {
        List<String> out = new ArrayList<>();
        collect(e, out, 0);
        return out;
    }

    private static void collect(JsonElement e, List<String> out, int depth) {
        if (e == null || e.isJsonNull() || depth > 6) return;
        if (e.isJsonPrimitive()) out.add(e.getAsString());
        else if (e.isJsonArray()) for (JsonElement x : e.getAsJsonArray()) collect(x, out, depth + 1);
        else for (Map.Entry<String, JsonElement> m : e.getAsJsonObject().entrySet()) collect(m.getValue(), out, depth + 1);
    }

    /** Sorts by the query's sort_by field (dotted paths allowed) when items have it; sort=DESC reverses. */
    static List<JsonObject> sort(List<JsonObject> items, StubServer.Req r, String defaultField, boolean defaultDesc) {
        String by = empty(r.q("sort_by")) ? defaultField : r.q("sort_by");
        if (by == null || items.stream().noneMatch(o -> at(o, by) != null)) return items;
        boolean desc = empty(r.q("sort")) ? defaultDesc : r.q("sort").toUpperCase(Locale.ROOT).startsWith("DESC");
        Comparator<JsonObject> cmp = (x, y) -> compare(s(x, by), s(y, by));
        List<JsonObject> out = new ArrayList<>(items);
        out.sort(desc ? cmp.reversed() : cmp);
        return out;
    }

    static int compare(String x, String y) {
        if (x == null || y == null) return x == null ? (y == null ? 0 : -1) : 1;
        try {
            return Double.compare(Double.parseDouble(x), Double.parseDouble(y));
        } catch (NumberFormatException e) {
            return x.compareToIgnoreCase(y);
        }
    }

    /** One page of items in the reply envelope, with total_records, current_page and total_pages (page from 1; count or limit; 0 = all). */
    static JsonObject page(List<JsonObject> items, StubServer.Req r) {
        int size = r.qi("count", r.qi("limit", 0));
        int page = Math.max(1, r.qi("page", 1));
        int total = items.size();
        int pages = size <= 0 ? 1 : Math.max(1, (total + size - 1) / size);
        List<JsonObject> slice = size <= 0 ? items : items.subList(Math.min(total, (page - 1) * size), Math.min(total, page * size));
        JsonObject reply = ok(arr(slice));
        reply.addProperty("total_records", total);
        reply.addProperty("current_page", page);
        reply.addProperty("total_pages", pages);
        return reply;
    }

    /** Great-circle distance in metres. */
    static double metres(double lat1, double lng1, double lat2, double lng2) {
        double p1 = Math.toRadians(lat1), p2 = Math.toRadians(lat2);
        double dp = p2 - p1, dl = Math.toRadians(lng2 - lng1);
        double h = Math.sin(dp / 2) * Math.sin(dp / 2) + Math.cos(p1) * Math.cos(p2) * Math.sin(dl / 2) * Math.sin(dl / 2);
        return 2 * 6_371_000 * Math.asin(Math.min(1, Math.sqrt(h)));
    }

    /** [lat, lng] from a geo_cordinates array (numbers or numeric strings) at path, or null. */
    static double[] geo(JsonObject o, String path) {
        JsonElement e = at(o, path);
        if (e == null || !e.isJsonArray() || e.getAsJsonArray().size() < 2) return null;
        try {
            return new double[]{e.getAsJsonArray().get(0).getAsDouble(), e.getAsJsonArray().get(1).getAsDouble()};
        } catch (RuntimeException ex) {
            return null;
        }
    }
}
