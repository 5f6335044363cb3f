/*
 * Dagger factory that produces a LoginPagerAdapter. Each get pulls a FragmentManager from its
 * provider and hands it to LoginProviders.providePagerAdapter, so nothing is cached here.
 */
package zuper.features.auth.di;

import androidx.fragment.app.FragmentManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import zuper.features.auth.login.adapter.LoginPagerAdapter;

public final class LoginFragmentComponentFactory implements Factory<LoginPagerAdapter> {
    private final LoginProviders module;
    private final Provider<FragmentManager> fragmentProvider;

    public LoginFragmentComponentFactory(LoginProviders module, Provider<FragmentManager> fragmentProvider) {
        this.module = module;
        this.fragmentProvider = fragmentProvider;
    }

    @Override
    public LoginPagerAdapter get() {
        return provideFragmentComponent(module, fragmentProvider.get());
    }

    public static LoginFragmentComponentFactory create(LoginProviders module,
        Provider<FragmentManager> fragmentProvider) {
        return new LoginFragmentComponentFactory(module, fragmentProvider);
    }

    /**
     * Throws NullPointerException with the message below if the module method returns null, so
     * callers of get never receive null.
     */
    public static LoginPagerAdapter provideFragmentComponent(LoginProviders module,
        FragmentManager fragment) {
        return Preconditions.checkNotNull(module.providePagerAdapter(fragment), "Cannot return null from a non-@Nullable @Provides method");
    }
}
