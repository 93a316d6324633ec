// Scratch-card, stay-award, task-reward and prize-exchange endpoints of the stand-in for the app's own backend (not available).
package com.ralrobex.server;

import static com.ralrobex.server.StandInServer.obj;

import com.ralrobex.server.StandInServer.ApiError;
import com.ralrobex.server.StandInServer.Call;

import java.math.BigDecimal;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * module_welfare's appIndex, appCard, cardRecord, redoubleRecord, unlockCards, unlockCardsAd,
 * toStayAwardReceive, noviceAward, passNoviceGuide, sign; lib_task's receiveTaskReward, redoubleAward;
 * module_luck_draw's bonus2Cash. Coins go to the same balance as sign-in and steps.
 *
 * <p>Each day brings {@link #CARD_COINS}.length scratch cards; the first {@link #CARDS_PER_BATCH} are
 * unlocked; appIndex's endlessCardStyle is {@link ServerState#setEndlessCardStyle}. appCard hands out a card's
 * record (recordId, recordHash); cardRecord scratches it, credits its coins once and names the next unlocked card
 * not scratched yet; redoubleRecord credits them once more, once. unlockCards unlocks the next batch when all
 * unlocked cards are scratched, unlockCardsAd (after an ad) at once. The stay award: once a day; noviceAward:
 * once per user; sign: today's sign-in of {@link SignApis}. A task of {@link #TASK_IDS} pays once, doubled
 * once by redoubleAward. bonus2Cash turns a luck-draw prize (patchBonusRecord's id, status "1") into cash once.
 */
final class WelfareApis {

    /** Coins of today's cards, by position (card id = position + 1). */
    static final int[] CARD_COINS = {100, 200, 300, 150, 250, 350, 200, 300, 500};
    static final int CARDS_PER_BATCH = 3;
    static final int STAY_COIN = 200;
    static final int NOVICE_AWARD_COIN = 1000;
    static final String[] TASK_IDS = {"1", "2", "3", "4"};
    static final int[] TASK_COINS = {100, 200, 300, 500};
    /** Coin rewards are rewardType "2" (PrizeCenterBean's types: 1 cash, 2 coins). */
    static final String REWARD_COIN = "2";

    static final int CODE_CARD_LOCKED = 5001;
    static final int CODE_CARD_SCRATCHED = 5002;
    static final int CODE_CARD_NOT_SCRATCHED = 5003;
    static final int CODE_CARD_DOUBLED = 5004;
    static final int CODE_NO_LOCKED_CARDS = 5005;
    static final int CODE_CARDS_LEFT = 5006;
    static final int CODE_STAY_TAKEN = 5101;
    static final int CODE_NOVICE_AWARD_TAKEN = 5102;
    static final int CODE_TASK_RECEIVED = 5201;
    static final int CODE_TASK_NOT_RECEIVED = 5202;
    static final int CODE_TASK_DOUBLED = 5203;
    static final int CODE_NO_PRIZE = 5301;

    private WelfareApis() {
    }

    static void register(StandInServer server) {
        server.api("appIndex", WelfareApis::appIndex);
        server.api("appCard", WelfareApis::appCard);
        server.api("cardRecord", WelfareApis::cardRecord);
        server.api("redoubleRecord", WelfareApis::redoubleRecord);
        server.api("unlockCards", call -> unlock(call, false));
        server.api("unlockCardsAd", call -> unlock(call, true));
        server.api("toStayAwardReceive", WelfareApis::toStayAwardReceive);
        server.api("noviceAward", WelfareApis::noviceAward);
        server.api("passNoviceGuide", WelfareApis::passNoviceGuide);
        server.api("sign", WelfareApis::sign);
        server.api("receiveTaskReward", WelfareApis::receiveTaskReward);
        server.api("redoubleAward", WelfareApis::redoubleAward);
        server.api("bonus2Cash", WelfareApis::bonus2Cash);
    }

    // ------------------------------------------------------------------ state helpers

    /** The user's cards of today; a new day deals new ones, the first batch unlocked. */
    static ServerState.WelfareDay day(Call call, ServerState.User u) {
        LocalDate today = call.state().today();
        if (u.welfareDay == null || !today.equals(u.welfareDay.date)) {
            u.welfareDay = new ServerState.WelfareDay(today);
            for (int i = 0; i < CARD_COINS.length; i++) {
                u.welfareDay.cards.add(new ServerState.Card(String.valueOf(i + 1), CARD_COINS[i], "s" + call.state().nextId()));
            }
            u.welfareDay.unlocked = CARDS_PER_BATCH;
        }
        return u.welfareDay;
    }

    static String recordHash(ServerState.User u, ServerState.Card card) {
        return StandInServer.md5(u.uid + ":" + card.recordId);
    }

    static int scratched(ServerState.WelfareDay d) {
        int n = 0;
        for (ServerState.Card card : d.cards) {
            n += card.scratched ? 1 : 0;
        }
        return n;
    }

    /** The card named by cardId; refused (400) when unknown, 5001 when still locked. */
    static ServerState.Card card(Call call, ServerState.User u) throws ApiError {
        ServerState.WelfareDay d = day(call, u);
        String cardId = call.param("cardId");
        for (int i = 0; i < d.cards.size(); i++) {
            if (d.cards.get(i).id.equals(cardId)) {
                if (i >= d.unlocked) {
                    throw new ApiError(CODE_CARD_LOCKED, "这张卡片还没有解锁");
                }
                return d.cards.get(i);
            }
        }
        throw new ApiError(StandInServer.CODE_BAD_PARAMS, "没有这张卡片");
    }

    /** The card of the request whose recordId and recordHash are the ones appCard handed out (else 400). */
    static ServerState.Card record(Call call, ServerState.User u) throws ApiError {
        ServerState.Card card = card(call, u);
        if (!card.recordId.equals(call.param("recordId")) || !recordHash(u, card).equals(call.param("recordHash"))) {
            throw new ApiError(StandInServer.CODE_BAD_PARAMS, "卡片记录错误");
        }
        return card;
    }

    // ------------------------------------------------------------------ scratch cards

    /** GET appIndex → AppIndexBean: today's cards not scratched yet (isLock "5" = unlocked by scratching). */
    static Object appIndex(Call call) throws ApiError {
        ServerState.User u = call.user();
        ServerState.WelfareDay d = day(call, u);
        int scratched = scratched(d);
        List<Map<String, Object>> list = new ArrayList<>();
        for (int i = 0; i < d.cards.size(); i++) {
            ServerState.Card card = d.cards.get(i);
            if (card.scratched) {
                continue;
            }
            boolean locked = i >= d.unlocked;
            list.add(obj(
                    "name", card.coins + "金币卡",
                    "tips", locked ? "刮完已解锁的卡片后解锁" : "",
                    "img", "",
                    "url", "",
                    "orderNum", String.valueOf(i + 1),
                    "money", String.valueOf(card.coins),
                    "awardType", REWARD_COIN,
                    "itemType", "card",
                    "itemId", card.id,
                    "lockNum", d.unlocked,
                    "isLock", locked ? "5" : "0",
                    "unlockNum", scratched,
                    "style", "1"));
        }
        Map<String, Object> noAd = obj("img", "", "url", "", "adId", "", "adSwitch", "0");
        return obj(
                "user", Shapes.userBean(u),
                "buoyAd", obj("cardFloatBottom", noAd, "cardListBuoyOne", noAd, "cardListBuoyTwo", noAd),
                "authStyle", "3",
                "scratchType", "0",
                "sceneIdToStay", "card_to_stay",
                "toStayCoin", String.valueOf(STAY_COIN),
                "cancelAlert", "",
                "passNoviceGuide", u.noviceGuidePassed ? "1" : "0",
                "distributeTime", 0,
                "welcome", obj(
                        "hasSigned", SignApis.signedToday(u, d.date),
                        "img", "",
                        "adId", "",
                        "url", "",
                        "displayNum", 0,
                        "cardCnt", d.unlocked - scratched),
                "endlessCardStyle", call.state().endlessCardStyle() ? "1" : "0",
                "rankReward", "1",
                "curBatchNum", d.unlocked,
                "list", list);
    }

    /** POST appCard (text cardId, cardStyle) → AppCardBean: the card and its record (status "1" = scratched). */
    static Object appCard(Call call) throws ApiError {
        ServerState.User u = call.user();
        ServerState.WelfareDay d = day(call, u);
        ServerState.Card card = card(call, u);
        return obj(
                "belowCoverPic", "",
                "bgPic", "",
                "cardIcon", "",
                "cardType", "1",
                "recordId", card.recordId,
                "money", "0",
                "recordHash", recordHash(u, card),
                "rewardType", REWARD_COIN,
                "reward", String.valueOf(card.coins),
                "coverPic", "",
                "status", card.scratched ? "1" : "0",
                "isHit", "1",
                "name", card.coins + "金币卡",
                "cardId", card.id,
                "info", "刮开领取" + card.coins + "金币",
                "cdate", "",
                "skipUrl", "",
                "scratchAreaIcon", new ArrayList<Object>(),
                "cardProgress", obj("allCardNum", d.cards.size(), "scrapCardNum", scratched(d)));
    }

    /** The first unlocked card not scratched yet (the page's next card), "" when none is left. */
    static String nextCardId(ServerState.WelfareDay d) {
        for (int i = 0; i < d.unlocked; i++) {
            if (!d.cards.get(i).scratched) {
                return d.cards.get(i).id;
            }
        }
        return "";
    }

    /** POST cardRecord (text cardId, recordId, recordHash, scrapMode) → CardRecordBean: scratches the card once (5002). */
    static Object cardRecord(Call call) throws ApiError {
        ServerState.User u = call.user();
        ServerState.Card card = record(call, u);
        if (card.scratched) {
            throw new ApiError(CODE_CARD_SCRATCHED, "这张卡片已经刮过了");
        }
        card.scratched = true;
        u.cardsScratched++;
        call.state().credit(u, card.coins);
        call.msg("刮卡成功，获得" + card.coins + "金币");
        return obj(
                "cardId", nextCardId(day(call, u)),
                "sceneIdAlert", "card_alert",
                "sceneIdCloseAlert", "card_close_alert",
                "sceneIdRedouble", "card_redouble",
                "sceneIdVideo", "card_video",
                "redoubleNum", "2",
                "recordId", card.recordId,
                "status", "1",
                "rewardType", REWARD_COIN,
                "cardType", "1",
                "isHit", "1",
                "reward", (float) card.coins,
                "money", 0,
                "isNew", call.state().today().equals(u.created) ? "1" : "0",
                "isRedouble", "1",
                "redoubleAdPlatform", obj("redoubleNum", 2, "isRedouble", "1"),
                "user", Shapes.userBean(u));
    }

    /** POST redoubleRecord (text cardId, recordId, recordHash) → RedoubleRecordBean: the card's coins once more (5003, 5004). */
    static Object redoubleRecord(Call call) throws ApiError {
        ServerState.User u = call.user();
        ServerState.Card card = record(call, u);
        if (!card.scratched) {
            throw new ApiError(CODE_CARD_NOT_SCRATCHED, "这张卡片还没有刮开");
        }
        if (card.doubled) {
            throw new ApiError(CODE_CARD_DOUBLED, "这张卡片的奖励已经翻倍过了");
        }
        card.doubled = true;
        call.state().credit(u, card.coins);
        call.msg("翻倍成功");
        return obj(
                "user", Shapes.userBean(u),
                "rewardType", REWARD_COIN,
                "reward", String.valueOf(2 * card.coins),
                "sceneIdAlert", "card_redouble_alert");
    }

    /**
     * GET unlockCards / unlockCardsAd → UnlockCardsBean / UnlockCardsAdBean: the next batch of cards unlocked
     * (5005 when none is locked; unlockCards without the ad: 5006 while unlocked ones are left to scratch).
     */
    static Object unlock(Call call, boolean ad) throws ApiError {
        ServerState.WelfareDay d = day(call, call.user());
        if (d.unlocked >= d.cards.size()) {
            throw new ApiError(CODE_NO_LOCKED_CARDS, "今天的卡片都已经解锁了");
        }
        int left = d.unlocked - scratched(d);
        if (!ad && left > 0) {
            throw new ApiError(CODE_CARDS_LEFT, "再刮" + left + "张卡片才能解锁");
        }
        d.unlocked = Math.min(d.cards.size(), d.unlocked + CARDS_PER_BATCH);
        call.msg("解锁成功");
        return obj("curBatchNum", d.unlocked, "cardCnt", d.unlocked - scratched(d));
    }

    // ------------------------------------------------------------------ awards

    /** GET toStayAwardReceive → ToStayAwardBean: {@link #STAY_COIN} coins, once a day (5101). */
    static Object toStayAwardReceive(Call call) throws ApiError {
        ServerState.User u = call.user();
        ServerState.WelfareDay d = day(call, u);
        if (d.stayAwardTaken) {
            throw new ApiError(CODE_STAY_TAKEN, "今天的奖励已经领过了");
        }
        d.stayAwardTaken = true;
        call.state().credit(u, STAY_COIN);
        call.msg("领取成功");
        return obj("user", Shapes.userBean(u), "alertContent", "领取成功，获得" + STAY_COIN + "金币");
    }

    /** GET noviceAward → BaseBean: the scratch-card guide's {@link #NOVICE_AWARD_COIN} coins, once per user (5102). */
    static Object noviceAward(Call call) throws ApiError {
        ServerState.User u = call.user();
        if (u.noviceAwardTaken) {
            throw new ApiError(CODE_NOVICE_AWARD_TAKEN, "新手奖励已经领过了");
        }
        u.noviceAwardTaken = true;
        call.state().credit(u, NOVICE_AWARD_COIN);
        call.msg("领取成功，获得" + NOVICE_AWARD_COIN + "金币");
        return obj();
    }

    /** GET passNoviceGuide → BaseBean: the guide is done (appIndex passNoviceGuide "1"). */
    static Object passNoviceGuide(Call call) throws ApiError {
        call.user().noviceGuidePassed = true;
        return obj();
    }

    /** GET sign → SignBean: today's sign-in of {@link SignApis} (2001 when signed already); coin = its award. */
    static Object sign(Call call) throws ApiError {
        ServerState.User u = call.user();
        LocalDate today = call.state().today();
        if (SignApis.signedToday(u, today)) {
            throw new ApiError(SignApis.CODE_ALREADY_SIGNED, "今天已经签到过了，明天再来吧");
        }
        int day = SignApis.nextDay(u, today);
        int coin = SignApis.award(day);
        u.signStreak = day;
        u.lastSignDate = today;
        u.lastSignAward = coin;
        call.state().credit(u, coin);
        call.msg("签到成功");
        List<Map<String, Object>> records = new ArrayList<>();
        for (int i = 1; i <= SignApis.CYCLE; i++) {
            records.add(obj("hasSigned", i <= day, "coin", String.valueOf(SignApis.award(i))));
        }
        return obj("recordList", records, "coin", coin);
    }

    // ------------------------------------------------------------------ tasks

    static int taskCoins(String taskId) throws ApiError {
        for (int i = 0; i < TASK_IDS.length; i++) {
            if (TASK_IDS[i].equals(taskId)) {
                return TASK_COINS[i];
            }
        }
        throw new ApiError(StandInServer.CODE_BAD_PARAMS, "没有这个任务");
    }

    /** POST receiveTaskReward (text taskId) → ReceiveTaskRewardBean: the task's coins, once per task (5201). */
    static Object receiveTaskReward(Call call) throws ApiError {
        ServerState.User u = call.user();
        String taskId = call.param("taskId");
        int coins = taskCoins(taskId);
        if (u.taskRewards.containsKey(taskId)) {
            throw new ApiError(CODE_TASK_RECEIVED, "这个任务的奖励已经领过了");
        }
        u.taskRewards.put(taskId, new ServerState.Reward(coins));
        call.state().credit(u, coins);
        call.msg("领取成功");
        return obj(
                "redoubleAdInfo", obj("isRedouble", 1, "ad_switch", 1),
                "remainTimes", TASK_IDS.length - u.taskRewards.size(),
                "reward", String.valueOf(coins),
                "user", Shapes.userBean(u));
    }

    /** POST redoubleAward (text taskId) → BaseBean: a received task's coins once more (5202, 5203). */
    static Object redoubleAward(Call call) throws ApiError {
        ServerState.User u = call.user();
        String taskId = call.param("taskId");
        taskCoins(taskId);
        ServerState.Reward reward = u.taskRewards.get(taskId);
        if (reward == null) {
            throw new ApiError(CODE_TASK_NOT_RECEIVED, "这个任务的奖励还没有领取");
        }
        if (reward.doubled) {
            throw new ApiError(CODE_TASK_DOUBLED, "这个任务的奖励已经翻倍过了");
        }
        reward.doubled = true;
        call.state().credit(u, reward.coins);
        call.msg("翻倍成功，再得" + reward.coins + "金币");
        return obj();
    }

    // ------------------------------------------------------------------ luck-draw prizes

    /** POST bonus2Cash (text item_id, bonus) → Bonus2CashResultBean: a prize's money into the cash balance, once (5301). */
    static Object bonus2Cash(Call call) throws ApiError {
        ServerState.User u = call.user();
        String itemId = call.param("item_id");
        for (Map<String, Object> prize : u.prizes) {
            if (String.valueOf(prize.get("id")).equals(itemId) && "1".equals(prize.get("status"))) {
                String money = (String) prize.get("money");
                u.cashFen += new BigDecimal(money).movePointRight(2).intValue();
                prize.put("status", "0");
                call.msg("兑换成功");
                return obj("title", money + "元已转入现金余额", "desc", "当前现金余额" + ServerState.cashYuan(u.cashFen) + "元");
            }
        }
        throw new ApiError(CODE_NO_PRIZE, "没有可兑换的奖品");
    }
}
