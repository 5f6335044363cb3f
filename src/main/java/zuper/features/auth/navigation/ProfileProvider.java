/*
 * Produces FacialAuthIntentFactory objects. ProfileHolder gives one lazily created ProfileProvider
 * shared by getInstance, and both get and the static create return a fresh FacialAuthIntentFactory
 * each time.
 */
package zuper.features.auth.navigation;

import dagger.internal.Factory;

public final class ProfileProvider implements Factory<FacialAuthIntentFactory> {

    private static final class ProfileHolder {
        private static final ProfileProvider INSTANCE = new ProfileProvider();
    }

    public static ProfileProvider getInstance() {
        return ProfileHolder.INSTANCE;
    }

    public static FacialAuthIntentFactory create() {
        return new FacialAuthIntentFactory();
    }

    @Override
    public FacialAuthIntentFactory get() {
        return create();
    }
}
