/*
 * Room entity for one cross-section belonging to a station: a name, three float settings and the
 * list of points that outline the section, with a nested DAO that reads, inserts, updates and
 * deletes these rows. Sections are linked to a station only through stationId; nothing here
 * enforces that the station exists.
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

import java.util.ArrayList;
import java.util.List;

@Entity
public class SectionEntity {
    /**
     * Boxed so that a new, unsaved section can keep id null and let SQLite assign the next id on
     * insert.
     */
    private  @PrimaryKey(autoGenerate = true) Long id;
    private Long stationId;///所属站点ID
    private String name ="";
    private Float r = 1f;//雷达坐标
    private Float l= 1f;//左侧距离
    private Float m= 1f;//中间点
    /**
     * Starts as an empty list rather than null; the generated DAO stores it as one text column
     * through a list converter.
     */
    private List<SectionPoint> section = new ArrayList<>();//断面点集合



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

    public List<SectionPoint> getSection() {
        return section;
    }

    public Long getStationId() {
        return stationId;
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

    public void setSection(List<SectionPoint> section) {
        this.section = section;
    }

    public void setStationId(Long stationId) {
        this.stationId = stationId;
    }

    @Dao
    public interface SectionEntityDao{
        @Query("SELECT * FROM SectionEntity WHERE id =:id")
        SectionEntity getSectionEntityById(Long id);

        @Query("SELECT * FROM SectionEntity WHERE stationId =:stationId ORDER BY id DESC")
        List<SectionEntity>getSectionsByStationId(Long stationId);
        /**
         * Offset 0, count 1: the section with the highest id for the station, or null when it has
         * none.
         */
        @Query("SELECT * FROM SectionEntity WHERE stationId =:stationId ORDER BY id DESC LIMIT 0,1")
        SectionEntity getLastSectionEntity(Long stationId);

        /**
         * An insert whose id already exists deletes the old row and writes the new one, and it
         * returns the new row's id.
         */
        @Insert(onConflict = OnConflictStrategy.REPLACE)
        long insert(SectionEntity sectionEntity);
        /**
         * Rows are matched by id; an entity whose id is not in the table changes nothing.
         */
        @Update
        void update(SectionEntity... sectionEntities);
        @Delete
        void delete(SectionEntity... sectionEntities);

    }
}
