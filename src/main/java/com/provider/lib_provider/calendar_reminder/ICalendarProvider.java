package com.provider.lib_provider.calendar_reminder;

import com.alibaba.android.arouter.facade.template.IProvider;

/**
 * 日历提醒服务
 */
public interface ICalendarProvider extends IProvider {
}
