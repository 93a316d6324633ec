package com.dalsanex.module_luck_draw.ui;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dalsanex.module_luck_draw.R;

import java.lang.reflect.Type;

/**
 * Same screen as ReviewFoodFragment, with its own route, layout and report path.
 */
@Route(path = "/lock_draw/fragment_review_food2")
public class ReviewFoodFragment2 extends ReviewFoodFragment {

    @Override
    public String getPath() {
        return "REVIEW_FOOD2";
    }

    @Override
    protected int getLayoutId() {
        return R.layout.module_luck_draw_fragment_review_food2;
    }

    /**
     * The food map type comes from a token built with this fragment.
     */
    @Override
    Type foodMapType() {
        return new FoodFragmentTypeToken(this).getType();
    }
}
