/*
 * Dagger factory that constructs a new ScheduleNavigator each time get or createInstance is
 * called. Only one factory exists, created lazily by the nested holder class when getInstance
 * first runs.
 */
package zuper.features.jobs.navigation;

import zuper.features.jobs.factories.ScheduleNavigator;

public final class ScheduleNavigatorFactory implements dagger.internal.Factory<ScheduleNavigator>
{
	public static ScheduleNavigatorFactory getInstance() {
		return SingletonHolder.instance;
	}

	public static ScheduleNavigator createInstance() {
		return new ScheduleNavigator();
	}

	@Override
	public ScheduleNavigator get() {
		return createInstance();
	}

	private static final class SingletonHolder {
		private static final ScheduleNavigatorFactory instance = new ScheduleNavigatorFactory();
	}
}
