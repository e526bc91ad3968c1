package com.bravodex.radarflow.data.room;

import android.content.Context;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;

import com.bravodex.radarflow.data.room.bean.SectionEntity;
import com.bravodex.radarflow.data.room.bean.SectionEntitySectionEntityDao_Impl;
import com.bravodex.radarflow.data.room.bean.StationEntity;
import com.bravodex.radarflow.data.room.bean.StationEntityStationEntityDao_Impl;
import com.bravodex.radarflow.data.room.bean.TimesEntity;
import com.bravodex.radarflow.data.room.bean.TimesEntityTimesEntityDao_Impl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

import y0.c_2;

/**
 * Implementation that AppDatabase loads by class name; schema version 2 with three tables.
 */
public final class AppDatabase_Impl extends AppDatabase {
    private volatile SectionEntity.SectionEntityDao _sectionEntityDao;
    private volatile StationEntity.StationEntityDao _stationEntityDao;
    private volatile TimesEntity.TimesEntityDao _timesEntityDao;

    @Override
    public void clearAllTables() {
        // This is blocking work, so it refuses to run on the main thread.
        super.assertNotMainThread();
        y0.b_2 writable = ((z0.b_2) super.getOpenHelper()).a();
        try {
            super.beginTransaction();
            z0.a_2 database = (z0.a_2) writable;
            // Foreign-key checks wait until commit, so the delete order of the three tables cannot
            // fail on the SectionEntity reference.
            database.b("PRAGMA defer_foreign_keys = TRUE");
            database.b("DELETE FROM `StationEntity`");
            database.b("DELETE FROM `SectionEntity`");
            database.b("DELETE FROM `TimesEntity`");
            super.setTransactionSuccessful();
        } finally {
            // Rolls back unless setTransactionSuccessful was reached; the cleanup below runs
            // either way.
            super.endTransaction();
            z0.a_2 database = (z0.a_2) writable;
            database.d("PRAGMA wal_checkpoint(FULL)").close();
            // SQLite rejects VACUUM inside a transaction, so it is skipped while an outer
            // transaction is still open.
            if (!database.a.inTransaction()) {
                database.b("VACUUM");
            }
        }
    }

