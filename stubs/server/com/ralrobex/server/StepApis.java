// Walking, step-bubble, turntable, floating-gift and luck-draw piece endpoints of the stand-in for the app's own backend (not available).
package com.ralrobex.server;

import static com.ralrobex.server.StandInServer.obj;

import com.ralrobex.server.StandInServer.ApiError;
import com.ralrobex.server.StandInServer.Call;

import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * module_step's (and module_wifi's) walking: walkRecord, loadWalk, bubbleReport, bubbleToSpeed, stepCntBubble,
 * stepRedouble, milestoneReward, walkRank, dailyWithdrawGetProgress, globalFloatConf/Receive, welfare;
 * module_turntable's roundInfo, roundStep, roundStepAll, roundStepDouble; module_luck_draw's patchSign,
 * patchBonus, patchBonusRecord. Counters restart each day ({@link ServerState.WalkDay}).
 *
 * <p>walkRecord reports today's steps (the highest count is kept). Up to {@link #MAX_EXCHANGE_STEPS} of them
 * turn into coins, {@link #STEPS_PER_COIN} steps a coin, each step once: by stepCntBubble or by the walk bubble.
 * loadWalk lists the walk bubble (id "walk" + steps exchanged) and coin bubbles; bubbleReport takes one once, a
 * taken coin bubble is replaced by one showing {@link #BUBBLE_WAIT_SECONDS} later (bubbleToSpeed: now).
 * bubbleReport and roundStep leave a record that stepRedouble / roundStepDouble credits once more, once.
 * Milestones, turntable spins and cumulative awards, floating gifts and the luck draw's daily piece: once each a day.
 * A luck-draw item needs {@link #PIECES} pieces (lowest missing one given); completed, it becomes a prize.
 */
final class StepApis {

    static final int STEPS_PER_COIN = 10;
    static final int MAX_EXCHANGE_STEPS = 20000;
    /** Coins of the coin bubbles, by slot. */
    static final int[] BUBBLE_COINS = {50, 100, 150};
    static final int BUBBLES_PER_DAY = 20;
    static final int BUBBLE_WAIT_SECONDS = 600;
    static final int[] MILESTONES = {1000, 3000, 6000, 10000};
    static final int[] MILESTONE_COINS = {100, 200, 300, 500};
    static final int RANK_SIZE = 50;
    static final int ROUNDS_PER_DAY = 10;
    static final int ROUND_COIN = 50;
    static final int[] ROUND_MULTIPLIERS = {1, 2, 1, 3, 1, 2, 1, 5, 1, 2};
    static final int[] ROUND_AWARD_NUMS = {3, 6, 10};
    static final int[] ROUND_AWARDS = {300, 600, 1000};
    static final int FLOAT_COIN = 200;
    static final int FLOATS_PER_DAY = 3;
    /** Luck-draw items (id = index + 1): cash prizes in yuan. */
    static final String[] PRIZE_MONEY = {"0.3", "1", "5"};
    static final int PIECES = 4;

    static final int CODE_STEPS_NOT_ENOUGH = 4001;
    static final int CODE_BUBBLE_TAKEN = 4002;
    static final int CODE_BUBBLE_NOT_READY = 4003;
    static final int CODE_NOTHING_TO_SPEED = 4004;
    static final int CODE_NO_RECORD = 4005;
    static final int CODE_ALREADY_DOUBLED = 4006;
    static final int CODE_MILESTONE_TAKEN = 4007;
    static final int CODE_NO_ROUNDS = 4101;
    static final int CODE_ROUNDS_NOT_REACHED = 4102;
    static final int CODE_ROUND_AWARD_TAKEN = 4103;
    static final int CODE_PATCH_SIGNED = 4201;
    static final int CODE_FLOATS_USED_UP = 4301;

    private StepApis() {
    }

    static void register(StandInServer server) {
        server.api("walkRecord", StepApis::walkRecord);
        server.api("loadWalk", StepApis::loadWalk);
        server.api("bubbleReport", StepApis::bubbleReport);
        server.api("bubbleToSpeed", StepApis::bubbleToSpeed);
        server.api("stepCntBubble", StepApis::stepCntBubble);
        server.api("stepRedouble", StepApis::stepRedouble);
        server.api("milestoneReward", StepApis::milestoneReward);
        server.api("walkRank", StepApis::walkRank);
        server.api("dailyWithdrawGetProgress", StepApis::dailyWithdrawGetProgress);
        server.api("globalFloatConf", call -> obj("sceneIdFloatAlert", "float_alert", "sceneId", "float_receive"));
        server.api("globalFloatReceive", StepApis::globalFloatReceive);
        server.api("welfare", StepApis::welfare);
        server.api("roundInfo", StepApis::roundInfo);
        server.api("roundStep", StepApis::roundStep);
        server.api("roundStepAll", StepApis::roundStepAll);
        server.api("roundStepDouble", StepApis::roundStepDouble);
        server.api("patchSign", StepApis::patchSign);
        server.api("patchBonus", StepApis::patchBonus);
        server.api("patchBonusRecord", StepApis::patchBonusRecord);
    }

    // ------------------------------------------------------------------ state helpers

    static long seconds(Call call) {
        return call.state().now() / 1000;
    }

    /** The user's walking of today; a new day starts with fresh coin bubbles, all showing now. */
    static ServerState.WalkDay day(Call call, ServerState.User u) {
        LocalDate today = call.state().today();
        if (u.walkDay == null || !today.equals(u.walkDay.date)) {
            u.walkDay = new ServerState.WalkDay(today, BUBBLE_COINS.length);
            for (int slot = 0; slot < BUBBLE_COINS.length; slot++) {
                u.walkDay.bubbleIds[slot] = "c" + call.state().nextId();
                u.walkDay.bubbleShowTimes[slot] = seconds(call);
            }
        }
        return u.walkDay;
    }

    /** An int parameter of at least min; refused (400) when missing or smaller. */
    static int intParam(Call call, String key, int min) throws ApiError {
        String value = call.param(key);
        try {
            if (value != null && Integer.parseInt(value.trim()) >= min) {
                return Integer.parseInt(value.trim());
            }
        } catch (NumberFormatException e) {
            // refused below
        }
        throw new ApiError(StandInServer.CODE_BAD_PARAMS, "参数错误：" + key);
    }

    static int pendingSteps(ServerState.WalkDay d) {
        return Math.min(d.steps, MAX_EXCHANGE_STEPS) - d.exchangedSteps;
    }

    /** Turns steps into coins and credits them. */
    static int exchange(Call call, ServerState.User u, ServerState.WalkDay d, int steps) {
        d.exchangedSteps += steps;
        int coins = steps / STEPS_PER_COIN;
        call.state().credit(u, coins);
        return coins;
    }

    /** A reward record that can be doubled once; answers its id. */
    static String newReward(Call call, ServerState.User u, int coins) {
        String id = "r" + call.state().nextId();
        u.rewards.put(id, new ServerState.Reward(coins));
        return id;
    }

    /** Credits a reward record once more; answers its coins. */
    static int redouble(Call call, ServerState.User u, String recordId) throws ApiError {
        ServerState.Reward reward = recordId == null ? null : u.rewards.get(recordId);
        if (reward == null) {
            throw new ApiError(CODE_NO_RECORD, "没有这条奖励记录");
        }
        if (reward.doubled) {
            throw new ApiError(CODE_ALREADY_DOUBLED, "这次奖励已经翻倍过了");
        }
        reward.doubled = true;
        call.state().credit(u, reward.coins);
        call.msg("翻倍成功");
        return reward.coins;
    }

    static String walkBubbleId(ServerState.WalkDay d) {
        return "walk" + d.exchangedSteps;
    }

    /** LoadWalkBean.RandomBubble of the walk bubble: the steps not exchanged yet. */
    static Map<String, Object> walkBubble(ServerState.WalkDay d) {
        int steps = pendingSteps(d);
        return obj("bubbleId", walkBubbleId(d), "type", "walk", "walk", steps,
                "coin", (float) (steps / STEPS_PER_COIN), "used", d.exchangedSteps, "showTime", 0);
    }

    static Map<String, Object> coinBubble(ServerState.WalkDay d, int slot) {
        return obj("bubbleId", d.bubbleIds[slot], "type", "coin", "walk", 0, "coin", (float) BUBBLE_COINS[slot],
                "used", d.bubblesTaken, "showTime", d.bubbleShowTimes[slot]);
    }

    static Map<String, Object> adScene() {
        return obj(
                "adSceneIdBubbleAlert", "walk_bubble_alert",
                "adSceneIdBubbleSpeed", "walk_bubble_speed",
                "adSceneIdRedBagBubbleDoubling", "walk_bubble_doubling",
                "adSceneIdKeepStriveFlow", "walk_keep_strive_flow",
                "adSceneIdKeepStrivePic", "walk_keep_strive_pic",
                "adSceneIdAwardExchange", "walk_award_exchange");
    }

    // ------------------------------------------------------------------ steps and bubbles

    /** POST walkRecord (text stepCnt ≥ 0) → BaseBean: today's step count, kept when higher than the one held. */
    static Object walkRecord(Call call) throws ApiError {
        ServerState.WalkDay d = day(call, call.user());
        d.steps = Math.max(d.steps, intParam(call, "stepCnt", 0));
        call.msg("今日已走" + d.steps + "步");
        return obj();
    }

    /** GET loadWalk → LoadWalkBean: buttonState "1" = a bubble can be taken, "2" = only waiting ones (speed up). */
    static Object loadWalk(Call call) throws ApiError {
        ServerState.WalkDay d = day(call, call.user());
        long now = seconds(call);
        List<Map<String, Object>> bubbles = new ArrayList<>();
        bubbles.add(walkBubble(d));
        boolean ready = pendingSteps(d) > 0;
        boolean waiting = false;
        for (int slot = 0; slot < BUBBLE_COINS.length; slot++) {
            if (d.bubbleIds[slot] != null) {
                bubbles.add(coinBubble(d, slot));
                ready |= d.bubbleShowTimes[slot] <= now;
                waiting |= d.bubbleShowTimes[slot] > now;
            }
        }
        return obj(
                "tips", d.steps >= MAX_EXCHANGE_STEPS
                        ? "今日步数已达" + MAX_EXCHANGE_STEPS + "步，放松下吧！"
                        : "今日已走" + d.steps + "步，已兑换" + d.exchangedSteps + "步",
                "buttonState", ready ? "1" : waiting ? "2" : "0",
                "randomBubble", bubbles,
                "adScene", adScene(),
                "walkExchange", 1f / STEPS_PER_COIN);
    }

    /**
     * POST bubbleReport (text bubbleId) → BubbleReportBean: takes the walk bubble (its steps, refused 4001 when
     * none) or a coin bubble (refused 4003 while it waits); an id not on screen (taken already) is refused 4002.
     */
    static Object bubbleReport(Call call) throws ApiError {
        ServerState.User u = call.user();
        ServerState.WalkDay d = day(call, u);
        String bubbleId = call.param("bubbleId");
        int award;
        Map<String, Object> next = null;
        if (walkBubbleId(d).equals(bubbleId)) {
            int steps = pendingSteps(d);
            if (steps <= 0) {
                throw new ApiError(CODE_STEPS_NOT_ENOUGH, "还没有可兑换的步数，再走走吧");
            }
            award = exchange(call, u, d, steps);
            next = walkBubble(d);
        } else {
            int slot = Arrays.asList(d.bubbleIds).indexOf(bubbleId);
            if (bubbleId == null || slot < 0) {
                throw new ApiError(CODE_BUBBLE_TAKEN, "这个气泡已经领过了");
            }
            if (d.bubbleShowTimes[slot] > seconds(call)) {
                throw new ApiError(CODE_BUBBLE_NOT_READY, "气泡还在倒计时，请稍后再来");
            }
            award = BUBBLE_COINS[slot];
            d.bubblesTaken++;
            call.state().credit(u, award);
            d.bubbleIds[slot] = null;
            int onScreen = 0;
            for (String id : d.bubbleIds) {
                onScreen += id != null ? 1 : 0;
            }
            if (d.bubblesTaken + onScreen < BUBBLES_PER_DAY) {
                d.bubbleIds[slot] = "c" + call.state().nextId();
                d.bubbleShowTimes[slot] = seconds(call) + BUBBLE_WAIT_SECONDS;
                next = coinBubble(d, slot);
            }
        }
        call.msg("领取成功");
        return obj(
                "award", award,
                "user", Shapes.userBean(u),
                "doubleNum", "2",
                "recordId", newReward(call, u, award),
                "adSceneIdRedBagBubbleFlow", "walk_red_bag_flow",
                "adSceneIdRedBagBubblePic", "walk_red_bag_pic",
                "adSceneIdRedBagBubbleDoubling", "walk_red_bag_doubling",
                "next", next);
    }

    /** GET bubbleToSpeed → BaseBean: the waiting coin bubbles can be taken now; refused 4004 when none waits. */
    static Object bubbleToSpeed(Call call) throws ApiError {
        ServerState.WalkDay d = day(call, call.user());
        long now = seconds(call);
        boolean sped = false;
        for (int slot = 0; slot < BUBBLE_COINS.length; slot++) {
            if (d.bubbleIds[slot] != null && d.bubbleShowTimes[slot] > now) {
                d.bubbleShowTimes[slot] = now;
                sped = true;
            }
        }
        if (!sped) {
            throw new ApiError(CODE_NOTHING_TO_SPEED, "没有需要加速的气泡");
        }
        call.msg("加速成功");
        return obj();
    }

    /** POST stepCntBubble (text stepCnt ≥ 1) → StepCntBubbleBean: exchanges that many steps; 4001 beyond those left. */
    static Object stepCntBubble(Call call) throws ApiError {
        ServerState.User u = call.user();
        ServerState.WalkDay d = day(call, u);
        int stepCnt = intParam(call, "stepCnt", 1);
        if (stepCnt > pendingSteps(d)) {
            throw new ApiError(CODE_STEPS_NOT_ENOUGH, "可兑换的步数不足，还有" + pendingSteps(d) + "步可兑换");
        }
        int reward = exchange(call, u, d, stepCnt);
        call.msg("兑换成功");
        return obj(
                "reward", reward,
                "user", Shapes.userBean(u),
                "adSceneIdBubbleFlow", "step_bubble_flow",
                "adSceneIdBubblePic", "step_bubble_pic");
    }

    /** POST stepRedouble (text recordId) → StepRedoubleBean: the record's coins once more (4005 unknown, 4006 done). */
    static Object stepRedouble(Call call) throws ApiError {
        ServerState.User u = call.user();
        int coins = redouble(call, u, call.param("recordId"));
        return obj(
                "coin", coins,
                "adSceneIdBubbleFlow", "step_redouble_flow",
                "adSceneIdBubblePic", "step_redouble_pic",
                "user", Shapes.userBean(u));
    }

    /**
     * POST milestoneReward (text recordId) → StepMilestoneBean: a recordId (a milestone's step count) takes it
     * (4001 before walking that far, 4007 taken today, 400 no such milestone); next = the first one not taken.
     */
    static Object milestoneReward(Call call) throws ApiError {
        ServerState.User u = call.user();
        ServerState.WalkDay d = day(call, u);
        String recordId = call.param("recordId");
        if (recordId != null && !recordId.trim().isEmpty()) {
            int i = 0;
            while (i < MILESTONES.length && !String.valueOf(MILESTONES[i]).equals(recordId.trim())) {
                i++;
            }
            if (i == MILESTONES.length) {
                throw new ApiError(StandInServer.CODE_BAD_PARAMS, "没有这个里程碑");
            }
            if (d.milestonesTaken.contains(MILESTONES[i])) {
                throw new ApiError(CODE_MILESTONE_TAKEN, "今天的" + MILESTONES[i] + "步奖励已经领过了");
            }
            if (d.steps < MILESTONES[i]) {
                throw new ApiError(CODE_STEPS_NOT_ENOUGH, "今日走到" + MILESTONES[i] + "步才能领取");
            }
            d.milestonesTaken.add(MILESTONES[i]);
            call.state().credit(u, MILESTONE_COINS[i]);
            call.msg("领取成功，获得" + MILESTONE_COINS[i] + "金币");
        }
        Map<String, Object> next = null;
        for (int i = 0; i < MILESTONES.length && next == null; i++) {
            if (!d.milestonesTaken.contains(MILESTONES[i])) {
                next = obj(
                        "stepCnt", MILESTONES[i],
                        "tips", "今日走到" + MILESTONES[i] + "步可领" + MILESTONE_COINS[i] + "金币",
                        "hasReward", d.steps >= MILESTONES[i],
                        "platform", "",
                        "codeId", "",
                        "recordId", String.valueOf(MILESTONES[i]),
                        "rewardType", "coin",
                        "reward", (float) MILESTONE_COINS[i]);
            }
        }
        return obj("next", next);
    }

    /** GET walkRank → WalkRankBean: today's reported steps of all users, most first, top {@link #RANK_SIZE}. */
    static Object walkRank(Call call) {
        LocalDate today = call.state().today();
        List<ServerState.User> walkers = new ArrayList<>();
        for (ServerState.User u : call.state().users()) {
            if (u.walkDay != null && today.equals(u.walkDay.date) && u.walkDay.steps > 0) {
                walkers.add(u);
            }
        }
        walkers.sort((a, b) -> Integer.compare(b.walkDay.steps, a.walkDay.steps));
        List<Map<String, Object>> list = new ArrayList<>();
        for (int i = 0; i < walkers.size() && i < RANK_SIZE; i++) {
            ServerState.User u = walkers.get(i);
            list.add(obj("rank", i + 1, "nickname", u.nickname, "walk", String.valueOf(u.walkDay.steps)));
        }
        return obj("rank_list", list);
    }

    // ------------------------------------------------------------------ wallet progress, floating gift, welfare

    /** GET dailyWithdrawGetProgress → WithdrawProgressBean: the coins towards the smallest withdrawal, in %. */
    static Object dailyWithdrawGetProgress(Call call) throws ApiError {
        ServerState.User u = call.user();
        Map<String, Object> option = WalletApis.withdrawOptions().get(0);
        int coin = (Integer) option.get("coin");
        int times = 0;
        for (ServerState.Withdrawal w : call.state().withdrawals()) {
            if (w.uid.equals(u.uid) && w.succeeded() && w.coin == coin) {
                times++;
            }
        }
        return obj(
                "progress", (int) Math.min(100, (long) u.coin * 100 / coin),
                "progress_scene_id", "withdraw_progress_full",
                "id", option.get("id"),
                "money", option.get("cash"),
                "coin", coin,
                "times", times);
    }

    /** GET globalFloatReceive → GlobalFloatReceive: {@link #FLOAT_COIN} coins, {@link #FLOATS_PER_DAY} a day (4301). */
    static Object globalFloatReceive(Call call) throws ApiError {
        ServerState.User u = call.user();
        ServerState.WalkDay d = day(call, u);
        if (d.floatsTaken >= FLOATS_PER_DAY) {
            throw new ApiError(CODE_FLOATS_USED_UP, "今天的浮窗奖励已经领完了");
        }
        d.floatsTaken++;
        call.state().credit(u, FLOAT_COIN);
        call.msg("领取成功");
        return obj("user", Shapes.userBean(u), "sceneId", "float_second", "coin", FLOAT_COIN);
    }

    /**
     * GET welfare → WelfareBean: the state's welfare tasks ({@link ServerState#putWelfareTask}) in their lists, the
     * first operation slot also as the banner; a task the user did says so in its award.
     */
    static Object welfare(Call call) {
        ServerState.User u = reporter(call);
        Map<String, List<Object>> lists = new LinkedHashMap<>();
        for (String list : new String[]{"gameList", "dailyTask", "tmpActive"}) {
            lists.put(list, new ArrayList<>());
        }
        Map<String, Object> banner = obj("adSwitch", "0");
        for (ServerState.WelfareTask task : call.state().welfareTasks()) {
            String url = task.url.startsWith("/") || task.url.contains("://") ? task.url : call.rootUrl() + task.url;
            boolean done = u != null && u.welfareTasksDone.contains(task.adId);
            Map<String, Object> item = obj("adId", task.adId, "img", call.rootUrl() + "files/task.png",
                    "title", task.title, "info", task.info, "award", done ? "已完成" : "+" + task.coins + "金币",
                    "url", url, "isHot", done ? "0" : "1", "adSwitch", "1");
            lists.get(task.list).add(item);
            if ("gameList".equals(task.list) && "0".equals(banner.get("adSwitch"))) {
                banner = item;
            }
        }
        return obj("adBanner", banner, "gameList", lists.get("gameList"), "dailyTask", lists.get("dailyTask"),
                "tmpActive", lists.get("tmpActive"));
    }

    /** The known uid's user, else the device's visitor; null when there is none. */
    static ServerState.User reporter(Call call) {
        return call.knownUser() != null ? call.knownUser() : call.state().findByDevice(call.deviceKey());
    }

    /** The app's click report (action 200) of a welfare task (Operationsid): the task is done, its coins paid once. */
    static void welfareTaskReport(Call call) {
        ServerState.User u = reporter(call);
        if (u != null && "200".equals(call.param("action")) && call.param("Operationsid") != null) {
            call.state().doWelfareTask(u, call.param("Operationsid"));
        }
    }

    // ------------------------------------------------------------------ turntable

    /** RoundStep: coin = this call's base coins, allCoin = with the wheel's multiplier (or the doubling). */
    static Map<String, Object> roundStepShape(ServerState.User u, ServerState.WalkDay d, int coin, int allCoin, String doublingId) {
        return obj(
                "coin", coin,
                "surplus", ROUNDS_PER_DAY - d.roundsUsed,
                "type", 1,
                "allCoin", allCoin,
                "showButton", doublingId != null ? 1 : 0,
                "coinCost", ServerState.yuan(u.coin),
                "isAd", "1",
                "sceneIdRedouble", "round_redouble",
                "sceneIdTurnTable", "round_turntable",
                "sceneIdTurnTableRedBag", "round_turntable_red_bag",
                "doublingId", doublingId);
    }

    /** GET roundInfo → RoundInfo: today's spins left/made and the cumulative awards. */
    static Object roundInfo(Call call) throws ApiError {
        ServerState.User u = call.user();
        ServerState.WalkDay d = day(call, u);
        List<Map<String, Object>> awards = new ArrayList<>();
        for (int i = 0; i < ROUND_AWARD_NUMS.length; i++) {
            awards.add(obj("num", ROUND_AWARD_NUMS[i], "award", ROUND_AWARDS[i],
                    "received", d.roundAwardsTaken.contains(ROUND_AWARD_NUMS[i]) ? "1" : "0"));
        }
        return obj(
                "user", Shapes.userBean(u),
                "sceneIdCumulative", "round_cumulative",
                "sceneIdBotFlow", "round_bot_flow",
                "surplus", ROUNDS_PER_DAY - d.roundsUsed,
                "used", d.roundsUsed,
                "cumulativeAward", awards);
    }

    /** GET roundStep → RoundStep: one spin (4101 when today's are used), credited; doublingId doubles it once. */
    static Object roundStep(Call call) throws ApiError {
        ServerState.User u = call.user();
        ServerState.WalkDay d = day(call, u);
        if (d.roundsUsed >= ROUNDS_PER_DAY) {
            throw new ApiError(CODE_NO_ROUNDS, "今日次数达上限");
        }
        int allCoin = ROUND_COIN * ROUND_MULTIPLIERS[d.roundsUsed];
        d.roundsUsed++;
        call.state().credit(u, allCoin);
        String doublingId = newReward(call, u, allCoin);
        return roundStepShape(u, d, ROUND_COIN, allCoin, doublingId);
    }

    /** POST roundStepAll (text receive = an award's spin count) → RoundStep: the award once (400, 4102, 4103). */
    static Object roundStepAll(Call call) throws ApiError {
        ServerState.User u = call.user();
        ServerState.WalkDay d = day(call, u);
        int receive = intParam(call, "receive", 1);
        int i = 0;
        while (i < ROUND_AWARD_NUMS.length && ROUND_AWARD_NUMS[i] != receive) {
            i++;
        }
        if (i == ROUND_AWARD_NUMS.length) {
            throw new ApiError(StandInServer.CODE_BAD_PARAMS, "没有这个累计奖励");
        }
        if (d.roundAwardsTaken.contains(receive)) {
            throw new ApiError(CODE_ROUND_AWARD_TAKEN, "这个累计奖励已经领过了");
        }
        if (d.roundsUsed < receive) {
            throw new ApiError(CODE_ROUNDS_NOT_REACHED, "累计" + receive + "次才能领取");
        }
        d.roundAwardsTaken.add(receive);
        call.state().credit(u, ROUND_AWARDS[i]);
        call.msg("领取成功");
        return roundStepShape(u, d, ROUND_AWARDS[i], ROUND_AWARDS[i], null);
    }

    /** POST roundStepDouble (text doublingId) → RoundStep: the spin's coins once more (4005, 4006). */
    static Object roundStepDouble(Call call) throws ApiError {
        ServerState.User u = call.user();
        ServerState.WalkDay d = day(call, u);
        int coins = redouble(call, u, call.param("doublingId"));
        return roundStepShape(u, d, coins, 2 * coins, null);
    }

    // ------------------------------------------------------------------ luck-draw pieces

    static String prizeTitle(int itemId) {
        return PRIZE_MONEY[itemId - 1] + "元现金";
    }

    /** Gives the item's lowest missing piece (item 0: the one nearest completion) → PatchBonusBean. */
    static Map<String, Object> addPiece(Call call, ServerState.User u, int itemId) {
        if (itemId == 0) {
            int most = -1;
            for (int id = 1; id <= PRIZE_MONEY.length; id++) {
                int held = held(u.patches.get(id));
                if (held > most) {
                    most = held;
                    itemId = id;
                }
            }
        }
        int[] pieces = u.patches.computeIfAbsent(itemId, id -> new int[PIECES]);
        int piece = 0;
        while (pieces[piece] > 0) {
            piece++;
        }
        pieces[piece]++;
        int[] shown = pieces.clone();
        String msg = "获得" + prizeTitle(itemId) + "的" + (piece + 1) + "号碎片";
        if (held(pieces) == PIECES) {
            u.prizes.add(obj(
                    "id", call.state().nextId(),
                    "money", PRIZE_MONEY[itemId - 1],
                    "type", "1",
                    "number", String.valueOf(PIECES),
                    "patch_number", String.valueOf(PIECES),
                    "title", prizeTitle(itemId),
                    "url", "",
                    "bonus_time", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(call.state().now())),
                    "status", "1"));
            Arrays.fill(pieces, 0);
            msg = "碎片集齐，" + prizeTitle(itemId) + "已放入奖品中心";
        }
        call.msg(msg);
        return obj(
                "money", PRIZE_MONEY[itemId - 1],
                "type", "1",
                "number", String.valueOf(PIECES),
                "patch_number", String.valueOf(held(shown)),
                "title", prizeTitle(itemId),
                "url", "",
                "patch_list", shown,
                "item_id", itemId,
                "bonus_msg", msg);
    }

    static int held(int[] pieces) {
        int held = 0;
        for (int i = 0; pieces != null && i < pieces.length; i++) {
            held += pieces[i] > 0 ? 1 : 0;
        }
        return held;
    }

    /** GET patchSign → SignResultBean: today's piece, once a day (4201). */
    static Object patchSign(Call call) throws ApiError {
        ServerState.User u = call.user();
        ServerState.WalkDay d = day(call, u);
        if (d.patchSigned) {
            throw new ApiError(CODE_PATCH_SIGNED, "今天已经签到过了，明天再来吧");
        }
        d.patchSigned = true;
        return obj("item", addPiece(call, u, 0), "is_sign", "1");
    }

    /** POST patchBonus (text item_id, 0..items) → PatchBonusBean: one piece of the item. */
    static Object patchBonus(Call call) throws ApiError {
        ServerState.User u = call.user();
        int itemId = intParam(call, "item_id", 0);
        if (itemId > PRIZE_MONEY.length) {
            throw new ApiError(StandInServer.CODE_BAD_PARAMS, "没有这个奖品");
        }
        return addPiece(call, u, itemId);
    }

    /** GET patchBonusRecord → PrizeCenterBean: the user's completed prizes, newest first. */
    static Object patchBonusRecord(Call call) throws ApiError {
        List<Map<String, Object>> list = new ArrayList<>(call.user().prizes);
        Collections.reverse(list);
        return obj("item_list", list);
    }
}
