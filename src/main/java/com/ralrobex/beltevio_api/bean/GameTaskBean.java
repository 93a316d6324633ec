/*
 * Holds two game task groups. Each carries a taskId and an int remainNum that reads 0 when unset,
 * and PlayLittleGame adds reward fields.
 */
package com.ralrobex.beltevio_api.bean;

import com.ralrobex.lib_common.base.BaseBean;

/**
 * 游戏任务对应的bean
 */

public class GameTaskBean extends BaseBean {

    public PlayLittleGame playLittleGame;//小游戏任务
    public FirstPlayGame firstPlayGame;

    public static class PlayLittleGame {

        public String taskId;
        public int reward;
        public int remainNum;
        public String rewardType;
        public String completeAlert;
    }

    public static class FirstPlayGame {

        public String taskId;
        public int remainNum; //剩余次数
    }
}
