/*
 * Plain holder for one game's display and award data, all kept as strings.
 */
package com.ralrobex.beltevio_api.bean.game;

public class GameInfo {
    public String name;
    public String type;
    public String gameId;
    public String award;
    public String iconColor;
    public String icon;
    public String awardMsg;
    public String playId;
}
