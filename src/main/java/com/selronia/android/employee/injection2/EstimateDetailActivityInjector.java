/*
 * Declares the dagger.android injector for EstimateDetailActivity, with a nested Factory that
 * creates one for a given activity instance.
 */
package com.selronia.android.employee.injection2;

import dagger.android.AndroidInjector;
import zuper.features.estimate.estimatedetail.EstimateDetailActivity;

public interface EstimateDetailActivityInjector extends AndroidInjector<EstimateDetailActivity> {
    interface Factory extends AndroidInjector.Factory<EstimateDetailActivity> {
    }
}
