package zuper.libraries.data.prefs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * What login, onboarding and the config sync write is read back by a fresh instance (as the next
 * screen gets it), and logout's clearAll drops the session but keeps the app-level flags.
 */
@RunWith(RobolectricTestRunner.class)
public class AppPreferencesTest {

    @Test
    public void sessionAndFlagsRoundTrip() {
        Context context = RuntimeEnvironment.getApplication();
        AppPreferences login = AppPreferencesFactory.newInstance(context);
        assertTrue(login.shouldShowOnboardingScreen());
        assertFalse(login.isConfigSyncDoneOnLogin());

        login.setApiAccessToken("token-1");
        login.setShowOnboardingScreen(false);
        login.setConfigSyncDoneOnLogin(true);

        AppPreferences next = new AppPreferences(context);
        assertEquals("token-1", next.getApiAccessToken());
        assertFalse(next.shouldShowOnboardingScreen());
        assertTrue(next.isConfigSyncDoneOnLogin());

        next.clearAll();
        AppPreferences afterLogout = new AppPreferences(context);
        assertNull(afterLogout.getApiAccessToken());
        assertFalse(afterLogout.isConfigSyncDoneOnLogin());
        assertFalse(afterLogout.shouldShowOnboardingScreen());
    }
}
