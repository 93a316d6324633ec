/*
 * Routed page listing the walking rank. initView attaches a ColoredWalkRankAdapter to the
 * RecyclerView, each applyStatusBarStyle call asks WalkRankPresenter to load the rank, and
 * showWalkRank hands the bean's rank_list to the adapter.
 */
package com.beltevio.module_step;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.ralrobex.lib_base.base.BaseFragment;
import com.ralrobex.beltevio_api.bean.step.WalkRankBean;
import com.beltevio.module_step.mvp.contract.WalkRankContract;
import com.beltevio.module_step.presenter.WalkRankPresenter;
import com.beltevio.module_step.adapter.ColoredWalkRankAdapter;

import java.util.Collections;
import java.util.List;

@Route(path = "/step/fragment_review_walk_rank")
public class ReviewWalkRankFragment extends BaseFragment implements WalkRankContract.View2 {

    /**
     * Created in createPresenters and also the only entry in the list it returns.
     */
    private WalkRankContract.Presenter rankPresenter;
    private ColoredWalkRankAdapter rankAdapter;

    @Override
    protected void initView(View root) {
        RecyclerView rv_walk_rank = root.findViewById(R.id.rv_walk_rank);
        rankAdapter = new ColoredWalkRankAdapter();
        rv_walk_rank.setAdapter(rankAdapter);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.module_step_fragment_review_walk_rank;
    }

    @Override
    protected List createPresenters() {
        rankPresenter = new WalkRankPresenter();
        return Collections.singletonList(rankPresenter);
    }

    @Override
    public void applyStatusBarStyle() {
        super.applyStatusBarStyle();
        // Reloads on every call rather than once, so the list is refreshed each time the page is
        // styled.
        rankPresenter.loadWalkRank();
    }

    @Override
    public void showWalkRank(WalkRankBean rankBean) {
        // submitList replaces the adapter's items with this list; the adapter is created in
        // initView.
        rankAdapter.submitList(rankBean.rank_list);
    }

    @Override
    public String getPath() {
        return "review_walk_rank";
    }
}
