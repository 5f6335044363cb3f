/*
 * Works like EntityDaoFactory, but for notifications: the constructor and create() only store the
 * module and database provider, and the static provideItemDao is where the module is called and
 * its result checked.
 */
package com.selronia.android.employee.injection2;

import zuper.libraries.data_room.db.AppDatabase;
import zuper.libraries.data_room.db.dao.NotificationDao;

/**
 * This supplies NotificationDao, which DatabaseModule takes from getNotificationDao(). Every get()
 * fetches the database again.
 */
public final class ItemDaoFactory implements dagger.internal.Factory<NotificationDao> {
    private final DatabaseModule module;

    private final javax.inject.Provider<AppDatabase> databaseProvider;

    public ItemDaoFactory(DatabaseModule module, javax.inject.Provider<AppDatabase> databaseProvider) {
        this.module = module;
        this.databaseProvider = databaseProvider;
    }

    @Override
    public NotificationDao get() {
        // The database is obtained before provideItemDao runs, so a failure building the database
        // surfaces from this call, not from the module's DAO getter.
        return provideItemDao(module, databaseProvider.get());
    }

    public static ItemDaoFactory create(DatabaseModule module,
                                        javax.inject.Provider<AppDatabase> databaseProvider) {
        return new ItemDaoFactory(module, databaseProvider);
    }

    public static NotificationDao provideItemDao(DatabaseModule instance,
                                                 AppDatabase db) {
        NotificationDao dao = instance.provideItemDao(db);
        // Throws NullPointerException with this message if getNotificationDao() returns null.
        dagger.internal.Preconditions.checkNotNull(dao, "Cannot return null from a non-@Nullable @Provides method");
        return dao;
    }
}
