/*
 * Builds a Navigator whose only resolver maps ShareKey to an intent for DefaultActivity. It checks
 * that createIntent resolves that key to that activity, that the activity starts and shows the
 * expected text in the first child of its content root, and that a key with no entry in the map
 * makes createIntent throw IllegalStateException.
 */
package zuper.libraries.navigation;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.Collections;
import java.util.Map;

import javax.inject.Provider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import zuper.libraries.navigation.ui.DefaultActivity;

@RunWith(RobolectricTestRunner.class)
public class NavigatorTest {

    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Resolvers are looked up by key class and supplied through Provider, so this lambda builds a
     * new resolver each time one is asked for.
     */
    private final Map<Class<? extends NavigationKey>, Provider<IntentResolver<?>>> resolvers =
            Collections.singletonMap(NavigationKey.ShareKey.class,
                    () -> (IntentResolver<NavigationKey.ShareKey>) (ctx, key) -> new Intent(ctx, DefaultActivity.class));

    private final Navigator navigator = new Navigator(context, resolvers);

    @Test
    public void resolvesKeyToItsScreen() {
        Intent intent = navigator.createIntent(new NavigationKey.ShareKey());

        assertEquals(DefaultActivity.class.getName(), intent.getComponent().getClassName());
        DefaultActivity activity = Robolectric.buildActivity(DefaultActivity.class, intent).setup().get();
        ViewGroup root = (ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals("SelroNia Employee", ((TextView) root.getChildAt(0)).getText().toString());
    }

    @Test(expected = IllegalStateException.class)
    public void throwsForKeyWithoutResolver() {
        navigator.createIntent(new NavigationKey.LogoutKey());
    }
}
