/*
 * Maps StationEntity objects to and from rows of the StationEntity table through a RoomDatabase,
 * fulfilling StationEntity.StationEntityDao. The constructor builds three statement adapters once:
 * insert-or-replace, delete by id and update by id. Every write method runs one of these adapters
 * inside its own transaction, so a batch either commits whole or rolls back. Each of the three
 * read methods binds its arguments into a pooled RoomSQLiteQuery and runs it. It then copies every
 * column of each row into a fresh StationEntity through its setters, and closes the cursor and
 * releases the query in a finally block.
 */
package com.bravodex.radarflow.data.room.bean;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;


/**
 * Every field is final and set in the constructor, so an instance carries nothing between calls
 * except the database handle and the prebuilt adapters.
 */
public final class StationEntityStationEntityDao_Impl implements StationEntity.StationEntityDao {
  /**
   * Every adapter and query in this class runs against this database, and all transactions are
   * begun and ended on it.
   */
  private final RoomDatabase __db;

  /**
   * Writes a full row with INSERT OR REPLACE, so inserting an entity whose id already exists
   * replaces that row instead of failing.
   */
  private final EntityInsertionAdapter<StationEntity> __insertionAdapterOfStationEntity;

  /**
   * Deletes by id only; the other fields of the passed entity play no part.
   */
  private final EntityDeletionOrUpdateAdapter<StationEntity> __deletionAdapterOfStationEntity;

  /**
   * Rewrites all fourteen columns of the row whose id matches, binding the id both as a new value
   * and as the WHERE key.
   */
  private final EntityDeletionOrUpdateAdapter<StationEntity> __updateAdapterOfStationEntity;

