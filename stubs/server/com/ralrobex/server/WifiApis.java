// Wi-Fi page endpoints of the stand-in for the app's own backend (not available).
package com.ralrobex.server;

import static com.ralrobex.server.StandInServer.obj;

import com.ralrobex.server.StandInServer.ApiError;
import com.ralrobex.server.StandInServer.Call;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

/**
 * module_wifi's loadWifi, getRandomBubble, getX2Bubble, getPoolBubble, getWifiAdPosition (its walking,
 * bubbleReport/bubbleToSpeed and floating gifts are {@link StepApis}). Counters restart each day
 * ({@link ServerState.WifiDay}).
 *
 * <p>loadWifi lists the coin bubbles (index = the bubble's id, {@link #BUBBLE_COINS} by slot); getRandomBubble
 * takes one once (an index not on screen is refused {@link #CODE_BUBBLE_TAKEN}) and puts a new one in its slot
 * until {@link #BUBBLES_PER_DAY} were handed out; getX2Bubble credits a taken bubble's coins once more, once.
 * The reward pool ({@link #POOL_COIN}) can be taken once a day. Coins go to the user's balance.
 */
final class WifiApis {

    /** Coins of the Wi-Fi bubbles, by slot. */
    static final int[] BUBBLE_COINS = {30, 60, 90, 120};
    static final int BUBBLES_PER_DAY = 20;
    static final int POOL_COIN = 500;

    static final int CODE_BUBBLE_TAKEN = 4401;
    static final int CODE_NOT_TAKEN = 4402;
    static final int CODE_ALREADY_DOUBLED = 4403;
    static final int CODE_POOL_TAKEN = 4404;

    private WifiApis() {
    }

    static void register(StandInServer server) {
        server.api("loadWifi", WifiApis::loadWifi);
        server.api("getRandomBubble", WifiApis::getRandomBubble);
        server.api("getX2Bubble", WifiApis::getX2Bubble);
        server.api("getPoolBubble", WifiApis::getPoolBubble);
        server.api("getWifiAdPosition", call -> obj(
                "adSceneIdWifiCheckedFlow", "wifi_checked_flow",
                "adSceneIdWifiCheckedPic", "wifi_checked_pic"));
    }

    // ------------------------------------------------------------------ state helpers

    /** The user's Wi-Fi page of today; a new day starts with fresh bubbles and the pool. */
    static ServerState.WifiDay day(Call call, ServerState.User u) {
        LocalDate today = call.state().today();
        if (u.wifiDay == null || !today.equals(u.wifiDay.date)) {
            u.wifiDay = new ServerState.WifiDay(today, BUBBLE_COINS.length);
            for (int slot = 0; slot < BUBBLE_COINS.length; slot++) {
                u.wifiDay.bubbleIds[slot] = "wifi" + call.state().nextId();
            }
        }
        return u.wifiDay;
    }

    static Map<String, Object> bubble(ServerState.WifiDay d, int slot) {
        return obj("index", d.bubbleIds[slot], "coin", BUBBLE_COINS[slot]);
    }

    // ------------------------------------------------------------------ endpoints

    /** GET loadWifi → LoadWifiBean: the bubbles on screen, the pool and the user. */
    static Object loadWifi(Call call) throws ApiError {
        ServerState.User u = call.user();
        ServerState.WifiDay d = day(call, u);
        List<Map<String, Object>> bubbles = new ArrayList<>();
        for (int slot = 0; slot < BUBBLE_COINS.length; slot++) {
            if (d.bubbleIds[slot] != null) {
                bubbles.add(bubble(d, slot));
            }
        }
        return obj(
                "bubbles", bubbles,
                "bubblesTaken", d.taken.size(),
                "poolCoin", POOL_COIN,
                "poolState", d.poolTaken ? "0" : "1",
                "user", Shapes.userBean(u));
    }

    /** POST getRandomBubble (text index, coin) → GetRandomBubbleBean: takes the bubble once (4401 not on screen). */
    static Object getRandomBubble(Call call) throws ApiError {
        ServerState.User u = call.user();
        ServerState.WifiDay d = day(call, u);
        String index = call.param("index");
        int slot = Arrays.asList(d.bubbleIds).indexOf(index);
        if (index == null || slot < 0) {
            throw new ApiError(CODE_BUBBLE_TAKEN, "这个气泡已经领过了");
        }
        int coins = BUBBLE_COINS[slot];
        d.taken.put(index, coins);
        call.state().credit(u, coins);
        d.bubbleIds[slot] = null;
        int onScreen = 0;
        for (String id : d.bubbleIds) {
            onScreen += id != null ? 1 : 0;
        }
        Map<String, Object> next = null;
        if (d.taken.size() + onScreen < BUBBLES_PER_DAY) {
            d.bubbleIds[slot] = "wifi" + call.state().nextId();
            next = bubble(d, slot);
        }
        call.msg("领取成功");
        return obj("index", index, "coin", coins, "user", Shapes.userBean(u), "next", next);
    }

    /** POST getX2Bubble (text index, coin, ticket) → GetX2BubbleBean: a taken bubble's coins again (4402, 4403). */
    static Object getX2Bubble(Call call) throws ApiError {
        ServerState.User u = call.user();
        ServerState.WifiDay d = day(call, u);
        String index = call.param("index");
        Integer coins = index == null ? null : d.taken.get(index);
        if (coins == null) {
            throw new ApiError(CODE_NOT_TAKEN, "这个气泡还没有领取");
        }
        if (!d.doubled.add(index)) {
            throw new ApiError(CODE_ALREADY_DOUBLED, "这个气泡已经翻倍过了");
        }
        call.state().credit(u, coins);
        call.msg("翻倍成功");
        return obj("index", index, "coin", coins, "user", Shapes.userBean(u));
    }

    /** POST getPoolBubble (text coin) → GetPoolBubbleBean: the reward pool, once a day (4404). */
    static Object getPoolBubble(Call call) throws ApiError {
        ServerState.User u = call.user();
        ServerState.WifiDay d = day(call, u);
        if (d.poolTaken) {
            throw new ApiError(CODE_POOL_TAKEN, "今天的奖池已经领过了，明天再来吧");
        }
        d.poolTaken = true;
        call.state().credit(u, POOL_COIN);
        call.msg("领取成功");
        return obj(
                "user", Shapes.userBean(u),
                "coin", POOL_COIN,
                "adSceneIdWifiPoolGotFlow", "wifi_pool_got_flow",
                "adSceneIdWifiPoolGotPic", "wifi_pool_got_pic");
    }
}
