// State of the stand-in for the app's own backend (not available): users, sign-ins, coins, cash, withdrawals.
package com.ralrobex.server;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.security.SecureRandom;
import java.time.Clock;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * What the stand-in server remembers, in memory. Every request runs under this object's lock
 * ({@link StandInServer}); callers from outside (tests) should synchronize on it too.
 */
public class ServerState {

    /** Coins per yuan (UpdateBean.coinConvertRate; the app shows coins / 10000 as yuan). */
    public static final int COINS_PER_YUAN = 10000;

    /** Cash every new account starts with, in fen (0.30 yuan): what the newcomer's first withdrawal takes. */
    public static final int NEWCOMER_CASH_FEN = 30;

    /** One account. Visitors are created per device when the app starts without a uid. */
    public static class User {
        public final String uid;
        public final String token;
        public final String authkey;
        public final String deviceKey;
        public final LocalDate created;
        public String nickname;
        public boolean visitor = true;

        /** Profile ({@link UserApis}): phone bound by SMS login / bindMobile, setUserInfo's fields (sex 0/1/2). */
        public String mobile = "";
        public String avatar = "";
        public String sex = "0";
        public String birthday = "";
        public String region = "";
        /** The third-party account (unionid, else openid) bound by thirdLogin / thirdBind / wBind. */
        public String thirdId = "";
        /** uid of the master whose invite code this user entered (inviteDo), or null. */
        public String masterUid;
        /** Feedback sent (feedback): maps of id, msg (the text), qq (the contact), oldest first. */
        public final List<Map<String, Object>> feedbacks = new ArrayList<>();

        /** Coin balance: up with sign-in and newcomer rewards, down with withdrawals. */
        public int coin;
        /** Coins credited on {@link #earnDate} (the wallet's todayCoin). */
        public int earnedToday;
        public LocalDate earnDate;

        /** Days signed in the current 7-day cycle, counted up to {@link #lastSignDate}. */
        public int signStreak;
        public LocalDate lastSignDate;
        /** Coins of the last sign-in (what a redouble adds again). */
        public int lastSignAward;
        /** Day on which the last sign-in was doubled. */
        public LocalDate redoubledDate;

        /** The newcomer red bag was taken (noviceRedBagGet). */
        public boolean noviceRedBagTaken;

        /**
         * Cash balance in fen (1/100 yuan), apart from the coins: starts at {@link #NEWCOMER_CASH_FEN},
         * up with the red-envelope flow's rewards (newFlowWithdraw), down with the newcomer withdrawal.
         */
        public int cashFen = NEWCOMER_CASH_FEN;
        /** The newcomer's one small cash withdrawal (newWithdraw) succeeded. */
        public boolean newcomerWithdrawn;
        /** Newcomer red-envelope flow: the stage whose reward is paid next (0..2); 3 = all paid. */
        public int flowStage;

        /** Today's walking ({@link StepApis}); a stale day is replaced on the user's next step request. */
        public WalkDay walkDay;
        /** Step and turntable rewards that can be doubled once (stepRedouble, roundStepDouble), by record id. */
        public final Map<String, Reward> rewards = new HashMap<>();
        /** Luck-draw pieces held (patchSign, patchBonus): item id → count per piece number. */
        public final Map<Integer, int[]> patches = new HashMap<>();
        /** Prizes whose pieces were completed (patchBonusRecord): PrizeCenterBean.Item maps, oldest first. */
        public final List<Map<String, Object>> prizes = new ArrayList<>();

        /** Today's scratch cards, stay award and withdrawal-page coin gifts ({@link WelfareApis}, {@link WalletApis}). */
        public WelfareDay welfareDay;
        /** Today's Wi-Fi bubbles and reward pool ({@link WifiApis}). */
        public WifiDay wifiDay;
        /** Scratch cards collected, all days together (the wallet's allCardNum). */
        public int cardsScratched;
        /** The scratch-card newcomer guide was passed (passNoviceGuide) / its award taken (noviceAward). */
        public boolean noviceGuidePassed;
        public boolean noviceAwardTaken;
        /** Task rewards received (receiveTaskReward), by task id; each can be doubled once (redoubleAward). */
        public final Map<String, Reward> taskRewards = new HashMap<>();

