/*
 * Hands out OnboardingIntentFactory objects. A single ConfigProvider is created lazily through
 * ConfigHolder and shared via getInstance, but get and create build a new OnboardingIntentFactory
 * on every call.
 */
package zuper.features.auth.navigation;

import dagger.internal.Factory;

public final class ConfigProvider implements Factory<OnboardingIntentFactory> {

    private static final class ConfigHolder {
        private static final ConfigProvider INSTANCE = new ConfigProvider();
    }

    public static ConfigProvider getInstance() {
        return ConfigHolder.INSTANCE;
    }

    public static OnboardingIntentFactory create() {
        return new OnboardingIntentFactory();
    }

    @Override
    public OnboardingIntentFactory get() {
        return create();
    }
}
