// Stand-in for the app's back end: job, note, route, schedule, nearby and job statistics endpoints.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

final class JobRoutes {

    /** Status types after which a job needs no more work. */
    static final Set<String> DONE = Set.of("COMPLETED", "CLOSED", "CANNOT_COMPLETE", "FAILED", "CANCELLED");
    private static final Set<String> UNDER_WAY = Set.of("STARTED", "ON_MY_WAY", "ON_HOLD");

    private JobRoutes() {
    }

    static void register(StubServer s) {
        Store st = s.store;

        // ---- jobs: list, read, create, change ----
        s.on("GET", "api/jobs", r -> {
            List<JsonObject> jobs = live(st.rendered("jobs"));
            jobs = J.query(jobs, r, "category=job_category.category_uid", "job_status=current_job_status", "priority=job_priority",
                    "from_date=>scheduled_start_time", "to_date=<scheduled_start_time", "due_date_from=>due_date", "due_date_to=<due_date",
                    "assigned_to=assigned_to", "assigned_to_team=assigned_to", "customer=customer.customer_uid",
                    "created_by=created_by.user_uid", "custom_field=custom_fields", "customer_feedback=customer_feedback.rating",
                    "created_at=-", "assigned=-", "scheduled=-", "status=-");
            String assigned = r.q("filter.assigned"), scheduled = r.q("filter.scheduled");
            if (!J.empty(assigned)) {
                boolean want = assigned.equalsIgnoreCase("true") || assigned.equalsIgnoreCase("ASSIGNED");
                jobs.removeIf(j -> (J.a(j, "assigned_to").size() == 0) == want);
            }
            if (!J.empty(scheduled)) {
                boolean want = scheduled.equalsIgnoreCase("true") || scheduled.equalsIgnoreCase("SCHEDULED");
                jobs.removeIf(j -> J.empty(J.s(j, "scheduled_start_time")) == want);
            }
            return J.page(J.sort(jobs, r, "scheduled_start_time", false), r);
        });
        s.on("GET", "api/jobs/{job_uuid}", r -> J.ok(liveJob(st, r.p("job_uuid"))));
        s.on("POST", "api/jobs", r -> {
            JsonObject q = r.unwrap("job");
            if (J.empty(J.s(q, "job_title"))) throw J.fail(400, "job_title is required");
            JsonObject cat = st.get("job_categories", J.s(q, "job_category"));
            if (cat == null) throw J.fail(400, "Unknown job category " + J.s(q, "job_category"));
            String custUid = J.s(q, "customer_uid", J.s(q, "customer.customer_uid"));
            JsonObject cust = st.get("customers", custUid);
            if (custUid != null && cust == null) throw J.fail(400, "Unknown customer " + custUid);
            JsonObject job = J.obj("work_order_number", st.next("jobs", "work_order_number"),
                    "prefix", J.s(q, "prefix", J.s(st.company, "config.jobs.prefix")), "job_priority", J.s(q, "job_priority", "LOW"),
                    "job_category", J.obj("category_uid", J.s(cat, "category_uid"), "category_name", J.s(cat, "category_name"),
                            "category_description", J.s(cat, "category_description"), "estimated_duration", cat.get("estimated_duration")),
                    "customer", J.ref("customer_uid", custUid), "parent_job", J.ref("job_uid", J.s(q, "parent_job")),
                    "created_by", J.ref("user_uid", r.userUid()), "is_deleted", false, "is_recurrence", !J.empty(J.s(q, "job_recurrence")),
                    "products", new JsonArray(), "custom_fields", fields(q.get("custom_fields")));
            for (String k : List.of("job_title", "job_description", "job_tags", "scheduled_start_time", "scheduled_end_time", "due_date", "job_type"))
                if (q.has(k) && !q.get(k).isJsonNull()) job.add(k, q.get(k));
            JsonElement addr = J.at(q, "customer.customer_address"), bill = J.at(q, "customer.customer_billing_address");
            job.add("customer_address", addr != null ? address(addr) : cust == null ? null : cust.get("customer_address"));
            job.add("customer_billing_address", bill != null ? address(bill) : cust == null ? null : cust.get("customer_billing_address"));
            String acceptance = J.b(st.company, "config.jobs.on_demand_assignment.is_enabled") ? "AWAIT_RESPONSE" : "ACCEPTED";
            JsonArray team = new JsonArray();
            for (JsonObject a : J.objects(q.get("assigned_to")))
                team.add(J.obj("user", J.ref("user_uid", J.s(a, "user_uid")), "team", J.ref("team_uid", J.s(a, "team_uid")), "acceptance_status", acceptance));
            job.add("assigned_to", team);
            List<JsonObject> statuses = J.objects(cat.get("job_statuses"));
            if (!statuses.isEmpty()) setStatus(job, statuses.get(0), new JsonObject(), r.userUid());
            st.add("jobs", job);
            activity(st, J.s(job, "job_uid"), r.userUid(), "JOB_CREATED", "created the job");
            // The app reads the new job's uid beside the status (JobReference extends ApiResponse).
            JsonObject reply = J.ok(J.obj("job_uid", J.s(job, "job_uid")));
            reply.addProperty("job_uid", J.s(job, "job_uid"));
            return reply;
        });
        // The PUT api/jobs calls all send {"job": {"job_uid": ..., the fields to change}}.
        s.on("PUT", "api/jobs", r -> {
            JsonObject q = r.unwrap("job").deepCopy();
            JsonObject job = liveJob(st, J.s(q, "job_uid"));
            for (String k : List.of("job_uid", "work_order_number", "job_status", "current_job_status", "assigned_to", "created_by", "created_at"))
                q.remove(k);
            for (String k : List.of("customer_address", "customer_billing_address")) if (q.has(k)) q.add(k, address(q.get(k)));
            if (q.has("products")) q.add("products", lineItems(st, q.get("products")));
            if (q.has("custom_fields")) q.add("custom_fields", mergeFields(J.a(job, "custom_fields"), fields(q.get("custom_fields"))));
            for (Map.Entry<String, JsonElement> e : q.entrySet()) if (e.getValue().isJsonNull()) job.remove(e.getKey());
            J.merge(job, q).addProperty("updated_at", J.now());
            activity(st, J.s(job, "job_uid"), r.userUid(), "JOB_UPDATED", "updated " + String.join(", ", q.keySet()));
            return J.ok();
        });
        s.on("PUT", "api/jobs/schedule", r -> {
            JsonObject b = r.json();
            JsonObject job = liveJob(st, J.s(b, "job_uid"));
            Long from = J.time(J.s(b, "from_date")), to = J.time(J.s(b, "to_date"));
            if (from == null || to == null || to < from) throw J.fail(400, "A schedule needs a start before its end");
            job.addProperty("scheduled_start_time", J.s(b, "from_date"));
            job.addProperty("scheduled_end_time", J.s(b, "to_date"));
            activity(st, J.s(job, "job_uid"), r.userUid(), "JOB_RESCHEDULED", "rescheduled the job: " + J.s(b, "reason", ""));
            return J.msg("Job rescheduled");
        });
        s.on("PUT", "api/jobs/{job_uuid}/status", r -> {
            JsonObject job = liveJob(st, r.p("job_uuid"));
            JsonObject b = r.json();
            JsonObject status = findStatus(st, job, J.s(b, "status_uid"));
            if (status == null) throw J.fail(400, "Unknown status " + J.s(b, "status_uid"));
            setStatus(job, status, b, r.userUid());
            activity(st, J.s(job, "job_uid"), r.userUid(), "STATUS_CHANGED", "changed the status to " + J.s(status, "status_name"));
            return J.obj("type", "success", "title", "Status updated", "message", "Job status changed to " + J.s(status, "status_name"));
        });
        s.on("POST", "api/jobs/{job_uid}/accept", r -> {
            JsonObject job = liveJob(st, r.p("job_uid"));
            boolean accept = "ACCEPT".equalsIgnoreCase(J.s(r.json(), "type"));
            JsonArray team = J.a(job, "assigned_to");
            JsonObject mine = null;
            for (JsonObject a : J.objects(team)) if (r.userUid().equals(J.s(a, "user.user_uid"))) mine = a;
            if (mine == null) throw J.fail(403, "The job is not assigned to you");
            mine.addProperty("acceptance_status", accept ? "ACCEPTED" : "REJECTED");
            if (!accept && J.b(st.company, "config.jobs.on_demand_assignment.unassign_on_reject")) team.remove(mine);
            activity(st, r.p("job_uid"), r.userUid(), accept ? "JOB_ACCEPTED" : "JOB_REJECTED", accept ? "accepted the job" : "rejected the job");
            return J.msg(accept ? "Job accepted" : "Job rejected");
        });
        // With an email the job card is mailed (kept in the outbox); without one it is answered as a PDF.
        s.on("POST", "api/jobs/{job_uid}/card", r -> {
            JsonObject job = st.expand(liveJob(st, r.p("job_uid")), 0).getAsJsonObject();
            JsonObject b = r.json();
            JsonObject template = st.get("job_templates", J.s(b, "template_uid"));
            if (template == null) throw J.fail(400, "Unknown template " + J.s(b, "template_uid"));
            if (!J.empty(J.s(b, "email"))) {
                st.add("outbox", J.obj("to", J.s(b, "email"), "subject", J.s(b, "email_subject", "Job card: " + J.s(job, "job_title")),
                        "body", J.s(b, "email_body"), "attachment", "job card " + J.s(template, "template_name"), "job", J.ref("job_uid", r.p("job_uid"))));
                activity(st, r.p("job_uid"), r.userUid(), "JOB_CARD_SENT", "sent the job card to " + J.s(b, "email"));
                return J.msg("Job card sent to " + J.s(b, "email"));
            }
            List<String> lines = new ArrayList<>(List.of("Job card - " + J.s(template, "template_name"),
                    "Job " + J.s(job, "prefix", "") + J.s(job, "work_order_number") + ": " + J.s(job, "job_title"),
                    "Customer: " + J.s(job, "customer.customer_first_name", "") + " " + J.s(job, "customer.customer_last_name", ""),
                    "Scheduled: " + J.s(job, "scheduled_start_time", "-") + " to " + J.s(job, "scheduled_end_time", "-"),
                    "Status: " + J.s(job, "current_job_status.status_name", "-")));
            for (JsonObject p : J.objects(job.get("products"))) lines.add("Item: " + J.s(p, "product_name") + " x " + J.s(p, "quantity"));
            return new StubServer.Raw("application/pdf", pdf(lines));
        });
        s.on("GET", "api/jobs/category", r -> J.ok(J.arr(st.rendered("job_categories"))));
        s.on("GET", "api/jobs/template", r -> J.ok(J.arr(st.rendered("job_templates"))));
        s.on("GET", "api/jobs/status/{category_uuid}", r -> {
            JsonObject cat = st.need("job_categories", r.p("category_uuid"));
            return J.ok(J.obj("_id", J.s(cat, "category_uid"), "created_at", J.s(cat, "created_at"), "updated_at", J.s(cat, "updated_at", J.s(cat, "created_at")),
                    "is_deleted", false, "job_statuses", cat.get("job_statuses")));
        });
        s.on("GET", "api/settings/custom_fields", r -> J.ok(J.arr(J.query(st.rendered("custom_fields"), r, "original_template=-"))));
        s.on("GET", "api/activities/job", r -> J.page(J.sort(J.query(st.rendered("activities"), r, "job_uid=activity_action_uid"),
                r, "created_at", true), r));
        s.on("GET", "api/messaging/message", r -> {
            JsonObject page = J.page(J.sort(J.query(st.rendered("messages"), r, "job_uid=job_uid"), r, "created_at", true), r);
            return J.obj("type", "success", "current_page", page.get("current_page"), "total_pages", page.get("total_pages"), "data", page.get("data"));
        });
        s.on("GET", "api/recurring_jobs", r -> J.page(J.sort(J.query(st.rendered("recurring_jobs"), r, "customer=customer.customer_uid"),
                r, null, false), r));
        s.on("GET", "api/company/holidays", r -> J.page(J.sort(J.query(st.rendered("holidays"), r, "from_date=>date", "to_date=<date"),
                r, "date", false), r));
        s.on("GET", "api/jobs/schedule/count", r -> {
            Map<String, Integer> days = new TreeMap<>();
            for (JsonObject j : J.query(live(st.rendered("jobs")), r, "from_date=>scheduled_start_time", "to_date=<scheduled_start_time")) {
                String day = J.day(J.s(j, "scheduled_start_time"));
                if (day != null) days.merge(day, 1, Integer::sum);
            }
            List<JsonObject> out = new ArrayList<>();
            days.forEach((d, n) -> out.add(J.obj("date", d, "jobs", n)));
            return J.ok(J.arr(out));
        });
        s.on("GET", "api/analytics/job_stats", r -> {
            Long from = J.time(r.q("date")), to = J.time(r.q("to_date"));
            if (to != null && J.dateOnly(r.q("to_date"))) to += 86_400_000L - 1;
            int total = 0, completed = 0, closed = 0, incomplete = 0, progress = 0, waiting = 0, delayed = 0;
            long now = System.currentTimeMillis();
            for (JsonObject j : live(st.all("jobs"))) {
                boolean mine = J.objects(j.get("assigned_to")).stream().anyMatch(a -> r.userUid().equals(J.s(a, "user.user_uid")));
                Long start = J.time(J.s(j, "scheduled_start_time")), end = J.time(J.s(j, "scheduled_end_time"));
                if (!mine || (from != null && (start == null || start < from)) || (to != null && (start == null || start > to))) continue;
                String type = J.s(j, "current_job_status.status_type", "NEW");
                total++;
                if (type.equals("COMPLETED")) completed++;
                else if (type.equals("CLOSED")) closed++;
                else if (DONE.contains(type)) incomplete++;
                else if (UNDER_WAY.contains(type)) progress++;
                else waiting++;
                if (!DONE.contains(type) && end != null && end < now) delayed++;
            }
            return J.ok(J.obj("jobs", J.obj("total_jobs", total, "completed_jobs", completed, "closed_jobs", closed, "incomplete_jobs", incomplete,
                    "on_progress", progress, "yet_to_start", waiting, "delayed", delayed)));
        });

        // ---- notes on jobs and on customers ----
        notes(s, "api/jobs/{id}/note", "jobs");
        notes(s, "api/customers/{id}/note", "customers");

        // ---- routes ----
        s.on("GET", "api/routes", r -> {
            List<JsonObject> mine = st.all("routes").stream().filter(o -> r.userUid().equals(J.s(o, "user_uid"))).toList();
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject route : J.query(mine, r, "from_date=>route_date", "to_date=<route_date")) {
                JsonObject d = routeDetail(st, route);
                JsonArray small = new JsonArray();
                for (JsonObject j : J.objects(route.get("jobs"))) small.add(J.obj("job_uid", J.s(j, "job_uid"), "sequence", (int) J.d(j, "sequence", 0)));
                out.add(J.obj("route_uid", J.s(route, "route_uid"), "route_name", J.s(route, "route_name"), "color", J.s(route, "color"),
                        "transport_mode", J.s(route, "transport_mode"), "jobs", small, "total_jobs", d.get("total_jobs"),
                        "total_distance", d.get("total_distance"), "total_time", d.get("total_time")));
            }
            return J.page(out, r);
        });
        s.on("GET", "api/routes/{route_uid}", r -> J.ok(routeDetail(st, st.need("routes", r.p("route_uid")))));
        s.on("GET", "api/routes/{route_uid}/config", r -> {
            List<JsonObject> stops = stops(st.need("routes", r.p("route_uid")));
            int at = -1;
            for (int i = 0; i < stops.size(); i++) if (r.q("job_uid").equals(J.s(stops.get(i), "job_uid"))) at = i;
            if (at < 0) throw J.fail(404, "Job " + r.q("job_uid") + " is not on this route");
            boolean free = !J.b(st.company, "config.jobs.enforce_sequential_execution");
            boolean earlierDone = true;
            for (int i = 0; i < at; i++) {
                JsonObject j = st.get("jobs", J.s(stops.get(i), "job_uid"));
                if (j != null && !DONE.contains(J.s(j, "current_job_status.status_type", ""))) earlierDone = false;
            }
            return J.ok(J.obj("is_last_job", at == stops.size() - 1, "can_update_status", free || earlierDone));
        });
        // Orders the stops nearest-first from the given start and renumbers them.
        s.on("POST", "api/routes/{route_uid}/optimize", r -> {
            JsonObject route = st.need("routes", r.p("route_uid"));
            JsonObject start = r.unwrap("start_location");
            if (J.geo(start, "geo_cords") == null) throw J.fail(400, "start_location.geo_cords is required");
            route.add("start_location", start.deepCopy());
            List<JsonObject> left = new ArrayList<>(stops(route));
            double[] here = J.geo(start, "geo_cords");
            JsonArray ordered = new JsonArray();
            while (!left.isEmpty()) {
                final double[] from = here;
                JsonObject next = left.stream().min(Comparator.comparingDouble(j -> dist(from, jobGeo(st, J.s(j, "job_uid"))))).get();
                left.remove(next);
                next.addProperty("sequence", ordered.size() + 1);
                ordered.add(next);
                double[] g = jobGeo(st, J.s(next, "job_uid"));
                if (g != null) here = g;
            }
            route.add("jobs", ordered);
            route.addProperty("is_optimized", true);
            return J.msg("Route optimized");
        });

