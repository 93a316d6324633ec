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
 * the feed it points at, recentRecordNew / recentRecordAll (the latest withdrawals of all users).
 * A withdrawal takes money × 10000 coins off the balance; more than the balance is refused.
 */
final class WalletApis {

    /** The withdrawal amounts the wallet lists (WalletIndexBean.WithdrawInfo: id, coin, cash in yuan). */
    static final int[] WITHDRAW_OPTIONS_YUAN = {1, 5, 10};

    static final int CODE_NOT_ENOUGH_COINS = 3001;
    static final int RECENT_RECORDS = 20;

    private WalletApis() {
    }

    static void register(StandInServer server) {
        server.api("walletIndex", WalletApis::walletIndex);
        server.api("walletIndex1", WalletApis::walletIndex);
        server.api("withdraw", WalletApis::withdraw);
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
                "wBindStatus", "0",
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
                "cardInfo", obj("allCardNum", 0, "todayCard", 0),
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