        /** The luck draw's newcomer pieces were taken (firstPatchBonus). */
        public boolean firstPatchTaken;
        /** Tasks done ({@link LuckDrawApis}: taskComplete), by task id. */
        public final Set<String> completedTasks = new HashSet<>();
        /** Welfare tasks done ({@link StepApis}: the app's click report of the task), by their adId. */
        public final Set<String> welfareTasksDone = new HashSet<>();
        /** Stages of the task progress whose award was taken (progressAward). */
        public final Set<Integer> progressAwardsTaken = new HashSet<>();
        /** Videos watched per watch-and-earn task (taskReport), by task id. */
        public final Map<String, Integer> ddzProgress = new HashMap<>();
        /** Day of the last paid share (share). */
        public LocalDate sharedDate;
        /** Little games paid on {@link #gameDate} (taskComplete). */
        public LocalDate gameDate;
        public int gamesPlayed;

        User(String uid, String token, String authkey, String deviceKey, LocalDate created) {
            this.uid = uid;
            this.token = token;
            this.authkey = authkey;
            this.deviceKey = deviceKey;
            this.created = created;
        }
    }

    /** One user's walking on one day ({@link StepApis}): steps, bubbles, milestones, turntable, daily limits. */
    public static class WalkDay {
        public final LocalDate date;
        /** Highest step count the app reported (walkRecord). */
        public int steps;
        /** Steps turned into coins (stepCntBubble, the walk bubble). */
        public int exchangedSteps;
        /** Coin bubbles collected. */
        public int bubblesTaken;
        /** Coin bubbles on screen, by slot: id (null = none left today) and the second from which it can be taken. */
        public final String[] bubbleIds;
        public final long[] bubbleShowTimes;
        /** Step milestones taken, by their step count. */
        public final Set<Integer> milestonesTaken = new HashSet<>();
        /** Turntable spins made, and the cumulative awards taken (by their spin count). */
        public int roundsUsed;
        public final Set<Integer> roundAwardsTaken = new HashSet<>();
        /** Floating gifts taken (globalFloatReceive). */
        public int floatsTaken;
        /** The luck draw's daily piece was taken (patchSign). */
        public boolean patchSigned;

        WalkDay(LocalDate date, int bubbleSlots) {
            this.date = date;
            this.bubbleIds = new String[bubbleSlots];
            this.bubbleShowTimes = new long[bubbleSlots];
        }
    }

    /** One user's Wi-Fi page on one day ({@link WifiApis}): bubbles on screen, bubbles taken, the pool. */
    public static class WifiDay {
        public final LocalDate date;
        /** Bubbles on screen, by slot: their ids (null = none left today). */
        public final String[] bubbleIds;
        /** Bubbles taken today, by id: their coins (what getX2Bubble doubles). */
        public final Map<String, Integer> taken = new LinkedHashMap<>();
        /** Ids of taken bubbles already doubled. */
        public final Set<String> doubled = new HashSet<>();
        /** The reward pool was taken (getPoolBubble). */
        public boolean poolTaken;

        WifiDay(LocalDate date, int bubbleSlots) {
            this.date = date;
            this.bubbleIds = new String[bubbleSlots];
        }
    }

    /** One user's scratch cards on one day ({@link WelfareApis}); the first {@link #unlocked} can be scratched. */
    public static class WelfareDay {
        public final LocalDate date;
        public final List<Card> cards = new ArrayList<>();
        public int unlocked;
        /** The stay award was taken (toStayAwardReceive). */
        public boolean stayAwardTaken;
        /** Coin gifts taken on the withdrawal page (dailyWithdrawGetCoin). */
        public int getCoinTimes;

        WelfareDay(LocalDate date) {
            this.date = date;
        }
    }

    /** A scratch card: its coins, paid once when scratched (cardRecord), once more when doubled (redoubleRecord). */
    public static class Card {
        public final String id;
        public final int coins;
        /** The record appCard hands out and cardRecord / redoubleRecord name (with its hash). */
        public final String recordId;
        public boolean scratched;
        public boolean doubled;

