package com.ralrobex.beltevio_api.bean.wifi;

import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;

/**
 * 应用流量消耗（本地统计，非接口数据）
 */
public class TrafficBean implements Comparable<TrafficBean> {
    public int uid; //应用uid
    public String appName; //应用名
    public Drawable appIcon; //应用图标
    public long rxBytes; //接收字节数
    public long txBytes; //发送字节数

    /**
     * 按消耗流量（接收+发送）从多到少排序
     */
    @Override
    public int compareTo(@NonNull TrafficBean o) {
        // Each side sums its received and sent bytes first. Swapped operands give descending
        // order.
        return Long.compare(o.rxBytes + o.txBytes, rxBytes + txBytes);
    }
}
