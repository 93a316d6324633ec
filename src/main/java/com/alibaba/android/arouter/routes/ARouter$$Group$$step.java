/*
 * Loads the thirty-three routes of the "step" group into the map ARouter passes in: two
 * activities, thirty fragments and one provider. Keys are exact path strings listed in
 * alphabetical order, and the order of the put calls has no bearing on lookup. Classes come from
 * both the module package and its adapter subpackage, yet all share the group "step" because
 * grouping follows the first path segment.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.beltevio.module_step.ChargeFragment;
import com.beltevio.module_step.HealthTipsActivity;
import com.beltevio.module_step.ReviewHealthyBFRFragment;
import com.beltevio.module_step.ReviewHealthyBMRFragment;
import com.beltevio.module_step.ReviewHealthyFragment;
import com.beltevio.module_step.ReviewHealthyFragment2;
import com.beltevio.module_step.ReviewHealthyFragment3;
import com.beltevio.module_step.ReviewHealthyFragment4;
import com.beltevio.module_step.ReviewPunchInFragment;
import com.beltevio.module_step.ReviewStepsRecordFragment;
import com.beltevio.module_step.ReviewStepsRecordFragment2;
import com.beltevio.module_step.ReviewWalkCarbonCheckInFragment;
import com.beltevio.module_step.ReviewWalkCarbonFragment;
import com.beltevio.module_step.ReviewWalkCarbonTipsFragment;
import com.beltevio.module_step.ReviewWalkFragment;
import com.beltevio.module_step.ReviewWalkGoalFragment;
import com.beltevio.module_step.ReviewWalkGoalFragment2;
import com.beltevio.module_step.ReviewWalkGoalFragment3;
import com.beltevio.module_step.ReviewWalkGoalFragment4;
import com.beltevio.module_step.ReviewWalkGoalFragment5;
import com.beltevio.module_step.ReviewWalkGoalFragment6;
import com.beltevio.module_step.ReviewWalkGoalFragment7;
import com.beltevio.module_step.ReviewWalkHealthyFragment;
import com.beltevio.module_step.ReviewWalkHealthyFragment2;
import com.beltevio.module_step.ReviewWalkRankFragment;
import com.beltevio.module_step.ReviewWalkRecordFragment;
import com.beltevio.module_step.ReviewWeightRecordFragment;
import com.beltevio.module_step.WalkFragment2;
import com.beltevio.module_step.WelfareCenterActivity;
import com.beltevio.module_step.adapter.ReviewMeditationFragment;
import com.beltevio.module_step.adapter.ReviewMeditationFragment2;
import com.beltevio.module_step.adapter.ReviewMeditationFragment3;
import com.beltevio.module_step.provider.StepProviderImpl;

import java.util.Map;

/**
 * Holds no state; each call to loadInto builds new RouteMeta objects, so the registered metadata
 * lives only in the map that is passed in.
 */