        Card(String id, int coins, String recordId) {
            this.id = id;
            this.coins = coins;
            this.recordId = recordId;
        }
    }

    /**
     * A task of the welfare answer: in the list gameList (operation slots), dailyTask or tmpActive; its url is a
     * route, an http address or a path on this server (a page, or an apk: a download task).
     */
    public static class WelfareTask {
        public final String adId;
        public final String list;
        public final String title;
        public final String info;
        public final int coins;
        public final String url;

        WelfareTask(String adId, String list, String title, String info, int coins, String url) {
            this.adId = adId;
            this.list = list;
            this.title = title;
            this.info = info;
            this.coins = coins;
            this.url = url;
        }
    }

    /** A credited reward that can be doubled once. */
    public static class Reward {
        public final int coins;
        public boolean doubled;

        Reward(int coins) {
            this.coins = coins;
        }
    }

    /** The last SMS code sent to a phone; valid for one login / binding. */
    static class SmsCode {
        final String code;
        boolean used;

        SmsCode(String code) {
            this.code = code;
        }
    }

    /** An avatar upload announced by uploadToken: whose it is and the URL the file gets. */
    static class Upload {
        final User user;
        final String url;

        Upload(User user, String url) {
            this.user = user;
            this.url = url;
        }
    }

    /** Outcome of a withdrawal: a failed one moved no money. */
    public enum WithdrawalStatus {
        SUCCEEDED, FAILED
    }

    /** One withdrawal: of coins from the wallet (withdraw), or of cash by a newcomer (newWithdraw). */
    public static class Withdrawal {
        public final String uid;
        public final String nickname;
        /** Yuan. */
        public final double money;
        /** Coins it cost (0 for a cash withdrawal). */
        public final int coin;
        public final long time;
        /** The newcomer's cash withdrawal (newWithdraw), not a wallet one. */
        public final boolean newcomer;
        public final WithdrawalStatus status;

        Withdrawal(String uid, String nickname, double money, int coin, long time, boolean newcomer, WithdrawalStatus status) {
            this.uid = uid;
            this.nickname = nickname;
            this.money = money;
            this.coin = coin;
            this.time = time;
            this.newcomer = newcomer;
            this.status = status;
        }

        public boolean succeeded() {
            return status == WithdrawalStatus.SUCCEEDED;
        }
    }

    private final Map<String, User> usersByUid = new LinkedHashMap<>();
    private final Map<String, String> uidByDevice = new HashMap<>();
    private final List<Withdrawal> withdrawals = new ArrayList<>();
    private final Map<String, Integer> reportCounts = new LinkedHashMap<>();
    private final Map<String, List<Map<String, Object>>> adGroups = new HashMap<>();
    private final Map<String, SmsCode> smsCodes = new HashMap<>();
    private final Map<String, Upload> uploads = new HashMap<>();
    private final SecureRandom random = new SecureRandom();
    private int nextUid = 100001;
    private int nextId = 1;
    private Clock clock = Clock.systemDefaultZone();
    private boolean inReview;
    private boolean endlessCardStyle;
    private boolean hotSplashShow = true;
    private int hotSplashSeconds = 30;
    private int latestVersionCode = 1;
    private String latestVersionName = "1.0";
    private String versionAlert = "";
    private final Map<String, byte[]> files = new HashMap<>();
    private final List<Map<String, Object>> guideEntries = new ArrayList<>();
    private final List<WelfareTask> welfareTasks = new ArrayList<>();
    private final List<Map<String, Object>> lifeTips = new ArrayList<>();

