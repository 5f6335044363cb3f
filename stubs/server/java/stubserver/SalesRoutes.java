// Stand-in for the app's back end: customer, product, estimate, invoice, asset and service contract endpoints.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

final class SalesRoutes {

    private static final List<String> ESTIMATE_STATUSES = List.of("DRAFT", "AWAIT_RESPONSE", "APPROVED", "DECLINED", "ARCHIVED", "CANCELED");
    private static final List<String> INVOICE_STATUSES = List.of("DRAFT", "AWAIT_PAYMENT", "PARTIALLY_PAID", "PAID", "BAD_DEBT", "ARCHIVED", "CANCELED");

    private SalesRoutes() {
    }

    static void register(StubServer s) {
        Store st = s.store;

        // ---- CustomerApi ----
        s.on("GET", "api/customers/category", r -> J.ok(J.arr(st.rendered("customer_categories"))));
        s.on("GET", "api/customers", r -> J.page(J.sort(J.query(st.rendered("customers"), r, "category=customer_category.category_uid",
                "from_no_of_jobs=>no_of_jobs", "to_no_of_jobs=<no_of_jobs", "created_by=created_by.user_uid", "custom_field=custom_fields",
                "account_manager=account_manager.user_uid"), r, "customer_first_name", false), r));
        s.on("GET", "api/customers/{cust_uuid}", r -> J.ok(st.view("customers", st.need("customers", r.p("cust_uuid")))));
        s.on("POST", "api/customers", r -> {
            JsonObject c = customer(st, J.obj("is_active", true, "created_by", J.ref("user_uid", r.userUid())), r.unwrap("customer"));
            st.add("customers", c);
            return customerReply(c, "Customer created");
        });
        s.on("PUT", "api/customers/{cust_uuid}", r -> {
            JsonObject c = st.need("customers", r.p("cust_uuid"));
            J.assign(c, customer(st, c.deepCopy(), r.unwrap("customer"))).addProperty("updated_at", J.now());
            return customerReply(c, "Customer updated");
        });

        // ---- ProductApi ----
        s.on("GET", "api/products/category", r -> J.page(st.rendered("product_categories"), r));
        s.on("GET", "api/product", r -> J.page(J.query(st.rendered("products"), r, "product_category=product_category.category_uid"), r));
        s.on("GET", "api/product/{product_uid}", r -> J.ok(st.need("products", r.p("product_uid"))));

        // ---- AssetApi, ServiceContractApi ----
        s.on("GET", "api/assets", r -> J.page(J.query(st.rendered("assets"), r, "customer=customer.customer_uid"), r));
        s.on("GET", "api/assets/{asset_id}", r -> J.ok(st.need("assets", r.p("asset_id"))));
        s.on("GET", "api/service_contract", r -> J.page(J.query(st.rendered("contracts"), r, "customer=customer.customer_uid"), r));
        s.on("GET", "api/service_contract/{contract_id}", r -> J.ok(st.need("contracts", r.p("contract_id"))));

        // ---- InvoiceEstimateApi ----
        s.on("GET", "api/invoice_estimate/template", r -> J.ok(J.arr(st.rendered("invoice_templates"))));
        s.on("GET", "api/invoice_estimate/tax", r -> J.ok(J.arr(st.rendered("taxes"))));
        s.on("GET", "api/invoices/payment_modes", r -> J.ok(J.arr(st.rendered("payment_modes"))));
        s.on("GET", "api/invoices/payment_terms", r -> J.ok(J.arr(st.rendered("payment_terms"))));
        documents(s, "estimate", "estimates", "estimate_date", ESTIMATE_STATUSES);
        documents(s, "invoice", "invoices", "invoice_date", INVOICE_STATUSES);
    }

    private static JsonObject customerReply(JsonObject c, String message) {
        JsonObject reply = J.msg(message);
        reply.addProperty("customer_uid", J.s(c, "customer_uid"));
        reply.addProperty("data", J.s(c, "customer_uid"));
        return reply;
    }

