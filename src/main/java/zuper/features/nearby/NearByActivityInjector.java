/*
 * Member injection helper that stores a ViewModelProvider.Factory in a NearByActivity field, which
 * onCreate reads to build its view models, so it has to be set by then.
 */
package zuper.features.nearby;

import androidx.lifecycle.ViewModelProvider;

public final class NearByActivityInjector {

    public static void injectViewModelFactory(NearByActivity instance, ViewModelProvider.Factory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }

}
