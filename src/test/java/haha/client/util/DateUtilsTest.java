/*
 * Checks that DateUtils turns server timestamps into the texts the screens show, with the time
 * zone fixed so the expected strings hold on any machine.
 */
package haha.client.util;

import static org.junit.Assert.assertEquals;

import java.util.TimeZone;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class DateUtilsTest {
    private TimeZone zone;

    @Before
    public void setZone() {
        // The machine's zone is saved for resetZone, since TimeZone.setDefault is process-wide and
        // would otherwise leak into later tests.
        zone = TimeZone.getDefault();
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Shanghai"));
    }

    @After
    public void resetZone() {
        TimeZone.setDefault(zone);
    }

    @Test
    public void convertsServerSecondsAndMillisecondsForTheScreens() throws Exception {
        long seconds = 1715238000L; // 2024-05-09 15:00 in Shanghai, a Thursday
        assertEquals("2024-05-09", DateUtils.getYearDate(seconds));
        assertEquals("05", DateUtils.getYearDate(seconds).substring(5, 7));
        assertEquals("2024-05-09 15:00", DateUtils.getDate(seconds));
        assertEquals("星期四", DateUtils.getWeekOfDate(seconds + ""));
        // getdataNYR and getdataYR take milliseconds as text, while the calls above take seconds,
        // hence the appended zeros.
        assertEquals("2024-05-09", DateUtils.getdataNYR(seconds + "000"));
        assertEquals("05月09日", DateUtils.getdataYR(seconds + "000"));
        assertEquals(2, (int) DateUtils.getDistanceDays("2024-05-11 16:00:00", "2024-05-09 15:00:00"));
        assertEquals(7, DateUtils.Feture(7).size());
        assertEquals(DateUtils.getdataNYR(System.currentTimeMillis() + ""), DateUtils.Feture(7).get(0));
    }
}
