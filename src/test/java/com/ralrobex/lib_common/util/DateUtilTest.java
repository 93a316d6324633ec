package com.ralrobex.lib_common.util;

import static org.junit.Assert.assertEquals;

import java.util.Calendar;

import org.junit.Test;

/** The date helpers the step screens group their records with. */
public class DateUtilTest {

    /**
     * The Calendar uses the default time zone. The weekdays asserted below hold only if
     * parseDateTime also reads the date in that zone.
     */
    private static Calendar day(String date) {
        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(DateUtil.parseDateTime(date, "yyyy-MM-dd"));
        return cal;
    }

    @Test
    public void weekStartsOnMondayAndEndsOnSunday() {
        // The index runs from 1 for Monday to 7 for Sunday. This differs from
        // Calendar.DAY_OF_WEEK, where Sunday is 1.
        assertEquals(1, DateUtil.getWeekdayIndex(day("2026-12-07"))); // Monday
        assertEquals(4, DateUtil.getWeekdayIndex(day("2026-12-10"))); // Thursday
        assertEquals(7, DateUtil.getWeekdayIndex(day("2026-12-13"))); // Sunday
    }

    @Test
    public void dateStringsRoundTripAndBadInputGivesZero() {
        long millis = DateUtil.parseDateTime("2026-02-28", "yyyy-MM-dd");
        assertEquals("2026-02-28", DateUtil.formatDateTime(millis));
        assertEquals("02/28", DateUtil.formatTime(millis, "MM/dd"));
        // Input that cannot be parsed gives 0 rather than an exception.
        assertEquals(0, DateUtil.parseDateTime("not a date", "yyyy-MM-dd"));
        assertEquals(DateUtil.formatNow("yyyy-MM-dd"), DateUtil.getTodayDate());
    }

    @Test
    public void durationsArePaddedCountdowns() {
        // 3665 s is 1 h, 1 min and 5 s.
        assertEquals("01:01:05", DateUtil.formatDuration(3665_000L));
        // 9999 ms gives 9 s, so partial seconds are dropped, not rounded up.
        assertEquals("00:00:09", DateUtil.formatDuration(9_999L));
        assertEquals("07", DateUtil.padTwoDigits(7));
        // DensityUtil.formatTime takes seconds. 125 s becomes 02:05, and the hours field appears
        // only from 3600.
        assertEquals("02:05", DensityUtil.formatTime(125));
        assertEquals("01:00:00", DensityUtil.formatTime(3600));
    }
}
