/*
 * Dagger factory that supplies a FragmentManager by passing the LoginActivity from its provider to
 * LoginProviders.provideFragmentManager on every get. Its product type matches the
 * Provider<FragmentManager> that LoginFragmentComponentFactory takes.
 */
package zuper.features.auth.di;

import androidx.fragment.app.FragmentManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import zuper.features.auth.login.LoginActivity;

public final class LoginFragmentFactory implements Factory<FragmentManager> {
    private final LoginProviders module;
    private final Provider<LoginActivity> activityProvider;

    public LoginFragmentFactory(LoginProviders module, Provider<LoginActivity> activityProvider) {
        this.module = module;
        this.activityProvider = activityProvider;
    }

    @Override
    public FragmentManager get() {
        return provideLoginFragment(module, activityProvider.get());
    }

    public static LoginFragmentFactory create(LoginProviders module, Provider<LoginActivity> activityProvider) {
        return new LoginFragmentFactory(module, activityProvider);
    }

    /**
     * A null from the module becomes a NullPointerException carrying the message below, instead of
     * a null FragmentManager.
     */
    public static FragmentManager provideLoginFragment(LoginProviders module, LoginActivity activity) {
        return Preconditions.checkNotNull(module.provideFragmentManager(activity), "Cannot return null from a non-@Nullable @Provides method");
    }
}
