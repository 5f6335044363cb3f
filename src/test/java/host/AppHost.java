/*
 * Runs the app under Robolectric on this machine and prints what each screen shows. main starts a
 * StubServer and a ChatRelay on it, sets the selronia.server property, and runs the start test
 * through JUnitCore. It then prints each failure with at most eight stack frames and exits with 0
 * on success or 1 otherwise. start asks the package manager for the launch intent and passes each
 * next intent to show, at most MAX_SCREENS times. show builds the activity, idles the main looper,
 * prints its name and visible texts, and returns the intent it started.
 */
package host;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import stubserver.ChatRelay;
import stubserver.StubServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * The app's host on this machine: it starts the stand-in back end, points the app at it through
 * the selronia.server property, and launches the app under Robolectric as a phone would: the
 * Application first, then the manifest's launcher activity, then every screen that one starts,
 * printing each screen and its visible texts. Run it with the README's start command.
 */
@RunWith(RobolectricTestRunner.class)
public class AppHost {
    /** The most screens followed from the launcher, so a screen that reopens itself ends the walk. */
    private static final int MAX_SCREENS = 10;

    public static void main(String[] args) throws Exception {
        StubServer server = StubServer.startOnFreePort();
        ChatRelay chat = ChatRelay.start(server);
        System.setProperty("selronia.server", server.baseUrl());
        System.out.println("[host] stand-in server on " + server.baseUrl());
        try {
            // JUnitCore runs this class under its RobolectricTestRunner, so start executes with
            // Robolectric's application already created.
            Result result = new JUnitCore().run(AppHost.class);
            result.getFailures().forEach(failure -> {
                System.out.println("[host] the app stopped: " + failure.getException());
                StackTraceElement[] frames = failure.getException().getStackTrace();
                // Math.min caps the output at eight frames but keeps a shorter trace in bounds;
                // for example, a three-frame trace prints three lines.
                for (int i = 0; i < Math.min(frames.length, 8); i++) {
                    System.out.println("[host]     at " + frames[i]);
                }
            });
            System.exit(result.wasSuccessful() ? 0 : 1);
        } finally {
            chat.stop();
            server.stop();
        }
    }

    @Test
    public void start() {
        Application application = RuntimeEnvironment.getApplication();
        System.out.println("[host] application: " + application.getClass().getName() + " started");

        // The package manager returns null when no activity of this package is declared as a
        // launcher.
        Intent intent = application.getPackageManager()
                .getLaunchIntentForPackage(application.getPackageName());
        if (intent == null) {
            System.out.println("[host] the manifest names no launcher activity");
            return;
        }
        // Each pass replaces intent with the one the shown screen started. The walk ends when a
        // screen starts nothing, when show gives up, or after MAX_SCREENS screens. For example, a
        // splash that opens a login screen that opens nothing prints two screens.
        for (int screen = 0; intent != null && screen < MAX_SCREENS; screen++) {
            intent = show(application, intent);
        }
    }

    /** Starts the activity the intent names, prints it, and returns the intent it started next. */
    private static Intent show(Context context, Intent intent) {
        // An explicit intent names its component. An implicit one is resolved through the package
        // manager, which gives null when no activity matches.
        ComponentName component = intent.getComponent() != null
                ? intent.getComponent() : intent.resolveActivity(context.getPackageManager());
        if (component == null) {
            System.out.println("[host] no screen of this app answers " + intent);
            return null;
        }
        Class<? extends Activity> activityClass;
        try {
            // asSubclass throws ClassCastException if the named class is not an Activity; only
            // ClassNotFoundException is caught.
            activityClass = Class.forName(component.getClassName()).asSubclass(Activity.class);
        } catch (ClassNotFoundException e) {
            System.out.println("[host] " + component.getClassName() + " is not in this build");
            return null;
        }
        System.out.println("[host] starting " + activityClass.getName());
        ActivityController<? extends Activity> controller =
                Robolectric.buildActivity(activityClass, intent).setup();
        shadowOf(Looper.getMainLooper()).idle();
        Activity activity = controller.get();
        System.out.println("[host] screen: " + activityClass.getName()
                + (activity.isFinishing() ? " (finished)" : ""));
        for (String text : visibleTexts(activity.getWindow().getDecorView())) {
            System.out.println("[host]   " + text);
        }
        // getNextStartedActivity removes and returns the earliest intent this activity started, or
        // null if there is none; null ends the walk in start.
        return shadowOf(activity).getNextStartedActivity();
    }

    private static List<String> visibleTexts(View root) {
        List<String> texts = new ArrayList<>();
        collect(root, texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        // A view that is INVISIBLE or GONE is skipped together with all of its children.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            // Texts that are null or only whitespace are dropped; the rest are stored trimmed, in
            // depth-first view order.
            if (text != null && text.toString().trim().length() > 0) {
                texts.add(text.toString().trim());
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), texts);
            }
        }
    }
}
