// Wallet, withdrawal and withdrawal-feed endpoints of the stand-in for the app's own backend (not available).
package com.ralrobex.server;

import static com.ralrobex.server.StandInServer.obj;

import com.ralrobex.server.StandInServer.ApiError;
import com.ralrobex.server.StandInServer.Call;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * walletIndex, walletIndex1 (module_wallet/module_step WalletPresenter), withdraw (module_wallet
 * WithdrawPresenter: text id + money in yuan), requestConfig (module_welfare ConfigPresenterImpl) and
 * the feed it points at, recentRecordNew / recentRecordAll (the latest withdrawals of all users);
 * dailyWithdrawIndex, dailyWithdrawGetCoin (WithdrawPresenter, WithdrawGetCoinPresenter), mallRedirect.
 * A withdrawal takes money × 10000 coins off the balance; more than the balance is refused. The
 * withdrawal page's coin gift pays {@link #GET_COIN} coins, {@link #GET_COIN_TIMES} times a day.
 */
final class WalletApis {

    /** The withdrawal amounts the wallet lists (WalletIndexBean.WithdrawInfo: id, coin, cash in yuan). */
    static final int[] WITHDRAW_OPTIONS_YUAN = {1, 5, 10};

    static final int GET_COIN = 300;
    static final int GET_COIN_TIMES = 3;

    static final int CODE_NOT_ENOUGH_COINS = 3001;
    static final int CODE_GET_COIN_USED_UP = 3002;
    static final int RECENT_RECORDS = 20;

    private WalletApis() {
    }

    static void register(StandInServer server) {
        server.api("walletIndex", WalletApis::walletIndex);
        server.api("walletIndex1", WalletApis::walletIndex);
        server.api("withdraw", WalletApis::withdraw);
        server.api("dailyWithdrawIndex", WalletApis::dailyWithdrawIndex);
        server.api("dailyWithdrawGetCoin", WalletApis::dailyWithdrawGetCoin);
        server.api("mallRedirect", call -> obj("url", call.rootUrl() + "mall?uid=" + call.user().uid));
        server.api("requestConfig", WalletApis::requestConfig);
        server.api("recentRecordNew", call -> records(call, RECENT_RECORDS));
        server.api("recentRecordAll", call -> records(call, Integer.MAX_VALUE));
    }

    static List<Map<String, Object>> withdrawOptions() {
        List<Map<String, Object>> list = new ArrayList<>();
        for (int i = 0; i < WITHDRAW_OPTIONS_YUAN.length; i++) {
            int cash = WITHDRAW_OPTIONS_YUAN[i];
            list.add(obj("id", String.valueOf(i + 1), "coin", cash * ServerState.COINS_PER_YUAN, "cash", cash));
        }
        return list;
    }

    /** "1" once the user's WeChat is bound (wBind / thirdLogin gave the account a third-party id). */
    static String wBindStatus(ServerState.User u) {
        return u.thirdId.isEmpty() ? "0" : "1";
    }

    /** "再攒N金币可提现X元" for the smallest option, or that it can be withdrawn now. */
    static String nextCashMsg(ServerState.User u) {
        int cash = WITHDRAW_OPTIONS_YUAN[0];
        int missing = cash * ServerState.COINS_PER_YUAN - u.coin;
        return missing > 0 ? "再攒" + missing + "金币可提现" + cash + "元" : "金币已够提现" + cash + "元";
    }

    /** GET walletIndex / walletIndex1 → WalletIndexBean: the user's coins, today's earnings, the options. */
    static Object walletIndex(Call call) throws ApiError {
        ServerState.User u = call.user();
        ServerState state = call.state();
        int today = state.earnedToday(u);
        String lastWithdrawal = "";
        for (ServerState.Withdrawal w : state.withdrawals()) {
            if (w.uid.equals(u.uid) && w.succeeded()) {
                lastWithdrawal = money(w.money) + "元提现成功";
                break;
            }
        }
        boolean newcomer = state.today().equals(u.created);
        return obj(
                "user", Shapes.userBean(u),
                "coinWithdrawList", withdrawOptions(),
                "rankAlert", "",
                "wBindStatus", wBindStatus(u),
                "todayCoin", String.valueOf(today),
                "activeAdList", new ArrayList<Object>(),
                "sceneId", "wallet",
                "sceneIdAlert", "wallet_alert",
                "alertDisplayNum", 0,
                "withdrawNewStatus", lastWithdrawal.isEmpty() ? 0 : 1,
                "settingList", new ArrayList<Object>(),
                "inviteNewStatus", 0,
                "withdrawSuccess", lastWithdrawal,
                "inviteBox", 0,
                "cardInfo", obj("allCardNum", u.cardsScratched, "todayCard", WelfareApis.scratched(WelfareApis.day(call, u))),
                "enterAccount", money(ServerState.yuan(today)),
                "noviceOccupy", obj(
                        "isShow", newcomer ? 1 : 0,
                        "coin", u.coin,
                        "cash", ServerState.yuan(u.coin),
                        "allColdTime", 0,
                        "remainColdTime", 0));
    }

