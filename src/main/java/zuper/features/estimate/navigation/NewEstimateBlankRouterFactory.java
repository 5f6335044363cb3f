/*
 * Provides NewEstimateBlankRouter objects to Dagger: the holder class creates the single factory
 * on the first getInstance call, and get or create return a new router each time.
 */
package zuper.features.estimate.navigation;

import dagger.internal.Factory;

public final class NewEstimateBlankRouterFactory implements Factory<NewEstimateBlankRouter> {

    private static final class Holder {

        private static final NewEstimateBlankRouterFactory instance = new NewEstimateBlankRouterFactory();
    }

    public static NewEstimateBlankRouterFactory getInstance() {
        return Holder.instance;
    }

    public static NewEstimateBlankRouter create() {
        return new NewEstimateBlankRouter();
    }

    @Override
    public NewEstimateBlankRouter get() {
        return create();
    }
}
