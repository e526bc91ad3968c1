/*
 * Declares TimesEntity as a Room entity whose id the database assigns, and the TimesEntityDao
 * queries over its table. Rows are listed by descending id, looked up by id or by stationName plus
 * name, or filtered by station and a day range on startTime; writes go through Room's insert,
 * update and delete annotations.
 */
package com.bravodex.radarflow.data.room.bean;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Entity;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.PrimaryKey;
import androidx.room.Query;
import androidx.room.Update;

import com.bravodex.radarflow.cs2java.FlowCalculation;

import java.util.List;

@Entity
public class TimesEntity {

    /**
     * String fields start as empty strings rather than null, but the setters accept null, so
     * non-null holds only until a field is set.
     */
    private String address = "";
    private String basin = "";
    private String endTime = "";
    private FlowCalculation flowCalculation;
    /**
     * With autoGenerate, a null id on insert lets the database assign the next key, which insert
     * then returns.
     */
    private @PrimaryKey(autoGenerate = true) Long id;
    private String name = "";
    private String sectionName = "";
    private String startTime = "";
    private String stationName = "";
    private String watershed = "";
    private String wether = "";

    public String getAddress() {
        return address;
    }

    public String getBasin() {
        return basin;
    }

    public String getEndTime() {
        return endTime;
    }

    public FlowCalculation getFlowCalculation() {
        return flowCalculation;
    }

    public Long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getSectionName() {
        return sectionName;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getStationName() {
        return stationName;
    }

    public String getWatershed() {
        return watershed;
    }

    public String getWether() {
        return wether;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setBasin(String basin) {
        this.basin = basin;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setFlowCalculation(FlowCalculation flowCalculation) {
        this.flowCalculation = flowCalculation;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSectionName(String sectionName) {
        this.sectionName = sectionName;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setStationName(String stationName) {
        this.stationName = stationName;
    }

    public void setWatershed(String watershed) {
        this.watershed = watershed;
    }

    public void setWether(String wether) {
        this.wether = wether;
    }

    @Dao
    public interface TimesEntityDao {
        @Query("SELECT * FROM TimesEntity ORDER BY id DESC")
        List<TimesEntity> getTimesEntityAll();

        @Query("SELECT * FROM TimesEntity WHERE id =:id")
        TimesEntity getTimesEntityById(Long id);

        /**
         * If several rows share stationName and name, only the first row the query returns is
         * mapped.
         */
        @Query("SELECT * FROM TimesEntity WHERE stationName =:stationName AND name =:name")
        TimesEntity getTimesEntity(String stationName, String name);

        /**
         * BETWEEN is inclusive at both ends and compares day parts only, so a row whose startTime
         * falls on the endTime day is kept whatever its clock time. Text that SQLite's date()
         * cannot parse becomes NULL, and that row is dropped. Results come latest startTime first.
         */
        @Query("SELECT * FROM TimesEntity where stationName=:stationName AND date(startTime) between date(:startTime) and date(:endTime) ORDER BY datetime(startTime) DESC")
        List<TimesEntity> getTimesEntity(String stationName, String startTime, String endTime);

        /**
         * REPLACE removes any existing row with the same id before writing, so inserting a loaded
         * entity overwrites it; the returned long is the row id.
         */
        @Insert(onConflict = OnConflictStrategy.REPLACE)
        long insert(TimesEntity entity);

        /**
         * Matches rows by primary key, so an entity with a null id deletes nothing.
         */
        @Delete
        void delete(TimesEntity... entities);

        /**
         * Matches rows by primary key, so an entity with a null id updates nothing.
         */
        @Update
        void update(TimesEntity... entities);
    }
}
