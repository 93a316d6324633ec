/*
 * Review profile page in which the local "sp_cancel_account" flag drives a logged-in or logged-out
 * look. The logout row toggles the flag: setting it hides user info and UID and relabels the row
 * for login, and clearing it shows the info again under a newly generated random nickname saved to
 * "sp_random_name". onWalletIndex prefers that saved nickname over the server's. The other rows
 * match ReviewMineFragment, plus a row that withdraws privacy consent and reroutes to the splash
 * screen.
 */
package com.beltevio.module_wallet.ui;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.ralrobex.lib_base.base.BaseFragment;
import com.ralrobex.lib_common.AppGlobals;
import com.ralrobex.lib_common.route.RouteNavigator;
import com.ralrobex.lib_common.route.ServiceLocator;
import com.ralrobex.lib_common.util.CacheUtils;
import com.ralrobex.lib_common.util.ClickUtils;
import com.ralrobex.lib_common.util.MainThreadPoster;
import com.ralrobex.lib_common.util.SpHelper;
import com.ralrobex.lib_common.util.ToastUtils;
import com.ralrobex.beltevio_api.bean.WalletIndexBean;
import com.ralrobex.beltevio_api.glide.GlideApp;
import com.ralrobex.beltevio_api.a.WebUrls;
import com.beltevio.module_wallet.R;
import com.beltevio.module_wallet.contract.WalletContract;
import com.beltevio.module_wallet.presenter.WalletPresenter;

import java.util.Arrays;
import java.util.List;
import java.util.Random;

@Route(path = "/wallet/fragment_review_mine2")
public class ReviewMineFragment2 extends BaseFragment implements WalletContract.View2 {

    private WalletContract.Presenter presenter;
    private ImageView avatarView;
    private TextView nickView;
    private TextView cacheView;
    private TextView uidView;
    /**
     * Holds avatar and nickname; hidden whenever the cancel flag is "1".
     */
    private LinearLayout userInfoLayout;

    /**
     * Returns app name + "用户" + eight characters drawn from the 36-entry table. The first
     * character is redrawn while its index is below 9, so it is never "0" to "8". Example: draws
     * 3, 20, 7 skip the 3, take "K" (index 20), then "7", and continue until eight characters are
     * built.
     */
    private String generateRandomNickname() {
        String[] loginName = {"0", "1", "2", "3", "4", "5",
            "6", "7", "8", "9", "A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K",

            "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y",
            "Z"};
        Random random = new Random();
        Character.getName(random.nextInt(3));

        StringBuilder loginNameStr = new StringBuilder();
        int flag = 8;
        while (loginNameStr.length() < flag) {
            int i = random.nextInt(loginName.length);
            if (loginNameStr.length() == 0 && i < 9) {
                continue;
            }
            loginNameStr.append(loginName[i]);

        }

        return getString(R.string.app_name) + "用户" + loginNameStr;
    }

