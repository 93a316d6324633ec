/*
 * Drives a spin-wheel screen. The start button asks the presenter for a step. showStep consumes
 * one spin locally, animates the wheel and marks the step pending, and applyStatusBarStyle then
 * shows that step's award dialog. Round info from the presenter sets the remaining count, three
 * milestone boxes and three segmented progress bars, and their thresholds come from the first
 * three cumulativeAward entries. Dialog and ad listener classes reach into the package-private
 * fields (autoSwitch, startRunButton, currentStep, handler, resumed2) to reload or chain the next
 * spin, and the start button's clickable flag works as a busy lock that the box taps also check.
 */
package com.weltetro.module_turntable;

import android.os.Handler;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Switch;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.ralrobex.lib_base.base.BaseFragment;
import com.ralrobex.lib_common.route.ServiceLocator;
import com.ralrobex.lib_common.util.LogUtil;
import com.ralrobex.lib_common.util.ToastUtils;
import com.ralrobex.beltevio_api.bean.round.RoundInfo;
import com.ralrobex.beltevio_api.bean.round.RoundStep;
import com.weltetro.module_turntable.contract.TurntableContract;
import com.weltetro.module_turntable.presenter.TurntablePresenterImpl;
import com.weltetro.module_turntable.widget.AwardBoxIndexDialog;
import com.weltetro.module_turntable.widget.AwardBoxStepDialog0;
import com.weltetro.module_turntable.widget.AwardBoxStepDialog1;
import com.weltetro.module_turntable.widget.AwardJinBiGetDialog11;
import com.weltetro.module_turntable.widget.AwardJinBiGetDialog12;
import com.weltetro.module_turntable.widget.AwardJinBiGetDialog21;
import com.weltetro.module_turntable.widget.AwardJinBiGetDialog22;
import com.provider.lib_provider.report.ReportServiceProvider;

import java.util.Arrays;
import java.util.List;

@Route(path = "/turntable/fragment_turntable")
public class TurntableFragment extends BaseFragment implements TurntableContract.TurntableView {

    private ProgressBar batteryRate1Bar;
    /**
     * When checked, a successful interstitial in the ad listeners clicks the start button again,
     * so spins continue without user input.
     */
    Switch autoSwitch;
    private LinearLayout adContainer;
    private TextView stepText1;
    private TextView stepText2;
    private TextView stepText3;
    private ImageView ratePoint1;
    private ImageView ratePoint2;
    private ImageView ratePoint3;
    private TextView lastTimeText;
    /**
     * Milestone box views. updateUi sets whether each one is clickable from usedCount, and
     * showRoundInfo sets its image and alpha from the received flags.
     */
    ImageView rateBox1;
    ImageView rateBox2;
    ImageView rateBox3;
    TurntableContract.TurntablePresenter presenter;
    /**
     * The three bars split progress into segments: batteryRateBar covers zero to the first
     * threshold, batteryRate1Bar the first to the second, and batteryRate2Bar the second to the
     * third.
     */
    private ProgressBar batteryRateBar;
    private ProgressBar batteryRate2Bar;
    /**
     * Its clickable flag is the busy lock. It is cleared when a step is requested and in showStep,
     * and restored by loadDataError, showAwardDialog and whatever the posted ReenableClickTask
     * does.
     */
    ImageView startRunButton;
    private ImageView startRoundView;
    /**
     * Null until the first showRoundInfo; the click handlers, updateUi and updateProgressBars
     * return early while it is null.
     */
    RoundInfo roundInfo;

    /**
     * Local spin count that drives the tiers and bars. showRoundInfo resets it from
     * roundInfo.used, and showAwardDialog adds one per shown award so the UI moves before the next
     * reload.
     */
    private int usedCount = 0;
    /**
     * True while the page counts as shown: onLeave clears it and applyStatusBarStyle sets it. It
     * gates the automatic next spin in the ad listeners.
     */
    boolean resumed2 = true;
    /**
     * Set by showStep and consumed by applyStatusBarStyle, which shows the award for currentStep
     * once and then clears the flag.
     */
    boolean pendingStep = false;
    ReportServiceProvider reportService = ServiceLocator.getReportServiceProvider();
    /**
     * Limits the per-box opened or not-opened reports to the first showRoundInfo of this fragment
     * instance.
     */
    private boolean firstLoad = true;


