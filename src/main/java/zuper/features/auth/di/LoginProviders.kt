/*
 * Dagger module for the login screen that takes the injected LoginActivity's support
 * FragmentManager and builds a new LoginPagerAdapter around it for each unscoped injection
 * request.
 */
package zuper.features.auth.di

import androidx.fragment.app.FragmentManager
import dagger.Module
import dagger.Provides
import zuper.features.auth.login.LoginActivity
import zuper.features.auth.login.adapter.LoginPagerAdapter

@Module
class LoginProviders {
    @Provides
    fun provideFragmentManager(loginActivity: LoginActivity) = loginActivity.supportFragmentManager

    @Provides
    fun providePagerAdapter(fragmentManager: FragmentManager) = LoginPagerAdapter(fragmentManager)
}