        // ---- nearby jobs, customers and places ----
        s.on("GET", "api/location/nearby", r -> {
            String[] ll = r.q("location").split(",");
            double[] here;
            try {
                here = new double[]{Double.parseDouble(ll[0].trim()), Double.parseDouble(ll[1].trim())};
            } catch (RuntimeException e) {
                throw J.fail(400, "location must be \"lat,lng\"");
            }
            double radius = r.qi("radius", 5000);
            String module = r.q("module_name");
            String[] skip = {"location=-", "radius=-", "module_name=-", "type=-", "created_at=-"};
            List<JsonObject> items;
            String geoPath;
            if (module.equals("JOB")) {
                items = J.query(live(st.rendered("jobs")), r, concat(skip, "category=job_category.category_uid", "job_status=current_job_status",
                        "priority=job_priority", "from_date=>scheduled_start_time", "to_date=<scheduled_start_time"));
                geoPath = "customer_address.geo_cordinates";
            } else if (module.equals("CUSTOMER")) {
                items = J.query(st.rendered("customers"), r, concat(skip, "category=customer_category.category_uid",
                        "from_no_of_jobs=>no_of_jobs", "to_no_of_jobs=<no_of_jobs"));
                geoPath = "customer_address.geo_cordinates";
            } else {
                items = J.query(st.rendered("places"), r, "location=-", "radius=-", "type=types");
                geoPath = null;
            }
            List<JsonObject> near = new ArrayList<>();
            for (JsonObject o : items) {
                double[] g = geoPath != null ? J.geo(o, geoPath)
                        : new double[]{J.d(o, "geometry.location.lat", Double.NaN), J.d(o, "geometry.location.lng", Double.NaN)};
                double d = dist(here, g);
                if (d > radius) continue;
                if (geoPath != null) o.addProperty("distance", Math.round(d * 10) / 10.0);
                near.add(o);
            }
            near.sort(Comparator.comparingDouble(o -> dist(here, geoPath != null ? J.geo(o, geoPath)
                    : new double[]{J.d(o, "geometry.location.lat", 0), J.d(o, "geometry.location.lng", 0)})));
            if (geoPath != null) return J.ok(J.arr(near));
            return J.ok(J.obj("results", J.arr(near), "status", near.isEmpty() ? "ZERO_RESULTS" : "OK"));
        });
    }

    // ---- helpers ----

    private static String[] concat(String[] a, String... b) {
        String[] out = new String[a.length + b.length];
        System.arraycopy(a, 0, out, 0, a.length);
        System.arraycopy(b, 0, out, a.length, b.length);
        return out;
    }

    static List<JsonObject> live(List<JsonObject> jobs) {
        List<JsonObject> out = new ArrayList<>(jobs);
        out.removeIf(j -> J.b(j, "is_deleted"));
        return out;
    }

    static JsonObject liveJob(Store st, String uid) {
        JsonObject job = st.need("jobs", uid);
        if (J.b(job, "is_deleted")) throw J.fail(404, "No jobs " + uid);
        return job;
    }

    /** The status of the job's category with that uid (any category's as a fallback). */
    private static JsonObject findStatus(Store st, JsonObject job, String statusUid) {
        JsonObject own = st.get("job_categories", J.s(job, "job_category.category_uid"));
        List<JsonObject> cats = new ArrayList<>();
        if (own != null) cats.add(own);
        cats.addAll(st.all("job_categories"));
        for (JsonObject c : cats) for (JsonObject s : J.objects(c.get("job_statuses"))) if (s.has("status_uid") && J.s(s, "status_uid").equals(statusUid)) return s;
        return null;
    }

    /** Makes status the job's current one and appends it, with what the update carried, to the job's history. */
    private static void setStatus(JsonObject job, JsonObject status, JsonObject b, String userUid) {
        JsonObject info = J.obj("status_uid", J.s(status, "status_uid"), "status_name", J.s(status, "status_name"),
                "status_type", J.s(status, "status_type"), "status_color", J.s(status, "status_color"));
        job.add("current_job_status", info);
        JsonObject entry = info.deepCopy();
        for (String k : List.of("remarks", "remarks_free_text", "customer_signature", "customer_signature_name", "facial_auth_picture",
                "facial_auth_status", "geo_cordinates", "eta")) if (b.has(k) && !b.get(k).isJsonNull()) entry.add(k, b.get(k));
        JsonArray checklist = new JsonArray();
        for (JsonObject c : J.objects(b.get("checklist")))
            checklist.add(J.obj("question", J.s(c, "question"), "answer", J.s(c, "answer"), "type", J.s(c, "type")));
        entry.add("checklist", checklist);
        entry.addProperty("created_at", J.now());
        entry.add("done_by", J.ref("user_uid", userUid));
        J.a(job, "job_status").add(entry);
        if (b.has("feedback") && b.get("feedback").isJsonObject()) job.add("customer_feedback", b.get("feedback"));
    }

    static void activity(Store st, String jobUid, String userUid, String type, String message) {
        st.add("activities", J.obj("activity_action_uid", jobUid, "activity_module", "JOB", "activity_type", type,
                "activity_message", message, "users", J.ref("user_uid", userUid)));
    }

    /** An address as the app reads it: geo_cordinates as numbers. */
    static JsonElement address(JsonElement e) {
        if (e == null || !e.isJsonObject()) return e;
        JsonObject a = e.getAsJsonObject().deepCopy();
        if (a.has("geo_cordinates") && a.get("geo_cordinates").isJsonArray()) {
            JsonArray nums = new JsonArray();
            for (JsonElement x : a.getAsJsonArray("geo_cordinates")) {
                try {
                    nums.add(x.getAsDouble());
                } catch (RuntimeException ignored) {
                    // a blank or non-numeric coordinate is left out
                }
            }
            a.add("geo_cordinates", nums);
        }
        return a;
    }

    /** Custom field values as sent (CustomFieldRequest, "id") to the shape read back (FieldOption, "_id"). */
    static JsonArray fields(JsonElement e) {
        JsonArray out = new JsonArray();
        for (JsonObject f : J.objects(e)) {
            JsonObject c = f.deepCopy();
            if (c.has("id")) c.add("_id", c.remove("id"));
            out.add(c);
        }
        return out;
    }

    /** Existing values with those of the same _id (or, for a change without one, the same label) replaced, new ones appended. */
    static JsonArray mergeFields(JsonArray old, JsonArray changed) {
        JsonArray out = old.deepCopy();
        for (JsonObject c : J.objects(changed)) {
            String field = J.s(c, "_id") != null ? "_id" : "label", key = J.s(c, field);
            JsonObject hit = null;
            for (JsonObject o : J.objects(out)) if (key != null && key.equals(J.s(o, field))) hit = o;
            if (hit != null) J.merge(hit, c);
            else out.add(c);
        }
        return out;
    }

    /** Job products as sent (JobProductRequest) to line items read back (LineItem), filled from the product store. */
    private static JsonArray lineItems(Store st, JsonElement e) {
        JsonArray out = new JsonArray();
        for (JsonObject p : J.objects(e)) {
            JsonObject prod = st.get("products", J.s(p, "product_uid"));
            JsonObject item = p.deepCopy();
            if (prod != null) {
                for (String k : List.of("product_id", "product_name", "product_image", "product_description", "product_type", "currency"))
                    if (!item.has(k) && prod.has(k)) item.add(k, prod.get(k));
                if (!item.has("price") && prod.has("price")) item.add("price", prod.get("price"));
                item.add("product", J.obj("product_uid", J.s(prod, "product_uid"), "quantity", prod.get("quantity"),
                        "is_available", J.b(prod, "is_available"), "price", prod.get("price"), "product_image", J.s(prod, "product_image"),
                        "product_description", J.s(prod, "product_description"), "brand", J.s(prod, "brand"), "specification", J.s(prod, "specification")));
            }
            out.add(item);
        }
        return out;
    }

    // ---- notes ----

    private static void notes(StubServer s, String base, String col) {
        Store st = s.store;
        s.on("GET", base, r -> {
            String parent = col + ":" + st.need(col, r.p("id")).get(Store.idOf(col)).getAsString();
            return J.ok(J.arr(J.sort(st.rendered("notes").stream().filter(n -> parent.equals(J.s(n, "parent"))).toList(), r, "created_at", true)));
        });
        // Takes NoteWrapper ({"note": {...}}) or a prebuilt body with the same fields, JSON or form.
        s.on("POST", base, r -> {
            st.need(col, r.p("id"));
            JsonObject q = r.unwrap("note");
            JsonArray atts = new JsonArray();
            for (JsonObject a : J.objects(q.get("attachments"))) atts.add(a.deepCopy());
            if (J.empty(J.s(q, "note")) && atts.size() == 0) throw J.fail(400, "A note needs text or an attachment");
            JsonObject note = J.obj("note", J.s(q, "note", ""), "note_type", J.s(q, "note_type", "TEXT"),
                    "is_private", J.b(q, "is_private"), "attachments", atts,
                    "attachment", atts.size() == 0 ? null : J.s(atts.get(0).getAsJsonObject(), "attachment"),
                    "geo_cordinates", q.get("geo_cordinates"), "created_by", J.ref("user_uid", r.userUid()),
                    "notify_users", "true".equals(r.q("notify_users")), "parent", col + ":" + r.p("id"));
            st.add("notes", note);
            if (col.equals("jobs")) activity(st, r.p("id"), r.userUid(), "NOTE_ADDED", "added a note");
            return J.ok(note);
        });
        s.on("PUT", base + "/{note_uid}", r -> {
            ownNote(st, col, r).addProperty("is_private", "true".equalsIgnoreCase(r.q("is_private")));
            return J.ok();
        });
        s.on("DELETE", base + "/{note_uid}", r -> {
            st.remove("notes", J.s(ownNote(st, col, r), "note_uid"));
            return J.ok();
        });
    }

    private static JsonObject ownNote(Store st, String col, StubServer.Req r) {
        JsonObject n = st.need("notes", r.p("note_uid"));
        if (!(col + ":" + r.p("id")).equals(J.s(n, "parent"))) throw J.fail(404, "No such note here");
        return n;
    }

    // ---- routes ----

    private static List<JsonObject> stops(JsonObject route) {
        List<JsonObject> stops = new ArrayList<>(J.objects(route.get("jobs")));
        stops.sort(Comparator.comparingDouble(j -> J.d(j, "sequence", 0)));
        return stops;
    }

    private static double[] jobGeo(Store st, String jobUid) {
        JsonObject j = st.get("jobs", jobUid);
        return j == null ? null : J.geo(j, "customer_address.geo_cordinates");
    }

    private static double dist(double[] a, double[] b) {
        if (a == null || b == null || Double.isNaN(a[0]) || Double.isNaN(b[0])) return Double.MAX_VALUE;
        return J.metres(a[0], a[1], b[0], b[1]);
    }

    /** The route with its stops in order, each with its job, leg distance (m) and leg time (s) by transport mode. */
    private static JsonObject routeDetail(Store st, JsonObject route) {
        String mode = J.s(route, "transport_mode", "CAR");
        double speed = mode.equals("PEDESTRIAN") ? 5 / 3.6 : mode.equals("TRUCK") ? 30 / 3.6 : 40 / 3.6;
        double[] here = J.geo(route, "start_location.geo_cords");
        JsonArray jobs = new JsonArray();
        long totalDistance = 0, totalTime = 0;
        for (JsonObject stop : stops(route)) {
            double[] g = jobGeo(st, J.s(stop, "job_uid"));
            Long legD = null, legT = null;
            if (here != null && g != null) {
                legD = Math.round(J.metres(here[0], here[1], g[0], g[1]));
                legT = Math.round(legD / speed);
                totalDistance += legD;
                totalTime += legT;
            }
            if (g != null) here = g;
            jobs.add(J.obj("job", J.ref("job_uid", J.s(stop, "job_uid")), "sequence", (int) J.d(stop, "sequence", 0),
                    "geo_cords", g == null ? new JsonArray() : J.arr(List.of(J.el(g[0]), J.el(g[1]))), "distance", legD, "time", legT));
        }
        return J.obj("route_uid", J.s(route, "route_uid"), "route_name", J.s(route, "route_name"), "is_optimized", J.b(route, "is_optimized"),
                "start_location", route.get("start_location"), "transport_mode", mode, "jobs", jobs, "total_jobs", jobs.size(),
                "total_distance", totalDistance, "total_time", totalTime);
    }

    // ---- job card ----

    /** A one-page PDF with the given lines (Latin-1 text). */
    static byte[] pdf(List<String> lines) {
        StringBuilder text = new StringBuilder("BT /F1 12 Tf 50 790 Td 18 TL\n");
        for (String l : lines) {
            String safe = l.replaceAll("[^\\x20-\\x7e]", "?").replace("\\", "\\\\").replace("(", "\\(").replace(")", "\\)");
            text.append('(').append(safe).append(") Tj T*\n");
        }
        text.append("ET");
        String[] objs = {"<< /Type /Catalog /Pages 2 0 R >>", "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
                "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Resources << /Font << /F1 4 0 R >> >> /Contents 5 0 R >>",
                "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>",
                "<< /Length " + text.length() + " >>\nstream\n" + text + "\nendstream"};
        StringBuilder pdf = new StringBuilder("%PDF-1.4\n");
        List<Integer> offsets = new ArrayList<>();
        for (int i = 0; i < objs.length; i++) {
            offsets.add(pdf.length());
            pdf.append(i + 1).append(" 0 obj\n").append(objs[i]).append("\nendobj\n");
        }
        int xref = pdf.length();
        pdf.append("xref\n0 ").append(objs.length + 1).append("\n0000000000 65535 f \n");
        for (int off : offsets) pdf.append(String.format("%010d 00000 n \n", off));
        pdf.append("trailer\n<< /Size ").append(objs.length + 1).append(" /Root 1 0 R >>\nstartxref\n").append(xref).append("\n%%EOF\n");
        return pdf.toString().getBytes(StandardCharsets.ISO_8859_1);
    }
}
