package zuper.features.home.notification.viewmodel;

import i.a.d;

import zuper.libraries.data_room.db.dao.NotificationDao;

/**
 * Builds a new NotificationViewModel on every get(), fetching the DAO from the provider each time.
 */
public final class NotificationViewModelFactory implements d<NotificationViewModel> {
  private final m.a.a<NotificationDao> repositoryProvider;

  public NotificationViewModelFactory(m.a.a<NotificationDao> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public NotificationViewModel get() {
    return newInstance(repositoryProvider.get());
  }

  public static NotificationViewModelFactory create(m.a.a<NotificationDao> repositoryProvider) {
    return new NotificationViewModelFactory(repositoryProvider);
  }

  /**
   * Constructs directly from an existing DAO, bypassing the provider.
   */
  public static NotificationViewModel newInstance(NotificationDao repository) {
    return new NotificationViewModel(repository);
  }
}
