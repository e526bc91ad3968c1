/*
 * Room implementation of the section DAO: it turns SectionEntity objects into SQL statements and
 * turns query rows back into objects. Three statement adapters are built once in the constructor
 * and are reused for each insert, update and delete, each of which runs inside its own
 * transaction. Each query acquires a pooled statement, binds the argument, maps every row column
 * by column, and always closes the cursor and releases the statement. The point list travels as
 * one JSON text column through a shared converter on both the write path and the read path.
 */
package com.bravodex.radarflow.data.room.bean;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.bravodex.radarflow.data.room.ListSectionPointConverters;

import java.util.ArrayList;
import java.util.List;

public final class SectionEntitySectionEntityDao_Impl implements SectionEntity.SectionEntityDao {
  private final RoomDatabase __db;

  /**
   * Untyped here but built for SectionEntity; a cast-free insertAndReturnId relies on that.
   */
  private final EntityInsertionAdapter __insertionAdapterOfSectionEntity;

  /**
   * One converter instance serves the bind code and all three queries, so the list column is
   * written and read the same way.
   */
  private final ListSectionPointConverters __listSectionPointConverters = new ListSectionPointConverters();

  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfSectionEntity;

  private final EntityDeletionOrUpdateAdapter __updateAdapterOfSectionEntity;

