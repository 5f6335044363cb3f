// Stand-in for the app's back end: config lookup, sign-in, user, company, team, time sheet, to-do and misc endpoints.
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.List;
import java.util.Set;

final class Routes {

    private static final Set<String> PUNCHES = Set.of("CHECK_IN", "CHECK_OUT", "BREAK", "RESUME_WORK");

    private Routes() {
    }

    static void register(StubServer s) {
        Store st = s.store;

        // ---- company config lookup (ConfigEndpoint URLs, host replaced by this server's) ----
        StubServer.Handler config = r -> {
            String name = J.s(r.json(), "company_name", r.q("company_name"));
            if (!name.equalsIgnoreCase(J.s(st.company, "company_login_name", ""))) throw J.fail(404, "No company named " + name);
            JsonObject reply = J.msg("Company found");
            reply.add("config", st.company.get("service_config"));
            return reply;
        };
        s.on("POST", "config", config);
        s.on("POST", "api/config", config);

        // ---- AuthApi ----
        s.on("POST", "api/user/login", r -> {
            JsonObject b = r.json();
            if (!J.s(b, "company_login_name", "").equalsIgnoreCase(J.s(st.company, "company_login_name", "")))
                throw J.fail(401, "Unknown company");
            JsonObject u = userByEmail(st, J.s(b, "email"));
            if (u == null || J.empty(J.s(u, "password")) || !J.s(u, "password").equals(J.s(b, "password")) || (u.has("is_active") && !J.b(u, "is_active")))
                throw J.fail(401, "Invalid email or password");
            JsonObject reply = J.msg("Logged in successfully");
            reply.addProperty("title", "Welcome");
            reply.addProperty("auth_token", s.newToken(J.s(u, "user_uid")));
            reply.add("user", J.obj("user_uid", J.s(u, "user_uid"), "email", J.s(u, "email"), "role", J.s(u, "role")));
            return reply;
        });
        s.on("POST", "api/user/forgot_password", r -> {
            JsonObject b = r.json();
            if (!J.s(b, "company_login_name", "").equalsIgnoreCase(J.s(st.company, "company_login_name", "")))
                throw J.fail(404, "Unknown company");
            JsonObject u = userByEmail(st, J.s(b, "email"));
            if (u == null) throw J.fail(404, "No user with that email");
            st.add("outbox", J.obj("to", J.s(u, "email"), "subject", "Reset your password", "kind", "PASSWORD_RESET"));
            return J.msg("Password reset instructions were sent to " + J.s(u, "email"));
        });
        s.on("POST", "api/user/update_password", r -> {
            JsonObject b = r.json();
            if (!J.s(r.user, "password", "").equals(J.s(b, "current_password"))) throw J.fail(400, "Current password is incorrect");
            if (J.empty(J.s(b, "new_password"))) throw J.fail(400, "New password is empty");
            r.user.addProperty("password", J.s(b, "new_password"));
            return J.msg("Password updated");
        });
        // Face matching is not rebuilt: any non-empty picture is accepted, and kept like an upload.
        s.on("POST", "api/authentication/face", r -> {
            Multipart.Part image = file(r);
            if (image == null || image.data().length == 0) throw J.fail(400, "No picture");
            JsonObject att = st.saveFile(image, "FACE_AUTH", r.userUid());
            return J.ok(J.obj("attachment_url", J.s(att, "attachment_path"), "auth_status", "SUCCESS", "distance", "0.0"));
        });

        // ---- UserApi ----
        s.on("GET", "api/user", r -> {
            JsonObject reply = J.ok(st.view("users", r.user));
            reply.add("work_hours", J.a(r.user, "work_hours"));
            return reply;
        });
        s.on("POST", "api/users/{user_uid}/resources", r -> {
            JsonObject res = r.unwrap("resource").deepCopy();
            if (J.empty(J.s(res, "resource_url"))) throw J.fail(400, "resource_url is required");
            res.remove("resource_uid");
            res.addProperty("user_uid", r.p("user_uid"));
            if (!res.has("fe_access")) res.addProperty("fe_access", true);
            if (!res.has("manager_access")) res.addProperty("manager_access", true);
            res.addProperty("is_deleted", false);
            return J.ok(st.add("resources", res));
        });
        s.on("GET", "api/users/{user_uid}/resources", r -> J.ok(J.arr(st.rendered("resources").stream()
                .filter(o -> r.p("user_uid").equals(J.s(o, "user_uid")) && !J.b(o, "is_deleted")).toList())));
        s.on("PUT", "api/user/{user_uid}/update", r -> {
            JsonObject u = st.need("users", r.p("user_uid"));
            if (u != r.user) throw J.fail(403, "Only your own profile can be changed");
            JsonObject change = r.unwrap("user").deepCopy();
            for (String k : List.of("user_uid", "password", "role", "email")) change.remove(k);
            J.merge(u, change).addProperty("updated_at", J.now());
            return J.ok(st.view("users", u));
        });
        s.on("POST", "api/user/logout", r -> {
            s.tokens.remove(r.token);
            String device = J.s(r.json(), "device_id");
            if (device != null) st.remove("devices", device);
            return J.msg("Logged out");
        });
        s.on("GET", "api/user/preferences", r -> J.ok(st.company.get("preferences")));

        // ---- CompanyApi, TeamApi ----
        s.on("GET", "api/user/company", r -> J.ok(st.company.get("company")));
        s.on("GET", "api/company/config", r -> J.ok(st.company.get("config")));
        s.on("GET", "api/company/policy", r -> J.ok(st.company.get("policy")));
        s.on("GET", "api/company/modules", r -> J.ok(st.company.get("modules")));
        s.on("GET", "api/team", r -> J.ok(J.arr(st.rendered("teams"))));

        // ---- MiscApi, UploadApi ----
        s.on("POST", "api/meta/sos", r -> {
            JsonObject b = r.json();
            st.add("sos", J.obj("latitude", J.d(b, "latitude", 0), "longitude", J.d(b, "longitude", 0), "raised_by", J.ref("user_uid", r.userUid())));
            return J.msg("SOS alert sent");
        });
        s.on("POST", "api/activities", r -> {
            JsonObject a = r.unwrap("activity").deepCopy();
            a.add("users", J.ref("user_uid", r.userUid()));
            a.remove("user_activity_uid");
            st.add("activities", a);
            return J.ok();
        });
        s.on("POST", "api/device/register", r -> {
            JsonObject d = r.unwrap("device").deepCopy();
            d.addProperty("user_uid", r.userUid());
            if (d.has("device_id")) st.remove("devices", J.s(d, "device_id"));
            st.add("devices", d);
            return J.msg("Device registered");
        });
        s.on("POST", "api/misc/upload", r -> {
            Multipart.Part f = file(r);
            if (f == null) throw J.fail(400, "No file part");
            return J.ok(st.saveFile(f, J.s(r.json(), "attachment_type", "FILE"), r.userUid()));
        });
        s.on("GET", "files/{uid}/{name}", r -> {
            byte[] bytes = st.files.get(r.p("uid"));
            if (bytes == null) throw J.fail(404, "No file");
            return new StubServer.Raw(st.fileTypes.get(r.p("uid")), bytes);
        });
        s.on("POST", "api/location", r -> {
            for (JsonObject t : J.objects(r.json().get("location"))) {
                t = t.deepCopy();
                t.addProperty("user_uid", r.userUid());
                st.add("locations", t);
            }
            return J.msg("Location updated");
        });
        s.on("POST", "api/location/ping", r -> {
            st.add("pings", J.obj("user_uid", r.userUid()));
            return J.ok();
        });
        s.on("GET", "api/misc/quick_filters", r -> J.page(J.query(st.rendered("quick_filters"), r, "module=module_name"), r));
        s.on("GET", "api/broadcast", r -> J.page(J.sort(J.query(st.rendered("broadcasts"), r), r, "created_at", true), r));
        s.on("GET", "api/broadcast/mine", r -> {
            long now = System.currentTimeMillis();
            return J.ok(J.arr(J.sort(st.rendered("broadcasts"), r, "created_at", true).stream().filter(b -> {
                Long from = J.time(J.s(b, "broadcast_from_date")), to = J.time(J.s(b, "broadcast_to_date"));
                if (to != null && J.dateOnly(J.s(b, "broadcast_to_date"))) to += 86_400_000L - 1;
                return (from == null || from <= now) && (to == null || now <= to);
            }).toList()));
        });
        s.on("GET", "api/broadcast/{broadcast_uid}", r -> J.ok(st.need("broadcasts", r.p("broadcast_uid"))));
        s.on("POST", "api/misc/check_app_update", r -> J.ok(st.company.get("app_version")));

        // ---- TimesheetApi ----
        s.on("GET", "api/timesheet/user_shifts", r -> J.ok(J.arr(J.sort(J.query(mine(st.rendered("shifts"), r), r,
                "start_date=>start_date_time", "end_date=<start_date_time"), r, "start_date_time", false))));
        s.on("POST", "api/timesheet/user_shifts", r -> {
            List<JsonObject> asked = J.objects(r.json().get("user_shifts"));
            if (asked.isEmpty()) throw J.fail(400, "No shifts");
            for (JsonObject q : asked) shift(new JsonObject(), q, r); // each is checked before any is stored
            for (JsonObject q : asked) st.add("shifts", shift(new JsonObject(), q, r));
            return J.msg(asked.size() + " shift(s) created");
        });
        s.on("PUT", "api/timesheet/user_shifts/{shift_uid}", r -> {
            JsonObject sh = st.need("shifts", r.p("shift_uid"));
            J.assign(sh, shift(sh.deepCopy(), r.unwrap("user_shift"), r));
            return J.msg("Shift updated");
        });
        s.on("DELETE", "api/timesheet/user_shifts/{shift_uid}", r -> {
            if (!st.remove("shifts", r.p("shift_uid"))) throw J.fail(404, "No shift " + r.p("shift_uid"));
            return J.msg("Shift deleted");
        });
        s.on("GET", "api/timesheets/request/timeoff", r -> {
            r.query.replace("filter.approval_status", "PENDING", "AWAIT_APPROVAL"); // the app asks for PENDING; requests wait as AWAIT_APPROVAL
            return J.ok(J.arr(J.sort(J.query(st.rendered("timeoff"), r,
                "from_date=>request_to", "to_date=<request_from", "user_id=user_uid"), r, "request_from", true)));
        });
        s.on("GET", "api/timesheets/request/timeoff/{request_uid}", r -> J.ok(st.need("timeoff", r.p("request_uid"))));
        s.on("POST", "api/timesheets/request/timeoff", r -> {
            JsonObject t = timeoff(new JsonObject(), r.unwrap("timeoff_request"), r);
            t.addProperty("approval_status", "AWAIT_APPROVAL");
            t.addProperty("requested_at", J.now());
            st.add("timeoff", t);
            return J.msg("Time off requested");
        });
        s.on("PUT", "api/timesheets/request/timeoff/{request_uid}", r -> {
            JsonObject t = st.need("timeoff", r.p("request_uid"));
            if (!"AWAIT_APPROVAL".equals(J.s(t, "approval_status"))) throw J.fail(400, "Only a pending request can be changed");
            J.assign(t, timeoff(t.deepCopy(), r.unwrap("timeoff_request"), r));
            return J.msg("Time off request updated");
        });
        s.on("DELETE", "api/timesheets/request/timeoff/{request_uid}", r -> {
            if (!st.remove("timeoff", r.p("request_uid"))) throw J.fail(404, "No request " + r.p("request_uid"));
            return J.msg("Time off request cancelled");
        });
        s.on("GET", "api/timesheets", r -> {
            List<JsonObject> items = J.query(st.rendered("timesheets"), r, "date=-", "type=type_of_check", "user_uid=user_uid");
            String day = J.day(r.q("date"));
            if (day != null) items.removeIf(o -> !day.equals(J.day(J.s(o, "checked_time"))));
            JsonObject page = J.page(J.sort(items, r, "checked_time", false), r); // oldest first: the totals add up each gap in order
            return J.ok(J.obj("total_pages", page.get("total_pages"), "current_page", page.get("current_page"), "timesheets", page.get("data")));
        });
        s.on("GET", "api/timesheets/{user_uuid}", r -> J.ok(J.arr(J.sort(st.rendered("timesheets").stream()
                .filter(o -> r.p("user_uuid").equals(J.s(o, "user_uid"))).toList(), r, "checked_time", false))));
        s.on("POST", "api/timesheets", r -> {
            JsonObject b = r.json();
            String type = J.s(b, "type_of_check", "");
            if (!PUNCHES.contains(type)) throw J.fail(400, "type_of_check must be one of " + PUNCHES);
            st.add("timesheets", J.obj("user_uid", r.userUid(), "type_of_check", type,
                    "checked_time", J.s(b, "checked_time", J.now()), "latitude", J.s(b, "latitude"), "longitude", J.s(b, "longitude"),
                    "auth_pic", J.s(b, "auth_pic"), "is_auto_check_out", J.b(b, "is_auto_check_out")));
            return J.msg("Recorded " + type);
        });
        s.on("POST", "api/user/feedback", r -> {
            JsonObject f = r.unwrap("feedback").deepCopy();
            f.add("given_by", J.ref("user_uid", r.userUid()));
            st.add("feedback", f);
            return J.msg("Thanks for your feedback");
        });

        // ---- TodoApi ----
        s.on("GET", "api/misc/todo", r -> J.page(J.sort(J.query(st.rendered("todos"), r), r, "due_date", false), r));
        s.on("POST", "api/misc/todo", r -> {
            JsonObject q = r.unwrap("todo");
            if (J.empty(J.s(q, "title"))) throw J.fail(400, "title is required");
            JsonObject t = st.add("todos", J.obj("title", J.s(q, "title"), "content", J.s(q, "content"), "due_date", J.s(q, "due_date"),
                    "priority", J.s(q, "priority"), "tagged_to", q.get("tagged_to"), "assigned_to", J.ref("user_uid", J.s(q, "assigned_to", r.userUid())),
                    "created_by", J.ref("user_uid", r.userUid()), "is_completed", false, "is_deleted", false));
            t.addProperty("_id", J.s(t, "todo_uid"));
            return J.ok(J.obj("todo_uid", J.s(t, "todo_uid")));
        });
        s.on("PUT", "api/misc/todo/{todo_id}", r -> {
            JsonObject t = st.need("todos", r.p("todo_id"));
            JsonObject q = r.unwrap("todo").deepCopy();
            for (String k : List.of("todo_uid", "_id", "created_by", "completed_by", "completed_at", "created_at")) q.remove(k);
            if (q.has("assigned_to")) q.add("assigned_to", J.ref("user_uid", J.s(q, "assigned_to.user_uid", J.s(q, "assigned_to"))));
            boolean wasDone = J.b(t, "is_completed");
            J.merge(t, q).addProperty("updated_at", J.now());
            if (!wasDone && J.b(t, "is_completed")) {
                t.add("completed_by", J.ref("user_uid", r.userUid()));
                t.addProperty("completed_at", J.now());
            } else if (!J.b(t, "is_completed")) {
                t.remove("completed_by");
                t.remove("completed_at");
            }
            return J.ok(J.obj("todo_uid", r.p("todo_id")));
        });
        s.on("DELETE", "api/misc/todo/{todo_id}", r -> {
            if (!st.remove("todos", r.p("todo_id"))) throw J.fail(404, "No to-do " + r.p("todo_id"));
            return J.msg("To-do deleted");
        });
    }

