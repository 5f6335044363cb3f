/*
 * A Dagger factory that builds a new FaceAuthViewModel on every get call, using an AuthRepository
 * and an AppUtils taken from its two providers. create wraps the providers, and newInstance builds
 * the view model directly from instances.
 */
package zuper.features.auth.faceauth.factory;

import dagger.internal.Factory;
import javax.inject.Provider;

import zuper.libraries.core.util.AppUtils;
import zuper.libraries.data.auth.AuthRepository;

public final class FacePresenterFactory implements Factory<FaceAuthViewModel> {
    private final Provider<AuthRepository> repositoryProvider;
    private final Provider<AppUtils> utilsProvider;

    public FacePresenterFactory(Provider<AuthRepository> repositoryProvider,Provider<AppUtils> utilsProvider) {
        this.repositoryProvider = repositoryProvider;
        this.utilsProvider = utilsProvider;
    }

    @Override
    public FaceAuthViewModel get() {
        return newInstance(repositoryProvider.get(),utilsProvider.get());
    }

    public static FacePresenterFactory create(Provider<AuthRepository> repositoryProvider,Provider<AppUtils> context) {
        return new FacePresenterFactory(repositoryProvider,context);
    }

    public static FaceAuthViewModel newInstance(AuthRepository repository, AppUtils context) {
        return new FaceAuthViewModel(repository,context);
    }
 }