    {
        putGuideEntry("刮刮卡", "/welfare/activity_welfare", "card", 0xFFFF7043);
        putGuideEntry("幸运转盘", "/turntable/activity_turntable", "turntable", 0xFFFFCA28);
        putGuideEntry("去提现", "/wallet/activity_withdraw", "withdraw", 0xFF66BB6A);
        putFile("files/task.png", StandInServer.png(0xFF42A5F5));
        putFile("files/news.html", "<html><body><h1>今日资讯</h1></body></html>".getBytes(StandInServer.UTF_8));
        putFile("files/task-game.apk", "stand-in apk task-game".getBytes(StandInServer.UTF_8));
        putWelfareTask("gameList", "每日福利", "看资讯领金币", 50, "files/news.html");
        putWelfareTask("dailyTask", "看看今日资讯", "浏览资讯页面即得奖励", 100, "files/news.html");
        putWelfareTask("tmpActive", "下载体验新游戏", "下载安装试玩即得奖励", 500, "files/task-game.apk");
        putLifeTip("饭后散步半小时", "饭后休息二三十分钟再散步，走到微微出汗即可。", 0xFF26A69A);
        putLifeTip("每天八杯水", "少量多次地喝水，运动前后各补一杯。", 0xFF29B6F6);
        putLifeTip("早睡早起", "晚上十一点前入睡，睡足七到八小时。", 0xFF7E57C2);
    }

    // ------------------------------------------------------------------ time

    /** Lets a check move the server's day (e.g. to sign in again "tomorrow"). */
    public synchronized void setClock(Clock clock) {
        this.clock = clock;
    }

    public synchronized LocalDate today() {
        return LocalDate.now(clock);
    }

    public synchronized long now() {
        return clock.millis();
    }

    /** Seconds left until the server's next day. */
    public synchronized long secondsToTomorrow() {
        return (today().plusDays(1).atStartOfDay(clock.getZone()).toInstant().toEpochMilli() - now()) / 1000;
    }

    /** Lets a check put the app in review mode: {@code update} then answers hide=1. */
    public synchronized void setInReview(boolean inReview) {
        this.inReview = inReview;
    }

    public synchronized boolean inReview() {
        return inReview;
    }

    /**
     * Lets a check switch the hot-restart splash (commonLoad's everyUShow) and set its interval (everyUTime, seconds;
     * update's splashHotStart is "1", the interval applies, while it is above 0).
     */
    public synchronized void setHotSplash(boolean show, int intervalSeconds) {
        hotSplashShow = show;
        hotSplashSeconds = intervalSeconds;
    }

    public synchronized boolean hotSplashShow() {
        return hotSplashShow;
    }

    public synchronized int hotSplashSeconds() {
        return hotSplashSeconds;
    }

    /**
     * Lets a check publish a newer app version (newAppVersion then offers it with the alert): its apk is
     * served at {@link #apkPath}. The latest is versionCode 1, the app's own, until one is published.
     */
    public synchronized void publishVersion(int versionCode, String versionName, String alert) {
        latestVersionCode = versionCode;
        latestVersionName = versionName;
        versionAlert = alert;
        putFile(apkPath(versionCode), ("stand-in apk " + versionName).getBytes(StandInServer.UTF_8));
    }

    public synchronized int latestVersionCode() {
        return latestVersionCode;
    }

    public synchronized String latestVersionName() {
        return latestVersionName;
    }

    public synchronized String versionAlert() {
        return versionAlert;
    }

    /** Where a version's apk is served, relative to the server's root. */
    public static String apkPath(int versionCode) {
        return "download/app-" + versionCode + ".apk";
    }

    /** Lets a check switch the welfare card list to turn-over cards: appIndex then answers endlessCardStyle "1". */
    public synchronized void setEndlessCardStyle(boolean endlessCardStyle) {
        this.endlessCardStyle = endlessCardStyle;
    }

    public synchronized boolean endlessCardStyle() {
        return endlessCardStyle;
    }

    // ------------------------------------------------------------------ users

    public synchronized User findByUid(String uid) {
        return uid == null || uid.isEmpty() ? null : usersByUid.get(uid);
    }

    public synchronized User findByDevice(String deviceKey) {
        return deviceKey == null ? null : findByUid(uidByDevice.get(deviceKey));
    }