    @Override
    protected void initView(View view) {

        userInfoLayout = view.findViewById(R.id.ll_user_info);
        avatarView = view.findViewById(R.id.iv_avatar);
        nickView = view.findViewById(R.id.tv_nick);
        String cancel = (String) SpHelper.get(getContext(), "sp_cancel_account", "");
        // Restores the logged-out look on creation when the flag is already set.
        if ("1".equals(cancel)) {
            userInfoLayout.setVisibility(View.GONE);
        }

        view.findViewById(R.id.ll_agreement).setOnClickListener(v -> {
            RouteNavigator.navigateToWebView(WebUrls.getAgreementUrl(), "", "");
        });
        view.findViewById(R.id.ll_privacy_policy).setOnClickListener(v -> {
            RouteNavigator.navigateToWebView(WebUrls.getPrivacyPolicyUrl(), "", "");
        });

        LinearLayout ll_feed_back = view.findViewById(R.id.ll_feedback);
        ll_feed_back.setOnClickListener(v -> {
            RouteNavigator.navigateToFeedback("");
        });

        LinearLayout llPermissions = view.findViewById(R.id.ll_permissions);
        if (llPermissions != null) {
            // Passes false, so the permissions screen hides its GPS row.
            llPermissions.setOnClickListener(v -> ReviewPermissionsActivity.start(v.getContext(), false));
        }

        LinearLayout llWithdrawConsent = view.findViewById(R.id.ll_withdraw_consent);
        if (llWithdrawConsent != null) {
            llWithdrawConsent.setOnClickListener(v -> {
                // The consent key is removed before navigating, so the splash screen starts with
                // it already absent.
                SpHelper.remove(getContext(), "sp_authorized_privacy");
                RouteNavigator.navigateToSplashOnly("", false);
            });
        }

        cacheView = view.findViewById(R.id.tv_cache);
        view.findViewById(R.id.ll_cache).setOnClickListener(v -> {
            // The label reads "0 KB" at once; memory is cleared here, and the disk and app caches
            // inside the runnable handed to MainThreadPoster.
            cacheView.setText("0 KB");
            Glide.get(v.getContext()).clearMemory();
            MainThreadPoster.execute(new Runnable() {
                @Override
                public void run() {
                    Glide.get(v.getContext().getApplicationContext()).clearDiskCache();
                    CacheUtils.clearAppCache(v.getContext().getApplicationContext());
                }
            });
        });

        TextView version = view.findViewById(R.id.tv_version);
        version.setText(AppGlobals.sSource);

        View ll_update = view.findViewById(R.id.ll_update);
        ll_update.setOnClickListener(v -> {
            // Unlike ReviewMineFragment, the UID is revealed only when the account is not flagged
            // as cancelled, so it stays hidden in the logged-out state.
            if (ClickUtils.isMultiClick(5, v)) {
                String cancelAccount = (String) SpHelper.get(v.getContext(), "sp_cancel_account", "");
                if (!cancelAccount.equals("1")) {
                    uidView.setVisibility(View.VISIBLE);
                }
            }
            ToastUtils.showToast(getString(R.string.current_latest_version));
        });

        final TextView logoutView = view.findViewById(R.id.tv_logout);

        logoutView.setOnClickListener(v -> {

            // The flag is read at tap time, so repeated taps alternate between the two branches;
            // the text set here replaces the label tv_logout had from the layout.
            String cancel1 = (String) SpHelper.get(v.getContext(), "sp_cancel_account", "");
            // Flag "1" means the previous tap logged out: this tap clears the flag, shows user
            // info and assigns a new random nickname, storing it so that onWalletIndex keeps
            // showing it.
            if ("1".equals(cancel1)) {
                ToastUtils.showToast("登陆成功");
                SpHelper.remove(v.getContext(), "sp_cancel_account");
                userInfoLayout.setVisibility(View.VISIBLE);
                logoutView.setText("注销账号");
                String nickname1 = generateRandomNickname();
                SpHelper.put(v.getContext(), "sp_random_name", nickname1);

                nickView.setText(nickname1);
            } else {
                // Local logout: set the flag and hide user info along with the UID.
                ToastUtils.showToast(getString(R.string.logout_succeeded));
                SpHelper.put(v.getContext(), "sp_cancel_account", "1");
                userInfoLayout.setVisibility(View.GONE);

                // 如果没有登陆是不显示uid的
                uidView.setVisibility(View.GONE);
                logoutView.setText("登录注册");
            }


        });


        uidView = view.findViewById(R.id.tv_uid);
        // Uses a full-width colon, so uid 123 gives "UID：123".
        uidView.setText(String.format("UID：%1$s", ServiceLocator.getUserInfoProvider().getUid()));

        // The record-number footer is added only when sStage11 is non-empty and the root can hold
        // children; -1 means MATCH_PARENT.
        if (view instanceof ViewGroup && !TextUtils.isEmpty(AppGlobals.Stage.sStage11)) {
            ViewGroup rootView = (ViewGroup) view;
            View inflate = LayoutInflater.from(view.getContext())
                .inflate(R.layout.module_wallet_layout_record_num, rootView, false);
            rootView.addView(inflate, new ViewGroup.LayoutParams(-1, -1));
            TextView textView = inflate.findViewById(R.id.tv_record_num);
            textView.setText(AppGlobals.Stage.sStage11 + " >");
            textView.setOnClickListener(v -> RouteNavigator.navigateToWebView("https://beian.miit.gov.cn/", "", ""));
        }
    }

    @Override
    public void onWalletIndex(WalletIndexBean indexBean) {
        ServiceLocator.getUserInfoProvider().saveUser(new Gson().toJson(indexBean.user));
        GlideApp.with(this)
            .load(indexBean.user.avatar)
            .apply(RequestOptions.circleCropTransform())
            .placeholder(R.mipmap.ic_header_def)
            .into(avatarView);

        // The server nickname is only the fallback when "sp_random_name" is absent, so after one
        // re-login the label keeps the generated "<app name>用户…" name across refreshes.
        String nickname = (String) SpHelper.get(getContext(), "sp_random_name", indexBean.user.nickname);

        nickView.setText(nickname);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.module_wallet_fragment_review_mine2;
    }

    @Override
    protected List createPresenters() {
        presenter = new WalletPresenter();
        return Arrays.asList(presenter);
    }

    @Override
    public void onWalletIndexError(String msg) {
        ToastUtils.showToast(msg);
    }

    @Override
    public void applyStatusBarStyle() {
        // Runs each time the base class applies the status bar style, refreshing cache size and
        // wallet index; cacheView and presenter must already be set by initView and
        // createPresenters.
        super.applyStatusBarStyle();
        String cacheDire = CacheUtils.getFormattedSize(getContext().getCacheDir());
        cacheView.setText(cacheDire);
        presenter.loadWalletIndex1();
    }

    @Override
    public String getPath() {
        return "review_mine2";
    }
}
