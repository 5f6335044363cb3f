/*
 * Assigns the given analytics service directly to the fragment's analyticsService field, replacing
 * any earlier value.
 */
package zuper.libraries.core.base;

import zuper.libraries.core.analytics.AnalyticsService;

public final class AnalyticsInjector {
    public static void injectAnalytics(
	    BaseFragment2 fragment_v2, AnalyticsService analyticsServicev) {
	fragment_v2.analyticsService = analyticsServicev;
    }

}