    static JsonObject userByEmail(Store st, String email) {
        if (email == null) return null;
        for (JsonObject u : st.all("users")) if (email.trim().equalsIgnoreCase(J.s(u, "email"))) return u;
        return null;
    }

    /** The uploaded file of a multipart request: the part with a file name, else "attachment", "file" or "image". */
    static Multipart.Part file(StubServer.Req r) {
        for (Multipart.Part p : r.parts().values()) if (p.filename() != null) return p;
        for (String name : List.of("attachment", "file", "image")) if (r.parts().containsKey(name)) return r.parts().get(name);
        return null;
    }

    private static List<JsonObject> mine(List<JsonObject> items, StubServer.Req r) {
        return items.stream().filter(o -> r.userUid().equals(J.s(o, "user_uid"))).collect(java.util.stream.Collectors.toList());
    }

    /** Applies a ShiftRequest to a stored shift; a changed shift waits for approval again. */
    private static JsonObject shift(JsonObject sh, JsonObject q, StubServer.Req r) {
        for (String k : List.of("start_date_time", "end_date_time", "shift_label", "shift_remarks")) if (q.has(k)) sh.add(k, q.get(k));
        Long start = J.time(J.s(sh, "start_date_time")), end = J.time(J.s(sh, "end_date_time"));
        if (start == null || end == null || end <= start) throw J.fail(400, "A shift needs a start before its end");
        sh.addProperty("user_uid", J.s(q, "user_uid", J.s(sh, "user_uid", r.userUid())));
        String team = J.s(q, "team_uid");
        if (team != null) sh.add("team", J.ref("team_uid", team));
        sh.addProperty("is_approved", false);
        sh.remove("approved_at");
        sh.remove("approval_remarks");
        return sh;
    }

    /** Applies a TimeoffRequest to a stored Request. */
    private static JsonObject timeoff(JsonObject t, JsonObject q, StubServer.Req r) {
        for (String k : List.of("request_from", "request_to", "request_reason", "request_remarks", "all_day")) {
            JsonElement v = q.get(k);
            if (v != null && !v.isJsonNull()) t.add(k, v);
        }
        Long from = J.time(J.s(t, "request_from")), to = J.time(J.s(t, "request_to"));
        if (from == null || to == null || to < from) throw J.fail(400, "A request needs a start on or before its end");
        // Stored as instants, as the lists read them: an all-day date runs from its first to its last millisecond.
        t.addProperty("request_from", J.iso(from));
        if (J.s(t, "request_to").trim().length() == 10) to += 86_400_000L - 1;
        t.addProperty("request_to", J.iso(to));
        String user = J.s(q, "user_uid", J.s(t, "user_uid", r.userUid()));
        t.addProperty("user_uid", user);
        t.add("requested_by", J.ref("user_uid", user));
        String team = J.s(q, "team_uid");
        if (team != null) t.add("requested_by_team", J.ref("team_uid", team));
        return t;
    }
}