public class ARouter$$Group$$step implements IRouteGroup {
  /**
   * Only puts entries: the map must be non-null and writable, and it is not cleared first, so
   * entries from other groups already in it stay untouched.
   */
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The two activity routes come first in path order; navigating to them starts the screen
    // instead of returning an object.
    atlas.put("/step/activity_health_tips", RouteMeta.build(RouteType.ACTIVITY, HealthTipsActivity.class, "/step/activity_health_tips", "step", null, -1, -2147483648));
    atlas.put("/step/activity_welfare_center", RouteMeta.build(RouteType.ACTIVITY, WelfareCenterActivity.class, "/step/activity_welfare_center", "step", null, -1, -2147483648));
    // Fragment routes return a fragment for the caller to attach. Their RouteMeta carries the same
    // defaults as every other entry here: a null parameter-type map, priority -1 and extras
    // Integer.MIN_VALUE.
    atlas.put("/step/fragment_charge", RouteMeta.build(RouteType.FRAGMENT, ChargeFragment.class, "/step/fragment_charge", "step", null, -1, -2147483648));
    // Numbered paths are independent routes: "/step/fragment_review_healthy3" and the unnumbered
    // path are different keys bound to different classes, so a further variant needs its own put
    // line and its own class.
    atlas.put("/step/fragment_review_healthy", RouteMeta.build(RouteType.FRAGMENT, ReviewHealthyFragment.class, "/step/fragment_review_healthy", "step", null, -1, -2147483648));
    atlas.put("/step/fragment_review_healthy2", RouteMeta.build(RouteType.FRAGMENT, ReviewHealthyFragment2.class, "/step/fragment_review_healthy2", "step", null, -1, -2147483648));
    atlas.put("/step/fragment_review_healthy3", RouteMeta.build(RouteType.FRAGMENT, ReviewHealthyFragment3.class, "/step/fragment_review_healthy3", "step", null, -1, -2147483648));
    atlas.put("/step/fragment_review_healthy4", RouteMeta.build(RouteType.FRAGMENT, ReviewHealthyFragment4.class, "/step/fragment_review_healthy4", "step", null, -1, -2147483648));
    // The bfr and bmr entries use lower-case path suffixes while the class names use upper-case
    // letters; only the path string is the key, so the class name's casing plays no part in
    // lookup.
    atlas.put("/step/fragment_review_healthy_bfr", RouteMeta.build(RouteType.FRAGMENT, ReviewHealthyBFRFragment.class, "/step/fragment_review_healthy_bfr", "step", null, -1, -2147483648));
    atlas.put("/step/fragment_review_healthy_bmr", RouteMeta.build(RouteType.FRAGMENT, ReviewHealthyBMRFragment.class, "/step/fragment_review_healthy_bmr", "step", null, -1, -2147483648));
    // The meditation fragments are imported from the adapter subpackage but still register under
    // the "step" group and path prefix.
    atlas.put("/step/fragment_review_meditation", RouteMeta.build(RouteType.FRAGMENT, ReviewMeditationFragment.class, "/step/fragment_review_meditation", "step", null, -1, -2147483648));
    atlas.put("/step/fragment_review_meditation2", RouteMeta.build(RouteType.FRAGMENT, ReviewMeditationFragment2.class, "/step/fragment_review_meditation2", "step", null, -1, -2147483648));
    atlas.put("/step/fragment_review_meditation3", RouteMeta.build(RouteType.FRAGMENT, ReviewMeditationFragment3.class, "/step/fragment_review_meditation3", "step", null, -1, -2147483648));
    atlas.put("/step/fragment_review_punch_in", RouteMeta.build(RouteType.FRAGMENT, ReviewPunchInFragment.class, "/step/fragment_review_punch_in", "step", null, -1, -2147483648));
    // The path reads "step_record" while the class is ReviewStepsRecordFragment; callers must use
    // the path exactly as written here.
    atlas.put("/step/fragment_review_step_record", RouteMeta.build(RouteType.FRAGMENT, ReviewStepsRecordFragment.class, "/step/fragment_review_step_record", "step", null, -1, -2147483648));
    atlas.put("/step/fragment_review_step_record2", RouteMeta.build(RouteType.FRAGMENT, ReviewStepsRecordFragment2.class, "/step/fragment_review_step_record2", "step", null, -1, -2147483648));
    atlas.put("/step/fragment_review_walk", RouteMeta.build(RouteType.FRAGMENT, ReviewWalkFragment.class, "/step/fragment_review_walk", "step", null, -1, -2147483648));
    atlas.put("/step/fragment_review_walk_carbon", RouteMeta.build(RouteType.FRAGMENT, ReviewWalkCarbonFragment.class, "/step/fragment_review_walk_carbon", "step", null, -1, -2147483648));
    // Longer paths such as "/step/fragment_review_walk_carbon_check_in" are whole keys of their
    // own; there is no prefix matching, so "/step/fragment_review_walk_carbon" does not cover
    // them.
    atlas.put("/step/fragment_review_walk_carbon_check_in", RouteMeta.build(RouteType.FRAGMENT, ReviewWalkCarbonCheckInFragment.class, "/step/fragment_review_walk_carbon_check_in", "step", null, -1, -2147483648));
    atlas.put("/step/fragment_review_walk_carbon_tips", RouteMeta.build(RouteType.FRAGMENT, ReviewWalkCarbonTipsFragment.class, "/step/fragment_review_walk_carbon_tips", "step", null, -1, -2147483648));
    // The seven walk-goal variants run from the unnumbered path through suffix 7 with no gap, and
    // each maps to the class with the matching number.
    atlas.put("/step/fragment_review_walk_goal", RouteMeta.build(RouteType.FRAGMENT, ReviewWalkGoalFragment.class, "/step/fragment_review_walk_goal", "step", null, -1, -2147483648));
    atlas.put("/step/fragment_review_walk_goal2", RouteMeta.build(RouteType.FRAGMENT, ReviewWalkGoalFragment2.class, "/step/fragment_review_walk_goal2", "step", null, -1, -2147483648));
    atlas.put("/step/fragment_review_walk_goal3", RouteMeta.build(RouteType.FRAGMENT, ReviewWalkGoalFragment3.class, "/step/fragment_review_walk_goal3", "step", null, -1, -2147483648));
    atlas.put("/step/fragment_review_walk_goal4", RouteMeta.build(RouteType.FRAGMENT, ReviewWalkGoalFragment4.class, "/step/fragment_review_walk_goal4", "step", null, -1, -2147483648));
    atlas.put("/step/fragment_review_walk_goal5", RouteMeta.build(RouteType.FRAGMENT, ReviewWalkGoalFragment5.class, "/step/fragment_review_walk_goal5", "step", null, -1, -2147483648));
    atlas.put("/step/fragment_review_walk_goal6", RouteMeta.build(RouteType.FRAGMENT, ReviewWalkGoalFragment6.class, "/step/fragment_review_walk_goal6", "step", null, -1, -2147483648));
    atlas.put("/step/fragment_review_walk_goal7", RouteMeta.build(RouteType.FRAGMENT, ReviewWalkGoalFragment7.class, "/step/fragment_review_walk_goal7", "step", null, -1, -2147483648));
    atlas.put("/step/fragment_review_walk_healthy", RouteMeta.build(RouteType.FRAGMENT, ReviewWalkHealthyFragment.class, "/step/fragment_review_walk_healthy", "step", null, -1, -2147483648));
    atlas.put("/step/fragment_review_walk_healthy2", RouteMeta.build(RouteType.FRAGMENT, ReviewWalkHealthyFragment2.class, "/step/fragment_review_walk_healthy2", "step", null, -1, -2147483648));
    atlas.put("/step/fragment_review_walk_rank", RouteMeta.build(RouteType.FRAGMENT, ReviewWalkRankFragment.class, "/step/fragment_review_walk_rank", "step", null, -1, -2147483648));
    atlas.put("/step/fragment_review_walk_record", RouteMeta.build(RouteType.FRAGMENT, ReviewWalkRecordFragment.class, "/step/fragment_review_walk_record", "step", null, -1, -2147483648));
    atlas.put("/step/fragment_review_weight_record", RouteMeta.build(RouteType.FRAGMENT, ReviewWeightRecordFragment.class, "/step/fragment_review_weight_record", "step", null, -1, -2147483648));
    // The walk fragment is registered only under the numbered path "/step/fragment_walk2"; this
    // group has no unnumbered walk path.
    atlas.put("/step/fragment_walk2", RouteMeta.build(RouteType.FRAGMENT, WalkFragment2.class, "/step/fragment_walk2", "step", null, -1, -2147483648));
    // This is the group's only provider route. ARouter creates a provider once and hands out that
    // instance on later lookups, unlike the fragment routes above.
    atlas.put("/step/step_provider", RouteMeta.build(RouteType.PROVIDER, StepProviderImpl.class, "/step/step_provider", "step", null, -1, -2147483648));
  }
}
