/*
 * Stores and reads TimesEntity rows through the Room database handed to the constructor. Writes go
 * through three adapters built once: an insert that replaces a conflicting row, and an update and
 * a delete that both find their row by id. Each public write runs inside its own transaction, so a
 * failure leaves the table as it was. The four queries bind their arguments, run a SELECT, and
 * copy each returned row into a new TimesEntity field by field. The flowCalculation column passes
 * through FlowCalculationConverters in both directions. Column order in the write statements and
 * the cursor column names must stay in step with the table.
 */
package com.bravodex.radarflow.data.room.bean;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.bravodex.radarflow.data.room.FlowCalculationConverters;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements TimesEntity.TimesEntityDao; one instance keeps its three adapters for its whole life
 * and reuses them on every call.
 */
public final class TimesEntityTimesEntityDao_Impl implements TimesEntity.TimesEntityDao {
  /**
   * Database that every statement and transaction in this class runs against; each adapter is also
   * built on it.
   */
  private final RoomDatabase __db;

  /**
   * Holds the INSERT OR REPLACE statement and fills its eleven placeholders from one entity.
   */
  private final EntityInsertionAdapter __insertionAdapterOfTimesEntity;

  /**
   * Deletes one row per entity, matched only on id.
   */
  private final EntityDeletionOrUpdateAdapter  __deletionAdapterOfTimesEntity;

  /**
   * Rewrites every column of the row whose id matches the entity's id.
   */
  private final EntityDeletionOrUpdateAdapter  __updateAdapterOfTimesEntity;

  /**
   * One converter instance is shared by the write binders and the read loops, so text written for
   * flowCalculation is read back by the same object's toObject.
   */
  private final FlowCalculationConverters __flowCalculationConverters = new FlowCalculationConverters();

