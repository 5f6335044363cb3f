/*
 * Dagger factory whose get returns a new NewJobNavigator on every call. getInstance exposes one
 * factory, and the nested holder class creates it lazily the first time it is used.
 */
package zuper.features.jobs.navigation;

import zuper.features.jobs.factories.NewJobNavigator;

public final class NewJobNavigatorFactory implements dagger.internal.Factory<NewJobNavigator>
{
	public static NewJobNavigatorFactory getInstance() {
		return SingletonHolder.instance;
	}

	public static NewJobNavigator createInstance() {
		return new NewJobNavigator();
	}

	@Override
	public NewJobNavigator get() {
		return createInstance();
	}

	private static final class SingletonHolder {
		private static final NewJobNavigatorFactory instance = new NewJobNavigatorFactory();
	}
}
