/*
 * Holds a game center id and the list of games it shows.
 */
package com.ralrobex.beltevio_api.bean.game;

import com.ralrobex.lib_common.base.BaseBean;

import java.util.List;

public class GameListBean extends BaseBean {

    public int gameCenterId;
    public List<GameInfo> gameList;
}
