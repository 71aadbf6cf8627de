/*
 * Checks the static helpers of DateUtils2. parseDate reads timestamps that carry an offset or a Z
 * and returns null for text it cannot read and for null. The time checks return true for midnight
 * and for the epoch, and false for unreadable text and for null.
 */
package com.talmetec.talmetec.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.Date;

import org.junit.Test;

public class DateUtils2Test {

    @Test
    public void readsTheApiDatesWithAnOffsetAndRejectsOthers() {
        // 18:30 at -0500 and 23:30 at Z are the same instant, so both forms must give the same
        // epoch milliseconds.
        assertEquals(1714606200000L, DateUtils2.parseDate("2024-05-01T18:30:00-0500").getTime());
        assertEquals(1714606200000L, DateUtils2.parseDate("2024-05-01T23:30:00.000Z").getTime());
        assertNull(DateUtils2.parseDate("May 1"));
        assertNull(DateUtils2.parseDate(null));
    }

    @Test
    public void theStartOfTheDayHasAlwaysPassedAndUnreadableTimesNever() {
        assertTrue(DateUtils2.isLateNight("12:00AM"));
        assertFalse(DateUtils2.isTimePassed("later"));
        assertTrue(DateUtils2.isInPast(new Date(0)));
        assertFalse(DateUtils2.isInPast(null));
    }
}
