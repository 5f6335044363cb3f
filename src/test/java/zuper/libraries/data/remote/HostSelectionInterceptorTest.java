package zuper.libraries.data.remote;

import static org.junit.Assert.assertEquals;

import androidx.room.Room;

import com.google.gson.Gson;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import zuper.libraries.data.config.ConfigManager;
import zuper.libraries.data.config.SessionStore;
import zuper.libraries.data.prefs.AppPreferences;
import zuper.libraries.data_room.db.AppDatabase;

/**
 * Requests move onto the session's server; without one they go to the app's default host, which
 * the selronia.server setting replaces as it does for the config endpoints.
 */
@RunWith(RobolectricTestRunner.class)
public class HostSelectionInterceptorTest {

    private final MockWebServer server = new MockWebServer();
    private String sessionUrl;

    private final SessionStore session = new SessionStore() {
        @Override public boolean isEnabled() { return sessionUrl != null; }
        @Override public void setToken(String token) { sessionUrl = token; }
        @Override public void setRefreshToken(String token) { }
        @Override public String getToken() { return sessionUrl; }
    };

    @After
    public void tearDown() throws Exception {
        System.clearProperty("selronia.server");
        server.shutdown();
    }

    private String send(String url) throws Exception {
        AppDatabase db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), AppDatabase.class).allowMainThreadQueries().build();
        ConfigManager config = new ConfigManager(new AppPreferences(RuntimeEnvironment.getApplication()), new Gson(), db);
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(new HostSelectionInterceptor(config, session, "unused")).build();
        server.enqueue(new MockResponse().setBody("{}"));
        client.newCall(new Request.Builder().url(url).build()).execute().close();
        db.close();
        return server.takeRequest().getPath();
    }

    @Test
    public void routesToSessionServerOrConfiguredDefault() throws Exception {
        server.start();
        System.setProperty("selronia.server", server.url("/").toString());
        assertEquals("/api/jobs?page=2", send("https://app.acme.example/v1/api/jobs?page=2"));

        System.clearProperty("selronia.server");
        session.setToken(server.url("/").toString());
        assertEquals("/api/team", send("https://elsewhere.example/api/team"));
    }
}
