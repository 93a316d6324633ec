package com.dalsanex.module_wifi;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiManager;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.ralrobex.lib_common.route.RouteNavigator;
import com.ralrobex.lib_common.route.RouterPaths;
import com.ralrobex.start.AppStart;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The review wifi list and speed test, fed by Robolectric's WifiManager scan results. No server is
 * started.
 */
@RunWith(RobolectricTestRunner.class)
public class WifiListTest {

    /**
     * An open network. The BSSID ends in level % 10, which is 0 for every level used here (-70 %
     * 10 == 0), so all of them share one BSSID.
     */
    private static ScanResult network(String ssid, int level) {
        ScanResult result = new ScanResult();
        result.SSID = ssid;
        result.BSSID = "02:00:00:00:00:0" + level % 10;
        result.level = level;
        result.capabilities = "[ESS]";
        return result;
    }

    @Test
    public void theListShowsTheScannedNetworksOnceEachStrongestFirst() throws Exception {
        WifiManager wifi = (WifiManager) RuntimeEnvironment.getApplication().getSystemService(Context.WIFI_SERVICE);
        // Cafe appears twice, at -70 and -60, and one network has an empty SSID. The list shows
        // Cafe once, leaves out the empty name and puts the strongest first, so Home (-40) comes
        // before Cafe (-60).
        shadowOf(wifi).setScanResults(Arrays.asList(network("Cafe", -70), network("Home", -40),
                network("Cafe", -60), network("", -30)));
        Fragment list = AppStart.showFragment("/wifi/fragment_review_wifi");
        RecyclerView networks = list.getView().findViewById(R.id.rv_wifi);
        List<String> shown = new ArrayList<>();
        for (int i = 0; i < networks.getAdapter().getItemCount(); i++) {
            shown.add(((TextView) networks.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.tv_content))
                    .getText().toString());
        }
        assertEquals("[Home, Cafe]", shown.toString());
    }

    @Test
    public void aRescanThatFindsNothingEmptiesTheList() throws Exception {
        WifiManager wifi = (WifiManager) RuntimeEnvironment.getApplication().getSystemService(Context.WIFI_SERVICE);
        shadowOf(wifi).setScanResults(Arrays.asList(network("Home", -40)));
        Fragment list = AppStart.showFragment("/wifi/fragment_review_wifi");
        RecyclerView networks = list.getView().findViewById(R.id.rv_wifi);
        assertEquals(1, networks.getAdapter().getItemCount());

        shadowOf(wifi).setScanResults(Collections.emptyList());
        // Robolectric sends no scan broadcast by itself, so the test sends one for the list to
        // read the now empty results.
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION));
        AppStart.settle();
        assertEquals(0, networks.getAdapter().getItemCount());
        // With nothing found, the header shows the unconnected text.
        assertEquals(list.getString(R.string.module_wifi_wifi_unconnected3),
                ((TextView) list.getView().findViewById(R.id.tv_wifi_name)).getText().toString());
    }

    @Test
    public void theSpeedTestSaysWhenNoWifiIsConnected() throws Exception {
        // the speed-test tab's button opens it by this route
        Activity test = AppStart.follow(RouteNavigator.createActivityIntent(RuntimeEnvironment.getApplication(), RouterPaths.wifiActivityTest));
        // With no Wi-Fi connected, the name shows the unconnected text and the signal stays empty.
        assertEquals(test.getString(R.string.module_wifi_wifi_unconnected3), ((TextView) test.findViewById(R.id.tv_wifi_name)).getText().toString());
        assertEquals("", ((TextView) test.findViewById(R.id.tv_signal)).getText().toString());
    }
}
