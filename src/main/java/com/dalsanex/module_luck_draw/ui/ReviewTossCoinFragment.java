/*
 * Coin-toss mini-game in which each tap of the toss button spins and bounces the coin container
 * for three seconds. addResult() appends a 正 or 反 chip and a 1 or 0 to the results string. After
 * three results, a rating text fades in. The next toss clears the round. The side is picked at
 * random before the animation and handed to TossCoinEndListener, while CoinFlipUpdateListener
 * receives each rotation frame.
 */
package com.dalsanex.module_luck_draw.ui;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.BounceInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.ralrobex.lib_base.base.BaseFragment;
import com.ralrobex.lib_common.util.DensityUtil;
import com.dalsanex.module_luck_draw.R;

import java.util.List;
import java.util.Random;

@Route(path = "/lock_draw/fragment_review_toss_coin")
public class ReviewTossCoinFragment extends BaseFragment {

    private Random random = new Random();
    private LinearLayout resultContainer;
    /**
     * Holds one character per toss in the current round, 1 for front and 0 for back, and stays in
     * step with resultContainer's children.
     */
    private StringBuffer results = new StringBuffer();
    private TextView evaluationText;
    ImageView tossButton;
    private FrameLayout coinContainer;
    ImageView frontCoin;
    ImageView backCoin;

    /**
     * Clears the rating, the chips and the string together, so the chip count and the string
     * length stay equal.
     */
    private void resetResults() {
        evaluationText.setText("");
        resultContainer.removeAllViews();
        results.setLength(0);
    }

    private void tossCoin() {
        // Stops a tap during the animation from starting a second toss; this class never makes the
        // button clickable again.
        tossButton.setClickable(false);
        // A full round is cleared only when the next toss starts, so the rating stays visible
        // until then.
        if (resultContainer.getChildCount() >= 3) {
            resetResults();
        }
        // rand is 0 or 1. The final rotationY is 18000 degrees (50 full turns) for 0, or 18180
        // degrees, half a turn more, for 1.
        int rand = random.nextInt(2);
        // The peak lift is 1.5 container heights upward. For example, a 100 px container rises to
        // -150, falls to -100, then lands at 0 with a bounce.
        float a = -coinContainer.getHeight() * 1.5f;
        ObjectAnimator translateYFree = ObjectAnimator.ofFloat(coinContainer, "rotationY", 0, 180 * rand + 180 * 10 * 10)
            .setDuration(3000);
        translateYFree.setInterpolator(new AccelerateDecelerateInterpolator());
        translateYFree.addUpdateListener(new CoinFlipUpdateListener(this));
        ObjectAnimator translateYUp = ObjectAnimator.ofFloat(coinContainer, "translationY", 0, a, a / 3 * 2, 0)
            .setDuration(3000);
        translateYUp.setInterpolator(new BounceInterpolator());
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(translateYFree, translateYUp);
        // rand is also handed to the end listener, along with this fragment.
        animatorSet.addListener(new TossCoinEndListener(this, rand));
        animatorSet.start();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.module_luck_draw_fragment_review_toss_coin;
    }

    /**
     * Builds a 48 dp square chip with 4 dp side margins, adds it, and records the outcome.
     */
    final void addResult(boolean front) {
        Context context = resultContainer.getContext();
        TextView view = new TextView(context);
        int size = DensityUtil.dp2px(context, 48);
        int margin = DensityUtil.dp2px(context, 4);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
        params.setMargins(margin, 0, margin, 0);
        view.setLayoutParams(params);
        view.setTextSize(16);
        view.setText(front ? "正" : "反");
        view.setGravity(Gravity.CENTER);
        view.setTextColor(Color.WHITE);
        view.setBackgroundResource(
            front ? R.drawable.module_luck_draw_bg_front_result : R.drawable.module_luck_draw_bg_back_result);
        resultContainer.addView(view);
        results.append(front ? "1" : "0");
        // The checks run in order and the first match wins. With three characters, the first regex
        // means at least two 1s, so after 111, "Nice!" means exactly two fronts; for example, 101
        // gives "Nice!" and 010 gives "Good!".
        if (resultContainer.getChildCount() >= 3) {
            String resultStr = results.toString();
            // all fronts, all backs, at least two fronts, at least two backs
            String ret = "111".equals(resultStr) ? "Excellent!!!" :
                "000".equals(resultStr) ? "Amazing!!!"
                    : resultStr.matches("(1.*|.*1){2}") ? "Nice!"
                    : resultStr.matches("(0.*|.*0){2}") ? "Good!" : "";
            // The text fades from transparent to opaque over 200 ms as it is set.
            ObjectAnimator
                .ofFloat(evaluationText, "alpha", 0, 1)
                .setDuration(200)
                .start();
            evaluationText.setText(ret);
        }
    }

    @Override
    protected void initView(View view) {
        resultContainer = view.findViewById(R.id.ll_result);
        evaluationText = view.findViewById(R.id.tv_evaluation);
        tossButton = view.findViewById(R.id.iv_toss);
        coinContainer = view.findViewById(R.id.fl_coin);
        frontCoin = view.findViewById(R.id.iv_coin_front);
        backCoin = view.findViewById(R.id.iv_coin_back);
        tossButton.setOnClickListener(v -> tossCoin());
    }

    @Override
    public String getPath() {
        return "REVIEW_TOSS_COIN";
    }

    @Override
    protected List createPresenters() {
        return null;
    }
}