    /** Applies a CustomerRequest's customer to a stored Customer: category and account manager by uid, addresses with numeric coordinates. */
    private static JsonObject customer(Store st, JsonObject c, JsonObject q) {
        for (String k : List.of("customer_first_name", "customer_last_name", "customer_company_name", "customer_email", "customer_description",
                "customer_contact_no", "customer_tags", "has_sla", "has_account_manager"))
            if (q.has(k) && !q.get(k).isJsonNull()) c.add(k, q.get(k).deepCopy());
        if (J.empty(J.s(c, "customer_first_name"))) throw J.fail(400, "customer_first_name is required");
        for (String k : List.of("customer_address", "customer_billing_address")) if (q.has(k)) c.add(k, JobRoutes.address(q.get(k)));
        if (q.has("customer_all_addresses")) {
            JsonArray all = new JsonArray();
            for (JsonObject a : J.objects(q.get("customer_all_addresses"))) all.add(JobRoutes.address(a));
            c.add("customer_all_addresses", all);
        }
        String cat = J.s(q, "customer_category");
        if (!J.empty(cat)) c.add("customer_category", need(st, "customer_categories", cat).deepCopy());
        String manager = J.s(q, "account_manager");
        if (!J.empty(manager)) c.add("account_manager", J.ref("user_uid", need(st, "users", manager).get("user_uid").getAsString()));
        if (q.has("sla_duration") && q.get("sla_duration").isJsonObject()) {
            JsonObject sla = new JsonObject();
            for (String k : List.of("days", "hours", "minutes")) sla.addProperty(k, (int) J.d(q, "sla_duration." + k, 0));
            c.add("sla_duration", sla);
        }
        if (q.has("custom_fields")) c.add("custom_fields", JobRoutes.mergeFields(J.a(c, "custom_fields"), JobRoutes.fields(q.get("custom_fields"))));
        return c;
    }

    /** A record named in a request body, or a 400 reply. */
    private static JsonObject need(Store st, String col, String id) {
        JsonObject o = st.get(col, id);
        if (o == null) throw J.fail(400, "Unknown " + col + " " + id);
        return o;
    }