    /** A new visitor account for the device (a device without any id gets a fresh one each time). */
    public synchronized User createVisitor(String deviceKey) {
        String uid = String.valueOf(nextUid++);
        User user = new User(uid, hex(16), hex(8), deviceKey, today());
        user.nickname = "游客" + uid;
        usersByUid.put(uid, user);
        if (deviceKey != null) {
            uidByDevice.put(deviceKey, uid);
        }
        return user;
    }

    /** A new account not tied to a device (a login whose phone or third-party id no account has yet). */
    public synchronized User createAccount() {
        String uid = String.valueOf(nextUid++);
        User user = new User(uid, hex(16), hex(8), null, today());
        user.nickname = "用户" + uid;
        user.visitor = false;
        usersByUid.put(uid, user);
        return user;
    }

    /** A visitor that got a login (phone or third-party account): no longer the device's visitor. */
    public synchronized void claim(User user) {
        user.visitor = false;
        if (user.deviceKey != null && user.uid.equals(uidByDevice.get(user.deviceKey))) {
            uidByDevice.remove(user.deviceKey);
        }
    }

    public synchronized User findByMobile(String mobile) {
        for (User u : usersByUid.values()) {
            if (!u.mobile.isEmpty() && u.mobile.equals(mobile)) {
                return u;
            }
        }
        return null;
    }

    public synchronized User findByThirdId(String thirdId) {
        for (User u : usersByUid.values()) {
            if (!u.thirdId.isEmpty() && u.thirdId.equals(thirdId)) {
                return u;
            }
        }
        return null;
    }

    // ------------------------------------------------------------------ SMS codes and uploads (UserApis)

    /** Sends (records) a new 4-digit code for the phone; it replaces the phone's earlier one. */
    public synchronized String sendSmsCode(String mobile) {
        String code = String.valueOf(1000 + random.nextInt(9000));
        smsCodes.put(mobile, new SmsCode(code));
        return code;
    }

    /** The last code sent to the phone (used or not), or null: there is no real SMS, checks read it here. */
    public synchronized String lastSmsCode(String mobile) {
        SmsCode sms = smsCodes.get(mobile);
        return sms == null ? null : sms.code;
    }

    /** Uses up the phone's last code when it is the given one and unused; false otherwise. */
    public synchronized boolean useSmsCode(String mobile, String code) {
        SmsCode sms = smsCodes.get(mobile);
        if (sms == null || sms.used || code == null || !sms.code.equals(code.trim())) {
            return false;
        }
        sms.used = true;
        return true;
    }

    /** Announces an avatar upload of the user to the URL; answers its one-time token. */
    public synchronized String addUpload(User user, String url) {
        String token = hex(16);
        uploads.put(token, new Upload(user, url));
        return token;
    }

    /** The upload of the token, taken off the pending ones; null when unknown or already done. */
    synchronized Upload takeUpload(String token) {
        return token == null ? null : uploads.remove(token);
    }

    /** The user's pupils (who entered the user's invite code), in order of sign-up. */
    public synchronized List<User> pupils(User master) {
        List<User> list = new ArrayList<>();
        for (User u : usersByUid.values()) {
            if (master.uid.equals(u.masterUid)) {
                list.add(u);
            }
        }
        return list;
    }

    /** A number not handed out before (ids of bubbles, reward records, prizes). */
    public synchronized int nextId() {
        return nextId++;
    }

    public synchronized List<User> users() {
        return new ArrayList<>(usersByUid.values());
    }

    /** Adds coins to the balance and to today's earnings. */
    public synchronized void credit(User user, int coins) {
        LocalDate today = today();
        if (!today.equals(user.earnDate)) {
            user.earnDate = today;
            user.earnedToday = 0;
        }
        user.coin += coins;
        user.earnedToday += coins;
    }

    public synchronized int earnedToday(User user) {
        return today().equals(user.earnDate) ? user.earnedToday : 0;
    }

    // ------------------------------------------------------------------ withdrawals

    /** A wallet withdrawal: takes the coins off the balance. */
    public synchronized Withdrawal addWithdrawal(User user, double money, int coins) {
        user.coin -= coins;
        Withdrawal w = new Withdrawal(user.uid, user.nickname, money, coins, now(), false, WithdrawalStatus.SUCCEEDED);
        withdrawals.add(w);
        return w;
    }

