/*
 * Supplies the ChecklistDraftDao that DatabaseModule reads from AppDatabase. Each get() fetches
 * the database from its provider, then the static provideEntityDao asks the module for the DAO and
 * throws NullPointerException if it is null.
 */
package com.selronia.android.employee.injection2;

import zuper.libraries.data_room.db.AppDatabase;
import zuper.libraries.data_room.db.dao.ChecklistDraftDao;

public final class EntityDaoFactory implements dagger.internal.Factory<ChecklistDraftDao> {
    private final DatabaseModule module;

    private final javax.inject.Provider<AppDatabase> databaseProvider;

    public EntityDaoFactory(DatabaseModule module, javax.inject.Provider<AppDatabase> databaseProvider) {
        this.module = module;
        this.databaseProvider = databaseProvider;
    }

    @Override
    public ChecklistDraftDao get() {
        // The database provider is called on every get(), so the DAO is only as shared as the
        // database it comes from.
        return provideEntityDao(module, databaseProvider.get());
    }

    public static EntityDaoFactory create(DatabaseModule module,
                                          javax.inject.Provider<AppDatabase> databaseProvider) {
        return new EntityDaoFactory(module, databaseProvider);
    }

    public static ChecklistDraftDao provideEntityDao(DatabaseModule instance,
                                                     AppDatabase db) {
        ChecklistDraftDao dao = instance.provideEntityDao(db);
        dagger.internal.Preconditions.checkNotNull(dao, "Cannot return null from a non-@Nullable @Provides method");
        return dao;
    }
}