    /** Estimates and invoices: list, read, create, change, notes and attachments, status, send. */
    private static void documents(StubServer s, String kind, String col, String dateField, List<String> statuses) {
        Store st = s.store;
        String statusField = kind + "_status", uidField = kind + "_uid";
        s.on("GET", "api/" + kind, r -> J.page(J.sort(J.query(st.rendered(col), r, "customer=customer.customer_uid", "job=job.job_uid",
                "estimate=estimate.estimate_uid", "status=" + statusField, kind + "_from_date=>" + dateField, kind + "_to_date=<" + dateField),
                r, "created_at", true), r));
        s.on("GET", "api/" + kind + "/{uid}", r -> J.ok(st.need(col, r.p("uid"))));
        s.on("POST", "api/" + kind, r -> {
            JsonObject d = J.obj(kind + "_no", st.next(col, kind + "_no"), statusField, "DRAFT", "is_active", true, "is_converted", false,
                    "created_by", J.ref("user_uid", r.userUid()), "notes", new JsonArray(), "attachments", new JsonArray(),
                    "status_history", new JsonArray(), "amount_paid", kind.equals("invoice") ? 0 : null);
            document(st, d, r.unwrap(kind), kind);
            history(d, "DRAFT", r.userUid());
            st.add(col, d);
            JsonObject estimate = st.get("estimates", J.s(d, "estimate.estimate_uid"));
            if (kind.equals("invoice") && estimate != null) estimate.addProperty("is_converted", true);
            return J.ok(J.obj(uidField, J.s(d, uidField)));
        });
        s.on("PUT", "api/" + kind + "/{uid}", r -> {
            JsonObject d = st.need(col, r.p("uid"));
            J.assign(d, document(st, d.deepCopy(), r.unwrap(kind), kind)).addProperty("updated_at", J.now());
            return J.ok(J.obj(uidField, r.p("uid")));
        });
        s.on("POST", "api/" + kind + "/{uid}/note_attachment", r -> {
            JsonObject d = st.need(col, r.p("uid"));
            JsonObject q = r.unwrap(kind);
            JsonObject note = q.has("notes") && q.get("notes").isJsonObject() ? q.getAsJsonObject("notes") : null;
            JsonObject file = q.has("attachments") && q.get("attachments").isJsonObject() ? q.getAsJsonObject("attachments") : null;
            if (note == null && file == null) throw J.fail(400, "Send notes or attachments");
            if (note != null) J.a(d, "notes").add(J.obj("content", J.s(note, "content", ""), "is_private", J.b(note, "is_private"),
                    "created_at", J.s(note, "created_at", J.now()), "created_by", J.ref("user_uid", r.userUid())));
            if (file != null) J.a(d, "attachments").add(J.obj("file_name", J.s(file, "file_name"), "url", J.s(file, "url"),
                    "created_at", J.now(), "created_by", J.ref("user_uid", r.userUid())));
            return J.ok(J.obj(uidField, r.p("uid")));
        });
        s.on("PUT", "api/" + kind + "/{uid}/status", r -> {
            JsonObject d = st.need(col, r.p("uid"));
            JsonObject b = r.json();
            String status = J.s(b, statusField, "");
            if (!statuses.contains(status)) throw J.fail(400, statusField + " must be one of " + statuses);
            if (!J.empty(J.s(b, "customer_signature"))) d.addProperty("customer_signature", J.s(b, "customer_signature"));
            double amount = J.d(b, "amount_paid", 0);
            if (amount > 0) {
                JsonObject mode = st.get("payment_modes", J.s(b, "payment_mode_uid"));
                J.a(d, "payments").add(J.obj("amount", amount, "payment_mode", mode == null ? null : mode.deepCopy(),
                        "reference_no", J.s(b, "reference_no"), "created_at", J.now()));
                d.addProperty("amount_paid", J.d(d, "amount_paid", 0) + amount);
                totals(d);
                status = J.d(d, "amount_due", 0) <= 0 ? "PAID" : "PARTIALLY_PAID";
            }
            history(d, status, r.userUid());
            return J.ok();
        });
        // The app's body-less call asks for the document as a PDF. With a share body it mails to the given address (or the
        // customer's); a draft then awaits the customer.
        s.on("POST", "api/" + kind + "/{uid}/send", r -> {
            JsonObject d = st.expand(st.need(col, r.p("uid")), 0).getAsJsonObject();
            if (r.body.length == 0) {
                List<String> lines = new ArrayList<>(List.of(kind + " #" + J.s(d, "prefix", "") + J.s(d, kind + "_no"),
                        "Customer: " + J.s(d, "customer.customer_first_name", "") + " " + J.s(d, "customer.customer_last_name", "")));
                for (JsonObject li : J.objects(d.get("line_items")))
                    lines.add("Item: " + J.s(li, "name") + " x " + J.s(li, "quantity") + " = " + J.s(li, "total"));
                lines.add("Total: " + J.s(d, "total"));
                return new StubServer.Raw("application/pdf", JobRoutes.pdf(lines));
            }
            JsonObject b = r.json();
            String to = J.s(b, "email", J.s(d, "customer.customer_email"));
            if (J.empty(to)) throw J.fail(400, "No email address to send to");
            st.add("outbox", J.obj("to", to, "subject", J.s(b, "subject", kind + " " + J.s(d, "prefix", "") + J.s(d, kind + "_no")),
                    "body", J.s(b, "email_body"), kind, J.ref(uidField, r.p("uid"))));
            JsonObject stored = st.need(col, r.p("uid"));
            if ("DRAFT".equals(J.s(stored, statusField))) history(stored, kind.equals("estimate") ? "AWAIT_RESPONSE" : "AWAIT_PAYMENT", r.userUid());
            return J.msg("Sent to " + to);
        });
    }

    private static void history(JsonObject d, String status, String userUid) {
        String field = d.has("invoice_no") ? "invoice_status" : "estimate_status";
        d.addProperty(field, status);
        J.a(d, "status_history").add(J.obj("status_name", status, "done_by_type", "USER", "created_at", J.now(), "done_by", J.ref("user_uid", userUid)));
    }

