/*
 * Field injection helper that assigns the given Navigator directly to the navigator field of a
 * JobRouteMapFragment.
 */
package zuper.features.jobs.joblisting.map;

import zuper.libraries.navigation.Navigator;

public final class NavigationInjector {
    public static void bindJob(JobRouteMapFragment fragment,
            Navigator navigator) {
        fragment.navigator = navigator;
    }
}
