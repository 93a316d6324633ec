package com.beltevio.module_step;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v4.app.Fragment;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.routes.ARouter$$Group$$step;
import com.ralrobex.beltevio_api.net.ApiHelper;
import com.ralrobex.server.StandInServer;
import com.ralrobex.start.AppStart;
import com.ralrobex.start.StepSensor;

import java.util.Map;
import java.util.TreeMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Every fragment (tab) and page of the step group opens with the step service and the server behind it. */
@RunWith(RobolectricTestRunner.class)
public class StepRoutesTest {

    @Test
    @SuppressWarnings("unchecked")
    public void everyStepTabAndPageOpens() throws Exception {
        StandInServer server = AppStart.startServer();
        try {
            ApiHelper.getRequest().appInit().blockingFirst();
            StepSensor sensor = new StepSensor();
            sensor.startService();
            sensor.walkTo(5000);
            Map<String, RouteMeta> routes = new TreeMap<>();
            new ARouter$$Group$$step().loadInto(routes);
            for (RouteMeta route : routes.values()) {
                if (route.getType() == RouteType.FRAGMENT) {
                    Fragment fragment = AppStart.showFragment(route.getPath());
                    assertTrue(route.getPath(), fragment.isResumed() && fragment.getView().isShown());
                } else if (route.getType() == RouteType.ACTIVITY) {
                    Activity page = Robolectric.buildActivity((Class<? extends Activity>) route.getDestination()).setup().get();
                    AppStart.settle();
                    assertTrue(route.getPath(), page.getWindow().getDecorView().isShown());
                }
            }
        } finally {
            server.stop();
        }
    }
}
