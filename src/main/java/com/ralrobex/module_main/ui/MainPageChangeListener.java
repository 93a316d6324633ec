/*
 * Reacts to page changes of the main activity's ViewPager; only onPageSelected does anything. It
 * syncs the bottom tab, reports a global_buoy exposure, counts switches and can show a full-screen
 * alert ad.
 */
package com.ralrobex.module_main.ui;

import android.support.v4.view.ViewPager;

import com.ralrobex.lib_common.route.ServiceLocator;
import com.ralrobex.lib_common.util.LogUtil;
import com.provider.lib_provider.common_ad.ICommonAdProvider;

class MainPageChangeListener implements ViewPager.OnPageChangeListener {

    final MainActivity activity;

    MainPageChangeListener(MainActivity activity) {this.activity = activity;}

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        activity.tabLayout.setCurrentTab(position);
        // GlobalBuoyParams reads the pager's current item while it is built, after the tab has
        // been updated.
        activity.reportService.report(new GlobalBuoyParams(this));
        // retryCount counts page selections. With fire set to "1" and times 3, the alert shows on
        // the 3rd, 6th and 9th selection. The null checks come first, so a missing loadBean or
        // switch_home_alert skips the ad.
        activity.retryCount++;
        // Show the switch alert ad every "times" tab switches
        if (activity.loadBean != null
                && activity.loadBean.switch_home_alert != null
                && "1".equals(activity.loadBean.switch_home_alert.fire)
                && activity.retryCount % activity.loadBean.switch_home_alert.times == 0) {
            ICommonAdProvider commonAdProvider = ServiceLocator.getCommonAdProvider();
            commonAdProvider.showFullScreenAd(activity.loadBean.switch_home_alert.sceneId, activity,
                    new SwitchHomeAlertListener(this));

        }
        LogUtil.debug(" MainActivity Tab栏切换 ==== " + position + "  " + activity.retryCount);
    }
}
