/*
 * Serves EstimatesRouter objects to Dagger through one shared Factory; getInstance returns that
 * factory, and get or create each construct a new router.
 */
package zuper.features.estimate.navigation;

import dagger.internal.Factory;

public final class EstimatesRouterFactory implements Factory<EstimatesRouter> {

    private static final class Holder {

        private static final EstimatesRouterFactory instance = new EstimatesRouterFactory();
    }

    public static EstimatesRouterFactory getInstance() {
        return Holder.instance;
    }

    public static EstimatesRouter create() {
        return new EstimatesRouter();
    }

    @Override
    public EstimatesRouter get() {
        return create();
    }
}
