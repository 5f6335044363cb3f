/*
 * Sets the package-private analytics field of any BaseFragment, whatever its binding type, for use
 * by its trackScreen.
 */
package zuper.libraries.core.base;

import androidx.databinding.ViewDataBinding;
import zuper.libraries.core.analytics.AnalyticsService;

public final class FragmentAnalyticsInjector {
    public static <T extends ViewDataBinding> void injectAnalytics(
	    BaseFragment<T> fragment, AnalyticsService analyticsServicev) {
	fragment.analytics = analyticsServicev;
    }


}
