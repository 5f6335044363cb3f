/*
 * Provides ForgotPasswordIntentFactory objects. getInstance returns the single SettingsProvider
 * that SettingsHolder builds on first access, and get simply calls create, so every request yields
 * a separate ForgotPasswordIntentFactory.
 */
package zuper.features.auth.navigation;

import dagger.internal.Factory;

public final class SettingsProvider implements Factory<ForgotPasswordIntentFactory> {

    private static final class SettingsHolder {
        private static final SettingsProvider INSTANCE = new SettingsProvider();
    }

    public static SettingsProvider getInstance() {
        return SettingsHolder.INSTANCE;
    }

    public static ForgotPasswordIntentFactory create() {
        return new ForgotPasswordIntentFactory();
    }

    @Override
    public ForgotPasswordIntentFactory get() {
        return create();
    }
}
