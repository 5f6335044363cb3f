/*
 * Dagger factory that builds a new JobListingNavigator on each get call. Callers reach the factory
 * through getInstance, whose single instance is created lazily by the nested holder class.
 */
package zuper.features.jobs.navigation;

import zuper.features.jobs.factories.JobListingNavigator;

public final class JobListingNavigatorFactory implements dagger.internal.Factory<JobListingNavigator>
{
	public static JobListingNavigatorFactory getInstance() {
		return SingletonHolder.instance;
	}

	public static JobListingNavigator createInstance() {
		return new JobListingNavigator();
	}

	@Override
	public JobListingNavigator get() {
		return createInstance();
	}

	private static final class SingletonHolder {
		private static final JobListingNavigatorFactory instance = new JobListingNavigatorFactory();
	}
}