    /**
     * POST withdraw (text: id, money) → WithdrawBean. money (yuan, 2 decimals) decides; without it the
     * listed option named by id. Costs money × 10000 coins; refused (code 3001) beyond the balance.
     */
    static Object withdraw(Call call) throws ApiError {
        ServerState.User u = call.user();
        double money = 0;
        String moneyParam = call.param("money");
        if (moneyParam != null && !moneyParam.trim().isEmpty()) {
            try {
                money = new BigDecimal(moneyParam.trim()).setScale(2, RoundingMode.HALF_UP).doubleValue();
            } catch (NumberFormatException e) {
                throw new ApiError(StandInServer.CODE_BAD_PARAMS, "提现金额错误");
            }
        } else {
            String id = call.param("id");
            for (Map<String, Object> option : withdrawOptions()) {
                if (option.get("id").equals(id)) {
                    money = ((Integer) option.get("cash")).doubleValue();
                }
            }
        }
        if (money <= 0) {
            throw new ApiError(StandInServer.CODE_BAD_PARAMS, "提现金额错误");
        }
        int coins = BigDecimal.valueOf(money).multiply(new BigDecimal(ServerState.COINS_PER_YUAN))
                .setScale(0, RoundingMode.HALF_UP).intValue();
        if (coins > u.coin) {
            throw new ApiError(CODE_NOT_ENOUGH_COINS,
                    "金币不足：提现" + money(money) + "元需要" + coins + "金币，当前只有" + u.coin + "金币");
        }
        call.state().addWithdrawal(u, money, coins);
        call.msg("提现成功");
        return obj(
                "title", "提现成功",
                "desc", money(money) + "元提现申请已提交，预计24小时内到账",
                "user", Shapes.userBean(u));
    }

    /** GET dailyWithdrawIndex → WithdrawIndexBean: the user, the options and the coin gifts left today. */
    static Object dailyWithdrawIndex(Call call) throws ApiError {
        ServerState.User u = call.user();
        ServerState.WelfareDay d = WelfareApis.day(call, u);
        List<Map<String, Object>> progress = new ArrayList<>();
        for (Map<String, Object> option : withdrawOptions()) {
            int coin = (Integer) option.get("coin");
            progress.add(obj("id", option.get("id"), "money", option.get("cash"), "coin", coin,
                    "progress", Math.min(100, u.coin * 100 / coin), "times", 0, "progress_scene_id", "withdraw_progress"));
        }
        return obj(
                "user", Shapes.userBean(u),
                "coinWithdrawList", withdrawOptions(),
                "withdrawList", progress,
                "wBindStatus", wBindStatus(u),
                "sceneId", "withdraw", "sceneIdWithdraw", "withdraw_ok",
                "sceneIdGiftFlow", "withdraw_gift_flow", "sceneIdGiftVideo", "withdraw_gift_video",
                "sceneIdGiftClose", "withdraw_gift_close", "sceneIdRewardClose", "withdraw_reward_close",
                "nextCashMsg", nextCashMsg(u),
                "getCoin", GET_COIN,
                "getCoinRemain", GET_COIN_TIMES - d.getCoinTimes);
    }

    /** GET dailyWithdrawGetCoin → WithdrawGetCoinBean: {@link #GET_COIN} coins, {@link #GET_COIN_TIMES} a day (3002). */
    static Object dailyWithdrawGetCoin(Call call) throws ApiError {
        ServerState.User u = call.user();
        ServerState.WelfareDay d = WelfareApis.day(call, u);
        if (d.getCoinTimes >= GET_COIN_TIMES) {
            throw new ApiError(CODE_GET_COIN_USED_UP, "今天的金币已经领完了，明天再来吧");
        }
        d.getCoinTimes++;
        call.state().credit(u, GET_COIN);
        call.msg("领取成功");
        return obj("user", Shapes.userBean(u), "award", GET_COIN, "scene_id", "withdraw_get_coin");
    }

    /** GET requestConfig → RequestConfigBean: where the withdrawal feed is (served here too). */
    static Object requestConfig(Call call) {
        String api = call.rootUrl() + "api/";
        return obj(
                "interval", 60,
                "timestamp", String.valueOf(call.state().now() / 1000),
                "recentRecordNew", api + "recentRecordNew",
                "recentRecordAll", api + "recentRecordAll");
    }

    /** GET recentRecordNew / recentRecordAll → DataBean: the latest succeeded withdrawals (a avatar, m yuan, n name, t time). */
    static Object records(Call call, int limit) {
        List<Map<String, Object>> list = new ArrayList<>();
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        for (ServerState.Withdrawal w : call.state().withdrawals()) {
            if (list.size() >= limit) {
                break;
            }
            if (!w.succeeded()) {
                continue;
            }
            list.add(obj(
                    "a", "",
                    "m", (float) w.money,
                    "n", mask(w.nickname),
                    "t", format.format(new Date(w.time))));
        }
        return obj("moneyUnit", "1", "avatarPath", "", "count", list.size(), "list", list);
    }

    private static String mask(String name) {
        return name == null || name.isEmpty() ? "**" : name.substring(0, 1) + "**";
    }

    private static String money(double yuan) {
        return BigDecimal.valueOf(yuan).setScale(2, RoundingMode.HALF_UP).toPlainString();
    }
}