  /**
   * Builds each adapter around the same database so that their statements run inside the
   * transactions begun on __db.
   */
  public StationEntityStationEntityDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfStationEntity = new EntityInsertionAdapter<StationEntity>(__db) {
      @Override
      public String createQuery() {
        // The column list and the fourteen placeholders must stay in the same order as the bind
        // indexes below: placeholder 1 is id, 8 is deviceHgight and 14 is m. Adding a column means
        // updating this string, both full bind methods and the cursor reads in all three queries.
        return "INSERT OR REPLACE INTO `StationEntity`(`id`,`name`,`stcp`,`defSectionId`,`watershed`,`basin`,`address`,`deviceHgight`,`sectionDistance`,`flowAngle`,`angle`,`r`,`l`,`m`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, StationEntity value) {
        // Each nullable field is bound as SQL NULL when absent, because the primitive bind calls
        // would fail unboxing a null; the same pattern repeats for all fourteen positions.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        if (value.getStcp() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getStcp());
        }
        if (value.getDefSectionId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.getDefSectionId());
        }
        if (value.getWatershed() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getWatershed());
        }
        if (value.getBasin() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getBasin());
        }
        if (value.getAddress() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getAddress());
        }
        if (value.getDeviceHgight() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getDeviceHgight());
        }
        if (value.getSectionDistance() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getSectionDistance());
        }
        if (value.getFlowAngle() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getFlowAngle());
        }
        if (value.getAngle() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getAngle());
        }
        if (value.getR() == null) {
          stmt.bindNull(12);
        } else {
          // The Float fields r, l and m are widened to double when bound and read back with
          // getFloat. A value such as 0.1f is therefore stored as 0.10000000149011612 and narrows
          // to 0.1f again on load.
          stmt.bindDouble(12, value.getR());
        }
        if (value.getL() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindDouble(13, value.getL());
        }
        if (value.getM() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindDouble(14, value.getM());
        }
      }
    };
    this.__deletionAdapterOfStationEntity = new EntityDeletionOrUpdateAdapter<StationEntity>(__db) {
      @Override
      public String createQuery() {
        // Matches on id alone; an entity with a null id binds NULL, and since NULL equals nothing
        // in SQL the statement deletes no row.
        return "DELETE FROM `StationEntity` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, StationEntity value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
      }
    };
    this.__updateAdapterOfStationEntity = new EntityDeletionOrUpdateAdapter<StationEntity>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint violation abort this statement and raise an error, which
        // escapes update() before setTransactionSuccessful and rolls the whole batch back.
        return "UPDATE OR ABORT `StationEntity` SET `id` = ?,`name` = ?,`stcp` = ?,`defSectionId` = ?,`watershed` = ?,`basin` = ?,`address` = ?,`deviceHgight` = ?,`sectionDistance` = ?,`flowAngle` = ?,`angle` = ?,`r` = ?,`l` = ?,`m` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, StationEntity value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        if (value.getStcp() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getStcp());
        }
        if (value.getDefSectionId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.getDefSectionId());
        }
        if (value.getWatershed() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getWatershed());
        }
        if (value.getBasin() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getBasin());
        }
        if (value.getAddress() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getAddress());
        }
        if (value.getDeviceHgight() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getDeviceHgight());
        }
        if (value.getSectionDistance() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getSectionDistance());
        }
        if (value.getFlowAngle() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getFlowAngle());
        }
        if (value.getAngle() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getAngle());
        }
        if (value.getR() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindDouble(12, value.getR());
        }
        if (value.getL() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindDouble(13, value.getL());
        }
        if (value.getM() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindDouble(14, value.getM());
        }
        // Index 15 is the WHERE key and repeats the id bound at index 1, so an update rewrites a
        // row in place under the same id.
        if (value.getId() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindLong(15, value.getId());
        }
      }
    };
  }

  @Override
  public Long insertOne(final StationEntity entity) {
    // If the caller already has a transaction open, this one nests inside it and its write commits
    // only when the outer one does.
    __db.beginTransaction();
    try {
      // insertAndReturnId gives the SQLite row id of the written row, or -1 if no row was
      // inserted; the value is boxed into the Long return.
      long _result = __insertionAdapterOfStationEntity.insertAndReturnId(entity);
      // Marking success before endTransaction is what commits; an exception from the insert skips
      // this line, so the finally block rolls back.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final StationEntity... entities) {
    __db.beginTransaction();
    try {
      // handleMultiple binds and executes the update once per entity in array order. The count of
      // changed rows it yields is not returned to the caller. An empty array still opens and
      // commits an empty transaction.
      __updateAdapterOfStationEntity.handleMultiple(entities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final StationEntity... entities) {
    __db.beginTransaction();
    try {
      // Same pattern as update: one DELETE per entity, all committed together, or all rolled back
      // if any of them throws.
      __deletionAdapterOfStationEntity.handleMultiple(entities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<StationEntity> getAll() {
    // ORDER BY id DESC puts the highest ids first; there is no filter or limit, so the whole table
    // is loaded into memory.
    final String _sql = "SELECT * FROM StationEntity ORDER BY id DESC";
    // The second argument is the number of bound arguments, zero here; the acquired query comes
    // from a pool and is handed back by release once the cursor is done.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      // Column indexes are looked up once before the loop. getColumnIndexOrThrow raises
      // IllegalArgumentException if the result lacks a column, and the finally block still closes
      // the cursor and releases the query.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfStcp = _cursor.getColumnIndexOrThrow("stcp");
      final int _cursorIndexOfDefSectionId = _cursor.getColumnIndexOrThrow("defSectionId");
      final int _cursorIndexOfWatershed = _cursor.getColumnIndexOrThrow("watershed");
      final int _cursorIndexOfBasin = _cursor.getColumnIndexOrThrow("basin");
      final int _cursorIndexOfAddress = _cursor.getColumnIndexOrThrow("address");
      final int _cursorIndexOfDeviceHgight = _cursor.getColumnIndexOrThrow("deviceHgight");
      final int _cursorIndexOfSectionDistance = _cursor.getColumnIndexOrThrow("sectionDistance");
      final int _cursorIndexOfFlowAngle = _cursor.getColumnIndexOrThrow("flowAngle");
      final int _cursorIndexOfAngle = _cursor.getColumnIndexOrThrow("angle");
      final int _cursorIndexOfR = _cursor.getColumnIndexOrThrow("r");
      final int _cursorIndexOfL = _cursor.getColumnIndexOrThrow("l");
      final int _cursorIndexOfM = _cursor.getColumnIndexOrThrow("m");
      // Presizes the list to the row count; an empty table yields an empty list, never null.
      final List<StationEntity> _result = new ArrayList<StationEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final StationEntity _item;
        _item = new StationEntity();
        final Long _tmpId;
        // isNull is checked first so a NULL column becomes a null Long rather than whatever
        // getLong reports for it.
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        _item.setId(_tmpId);
        final String _tmpName;
        // String columns are copied with getString directly, with no isNull check, unlike the Long
        // and Float columns.
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _item.setName(_tmpName);
        final String _tmpStcp;
        _tmpStcp = _cursor.getString(_cursorIndexOfStcp);
        _item.setStcp(_tmpStcp);
        final Long _tmpDefSectionId;
        if (_cursor.isNull(_cursorIndexOfDefSectionId)) {
          _tmpDefSectionId = null;
        } else {
          _tmpDefSectionId = _cursor.getLong(_cursorIndexOfDefSectionId);
        }
        _item.setDefSectionId(_tmpDefSectionId);
        final String _tmpWatershed;
        _tmpWatershed = _cursor.getString(_cursorIndexOfWatershed);
        _item.setWatershed(_tmpWatershed);
        final String _tmpBasin;
        _tmpBasin = _cursor.getString(_cursorIndexOfBasin);
        _item.setBasin(_tmpBasin);
        final String _tmpAddress;
        _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
        _item.setAddress(_tmpAddress);
        final String _tmpDeviceHgight;
        _tmpDeviceHgight = _cursor.getString(_cursorIndexOfDeviceHgight);
        _item.setDeviceHgight(_tmpDeviceHgight);
        final String _tmpSectionDistance;
        _tmpSectionDistance = _cursor.getString(_cursorIndexOfSectionDistance);
        _item.setSectionDistance(_tmpSectionDistance);
        final String _tmpFlowAngle;
        _tmpFlowAngle = _cursor.getString(_cursorIndexOfFlowAngle);
        _item.setFlowAngle(_tmpFlowAngle);
        final String _tmpAngle;
        _tmpAngle = _cursor.getString(_cursorIndexOfAngle);
        _item.setAngle(_tmpAngle);
        final Float _tmpR;
        if (_cursor.isNull(_cursorIndexOfR)) {
          _tmpR = null;
        } else {
          // getFloat narrows the stored double; see the binding of r for the round trip.
          _tmpR = _cursor.getFloat(_cursorIndexOfR);
        }
        _item.setR(_tmpR);
        final Float _tmpL;
        if (_cursor.isNull(_cursorIndexOfL)) {
          _tmpL = null;
        } else {
          _tmpL = _cursor.getFloat(_cursorIndexOfL);
        }
        _item.setL(_tmpL);
        final Float _tmpM;
        if (_cursor.isNull(_cursorIndexOfM)) {
          _tmpM = null;
        } else {
          _tmpM = _cursor.getFloat(_cursorIndexOfM);
        }
        _item.setM(_tmpM);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed before the query is released, on success and on any exception thrown
      // while mapping rows.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public StationEntity getStationEntityById(final Long id) {
    // Only the first row of the result is mapped, via moveToFirst below.
    final String _sql = "SELECT * FROM StationEntity WHERE id =?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null id binds NULL, and because id = NULL is never true in SQL the query finds no row and
    // the method returns null.
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, id);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfStcp = _cursor.getColumnIndexOrThrow("stcp");
      final int _cursorIndexOfDefSectionId = _cursor.getColumnIndexOrThrow("defSectionId");
      final int _cursorIndexOfWatershed = _cursor.getColumnIndexOrThrow("watershed");
      final int _cursorIndexOfBasin = _cursor.getColumnIndexOrThrow("basin");
      final int _cursorIndexOfAddress = _cursor.getColumnIndexOrThrow("address");
      final int _cursorIndexOfDeviceHgight = _cursor.getColumnIndexOrThrow("deviceHgight");
      final int _cursorIndexOfSectionDistance = _cursor.getColumnIndexOrThrow("sectionDistance");
      final int _cursorIndexOfFlowAngle = _cursor.getColumnIndexOrThrow("flowAngle");
      final int _cursorIndexOfAngle = _cursor.getColumnIndexOrThrow("angle");
      final int _cursorIndexOfR = _cursor.getColumnIndexOrThrow("r");
      final int _cursorIndexOfL = _cursor.getColumnIndexOrThrow("l");
      final int _cursorIndexOfM = _cursor.getColumnIndexOrThrow("m");
      final StationEntity _result;
      // moveToFirst is false on an empty result, which yields null rather than an empty entity.
      if(_cursor.moveToFirst()) {
        _result = new StationEntity();
        final Long _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        _result.setId(_tmpId);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _result.setName(_tmpName);
        final String _tmpStcp;
        _tmpStcp = _cursor.getString(_cursorIndexOfStcp);
        _result.setStcp(_tmpStcp);
        final Long _tmpDefSectionId;
        if (_cursor.isNull(_cursorIndexOfDefSectionId)) {
          _tmpDefSectionId = null;
        } else {
          _tmpDefSectionId = _cursor.getLong(_cursorIndexOfDefSectionId);
        }
        _result.setDefSectionId(_tmpDefSectionId);
        final String _tmpWatershed;
        _tmpWatershed = _cursor.getString(_cursorIndexOfWatershed);
        _result.setWatershed(_tmpWatershed);
        final String _tmpBasin;
        _tmpBasin = _cursor.getString(_cursorIndexOfBasin);
        _result.setBasin(_tmpBasin);
        final String _tmpAddress;
        _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
        _result.setAddress(_tmpAddress);
        final String _tmpDeviceHgight;
        _tmpDeviceHgight = _cursor.getString(_cursorIndexOfDeviceHgight);
        _result.setDeviceHgight(_tmpDeviceHgight);
        final String _tmpSectionDistance;
        _tmpSectionDistance = _cursor.getString(_cursorIndexOfSectionDistance);
        _result.setSectionDistance(_tmpSectionDistance);
        final String _tmpFlowAngle;
        _tmpFlowAngle = _cursor.getString(_cursorIndexOfFlowAngle);
        _result.setFlowAngle(_tmpFlowAngle);
        final String _tmpAngle;
        _tmpAngle = _cursor.getString(_cursorIndexOfAngle);
        _result.setAngle(_tmpAngle);
        final Float _tmpR;
        if (_cursor.isNull(_cursorIndexOfR)) {
          _tmpR = null;
        } else {
          _tmpR = _cursor.getFloat(_cursorIndexOfR);
        }
        _result.setR(_tmpR);
        final Float _tmpL;
        if (_cursor.isNull(_cursorIndexOfL)) {
          _tmpL = null;
        } else {
          _tmpL = _cursor.getFloat(_cursorIndexOfL);
        }
        _result.setL(_tmpL);
        final Float _tmpM;
        if (_cursor.isNull(_cursorIndexOfM)) {
          _tmpM = null;
        } else {
          _tmpM = _cursor.getFloat(_cursorIndexOfM);
        }
        _result.setM(_tmpM);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public StationEntity getStationEntityByName(final String name) {
    // LIMIT 1 keeps one row when several stations share a name, and with no ORDER BY which one is
    // not fixed. A null name matches no row, as a null id does above.
    final String _sql = "SELECT * FROM StationEntity WHERE name =? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (name == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, name);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfStcp = _cursor.getColumnIndexOrThrow("stcp");
      final int _cursorIndexOfDefSectionId = _cursor.getColumnIndexOrThrow("defSectionId");
      final int _cursorIndexOfWatershed = _cursor.getColumnIndexOrThrow("watershed");
      final int _cursorIndexOfBasin = _cursor.getColumnIndexOrThrow("basin");
      final int _cursorIndexOfAddress = _cursor.getColumnIndexOrThrow("address");
      final int _cursorIndexOfDeviceHgight = _cursor.getColumnIndexOrThrow("deviceHgight");
      final int _cursorIndexOfSectionDistance = _cursor.getColumnIndexOrThrow("sectionDistance");
      final int _cursorIndexOfFlowAngle = _cursor.getColumnIndexOrThrow("flowAngle");
      final int _cursorIndexOfAngle = _cursor.getColumnIndexOrThrow("angle");
      final int _cursorIndexOfR = _cursor.getColumnIndexOrThrow("r");
      final int _cursorIndexOfL = _cursor.getColumnIndexOrThrow("l");
      final int _cursorIndexOfM = _cursor.getColumnIndexOrThrow("m");
      final StationEntity _result;
      if(_cursor.moveToFirst()) {
        _result = new StationEntity();
        final Long _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        _result.setId(_tmpId);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _result.setName(_tmpName);
        final String _tmpStcp;
        _tmpStcp = _cursor.getString(_cursorIndexOfStcp);
        _result.setStcp(_tmpStcp);
        final Long _tmpDefSectionId;
        if (_cursor.isNull(_cursorIndexOfDefSectionId)) {
          _tmpDefSectionId = null;
        } else {
          _tmpDefSectionId = _cursor.getLong(_cursorIndexOfDefSectionId);
        }
        _result.setDefSectionId(_tmpDefSectionId);
        final String _tmpWatershed;
        _tmpWatershed = _cursor.getString(_cursorIndexOfWatershed);
        _result.setWatershed(_tmpWatershed);
        final String _tmpBasin;
        _tmpBasin = _cursor.getString(_cursorIndexOfBasin);
        _result.setBasin(_tmpBasin);
        final String _tmpAddress;
        _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
        _result.setAddress(_tmpAddress);
        final String _tmpDeviceHgight;
        _tmpDeviceHgight = _cursor.getString(_cursorIndexOfDeviceHgight);
        _result.setDeviceHgight(_tmpDeviceHgight);
        final String _tmpSectionDistance;
        _tmpSectionDistance = _cursor.getString(_cursorIndexOfSectionDistance);
        _result.setSectionDistance(_tmpSectionDistance);
        final String _tmpFlowAngle;
        _tmpFlowAngle = _cursor.getString(_cursorIndexOfFlowAngle);
        _result.setFlowAngle(_tmpFlowAngle);
        final String _tmpAngle;
        _tmpAngle = _cursor.getString(_cursorIndexOfAngle);
        _result.setAngle(_tmpAngle);
        final Float _tmpR;
        if (_cursor.isNull(_cursorIndexOfR)) {
          _tmpR = null;
        } else {
          _tmpR = _cursor.getFloat(_cursorIndexOfR);
        }
        _result.setR(_tmpR);
        final Float _tmpL;
        if (_cursor.isNull(_cursorIndexOfL)) {
          _tmpL = null;
        } else {
          _tmpL = _cursor.getFloat(_cursorIndexOfL);
        }
        _result.setL(_tmpL);
        final Float _tmpM;
        if (_cursor.isNull(_cursorIndexOfM)) {
          _tmpM = null;
        } else {
          _tmpM = _cursor.getFloat(_cursorIndexOfM);
        }
        _result.setM(_tmpM);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Runs the same steps as insertOne: one INSERT OR REPLACE in its own transaction, returning the
   * row id.
   */
  @Override
  public Long insert(final StationEntity entity) {
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfStationEntity.insertAndReturnId(entity);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }
}
