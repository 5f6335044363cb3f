/*
 * Declares the dagger.android injector for NewNoteActivity and its nested Factory, which creates
 * one per given activity.
 */
package com.selronia.android.employee.injection2;

import dagger.android.AndroidInjector;
import zuper.features.notes.newnote.NewNoteActivity;

public interface NewNoteActivityInjector extends AndroidInjector<NewNoteActivity> {
    interface Factory extends AndroidInjector.Factory<NewNoteActivity> {
    }
}
