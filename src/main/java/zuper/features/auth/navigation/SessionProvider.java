/*
 * Provides ChangePasswordIntentFactory objects. The one SessionProvider instance comes from
 * SessionHolder when getInstance is first called, and get delegates to the static create, which
 * constructs a new ChangePasswordIntentFactory per call.
 */
package zuper.features.auth.navigation;

import dagger.internal.Factory;

public final class SessionProvider implements Factory<ChangePasswordIntentFactory> {

    private static final class SessionHolder {
        private static final SessionProvider INSTANCE = new SessionProvider();
    }

    public static SessionProvider getInstance() {
        return SessionHolder.INSTANCE;
    }

    public static ChangePasswordIntentFactory create() {
        return new ChangePasswordIntentFactory();
    }

    @Override
    public ChangePasswordIntentFactory get() {
        return create();
    }
}
