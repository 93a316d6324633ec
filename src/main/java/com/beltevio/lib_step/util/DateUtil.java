package com.beltevio.lib_step.util;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class DateUtil {

    /**
     * 获取指定格式的日期
     *
     * @param fmt 输入的日期格式
     */
    public static String formatDate(String fmt) {
        SimpleDateFormat df = new SimpleDateFormat();
        df.applyPattern(fmt);
        Date now = Calendar.getInstance().getTime();
        return df.format(now);
    }
}
