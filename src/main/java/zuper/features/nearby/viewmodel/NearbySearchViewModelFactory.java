package zuper.features.nearby.viewmodel;

import zuper.libraries.core.util.AppUtils;
import zuper.libraries.data.misc.MiscRepository;

/**
 * Each get call reads both m.a.a holders and returns a new NearbySearchViewModel. Nothing is
 * cached.
 */
public final class NearbySearchViewModelFactory implements i.a.d<NearbySearchViewModel> {
    private final m.a.a<MiscRepository> repositoryProvider;

    private final m.a.a<AppUtils> networkHelperProvider;

    public NearbySearchViewModelFactory(m.a.a<MiscRepository> repositoryProvider,
                                        m.a.a<AppUtils> networkHelperProvider) {
        this.repositoryProvider = repositoryProvider;
        this.networkHelperProvider = networkHelperProvider;
    }

    public static NearbySearchViewModelFactory create(m.a.a<MiscRepository> repositoryProvider,
                                                      m.a.a<AppUtils> networkHelperProvider) {
        return new NearbySearchViewModelFactory(repositoryProvider, networkHelperProvider);
    }

    /**
     * Direct construction path for callers that already hold a MiscRepository and an AppUtils.
     */
    public static NearbySearchViewModel newInstance(MiscRepository repository, AppUtils networkHelper) {
        return new NearbySearchViewModel(repository,  networkHelper);
    }

    @Override
    public NearbySearchViewModel get() {
        return newInstance(repositoryProvider.get(),  networkHelperProvider.get());
    }
}
