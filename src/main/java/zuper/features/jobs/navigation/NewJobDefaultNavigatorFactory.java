/*
 * Dagger factory for NewJobDefaultNavigator: get delegates to createInstance, so each call returns
 * a new navigator. The one shared factory comes from getInstance, which the holder class fills on
 * first use.
 */
package zuper.features.jobs.navigation;

import zuper.features.jobs.factories.NewJobDefaultNavigator;

public final class NewJobDefaultNavigatorFactory implements dagger.internal.Factory<NewJobDefaultNavigator>
{
	public static NewJobDefaultNavigatorFactory getInstance() {
		return SingletonHolder.instance;
	}

	public static NewJobDefaultNavigator createInstance() {
		return new NewJobDefaultNavigator();
	}

	@Override
	public NewJobDefaultNavigator get() {
		return createInstance();
	}

	private static final class SingletonHolder {
		private static final NewJobDefaultNavigatorFactory instance = new NewJobDefaultNavigatorFactory();
	}
}