  /**
   * Builds the three adapters up front; nothing is executed against the database until a public
   * method is called.
   */
  public TimesEntityTimesEntityDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfTimesEntity = new EntityInsertionAdapter<TimesEntity>(__db) {

      @Override
      public String createQuery() {
        // Placeholders follow the column list: 1 is id, 2 to 10 are the text fields and 11 is
        // flowCalculation. SQLite's OR REPLACE removes an existing row that conflicts with a
        // uniqueness constraint and inserts the new one instead of failing.
        return "INSERT OR REPLACE INTO `TimesEntity`(`id`,`name`,`startTime`,`endTime`,`stationName`,`wether`,`watershed`,`basin`,`address`,`sectionName`,`flowCalculation`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TimesEntity value) {
        // Checking for null first avoids unboxing a null id into bindLong, which would throw; NULL
        // is stored instead.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        // Each text field maps to its own position the same way: null becomes NULL, and anything
        // else is bound as text unchanged.
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        if (value.getStartTime() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getStartTime());
        }
        if (value.getEndTime() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getEndTime());
        }
        if (value.getStationName() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getStationName());
        }
        if (value.getWether() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getWether());
        }
        if (value.getWatershed() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getWatershed());
        }
        if (value.getBasin() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getBasin());
        }
        if (value.getAddress() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getAddress());
        }
        if (value.getSectionName() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getSectionName());
        }
        final String _tmp;
        // flowCalculation is not stored as it is; the converter turns it into a string, and only
        // that string's nullness decides between NULL and text at position 11.
        _tmp = __flowCalculationConverters.toStr(value.getFlowCalculation());
        if (_tmp == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, _tmp);
        }
      }
    };
    this.__deletionAdapterOfTimesEntity = new EntityDeletionOrUpdateAdapter<TimesEntity>(__db) {

      @Override
      public String createQuery() {
        // Only the id is bound, so the other fields of the passed entity play no part in choosing
        // the row.
        return "DELETE FROM `TimesEntity` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TimesEntity value) {
        // With a null id the WHERE reads id = NULL, which SQL never treats as true, so no row is
        // deleted and no error is raised.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
      }
    };
    this.__updateAdapterOfTimesEntity = new EntityDeletionOrUpdateAdapter<TimesEntity>(__db) {

      @Override
      public String createQuery() {
        // Twelve placeholders: 1 to 11 mirror the insert's column order and 12 is the WHERE id. OR
        // ABORT makes a constraint violation stop this statement and throw, which the update
        // method turns into a rollback of the whole batch.
        return "UPDATE OR ABORT `TimesEntity` SET `id` = ?,`name` = ?,`startTime` = ?,`endTime` = ?,`stationName` = ?,`wether` = ?,`watershed` = ?,`basin` = ?,`address` = ?,`sectionName` = ?,`flowCalculation` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TimesEntity value) {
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
        if (value.getStartTime() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getStartTime());
        }
        if (value.getEndTime() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getEndTime());
        }
        if (value.getStationName() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getStationName());
        }
        if (value.getWether() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getWether());
        }
        if (value.getWatershed() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getWatershed());
        }
        if (value.getBasin() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getBasin());
        }
        if (value.getAddress() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getAddress());
        }
        if (value.getSectionName() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getSectionName());
        }
        final String _tmp;
        _tmp = __flowCalculationConverters.toStr(value.getFlowCalculation());
        if (_tmp == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, _tmp);
        }
        // The id is bound a second time, at 12, to pick the row. For an entity with id 7,
        // positions 1 and 12 both get 7, so the row keeps id 7 and every other column is
        // overwritten, nulls included.
        if (value.getId() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindLong(12, value.getId());
        }
      }
    };
  }

  @Override
  public long insert(final TimesEntity timesEntity) {
    // If the adapter throws, setTransactionSuccessful is skipped and endTransaction rolls the
    // insert back.
    __db.beginTransaction();
    try {
      // Returns the row id SQLite reports for the inserted row.
      long _result = __insertionAdapterOfTimesEntity.insertAndReturnId(timesEntity);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      // Runs on both success and exception, so the transaction is closed by either commit or
      // rollback before the method leaves.
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final TimesEntity... timesEntities) {
    __db.beginTransaction();
    try {
      // handleMultiple runs the delete once per entity, all inside this one transaction, so a
      // failure part way through undoes the earlier deletes too. An empty array executes nothing
      // and commits an unchanged table.
      __deletionAdapterOfTimesEntity.handleMultiple(timesEntities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final TimesEntity... timesEntities) {
    __db.beginTransaction();
    try {
      // Same batch rule as delete: each entity is updated in turn, and one aborting update rolls
      // back every update made earlier in the call.
      __updateAdapterOfTimesEntity.handleMultiple(timesEntities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<TimesEntity> getTimesEntityAll() {
    // Highest id first; an empty table gives an empty list, never null.
    final String _sql = "SELECT * FROM TimesEntity ORDER BY id DESC";
    // Taken from Room's query pool with zero arguments and handed back by release in the finally
    // block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      // Column positions are looked up once by name before the loop; getColumnIndexOrThrow throws
      // IllegalArgumentException if the result lacks one of these columns.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfStartTime = _cursor.getColumnIndexOrThrow("startTime");
      final int _cursorIndexOfEndTime = _cursor.getColumnIndexOrThrow("endTime");
      final int _cursorIndexOfStationName = _cursor.getColumnIndexOrThrow("stationName");
      final int _cursorIndexOfWether = _cursor.getColumnIndexOrThrow("wether");
      final int _cursorIndexOfWatershed = _cursor.getColumnIndexOrThrow("watershed");
      final int _cursorIndexOfBasin = _cursor.getColumnIndexOrThrow("basin");
      final int _cursorIndexOfAddress = _cursor.getColumnIndexOrThrow("address");
      final int _cursorIndexOfSectionName = _cursor.getColumnIndexOrThrow("sectionName");
      final int _cursorIndexOfFlowCalculation = _cursor.getColumnIndexOrThrow("flowCalculation");

      // Sized to the row count so the list does not need to grow while it is filled.
      final List<TimesEntity> _result = new ArrayList<TimesEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final TimesEntity _item;
        _item = new TimesEntity();
        final Long _tmpId;
        // id is read through isNull because getLong would turn a NULL into a number; this keeps a
        // missing id as null in the entity.
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        _item.setId(_tmpId);
        final String _tmpName;
        // getString returns null for a NULL column, so the text fields need no separate null
        // check.
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _item.setName(_tmpName);
        final String _tmpStartTime;
        _tmpStartTime = _cursor.getString(_cursorIndexOfStartTime);
        _item.setStartTime(_tmpStartTime);
        final String _tmpEndTime;
        _tmpEndTime = _cursor.getString(_cursorIndexOfEndTime);
        _item.setEndTime(_tmpEndTime);
        final String _tmpStationName;
        _tmpStationName = _cursor.getString(_cursorIndexOfStationName);
        _item.setStationName(_tmpStationName);
        final String _tmpWether;
        _tmpWether = _cursor.getString(_cursorIndexOfWether);
        _item.setWether(_tmpWether);
        final String _tmpWatershed;
        _tmpWatershed = _cursor.getString(_cursorIndexOfWatershed);
        _item.setWatershed(_tmpWatershed);
        final String _tmpBasin;
        _tmpBasin = _cursor.getString(_cursorIndexOfBasin);
        _item.setBasin(_tmpBasin);
        final String _tmpAddress;
        _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
        _item.setAddress(_tmpAddress);
        final String _tmpSectionName;
        _tmpSectionName = _cursor.getString(_cursorIndexOfSectionName);
        _item.setSectionName(_tmpSectionName);
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfFlowCalculation);
        // The stored text goes back through the converter to rebuild the flowCalculation object,
        // the reverse of toStr in the write binders.
        _item.setFlowCalculation(__flowCalculationConverters.toObject(_tmp));
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the statement released even when reading a row throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public TimesEntity getTimesEntityById(final Long id) {
    // At most one entity comes back: the first row the cursor returns.
    final String _sql = "SELECT * FROM TimesEntity WHERE id =?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null id binds NULL; since id = NULL matches nothing, the method then returns null.
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, id);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfStartTime = _cursor.getColumnIndexOrThrow("startTime");
      final int _cursorIndexOfEndTime = _cursor.getColumnIndexOrThrow("endTime");
      final int _cursorIndexOfStationName = _cursor.getColumnIndexOrThrow("stationName");
      final int _cursorIndexOfWether = _cursor.getColumnIndexOrThrow("wether");
      final int _cursorIndexOfWatershed = _cursor.getColumnIndexOrThrow("watershed");
      final int _cursorIndexOfBasin = _cursor.getColumnIndexOrThrow("basin");
      final int _cursorIndexOfAddress = _cursor.getColumnIndexOrThrow("address");
      final int _cursorIndexOfSectionName = _cursor.getColumnIndexOrThrow("sectionName");
      final int _cursorIndexOfFlowCalculation = _cursor.getColumnIndexOrThrow("flowCalculation");
      final TimesEntity _result;
      // moveToFirst is false for an empty result, which selects the null branch below; any further
      // rows would be ignored.
      if(_cursor.moveToFirst()) {
        _result = new TimesEntity();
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
        final String _tmpStartTime;
        _tmpStartTime = _cursor.getString(_cursorIndexOfStartTime);
        _result.setStartTime(_tmpStartTime);
        final String _tmpEndTime;
        _tmpEndTime = _cursor.getString(_cursorIndexOfEndTime);
        _result.setEndTime(_tmpEndTime);
        final String _tmpStationName;
        _tmpStationName = _cursor.getString(_cursorIndexOfStationName);
        _result.setStationName(_tmpStationName);
        final String _tmpWether;
        _tmpWether = _cursor.getString(_cursorIndexOfWether);
        _result.setWether(_tmpWether);
        final String _tmpWatershed;
        _tmpWatershed = _cursor.getString(_cursorIndexOfWatershed);
        _result.setWatershed(_tmpWatershed);
        final String _tmpBasin;
        _tmpBasin = _cursor.getString(_cursorIndexOfBasin);
        _result.setBasin(_tmpBasin);
        final String _tmpAddress;
        _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
        _result.setAddress(_tmpAddress);
        final String _tmpSectionName;
        _tmpSectionName = _cursor.getString(_cursorIndexOfSectionName);
        _result.setSectionName(_tmpSectionName);
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfFlowCalculation);
        _result.setFlowCalculation(__flowCalculationConverters.toObject(_tmp));
      } else {
        // No matching row gives null rather than an exception, so callers must check the result.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Looks up one entry by station and name together. The query has no ORDER BY, so if several rows
   * share both values, it does not fix which one is returned.
   */
  @Override
  public TimesEntity getTimesEntity(final String stationName, final String name) {
    // A null argument is bound as NULL and so never matches, even against rows whose field is NULL.
    final String _sql = "SELECT * FROM TimesEntity WHERE stationName =? AND name =?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (stationName == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, stationName);
    }
    // The second placeholder takes name, in the same order as the WHERE clause.
    _argIndex = 2;
    if (name == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, name);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfStartTime = _cursor.getColumnIndexOrThrow("startTime");
      final int _cursorIndexOfEndTime = _cursor.getColumnIndexOrThrow("endTime");
      final int _cursorIndexOfStationName = _cursor.getColumnIndexOrThrow("stationName");
      final int _cursorIndexOfWether = _cursor.getColumnIndexOrThrow("wether");
      final int _cursorIndexOfWatershed = _cursor.getColumnIndexOrThrow("watershed");
      final int _cursorIndexOfBasin = _cursor.getColumnIndexOrThrow("basin");
      final int _cursorIndexOfAddress = _cursor.getColumnIndexOrThrow("address");
      final int _cursorIndexOfSectionName = _cursor.getColumnIndexOrThrow("sectionName");
      final int _cursorIndexOfFlowCalculation = _cursor.getColumnIndexOrThrow("flowCalculation");
      final TimesEntity _result;
      // Only the first matching row is mapped into the result.
      if(_cursor.moveToFirst()) {
        _result = new TimesEntity();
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
        final String _tmpStartTime;
        _tmpStartTime = _cursor.getString(_cursorIndexOfStartTime);
        _result.setStartTime(_tmpStartTime);
        final String _tmpEndTime;
        _tmpEndTime = _cursor.getString(_cursorIndexOfEndTime);
        _result.setEndTime(_tmpEndTime);
        final String _tmpStationName;
        _tmpStationName = _cursor.getString(_cursorIndexOfStationName);
        _result.setStationName(_tmpStationName);
        final String _tmpWether;
        _tmpWether = _cursor.getString(_cursorIndexOfWether);
        _result.setWether(_tmpWether);
        final String _tmpWatershed;
        _tmpWatershed = _cursor.getString(_cursorIndexOfWatershed);
        _result.setWatershed(_tmpWatershed);
        final String _tmpBasin;
        _tmpBasin = _cursor.getString(_cursorIndexOfBasin);
        _result.setBasin(_tmpBasin);
        final String _tmpAddress;
        _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
        _result.setAddress(_tmpAddress);
        final String _tmpSectionName;
        _tmpSectionName = _cursor.getString(_cursorIndexOfSectionName);
        _result.setSectionName(_tmpSectionName);
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfFlowCalculation);
        _result.setFlowCalculation(__flowCalculationConverters.toObject(_tmp));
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
   * Returns every entry of one station whose start day falls in the given range, newest start time
   * first.
   */
  @Override
  public List<TimesEntity> getTimesEntity(final String stationName, final String start, final String end) {
    // Rows compare by the day of their start time, and BETWEEN includes both days. If start or
    // end is null, the comparison yields NULL for every row and the list comes back empty. The
    // same happens for a null station argument.
    final String _sql = "SELECT * FROM TimesEntity where stationName=? AND date(startTime) between date(?) and date(?) ORDER BY datetime(startTime) DESC";
    // Three placeholders, filled in WHERE-clause order: station, range start, range end.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    if (stationName == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, stationName);
    }
    _argIndex = 2;
    if (start == null) {
      _statement.bindNull(_argIndex);
    } else {
      // start and end pass through SQLite's date(), which drops any time part. A row starting at
      // 23:30 on the end day is still kept, and text that date() cannot parse becomes NULL and
      // matches nothing.
      _statement.bindString(_argIndex, start);
    }
    _argIndex = 3;
    if (end == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, end);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfStartTime = _cursor.getColumnIndexOrThrow("startTime");
      final int _cursorIndexOfEndTime = _cursor.getColumnIndexOrThrow("endTime");
      final int _cursorIndexOfStationName = _cursor.getColumnIndexOrThrow("stationName");
      final int _cursorIndexOfWether = _cursor.getColumnIndexOrThrow("wether");
      final int _cursorIndexOfWatershed = _cursor.getColumnIndexOrThrow("watershed");
      final int _cursorIndexOfBasin = _cursor.getColumnIndexOrThrow("basin");
      final int _cursorIndexOfAddress = _cursor.getColumnIndexOrThrow("address");
      final int _cursorIndexOfSectionName = _cursor.getColumnIndexOrThrow("sectionName");
      final int _cursorIndexOfFlowCalculation = _cursor.getColumnIndexOrThrow("flowCalculation");
      // An empty range or an unknown station gives an empty list here, not null.
      final List<TimesEntity> _result = new ArrayList<TimesEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final TimesEntity _item;
        _item = new TimesEntity();
        final Long _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        _item.setId(_tmpId);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _item.setName(_tmpName);
        final String _tmpStartTime;
        // Rows whose startTime date() cannot parse give a NULL day and are filtered out by the
        // WHERE clause, so each row read here has a parseable start time.
        _tmpStartTime = _cursor.getString(_cursorIndexOfStartTime);
        _item.setStartTime(_tmpStartTime);
        final String _tmpEndTime;
        _tmpEndTime = _cursor.getString(_cursorIndexOfEndTime);
        _item.setEndTime(_tmpEndTime);
        final String _tmpStationName;
        _tmpStationName = _cursor.getString(_cursorIndexOfStationName);
        _item.setStationName(_tmpStationName);
        final String _tmpWether;
        _tmpWether = _cursor.getString(_cursorIndexOfWether);
        _item.setWether(_tmpWether);
        final String _tmpWatershed;
        _tmpWatershed = _cursor.getString(_cursorIndexOfWatershed);
        _item.setWatershed(_tmpWatershed);
        final String _tmpBasin;
        _tmpBasin = _cursor.getString(_cursorIndexOfBasin);
        _item.setBasin(_tmpBasin);
        final String _tmpAddress;
        _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
        _item.setAddress(_tmpAddress);
        final String _tmpSectionName;
        _tmpSectionName = _cursor.getString(_cursorIndexOfSectionName);
        _item.setSectionName(_tmpSectionName);
        final String _tmp;
        // flowCalculation is rebuilt through the same shared converter as in the other queries.
        _tmp = _cursor.getString(_cursorIndexOfFlowCalculation);
        _item.setFlowCalculation(__flowCalculationConverters.toObject(_tmp));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