    /**
     * Mirror the received flags of the latest round info. A tap on an opened box shows a toast and
     * reports, and never reopens the claim dialog.
     */
    boolean box1Opened;
    boolean box2Opened;
    boolean box3Opened;


    /**
     * Picks a tier by comparing usedCount with the first three cumulativeAward thresholds, which
     * nest as tiers only if their nums ascend. Below the first threshold no box is clickable. Each
     * threshold reached enables one more box, switches one more point to text_white_pos and sends
     * one more handler message, 1 up to 3. Example: with thresholds 10, 30 and 60 and usedCount
     * 35, the third branch runs, enabling boxes 1 and 2 and sending messages 1 and 2.
     */
    private void updateUi() {
        if (roundInfo == null) return;
        if (usedCount < roundInfo.cumulativeAward.get(0).num) {
            rateBox1.setClickable(false);
            rateBox2.setClickable(false);
            rateBox3.setClickable(false);

            ratePoint1.setImageResource(R.drawable.icon_progress_poi);
            ratePoint2.setImageResource(R.drawable.icon_progress_poi);
            ratePoint3.setImageResource(R.drawable.icon_progress_poi);

        } else if (usedCount < roundInfo.cumulativeAward.get(1).num) {
            rateBox1.setClickable(true);
            rateBox2.setClickable(false);
            rateBox3.setClickable(false);

            handler.sendEmptyMessage(1);

            ratePoint1.setImageResource(R.drawable.text_white_pos);
            ratePoint2.setImageResource(R.drawable.icon_progress_poi);
            ratePoint3.setImageResource(R.drawable.icon_progress_poi);

        } else if (usedCount < roundInfo.cumulativeAward.get(2).num) {
            rateBox1.setClickable(true);
            rateBox2.setClickable(true);
            rateBox3.setClickable(false);

            handler.sendEmptyMessage(1);
            handler.sendEmptyMessage(2);

            ratePoint1.setImageResource(R.drawable.text_white_pos);
            ratePoint2.setImageResource(R.drawable.text_white_pos);
            ratePoint3.setImageResource(R.drawable.icon_progress_poi);
        } else {
            rateBox1.setClickable(true);
            rateBox2.setClickable(true);
            rateBox3.setClickable(true);

            handler.sendEmptyMessage(1);
            handler.sendEmptyMessage(2);
            handler.sendEmptyMessage(3);

            ratePoint1.setImageResource(R.drawable.text_white_pos);
            ratePoint2.setImageResource(R.drawable.text_white_pos);
            ratePoint3.setImageResource(R.drawable.text_white_pos);

        }
        stepText1.setText(roundInfo.cumulativeAward.get(0).num +  "");
        stepText2.setText(roundInfo.cumulativeAward.get(1).num +  "");
        stepText3.setText(roundInfo.cumulativeAward.get(2).num +  "");

        // Each bar's maximum is the width of its own segment, so thresholds 10, 30 and 60 give
        // batteryRateBar 10, batteryRate1Bar 20 and batteryRate2Bar 30.
        batteryRate2Bar.setMax(roundInfo.cumulativeAward.get(2).num - roundInfo.cumulativeAward.get(1).num);

        batteryRateBar.setMax(roundInfo.cumulativeAward.get(0).num);
        batteryRate1Bar.setMax(roundInfo.cumulativeAward.get(1).num - roundInfo.cumulativeAward.get(0).num);

        // Maxima are set first so the progress values that follow are measured against the current
        // segment widths.
        updateProgressBars(usedCount);
    }

    /**
     * Unlocks the start button so the user can retry after a failed request; the message is shown
     * as given.
     */
    @Override
    public void loadDataError(String msg) {
        ToastUtils.showToast(msg);
        startRunButton.setClickable(true);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes every pending message and posted task, including the ReenableClickTask, so none
        // of them runs after the fragment is destroyed.
        handler.removeCallbacksAndMessages(null);

    }

    @Override
    public void onLeave() {
        super.onLeave();
        resumed2 = false;
    }

