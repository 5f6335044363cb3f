/*
 * Dagger factory that gives out a new CreateJobNavigator on every get call. The factory itself is
 * one shared instance, built lazily by its nested holder class the first time getInstance runs.
 */
package zuper.features.jobs.navigation;

import zuper.features.jobs.factories.CreateJobNavigator;

public final class CreateJobNavigatorFactory implements dagger.internal.Factory<CreateJobNavigator>
{
	public static CreateJobNavigatorFactory getInstance() {
		return SingletonHolder.instance;
	}

	public static CreateJobNavigator createInstance() {
		return new CreateJobNavigator();
	}

	@Override
	public CreateJobNavigator get() {
		return createInstance();
	}

	private static final class SingletonHolder {
		private static final CreateJobNavigatorFactory instance = new CreateJobNavigatorFactory();
	}
}