    @Override
    public c_2 createOpenHelper(DatabaseConfiguration configuration) {
        // 2 is the schema version; the registered migrations must lead up to it.
        RoomOpenHelper openHelper = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(2) {
            @Override
            public void createAllTables(y0.b_2 db) {
                z0.a_2 database = (z0.a_2) db;
                // Column names, including deviceHgight, are used exactly as spelled here and in
                // validateMigration; changing one needs a migration and the matching map entry.
                database.b("CREATE TABLE IF NOT EXISTS `StationEntity` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `name` TEXT, `stcp` TEXT, `defSectionId` INTEGER, `watershed` TEXT, `basin` TEXT, `address` TEXT, `deviceHgight` TEXT, `sectionDistance` TEXT, `flowAngle` TEXT, `angle` TEXT, `r` REAL, `l` REAL, `m` REAL)");
                // ON DELETE CASCADE removes a station's sections, but only on connections where
                // onOpen has switched on foreign_keys.
                database.b("CREATE TABLE IF NOT EXISTS `SectionEntity` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `stationId` INTEGER, `name` TEXT, `r` REAL, `l` REAL, `m` REAL, `section` TEXT, FOREIGN KEY(`stationId`) REFERENCES `StationEntity`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
                database.b("CREATE  INDEX `index_SectionEntity_stationId` ON `SectionEntity` (`stationId`)");
                database.b("CREATE TABLE IF NOT EXISTS `TimesEntity` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `name` TEXT, `startTime` TEXT, `endTime` TEXT, `stationName` TEXT, `wether` TEXT, `watershed` TEXT, `basin` TEXT, `address` TEXT, `sectionName` TEXT, `flowCalculation` TEXT)");
                database.b("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // The stored hash identifies this schema and must change together with any CREATE
                // statement above.
                database.b("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"f0d8511b1fd9b7cbc316787bcd623c01\")");
            }

            @Override
            public void dropAllTables(y0.b_2 db) {
                // Drops only the three entity tables; room_master_table stays.
                z0.a_2 database = (z0.a_2) db;
                database.b("DROP TABLE IF EXISTS `StationEntity`");
                database.b("DROP TABLE IF EXISTS `SectionEntity`");
                database.b("DROP TABLE IF EXISTS `TimesEntity`");
            }

            @Override
            public void onCreate(y0.b_2 db) {
                // Forwards to each registered callback in list order; a null list means there are
                // none.
                List list = AppDatabase_Impl.this.mCallbacks;
                if (list != null) {
                    int size = list.size();
                    for (int i = 0; i < size; i++) {
                        ((RoomDatabase.Callback) AppDatabase_Impl.this.mCallbacks.get(i)).onCreate(db);
                    }
                }
            }

            @Override
            public void onOpen(y0.b_2 db) {
                // Foreign-key enforcement is per connection in SQLite, so it is switched on at
                // every open, after mDatabase is set and before any callback runs.
                AppDatabase_Impl.this.mDatabase = db;
                ((z0.a_2) db).b("PRAGMA foreign_keys = ON");
                AppDatabase_Impl.this.internalInitInvalidationTracker(db);
                List list = AppDatabase_Impl.this.mCallbacks;
                if (list != null) {
                    int size = list.size();
                    for (int i = 0; i < size; i++) {
                        ((RoomDatabase.Callback) AppDatabase_Impl.this.mCallbacks.get(i)).onOpen((z0.a_2) db);
                    }
                }
            }

            @Override
            public void validateMigration(y0.b_2 db) {
                // Expected layout per table, compared with the live file after migrations; every
                // column of the CREATE statement must appear with the same type.
                HashMap hashMap = new HashMap(14);
                hashMap.put("id", new w0.a_2.a_3(1, "id", "INTEGER", false));
                hashMap.put("name", new w0.a_2.a_3(0, "name", "TEXT", false));
                hashMap.put("stcp", new w0.a_2.a_3(0, "stcp", "TEXT", false));
                hashMap.put("defSectionId", new w0.a_2.a_3(0, "defSectionId", "INTEGER", false));
                hashMap.put("watershed", new w0.a_2.a_3(0, "watershed", "TEXT", false));
                hashMap.put("basin", new w0.a_2.a_3(0, "basin", "TEXT", false));
                hashMap.put("address", new w0.a_2.a_3(0, "address", "TEXT", false));
                hashMap.put("deviceHgight", new w0.a_2.a_3(0, "deviceHgight", "TEXT", false));
                hashMap.put("sectionDistance", new w0.a_2.a_3(0, "sectionDistance", "TEXT", false));
                hashMap.put("flowAngle", new w0.a_2.a_3(0, "flowAngle", "TEXT", false));
                hashMap.put("angle", new w0.a_2.a_3(0, "angle", "TEXT", false));
                hashMap.put("r", new w0.a_2.a_3(0, "r", "REAL", false));
                hashMap.put("l", new w0.a_2.a_3(0, "l", "REAL", false));
                hashMap.put("m", new w0.a_2.a_3(0, "m", "REAL", false));
                w0.a_2 stationExpected = new w0.a_2("StationEntity", hashMap, new HashSet(0), new HashSet(0));
                w0.a_2 stationFound = w0.a_2.a(db, "StationEntity");
                // A mismatch throws IllegalStateException listing both layouts, so the database
                // cannot be opened until the file matches.
                if (!stationExpected.equals(stationFound)) {
                    throw new IllegalStateException("Migration didn't properly handle StationEntity(com.bravodex.radarflow.data.room.bean.StationEntity).\n Expected:\n" + stationExpected + "\n Found:\n" + stationFound);
                }
                HashMap hashMap2 = new HashMap(7);
                hashMap2.put("id", new w0.a_2.a_3(1, "id", "INTEGER", false));
                hashMap2.put("stationId", new w0.a_2.a_3(0, "stationId", "INTEGER", false));
                hashMap2.put("name", new w0.a_2.a_3(0, "name", "TEXT", false));
                hashMap2.put("r", new w0.a_2.a_3(0, "r", "REAL", false));
                hashMap2.put("l", new w0.a_2.a_3(0, "l", "REAL", false));
                hashMap2.put("m", new w0.a_2.a_3(0, "m", "REAL", false));
                hashMap2.put("section", new w0.a_2.a_3(0, "section", "TEXT", false));
                HashSet hashSet = new HashSet(1);
                // Mirrors the CREATE clause: parent StationEntity, ON DELETE CASCADE, ON UPDATE NO
                // ACTION, with stationId referencing id.
                hashSet.add(new w0.a_2.b_2("StationEntity", "CASCADE", "NO ACTION", Arrays.asList("stationId"), Arrays.asList("id")));
                HashSet hashSet2 = new HashSet(1);
                // Must match the index created in createAllTables, including its name.
                hashSet2.add(new w0.a_2.d_2(Arrays.asList("stationId"), "index_SectionEntity_stationId", false));
                w0.a_2 sectionExpected = new w0.a_2("SectionEntity", hashMap2, hashSet, hashSet2);
                w0.a_2 sectionFound = w0.a_2.a(db, "SectionEntity");
                if (!sectionExpected.equals(sectionFound)) {
                    throw new IllegalStateException("Migration didn't properly handle SectionEntity(com.bravodex.radarflow.data.room.bean.SectionEntity).\n Expected:\n" + sectionExpected + "\n Found:\n" + sectionFound);
                }
                HashMap hashMap3 = new HashMap(11);
                hashMap3.put("id", new w0.a_2.a_3(1, "id", "INTEGER", false));
                hashMap3.put("name", new w0.a_2.a_3(0, "name", "TEXT", false));
                hashMap3.put("startTime", new w0.a_2.a_3(0, "startTime", "TEXT", false));
                hashMap3.put("endTime", new w0.a_2.a_3(0, "endTime", "TEXT", false));
                hashMap3.put("stationName", new w0.a_2.a_3(0, "stationName", "TEXT", false));
                hashMap3.put("wether", new w0.a_2.a_3(0, "wether", "TEXT", false));
                hashMap3.put("watershed", new w0.a_2.a_3(0, "watershed", "TEXT", false));
                hashMap3.put("basin", new w0.a_2.a_3(0, "basin", "TEXT", false));
                hashMap3.put("address", new w0.a_2.a_3(0, "address", "TEXT", false));
                hashMap3.put("sectionName", new w0.a_2.a_3(0, "sectionName", "TEXT", false));
                hashMap3.put("flowCalculation", new w0.a_2.a_3(0, "flowCalculation", "TEXT", false));
                w0.a_2 timesExpected = new w0.a_2("TimesEntity", hashMap3, new HashSet(0), new HashSet(0));
                w0.a_2 timesFound = w0.a_2.a(db, "TimesEntity");
                if (!timesExpected.equals(timesFound)) {
                    throw new IllegalStateException("Migration didn't properly handle TimesEntity(com.bravodex.radarflow.data.room.bean.TimesEntity).\n Expected:\n" + timesExpected + "\n Found:\n" + timesFound);
                }
            }
        });
        Context context = configuration.context;
        if (context == null) {
            throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
        }
        ((z0.c_2) configuration.sqliteOpenHelperFactory).getClass();
        // The cast and getClass() above fail fast when the configured factory is null or of
        // another type; the helper is then built directly.
        return new z0.b_2(context, configuration.name, openHelper);
    }

    /**
     * The DAO is created lazily: the volatile read skips locking once it is set, and the
     * synchronized re-check keeps a single instance per database.
     */
    @Override
    public SectionEntity.SectionEntityDao SectionEntityDao() {
        SectionEntity.SectionEntityDao sectionEntityDao;
        if (this._sectionEntityDao != null) {
            return this._sectionEntityDao;
        }
        synchronized (this) {
            if (this._sectionEntityDao == null) {
                this._sectionEntityDao = new SectionEntitySectionEntityDao_Impl(this);
            }
            sectionEntityDao = this._sectionEntityDao;
        }
        return sectionEntityDao;
    }

    /**
     * Uses the same lazy single-instance pattern as SectionEntityDao.
     */
    @Override
    public StationEntity.StationEntityDao StationEntityDao() {
        StationEntity.StationEntityDao stationEntityDao;
        if (this._stationEntityDao != null) {
            return this._stationEntityDao;
        }
        synchronized (this) {
            if (this._stationEntityDao == null) {
                this._stationEntityDao = new StationEntityStationEntityDao_Impl(this);
            }
            stationEntityDao = this._stationEntityDao;
        }
        return stationEntityDao;
    }

    /**
     * Uses the same lazy single-instance pattern as SectionEntityDao.
     */
    @Override
    public TimesEntity.TimesEntityDao TimesEntityDao() {
        TimesEntity.TimesEntityDao timesEntityDao;
        if (this._timesEntityDao != null) {
            return this._timesEntityDao;
        }
        synchronized (this) {
            if (this._timesEntityDao == null) {
                this._timesEntityDao = new TimesEntityTimesEntityDao_Impl(this);
            }
            timesEntityDao = this._timesEntityDao;
        }
        return timesEntityDao;
    }

    @Override
    public InvalidationTracker createInvalidationTracker() {
        // Only these three tables are watched; a new table must be added here for observers to be
        // notified.
        return new InvalidationTracker(this, "StationEntity", "SectionEntity", "TimesEntity");
    }
}