    /**
     * Marks the page as shown and reloads round info on every call, so the remaining count and the
     * boxes refresh. If showStep left a step pending, its award dialog is shown once.
     */
    @Override
    public void applyStatusBarStyle() {
        super.applyStatusBarStyle();

        resumed2 = true;
        presenter.loadRoundInfo();

        // show the award of the pending step
        if (pendingStep) {
            showAwardDialog(currentStep);
            pendingStep = false;
        }
    }

    /**
     * Chooses the dialog by currentStep.type and the step's showButton: type 1 with showButton 0
     * opens AwardJinBiGetDialog11, type 1 otherwise opens AwardJinBiGetDialog21, and any other
     * type opens the box dialog. Each path reports first where it reports, then wires a listener
     * that holds the step. Afterwards the method unlocks the start button, counts one more local
     * spin and redraws the tiers and bars.
     */
    void showAwardDialog(RoundStep roundStep) {

        if (1 == currentStep.type) {
            if (roundStep.showButton == 0) {
                reportService.report(new PlayReportParams(this));
                AwardJinBiGetDialog11 awardJinBiGetDialog11 = AwardJinBiGetDialog11.create(getPath(), roundStep.coin, roundStep.allCoin, roundStep.sceneIdTurnTable);
                awardJinBiGetDialog11.setListener(new RedoubleCloseListener(this, roundStep));
                awardJinBiGetDialog11.show(getFragmentManager(), AwardJinBiGetDialog11.class.toString());
            } else {
                reportService.report(new PlayEventParams(this));
                AwardJinBiGetDialog21 awardJinBiGetDialog21 = AwardJinBiGetDialog21.newInstance(getPath(), roundStep.coin, roundStep.allCoin, roundStep.sceneIdTurnTable);
                awardJinBiGetDialog21.setCallback(new DoublingDialogListener(this, roundStep));
                awardJinBiGetDialog21.show(getFragmentManager(), AwardJinBiGetDialog21.class.toString());
            }
        } else {
            AwardBoxIndexDialog awardBoxIndexDialog = AwardBoxIndexDialog.create(getPath(), roundStep.sceneIdTurnTable);
            awardBoxIndexDialog.setListener(new TurntableDialogListener(this, roundStep));
            awardBoxIndexDialog.show(getFragmentManager(), AwardBoxIndexDialog.class.toString());
        }
        startRunButton.setClickable(true);
        // Keeps usedCount level with roundInfo.used, which showStep already incremented. Example:
        // used 9 before a spin becomes 10 in showStep, and usedCount goes from 9 to 10 here.
        usedCount++;
        updateUi();
    }


    /**
     * Shows the doubled-coin result only when currentStep.type is 1; other types get no dialog.
     * showButton 0 picks AwardJinBiGetDialog12 with RedBagCloseListener, and otherwise
     * AwardJinBiGetDialog22 with RedBagCloseListener2. The coins come from the argument and the
     * scene id comes from currentStep.
     */
    @Override
    public void showDoubleStep(RoundStep roundStep) {
        if (1 == currentStep.type) {
            if (currentStep.showButton == 0) {
                AwardJinBiGetDialog12 awardJinBiGetDialog12 = AwardJinBiGetDialog12.newInstance(getPath(), roundStep.coin, roundStep.allCoin, currentStep.sceneIdTurnTable);
                awardJinBiGetDialog12.setCallback(new RedBagCloseListener(this));
                awardJinBiGetDialog12.show(getFragmentManager(), AwardJinBiGetDialog12.class.toString());
            } else {
                AwardJinBiGetDialog22 awardJinBiGetDialog22 = AwardJinBiGetDialog22.newInstance(getPath(), roundStep.coin, roundStep.allCoin, currentStep.sceneIdTurnTable);
                awardJinBiGetDialog22.setCallback(new RedBagCloseListener2(this));
                awardJinBiGetDialog22.show(getFragmentManager(), AwardJinBiGetDialog22.class.toString());
            }
        }
    }


    /**
     * Title of the last milestone box whose claim dialog was opened; the box handlers set it and
     * showStepAll passes it to the step dialog.
     */
    private String stepTitle;