    /** Applies an EstimateRequest or InvoiceRequest: references by uid, line items and taxes priced, totals worked out. */
    private static JsonObject document(Store st, JsonObject d, JsonObject q, String kind) {
        for (String k : List.of("estimate_date", "expiry_date", "invoice_date", "due_date", "remarks", "tags", "prefix", "reference_no"))
            if (q.has(k) && !q.get(k).isJsonNull()) d.add(k, q.get(k).deepCopy());
        String date = J.s(d, kind + "_date");
        if (J.time(date) == null) throw J.fail(400, kind + "_date is required");
        String cust = J.s(q, "customer");
        if (!J.empty(cust)) {
            JsonObject c = need(st, "customers", cust);
            d.add("customer", J.ref("customer_uid", cust));
            d.add("customer_billing_address", c.has("customer_billing_address") ? c.get("customer_billing_address") : c.get("customer_address"));
        }
        if (!d.has("customer")) throw J.fail(400, "customer is required");
        if (q.has("job")) d.add("job", J.ref("job_uid", J.empty(J.s(q, "job")) ? null : need(st, "jobs", J.s(q, "job")).get("job_uid").getAsString()));
        if (!J.empty(J.s(q, "estimate"))) d.add("estimate", J.ref("estimate_uid", need(st, "estimates", J.s(q, "estimate")).get("estimate_uid").getAsString()));
        if (!J.empty(J.s(q, "template"))) d.add("template", need(st, "invoice_templates", J.s(q, "template")).deepCopy());
        if (!J.empty(J.s(q, "payment_term"))) {
            JsonObject term = need(st, "payment_terms", J.s(q, "payment_term"));
            d.add("payment_term", term.deepCopy());
            if (J.empty(J.s(q, "due_date"))) d.addProperty("due_date", J.iso(J.time(date) + (long) J.d(term, "no_of_days", 0) * 86_400_000L));
        }
        if (q.has("custom_fields")) d.add("custom_fields", JobRoutes.fields(q.get("custom_fields")));
        if (q.has("line_items")) {
            JsonArray items = new JsonArray();
            for (JsonObject li : J.objects(q.get("line_items"))) {
                JsonObject item = li.deepCopy();
                JsonObject prod = st.get("products", J.s(li, "product_uid"));
                if (prod != null && !item.has("image") && prod.has("product_image")) item.add("image", prod.get("product_image"));
                items.add(item);
            }
            d.add("line_items", items);
        }
        if (q.has("tax")) {
            JsonArray taxes = new JsonArray();
            for (JsonObject t : J.objects(q.get("tax"))) {
                JsonObject tax = need(st, "taxes", J.s(t, "tax_uid"));
                taxes.add(J.obj("tax_uid", J.s(tax, "tax_uid"), "tax_name", J.s(tax, "tax_name"), "tax_percent", J.d(tax, "tax_rate", 0)));
            }
            d.add("tax", taxes);
        }
        String end = J.s(d, kind.equals("estimate") ? "expiry_date" : "due_date");
        d.addProperty("is_expired", J.time(end) != null && J.time(end) < System.currentTimeMillis());
        totals(d);
        return d;
    }

    /** Line totals (price x quantity less discount), sub_total, each tax on the sub_total, total, and for invoices amount_due. */
    private static void totals(JsonObject d) {
        double sub = 0;
        for (JsonElement e : J.a(d, "line_items")) {
            JsonObject li = e.getAsJsonObject();
            double line = J.d(li, "unit_price", 0) * J.d(li, "quantity", 0) - J.d(li, "discount", 0);
            li.addProperty("total", round(line));
            sub += line;
        }
        double tax = 0;
        for (JsonElement e : J.a(d, "tax")) {
            JsonObject t = e.getAsJsonObject();
            double amount = sub * J.d(t, "tax_percent", 0) / 100;
            t.addProperty("tax_amount", round(amount));
            tax += amount;
        }
        d.addProperty("sub_total", round(sub));
        d.addProperty("total", round(sub + tax));
        if (d.has("invoice_no")) d.addProperty("amount_due", round(sub + tax - J.d(d, "amount_paid", 0)));
    }

    private static double round(double v) {
        return Math.round(v * 100) / 100.0;
    }
}
