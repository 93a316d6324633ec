/*
 * Holds a ranking list in which each item has a rank number, a nickname and a walk figure.
 */
package com.ralrobex.beltevio_api.bean.step;

import com.ralrobex.lib_common.base.BaseBean;

import java.util.List;

/**
 *     [
 * {
 * "rank": 4,
 * "nickname": "",
 * "walk": "666"
 * },
 * {
 * "rank": 5,
 * "nickname": "",
 * "walk": "666"
 * }
 * ]
 */
public class WalkRankBean extends BaseBean {
    public List<Item> rank_list;

    public static class Item {
        /**
         * Kept as a string such as "666", so sorting by walk needs parsing first.
         */
        public String walk;
        public String nickname;
        public int rank;
    }
}
