package com.ralrobex.lib_common.util;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Counts shown on the step and wallet screens; the units come from lib_common's R strings. */
@RunWith(RobolectricTestRunner.class)
public class NumberFormatUtilsTest {

    @Test
    public void countsSwitchUnitAtTenThousandAndAHundredMillion() {
        Context context = RuntimeEnvironment.getApplication();
        // Below 10,000 the count keeps its grouping comma and has no unit.
        assertEquals("9,999", NumberFormatUtils.formatCount(context, 9999));
        // 12345 / 10000 = 1.2345, shown with two decimals as 1.23万.
        assertEquals("1.23万", NumberFormatUtils.formatCount(context, 12345));
        assertEquals("1.5亿", NumberFormatUtils.formatCount(context, 150000000));
        // A null context gives an empty string, because the units are read from resources.
        assertEquals("", NumberFormatUtils.formatCount(null, 5));
    }

    @Test
    public void decimalCountsSwitchUnitAtAHundredThousand() {
        Context context = RuntimeEnvironment.getApplication();
        // Up to 100,000 a decimal count keeps two places and no unit. 123456 becomes 12.3万, with
        // one place.
        assertEquals("99999.50", NumberFormatUtils.formatDecimalCount(context, 99999.5));
        assertEquals("12.3万", NumberFormatUtils.formatDecimalCount(context, 123456));
    }
}
