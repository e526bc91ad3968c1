/*
 * Room entity for a station with descriptive text fields, a default section reference and three
 * float settings, plus a nested DAO. The DAO offers lookups by id and by name, a full list, update
 * and delete, and two insert variants that differ in how a clash on an existing id is handled.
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

import java.util.List;

@Entity
public class StationEntity {
    /**
     * Boxed so that a new station keeps id null and SQLite assigns one on insert.
     */
    private @PrimaryKey(autoGenerate = true) Long id;
    private String name = "";//   站点名称
    private String stcp = "";////  设备标识(编号)
    /**
     * Holds a section id as a plain number; 0 is below the first id SQLite assigns automatically,
     * so it points at no generated section until it is set.
     */
    private Long defSectionId = 0l;//默认显示断面ID

    private  String watershed="";//流域
    private String basin="";//区域
    private String address="";//站址
    /**
     * Kept as text, like the other measurements below, so any numeric parsing is left to the code
     * that reads it.
     */
    private String deviceHgight="";//   设备高程
    private  String sectionDistance = "";
    private  String flowAngle = "";
    private String angle ="";//   断面连线方向转向角(真北方向0度)

    /**
     * These three floats default to 1, the same defaults as SectionEntity uses for its own fields
     * of the same names.
     */
    private Float r = 1f;
    private Float l= 1f;
    private Float m= 1f;

    public StationEntity(){
    }
    /**
     * Sets only the two identifying strings; id stays null and every other field keeps its
     * default.
     */
    public StationEntity( String stcp,String name){
        this.stcp = stcp;
        this.name = name;
    }

    public String getAddress() {
        return address;
    }

    public String getAngle() {
        return angle;
    }

    public String getBasin() {
        return basin;
    }

    public Long getDefSectionId() {
        return defSectionId;
    }

    public String getDeviceHgight() {
        return deviceHgight;
    }

    public String getFlowAngle() {
        return flowAngle;
    }

    public Long getId() {
        return id;
    }

    public Float getL() {
        return l;
    }

    public Float getM() {
        return m;
    }

    public String getName() {
        return name;
    }

    public Float getR() {
        return r;
    }

    public String getSectionDistance() {
        return sectionDistance;
    }

    public String getStcp() {
        return stcp;
    }

    public String getWatershed() {
        return watershed;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setAngle(String angle) {
        this.angle = angle;
    }

    public void setBasin(String basin) {
        this.basin = basin;
    }

    public void setDefSectionId(Long defSectionId) {
        this.defSectionId = defSectionId;
    }

    public void setDeviceHgight(String deviceHgight) {
        this.deviceHgight = deviceHgight;
    }

    public void setFlowAngle(String flowAngle) {
        this.flowAngle = flowAngle;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setL(Float l) {
        this.l = l;
    }

    public void setM(Float m) {
        this.m = m;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setR(Float r) {
        this.r = r;
    }

    public void setSectionDistance(String sectionDistance) {
        this.sectionDistance = sectionDistance;
    }

    public void setStcp(String stcp) {
        this.stcp = stcp;
    }

    public void setWatershed(String watershed) {
        this.watershed = watershed;
    }
    @Dao
    public interface StationEntityDao{

        @Query("SELECT * FROM StationEntity WHERE id =:id")
        StationEntity getStationEntityById(Long id);

        /**
         * If several stations share a name, only the first row returned is used; no match gives
         * null.
         */
        @Query("SELECT * FROM StationEntity WHERE name =:name")
        StationEntity getStationEntityByName(String name);

        /**
         * No ORDER BY, so the order of the list is whatever SQLite returns.
         */
        @Query("SELECT * FROM StationEntity")
        List<StationEntity>getAll();

        /**
         * On an id clash the old row is replaced and the new row id is returned.
         */
        @Insert(onConflict = OnConflictStrategy.REPLACE)
        Long insert(StationEntity stationEntity);
        /**
         * Rows are matched by id; an entity with a null or unknown id changes nothing.
         */
        @Update
        void update(StationEntity... stationEntities);
        @Delete
        void delete(StationEntity... stationEntities);

        /**
         * On an id clash nothing is written and the returned value is -1, so a caller can tell a
         * skipped insert from a new row.
         */
        @Insert(onConflict = OnConflictStrategy.IGNORE)
        Long insertOne(StationEntity stationEntity);
    }
}
