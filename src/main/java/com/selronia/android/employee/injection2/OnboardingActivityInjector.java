/*
 * Declares the dagger.android injector for OnboardingActivity, with a nested Factory creating one
 * for a given activity.
 */
package com.selronia.android.employee.injection2;

import dagger.android.AndroidInjector;
import zuper.features.auth.onboarding.OnboardingActivity;

public interface OnboardingActivityInjector extends AndroidInjector<OnboardingActivity> {
    interface Factory extends AndroidInjector.Factory<OnboardingActivity> {
    }
}
