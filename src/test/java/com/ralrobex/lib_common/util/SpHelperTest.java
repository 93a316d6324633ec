package com.ralrobex.lib_common.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.ralrobex.lib_common.AppFlags;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Preferences keep each value's type, and a null context means the application's store. */
@RunWith(RobolectricTestRunner.class)
public class SpHelperTest {

    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
    }

    @Test
    public void valuesRoundTripWithTheirTypes() {
        SpHelper.put(app, "i", 6000);
        SpHelper.put(app, "f", 21.5f);
        SpHelper.put(app, "l", 1234567890123L);
        SpHelper.put(app, "b", true);
        SpHelper.put(app, "s", "1");
        // The default's type picks the getter, so an int default reads the stored int back.
        int steps = SpHelper.get(app, "i", 0);
        assertEquals(6000, steps);
        assertEquals(21.5f, SpHelper.get(app, "f", -1f), 0f);
        // A null context reads the application's store, so it sees values that were put through
        // app.
        assertEquals(1234567890123L, (long) SpHelper.get(null, "l", 0L));
        assertTrue(SpHelper.get(app, "b", false));
        assertEquals("1", SpHelper.getString(null, "s", ""));
        // A missing key returns the default exactly as given.
        assertEquals("dflt", SpHelper.get(app, "missing", "dflt"));
    }

    @Test
    public void removeFallsBackToTheDefault() {
        SpHelper.putString(app, "sp_authorized_privacy", "1");
        SpHelper.remove(app, "sp_authorized_privacy");
        assertEquals("", SpHelper.getString(app, "sp_authorized_privacy", ""));
    }

    @Test
    public void appFlagsReadWhatWasStored() {
        // With no stored flag, isReviewGlobal reports true. Only the stored "0" below turns it
        // off.
        assertTrue("unset review flag means review mode", AppFlags.isReviewGlobal());
        SpHelper.put(null, "sp_is_review_global", "0");
        assertEquals(false, AppFlags.isReviewGlobal());
        // isWalkPending is true only while sp_has_walk holds "0". Both unset and "1" read false.
        assertEquals(false, AppFlags.isWalkPending());
        SpHelper.put(null, "sp_has_walk", "0");
        assertTrue(AppFlags.isWalkPending());
        SpHelper.put(null, "sp_has_walk", "1");
        assertEquals(false, AppFlags.isWalkPending());
    }
}
