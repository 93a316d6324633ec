// Daily sign-in and newcomer red bag endpoints of the stand-in for the app's own backend (not available).
package com.ralrobex.server;

import static com.ralrobex.server.StandInServer.obj;

import com.ralrobex.server.StandInServer.ApiError;
import com.ralrobex.server.StandInServer.Call;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * dailySign, dailySignAward, noviceRedBagGet (module_main's DailySignPresenter,
 * DailySignAwardPresenter, NoviceRedBagPresenter) and the sign/red-bag parts of commonLoad.
 *
 * <p>Sign-in runs in 7-day cycles: one sign-in a day, day n of the cycle pays {@link #SIGN_AWARDS}[n-1]
 * coins; missing a day starts the cycle again. signType "1"/"2" signs in (the app sends "2" after
 * its ad), "3" doubles today's award once.
 */
final class SignApis {

    static final int[] SIGN_AWARDS = {100, 200, 300, 400, 500, 600, 1000};
    static final int CYCLE = SIGN_AWARDS.length;
    /** Newcomer red bag, in coins (0.88 yuan). */
    static final int NOVICE_COIN = 8800;

    static final int CODE_ALREADY_SIGNED = 2001;
    static final int CODE_NOT_SIGNED = 2002;
    static final int CODE_ALREADY_DOUBLED = 2003;
    static final int CODE_RED_BAG_TAKEN = 2101;

    private SignApis() {
    }

    static void register(StandInServer server) {
        server.api("dailySign", SignApis::dailySign);
        server.api("dailySignAward", SignApis::dailySignAward);
        server.api("noviceRedBagGet", SignApis::noviceRedBagGet);
    }

    // ------------------------------------------------------------------ sign-in state

    static boolean signedToday(ServerState.User u, LocalDate today) {
        return today.equals(u.lastSignDate);
    }

    /** Days signed in the running cycle (0 when it was broken or finished before today). */
    static int streak(ServerState.User u, LocalDate today) {
        if (u.lastSignDate == null) {
            return 0;
        }
        if (u.lastSignDate.equals(today)) {
            return u.signStreak;
        }
        if (u.lastSignDate.equals(today.minusDays(1)) && u.signStreak < CYCLE) {
            return u.signStreak;
        }
        return 0;
    }

    /** Cycle day (1..7) of the next sign-in: today's if not signed yet, else tomorrow's. */
    static int nextDay(ServerState.User u, LocalDate today) {
        int s = streak(u, today);
        return s >= CYCLE ? 1 : s + 1;
    }

    static int tomorrowDay(ServerState.User u, LocalDate today) {
        if (signedToday(u, today)) {
            return nextDay(u, today);
        }
        int day = nextDay(u, today);
        return day >= CYCLE ? 1 : day + 1;
    }

    static int award(int day) {
        return SIGN_AWARDS[day - 1];
    }

    static String todayTip(ServerState.User u, LocalDate today) {
        return signedToday(u, today)
                ? "今日已签到，获得" + u.lastSignAward + "金币"
                : "今日签到可领" + award(nextDay(u, today)) + "金币";
    }

    static String tomorrowTip(ServerState.User u, LocalDate today) {
        return "明天签到可领" + award(tomorrowDay(u, today)) + "金币";
    }

    /** DailySignBean.SignAward / DailySignAwardBean.SignAward list (dayNum int). */
    static List<Map<String, Object>> signAwardList(ServerState.User u, LocalDate today) {
        int streak = streak(u, today);
        List<Map<String, Object>> list = new ArrayList<>();
        for (int day = 1; day <= CYCLE; day++) {
            list.add(obj(
                    "type", "coin",
                    "num", String.valueOf(award(day)),
                    "selected", day <= streak ? "1" : "0",
                    "dayNum", day,
                    "title", "第" + day + "天"));
        }
        return list;
    }

    // ------------------------------------------------------------------ endpoints

    /** GET dailySign → DailySignBean: today's sign-in offer (remainSignNum 0 once signed). */
    static Object dailySign(Call call) throws ApiError {
        ServerState.User u = call.user();
        LocalDate today = call.state().today();
        boolean signed = signedToday(u, today);
        return obj(
                "signSwitch", "1",
                "remainSignNum", signed ? 0 : 1,
                "title", tomorrowTip(u, today),
                "alertContent", todayTip(u, today),
                "nextCashMsg", WalletApis.nextCashMsg(u),
                "commonBtn", signed ? "明天再来" : "立即签到",
                "sceneIdGetAward", "sign_get_award",
                "sceneIdAlert", "sign_alert",
                "sceneIdSecondGetAward", "sign_second_get_award",
                "sceneIdSignClose", "sign_close",
                "signAwardList", signAwardList(u, today),
                "remainTime", 0,
                "signNum", CYCLE,
                "hasSignNum", streak(u, today),
                "forceSign", "0",
                "videoTime", 5,
                "fullTime", 5,
                "videoSwitch", 1,
                "fullSwitch", 1);
    }

    /**
     * POST dailySignAward (text: signType) → DailySignAwardBean. "1"/"2": today's sign-in, credits the
     * day's coins (refused when already signed today); "3": doubles today's award once (refused before
     * signing or when already doubled). getAward = the coins this call credited.
     */
    static Object dailySignAward(Call call) throws ApiError {
        ServerState.User u = call.user();
        ServerState state = call.state();
        LocalDate today = state.today();
        String signType = call.param("signType");
        int credited;
        String content;
        if ("1".equals(signType) || "2".equals(signType)) {
            if (signedToday(u, today)) {
                throw new ApiError(CODE_ALREADY_SIGNED, "今天已经签到过了，明天再来吧");
            }
            int day = nextDay(u, today);
            credited = award(day);
            u.signStreak = day;
            u.lastSignDate = today;
            u.lastSignAward = credited;
            state.credit(u, credited);
            content = "签到成功，获得" + credited + "金币，已连续签到" + day + "天";
            call.msg("签到成功");
        } else if ("3".equals(signType)) {
            if (!signedToday(u, today)) {
                throw new ApiError(CODE_NOT_SIGNED, "今天还没有签到");
            }
            if (today.equals(u.redoubledDate)) {
                throw new ApiError(CODE_ALREADY_DOUBLED, "今天的签到奖励已经翻倍过了");
            }
            credited = u.lastSignAward;
            u.redoubledDate = today;
            state.credit(u, credited);
            content = "奖励翻倍成功，今日签到共获得" + (2 * credited) + "金币";
            call.msg("翻倍成功");
        } else {
            throw new ApiError(StandInServer.CODE_BAD_PARAMS, "签到类型错误");
        }
        return obj(
                "signSwitch", "1",
                "remainSignNum", 0,
                "title", tomorrowTip(u, today),
                "alertContent", content,
                "commonBtn", "开心收下",
                "sceneIdRedouble", "sign_redouble",
                "sceneIdAlert", "sign_alert",
                "signAwardList", signAwardList(u, today),
                "remainTime", 0,
                "signNum", CYCLE,
                "hasSignNum", streak(u, today),
                "getAward", String.valueOf(credited));
    }

    /** GET noviceRedBagGet → NoviceRedBagGetBean: credits the newcomer red bag once per user. */
    static Object noviceRedBagGet(Call call) throws ApiError {
        ServerState.User u = call.user();
        if (u.noviceRedBagTaken) {
            throw new ApiError(CODE_RED_BAG_TAKEN, "新人红包已经领过了");
        }
        u.noviceRedBagTaken = true;
        call.state().credit(u, NOVICE_COIN);
        call.msg("领取成功");
        return obj("user", Shapes.userBean(u), "sceneId", "novice_red_bag_open");
    }

    // ------------------------------------------------------------------ parts of commonLoad

    /** CommonLoadBean.NoviceRedBag: canGet "1" until the user took it. */
    static Map<String, Object> noviceRedBag(ServerState.User u) {
        return obj(
                "videoTime", 5,
                "money", ServerState.yuan(NOVICE_COIN),
                "coin", NOVICE_COIN,
                "canGet", u.noviceRedBagTaken ? "0" : "1",
                "sceneIdGetAward", "novice_get_award",
                "sceneIdAlert", "novice_alert",
                "adList", new ArrayList<Object>(),
                "forceSign", "0",
                "newTips", "",
                "sceneIdNRBClose", "novice_close",
                "sceneIdSecondGetAward", "novice_second_get_award",
                "fullTime", 5,
                "fullSwitch", 1,
                "videoSwitch", 1);
    }

    /** CommonLoadBean.dailyManySign (DailyManySign: remainSignNum and dayNum are strings there). */
    static Map<String, Object> dailyManySign(Call call, ServerState.User u) {
        LocalDate today = call.state().today();
        boolean signed = signedToday(u, today);
        int streak = streak(u, today);
        List<Map<String, Object>> list = new ArrayList<>();
        Map<String, Object> todayAward = null;
        for (int day = 1; day <= CYCLE; day++) {
            Map<String, Object> item = obj(
                    "type", "coin",
                    "num", String.valueOf(award(day)),
                    "selected", day <= streak ? "1" : "0",
                    "dayNum", String.valueOf(day),
                    "title", "第" + day + "天");
            list.add(item);
            if (day == (signed ? streak : nextDay(u, today))) {
                todayAward = item;
            }
        }
        return obj(
                "signSwitch", "1",
                "remainSignNum", signed ? "0" : "1",
                "signAwardList", list,
                "todayAward", todayAward,
                "commonBtn", signed ? "明天再来" : "立即签到",
                "adList", new ArrayList<Object>());
    }
}
