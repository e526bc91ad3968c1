/*
 * Room's concrete database for the three entity tables. createOpenHelper supplies the schema at
 * version 2. This covers the table DDL for a new file, the drop statements, open hooks that turn
 * on foreign keys and start invalidation tracking, and a post-migration check comparing each table
 * with its expected columns, keys and indexes. The three DAO getters create their implementations
 * lazily, once each. clearAllTables empties every table inside one transaction.
 */
package com.bravodex.radarflow.data.room;

import android.content.Context;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelper;
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory;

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

public final class AppDatabase_Impl extends AppDatabase {
    /**
     * Volatile so the unlocked fast path in each getter sees a DAO that another thread fully
     * built.
     */
    private volatile SectionEntity.SectionEntityDao _sectionEntityDao;
    private volatile StationEntity.StationEntityDao _stationEntityDao;
    private volatile TimesEntity.TimesEntityDao _timesEntityDao;

    @Override
    public void clearAllTables() {
        // Throws if called on the main thread, since the deletes, checkpoint and VACUUM all block.
        super.assertNotMainThread();
        SupportSQLiteDatabase writable = super.getOpenHelper().getWritableDatabase();
        try {
            super.beginTransaction();
            SupportSQLiteDatabase database = writable;
            // Defers foreign key checks to commit, so the order of the deletes cannot raise a
            // violation partway through. By commit every row in all three tables is gone.
            database.execSQL("PRAGMA defer_foreign_keys = TRUE");
            database.execSQL("DELETE FROM `StationEntity`");
            database.execSQL("DELETE FROM `SectionEntity`");
            database.execSQL("DELETE FROM `TimesEntity`");
            super.setTransactionSuccessful();
        } finally {
            // Running this in finally rolls back if a delete threw, because
            // setTransactionSuccessful was then never reached.
            super.endTransaction();
            SupportSQLiteDatabase database = writable;
            // In WAL mode, a full checkpoint copies the log into the main file before compacting.
            // The cursor is closed at once because only the side effect is wanted.
            database.query("PRAGMA wal_checkpoint(FULL)").close();
            // SQLite refuses VACUUM inside a transaction. It is therefore skipped when the caller
            // still holds an outer one and the endTransaction above only closed a nested level.
            if (!database.inTransaction()) {
                database.execSQL("VACUUM");
            }
        }
    }

