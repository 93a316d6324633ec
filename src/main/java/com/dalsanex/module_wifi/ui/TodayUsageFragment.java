package com.dalsanex.module_wifi.ui;

import android.content.Intent;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import com.ralrobex.lib_base.base.BaseFragment;
import com.ralrobex.lib_common.util.UsageStatsUtils;
import com.dalsanex.module_wifi.R;

import java.util.Calendar;

/**
 * The traffic and app-usage tabs: today's total per app, read from the system once usage access is granted;
 * until then a link to grant it.
 */
abstract class TodayUsageFragment extends BaseFragment {

    TextView totalText;
    private TextView permissionText;

    /** Asks the system for the figures between the two times (today from midnight to now). */
    abstract void queryToday(long begin, long end);

    /** Binds the total and the usage-access link. */
    final void initTotal(View view) {
        totalText = view.findViewById(R.id.tv_total);
        permissionText = view.findViewById(R.id.tv_permission);
        // Opens the system screen where usage access is granted.
        permissionText.setOnClickListener(v -> startActivity(new Intent(Settings.ACTION_USAGE_ACCESS_SETTINGS)));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Checked on every resume, so coming back from settings with access granted loads at once.
        boolean granted = UsageStatsUtils.hasUsageAccess(getContext());
        permissionText.setVisibility(granted ? View.GONE : View.VISIBLE);
        if (granted) {
            Calendar calendar = Calendar.getInstance();
            // end is now. The same calendar is then moved back to local midnight of today.
            long end = calendar.getTimeInMillis();
            calendar.set(Calendar.HOUR_OF_DAY, 0);
            calendar.set(Calendar.MINUTE, 0);
            calendar.set(Calendar.SECOND, 0);
            calendar.set(Calendar.MILLISECOND, 0);
            // For example, at 14:30 this queries from 00:00 today to 14:30.
            queryToday(calendar.getTimeInMillis(), end);
        }
    }
}
