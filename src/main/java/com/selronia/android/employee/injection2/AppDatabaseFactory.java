/*
 * Hands out the Room AppDatabase built by DatabaseModule, drawing a Context from its provider on
 * each get(). The static provideAppDatabase makes the module call and turns a null result into a
 * NullPointerException, so get() and any direct caller share one check.
 */
package com.selronia.android.employee.injection2;

import android.content.Context;

import zuper.libraries.data_room.db.AppDatabase;

public final class AppDatabaseFactory implements dagger.internal.Factory<AppDatabase> {
    private final DatabaseModule module;

    private final javax.inject.Provider<Context> contextProvider;

    public AppDatabaseFactory(DatabaseModule module, javax.inject.Provider<Context> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    @Override
    public AppDatabase get() {
        // Each call builds through the module again; this factory keeps no database instance of
        // its own.
        return provideAppDatabase(module, contextProvider.get());
    }

    public static AppDatabaseFactory create(DatabaseModule module,
                                            javax.inject.Provider<Context> contextProvider) {
        return new AppDatabaseFactory(module, contextProvider);
    }

    public static AppDatabase provideAppDatabase(DatabaseModule instance, Context context) {
        AppDatabase database = instance.provideAppDatabase(context);
        dagger.internal.Preconditions.checkNotNull(database, "Cannot return null from a non-@Nullable @Provides method");
        return database;
    }
}