    /**
     * Opens the step dialog with the child fragment manager, while the other dialogs here use
     * getFragmentManager.
     */
    @Override
    public void showStepAll(RoundStep roundStep) {

        AwardBoxStepDialog1 awardBoxStepDialog1 = AwardBoxStepDialog1.create(getPath(), roundStep.coin, roundStep.allCoin, stepTitle);
        awardBoxStepDialog1.setListener(new CloseSyncListener(this));
        awardBoxStepDialog1.show(getChildFragmentManager(), AwardBoxStepDialog1.class.toString());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.module_turntable_fragment_turntable;
    }

    /**
     * The presenter field keeps a typed reference for direct calls, and the base class receives
     * the same instance in a one-element list.
     */
    @Override
    protected List createPresenters() {
        presenter = new TurntablePresenterImpl();
        return Arrays.asList(presenter);
    }


    /**
     * Returns without animating when the fragment has no activity, because loading the animation
     * needs its context.
     */
    public void shakeView(View view) {
        if (getActivity() == null) {
            return;
        }
        Animation shake = AnimationUtils.loadAnimation(getActivity(), R.anim.shakeview);
        view.startAnimation(shake);
    }

    /**
     * A field initializer, so it exists before initView and before any callback. updateUi,
     * showStep, RedBagCloseListener and onDestroy all share it.
     */
    Handler handler = new TurntableHandler(this);

    @Override
    protected void initView(View view) {
        adContainer = view.findViewById(R.id.ad_view);
        autoSwitch = view.findViewById(R.id.auto);
        stepText1 = view.findViewById(R.id.stepText1);
        stepText2 = view.findViewById(R.id.stepText2);
        stepText3 = view.findViewById(R.id.stepText3);
        rateBox1 = view.findViewById(R.id.rate1);
        rateBox2 = view.findViewById(R.id.rate2);
        rateBox3 = view.findViewById(R.id.rate3);

        ratePoint1 = view.findViewById(R.id.ratePoi1);
        ratePoint2 = view.findViewById(R.id.ratePoi2);
        ratePoint3 = view.findViewById(R.id.ratePoi3);

        lastTimeText = view.findViewById(R.id.lastTime);

        startRunButton = view.findViewById(R.id.startRun);

        batteryRateBar = view.findViewById(R.id.batteryRate);
        batteryRate2Bar = view.findViewById(R.id.batteryRate2);
        batteryRate1Bar = view.findViewById(R.id.batteryRate1);

        startRoundView = view.findViewById(R.id.startRound);


        // Every listener is installed after all view lookups, because the lambdas read rateBox,
        // startRunButton and roundInfo state when they run.
        autoSwitch.setOnCheckedChangeListener(new AutoSwitchListener(this));
        // Ignores taps before round info arrives or while the start button is locked. An opened
        // box only toasts and reports. Otherwise the claim dialog opens once roundInfo.used
        // reaches the first threshold, for example num 10 with used 10, and taps below the
        // threshold do nothing.
        rateBox1.setOnClickListener(v -> {
            if (roundInfo == null) return;
            if (!startRunButton.isClickable()) return;
            if (box1Opened){
                ToastUtils.showToast("已经wd_14过了");
                reportService.report(new Stage1OpenedParams(this));
            } else if (roundInfo.cumulativeAward.get(0).num <= roundInfo.used) {
                final AwardBoxStepDialog0 dialog = AwardBoxStepDialog0.create(getPath(), roundInfo.cumulativeAward.get(0).award, roundInfo.user.coin, roundInfo.sceneIdCumulative,"第一阶段里程碑");
                dialog.show(getFragmentManager(), AwardBoxStepDialog0.class.toString());
                dialog.setListener(new FirstAwardListener(this));
                stepTitle = "第一阶段里程碑";
                reportService.report(new Stage1ClaimParams(this));
            }
        });

        // Same rules as the first box, using the second threshold, box2Opened and
        // SecondAwardListener.
        rateBox2.setOnClickListener(v -> {
            if (roundInfo == null) return;
            if (!startRunButton.isClickable()) return;
            if (box2Opened) {
                ToastUtils.showToast("已经wd_14过了");
                reportService.report(new Stage2OpenedParams(this));
            } else if (roundInfo.cumulativeAward.get(1).num <= roundInfo.used) {
                final AwardBoxStepDialog0 dialog = AwardBoxStepDialog0.create(getPath(), roundInfo.cumulativeAward.get(1).award, roundInfo.user.coin, roundInfo.sceneIdCumulative,"第二阶段里程碑");
                dialog.show(getFragmentManager(), AwardBoxStepDialog0.class.toString());
                dialog.setListener(new SecondAwardListener(this));
                stepTitle = "第二阶段里程碑";
                reportService.report(new Stage2ClaimParams(this));
            }

        });
        // Same rules as the first box, using the third threshold, box3Opened and
        // ThirdAwardListener.
        rateBox3.setOnClickListener(v -> {
            if (roundInfo == null) return;
            if (!startRunButton.isClickable()) return;
            if (box3Opened) {
                ToastUtils.showToast("已经wd_14过了");
                reportService.report(new Stage3OpenedParams(this));
            } else if (roundInfo.cumulativeAward.get(2).num <= roundInfo.used) {
                final AwardBoxStepDialog0 dialog = AwardBoxStepDialog0.create(getPath(), roundInfo.cumulativeAward.get(2).award, roundInfo.user.coin, roundInfo.sceneIdCumulative, "第三阶段里程碑");
                dialog.show(getFragmentManager(), AwardBoxStepDialog0.class.toString());
                dialog.setListener(new ThirdAwardListener(this));
                stepTitle = "第三阶段里程碑";
                reportService.report(new ThirdBoxClickParams(this));
            }
        });
        // Refuses when no spins remain. Otherwise it locks the button before requesting a step, so
        // repeated taps, including programmatic clicks, send only one request until something
        // unlocks it.
        startRunButton.setOnClickListener(v -> {
            if (roundInfo == null) return;
            if (roundInfo.surplus == 0) {
                ToastUtils.showToast("今日次数达上限");
                return;
            }
            v.setClickable(false);
            presenter.loadRoundStep();
        });
    }

