/*
 * Declares a Dagger Android injector subcomponent whose builder is an injector factory for
 * BroadcastFragment.
 */
package zuper.features.home.di;

import dagger.android.AndroidInjector;

import zuper.features.home.adapter.BroadcastFragment;

public interface NotificationActivitySubcomponent extends AndroidInjector<BroadcastFragment> {
    interface Builder extends AndroidInjector.Factory<BroadcastFragment> {
    }
}
