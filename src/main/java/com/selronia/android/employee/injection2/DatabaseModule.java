/*
 * Creates the Room database file and exposes two of its DAOs; the database and DAO factories in
 * this package call these methods.
 */
package com.selronia.android.employee.injection2;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import zuper.libraries.data_room.db.AppDatabase;
import zuper.libraries.data_room.db.dao.ChecklistDraftDao;
import zuper.libraries.data_room.db.dao.NotificationDao;

public class DatabaseModule {
    AppDatabase provideAppDatabase(Context context) {
        RoomDatabase.Builder<AppDatabase> builder = Room.databaseBuilder(context, AppDatabase.class, "zuper_pro_admin.db");
        // Migrations cover 10 to 11, 11 to 12 and 12 to 13; Room chains them, so a file at version
        // 10 is walked to 13 through all three in turn.
        builder.addMigrations(AppDatabase.MIGRATION_10_11);
        builder.addMigrations(AppDatabase.MIGRATION_11_12);
        builder.addMigrations(AppDatabase.MIGRATION_12_13);
        // An upgrade with no registered path, such as from version 9, drops and recreates the
        // tables instead of failing, losing their rows.
        builder.fallbackToDestructiveMigration();
        return builder.build();
    }

    public ChecklistDraftDao provideEntityDao(AppDatabase db) {
        return db.getChecklistDraftDao();
    }

    public NotificationDao provideItemDao(AppDatabase db) {
        return db.getNotificationDao();
    }
}