    /** A newcomer's cash withdrawal of fen; a succeeded one takes them off the cash balance. */
    public synchronized Withdrawal addNewcomerWithdrawal(User user, int fen, WithdrawalStatus status) {
        if (status == WithdrawalStatus.SUCCEEDED) {
            user.cashFen -= fen;
        }
        Withdrawal w = new Withdrawal(user.uid, user.nickname, cashYuan(fen), 0, now(), true, status);
        withdrawals.add(w);
        return w;
    }

    /** Newest first (failed ones included: see {@link Withdrawal#status}). */
    public synchronized List<Withdrawal> withdrawals() {
        List<Withdrawal> list = new ArrayList<>(withdrawals);
        Collections.reverse(list);
        return list;
    }

    /** The user's latest newcomer withdrawal, or null when there was none. */
    public synchronized Withdrawal lastNewcomerWithdrawal(User user) {
        for (int i = withdrawals.size() - 1; i >= 0; i--) {
            Withdrawal w = withdrawals.get(i);
            if (w.newcomer && w.uid.equals(user.uid)) {
                return w;
            }
        }
        return null;
    }

    // ------------------------------------------------------------------ reports (/report, /pv)

    /** Counts one report of the kind ("report" or "pv") and its path; answers the counts. */
    public synchronized Map<String, Object> countReport(String kind, String path) {
        int total = increment(kind);
        int forPath = increment(kind + ":" + (path == null ? "" : path));
        return StandInServer.obj("count", total, "pathCount", forPath);
    }

    private int increment(String key) {
        Integer n = reportCounts.get(key);
        int next = n == null ? 1 : n + 1;
        reportCounts.put(key, next);
        return next;
    }

    /** Reports received: kind "report" / "pv", or "report:PATH" / "pv:PATH" for one path. */
    public synchronized int reportCount(String key) {
        Integer n = reportCounts.get(key);
        return n == null ? 0 : n;
    }

    // ------------------------------------------------------------------ served files, guide entries (commonLoad)

    /** Serves the bytes as they are at GET /PATH (path relative to the server's root). */
    public synchronized void putFile(String path, byte[] bytes) {
        files.put("/" + path, bytes);
    }

    /** The bytes served at the absolute path, or null. */
    public synchronized byte[] file(String path) {
        return files.get(path);
    }

    /**
     * Adds a guide entry of the resident notification (commonLoad's lkSnList): its title, the route it
     * opens, its type and an icon of the colour, served at files/guide-TYPE.png (its img).
     */
    public synchronized void putGuideEntry(String title, String url, String type, int argb) {
        String img = "files/guide-" + type + ".png";
        putFile(img, StandInServer.png(argb));
        guideEntries.add(StandInServer.obj("title", title, "img", img, "url", url, "type", type));
    }

