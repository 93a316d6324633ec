/*
 * Loads a food-name-to-preparation map from the asset food.json, shows today's date, and lets a
 * button pick random dishes. The first click draws two different names, slides the header down
 * from above and fades the content area. Later clicks, while the header is visible, slide both
 * name labels down by their vertical gap. The last draw is kept in currentIndex and lastIndex, and
 * the animator listeners get this fragment to act once an animation ends.
 */
package com.dalsanex.module_luck_draw.ui;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.gson.Gson;
import com.ralrobex.lib_base.base.BaseFragment;
import com.ralrobex.lib_common.util.AssetUtils;
import com.ralrobex.lib_common.util.DateUtil;
import com.dalsanex.module_luck_draw.R;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

@Route(path = "/lock_draw/fragment_review_food")
public class ReviewFoodFragment extends BaseFragment {

    /**
     * Keys of foodMap, copied into a list in initView so they can be drawn by index;
     * startRandomPick must not run before that.
     */
    List<String> recipeNames;

    private LinearLayout contentLayout;
    private ConstraintLayout headerLayout;
    TextView randomText1;
    TextView descriptionText;
    private CardView cardView;
    private TextView hintText;

    Random random = new Random();

    // food name -> how to make it
    private Map<String, String> foodMap = new HashMap<>();

    /**
     * Index of the name shown in randomText1; lastIndex holds the one in descriptionText, and both
     * carry over between clicks.
     */
    int currentIndex;
    int lastIndex;

    @Override
    public String getPath() {
        return "REVIEW_FOOD";
    }

    @Override
    protected int getLayoutId() {
        return R.layout.module_luck_draw_fragment_review_food;
    }

    @Override
    protected void initView(View parent) {
        contentLayout = parent.findViewById(R.id.ll_eat_what);

        // 获取控件
        TextView date = parent.findViewById(R.id.tv_date);
        ImageView randomBtn = parent.findViewById(R.id.iv_btn_random);
        headerLayout = parent.findViewById(R.id.cl_random);
        randomText1 = parent.findViewById(R.id.tv_random1);
        descriptionText = parent.findViewById(R.id.tv_random2);
        cardView = parent.findViewById(R.id.cv_make);
        hintText = parent.findViewById(R.id.tv_make);

        // 设置数据
        date.setText(DateUtil.getTodayDate());
        // The Gson result replaces the empty map from the field initializer, so showMakeHint looks
        // up text from the asset.
        foodMap = new Gson().fromJson(AssetUtils.readAssetFile("food.json", getContext()), foodMapType());
        recipeNames = new ArrayList<>(foodMap.keySet());

        // 设置点击事件
        randomBtn.setOnClickListener(v1 -> {
            startRandomPick();
        });
    }

    Type foodMapType() {
        return new ReviewFoodMapTypeToken(this).getType();
    }

    /**
     * Shows the card and fills it with the text stored for the given name; a name missing from
     * foodMap yields null text.
     */
    final void showMakeHint(String food) {
        cardView.setVisibility(View.VISIBLE);
        hintText.setText(foodMap.get(food));
    }

    private void startRandomPick() {
        if (headerLayout.getVisibility() != View.VISIBLE)
        {
            // recipeNames must not be empty, since Random.nextInt throws IllegalArgumentException
            // for a bound of zero.
            currentIndex = random.nextInt(recipeNames.size());
            // Redraws lastIndex until it differs from currentIndex, so the two labels never show
            // the same name; the old lastIndex is the start value.
            while (lastIndex == currentIndex)
            {
                lastIndex = random.nextInt(recipeNames.size());
            }
            String formula = recipeNames.get(currentIndex);

            randomText1.setText(formula);
            descriptionText.setText(recipeNames.get(lastIndex));

            // 动画向下滑出
            float startY = -headerLayout.getHeight();
            headerLayout.setTranslationY(startY);
            headerLayout.setVisibility(View.VISIBLE);
            ObjectAnimator slideDown = ObjectAnimator.ofFloat(headerLayout, "translationY", startY, 0)
                    .setDuration(300);
            slideDown.addListener(new ReviewFoodAnimationEndListener(this,
                                                                     formula));
            slideDown.start();

            // 内容区淡出
            ObjectAnimator fadeOut = ObjectAnimator.ofFloat(contentLayout, "alpha", 1f, 0f).setDuration(200);
            fadeOut.start();
        }
        else
        {
            int[] location1 = new int[2];
            randomText1.getLocationOnScreen(location1);
            int[] location2 = new int[2];
            descriptionText.getLocationOnScreen(location2);
            // The absolute gap between the labels' screen tops; with tops at 400 and 460 both
            // labels move down 60 px.
            int y = Math.abs(location1[1] - location2[1]);

            ObjectAnimator fromUp = ObjectAnimator.ofFloat(randomText1, "translationY", 0, y).setDuration(300);
            ObjectAnimator fromDown = ObjectAnimator
                    .ofFloat(descriptionText, "translationY", 0, y)
                    .setDuration(300);
            AnimatorSet fromUpAndDown = new AnimatorSet();
            fromUpAndDown.playTogether(fromUp, fromDown);
            // Runs only after both 300 ms translations finish, as one set.
            fromUpAndDown.addListener(new ReviewFoodSpinEndListener(this
                                                                    ));
            fromUpAndDown.start();
        }

    }

    @Override
    protected List createPresenters() {
        return null;
    }
}
