/*
 * Dagger factory that gives out a new JobListingFolderNavigator on every get or createInstance
 * call. getInstance always returns the same factory, which the nested holder class creates on
 * first use, so a shared factory never caches navigators.
 */
package zuper.features.jobs.navigation;

import zuper.features.jobs.factories.JobListingFolderNavigator;

public final class JobListingFolderNavigatorFactory implements dagger.internal.Factory<JobListingFolderNavigator>
{
	public static JobListingFolderNavigatorFactory getInstance() {
		return SingletonHolder.instance;
	}

	public static JobListingFolderNavigator createInstance() {
		return new JobListingFolderNavigator();
	}

	@Override
	public JobListingFolderNavigator get() {
		return createInstance();
	}

	private static final class SingletonHolder {
		private static final JobListingFolderNavigatorFactory instance = new JobListingFolderNavigatorFactory();
	}
}
