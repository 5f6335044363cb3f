/*
 * Declares the dagger.android injector for NewJobActivity and its nested Factory, which creates
 * one per given activity.
 */
package com.selronia.android.employee.injection2;

import dagger.android.AndroidInjector;
import zuper.features.jobs.newjob.NewJobActivity;

public interface NewJobActivityInjector extends AndroidInjector<NewJobActivity> {
    interface Factory extends AndroidInjector.Factory<NewJobActivity> {
    }
}
