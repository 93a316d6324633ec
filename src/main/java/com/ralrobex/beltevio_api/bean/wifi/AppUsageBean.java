package com.ralrobex.beltevio_api.bean.wifi;

import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;

/**
 * 应用使用时长（本地统计，非接口数据）
 */
public class AppUsageBean implements Comparable<AppUsageBean> {
    public String packageName; //包名
    public String appName; //应用名
    public Drawable appIcon; //应用图标
    public long duration; //前台使用时长，单位毫秒

    /**
     * 按使用时长从多到少排序
     */
    @Override
    public int compareTo(@NonNull AppUsageBean o) {
        // Operands are swapped for descending order. Long.compare avoids the overflow that
        // subtraction would risk.
        return Long.compare(o.duration, duration);
    }
}
