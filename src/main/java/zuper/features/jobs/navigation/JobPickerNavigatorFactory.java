/*
 * Dagger factory that returns a freshly constructed JobPickerNavigator from get and
 * createInstance. The factory is a single instance that the nested holder class creates lazily on
 * the first getInstance call.
 */
package zuper.features.jobs.navigation;

import zuper.features.jobs.factories.JobPickerNavigator;

public final class JobPickerNavigatorFactory implements dagger.internal.Factory<JobPickerNavigator>
{
	public static JobPickerNavigatorFactory getInstance() {
		return SingletonHolder.instance;
	}

	public static JobPickerNavigator createInstance() {
		return new JobPickerNavigator();
	}

	@Override
	public JobPickerNavigator get() {
		return createInstance();
	}

	private static final class SingletonHolder {
		private static final JobPickerNavigatorFactory instance = new JobPickerNavigatorFactory();
	}
}
