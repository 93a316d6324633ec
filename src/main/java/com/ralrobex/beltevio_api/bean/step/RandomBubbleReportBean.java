package com.ralrobex.beltevio_api.bean.step;

import com.ralrobex.lib_common.base.BaseBean;
import com.ralrobex.beltevio_api.bean.AdInfo;
import com.ralrobex.beltevio_api.bean.UserBean;

/**
 * 对应post: randombubble，随机上报
 * {
 *     "user": {
 * "coin":
 * }
 *     "next": {
 *        	"coin": "0",  //奖励
 * 		"showTime": 2,		// 气泡弹出条件
 * 		"bubbleId": 1,  2, 0-默认彩蛋 	// 气泡id, 0为必明红包
 * 		"used": 0,	// 该随机抽到的用掉的次数，没抽到的为0
 * 		"type": 1,	// 1-金币，2-福利
 *
 * },
 * "alertAdInfo": {  //警告弹窗的，
 * "app_title": "防止封号",
 * "img":  "图片地址",
 * "title":  "走路赚钱",
 * "url":  "xxx"  //这个是跳转
 * },
 * "award": 500  //弹窗的奖励数字
 */
public class RandomBubbleReportBean extends BaseBean {
    public UserBean user;
    /**
     * next reuses WalkConfigBean.RandomBubble, so coin is an int here. award is the number shown
     * in the popup.
     */
    public WalkConfigBean.RandomBubble next;
    public int award;
    public AdInfo alertAdInfo;
}
