/*
 * Dagger factory for NotificationViewModel. get() pulls a NotificationDao from the provider on
 * each call and passes it to newInstance, which calls the constructor. Each get() therefore
 * returns a new view model.
 */
package zuper.features.home.notification.viewmodel;

import dagger.internal.Factory;

import zuper.libraries.data_room.db.dao.NotificationDao;

public final class NotificationViewModelFactory implements Factory<NotificationViewModel> {
  private final javax.inject.Provider<NotificationDao> repositoryProvider;

  public NotificationViewModelFactory(javax.inject.Provider<NotificationDao> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public NotificationViewModel get() {
    // The repository is resolved at call time, not when the factory is built.
    return newInstance(repositoryProvider.get());
  }

  public static NotificationViewModelFactory create(javax.inject.Provider<NotificationDao> repositoryProvider) {
    return new NotificationViewModelFactory(repositoryProvider);
  }

  public static NotificationViewModel newInstance(NotificationDao repository) {
    return new NotificationViewModel(repository);
  }
}
