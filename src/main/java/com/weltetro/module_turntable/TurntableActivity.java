/*
 * Routed host screen that builds a turntable fragment through RouteNavigator from the activity's
 * rurl and shows it in the frame layout, with a back button that falls through to normal back
 * handling.
 */
package com.weltetro.module_turntable;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.ralrobex.lib_base.base.BaseActivity;
import com.ralrobex.lib_common.route.RouteNavigator;

import java.util.List;

@Route(path = "/turntable/activity_turntable")
public class TurntableActivity extends BaseActivity {

  private Fragment contentFragment;

  /**
   * A null context is ignored; otherwise the url travels as the rurl extra and inTab is fixed to
   * false.
   */
  public static void start(Context context, String rUrl) {
    if (context != null) {
      Intent intent = new Intent(context, TurntableActivity.class);
      intent.putExtra("rurl", rUrl);
      intent.putExtra("inTab", false);
      context.startActivity(intent);
    }
  }


  @Override
  protected int getLayoutId() {
    return R.layout.module_turntable_activity_truntable;
  }

  @Override
  protected String getPath() {
    return "";
  }

  @Override
  protected List initPresenter() {
    return null;
  }

  @Override
  protected void initView() {
      findViewById(R.id.ll_back).setOnClickListener(v -> onBackPressed());
      contentFragment = RouteNavigator.createTurntableFragment(getRUrl(), false);
    FragmentTransaction fragmentManager = getSupportFragmentManager().beginTransaction();
      fragmentManager.replace(R.id.frameLayout, contentFragment);
      // Allowing state loss lets the replace commit even after state is saved, though the change
      // may then be lost on restore.
      fragmentManager.commitAllowingStateLoss();
  }

  @Override
  public void onBackPressed() {
    super.onBackPressed();
  }

}
