/*
 * Each test queues a canned reply with reply, makes one repository or data-source call, and then
 * takes the request the server got with recorded to check its verb, path, bearer header and, where
 * one is sent, its JSON body. MockWebServer answers and records in arrival order, so each reply is
 * queued before its call, and the requests are checked in the order the calls were made. Rx calls
 * are blocked on directly, while suspend functions go through await. The last test answers with a
 * 401 and checks that the session is dropped.
 */
package zuper.libraries.data.remote;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;

import androidx.room.Room;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import io.reactivex.observers.TestObserver;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.BuildersKt;
import okhttp3.OkHttpClient;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import zuper.libraries.data.analytics.AnalyticsStatsRepository;
import zuper.libraries.data.auth.AuthRepository;
import zuper.libraries.data.company.CompanyRepository;
import zuper.libraries.data.config.ConfigManager;
import zuper.libraries.data.config.EventBus;
import zuper.libraries.data.config.JobState;
import zuper.libraries.data.customers.CustomerDataSource;
import zuper.libraries.data.employee.AssetRepository;
import zuper.libraries.data.estimates.EstimateInvoiceDataSource;
import zuper.libraries.data.inventory.InventoryDataSource;
import zuper.libraries.data.job.JobRepository;
import zuper.libraries.data.jobs.ContractDataSource;
import zuper.libraries.data.misc.MiscRepository;
import zuper.libraries.data.prefs.AppPreferences;
import zuper.libraries.data.remote.auth.AuthInterceptor;
import zuper.libraries.data.remote.estimate.EstimateInvoiceNoteRequest;
import zuper.libraries.data.repository.team.TeamRepository;
import zuper.libraries.data.repository.todo.TodoRepository;
import zuper.libraries.data.repository.user.UserRepository;
import zuper.libraries.data.timesheet.TimesheetApi;
import zuper.libraries.data_room.db.AppDatabase;

/**
 * One repository call per API family through Retrofit as the app sets it up (Gson, RxJava 2, the
 * session's AuthInterceptor) against a local server; the recorded request is checked.
 */
@RunWith(RobolectricTestRunner.class)
public class RepositoriesApiTest {

    private final Application context = RuntimeEnvironment.getApplication();
    private final MockWebServer server = new MockWebServer();
    /**
     * The token stored here in setUp is what recorded expects in every Authorization header, and
     * what the 401 test expects to be cleared.
     */
    private final AppPreferences prefs = new AppPreferences(context);
    /**
     * The interceptor and the 401 test share this bus; that test subscribes to its stream to see
     * what is published when the session ends.
     */
    private final EventBus events = new EventBus();
    /**
     * Rebuilt in setUp for each test, because the base URL carries the port the server gets when
     * it starts.
     */
    private Retrofit retrofit;

    @Before
    public void setUp() throws Exception {
        // The server must be running before server.url is read below, since the URL includes its
        // port.
        server.start();
        // Stored before the client is built, so the interceptor has a token for the very first
        // request.
        prefs.setApiAccessToken("token-1");
        // Added as an application interceptor, so it sees the 401 response before Retrofit
        // converts it.
        OkHttpClient client = new OkHttpClient.Builder().addInterceptor(new AuthInterceptor(context, prefs, events)).build();
        // Gson handles bodies, and the RxJava 2 adapter covers the Single and Observable return
        // types; suspend functions need no adapter.
        retrofit = new Retrofit.Builder()
                .baseUrl(server.url("/"))
                .addConverterFactory(GsonConverterFactory.create(new Gson()))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .client(client)
                .build();
    }

    @After
    public void tearDown() throws Exception {
        // Shutting down after each test gives the next one an empty reply queue and a fresh port.
        server.shutdown();
    }

    /**
     * Queues one 200 reply; queued replies are handed out one per incoming request, in order.
     */
    private void reply(String body) {
        server.enqueue(new MockResponse().setBody(body));
    }

    /**
     * A success envelope with null data, for calls whose result is not read.
     */
    private void reply() {
        reply("{\"type\":\"success\",\"data\":null}");
    }

    /**
     * takeRequest blocks with no timeout, so a call that never reaches the server makes the test
     * wait here. The path comparison includes the query string.
     */
    private RecordedRequest recorded(String method, String path) throws InterruptedException {
        RecordedRequest request = server.takeRequest();
        assertEquals(method, request.getMethod());
        assertEquals(path, request.getPath());
        assertEquals("Bearer token-1", request.getHeader("Authorization"));
        return request;
    }

    /**
     * Reading the recorded body drains its buffer, so this is called at most once per request.
     */
    private static JsonObject json(RecordedRequest request) {
        return JsonParser.parseString(request.getBody().readUtf8()).getAsJsonObject();
    }

