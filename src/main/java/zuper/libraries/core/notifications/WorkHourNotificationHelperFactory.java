/*
 * Dagger factory for WorkHourNotificationHelper. get() pulls the context, database and string
 * utilities from their providers and builds a new helper on every call. create and newInstance are
 * the static entry points that generated component code uses.
 */
package zuper.libraries.core.notifications;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

import zuper.libraries.core.util.AppUtils;
import zuper.libraries.data_room.db.AppDatabase;

public final class WorkHourNotificationHelperFactory implements Factory<WorkHourNotificationHelper> {
  private final Provider<Context> contextProvider;

  private final Provider<AppDatabase> databaseProvider;

  private final Provider<AppUtils> utilProvider;

  public WorkHourNotificationHelperFactory(Provider<Context> contextProvider,
      Provider<AppDatabase> databaseProvider, Provider<AppUtils> utilProvider) {
    this.contextProvider = contextProvider;
    this.databaseProvider = databaseProvider;
    this.utilProvider = utilProvider;
  }

  public static WorkHourNotificationHelperFactory create(Provider<Context> contextProvider,
      Provider<AppDatabase> databaseProvider, Provider<AppUtils> utilProvider) {
    return new WorkHourNotificationHelperFactory(contextProvider, databaseProvider, utilProvider);
  }

  public static WorkHourNotificationHelper newInstance(Context context, AppDatabase db,
      AppUtils stringResources) {
    return new WorkHourNotificationHelper(context, db, stringResources);
  }

  @Override
  public WorkHourNotificationHelper get() {
    // The providers are read on each call, so every get() yields a separate instance that creates
    // its channels again.
    return newInstance(contextProvider.get(), databaseProvider.get(), utilProvider.get());
  }
}
