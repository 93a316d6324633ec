// Newcomer withdrawal and red-envelope flow endpoints of the stand-in for the app's own backend (not available).
package com.ralrobex.server;

import static com.ralrobex.server.StandInServer.obj;

import com.ralrobex.server.StandInServer.ApiError;
import com.ralrobex.server.StandInServer.Call;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * cashOutList, newWithdraw, withdrawStatus (module_main's WithdrawPresenter: NewWithdrawActivity,
 * LoadingSplashActivity) and flowStage, newFlowWithdraw (FlowPresenterImpl: NewWithdrawResultActivity,
 * RedEnvelopeGuideActivity, RedEnvelopeGuideResultActivity).
 *
 * <p>The money here is cash ({@link ServerState.User#cashFen}), apart from the coins. A new account
 * starts with {@link ServerState#NEWCOMER_CASH_FEN}; its one newcomer withdrawal takes the first listed
 * amount ({@link #CASH_OUT_FEN}[0]) and goes into the withdrawal list with its status (failed, moving
 * nothing, when the cash falls short). The red-envelope flow then pays {@link #FLOW_REWARDS_FEN}[stage]
 * into the cash, one stage per newFlowWithdraw (the app's withdraw-result page), before the guide opens that
 * stage's envelope; after stage {@link #FLOW_END} - 1 it is refused.
 */
final class NewcomerApis {

    /** The cash-out amounts listed, in fen (0.3, 0.5, 1 yuan); the newcomer withdrawal is the first. */
    static final int[] CASH_OUT_FEN = {30, 50, 100};
    /** The red-envelope flow's cash rewards in fen, by stage (FlowStageBean.cashRewardList). */
    static final int[] FLOW_REWARDS_FEN = {20, 30, 50};
    /** Stage after the last reward: the flow ended (the app then stops showing red envelopes). */
    static final int FLOW_END = FLOW_REWARDS_FEN.length;

    /** Full-screen ad of the newcomer withdrawal page. */
    static final String WALLET_SCENE_ID = "new_withdraw_full";
    /** LoadingSplashActivity's two ads, one after the other; an id containing "full" is a full-screen ad. */
    static final List<String> LOADING_SCENE_IDS = Arrays.asList("withdraw_loading_banner", "withdraw_loading_full");
    /** The red-envelope guide's two reward videos: seconds after showing until the app moves on, scene. */
    static final int RED_BAG_VIDEO1_CLOSE_SECONDS = 5;
    static final int RED_BAG_VIDEO2_CLOSE_SECONDS = 10;

    static final int CODE_NEWCOMER_WITHDRAWN = 3101;
    static final int CODE_FLOW_ENDED = 3102;

    private NewcomerApis() {
    }

    static void register(StandInServer server) {
        server.api("cashOutList", NewcomerApis::cashOutList);
        server.api("newWithdraw", NewcomerApis::newWithdraw);
        server.api("withdrawStatus", NewcomerApis::withdrawStatus);
        server.api("flowStage", NewcomerApis::flowStage);
        server.api("newFlowWithdraw", NewcomerApis::newFlowWithdraw);
    }

    // ------------------------------------------------------------------ newcomer withdrawal

    /**
     * GET cashOutList → CashOutListBean: the amounts, the user's cash balance (total, yuan) and
     * bindAccount "1" once the newcomer withdrawal went through (its confirmation bound the account; the
     * app then skips newWithdraw and goes straight to its status).
     */
    static Object cashOutList(Call call) throws ApiError {
        ServerState.User u = call.user();
        List<String> amounts = new ArrayList<>();
        for (int fen : CASH_OUT_FEN) {
            amounts.add(amount(fen));
        }
        return obj(
                "cashOutList", amounts,
                "total", total(u.cashFen),
                "bindAccount", u.newcomerWithdrawn ? "1" : "0",
                "walletSceneId", WALLET_SCENE_ID);
    }

    /**
     * GET newWithdraw → BaseBean: the newcomer's one withdrawal of {@link #CASH_OUT_FEN}[0] from the cash
     * balance, recorded with its status: succeeded (the cash goes down), or failed when the cash falls
     * short (nothing moves; the user may try again). Refused (code 3101) once one succeeded.
     */
    static Object newWithdraw(Call call) throws ApiError {
        ServerState.User u = call.user();
        if (u.newcomerWithdrawn) {
            throw new ApiError(CODE_NEWCOMER_WITHDRAWN, "新人提现已完成，每个账号仅限一次");
        }
        int fen = CASH_OUT_FEN[0];
        if (u.cashFen < fen) {
            call.state().addNewcomerWithdrawal(u, fen, ServerState.WithdrawalStatus.FAILED);
            call.msg("提现失败：余额" + total(u.cashFen) + "元，不足" + amount(fen) + "元");
        } else {
            call.state().addNewcomerWithdrawal(u, fen, ServerState.WithdrawalStatus.SUCCEEDED);
            u.newcomerWithdrawn = true;
            call.msg(amount(fen) + "元提现成功");
        }
        return obj();
    }

    /**
     * GET withdrawStatus → WithdrawStatusBean: withDrawStatus "1" when the user's last newcomer
     * withdrawal succeeded, "0" when it failed or there was none; the loading page's two ad scenes.
     */
    static Object withdrawStatus(Call call) throws ApiError {
        ServerState.User u = call.user();
        ServerState.Withdrawal last = call.state().lastNewcomerWithdrawal(u);
        return obj(
                "withDrawStatus", last != null && last.succeeded() ? "1" : "0",
                "loadingSceneId", new ArrayList<>(LOADING_SCENE_IDS));
    }

    // ------------------------------------------------------------------ red-envelope flow

    /**
     * GET flowStage → FlowStageBean: the stage whose envelope the guide opens (0..2: the one newFlowWithdraw paid
     * last), the rewards by stage (yuan) and the guide's two reward videos.
     */
    static Object flowStage(Call call) throws ApiError {
        ServerState.User u = call.user();
        List<String> rewards = new ArrayList<>();
        for (int fen : FLOW_REWARDS_FEN) {
            rewards.add(amount(fen));
        }
        return obj(
                "stage", Math.max(u.flowStage - 1, 0),
                "cashRewardList", rewards,
                "redBagVideo1", obj("closeTime", RED_BAG_VIDEO1_CLOSE_SECONDS, "sceneId", "red_bag_video1"),
                "redBagVideo2", obj("closeTime", RED_BAG_VIDEO2_CLOSE_SECONDS, "sceneId", "red_bag_video2"));
    }

    /**
     * GET newFlowWithdraw → BaseBean: pays the current stage's reward into the cash balance and moves the
     * user to the next stage; refused (code 3102) once the flow ended.
     */
    static Object newFlowWithdraw(Call call) throws ApiError {
        ServerState.User u = call.user();
        if (u.flowStage >= FLOW_END) {
            throw new ApiError(CODE_FLOW_ENDED, "新人红包已全部领完");
        }
        int fen = FLOW_REWARDS_FEN[u.flowStage];
        u.cashFen += fen;
        u.flowStage++;
        call.msg(amount(fen) + "元已到账");
        return obj();
    }

    // ------------------------------------------------------------------ helpers

    /** fen → "0.3", "1" (as the app lists amounts). */
    static String amount(int fen) {
        return new BigDecimal(fen).movePointLeft(2).stripTrailingZeros().toPlainString();
    }

    /** fen → "0.30" (a balance). */
    static String total(int fen) {
        return new BigDecimal(fen).movePointLeft(2).setScale(2, RoundingMode.UNNECESSARY).toPlainString();
    }
}