    /**
     * Fills the segments left to right: completed segments get their full width, the segment that
     * holds usedCount gets the remainder, and later segments get zero. Example with thresholds 10,
     * 30 and 60 and usedCount 35: the bars show 10, 20 and 5. A count equal to a threshold, such
     * as 30, falls to the lower branch and still shows 10, 20 and 0.
     */
    private void updateProgressBars(int usedCount) {

        if (roundInfo == null) return;
        if (usedCount > roundInfo.cumulativeAward.get(2).num) {
            batteryRateBar.setProgress(roundInfo.cumulativeAward.get(0).num);
            batteryRate1Bar.setProgress(roundInfo.cumulativeAward.get(1).num - roundInfo.cumulativeAward.get(0).num);
            batteryRate2Bar.setProgress(roundInfo.cumulativeAward.get(2).num - roundInfo.cumulativeAward.get(1).num);
        } else if (usedCount > roundInfo.cumulativeAward.get(1).num) {
            batteryRateBar.setProgress(roundInfo.cumulativeAward.get(0).num);
            batteryRate1Bar.setProgress(roundInfo.cumulativeAward.get(1).num - roundInfo.cumulativeAward.get(0).num);
            batteryRate2Bar.setProgress(usedCount - roundInfo.cumulativeAward.get(1).num);
        } else if (usedCount > roundInfo.cumulativeAward.get(0).num){
            batteryRateBar.setProgress(roundInfo.cumulativeAward.get(0).num);
            batteryRate1Bar.setProgress(usedCount - roundInfo.cumulativeAward.get(0).num);
            batteryRate2Bar.setProgress(0);

        } else {
            batteryRateBar.setProgress(usedCount);
            batteryRate1Bar.setProgress(0);
            batteryRate2Bar.setProgress(0);
        }
    }

