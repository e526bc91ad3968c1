/*
 * Provides the app's single Room database and its three DAOs. A nested holder builds the database
 * in its static initializer the first time singleInstance is called. It collects the 1-to-2
 * migration and a create callback, chooses a journal mode, finds the generated implementation
 * class by name and initialises it with the configuration. The JVM runs that initializer once,
 * under the class-initialization lock, so every caller gets the same instance. The migration and
 * callback are static fields of the outer class, so they are already set when the holder reads
 * them.
 */
package com.bravodex.radarflow.data.room;

import android.app.ActivityManager;
import android.content.Context;

import androidx.arch.core.executor.ArchTaskExecutor;
import androidx.room.DatabaseConfiguration;
import androidx.room.RoomDatabase;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory;

import com.blankj.utilcode.util.Utils;
import com.bravodex.radarflow.data.room.bean.SectionEntity;
import com.bravodex.radarflow.data.room.bean.StationEntity;
import com.bravodex.radarflow.data.room.bean.TimesEntity;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.concurrent.Executor;

public abstract class AppDatabase extends RoomDatabase {
    private static final Migration MIGRATIONS1_2;
    private static final RoomDatabase.Callback OnCreateCallback;

    public static class AppDatabaseHelper {
        /**
         * Assigned once, at the end of the static block. If the block throws, the holder fails to
         * initialise and every later access fails with NoClassDefFoundError.
         */
        static final AppDatabase instance;

        static {
            Context context = Utils.getApp();
            RoomDatabase.MigrationContainer migrationContainer = new RoomDatabase.MigrationContainer();
            Migration[] migrations = {AppDatabase.MIGRATIONS1_2};
            HashSet<Integer> migrationVersions = new HashSet<>();
            for (Migration migration : migrations) {
                migrationVersions.add(migration.startVersion);
                migrationVersions.add(migration.endVersion);
            }
            migrationContainer.addMigrations(migrations);
            ArrayList<RoomDatabase.Callback> callbacks = new ArrayList<>();
            callbacks.add(AppDatabase.OnCreateCallback);
            // Utils.getApp supplies the context. If it is null, the whole holder initialisation
            // fails here with IllegalArgumentException.
            if (context == null) {
                throw new IllegalArgumentException("Cannot provide null context for the database.");
            }
            Executor ioThreadExecutor = ArchTaskExecutor.getIOThreadExecutor();
            ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            // write-ahead logging unless the device is low on RAM
            DatabaseConfiguration configuration = new DatabaseConfiguration(context, "app_database", new FrameworkSQLiteOpenHelperFactory(), migrationContainer, callbacks, true, (activityManager == null || activityManager.isLowRamDevice()) ? RoomDatabase.JournalMode.TRUNCATE : RoomDatabase.JournalMode.WRITE_AHEAD_LOGGING, ioThreadExecutor, false, null);
            // Derives the implementation class name: the package prefix is removed, nested-class
            // dots become underscores, then "_Impl" is added, so AppDatabase resolves to
            // com.bravodex.radarflow.data.room.AppDatabase_Impl.
            String name = AppDatabase.class.getPackage().getName();
            String canonicalName = AppDatabase.class.getCanonicalName();
            // With an empty package the whole canonical name is kept. Otherwise the package prefix
            // and its trailing dot are cut.
            if (!name.isEmpty()) {
                canonicalName = canonicalName.substring(name.length() + 1);
            }
            String implName = canonicalName.replace('.', '_') + "_Impl";
            Object impl;
            try {
                // newInstance calls the no-argument constructor reflectively. Each of the three
                // reflection failures is rethrown as a RuntimeException naming AppDatabase.
                impl = Class.forName(name.isEmpty() ? implName : name + "." + implName).newInstance();
            } catch (ClassNotFoundException e) {
                throw new RuntimeException("cannot find implementation for " + AppDatabase.class.getCanonicalName() + ". " + implName + " does not exist");
            } catch (IllegalAccessException e) {
                throw new RuntimeException("Cannot access the constructor" + AppDatabase.class.getCanonicalName());
            } catch (InstantiationException e) {
                throw new RuntimeException("Failed to create an instance of " + AppDatabase.class.getCanonicalName());
            }
            RoomDatabase database = (RoomDatabase) impl;
            // init hands over the configuration, from which Room builds the open helper through
            // createOpenHelper. This has to happen before the instance is published to callers.
            database.init(configuration);
            instance = (AppDatabase) database;
        }

        private AppDatabaseHelper() {
        }
    }

    static {
        // The 1-to-2 migration runs no SQL. Room afterwards still validates the tables, so this
        // upgrade succeeds only if the version 1 tables already have the version 2 shape.
        MIGRATIONS1_2 = new Migration(1, 2) {
            @Override
            public void migrate(SupportSQLiteDatabase db) {
            }
        };
        // Adds nothing beyond the base onCreate, which Room calls only when the database file is
        // first created.
        OnCreateCallback = new RoomDatabase.Callback() {
            @Override
            public void onCreate(SupportSQLiteDatabase db) {
                super.onCreate(db);
            }
        };
    }

    /**
     * Touching the holder here triggers its one-time build, so the first call pays for the
     * reflection and setup.
     */
    public static AppDatabase singleInstance() {
        return AppDatabaseHelper.instance;
    }

    public abstract SectionEntity.SectionEntityDao sectionEntityDao();

    public abstract StationEntity.StationEntityDao stationEntityDao();

    public abstract TimesEntity.TimesEntityDao timesEntityDao();
}
