/*
 * Tests BaseActivity under Robolectric with an Application whose injector fills each activity with
 * preferences, a shared EventBus and an analytics service through DependencyInjector.
 * StatesActivity binds the states layout and counts onClicked calls. The tests check five things:
 * an offline-error resource shows only the offline container, both buttons wired to the base click
 * listener reach onClicked, a stored force-update flag shows the update dialog on launch, posting
 * JobIdle on the app's bus shows the deactivated dialog, and recreating the screen closes that
 * dialog.
 */
package zuper.libraries.core.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;

import java.util.Collections;

import dagger.android.AndroidInjector;
import dagger.android.HasAndroidInjector;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import zuper.libraries.core.R;
import zuper.libraries.core.analytics.AnalyticsService;
import zuper.libraries.core.bindings.ScreenStateBinding;
import zuper.libraries.data.config.EventBus;
import zuper.libraries.data.config.JobState;
import zuper.libraries.data.prefs.AppPreferences;
import zuper.libraries.data.resource2.Resource;

@RunWith(RobolectricTestRunner.class)
@Config(application = BaseActivityTest.CoreApp.class)
public class BaseActivityTest {

    /** Stands in for the app's injector: hands each BaseActivity what the app's wiring would. */
    public static class CoreApp extends Application implements HasAndroidInjector {
        /**
         * One bus per application instance, so an event a test posts reaches activities injected
         * from this same app.
         */
        final EventBus eventBus = new EventBus();

        @Override
        public AndroidInjector<Object> androidInjector() {
            // The injector casts every instance to BaseActivity, so injecting any other kind of
            // object would throw ClassCastException.
            return instance -> {
                BaseActivity activity = (BaseActivity) instance;
                // A new AppPreferences for each injection still reads the application's stored
                // values, so a flag set before launch is seen by the activity.
                DependencyInjector.injectLocalDataSource(activity, new AppPreferences(this));
                DependencyInjector.injectSessionManager(activity, eventBus);
                DependencyInjector.injectAppCore(activity, new AnalyticsService(this, Collections.emptySet()));
            };
        }
    }

    /** A screen on the base activity that shows the shared states layout. */
    public static class StatesActivity extends BaseActivity {
        ScreenStateBinding states;
        /**
         * Counts onClicked calls so a test can see how many clicks reached the base listener.
         */
        int retries;

        @Override
        public void onClicked() {
            retries++;
        }

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // states gives tests direct access to the layout's containers and buttons.
            states = DataBindingUtil.setContentView(this, R.layout.layout_states);
        }
    }

    @Test
    public void hostsScreenWithItsStates() {
        StatesActivity activity = Robolectric.buildActivity(StatesActivity.class).setup().get();

        // executePendingBindings applies the new state at once rather than on the next frame, so
        // the visibility checks see it.
        activity.states.setState(Resource.offlineError());
        activity.states.executePendingBindings();

        assertEquals(View.VISIBLE, activity.states.offlineContainer.getVisibility());
        assertEquals(View.GONE, activity.states.loadingContainer.getVisibility());
        assertEquals(View.GONE, activity.states.errorContainer.getVisibility());
    }

    @Test
    public void theStatesRetryButtonsReachOnClicked() {
        StatesActivity activity = Robolectric.buildActivity(StatesActivity.class).setup().get();
        // Attaching the base activity's clickListener to both buttons checks that it forwards
        // clicks to onClicked.
        activity.states.primaryButton.setOnClickListener(activity.clickListener);
        activity.states.secondaryButton.setOnClickListener(activity.clickListener);

        activity.states.primaryButton.performClick();
        activity.states.secondaryButton.performClick();

        // One click on each of the two buttons gives 2.
        assertEquals(2, activity.retries);
    }

    @Test
    public void forcedUpdateShowsUpdateDialog() {
        Application app = org.robolectric.RuntimeEnvironment.getApplication();
        // The flag is stored before the activity is built, so its setup reads it.
        new AppPreferences(app).setShouldForceUpdate(true);

        Robolectric.buildActivity(StatesActivity.class).setup();

        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("Update available",
                ((TextView) dialog.findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString());
    }

    @Test
    public void deactivationEventShowsDeactivatedDialog() {
        Robolectric.buildActivity(StatesActivity.class).setup();
        CoreApp app = (CoreApp) org.robolectric.RuntimeEnvironment.getApplication();

        // The activity receives the event through the app's shared bus. Idling the main looper
        // delivers posted handler work before the latest dialog is read.
        app.eventBus.post(JobState.JobIdle.INSTANCE);
        org.robolectric.shadows.ShadowLooper.idleMainLooper();

        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("Account deactivated",
                ((TextView) dialog.findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString());
    }

    @Test
    public void theDeactivatedDialogClosesWhenItsScreenIsRecreated() {
        org.robolectric.android.controller.ActivityController<StatesActivity> screen =
                Robolectric.buildActivity(StatesActivity.class).setup();
        CoreApp app = (CoreApp) org.robolectric.RuntimeEnvironment.getApplication();
        app.eventBus.post(JobState.JobIdle.INSTANCE);
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();

        // recreate destroys the first instance and builds a new one. The dialog kept from the
        // first instance must no longer be showing.
        screen.recreate();

        assertFalse(dialog.isShowing());
    }
}
