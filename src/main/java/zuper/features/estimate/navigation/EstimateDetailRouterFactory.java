/*
 * Lets Dagger obtain EstimateDetailRouter objects through its Factory interface: getInstance
 * returns one shared factory, and each get or create call returns a new router.
 */
package zuper.features.estimate.navigation;

import dagger.internal.Factory;

public final class EstimateDetailRouterFactory implements Factory<EstimateDetailRouter> {

    private static final class Holder {

        private static final EstimateDetailRouterFactory instance = new EstimateDetailRouterFactory();
    }

    public static EstimateDetailRouterFactory getInstance() {
        return Holder.instance;
    }

    public static EstimateDetailRouter create() {
        return new EstimateDetailRouter();
    }

    @Override
    public EstimateDetailRouter get() {
        return create();
    }
}
