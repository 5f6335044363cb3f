/*
 * Assigns a Navigator straight into an OnboardingActivity's navigator field, replacing any earlier
 * one.
 */
package zuper.features.auth.onboarding;

import zuper.libraries.navigation.Navigator;

public final class OnboardingActivityInjector {

    public static void injectNavigator(OnboardingActivity activity, Navigator navigator) {
        activity.navigator = navigator;
    }

}
