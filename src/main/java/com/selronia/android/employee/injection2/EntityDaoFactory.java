package com.selronia.android.employee.injection2;

import zuper.libraries.data_room.db.AppDatabase;
import zuper.libraries.data_room.db.dao.ChecklistDraftDao;

/**
 * Despite the class name, this supplies ChecklistDraftDao. Every get() fetches a database again
 * and takes that DAO from it.
 */
public final class EntityDaoFactory implements i.a.d<ChecklistDraftDao> {
    private final DatabaseModule module;

    private final m.a.a<AppDatabase> databaseProvider;

    public EntityDaoFactory(DatabaseModule module, m.a.a<AppDatabase> databaseProvider) {
        this.module = module;
        this.databaseProvider = databaseProvider;
    }

    @Override
    public ChecklistDraftDao get() {
        return provideEntityDao(module, databaseProvider.get());
    }

    public static EntityDaoFactory create(DatabaseModule module,
                                          m.a.a<AppDatabase> databaseProvider) {
        return new EntityDaoFactory(module, databaseProvider);
    }

    /**
     * The returned DAO belongs to the database passed in.
     */
    public static ChecklistDraftDao provideEntityDao(DatabaseModule instance,
                                                     AppDatabase db) {
        ChecklistDraftDao dao = instance.provideEntityDao(db);
        i.a.g_2.c(dao, "Cannot return null from a non-@Nullable @Provides method");
        return dao;
    }
}