    /**
     * Applies fresh round info in this order: remaining label, exposure report, usedCount reset to
     * the server count, tiers and bars, one-time per-box reports, box images, then the bottom
     * express ad.
     */
    @Override
    public void showRoundInfo(RoundInfo result) {
        this.roundInfo = result;
        lastTimeText.setText("剩余次数：" + roundInfo.surplus);
        // Sent after roundInfo is assigned, because WheelExposeParams reads surplus from the
        // fragment while it is being built.
        reportService.report(new WheelExposeParams(this));
        // Replaces any local increments with the server's count.
        usedCount = roundInfo.used;
        updateUi();
        if (firstLoad){
            firstLoad = false;
            if (roundInfo.cumulativeAward.size() >= 3) {
                if ("1".equals(roundInfo.cumulativeAward.get(0).received)) {
                    reportService.report(new FirstBoxOpenedParams(this));
                } else {
                    reportService.report(new FirstBoxClickParams(this));
                }
                if ("1".equals(roundInfo.cumulativeAward.get(1).received)) {
                    reportService.report(new SecondBoxOpenedParams(this));
                } else {
                    reportService.report(new SecondBoxClickParams(this));
                }
                if ("1".equals(roundInfo.cumulativeAward.get(2).received)) {
                    reportService.report(new ThirdBoxOpenedParams(this));
                } else {
                    reportService.report(new ThirdBoxClickParamsAlt(this));
                }

            }

        }

        // A received flag of "1" shows the open image at full alpha. Otherwise the closed image
        // shows, dimmed to 0.39 until usedCount reaches that box's threshold.
        if (roundInfo.cumulativeAward.size() >= 3) {
            if ("1".equals(roundInfo.cumulativeAward.get(0).received)) {
                rateBox1.setAlpha(1.0f);
                box1Opened = true;
                rateBox1.setImageResource(R.drawable.icon_box_open1);
            } else {
                box1Opened = false;
                rateBox1.setImageResource(R.drawable.icon_box1);
                if (usedCount < roundInfo.cumulativeAward.get(0).num){
                    rateBox1.setAlpha(0.39f);
                } else {
                    rateBox1.setAlpha(1f);
                }
            }
            if ("1".equals(roundInfo.cumulativeAward.get(1).received)) {
                box2Opened = true;
                rateBox2.setImageResource(R.drawable.icon_box_open2);
                rateBox2.setAlpha(1.0f);
            } else {
                box2Opened =false;
                rateBox2.setImageResource(R.drawable.icon_box2);
                if (usedCount < roundInfo.cumulativeAward.get(1).num){
                    rateBox2.setAlpha(0.39f);
                } else {
                    rateBox2.setAlpha(1f);
                }
            }
            if ("1".equals(roundInfo.cumulativeAward.get(2).received)) {
                box3Opened =true;
                rateBox3.setImageResource(R.drawable.icon_box_open3);
                rateBox3.setAlpha(1.0f);
            } else {
                box3Opened =false;
                rateBox3.setImageResource(R.drawable.icon_box3);
                if (usedCount < roundInfo.cumulativeAward.get(2).num){
                    rateBox3.setAlpha(0.39f);
                } else {
                    rateBox3.setAlpha(1f);
                }
            }
        }

        LogUtil.info("sceneId=" + result.sceneIdBotFlow);
        // Reloads the bottom ad into adContainer on every round-info load; its listener ignores
        // every outcome.
        ServiceLocator.getCommonAdProvider().loadExpressAd(false, result.sceneIdBotFlow, this.getActivity(), adContainer, new EmptyAdListener(this));
    }

    /**
     * Step from the last showStep. showAwardDialog, showDoubleStep and RedBagCloseListener read
     * it, so it must be set before any of them runs.
     */
    RoundStep currentStep;

    /**
     * Consumes one spin locally before any reload, so surplus 3 and used 7 become 2 and 8. It
     * marks the step pending, locks the start button, posts ReenableClickTask after 2400 ms, and
     * spins with anim_round for type 1 or anim_round1 for any other type.
     */
    @Override
    public void showStep(RoundStep roundStep) {
        pendingStep = true;
        this.roundInfo.surplus--;
        this.roundInfo.used++;
        lastTimeText.setText("剩余次数： " + roundInfo.surplus);
        if (roundInfo.surplus == 0) {
            // Reported once the local count reaches zero, so the last allowed spin triggers it.
            reportService.report(new UnplayReportParams(this));
        }
        currentStep = roundStep;
        startRunButton.setClickable(false);
        handler.postDelayed(new ReenableClickTask(this), 2400);
        if (1 == currentStep.type) {
            Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim.anim_round);

            startRoundView.startAnimation(animation);
        } else {
            Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim.anim_round1);

            startRoundView.startAnimation(animation);
        }
    }

    /**
     * Fixed value used as the "path" entry of every report map and passed into each dialog.
     */
    @Override
    public String getPath() {
        return "hundred_wheel";
    }
}
