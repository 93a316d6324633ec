/*
 * Static tips page reached by router path; it inflates its layout and has no presenters, bindings
 * or timer.
 */
package com.beltevio.module_step;

import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.ralrobex.lib_base.base.BaseFragment;

import java.util.Collections;
import java.util.List;

@Route(path = "/step/fragment_review_walk_carbon_tips")
public class ReviewWalkCarbonTipsFragment extends BaseFragment {
    
    @Override
    protected int getLayoutId() {
        return R.layout.module_step_fragment_review_walk_carbon_tips;
    }

    @Override
    protected List createPresenters() {
        return Collections.emptyList();
    }

    /**
     * The layout needs no view lookups or listeners.
     */
    @Override
    protected void initView(View view) {

    }

    @Override
    public String getPath() {
        return "review_walk_carbon_tips";
    }
}
