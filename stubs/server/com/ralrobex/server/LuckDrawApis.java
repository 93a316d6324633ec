// Luck-draw page, task-center and share endpoints of the stand-in for the app's own backend (not available).
package com.ralrobex.server;

import static com.ralrobex.server.StandInServer.obj;

import com.ralrobex.server.StandInServer.ApiError;
import com.ralrobex.server.StandInServer.Call;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * module_luck_draw's luckDrawIndex, getPatchDetail, firstPatchBonus; lib_task's appTask, gameTask, taskComplete,
 * progressAward, ddzList, taskReport; lib_base's share. Coins go to the same balance as sign-in and steps.
 *
 * <p>The luck draw's items and pieces are those of {@link StepApis} (patchSign, patchBonus draw a piece;
 * completed items become prizes). firstPatchBonus gives a newcomer {@link #FIRST_PIECES} pieces, once per user.
 * appTask lists the tasks of {@link WelfareApis#TASK_IDS} (rewards by receiveTaskReward): taskComplete marks one
 * done, once; completeNum = task rewards received, which unlocks the progress stages (progressAward: once each).
 * taskComplete of the little game pays {@link #GAME_COIN}, {@link #GAMES_PER_DAY} a day; of the first game
 * {@link #FIRST_GAME_COIN}, once. taskReport counts one video of a watch-and-earn task, {@link #DDZ_COIN} each, up
 * to its limit. share pays {@link #SHARE_COIN} once a day.
 */
final class LuckDrawApis {

    static final int FIRST_PIECES = 3;
    static final int NOTICES = 10;
    static final String[] TASK_NAMES = {"绑定手机号", "完善个人资料", "邀请好友", "观看视频"};
    /** Task rewards received needed by each progress stage (stage = index + 1), and its coins. */
    static final int[] PROGRESS_NEEDS = {1, 2, 4};
    static final int[] PROGRESS_COINS = {100, 200, 500};
    static final String GAME_TASK = "game";
    static final String FIRST_GAME_TASK = "firstGame";
    static final int GAME_COIN = 50;
    static final int GAMES_PER_DAY = 5;
    static final int FIRST_GAME_COIN = 300;
    static final String[] DDZ_TASKS = {"ddz1", "ddz2"};
    static final int[] DDZ_LIMITS = {5, 10};
    static final int DDZ_COIN = 30;
    static final int SHARE_COIN = 100;

    static final int CODE_FIRST_PATCH_TAKEN = 6001;
    static final int CODE_TASK_DONE = 6101;
    static final int CODE_GAMES_USED_UP = 6102;
    static final int CODE_STAGE_NOT_REACHED = 6103;
    static final int CODE_STAGE_TAKEN = 6104;
    static final int CODE_DDZ_ENDED = 6105;
    static final int CODE_SHARED_TODAY = 6201;

    private LuckDrawApis() {
    }

    static void register(StandInServer server) {
        server.api("luckDrawIndex", LuckDrawApis::luckDrawIndex);
        server.api("getPatchDetail", LuckDrawApis::getPatchDetail);
        server.api("firstPatchBonus", LuckDrawApis::firstPatchBonus);
        server.api("appTask", LuckDrawApis::appTask);
        server.api("gameTask", LuckDrawApis::gameTask);
        server.api("taskComplete", LuckDrawApis::taskComplete);
        server.api("progressAward", LuckDrawApis::progressAward);
        server.api("ddzList", LuckDrawApis::ddzList);
        server.api("taskReport", LuckDrawApis::taskReport);
        server.api("share", LuckDrawApis::share);
    }

    // ------------------------------------------------------------------ luck draw

    /** The item_id parameter: an item of {@link StepApis#PRIZE_MONEY} (400 otherwise). */
    static int itemId(Call call) throws ApiError {
        int itemId = StepApis.intParam(call, "item_id", 1);
        if (itemId > StepApis.PRIZE_MONEY.length) {
            throw new ApiError(StandInServer.CODE_BAD_PARAMS, "没有这个奖品");
        }
        return itemId;
    }

    static int[] pieces(ServerState.User u, int itemId) {
        int[] pieces = u.patches.get(itemId);
        return pieces != null ? pieces.clone() : new int[StepApis.PIECES];
    }

    /** LuckDrawIndexBean.Item: the item and the pieces the user holds of it. */
    static Map<String, Object> item(ServerState.User u, int itemId) {
        int[] pieces = pieces(u, itemId);
        return obj(
                "money", StepApis.PRIZE_MONEY[itemId - 1],
                "type", "1",
                "number", String.valueOf(StepApis.PIECES),
                "patch_number", String.valueOf(StepApis.held(pieces)),
                "title", StepApis.prizeTitle(itemId),
                "url", "",
                "patch_list", pieces,
                "item_id", itemId);
    }

    /**
     * GET luckDrawIndex → LuckDrawIndexBean: the items, the latest prizes of all users as notices, is_sign "1"
     * once today's piece was taken, is_new "1" once the newcomer pieces were taken (the app offers them on "0"),
     * bind_stats "1" with a third-party account bound; activity_time = seconds to the next day.
     */
    static Object luckDrawIndex(Call call) throws ApiError {
        ServerState.User u = call.user();
        List<Map<String, Object>> items = new ArrayList<>();
        for (int id = 1; id <= StepApis.PRIZE_MONEY.length; id++) {
            items.add(item(u, id));
        }
        List<Map<String, Object>> notices = new ArrayList<>();
        for (ServerState.User other : call.state().users()) {
            for (Map<String, Object> prize : other.prizes) {
                notices.add(obj("avatar", other.avatar, "item_url", prize.get("url"),
                        "title", other.nickname + "集齐碎片，获得" + prize.get("title")));
            }
        }
        return obj(
                "sign_delay_time", 3,
                "new_delay_time", 3,
                "sceneIdPatchBonusSignBeforePic", "patch_sign_before_pic",
                "sceneIdPatchBonusSignAfterPic", "patch_sign_after_pic",
                "sceneIdPatchBonusSignVideo", "patch_sign_video",
                "sceneIdPatchBonusFirstBeforePic", "patch_first_before_pic",
                "sceneIdPatchBonusFirstAfterPic", "patch_first_after_pic",
                "sceneIdPatchBonusFirstVideo", "patch_first_video",
                "sceneIdPatchBonusFirstClose", "patch_first_close",
                "sceneIdPatchBonusOnePic", "patch_one_pic",
                "sceneIdPatchBonusOneVideo", "patch_one_video",
                "sceneIdPatchBonusAllVideo", "patch_all_video",
                "sceneIdPatchBonusAllPic", "patch_all_pic",
                "sceneIdPatchBonusSignFull", "patch_sign_full",
                "sceneIdPatchBonusWithdrawBeforeVideo", "patch_withdraw_before_video",
                "notice_tips", notices.subList(Math.max(0, notices.size() - NOTICES), notices.size()),
                "item_list", items,
                "is_sign", StepApis.day(call, u).patchSigned ? "1" : "0",
                "bind_stats", u.thirdId.isEmpty() ? "0" : "1",
                "is_new", u.firstPatchTaken ? "1" : "0",
                "activity_time", call.state().secondsToTomorrow());
    }

    /** POST getPatchDetail (text item_id) → PiecesDetailBean: item_list = the count held of each piece. */
    static Object getPatchDetail(Call call) throws ApiError {
        ServerState.User u = call.user();
        Map<String, Object> item = item(u, itemId(call));
        item.put("item_list", item.remove("patch_list"));
        item.put("sceneIdPatchBonusLookPatch", "patch_look_patch");
        return item;
    }

    /** POST firstPatchBonus (text item_id) → NewcomerResultBean: {@link #FIRST_PIECES} pieces of the item, once (6001). */
    static Object firstPatchBonus(Call call) throws ApiError {
        ServerState.User u = call.user();
        int itemId = itemId(call);
        if (u.firstPatchTaken) {
            throw new ApiError(CODE_FIRST_PATCH_TAKEN, "新人碎片已经领过了");
        }
        u.firstPatchTaken = true;
        List<Map<String, Object>> list = new ArrayList<>();
        for (int i = 0; i < FIRST_PIECES; i++) {
            list.add(StepApis.addPiece(call, u, itemId));
        }
        call.msg("领取成功");
        return obj("patch_list", list, "flowSceneId", "patch_first_flow");
    }

    // ------------------------------------------------------------------ tasks

    /** GET appTask → AppTaskBean: sign-in, the tasks (taskStatus 1 = done, reward not received) and the stages. */
    static Object appTask(Call call) throws ApiError {
        ServerState.User u = call.user();
        LocalDate today = call.state().today();
        boolean signed = SignApis.signedToday(u, today);
        List<Map<String, Object>> tasks = new ArrayList<>();
        for (int i = 0; i < WelfareApis.TASK_IDS.length; i++) {
            String id = WelfareApis.TASK_IDS[i];
            boolean received = u.taskRewards.containsKey(id);
            tasks.add(obj(
                    "taskId", id,
                    "taskName", TASK_NAMES[i],
                    "title", TASK_NAMES[i],
                    "rewardType", WelfareApis.REWARD_COIN,
                    "type", "1",
                    "reward", String.valueOf(WelfareApis.TASK_COINS[i]),
                    "icon", "",
                    "button_text", received ? "已领取" : u.completedTasks.contains(id) ? "领取" : "去完成",
                    "display_money", String.valueOf(ServerState.yuan(WelfareApis.TASK_COINS[i])),
                    "content", TASK_NAMES[i] + "可得" + WelfareApis.TASK_COINS[i] + "金币",
                    "taskStatus", u.completedTasks.contains(id) && !received ? 1 : 0,
                    "url", "",
                    "coolingTime", 0));
        }
        int completeNum = u.taskRewards.size();
        List<Map<String, Object>> progress = new ArrayList<>();
        for (int i = 0; i < PROGRESS_NEEDS.length; i++) {
            progress.add(obj(
                    "stage", i + 1,
                    "reward", String.valueOf(PROGRESS_COINS[i]),
                    "isCanReceive", completeNum >= PROGRESS_NEEDS[i] ? 1 : 0,
                    "isReceive", u.progressAwardsTaken.contains(i + 1) ? 1 : 0,
                    "img", ""));
        }
        Map<String, Object> noAd = obj("img", "", "adSwitch", 0, "adId", "", "url", "");
        return obj(
                "hasSigned", signed,
                "signCoin", signed ? u.lastSignAward : SignApis.award(SignApis.nextDay(u, today)),
                "nextCashMsg", WalletApis.nextCashMsg(u),
                "completeNum", completeNum,
                "advertList", obj("task_sign", noAd, "task_banner", noAd, "task_bottom", noAd),
                "taskData", obj("newUser", tasks, "everyDay", new ArrayList<Object>()),
                "progressList", progress);
    }

    static int gamesPlayed(Call call, ServerState.User u) {
        return call.state().today().equals(u.gameDate) ? u.gamesPlayed : 0;
    }

    /** GET gameTask → GameTaskBean (beltevio_api.bean): the little games left today, the first game once. */
    static Object gameTask(Call call) throws ApiError {
        ServerState.User u = call.user();
        return obj(
                "playLittleGame", obj(
                        "taskId", GAME_TASK,
                        "reward", GAME_COIN,
                        "remainNum", GAMES_PER_DAY - gamesPlayed(call, u),
                        "rewardType", WelfareApis.REWARD_COIN,
                        "completeAlert", "恭喜获得" + GAME_COIN + "金币"),
                "firstPlayGame", obj(
                        "taskId", FIRST_GAME_TASK,
                        "remainNum", u.completedTasks.contains(FIRST_GAME_TASK) ? 0 : 1));
    }

    /**
     * POST taskComplete (text taskId) → BaseBean: a task of appTask done, once (6101); the little game pays
     * {@link #GAME_COIN} ({@link #GAMES_PER_DAY} a day, 6102); the first game {@link #FIRST_GAME_COIN}, once (6101).
     */
    static Object taskComplete(Call call) throws ApiError {
        ServerState.User u = call.user();
        String taskId = call.param("taskId");
        if (GAME_TASK.equals(taskId)) {
            int played = gamesPlayed(call, u);
            if (played >= GAMES_PER_DAY) {
                throw new ApiError(CODE_GAMES_USED_UP, "今天的小游戏奖励已经领完了");
            }
            u.gameDate = call.state().today();
            u.gamesPlayed = played + 1;
            call.state().credit(u, GAME_COIN);
            call.msg("恭喜获得" + GAME_COIN + "金币");
            return obj();
        }
        if (!FIRST_GAME_TASK.equals(taskId)) {
            WelfareApis.taskCoins(taskId);
        }
        if (u.completedTasks.contains(taskId)) {
            throw new ApiError(CODE_TASK_DONE, "这个任务已经完成过了");
        }
        u.completedTasks.add(taskId);
        if (FIRST_GAME_TASK.equals(taskId)) {
            call.state().credit(u, FIRST_GAME_COIN);
            call.msg("恭喜获得" + FIRST_GAME_COIN + "金币");
        } else {
            call.msg("任务完成");
        }
        return obj();
    }

    /** POST progressAward (text stage) → BaseBean: the stage's coins once (400, 6103 not reached, 6104 taken). */
    static Object progressAward(Call call) throws ApiError {
        ServerState.User u = call.user();
        int stage = StepApis.intParam(call, "stage", 1);
        if (stage > PROGRESS_NEEDS.length) {
            throw new ApiError(StandInServer.CODE_BAD_PARAMS, "没有这个阶段");
        }
        if (u.progressAwardsTaken.contains(stage)) {
            throw new ApiError(CODE_STAGE_TAKEN, "这个阶段奖励已经领过了");
        }
        if (u.taskRewards.size() < PROGRESS_NEEDS[stage - 1]) {
            throw new ApiError(CODE_STAGE_NOT_REACHED, "完成" + PROGRESS_NEEDS[stage - 1] + "个任务才能领取");
        }
        u.progressAwardsTaken.add(stage);
        call.state().credit(u, PROGRESS_COINS[stage - 1]);
        call.msg("领取成功，获得" + PROGRESS_COINS[stage - 1] + "金币");
        return obj();
    }

    static int ddzProgress(ServerState.User u, String taskId) {
        Integer n = u.ddzProgress.get(taskId);
        return n == null ? 0 : n;
    }

    /** GET ddzList → DDZListBean: the watch-and-earn tasks, their videos watched and limits. */
    static Object ddzList(Call call) throws ApiError {
        ServerState.User u = call.user();
        List<Map<String, Object>> list = new ArrayList<>();
        for (int i = 0; i < DDZ_TASKS.length; i++) {
            int done = ddzProgress(u, DDZ_TASKS[i]);
            list.add(obj(
                    "taskId", DDZ_TASKS[i],
                    "title", "看视频赚金币" + (i + 1),
                    "introduce", "每看一次得" + DDZ_COIN + "金币",
                    "img", "",
                    "completeNum", done,
                    "limitValue", DDZ_LIMITS[i],
                    "url", "",
                    "isEnd", done >= DDZ_LIMITS[i] ? "1" : "0"));
        }
        return obj("taskList", list);
    }

    /** POST taskReport (text cardId = a ddzList task) → BaseBean: one video, {@link #DDZ_COIN} coins (400, 6105 ended). */
    static Object taskReport(Call call) throws ApiError {
        ServerState.User u = call.user();
        String taskId = call.param("cardId");
        int i = 0;
        while (i < DDZ_TASKS.length && !DDZ_TASKS[i].equals(taskId)) {
            i++;
        }
        if (i == DDZ_TASKS.length) {
            throw new ApiError(StandInServer.CODE_BAD_PARAMS, "没有这个任务");
        }
        int done = ddzProgress(u, taskId);
        if (done >= DDZ_LIMITS[i]) {
            throw new ApiError(CODE_DDZ_ENDED, "这个任务已经完结了");
        }
        u.ddzProgress.put(taskId, done + 1);
        call.state().credit(u, DDZ_COIN);
        call.msg("获得" + DDZ_COIN + "金币");
        return obj();
    }

    // ------------------------------------------------------------------ share

    /** POST share (text type) → ShareBean: {@link #SHARE_COIN} coins for the first share of the day (6201). */
    static Object share(Call call) throws ApiError {
        ServerState.User u = call.user();
        LocalDate today = call.state().today();
        if (today.equals(u.sharedDate)) {
            throw new ApiError(CODE_SHARED_TODAY, "今天已经分享过了，明天再来吧");
        }
        u.sharedDate = today;
        call.state().credit(u, SHARE_COIN);
        call.msg("分享成功");
        return obj("user", Shapes.userBean(u), "coin", SHARE_COIN);
    }
}
