/*
 * Declares the injector that fills a SettingsActivity, plus a nested factory type building that
 * injector.
 */
package com.selronia.android.employee.injection2;

import dagger.android.AndroidInjector;
import zuper.features.settings.ui.SettingsActivity;

public interface SettingsActivitySubcomponent extends AndroidInjector<SettingsActivity> {
    interface Builder extends AndroidInjector.Factory<SettingsActivity> {
    }
}