    /**
     * Runs a suspend function from Java: runBlocking hands its continuation to the lambda, which
     * passes it as the call's last argument, and then waits on this thread for the result.
     */
    private static <T> T await(Function1<Continuation<? super T>, Object> call) throws InterruptedException {
        return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) -> call.invoke(cont));
    }

    @Test
    public void authUserTeamTodo() throws Exception {
        reply();
        // The company code and email are both arguments, but only the email is checked in the
        // posted body.
        new AuthRepository(retrofit).forgotPassword("acme", "ann@acme.example").blockingGet();
        assertEquals("ann@acme.example", json(recorded("POST", "/api/user/forgot_password")).get("email").getAsString());

        reply("{\"type\":\"success\",\"data\":{\"user_uid\":\"U-1\"}}");
        new UserRepository(retrofit).getUser().blockingGet();
        recorded("GET", "/api/user");

        // Reading the name back through the model also checks that team_name maps to getTeamName.
        reply("{\"type\":\"success\",\"data\":[{\"team_uid\":\"T-1\",\"team_name\":\"North\"}]}");
        assertEquals("North", new TeamRepository(retrofit).fetchTeams().blockingGet().getData().get(0).getTeamName());
        recorded("GET", "/api/team");

        reply();
        new TodoRepository(retrofit).deleteTodo("TD-1").blockingGet();
        recorded("DELETE", "/api/misc/todo/TD-1");
    }

    @Test
    public void jobsTimesheetCustomersEstimates() throws Exception {
        reply();
        // The two values are not sent as top-level fields but inside a job object, as job_uid and
        // job_description.
        new JobRepository(retrofit).updateJobDescription("J-1", "Fix the pump").blockingGet();
        JsonObject job = json(recorded("PUT", "/api/jobs")).getAsJsonObject("job");
        assertEquals("J-1", job.get("job_uid").getAsString());
        assertEquals("Fix the pump", job.get("job_description").getAsString());

        reply();
        new TimesheetApi(retrofit).deleteShift("S-1").blockingGet();
        recorded("DELETE", "/api/timesheet/user_shifts/S-1");

        reply();
        CustomerDataSource customers = new CustomerDataSource(retrofit);
        // Both ids go into the path, customer first and then note: /api/customers/C-1/note/N-1.
        await(cont -> customers.deleteCustomerNote("C-1", "N-1", cont));
        recorded("DELETE", "/api/customers/C-1/note/N-1");

        reply();
        // blockingFirst is used because this call returns an Observable rather than a Single.
        new EstimateInvoiceDataSource(retrofit).addEstimateNote("E-1", new EstimateInvoiceNoteRequest("Call first", true, "2024-01-02")).blockingFirst();
        JsonObject note = json(recorded("POST", "/api/estimate/E-1/note_attachment"));
        // The note text is nested under estimate, then notes, then content.
        assertEquals("Call first", note.getAsJsonObject("estimate").getAsJsonObject("notes").get("content").getAsString());
    }

    @Test
    public void miscAssetsProductsContractsAnalyticsCompany() throws Exception {
        reply("{\"type\":\"success\",\"data\":{}}");
        new MiscRepository(retrofit, context).registerDevice("ANDROID", "EMPLOYEE").blockingGet();
        // registerDevice posts to the check_app_update path, with the device type in the body.
        assertEquals("ANDROID", json(recorded("POST", "/api/misc/check_app_update")).get("device_type").getAsString());

        reply();
        AssetRepository assets = new AssetRepository(retrofit);
        await(cont -> assets.fetchDetails("A-1", cont));
        recorded("GET", "/api/assets/A-1");

        reply("{\"type\":\"success\",\"data\":[]}");
        InventoryDataSource inventory = new InventoryDataSource(retrofit);
        // The page and count arguments become query parameters, here page=2&count=50.
        await(cont -> inventory.getInventoryCategories(2, 50, cont));
        recorded("GET", "/api/products/category?page=2&count=50");

        reply("{\"type\":\"success\",\"data\":[]}");
        ContractDataSource contracts = new ContractDataSource(retrofit);
        await(cont -> contracts.getContracts("C-1", cont));
        // Only the customer id is passed in; count=1000 and page=1 come from the data source and
        // precede the filter in the query.
        recorded("GET", "/api/service_contract?count=1000&page=1&filter.customer=C-1");

        reply();
        AnalyticsStatsRepository analytics = new AnalyticsStatsRepository(retrofit);
        await(cont -> analytics.fetchStats("2024-01-01", "2024-01-31", cont));
        // The two dates map to date and to_date, in argument order.
        recorded("GET", "/api/analytics/job_stats?date=2024-01-01&to_date=2024-01-31");

        // CompanyRepository and ConfigManager both take a database, so an in-memory one is built
        // for this step and closed after it. Main-thread queries are allowed because everything
        // runs on the test thread.
        AppDatabase db = Room.inMemoryDatabaseBuilder(context, AppDatabase.class).allowMainThreadQueries().build();
        reply();
        new CompanyRepository(retrofit, db, new ConfigManager(prefs, new Gson(), db)).fetchCompany().blockingGet();
        recorded("GET", "/api/company/config");
        db.close();
    }

    @Test
    public void unauthorisedAnswerEndsTheSession() throws Exception {
        // Subscribed before the request, so anything published while the 401 is handled gets
        // recorded.
        TestObserver<Object> seen = events.getStream().test();
        server.enqueue(new MockResponse().setResponseCode(401).setBody("{\"type\":\"error\",\"message\":\"expired\"}"));
        // await waits for the Single to end with either success or error and does not throw, so
        // the checks below still run.
        new TeamRepository(retrofit).fetchTeams().test().await();
        recorded("GET", "/api/team");
        // After a 401 the stored token must be gone, and assertValue requires exactly one
        // JobPending event.
        assertNull(prefs.getApiAccessToken());
        seen.assertValue(JobState.JobPending.INSTANCE);
    }
}
