package zuper.libraries.core.notifications;

import android.content.Context;

import i.a.d;

import m.a.a;

import zuper.libraries.core.util.AppUtils;
import zuper.libraries.data_room.db.AppDatabase;

/**
 * Each get() builds a new helper, and on Android 8.0 and later each new helper registers the
 * notification channels again.
 */
public final class WorkHourNotificationHelperFactory implements d<WorkHourNotificationHelper> {
  private final a<Context> contextProvider;

  private final a<AppDatabase> databaseProvider;

  private final a<AppUtils> utilProvider;

  public WorkHourNotificationHelperFactory(a<Context> contextProvider,
      a<AppDatabase> databaseProvider, a<AppUtils> utilProvider) {
    this.contextProvider = contextProvider;
    this.databaseProvider = databaseProvider;
    this.utilProvider = utilProvider;
  }

  public static WorkHourNotificationHelperFactory create(a<Context> contextProvider,
      a<AppDatabase> databaseProvider, a<AppUtils> utilProvider) {
    return new WorkHourNotificationHelperFactory(contextProvider, databaseProvider, utilProvider);
  }

  /**
   * Builds a helper directly from ready instances instead of from the providers.
   */
  public static WorkHourNotificationHelper newInstance(Context context, AppDatabase db,
      AppUtils stringResources) {
    return new WorkHourNotificationHelper(context, db, stringResources);
  }

  @Override
  public WorkHourNotificationHelper get() {
    return newInstance(contextProvider.get(), databaseProvider.get(), utilProvider.get());
  }
}
