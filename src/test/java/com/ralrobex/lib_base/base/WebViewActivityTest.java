package com.ralrobex.lib_base.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.ralrobex.lib_common.route.RouteNavigator;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The H5 page: routed to by path, loads its URL, answers bridge calls while shown. */
@RunWith(RobolectricTestRunner.class)
public class WebViewActivityTest {

    @Test
    public void loadsTheRoutedUrlAndAnswersBridgeCalls() {
        String url = "http://127.0.0.1/h5/index.html?active_model=h5_active";
        Intent intent = RouteNavigator.createWebViewIntent(RuntimeEnvironment.getApplication(), url, "", "");
        WebViewActivity activity = Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
        assertEquals(url, shadowOf(activity.webView).getLastLoadedUrl());

        List<Object> answers = new ArrayList<>();
        assertTrue(activity.webView.dispatch("getActiveStatus", "{}", answers::add));
        assertTrue(activity.webView.dispatch("test", "{\"a\":1}", answers::add));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("[resume, {\"a\":1}]", answers.toString());

        // the page turns pull-to-refresh on; a pull reloads the page
        SmartRefreshLayout refresh = activity.findViewById(com.ralrobex.lib_base.R.id.refreshLayout);
        assertFalse(refresh.autoRefresh());
        assertTrue(activity.webView.dispatch("setPullRefreshEnable", "{\"enable\":true}", answers::add));
        assertTrue(refresh.autoRefresh());
        assertEquals(1, shadowOf(activity.webView).getReloadInvocations());

        // a page on another host that carries the same marker gets no bridge
        String other = "http://example.com/page.html?active_model=h5_active";
        WebViewActivity foreign = Robolectric.buildActivity(WebViewActivity.class,
                RouteNavigator.createWebViewIntent(RuntimeEnvironment.getApplication(), other, "", "")).setup().get();
        assertEquals(other, shadowOf(foreign.webView).getLastLoadedUrl());
        assertFalse(foreign.webView.dispatch("getActiveStatus", "{}", answers::add));
    }

    @Test
    public void closesWithoutAUrl() {
        WebViewActivity activity = Robolectric.buildActivity(WebViewActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), WebViewActivity.class)).create().get();
        assertTrue(activity.isFinishing());
    }
}
