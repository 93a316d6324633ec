/*
 * Carries a user's remaining and used lap counts, two scene ids and a list of cumulative lap
 * rewards. Each reward has a required lap count, a coin award and a received flag kept as a
 * string.
 */
package com.ralrobex.beltevio_api.bean.round;

import com.ralrobex.lib_common.base.BaseBean;
import com.ralrobex.beltevio_api.bean.UserBean;

import java.util.ArrayList;
import java.util.List;

public class RoundInfo extends BaseBean {
    public UserBean user;
    public String sceneIdCumulative;//累积漫步奖励
    public String sceneIdBotFlow;//底部浮窗入口广告

    public int surplus;//剩余
    public int used;//已使用
    /**
     * Starts as an empty list, so iterating it needs no null check unless the field is later
     * replaced with null.
     */
    public List<AwardInfo> cumulativeAward = new ArrayList<AwardInfo>();

    @Override
    public String toString() {
        // Prints only surplus, used and cumulativeAward; user and the scene ids are left out.
        return "RoundInfo{" +
                "surplus=" + surplus +
                ", used='" + used + '\'' +
                ", cumulativeAward='" + cumulativeAward + '\'' +
                '}';
    }

    /**
     * This is a non-static inner class, so each AwardInfo needs an enclosing RoundInfo instance.
     */
    public class AwardInfo {
        public int num;//所需圈数	10
        public int award;//	奖励金币数
        public String received;//whether received 是否领取  1是
    }
}

//{
//        "round": {
//         "surplus": 0,
//         "cumulativeAward": [
//         {
//         "num": 10,
//         "award": 2000,
//         "received": "1"
//         },
//         {
//         "num": 20,
//         "award": 4000,
//         "received": "1"
//         },
//         {
//         "num": 30,
//         "award": 6000
//         "received": "0"
//         }
//         ]
//         }
//        }
