package com.ralrobex.beltevio_api.bean;

import com.ralrobex.lib_common.base.BaseBean;

import java.util.List;
import java.util.Map;

/**
 * New-user guidance payload: a new/old flag, two pop-up texts in Alert, an int reward and money
 * pair in CardPrize, and time windows given as string maps.
 */
public class NoviceGuidanceBean extends BaseBean {
    public String isNew;// 1 = 新用户， 0 = 老用户
    public Alert noviceAlert;
    public CardPrize cardPrize;
    public List<Map<String, String>> cardTime; // 集卡（屏障）时间段

    public static class Alert {
        public String newUser;//新用户弹窗信息
        public String oldUser;//老用户弹窗信息
    }
    public static class CardPrize{
        public int reward;
        public int money;
    }
}
