package com.bravodex.radarflow.data.room;

import android.app.ActivityManager;
import android.content.Context;
import android.util.Log;

import androidx.arch.core.executor.ArchTaskExecutor;
import androidx.room.DatabaseConfiguration;
import androidx.room.RoomDatabase;

import com.blankj.utilcode.util.Utils;
import com.bravodex.radarflow.data.room.bean.SectionEntity;
import com.bravodex.radarflow.data.room.bean.StationEntity;
import com.bravodex.radarflow.data.room.bean.TimesEntity;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.concurrent.Executor;

import l.i_2;

import z0.c_2;

/**
 * Room database stored as "app_database" and shared through singleInstance.
 */
public abstract class AppDatabase extends RoomDatabase {
    private static final v0.a_2 MIGRATIONS1_2;
    private static final RoomDatabase.Callback OnCreateCallback;

    /**
     * The static block runs once, on first use of this class; JVM class initialization makes
     * concurrent first callers wait for the same instance.
     */
    public static class AppDatabaseHelper {
        static final AppDatabase instance;

        static {
            Context context = Utils.getApp();
            RoomDatabase.MigrationContainer migrationContainer = new RoomDatabase.MigrationContainer();
            v0.a_2[] values = {AppDatabase.MIGRATIONS1_2};
            HashSet hashSet = new HashSet();
            for (v0.a_2 migration : values) {
                hashSet.add(Integer.valueOf(migration.startVersion));
                hashSet.add(Integer.valueOf(migration.endVersion));
            }
            // Registers each migration under its start and end version; a second migration for the
            // same pair replaces the first and logs a warning.
            for (v0.a_2 migration : values) {
                int startVersion = migration.startVersion;
                int endVersion = migration.endVersion;
                i_2<i_2<v0.a_2>> migrations = migrationContainer.mMigrations;
                i_2<v0.a_2> targets = (i_2<v0.a_2>) migrations.c(startVersion, null);
                if (targets == null) {
                    targets = new i_2<>();
                    migrations.d(startVersion, targets);
                }
                v0.a_2 existing = (v0.a_2) targets.c(endVersion, null);
                if (existing != null) {
                    Log.w("ROOM", "Overriding migration " + existing + " with " + migration);
                }
                targets.a(endVersion, migration);
            }
            RoomDatabase.Callback callback = AppDatabase.OnCreateCallback;
            ArrayList arrayList = new ArrayList();
            arrayList.add(callback);
            if (context == null) {
                throw new IllegalArgumentException("Cannot provide null context for the database.");
            }
            Executor ioThreadExecutor = ArchTaskExecutor.getIOThreadExecutor();
            // A missing ActivityManager is treated like a low-RAM device in the journal mode
            // choice below.
            ActivityManager activityManager = (ActivityManager) context.getSystemService("activity");
            // journal mode 3 unless the device is low on RAM
            DatabaseConfiguration configuration = new DatabaseConfiguration(context, "app_database", new c_2(), migrationContainer, arrayList, true, (activityManager == null || activityManager.isLowRamDevice()) ? 2 : 3, ioThreadExecutor, false);
            // Derives the implementation class name: the package prefix is removed, nested-class
            // dots become underscores, then "_Impl" is added, so AppDatabase resolves to
            // com.bravodex.radarflow.data.room.AppDatabase_Impl.
            String name = AppDatabase.class.getPackage().getName();
            String canonicalName = AppDatabase.class.getCanonicalName();
            if (!name.isEmpty()) {
                canonicalName = canonicalName.substring(name.length() + 1);
            }
            String implName = canonicalName.replace('.', '_') + "_Impl";
            Object impl;
            // An exception here fails class initialization: the first caller gets
            // ExceptionInInitializerError, and later callers get NoClassDefFoundError.
            try {
                impl = Class.forName(name.isEmpty() ? implName : name + "." + implName).newInstance();
            } catch (ClassNotFoundException unused) {
                throw new RuntimeException("cannot find implementation for " + AppDatabase.class.getCanonicalName() + ". " + implName + " does not exist");
            } catch (IllegalAccessException unused2) {
                throw new RuntimeException("Cannot access the constructor" + AppDatabase.class.getCanonicalName());
            } catch (InstantiationException unused3) {
                throw new RuntimeException("Failed to create an instance of " + AppDatabase.class.getCanonicalName());
            }
            RoomDatabase database = (RoomDatabase) impl;
            database.init(configuration);
            instance = (AppDatabase) database;
        }

        private AppDatabaseHelper() {
        }
    }

    static {
        // Migration 1 to 2 runs no SQL, so an upgraded file must already match the version-2
        // tables that validateMigration checks.
        MIGRATIONS1_2 = new v0.a_2(1, 2) {
            @Override
            public void migrate(y0.b_2 db) {
            }
        };
        OnCreateCallback = new RoomDatabase.Callback() {
            @Override
            public void onCreate(y0.b_2 db) {
                super.onCreate(db);
            }
        };
    }

    public static AppDatabase singleInstance() {
        return AppDatabaseHelper.instance;
    }

    public abstract SectionEntity.SectionEntityDao SectionEntityDao();

    public abstract StationEntity.StationEntityDao StationEntityDao();

    public abstract TimesEntity.TimesEntityDao TimesEntityDao();
}
