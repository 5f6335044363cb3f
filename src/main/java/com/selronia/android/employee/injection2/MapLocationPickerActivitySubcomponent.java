/*
 * Member injector contract for MapLocationPickerActivity; the nested Builder is the
 * AndroidInjector.Factory that builds this injector.
 */
package com.selronia.android.employee.injection2;

import dagger.android.AndroidInjector;
import zuper.features.shared.locationpicker.MapLocationPickerActivity;

public interface MapLocationPickerActivitySubcomponent extends AndroidInjector<MapLocationPickerActivity> {

    interface Builder extends AndroidInjector.Factory<MapLocationPickerActivity> {
    }
}
