/*
 * Checks OrderDetailActivity's static date helpers and DateUtils. The range check counts both
 * ends, and unparseable or null text parses to null. Formatting a null date gives an empty string.
 */
package com.brirono.carework.util;

import static com.brirono.carework.ui.activity.OrderDetailActivity.belongCalendar;
import static com.brirono.carework.ui.activity.OrderDetailActivity.strToDate;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.brirono.carework.AppTestBase;

import org.junit.Test;

public class DateUtilsTest extends AppTestBase {

    @Test
    public void serviceWindowAndDateRules() {
        // Both bounds count: the 20th and 21st are inside, while the 19th and 22nd fall outside.
        assertTrue(belongCalendar(strToDate("2024-05-20"), strToDate("2024-05-20"), strToDate("2024-05-21")));
        assertTrue(belongCalendar(strToDate("2024-05-21"), strToDate("2024-05-20"), strToDate("2024-05-21")));
        assertFalse(belongCalendar(strToDate("2024-05-19"), strToDate("2024-05-20"), strToDate("2024-05-21")));
        assertFalse(belongCalendar(strToDate("2024-05-22"), strToDate("2024-05-20"), strToDate("2024-05-21")));
        assertNull(strToDate("bad"));
        assertNull(strToDate(null));
        assertEquals("", DateUtils.dateFormat(null, "yyyy-MM-dd"));
        // Parsing with seconds and reformatting without them drops the seconds: "2024-05-20
        // 09:00:00" becomes "2024-05-20 09:00".
        assertEquals("2024-05-20 09:00", DateUtils.dateFormat(DateUtils.dateParse("2024-05-20 09:00:00", "yyyy-MM-dd HH:mm:ss"), "yyyy-MM-dd HH:mm"));
        assertNull(DateUtils.dateParse("bad", "yyyy-MM-dd"));
        assertNull(DateUtils.dateParse(null, "yyyy-MM-dd"));
    }
}
