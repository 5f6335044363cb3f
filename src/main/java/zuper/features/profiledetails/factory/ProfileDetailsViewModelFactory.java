/*
 * Supplies ProfileDetailsViewModel objects to Dagger. An instance keeps three providers, for
 * UserRepository, MiscRepository and AppPreferences. get() pulls one value from each provider and
 * hands them to newInstance, which calls the view model's constructor. create is the static way to
 * build the factory, taking the same three providers in the same order as the constructor.
 */
package zuper.features.profiledetails.factory;

import javax.inject.Provider;

import dagger.internal.Factory;
import zuper.libraries.data.prefs.AppPreferences;
import zuper.libraries.data.repository.user.UserRepository;
import zuper.libraries.data.misc.MiscRepository;

/**
 * A {@link dagger.internal.Factory} for {@link ProfileDetailsViewModel} that requires dependency
 * injection/factory injection
 */
public final class ProfileDetailsViewModelFactory implements Factory<ProfileDetailsViewModel> {
    /**
     * profileRepositoryProvider yields the UserRepository, userProfileProvider yields the
     * MiscRepository, and settingsProvider yields the AppPreferences. This order holds in the
     * constructor, in create and in newInstance.
     */
    private final Provider<UserRepository> profileRepositoryProvider;
    private final Provider<MiscRepository> userProfileProvider;
    private final Provider<AppPreferences> settingsProvider;

    public ProfileDetailsViewModelFactory(Provider<UserRepository> profileRepositoryProvider,
                                          Provider<MiscRepository> userProfileProvider, Provider<AppPreferences> settingsProvider) {
        this.profileRepositoryProvider = profileRepositoryProvider;
        this.userProfileProvider = userProfileProvider;
        this.settingsProvider = settingsProvider;
    }

    @Override
    public ProfileDetailsViewModel get() {
        // Each call resolves all three providers afresh and builds a new view model, so this
        // factory caches no instance.
        return newInstance(profileRepositoryProvider.get(), userProfileProvider.get(), settingsProvider.get());
    }

    public static ProfileDetailsViewModelFactory create(Provider<UserRepository> profileRepositoryProvider,
                                                        Provider<MiscRepository> userProfileProvider, Provider<AppPreferences> settingsProvider) {
        return new ProfileDetailsViewModelFactory(profileRepositoryProvider, userProfileProvider, settingsProvider);
    }

    /**
     * Arguments go to the constructor in this order: UserRepository, MiscRepository, then
     * AppPreferences. The three types differ, so passing them in the wrong order does not compile.
     */
    public static ProfileDetailsViewModel newInstance(UserRepository profileRepository,
                                                      MiscRepository userProfile, AppPreferences settings) {
        return new ProfileDetailsViewModel(profileRepository, userProfile, settings);
    }
}
