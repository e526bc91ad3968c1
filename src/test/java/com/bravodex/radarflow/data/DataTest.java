/*
 * Exercises the Room database through AppDatabase.singleInstance(). One test stores sections under
 * a station, finds them by the station's id, and expects them to be gone once the station is
 * deleted. The other saves a TimesEntity carrying a whole FlowCalculation and finds it again by
 * station name and run name. Both write through the DAOs and read back, so the section point list
 * and the calculation must survive the round trip intact.
 */
package com.bravodex.radarflow.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.bravodex.radarflow.cs2java.FlowCalculationTest;
import com.bravodex.radarflow.data.room.AppDatabase;
import com.bravodex.radarflow.data.room.bean.SectionEntity;
import com.bravodex.radarflow.data.room.bean.SectionPoint;
import com.bravodex.radarflow.data.room.bean.StationEntity;
import com.bravodex.radarflow.data.room.bean.TimesEntity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.math.BigDecimal;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DataTest {

    @Test
    public void sectionsReadByStationAndDeletedWithIt() {
        AppDatabase db = AppDatabase.singleInstance();
        StationEntity station = new StationEntity("001", "站一");
        // insert returns the generated row id, which is put back on the entity so the sections can
        // refer to the station.
        station.setId(db.stationEntityDao().insert(station));
        for (String name : new String[]{"上", "下"}) {
            SectionEntity section = new SectionEntity();
            section.setStationId(station.getId());
            section.setName(name);
            // Each section gets two points; the second one's ZB of 9 is checked after the read.
            section.setSection(Arrays.asList(new SectionPoint(0, 11), new SectionPoint(2, 9)));
            db.sectionEntityDao().insert(section);
        }
        List<SectionEntity> sections = db.sectionEntityDao().getSectionsByStationId(station.getId());
        assertEquals(2, sections.size());
        // The section inserted second is expected first, so the test relies on the query's
        // ordering.
        assertEquals("下", sections.get(0).getName());
        // A delta of 0 is enough here because 9 is exact as a float.
        assertEquals(9f, sections.get(1).getSection().get(1).getZB(), 0f);

        // Only the station is deleted here, yet its sections are expected to disappear along with
        // it.
        db.stationEntityDao().delete(station);
        assertNull(db.stationEntityDao().getStationEntityById(station.getId()));
        assertTrue(db.sectionEntityDao().getSectionsByStationId(station.getId()).isEmpty());
    }

    @Test
    public void runSavedWithItsCalculationAndFoundByStationAndName() {
        TimesEntity run = new TimesEntity();
        run.setStationName("站二");
        run.setName("12");
        // The stored calculation is the FlowCalculationTest fixture, with Q = 8.85 and six rows.
        run.setFlowCalculation(FlowCalculationTest.calculation());
        TimesEntity.TimesEntityDao dao = AppDatabase.singleInstance().timesEntityDao();
        dao.insert(run);

        TimesEntity found = dao.getTimesEntity("站二", "12");
        assertEquals(new BigDecimal("8.85"), found.getFlowCalculation().getQ());
        assertEquals(6, found.getFlowCalculation().getrLine().size());
        // Area-table entry 1 is the bed point (2, 9); comparing with "9" also checks that its
        // scale of 0 survives storage.
        assertEquals(new BigDecimal("9"), found.getFlowCalculation().getAreaTable().get(1).getValue());
        // A run name that was never inserted gives null rather than throwing.
        assertNull(dao.getTimesEntity("站二", "13"));
    }
}
