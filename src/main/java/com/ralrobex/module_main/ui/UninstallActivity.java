/*
 * Screen reported under the path "uninstall" that shows an ad, a version label and close and
 * confirm buttons. initView binds the views and posts UninstallAdTask to the ad container. That
 * task shows the ad and brings up the content layout when the ad errors or is dismissed. Both
 * buttons open the launcher home screen and then finish this activity.
 */
package com.ralrobex.module_main.ui;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.support.constraint.ConstraintLayout;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.ralrobex.lib_base.base.BaseActivity;
import com.ralrobex.module_main.R;

import java.util.Collections;
import java.util.List;

public class UninstallActivity extends BaseActivity {

    /**
     * These views are read and changed by UninstallAdTask.
     */
    FrameLayout adContainer;
    ConstraintLayout contentLayout;
    LottieAnimationView lottieView;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_uninstall;
    }

    @Override
    protected List initPresenter() {
        return Collections.emptyList();
    }

    @Override
    protected String getPath() {
        return "uninstall";
    }

    @Override
    protected void initView() {
        contentLayout = findViewById(R.id.cl_content);
        lottieView = (LottieAnimationView) findViewById(R.id.lottie_view);
        adContainer = findViewById(R.id.fl_ad);
        // Any failure here, such as a package lookup throwing NameNotFoundException, only skips
        // the version text.
        try {
            TextView tvVersion = findViewById(R.id.tv_version);
            tvVersion.setText("版本：" + getPackageManager().getPackageInfo(getPackageName(), 0).versionName);
        } catch (Exception e) {
            e.printStackTrace();
        }
        findViewById(R.id.iv_close).setOnClickListener(view -> {
            goHome();
            finish();
        });
        findViewById(R.id.cv_confirm).setOnClickListener(view -> {
            goHome();
            finish();
        });
        loadAd();
    }

    @Override
    protected boolean checkForceKilled() {
        return false;
    }

    /**
     * Back does nothing; the close and confirm buttons are the way out.
     */
    @Override
    public void onBackPressed() {

    }

    /**
     * Posting defers the ad request until after initView returns; a missing container skips the
     * ad.
     */
    private void loadAd() {
        if (adContainer != null) {
            adContainer.post(new UninstallAdTask(this));
        }
    }

    @SuppressLint("UnsafeImplicitIntentLaunch")
    private void goHome() {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_MAIN)
                .addCategory(Intent.CATEGORY_HOME);
        startActivity(intent);
    }
}
