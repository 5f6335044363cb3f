package zuper.features.estimate.navigation;

import i.a.d;

/**
 * A single shared factory. Routers are never reused: every get() builds a new
 * NewEstimateTemplateRouter.
 */
public final class NewEstimateTemplateRouterFactory implements d<NewEstimateTemplateRouter> {

    private static final class Holder {

        /**
         * Class initialization of Holder runs once and creates this instance.
         */
        private static final NewEstimateTemplateRouterFactory instance = new NewEstimateTemplateRouterFactory();
    }

    public static NewEstimateTemplateRouterFactory getInstance() {
        return Holder.instance;
    }

    public static NewEstimateTemplateRouter create() {
        return new NewEstimateTemplateRouter();
    }

    @Override
    public NewEstimateTemplateRouter get() {
        return create();
    }
}