  /**
   * All adapters hold the same database, which must be the one whose transactions the DAO methods
   * open.
   */
  public SectionEntitySectionEntityDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSectionEntity = new EntityInsertionAdapter<SectionEntity>(__db) {
      @Override
      public String createQuery() {
        // Column order here fixes the bind indexes 1 to 7 below; a new column must be added in
        // both places.
        return "INSERT OR REPLACE INTO `SectionEntity`(`id`,`stationId`,`name`,`r`,`l`,`m`,`section`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement stmt, final SectionEntity value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        if (value.getStationId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.getStationId());
        }
        if (value.getName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getName());
        }
        if (value.getR() == null) {
          stmt.bindNull(4);
        } else {
          // The Float is widened to double, since SQLite stores only 64-bit reals; reading it back
          // as float gives the same value.
          stmt.bindDouble(4, value.getR());
        }
        if (value.getL() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindDouble(5, value.getL());
        }
        if (value.getM() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindDouble(6, value.getM());
        }
        final String _tmp;
        // The list is serialized on every bind, so a large point list costs one JSON encoding per
        // write.
        _tmp = __listSectionPointConverters.toStr(value.getSection());
        if (_tmp == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, _tmp);
        }
      }
    };
    this.__deletionAdapterOfSectionEntity = new EntityDeletionOrUpdateAdapter<SectionEntity>(__db) {
      @Override
      public String createQuery() {
        // Only the primary key is used; the other fields of the passed entity are ignored.
        return "DELETE FROM `SectionEntity` WHERE `id` = ?";
      }

      @Override
      public void bind(final SupportSQLiteStatement stmt, final SectionEntity value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
      }
    };
    this.__updateAdapterOfSectionEntity = new EntityDeletionOrUpdateAdapter<SectionEntity>(__db) {
      @Override
      public String createQuery() {
        // Every column, including id, is overwritten, and the row is found by the same id in slot
        // 8; a row with an id of 5 is rewritten in place with id 5.
        return "UPDATE OR ABORT `SectionEntity` SET `id` = ?,`stationId` = ?,`name` = ?,`r` = ?,`l` = ?,`m` = ?,`section` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(final SupportSQLiteStatement stmt, final SectionEntity value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        if (value.getStationId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.getStationId());
        }
        if (value.getName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getName());
        }
        if (value.getR() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindDouble(4, value.getR());
        }
        if (value.getL() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindDouble(5, value.getL());
        }
        if (value.getM() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindDouble(6, value.getM());
        }
        final String _tmp;
        _tmp = __listSectionPointConverters.toStr(value.getSection());
        if (_tmp == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, _tmp);
        }
        // A null id binds NULL, and "id = NULL" is never true in SQL, so such an entity updates no
        // row.
        if (value.getId() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, value.getId());
        }
      }
    };
  }

  @Override
  public long insert(final SectionEntity sectionEntity) {
    // The transaction is opened before the insert so that a failure midway is rolled back.
    __db.beginTransaction();
    try {
      // The returned value is the row id SQLite reports for the new row, which is the generated id
      // when the entity's id was null.
      final long _result = __insertionAdapterOfSectionEntity.insertAndReturnId(sectionEntity);
      // Must run before endTransaction; if the insert throws, this is skipped and endTransaction
      // rolls everything back.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final SectionEntity... sectionEntities) {
    __db.beginTransaction();
    try {
      // Runs the update once per entity inside one transaction, so either all entities are written
      // or, on an exception, none are.
      __updateAdapterOfSectionEntity.handleMultiple(sectionEntities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final SectionEntity... sectionEntities) {
    __db.beginTransaction();
    try {
      // Each entity is deleted by its id; entities with no matching row are skipped without error.
      __deletionAdapterOfSectionEntity.handleMultiple(sectionEntities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public SectionEntity getSectionEntityById(final Long id) {
    final String _sql = "SELECT * FROM SectionEntity WHERE id =?";
    // The statement comes from a shared pool with one argument slot and must be released, which
    // the finally block does.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // With a null id the query compares id = NULL, which matches no row, so the method returns
    // null.
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, id);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      // Column positions are looked up by name once, before the row loop; a missing column throws
      // instead of reading the wrong field.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfStationId = _cursor.getColumnIndexOrThrow("stationId");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfR = _cursor.getColumnIndexOrThrow("r");
      final int _cursorIndexOfL = _cursor.getColumnIndexOrThrow("l");
      final int _cursorIndexOfM = _cursor.getColumnIndexOrThrow("m");
      final int _cursorIndexOfSection = _cursor.getColumnIndexOrThrow("section");
      final SectionEntity _result;
      // Only the first row is mapped; with no match the method returns null rather than an empty
      // entity.
      if (_cursor.moveToFirst()) {
        _result = new SectionEntity();
        final Long _tmpId;
        // NULL is checked before getLong so that a NULL column becomes null rather than a default
        // number.
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        _result.setId(_tmpId);
        final Long _tmpStationId;
        if (_cursor.isNull(_cursorIndexOfStationId)) {
          _tmpStationId = null;
        } else {
          _tmpStationId = _cursor.getLong(_cursorIndexOfStationId);
        }
        _result.setStationId(_tmpStationId);
        final String _tmpName;
        // No NULL check is needed here: getString already returns null for a NULL column, and
        // setName accepts it.
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _result.setName(_tmpName);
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
        final List<SectionPoint> _tmpSection;
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfSection);
        // The stored JSON text is decoded back into the point list; the JSON is not checked here.
        _tmpSection = __listSectionPointConverters.toList(_tmp);
        _result.setSection(_tmpSection);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed before its statement goes back to the pool, and both happen even when
      // mapping throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<SectionEntity> getSectionsByStationId(final Long stationId) {
    final String _sql = "SELECT * FROM SectionEntity WHERE stationId =? ORDER BY id DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (stationId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, stationId);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfStationId = _cursor.getColumnIndexOrThrow("stationId");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfR = _cursor.getColumnIndexOrThrow("r");
      final int _cursorIndexOfL = _cursor.getColumnIndexOrThrow("l");
      final int _cursorIndexOfM = _cursor.getColumnIndexOrThrow("m");
      final int _cursorIndexOfSection = _cursor.getColumnIndexOrThrow("section");
      // The list is sized to the row count in advance; no match gives an empty list, never null.
      final List<SectionEntity> _result = new ArrayList<SectionEntity>(_cursor.getCount());
      // Rows arrive in descending id order, and that order is kept in the list.
      while(_cursor.moveToNext()) {
        final SectionEntity _item;
        _item = new SectionEntity();
        final Long _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        _item.setId(_tmpId);
        final Long _tmpStationId;
        if (_cursor.isNull(_cursorIndexOfStationId)) {
          _tmpStationId = null;
        } else {
          _tmpStationId = _cursor.getLong(_cursorIndexOfStationId);
        }
        _item.setStationId(_tmpStationId);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _item.setName(_tmpName);
        final Float _tmpR;
        if (_cursor.isNull(_cursorIndexOfR)) {
          _tmpR = null;
        } else {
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
        final List<SectionPoint> _tmpSection;
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfSection);
        _tmpSection = __listSectionPointConverters.toList(_tmp);
        _item.setSection(_tmpSection);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public SectionEntity getLastSectionEntity(final Long stationId) {
    // Same mapping as getSectionEntityById, but the WHERE and ORDER BY pick the newest section of
    // a station.
    final String _sql = "SELECT * FROM SectionEntity WHERE stationId =? ORDER BY id DESC LIMIT 0,1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (stationId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, stationId);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfStationId = _cursor.getColumnIndexOrThrow("stationId");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfR = _cursor.getColumnIndexOrThrow("r");
      final int _cursorIndexOfL = _cursor.getColumnIndexOrThrow("l");
      final int _cursorIndexOfM = _cursor.getColumnIndexOrThrow("m");
      final int _cursorIndexOfSection = _cursor.getColumnIndexOrThrow("section");
      final SectionEntity _result;
      if (_cursor.moveToFirst()) {
        _result = new SectionEntity();
        final Long _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        _result.setId(_tmpId);
        final Long _tmpStationId;
        if (_cursor.isNull(_cursorIndexOfStationId)) {
          _tmpStationId = null;
        } else {
          _tmpStationId = _cursor.getLong(_cursorIndexOfStationId);
        }
        _result.setStationId(_tmpStationId);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _result.setName(_tmpName);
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
        final List<SectionPoint> _tmpSection;
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfSection);
        _tmpSection = __listSectionPointConverters.toList(_tmp);
        _result.setSection(_tmpSection);
      } else {
        // A station with no sections, or a null stationId, gives null.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
