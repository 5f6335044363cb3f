/*
 * Hands NewEstimateJobRouter objects to Dagger through its Factory interface. One factory is
 * shared via getInstance, and every get or create call builds a separate router.
 */
package zuper.features.estimate.navigation;

import dagger.internal.Factory;

public final class NewEstimateJobRouterFactory implements Factory<NewEstimateJobRouter> {

    private static final class Holder {

        private static final NewEstimateJobRouterFactory instance = new NewEstimateJobRouterFactory();
    }

    public static NewEstimateJobRouterFactory getInstance() {
        return Holder.instance;
    }

    public static NewEstimateJobRouter create() {
        return new NewEstimateJobRouter();
    }

    @Override
    public NewEstimateJobRouter get() {
        return create();
    }
}
