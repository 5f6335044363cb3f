/*
 * Creates NewEstimateTemplateRouter objects for Dagger: getInstance returns one shared factory
 * object, initialized lazily by its holder, and get delegates to the static create, which builds a
 * new router on each call.
 */
package zuper.features.estimate.navigation;

import dagger.internal.Factory;

public final class NewEstimateTemplateRouterFactory implements Factory<NewEstimateTemplateRouter> {

    private static final class Holder {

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
