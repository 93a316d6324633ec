package com.ralrobex.lib_common.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.support.v7.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** aapt's R ids and the resource package agree: a support layout inflates through the generated R. */
@RunWith(RobolectricTestRunner.class)
public class ResourcePipelineTest {

    @Test
    public void generatedRInflatesALayout() {
        // Inflating through a context themed with lib_common's AppTheme also checks that the
        // library's style id resolves.
        ContextThemeWrapper themed = new ContextThemeWrapper(RuntimeEnvironment.getApplication(),
                com.ralrobex.lib_common.R.style.AppTheme);
        View view = LayoutInflater.from(themed).inflate(android.support.v7.appcompat.R.layout.abc_screen_simple, null);
        assertNotNull(view.findViewById(android.support.v7.appcompat.R.id.action_bar_activity_content));
        // This reads a string from lib_common's own R through the same themed context.
        assertEquals("万", themed.getString(com.ralrobex.lib_common.R.string.thousand));
    }
}
