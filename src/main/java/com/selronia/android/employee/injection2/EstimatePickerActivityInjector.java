/*
 * Declares the dagger.android injector for EstimatePickerActivity, with a nested Factory that
 * creates one for a given activity instance.
 */
package com.selronia.android.employee.injection2;

import dagger.android.AndroidInjector;
import zuper.features.estimate.estimatepicker.EstimatePickerActivity;

public interface EstimatePickerActivityInjector extends AndroidInjector<EstimatePickerActivity> {
    interface Factory extends AndroidInjector.Factory<EstimatePickerActivity> {
    }
}