    /** The guide entries, oldest first; their img is relative to the server's root. */
    public synchronized List<Map<String, Object>> guideEntries() {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> entry : guideEntries) {
            list.add(new LinkedHashMap<>(entry));
        }
        return list;
    }

    /**
     * Adds a health tip to the tips file ({@link StandInServer#LIFE_TIPS_PATH}, the address config.xml gives the
     * app): its title, a page with the text (files/tip-N.html) and an icon of the colour (files/tip-N.png).
     */
    public synchronized void putLifeTip(String title, String text, int argb) {
        String name = "files/tip-" + (lifeTips.size() + 1);
        putFile(name + ".html", ("<html><body><h1>" + title + "</h1><p>" + text + "</p></body></html>").getBytes(StandInServer.UTF_8));
        putFile(name + ".png", StandInServer.png(argb));
        lifeTips.add(StandInServer.obj("img", name + ".png", "title", title, "url", name + ".html"));
    }

    /** The tips file's entries (TipsBean), their img and url made absolute under the root URL. */
    public synchronized List<Map<String, Object>> lifeTips(String rootUrl) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> tip : lifeTips) {
            list.add(StandInServer.obj("img", rootUrl + tip.get("img"), "title", tip.get("title"), "url", rootUrl + tip.get("url")));
        }
        return list;
    }

    // ------------------------------------------------------------------ welfare tasks (welfare)

    /** Adds a welfare task to the list (gameList, dailyTask or tmpActive); answers its adId. */
    public synchronized String putWelfareTask(String list, String title, String info, int coins, String url) {
        String adId = "wt" + (welfareTasks.size() + 1);
        welfareTasks.add(new WelfareTask(adId, list, title, info, coins, url));
        return adId;
    }

    public synchronized List<WelfareTask> welfareTasks() {
        return new ArrayList<>(welfareTasks);
    }

    /** The user did the task (the app reported its click): its coins once; false when unknown or done before. */
    public synchronized boolean doWelfareTask(User user, String adId) {
        for (WelfareTask task : welfareTasks) {
            if (task.adId.equals(adId) && user.welfareTasksDone.add(adId)) {
                credit(user, task.coins);
                return true;
            }
        }
        return false;
    }

    // ------------------------------------------------------------------ ad configuration (getAdGroup)

    /** Launch and hot-restart splash scenes (update's sceneIdStart…, hotStart…SceneId). */
    static final Set<String> SPLASH_SCENES = new HashSet<>(Arrays.asList("start", "start1", "start2", "hot_start1", "hot_start2"));
    /** Scenes the app shows in a container (attach / flow ads) besides the "…flow…" ones. */
    static final Set<String> FLOW_SCENES = new HashSet<>(Arrays.asList("card_alert", "card_redouble_alert", "sign_alert",
            "novice_alert", "wallet_alert", "float_alert", "patch_look_patch", "withdraw_progress", "withdraw_progress_full"));
    /** "…flow…" scenes the app shows as a picture (alert) ad: the Wi-Fi enhance-complete page's showAd. */
    static final Set<String> PIC_SCENES = new HashSet<>(Arrays.asList("wifi_checked_flow"));

    /** Sets a scene's ad configuration (a list of AdGroupBean.AdConfig maps; an empty list: no ad). */
    public synchronized void putAdGroup(String sceneId, List<Map<String, Object>> adConfigs) {
        adGroups.put(sceneId, new ArrayList<>(adConfigs));
    }

    /**
     * A scene's ad configuration: the one put, else one gromore ad of the kind the app shows the scene as:
     * splash, flow (in a container), else a full-screen ("…full…"), picture ("…pic…") or reward video.
     */
    public synchronized List<Map<String, Object>> adGroup(String sceneId) {
        List<Map<String, Object>> list = adGroups.get(sceneId);
        if (list != null) {
            return new ArrayList<>(list);
        }
        String type = SPLASH_SCENES.contains(sceneId) ? "splash"
                : PIC_SCENES.contains(sceneId) ? "pic"
                : FLOW_SCENES.contains(sceneId) || sceneId.contains("flow") ? "flow"
                : sceneId.contains("full") ? "full" : sceneId.contains("pic") ? "pic" : "video";
        list = new ArrayList<>();
        list.add(StandInServer.obj("adSlot", "1", "adType", type, "platform", "gromore",
                "codeId", String.valueOf(900000 + (sceneId.hashCode() & 0xffff)), "isTouch", "0", "sortOrder", "1", "isWait", "0"));
        return list;
    }

    // ------------------------------------------------------------------ helpers

    /** coins → yuan, 2 decimals. */
    public static double yuan(int coins) {
        return new BigDecimal(coins).divide(new BigDecimal(COINS_PER_YUAN), 2, RoundingMode.HALF_UP).doubleValue();
    }

    /** fen → yuan. */
    public static double cashYuan(int fen) {
        return new BigDecimal(fen).movePointLeft(2).doubleValue();
    }

    private String hex(int bytes) {
        byte[] b = new byte[bytes];
        random.nextBytes(b);
        StringBuilder sb = new StringBuilder();
        for (byte x : b) {
            sb.append(String.format("%02x", x & 0xff));
        }
        return sb.toString();
    }
}