    @Override
    public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // RoomOpenHelper compares the two identity hashes passed at the end with the one stored in
        // room_master_table. A schema change without a matching hash makes opening fail instead of
        // reading tables of the wrong shape.
        RoomOpenHelper openHelper = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(2) {
            @Override
            public void createAllTables(SupportSQLiteDatabase db) {
                SupportSQLiteDatabase database = db;
                database.execSQL("CREATE TABLE IF NOT EXISTS `StationEntity` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `name` TEXT, `stcp` TEXT, `defSectionId` INTEGER, `watershed` TEXT, `basin` TEXT, `address` TEXT, `deviceHgight` TEXT, `sectionDistance` TEXT, `flowAngle` TEXT, `angle` TEXT, `r` REAL, `l` REAL, `m` REAL)");
                // Deleting a station deletes its sections through ON DELETE CASCADE. That only
                // works while foreign keys are enabled, which onOpen does.
                database.execSQL("CREATE TABLE IF NOT EXISTS `SectionEntity` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `stationId` INTEGER, `name` TEXT, `r` REAL, `l` REAL, `m` REAL, `section` TEXT, FOREIGN KEY(`stationId`) REFERENCES `StationEntity`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
                // Unlike the tables, the index has no IF NOT EXISTS. validateMigration expects
                // exactly this name, non-unique, on stationId.
                database.execSQL("CREATE  INDEX `index_SectionEntity_stationId` ON `SectionEntity` (`stationId`)");
                database.execSQL("CREATE TABLE IF NOT EXISTS `TimesEntity` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `name` TEXT, `startTime` TEXT, `endTime` TEXT, `stationName` TEXT, `wether` TEXT, `watershed` TEXT, `basin` TEXT, `address` TEXT, `sectionName` TEXT, `flowCalculation` TEXT)");
                // Row 42 holds the schema identity hash, and INSERT OR REPLACE keeps it a single
                // row. The stored hash must equal the one given to RoomOpenHelper below, or a
                // later open fails.
                database.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                database.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"f0d8511b1fd9b7cbc316787bcd623c01\")");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase db) {
                SupportSQLiteDatabase database = db;
                database.execSQL("DROP TABLE IF EXISTS `StationEntity`");
                database.execSQL("DROP TABLE IF EXISTS `SectionEntity`");
                database.execSQL("DROP TABLE IF EXISTS `TimesEntity`");
            }

            @Override
            public void onCreate(SupportSQLiteDatabase db) {
                List list = AppDatabase_Impl.this.mCallbacks;
                if (list != null) {
                    int size = list.size();
                    for (int i = 0; i < size; i++) {
                        ((RoomDatabase.Callback) AppDatabase_Impl.this.mCallbacks.get(i)).onCreate(db);
                    }
                }
            }

            @Override
            public void onOpen(SupportSQLiteDatabase db) {
                AppDatabase_Impl.this.mDatabase = db;
                db.execSQL("PRAGMA foreign_keys = ON");
                AppDatabase_Impl.this.internalInitInvalidationTracker(db);
                List list = AppDatabase_Impl.this.mCallbacks;
                if (list != null) {
                    int size = list.size();
                    for (int i = 0; i < size; i++) {
                        ((RoomDatabase.Callback) AppDatabase_Impl.this.mCallbacks.get(i)).onOpen(db);
                    }
                }
            }

            @Override
            public void validateMigration(SupportSQLiteDatabase db) {
                HashMap hashMap = new HashMap(14);
                // Column arguments are name, type, notNull and primaryKeyPosition. Position 1
                // makes id the sole primary key column, and notNull false matches DDL with no NOT
                // NULL.
                hashMap.put("id", new TableInfo.Column("id", "INTEGER", false, 1));
                hashMap.put("name", new TableInfo.Column("name", "TEXT", false, 0));
                hashMap.put("stcp", new TableInfo.Column("stcp", "TEXT", false, 0));
                hashMap.put("defSectionId", new TableInfo.Column("defSectionId", "INTEGER", false, 0));
                hashMap.put("watershed", new TableInfo.Column("watershed", "TEXT", false, 0));
                hashMap.put("basin", new TableInfo.Column("basin", "TEXT", false, 0));
                hashMap.put("address", new TableInfo.Column("address", "TEXT", false, 0));
                hashMap.put("deviceHgight", new TableInfo.Column("deviceHgight", "TEXT", false, 0));
                hashMap.put("sectionDistance", new TableInfo.Column("sectionDistance", "TEXT", false, 0));
                hashMap.put("flowAngle", new TableInfo.Column("flowAngle", "TEXT", false, 0));
                hashMap.put("angle", new TableInfo.Column("angle", "TEXT", false, 0));
                hashMap.put("r", new TableInfo.Column("r", "REAL", false, 0));
                hashMap.put("l", new TableInfo.Column("l", "REAL", false, 0));
                hashMap.put("m", new TableInfo.Column("m", "REAL", false, 0));
                // StationEntity expects no foreign keys and no indexes, hence the two empty sets.
                // Any extra index in the file would fail the comparison.
                TableInfo stationExpected = new TableInfo("StationEntity", hashMap, new HashSet(0), new HashSet(0));
                TableInfo stationFound = TableInfo.read(db, "StationEntity");
                if (!stationExpected.equals(stationFound)) {
                    throw new IllegalStateException("Migration didn't properly handle StationEntity(com.bravodex.radarflow.data.room.bean.StationEntity).\n Expected:\n" + stationExpected + "\n Found:\n" + stationFound);
                }
                HashMap hashMap2 = new HashMap(7);
                hashMap2.put("id", new TableInfo.Column("id", "INTEGER", false, 1));
                hashMap2.put("stationId", new TableInfo.Column("stationId", "INTEGER", false, 0));
                hashMap2.put("name", new TableInfo.Column("name", "TEXT", false, 0));
                hashMap2.put("r", new TableInfo.Column("r", "REAL", false, 0));
                hashMap2.put("l", new TableInfo.Column("l", "REAL", false, 0));
                hashMap2.put("m", new TableInfo.Column("m", "REAL", false, 0));
                hashMap2.put("section", new TableInfo.Column("section", "TEXT", false, 0));
                HashSet hashSet = new HashSet(1);
                // ForeignKey takes the referenced table, the on-delete action, the on-update
                // action, the local columns and the referenced columns. So CASCADE here is the
                // delete action, matching the DDL.
                hashSet.add(new TableInfo.ForeignKey("StationEntity", "CASCADE", "NO ACTION", Arrays.asList("stationId"), Arrays.asList("id")));
                HashSet hashSet2 = new HashSet(1);
                hashSet2.add(new TableInfo.Index("index_SectionEntity_stationId", false, Arrays.asList("stationId")));
                TableInfo sectionExpected = new TableInfo("SectionEntity", hashMap2, hashSet, hashSet2);
                TableInfo sectionFound = TableInfo.read(db, "SectionEntity");
                if (!sectionExpected.equals(sectionFound)) {
                    throw new IllegalStateException("Migration didn't properly handle SectionEntity(com.bravodex.radarflow.data.room.bean.SectionEntity).\n Expected:\n" + sectionExpected + "\n Found:\n" + sectionFound);
                }
                HashMap hashMap3 = new HashMap(11);
                hashMap3.put("id", new TableInfo.Column("id", "INTEGER", false, 1));
                hashMap3.put("name", new TableInfo.Column("name", "TEXT", false, 0));
                hashMap3.put("startTime", new TableInfo.Column("startTime", "TEXT", false, 0));
                hashMap3.put("endTime", new TableInfo.Column("endTime", "TEXT", false, 0));
                hashMap3.put("stationName", new TableInfo.Column("stationName", "TEXT", false, 0));
                hashMap3.put("wether", new TableInfo.Column("wether", "TEXT", false, 0));
                hashMap3.put("watershed", new TableInfo.Column("watershed", "TEXT", false, 0));
                hashMap3.put("basin", new TableInfo.Column("basin", "TEXT", false, 0));
                hashMap3.put("address", new TableInfo.Column("address", "TEXT", false, 0));
                hashMap3.put("sectionName", new TableInfo.Column("sectionName", "TEXT", false, 0));
                hashMap3.put("flowCalculation", new TableInfo.Column("flowCalculation", "TEXT", false, 0));
                // TimesEntity stands alone, with no foreign keys or indexes. All eleven columns
                // are expected nullable, with id as the primary key.
                TableInfo timesExpected = new TableInfo("TimesEntity", hashMap3, new HashSet(0), new HashSet(0));
                TableInfo timesFound = TableInfo.read(db, "TimesEntity");
                if (!timesExpected.equals(timesFound)) {
                    throw new IllegalStateException("Migration didn't properly handle TimesEntity(com.bravodex.radarflow.data.room.bean.TimesEntity).\n Expected:\n" + timesExpected + "\n Found:\n" + timesFound);
                }
            }
        }, "f0d8511b1fd9b7cbc316787bcd623c01", "f0d8511b1fd9b7cbc316787bcd623c01");
        // A null context is rejected before the framework helper is built.
        Context context = configuration.context;
        if (context == null) {
            throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
        }
        ((FrameworkSQLiteOpenHelperFactory) configuration.sqliteOpenHelperFactory).getClass();
        // The helper opens the file named in the configuration, which is "app_database" from
        // AppDatabase. It delegates create, upgrade, validation and open to openHelper above.
        return new FrameworkSQLiteOpenHelper(context, configuration.name, openHelper);
    }

    @Override
    public SectionEntity.SectionEntityDao sectionEntityDao() {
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

    @Override
    public StationEntity.StationEntityDao stationEntityDao() {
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

    @Override
    public TimesEntity.TimesEntityDao timesEntityDao() {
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
        return new InvalidationTracker(this, "StationEntity", "SectionEntity", "TimesEntity");
    }
}
