/*
 * Builds the ordered list of page fragments for the main screen from a string-array resource of
 * page keys. createFragments picks one of two arrays depending on AppFlags.isReviewGlobal() and
 * passes every key, with the same url, to createFragmentForKey. That method switches on the key
 * and calls one private builder. Most builders put the url in a new Bundle under ROUTE_URL_KEY and
 * resolve a fragment through an ARouter path. A few first check an app flag or hidden-module
 * setting and return null to leave the page out, and nulls are dropped, so the list keeps array
 * order with only the pages actually built.
 */
package com.ralrobex.module_main;

import android.content.Context;
import android.os.Bundle;

import com.alibaba.android.arouter.launcher.ARouter;
import com.ralrobex.lib_base.base.BaseFragment;
import com.ralrobex.lib_base.base.WebViewFragment;
import com.ralrobex.lib_common.AppFlags;
import com.ralrobex.lib_common.route.RouteNavigator;
import com.ralrobex.beltevio_api.AppState;
import com.ralrobex.beltevio_api.a.WebUrls;

import java.util.ArrayList;

public class FragmentFactory {

    /**
     * Holds the keys that may appear in the page-config string arrays; each value equals its own
     * name and must match the resource text exactly, because createFragmentForKey compares by
     * String equality. The fields must stay compile-time constants with literal initializers,
     * since Java only accepts constant expressions as case labels. Two switch cases resolving to
     * the same string would not compile.
     */
    static class PageConfigKeys {
        static final String REVIEW_APP_USAGE = "REVIEW_APP_USAGE";
        static final String REVIEW_LOCATION_INQUIRY = "REVIEW_LOCATION_INQUIRY";
        static final String REVIEW_APP_USAGE2 = "REVIEW_APP_USAGE2";
        static final String REVIEW_CHARGE_TIMER = "REVIEW_CHARGE_TIMER";
        static final String REVIEW_APP_USAGE3 = "REVIEW_APP_USAGE3";
        static final String REVIEW_COLLECTED_STATIONS = "REVIEW_COLLECTED_STATIONS";
        static final String REVIEW_APP_USAGE4 = "REVIEW_APP_USAGE4";
        static final String REVIEW_COLLECTED_STATIONS2 = "REVIEW_COLLECTED_STATIONS2";
        static final String REVIEW_WIFI_TEST = "REVIEW_WIFI_TEST";
        static final String REVIEW_BATTERY = "REVIEW_BATTERY";
        static final String REVIEW_PUNCH_IN = "REVIEW_PUNCH_IN";
        static final String REVIEW_BATTERY2 = "REVIEW_BATTERY2";
        static final String REVIEW_HEALTHY = "REVIEW_HEALTHY";
        static final String REVIEW_BATTERY3 = "REVIEW_BATTERY3";
        static final String REVIEW_HEALTHY2 = "REVIEW_HEALTHY2";
        static final String REVIEW_BATTERY4 = "REVIEW_BATTERY4";
        static final String REVIEW_HEALTHY3 = "REVIEW_HEALTHY3";
        static final String MAGNIFIER = "MAGNIFIER";
        static final String REVIEW_HEALTHY4 = "REVIEW_HEALTHY4";
        static final String MAGNIFIER2 = "MAGNIFIER2";
        static final String REVIEW_HEALTHY_BMR = "REVIEW_HEALTHY_BMR";
        static final String MAGNIFIER3 = "MAGNIFIER3";
        static final String REVIEW_HEALTHY_BFR = "REVIEW_HEALTHY_BFR";
        static final String IMAGE_MAGNIFIER = "IMAGE_MAGNIFIER";
        static final String REVIEW_MEDITATION = "REVIEW_MEDITATION";
        static final String MAGNIFIER_TIPS = "MAGNIFIER_TIPS";
        static final String REVIEW_MEDITATION2 = "REVIEW_MEDITATION2";
        static final String FLASHLIGHT = "FLASHLIGHT";
        static final String REVIEW_MEDITATION3 = "REVIEW_MEDITATION3";
        static final String INVITE = "INVITE";
        static final String REVIEW_MINE2 = "REVIEW_MINE2";
        static final String FONT_SETTING = "FONT_SETTING";
        static final String REVIEW_WALK_GOAL = "REVIEW_WALK_GOAL";
        static final String REVIEW_PICTURE = "REVIEW_PICTURE";
        static final String REVIEW_TIPS = "REVIEW_TIPS";
        static final String REVIEW_WALK_GOAL2 = "REVIEW_WALK_GOAL2";
        static final String REVIEW_PICTURE_TURNTABLE = "REVIEW_PICTURE_TURNTABLE";
        static final String REVIEW_WALK_GOAL3 = "REVIEW_WALK_GOAL3";
        static final String REVIEW_TRASH_CAN = "REVIEW_TRASH_CAN";
        static final String REVIEW_WALK_GOAL4 = "REVIEW_WALK_GOAL4";
        static final String REVIEW_PORTRAIT_ANIME = "REVIEW_PORTRAIT_ANIME";
        static final String REVIEW_WALK_GOAL5 = "REVIEW_WALK_GOAL5";
        static final String REVIEW_WALK_GOAL6 = "REVIEW_WALK_GOAL6";
        static final String REVIEW_WALK_GOAL7 = "REVIEW_WALK_GOAL7";
        static final String REVIEW_WALK_HEALTHY = "REVIEW_WALK_HEALTHY";
        static final String REVIEW_WALK_HEALTHY2 = "REVIEW_WALK_HEALTHY2";
        static final String WELFARE = "WELFARE";
        static final String REVIEW_WALK_CARBON = "REVIEW_WALK_CARBON";
        static final String WALK = "WALK";
        static final String REVIEW_WALK_CARBON_CHECK_IN = "REVIEW_WALK_CARBON_CHECK_IN";
        /**
         * NEW_WALK selects the fragment_walk2 route, and that page is dropped unless
         * AppFlags.isWalkPending() is true when the list is built.
         */
        static final String NEW_WALK = "NEW_WALK";
        static final String REVIEW_WALK_CARBON_TIPS = "REVIEW_WALK_CARBON_TIPS";
        /**
         * CHARGE selects fragmentCharge, whose route sits in the /step group.
         */
        static final String CHARGE = "CHARGE";
        static final String REVIEW_FOOD = "REVIEW_FOOD";
        static final String TURNTABLE = "TURNTABLE";
        static final String REVIEW_FOOD2 = "REVIEW_FOOD2";
        static final String MINE = "MINE";
        static final String REVIEW_TOSS_COIN = "REVIEW_TOSS_COIN";
        static final String IDIOM = "IDIOM";
        static final String REVIEW_TURNTABLE = "REVIEW_TURNTABLE";
        static final String WIFI = "WIFI";
        static final String REVIEW_TURNTABLE2 = "REVIEW_TURNTABLE2";
        /**
         * NEW_WIFI selects fragmentWifi2, while the plain WIFI key selects fragmentWifi.
         */
        static final String NEW_WIFI = "NEW_WIFI";
        static final String REVIEW_CHARGE = "REVIEW_CHARGE";
        static final String BD_FLOW = "BD_FLOW";
        static final String REVIEW_CHARGE2 = "REVIEW_CHARGE2";
        static final String KS_VIDEO = "KS_VIDEO";
        static final String REVIEW_CHARGE3 = "REVIEW_CHARGE3";
        static final String LUCK_DRAW = "LUCK_DRAW";
        static final String REVIEW_CHARGE4 = "REVIEW_CHARGE4";
        /**
         * PICTURE selects fragmentHandlePicture; REVIEW_PICTURE selects
         * fragmentReviewHandlePicture.
         */
        static final String PICTURE = "PICTURE";
        static final String REVIEW_CHARGE_JOURNAL = "REVIEW_CHARGE_JOURNAL";
        static final String REVIEW_WALK = "REVIEW_WALK";
        static final String REVIEW_CHARGE_JOURNAL2 = "REVIEW_CHARGE_JOURNAL2";
        static final String REVIEW_WALK_RECORD = "REVIEW_WALK_RECORD";
        static final String REVIEW_CHARGE_RECORD = "REVIEW_CHARGE_RECORD";
        static final String REVIEW_STEP_RECORD = "REVIEW_STEP_RECORD";
        static final String REVIEW_CHARGE_STATIONS = "REVIEW_CHARGE_STATIONS";
        static final String REVIEW_STEP_RECORD2 = "REVIEW_STEP_RECORD2";
        static final String REVIEW_CHARGE_STATIONS2 = "REVIEW_CHARGE_STATIONS2";
        static final String REVIEW_WEIGHT_RECORD = "REVIEW_WEIGHT_RECORD";
        static final String REVIEW_CHARGE_STATIONS3 = "REVIEW_CHARGE_STATIONS3";
        static final String REVIEW_MINE = "REVIEW_MINE";
        static final String REVIEW_CHARGE_STATIONS4 = "REVIEW_CHARGE_STATIONS4";
        static final String REVIEW_WIFI = "REVIEW_WIFI";
        static final String REVIEW_CHARGE_STATIONS5 = "REVIEW_CHARGE_STATIONS5";
        static final String REVIEW_WIFI_NEW = "REVIEW_WIFI_NEW";
        static final String REVIEW_CHARGE_STATIONS6 = "REVIEW_CHARGE_STATIONS6";
        static final String REVIEW_TRAFFIC = "REVIEW_TRAFFIC";
        static final String REVIEW_CHARGE_STATIONS7 = "REVIEW_CHARGE_STATIONS7";
        static final String REVIEW_TRAFFIC2 = "REVIEW_TRAFFIC2";
        static final String REVIEW_CHARGE_ENDURANCE = "REVIEW_CHARGE_ENDURANCE";
        static final String REVIEW_TRAFFIC3 = "REVIEW_TRAFFIC3";
        static final String REVIEW_CHARGE_TIPS = "REVIEW_CHARGE_TIPS";
        static final String REVIEW_TRAFFIC4 = "REVIEW_TRAFFIC4";
        static final String REVIEW_CHARGE_TIPS2 = "REVIEW_CHARGE_TIPS2";
        static final String REVIEW_TRAFFIC5 = "REVIEW_TRAFFIC5";
        static final String REVIEW_CHARGE_TIPS3 = "REVIEW_CHARGE_TIPS3";
    }

    /**
     * Bundle key under which every ARouter-built fragment in this class receives the url given to
     * createFragments. ARouter hands the bundle to the fragment as its arguments, so the
     * destination fragments must read this same key. The turntable, welfare and idiom builders
     * pass the url another way and do not use it.
     */
    private static final String ROUTE_URL_KEY = "rurl";

    /**
     * Reached by the REVIEW_CHARGE2 key. A fresh Bundle carries the url into the ARouter route. A
     * null from navigation() passes through, and createFragments skips it. A route that yields
     * something other than a BaseFragment throws ClassCastException at the cast.
     */
    private static BaseFragment fragmentReviewCharge2(String url) {
        Bundle bundle = new Bundle();
        bundle.putString(ROUTE_URL_KEY, url);
        return (BaseFragment) ARouter.getInstance().build("/charge/fragment_review_charge2").with(bundle).navigation();
    }

    /**
     * The REVIEW_WALK_CARBON_CHECK_IN key lands here; with no flag check, only a null resolved by
     * ARouter can leave this page out.
     */
    private static BaseFragment fragmentReviewWalkCarbonCheckIn(String url) {
        Bundle bundle = new Bundle();
        bundle.putString(ROUTE_URL_KEY, url);
        return (BaseFragment) ARouter.getInstance().build("/step/fragment_review_walk_carbon_check_in").with(bundle).navigation();
    }

    /**
     * Selected by REVIEW_CHARGE3. It differs from the other charge variants only in its route
     * path, so adding a variant needs a constant, a builder and a switch case together.
     */
    private static BaseFragment fragmentReviewCharge3(String url) {
        Bundle bundle = new Bundle();
        bundle.putString(ROUTE_URL_KEY, url);
        return (BaseFragment) ARouter.getInstance().build("/charge/fragment_review_charge3").with(bundle).navigation();
    }

    /**
     * Selected by REVIEW_WALK_CARBON_TIPS. Each call builds its own Bundle, so no two fragments
     * share an arguments object even though they all get the same url.
     */
    private static BaseFragment fragmentReviewWalkCarbonTips(String url) {
        Bundle bundle = new Bundle();
        bundle.putString(ROUTE_URL_KEY, url);
        return (BaseFragment) ARouter.getInstance().build("/step/fragment_review_walk_carbon_tips").with(bundle).navigation();
    }

    /**
     * Builds the page for REVIEW_CHARGE4, the last numbered review charge variant in the /charge
     * group.
     */
    private static BaseFragment fragmentReviewCharge4(String url) {
        Bundle bundle = new Bundle();
        bundle.putString(ROUTE_URL_KEY, url);
        return (BaseFragment) ARouter.getInstance().build("/charge/fragment_review_charge4").with(bundle).navigation();
    }

    /**
     * Selected by REVIEW_WALK_GOAL, the first of seven walk-goal builders whose routes differ only
     * by a numeric suffix.
     */
    private static BaseFragment fragmentReviewWalkGoal(String url) {
        Bundle bundle = new Bundle();
        bundle.putString(ROUTE_URL_KEY, url);
        return (BaseFragment) ARouter.getInstance().build("/step/fragment_review_walk_goal").with(bundle).navigation();
    }

    /**
     * Selected by REVIEW_CHARGE_ENDURANCE. A null url is stored as a null value under
     * ROUTE_URL_KEY rather than rejected.
     */
    private static BaseFragment fragmentReviewChargeEndurance(String url) {
        Bundle bundle = new Bundle();
        bundle.putString(ROUTE_URL_KEY, url);
        return (BaseFragment) ARouter.getInstance().build("/charge/fragment_review_charge_endurance").with(bundle).navigation();
    }

    /**
     * The REVIEW_WALK_GOAL2 key lands here; like the other walk-goal pages, its route is in the
     * /step group.
     */
    private static BaseFragment fragmentReviewWalkGoal2(String url) {
        Bundle bundle = new Bundle();
        bundle.putString(ROUTE_URL_KEY, url);
        return (BaseFragment) ARouter.getInstance().build("/step/fragment_review_walk_goal2").with(bundle).navigation();
    }

    /**
     * Selected by REVIEW_CHARGE_JOURNAL, which is paired with a second journal variant that
     * differs only in its route suffix.
     */
    private static BaseFragment fragmentReviewChargeJournal(String url) {
        Bundle bundle = new Bundle();
        bundle.putString(ROUTE_URL_KEY, url);
        return (BaseFragment) ARouter.getInstance().build("/charge/fragment_review_charge_journal").with(bundle).navigation();
    }

    /**
     * Builds the page for REVIEW_WALK_GOAL3. It is ungated, so it appears whenever the key is
     * listed and ARouter resolves the route.
     */
    private static BaseFragment fragmentReviewWalkGoal3(String url) {
        Bundle bundle = new Bundle();
        bundle.putString(ROUTE_URL_KEY, url);
        return (BaseFragment) ARouter.getInstance().build("/step/fragment_review_walk_goal3").with(bundle).navigation();
    }

    /**
     * Selected by REVIEW_CHARGE_JOURNAL2, the second journal route in the /charge group.
     */
    private static BaseFragment fragmentReviewChargeJournal2(String url) {
        Bundle bundle = new Bundle();
        bundle.putString(ROUTE_URL_KEY, url);
        return (BaseFragment) ARouter.getInstance().build("/charge/fragment_review_charge_journal2").with(bundle).navigation();
    }

    /**
     * The REVIEW_WALK_GOAL4 key lands here, with the same Bundle-and-route steps as goals one to
     * three.
     */
    private static BaseFragment fragmentReviewWalkGoal4(String url) {
        Bundle bundle = new Bundle();
        bundle.putString(ROUTE_URL_KEY, url);
        return (BaseFragment) ARouter.getInstance().build("/step/fragment_review_walk_goal4").with(bundle).navigation();
    }

    /**
     * Selected by REVIEW_CHARGE_RECORD. This charge record route sits under /charge, while the
     * walk, step and weight record routes sit under /step.
     */
    private static BaseFragment fragmentReviewChargeRecord(String url) {
        Bundle bundle = new Bundle();
        bundle.putString(ROUTE_URL_KEY, url);
        return (BaseFragment) ARouter.getInstance().build("/charge/fragment_review_charge_record").with(bundle).navigation();
    }

    /**
     * Builds the page for REVIEW_WALK_GOAL5; nothing beyond the url is passed to the destination.
     */
    private static BaseFragment fragmentReviewWalkGoal5(String url) {
        Bundle bundle = new Bundle();
        bundle.putString(ROUTE_URL_KEY, url);
        return (BaseFragment) ARouter.getInstance().build("/step/fragment_review_walk_goal5").with(bundle).navigation();
    }

    /**
     * Selected by REVIEW_CHARGE_STATIONS, the first of seven station builders that are told apart
     * only by route suffix.
     */
    private static BaseFragment fragmentReviewChargeStations(String url) {
        Bundle bundle = new Bundle();
        bundle.putString(ROUTE_URL_KEY, url);
        return (BaseFragment) ARouter.getInstance().build("/charge/fragment_review_charge_stations").with(bundle).navigation();
    }

    /**
     * The REVIEW_WALK_GOAL6 key lands here; the ARouter result is returned as is, including null.
     */
    private static BaseFragment fragmentReviewWalkGoal6(String url) {
        Bundle bundle = new Bundle();
        bundle.putString(ROUTE_URL_KEY, url);
        return (BaseFragment) ARouter.getInstance().build("/step/fragment_review_walk_goal6").with(bundle).navigation();
    }

    /**
     * Selected by REVIEW_CHARGE_STATIONS2; the url reaches the fragment through its arguments
     * under ROUTE_URL_KEY.
     */
    private static BaseFragment fragmentReviewChargeStations2(String url) {
        Bundle bundle = new Bundle();
        bundle.putString(ROUTE_URL_KEY, url);
        return (BaseFragment) ARouter.getInstance().build("/charge/fragment_review_charge_stations2").with(bundle).navigation();
    }

    /**
     * Selected by REVIEW_WALK_GOAL7, the last walk-goal variant. A key such as REVIEW_WALK_GOAL8
     * has no case, so it would fall to the default branch and be dropped.
     */
    private static BaseFragment fragmentReviewWalkGoal7(String url) {
        Bundle bundle = new Bundle();
        bundle.putString(ROUTE_URL_KEY, url);
        return (BaseFragment) ARouter.getInstance().build("/step/fragment_review_walk_goal7").with(bundle).navigation();
    }

    /**
     * Builds the page for REVIEW_CHARGE_STATIONS3, routed in the /charge group.
     */
    private static BaseFragment fragmentReviewChargeStations3(String url) {
        Bundle bundle = new Bundle();
        bundle.putString(ROUTE_URL_KEY, url);
        return (BaseFragment) ARouter.getInstance().build("/charge/fragment_review_charge_stations3").with(bundle).navigation();
    }

    /**
     * Selected by REVIEW_WALK_HEALTHY. It is separate from the REVIEW_HEALTHY builders, which
     * route to other /step paths.
     */
    private static BaseFragment fragmentReviewWalkHealthy(String url) {
        Bundle bundle = new Bundle();
        bundle.putString(ROUTE_URL_KEY, url);
        return (BaseFragment) ARouter.getInstance().build("/step/fragment_review_walk_healthy").with(bundle).navigation();
    }

    /**
     * The REVIEW_CHARGE_STATIONS4 key lands here, with the same steps as the other station
     * variants.
     */
    private static BaseFragment fragmentReviewChargeStations4(String url) {
        Bundle bundle = new Bundle();
        bundle.putString(ROUTE_URL_KEY, url);
        return (BaseFragment) ARouter.getInstance().build("/charge/fragment_review_charge_stations4").with(bundle).navigation();
    }

    /**
     * Selected by REVIEW_WALK_HEALTHY2, the second walk-healthy route.
     */
    private static BaseFragment fragmentReviewWalkHealthy2(String url) {
        Bundle bundle = new Bundle();
        bundle.putString(ROUTE_URL_KEY, url);
        return (BaseFragment) ARouter.getInstance().build("/step/fragment_review_walk_healthy2").with(bundle).navigation();
    }

    /**
     * Builds the page for REVIEW_CHARGE_STATIONS5 and is not gated by any flag.
     */
    private static BaseFragment fragmentReviewChargeStations5(String url) {
        Bundle bundle = new Bundle();
        bundle.putString(ROUTE_URL_KEY, url);
        return (BaseFragment) ARouter.getInstance().build("/charge/fragment_review_charge_stations5").with(bundle).navigation();
    }

    /**
     * Reached only through the literal REVIEW_WALK_RANK case, as PageConfigKeys declares no
     * constant for it. The resource entry must match that literal exactly.
     */
    private static BaseFragment fragmentReviewWalkRank(String url) {
        Bundle bundle = new Bundle();
        bundle.putString(ROUTE_URL_KEY, url);
        return (BaseFragment) ARouter.getInstance().build("/step/fragment_review_walk_rank").with(bundle).navigation();
    }

    /**
     * Selected by REVIEW_CHARGE_STATIONS6 and resolved through ARouter with the url bundle.
     */
    private static BaseFragment fragmentReviewChargeStations6(String url) {
        Bundle bundle = new Bundle();
        bundle.putString(ROUTE_URL_KEY, url);
        return (BaseFragment) ARouter.getInstance().build("/charge/fragment_review_charge_stations6").with(bundle).navigation();
    }

    /**
     * The REVIEW_WALK_RECORD key lands here, building the walk record page in the /step group.
     */
    private static BaseFragment fragmentReviewWalkRecord(String url) {
        Bundle bundle = new Bundle();
        bundle.putString(ROUTE_URL_KEY, url);
        return (BaseFragment) ARouter.getInstance().build("/step/fragment_review_walk_record").with(bundle).navigation();
    }

    /**
     * Selected by REVIEW_CHARGE_STATIONS7, the highest-numbered station variant that the switch
     * handles.
     */
    private static BaseFragment fragmentReviewChargeStations7(String url) {
        Bundle bundle = new Bundle();
        bundle.putString(ROUTE_URL_KEY, url);
        return (BaseFragment) ARouter.getInstance().build("/charge/fragment_review_charge_stations7").with(bundle).navigation();
    }

    /**
     * Selected by REVIEW_WEIGHT_RECORD and routed through the /step group.
     */
    private static BaseFragment fragmentReviewWeightRecord(String url) {
        Bundle bundle = new Bundle();
        bundle.putString(ROUTE_URL_KEY, url);
        return (BaseFragment) ARouter.getInstance().build("/step/fragment_review_weight_record").with(bundle).navigation();
    }

    /**
     * Builds the page for REVIEW_CHARGE_TIMER through an ungated /charge route.
     */
    private static BaseFragment fragmentReviewChargeTimer(String url) {
        Bundle bundle = new Bundle();
        bundle.putString(ROUTE_URL_KEY, url);
        return (BaseFragment) ARouter.getInstance().build("/charge/fragment_review_charge_timer").with(bundle).navigation();
    }

    /**
     * Selected by REVIEW_WIFI, the first of the /wifi group builders that are chosen by review
     * keys.
     */
    private static BaseFragment fragmentReviewWifi(String url) {
        Bundle bundle = new Bundle();
        bundle.putString(ROUTE_URL_KEY, url);
        return (BaseFragment) ARouter.getInstance().build("/wifi/fragment_review_wifi").with(bundle).navigation();
    }

    /**
     * Selected by REVIEW_CHARGE_TIPS. Three tips variants exist, told apart only by route suffix.
     */
    private static BaseFragment fragmentReviewChargeTips(String url) {
        Bundle bundle = new Bundle();
        bundle.putString(ROUTE_URL_KEY, url);
        return (BaseFragment) ARouter.getInstance().build("/charge/fragment_review_charge_tips").with(bundle).navigation();
    }

    /**
     * The REVIEW_WIFI_NEW key lands here. It is a separate route from fragmentReviewWifi, not a
     * flag-switched form of it.
     */
    private static BaseFragment fragmentReviewWifiNew(String url) {
        Bundle bundle = new Bundle();
        bundle.putString(ROUTE_URL_KEY, url);
        return (BaseFragment) ARouter.getInstance().build("/wifi/fragment_review_wifi_new").with(bundle).navigation();
    }

    /**
     * Selected by REVIEW_CHARGE_TIPS2, the second of the charge tips routes.
     */
    private static BaseFragment fragmentReviewChargeTips2(String url) {
        Bundle bundle = new Bundle();
        bundle.putString(ROUTE_URL_KEY, url);
        return (BaseFragment) ARouter.getInstance().build("/charge/fragment_review_charge_tips2").with(bundle).navigation();
    }

    /**
     * Builds the page for REVIEW_WIFI_TEST, using the same url bundle as the other /wifi pages.
     */
    private static BaseFragment fragmentReviewWifiTest(String url) {
        Bundle bundle = new Bundle();
        bundle.putString(ROUTE_URL_KEY, url);
        return (BaseFragment) ARouter.getInstance().build("/wifi/fragment_review_wifi_test").with(bundle).navigation();
    }

    /**
     * Selected by REVIEW_CHARGE_TIPS3, the last of the charge tips routes.
     */
    private static BaseFragment fragmentReviewChargeTips3(String url) {
        Bundle bundle = new Bundle();
        bundle.putString(ROUTE_URL_KEY, url);
        return (BaseFragment) ARouter.getInstance().build("/charge/fragment_review_charge_tips3").with(bundle).navigation();
    }

    /**
     * Returns null, which removes the page, unless AppFlags.isTurntablePending() is true at call
     * time. When the page is shown, the fragment comes from RouteNavigator.createTurntableFragment
     * with the url and true rather than from a Bundle built here, so ROUTE_URL_KEY is not applied
     * by this class. The result is then cast to BaseFragment.
     */
    private static BaseFragment fragmentTurntable(String url) {
        if (!AppFlags.isTurntablePending()) return null;
        return (BaseFragment) RouteNavigator.createTurntableFragment(url, true);
    }

    /**
     * Selected by REVIEW_COLLECTED_STATIONS, a different route from the REVIEW_CHARGE_STATIONS
     * series.
     */
    private static BaseFragment fragmentReviewCollectedStations(String url) {
        Bundle bundle = new Bundle();
        bundle.putString(ROUTE_URL_KEY, url);
        return (BaseFragment) ARouter.getInstance().build("/charge/fragment_review_collected_stations").with(bundle).navigation();
    }

    /**
     * Serves the WALK key with no flag check, unlike fragmentNewWalk for NEW_WALK, which returns
     * null unless walking is pending.
     */
    private static BaseFragment fragmentWalk(String url) {
        Bundle bundle = new Bundle();
        bundle.putString(ROUTE_URL_KEY, url);
        return (BaseFragment) ARouter.getInstance().build("/step/fragment_walk").with(bundle).navigation();
    }

    /**
     * Selected by REVIEW_COLLECTED_STATIONS2, the second collected-stations route.
     */
    private static BaseFragment fragmentReviewCollectedStations2(String url) {
        Bundle bundle = new Bundle();
        bundle.putString(ROUTE_URL_KEY, url);
        return (BaseFragment) ARouter.getInstance().build("/charge/fragment_review_collected_stations2").with(bundle).navigation();
    }

    /**
     * Omits the page only when the card field of AppState.getHideModules() equals "1". Because the
     * check is written as "1".equals(...), a null card counts as not hidden and the page is built.
     * Any other value, such as "0", also keeps the page. The fragment itself is made by
     * RouteNavigator.createWelfareFragment(url, true).
     */
    private static BaseFragment fragmentWelfare(String url) {
        if (!"1".equals(AppState.getHideModules().card))
            return (BaseFragment) RouteNavigator.createWelfareFragment(url, true);
        else
            return null;
    }

    /**
     * Selected by REVIEW_FOOD and routed through the /lock_draw group.
     */
    private static BaseFragment fragmentReviewFood(String url) {
        Bundle bundle = new Bundle();
        bundle.putString(ROUTE_URL_KEY, url);
        return (BaseFragment) ARouter.getInstance().build("/lock_draw/fragment_review_food").with(bundle).navigation();
    }

    /**
     * Serves the WIFI key; NEW_WIFI goes to fragmentWifi2 instead.
     */
    private static BaseFragment fragmentWifi(String url) {
        Bundle bundle = new Bundle();
        bundle.putString(ROUTE_URL_KEY, url);
        return (BaseFragment) ARouter.getInstance().build("/wifi/fragment_wifi").with(bundle).navigation();
    }

    /**
     * Selected by REVIEW_FOOD2, also in the /lock_draw group.
     */
    private static BaseFragment fragmentReviewFood2(String url) {
        Bundle bundle = new Bundle();
        bundle.putString(ROUTE_URL_KEY, url);
        return (BaseFragment) ARouter.getInstance().build("/lock_draw/fragment_review_food2").with(bundle).navigation();
    }

    /**
     * Selected by REVIEW_HEALTHY, the first of four numbered healthy routes in /step.
     */
    private static BaseFragment fragmentReviewHealthy(String url) {
        Bundle bundle = new Bundle();
        bundle.putString(ROUTE_URL_KEY, url);
        return (BaseFragment) ARouter.getInstance().build("/step/fragment_review_healthy").with(bundle).navigation();
    }

    /**
     * The REVIEW_HEALTHY2 key lands here, with the same steps as the other healthy builders.
     */
    private static BaseFragment fragmentReviewHealthy2(String url) {
        Bundle bundle = new Bundle();
        bundle.putString(ROUTE_URL_KEY, url);
        return (BaseFragment) ARouter.getInstance().build("/step/fragment_review_healthy2").with(bundle).navigation();
    }

    /**
     * Builds the page for REVIEW_HEALTHY3 and returns the ARouter result unchanged after the cast.
     */
    private static BaseFragment fragmentReviewHealthy3(String url) {
        Bundle bundle = new Bundle();
        bundle.putString(ROUTE_URL_KEY, url);
        return (BaseFragment) ARouter.getInstance().build("/step/fragment_review_healthy3").with(bundle).navigation();
    }

    /**
     * Selected by REVIEW_HEALTHY4; the BMR and BFR healthy pages have builders of their own.
     */
    private static BaseFragment fragmentReviewHealthy4(String url) {
        Bundle bundle = new Bundle();
        bundle.putString(ROUTE_URL_KEY, url);
        return (BaseFragment) ARouter.getInstance().build("/step/fragment_review_healthy4").with(bundle).navigation();
    }


    /**
     * Returns a new, possibly empty list with one fragment per config key that yields a non-null
     * fragment, in the order of the chosen array. The array is picked once per call from
     * AppFlags.isReviewGlobal(), and the gating flags are read while each key is built, so later
     * flag changes only show on the next call. For example, with the array {"MINE", "X",
     * "TURNTABLE"} and isTurntablePending() false, MINE yields the /wallet fragment, X hits the
     * default case and TURNTABLE returns null, leaving a list of size one. A key listed twice is
     * built twice, and both results are added.
     */
    public static ArrayList<BaseFragment> createFragments(Context context, String url) {
        ArrayList<BaseFragment> ret = new ArrayList<>();
        // The ternary picks the resource id before the lookup, so both arrays must exist in this
        // module's resources. An empty array gives an empty list.
        String[] fragmentPageConfigs = context.getResources().getStringArray(
                AppFlags.isReviewGlobal() ? R.array.fragment_page_config_review :
                        R.array.fragment_page_config);
        for (String key : fragmentPageConfigs) {
            BaseFragment fragment = createFragmentForKey(key, url);
            // Skips keys that are unknown, gated off by a flag, or whose route resolved to null,
            // so callers never receive null entries.
            if (fragment == null) continue;
            ret.add(fragment);
        }
        return ret;
    }

    /**
     * Selected by REVIEW_HEALTHY_BFR, an ungated /step route.
     */
    private static BaseFragment fragmentReviewHealthyBfr(String url) {
        Bundle bundle = new Bundle();
        bundle.putString(ROUTE_URL_KEY, url);
        return (BaseFragment) ARouter.getInstance().build("/step/fragment_review_healthy_bfr").with(bundle).navigation();

    }

    /**
     * Serves the CHARGE key. Unlike the review charge builders, its route lives in the /step
     * group, not /charge.
     */
    private static BaseFragment fragmentCharge(String url) {
        Bundle bundle = new Bundle();
        bundle.putString(ROUTE_URL_KEY, url);
        return (BaseFragment) ARouter.getInstance().build("/step/fragment_charge").with(bundle).navigation();


    }

    /**
     * Selected by REVIEW_HEALTHY_BMR, an ungated /step route.
     */
    private static BaseFragment fragmentReviewHealthyBmr(String url) {
        Bundle bundle = new Bundle();
        bundle.putString(ROUTE_URL_KEY, url);
        return (BaseFragment) ARouter.getInstance().build("/step/fragment_review_healthy_bmr").with(bundle).navigation();

    }

    /**
     * Serves FLASHLIGHT. It is one of the /magnifier group pages, along with the magnifier, font
     * setting and invite builders.
     */
    private static BaseFragment fragmentFlashlight(String url) {
        Bundle bundle = new Bundle();
        bundle.putString(ROUTE_URL_KEY, url);
        return (BaseFragment) ARouter.getInstance().build("/magnifier/fragment_flashlight").with(bundle).navigation();

    }


    /**
     * Selected by REVIEW_LOCATION_INQUIRY and routed in the /charge group.
     */
    private static BaseFragment fragmentReviewLocationInquiry(String url) {
        Bundle bundle = new Bundle();
        bundle.putString(ROUTE_URL_KEY, url);
        return (BaseFragment) ARouter.getInstance().build("/charge/fragment_review_location_inquiry").with(bundle).navigation();

    }

    /**
     * Serves FONT_SETTING through an ungated route in the /magnifier group.
     */
    private static BaseFragment fragmentFontSetting(String url) {
        Bundle bundle = new Bundle();
        bundle.putString(ROUTE_URL_KEY, url);
        return (BaseFragment) ARouter.getInstance().build("/magnifier/fragment_font_setting").with(bundle).navigation();

    }

    /**
     * Selected by REVIEW_MEDITATION, the first of three meditation routes in /step.
     */
    private static BaseFragment fragmentReviewMeditation(String url) {
        Bundle bundle = new Bundle();
        bundle.putString(ROUTE_URL_KEY, url);
        return (BaseFragment) ARouter.getInstance().build("/step/fragment_review_meditation").with(bundle).navigation();

    }

    /**
     * Returns null unless AppFlags.isIdiomPending() is true. Otherwise it builds a WebViewFragment
     * for WebUrls.getIdiomUrl(true) with the string "idiom" and passes the caller's url as the
     * third argument, using neither a Bundle nor an ARouter route. No cast is needed because
     * WebViewFragment.create returns a type assignable to BaseFragment.
     */
    private static BaseFragment fragmentIdiom(String url) {
        if (!AppFlags.isIdiomPending()) return null;
        return WebViewFragment.create(WebUrls.getIdiomUrl(true), "idiom", url);

    }

    /**
     * Selected by REVIEW_MEDITATION2, which differs from the first meditation page only by route
     * suffix.
     */
    private static BaseFragment fragmentReviewMeditation2(String url) {
        Bundle bundle = new Bundle();
        bundle.putString(ROUTE_URL_KEY, url);
        return (BaseFragment) ARouter.getInstance().build("/step/fragment_review_meditation2").with(bundle).navigation();

    }

    /**
     * Serves IMAGE_MAGNIFIER, a separate route from the three numbered MAGNIFIER pages.
     */
    private static BaseFragment fragmentImageMagnifier(String url) {
        Bundle bundle = new Bundle();
        bundle.putString(ROUTE_URL_KEY, url);
        return (BaseFragment) ARouter.getInstance().build("/magnifier/fragment_image_magnifier").with(bundle).navigation();

    }


    /**
     * Selected by REVIEW_MEDITATION3, the last meditation variant.
     */
    private static BaseFragment fragmentReviewMeditation3(String url) {
        Bundle bundle = new Bundle();
        bundle.putString(ROUTE_URL_KEY, url);

        return (BaseFragment) ARouter.getInstance().build("/step/fragment_review_meditation3").with(bundle).navigation();
    }

    /**
     * Checks AppFlags.isHuDongHidden() before building anything. When it is true, no Bundle is
     * made and the page is dropped; otherwise the builder routes into the /magnifier group like
     * the ungated builders.
     */
    private static BaseFragment fragmentInvite(String url) {
        if (AppFlags.isHuDongHidden()) return null;
        Bundle bundle = new Bundle();
        bundle.putString(ROUTE_URL_KEY, url);
        return (BaseFragment) ARouter.getInstance().build("/magnifier/fragment_invite").with(bundle).navigation();
    }

    /**
     * Selected by REVIEW_MINE and routed in the /wallet group, as the MINE page is.
     */
    private static BaseFragment fragmentReviewMine(String url) {
        Bundle bundle = new Bundle();
        bundle.putString(ROUTE_URL_KEY, url);
        return (BaseFragment) ARouter.getInstance().build("/wallet/fragment_review_mine").with(bundle).navigation();
    }

    /**
     * Serves KS_VIDEO, routed in the /common_ad group with the same url bundle as the others.
     */
    private static BaseFragment fragmentKsVideo(String url) {
        Bundle bundle = new Bundle();
        bundle.putString(ROUTE_URL_KEY, url);
        return (BaseFragment) ARouter.getInstance().build("/common_ad/fragment_ks_video").with(bundle).navigation();
    }

    /**
     * Selected by REVIEW_MINE2, the second /wallet review route.
     */
    private static BaseFragment fragmentReviewMine2(String url) {
        Bundle bundle = new Bundle();
        bundle.putString(ROUTE_URL_KEY, url);
        return (BaseFragment) ARouter.getInstance().build("/wallet/fragment_review_mine2").with(bundle).navigation();

    }

    /**
     * Serves LUCK_DRAW through an ungated route, unlike the TURNTABLE page, which is dropped
     * unless a flag is set.
     */
    private static BaseFragment fragmentLuckDraw(String url) {
        Bundle bundle = new Bundle();
        bundle.putString(ROUTE_URL_KEY, url);
        return (BaseFragment) ARouter.getInstance().build("/lock_draw/fragment_luck_draw").with(bundle).navigation();

    }

    /**
     * Selected by REVIEW_PICTURE; the key name and the builder name do not match word for word.
     */
    private static BaseFragment fragmentReviewHandlePicture(String url) {
        Bundle bundle = new Bundle();
        bundle.putString(ROUTE_URL_KEY, url);
        return (BaseFragment) ARouter.getInstance().build("/picture/fragment_review_handle_picture").with(bundle).navigation();

    }

    /**
     * Serves MAGNIFIER, the first of three numbered magnifier routes.
     */
    private static BaseFragment fragmentMagnifier(String url) {
        Bundle bundle = new Bundle();
        bundle.putString(ROUTE_URL_KEY, url);
        return (BaseFragment) ARouter.getInstance().build("/magnifier/fragment_magnifier").with(bundle).navigation();

    }

    /**
     * Selected by REVIEW_PICTURE_TURNTABLE. It lives in the /picture group, apart from the
     * /lock_draw turntable routes.
     */
    private static BaseFragment fragmentReviewPictureTurntable(String url) {
        Bundle bundle = new Bundle();
        bundle.putString(ROUTE_URL_KEY, url);
        return (BaseFragment) ARouter.getInstance().build("/picture/fragment_review_picture_turntable").with(bundle).navigation();

    }

    /**
     * Serves MAGNIFIER2, the second numbered magnifier route in the /magnifier group.
     */
    private static BaseFragment fragmentMagnifier2(String url) {
        Bundle bundle = new Bundle();
        bundle.putString(ROUTE_URL_KEY, url);
        return (BaseFragment) ARouter.getInstance().build("/magnifier/fragment_magnifier2").with(bundle).navigation();

    }

    /**
     * Selected by REVIEW_PORTRAIT_ANIME, an ungated /picture route.
     */
    private static BaseFragment fragmentReviewPortraitAnime(String url) {
        Bundle bundle = new Bundle();
        bundle.putString(ROUTE_URL_KEY, url);
        return (BaseFragment) ARouter.getInstance().build("/picture/fragment_review_portrait_anime").with(bundle).navigation();

    }

    /**
     * Serves MAGNIFIER3, the last numbered magnifier route.
     */
    private static BaseFragment fragmentMagnifier3(String url) {
        Bundle bundle = new Bundle();
        bundle.putString(ROUTE_URL_KEY, url);
        return (BaseFragment) ARouter.getInstance().build("/magnifier/fragment_magnifier3").with(bundle).navigation();

    }

    /**
     * Selected by REVIEW_PUNCH_IN and routed in the /step group.
     */
    private static BaseFragment fragmentReviewPunchIn(String url) {
        Bundle bundle = new Bundle();
        bundle.putString(ROUTE_URL_KEY, url);
        return (BaseFragment) ARouter.getInstance().build("/step/fragment_review_punch_in").with(bundle).navigation();

    }

    /**
     * Serves MAGNIFIER_TIPS through an ungated /magnifier route.
     */
    private static BaseFragment fragmentMagnifierTips(String url) {
        Bundle bundle = new Bundle();
        bundle.putString(ROUTE_URL_KEY, url);
        return (BaseFragment) ARouter.getInstance().build("/magnifier/fragment_magnifier_tips").with(bundle).navigation();

    }

    /**
     * Selected by REVIEW_STEP_RECORD, the first of two step record routes.
     */
    private static BaseFragment fragmentReviewStepRecord(String url) {
        Bundle bundle = new Bundle();
        bundle.putString(ROUTE_URL_KEY, url);
        return (BaseFragment) ARouter.getInstance().build("/step/fragment_review_step_record").with(bundle).navigation();

    }

    /**
     * Serves MINE, the /wallet page built without any flag check.
     */
    private static BaseFragment fragmentMine(String url) {
        Bundle bundle = new Bundle();
        bundle.putString(ROUTE_URL_KEY, url);
        return (BaseFragment) ARouter.getInstance().build("/wallet/fragment_mine").with(bundle).navigation();

    }


    /**
     * Selected by REVIEW_STEP_RECORD2, the second step record route in /step.
     */
    private static BaseFragment fragmentReviewStepRecord2(String url) {
        Bundle bundle = new Bundle();
        bundle.putString(ROUTE_URL_KEY, url);
        return (BaseFragment) ARouter.getInstance().build("/step/fragment_review_step_record2").with(bundle).navigation();
    }


    /**
     * Gated the opposite way from fragmentInvite: the page is built only while
     * AppFlags.isWalkPending() is true. It routes to fragment_walk2, a different destination from
     * the one fragmentWalk uses for the ungated WALK key.
     */
    private static BaseFragment fragmentNewWalk(String url) {
        if (!AppFlags.isWalkPending()) return null;
        Bundle bundle = new Bundle();
        bundle.putString(ROUTE_URL_KEY, url);
        return (BaseFragment) ARouter.getInstance().build("/step/fragment_walk2").with(bundle).navigation();

    }

    /**
     * Selected by REVIEW_TIPS and routed in the /picture group, apart from the charge and
     * magnifier tips pages.
     */
    private static BaseFragment fragmentReviewTips(String url) {
        Bundle bundle = new Bundle();
        bundle.putString(ROUTE_URL_KEY, url);
        return (BaseFragment) ARouter.getInstance().build("/picture/fragment_review_tips").with(bundle).navigation();

    }

    /**
     * Serves NEW_WIFI without a flag check, unlike NEW_WALK, whose builder tests a flag first.
     */
    private static BaseFragment fragmentWifi2(String url) {
        Bundle bundle = new Bundle();
        bundle.putString(ROUTE_URL_KEY, url);
        return (BaseFragment) ARouter.getInstance().build("/wifi/fragment_wifi2").with(bundle).navigation();

    }

    /**
     * Selected by REVIEW_TOSS_COIN and routed in the /lock_draw group.
     */
    private static BaseFragment fragmentReviewTossCoin(String url) {

        Bundle bundle = new Bundle();
        bundle.putString(ROUTE_URL_KEY, url);
        return (BaseFragment) ARouter.getInstance().build("/lock_draw/fragment_review_toss_coin").with(bundle).navigation();
    }

    /**
     * Serves PICTURE, the /picture page that is not selected by a review key.
     */
    private static BaseFragment fragmentHandlePicture(String url) {
        Bundle bundle = new Bundle();
        bundle.putString(ROUTE_URL_KEY, url);
        return (BaseFragment) ARouter.getInstance().build("/picture/fragment_handle_picture").with(bundle).navigation();

    }

    /**
     * Selected by REVIEW_TRAFFIC, the first of five traffic routes in the /wifi group.
     */
    private static BaseFragment fragmentReviewTraffic(String url) {
        Bundle bundle = new Bundle();
        bundle.putString(ROUTE_URL_KEY, url);
        return (BaseFragment) ARouter.getInstance().build("/wifi/fragment_review_traffic").with(bundle).navigation();

    }

    /**
     * Selected by REVIEW_APP_USAGE, the first of four app-usage routes, also in the /wifi group.
     */
    private static BaseFragment fragmentReviewAppUsage(String url) {
        Bundle bundle = new Bundle();
        bundle.putString(ROUTE_URL_KEY, url);
        return (BaseFragment) ARouter.getInstance().build("/wifi/fragment_review_app_usage").with(bundle).navigation();

    }

    /**
     * The REVIEW_TRAFFIC2 key lands here, with the same url bundle as the first traffic page.
     */
    private static BaseFragment fragmentReviewTraffic2(String url) {
        Bundle bundle = new Bundle();
        bundle.putString(ROUTE_URL_KEY, url);
        return (BaseFragment) ARouter.getInstance().build("/wifi/fragment_review_traffic2").with(bundle).navigation();

    }

    /**
     * Selected by REVIEW_APP_USAGE2, the second app-usage route.
     */
    private static BaseFragment fragmentReviewAppUsage2(String url) {
        Bundle bundle = new Bundle();
        bundle.putString(ROUTE_URL_KEY, url);
        return (BaseFragment) ARouter.getInstance().build("/wifi/fragment_review_app_usage2").with(bundle).navigation();

    }

    /**
     * Builds the page for REVIEW_TRAFFIC3 through an ungated /wifi route.
     */
    private static BaseFragment fragmentReviewTraffic3(String url) {
        Bundle bundle = new Bundle();
        bundle.putString(ROUTE_URL_KEY, url);
        return (BaseFragment) ARouter.getInstance().build("/wifi/fragment_review_traffic3").with(bundle).navigation();

    }

    /**
     * Selected by REVIEW_APP_USAGE3, the third app-usage route.
     */
    private static BaseFragment fragmentReviewAppUsage3(String url) {
        Bundle bundle = new Bundle();
        bundle.putString(ROUTE_URL_KEY, url);
        return (BaseFragment) ARouter.getInstance().build("/wifi/fragment_review_app_usage3").with(bundle).navigation();

    }

    /**
     * The REVIEW_TRAFFIC4 key lands here; a null from ARouter is passed on for the caller to drop.
     */
    private static BaseFragment fragmentReviewTraffic4(String url) {
        Bundle bundle = new Bundle();
        bundle.putString(ROUTE_URL_KEY, url);
        return (BaseFragment) ARouter.getInstance().build("/wifi/fragment_review_traffic4").with(bundle).navigation();

    }

    /**
     * Selected by REVIEW_APP_USAGE4, the last app-usage variant.
     */
    private static BaseFragment fragmentReviewAppUsage4(String url) {
        Bundle bundle = new Bundle();
        bundle.putString(ROUTE_URL_KEY, url);
        return (BaseFragment) ARouter.getInstance().build("/wifi/fragment_review_app_usage4").with(bundle).navigation();

    }

    /**
     * Selected by REVIEW_TRAFFIC5, the last of the five traffic routes.
     */
    private static BaseFragment fragmentReviewTraffic5(String url) {
        Bundle bundle = new Bundle();
        bundle.putString(ROUTE_URL_KEY, url);
        return (BaseFragment) ARouter.getInstance().build("/wifi/fragment_review_traffic5").with(bundle).navigation();

    }

    /**
     * Selected by REVIEW_BATTERY, the first of four battery routes in the /charge group.
     */
    private static BaseFragment fragmentReviewBattery(String url) {
        Bundle bundle = new Bundle();
        bundle.putString(ROUTE_URL_KEY, url);
        return (BaseFragment) ARouter.getInstance().build("/charge/fragment_review_battery").with(bundle).navigation();

    }

    /**
     * Serves REVIEW_TRASH_CAN through an ungated /picture route.
     */
    private static BaseFragment fragmentReviewTrashCan(String url) {
        Bundle bundle = new Bundle();
        bundle.putString(ROUTE_URL_KEY, url);
        return (BaseFragment) ARouter.getInstance().build("/picture/fragment_review_trash_can").with(bundle).navigation();

    }

    /**
     * Selected by REVIEW_BATTERY2, the second battery route.
     */
    private static BaseFragment fragmentReviewBattery2(String url) {
        Bundle bundle = new Bundle();
        bundle.putString(ROUTE_URL_KEY, url);
        return (BaseFragment) ARouter.getInstance().build("/charge/fragment_review_battery2").with(bundle).navigation();

    }

    /**
     * Selected by REVIEW_TURNTABLE. Unlike fragmentTurntable for TURNTABLE, it is not gated by
     * AppFlags and goes through ARouter.
     */
    private static BaseFragment fragmentReviewTurntable(String url) {
        Bundle bundle = new Bundle();
        bundle.putString(ROUTE_URL_KEY, url);
        return (BaseFragment) ARouter.getInstance().build("/lock_draw/fragment_review_turntable").with(bundle).navigation();

    }

    /**
     * Selected by REVIEW_BATTERY3, the third battery route.
     */
    private static BaseFragment fragmentReviewBattery3(String url) {
        Bundle bundle = new Bundle();
        bundle.putString(ROUTE_URL_KEY, url);
        return (BaseFragment) ARouter.getInstance().build("/charge/fragment_review_battery3").with(bundle).navigation();

    }

    /**
     * Selected by REVIEW_TURNTABLE2, the second /lock_draw turntable route.
     */
    private static BaseFragment fragmentReviewTurntable2(String url) {
        Bundle bundle = new Bundle();
        bundle.putString(ROUTE_URL_KEY, url);
        return (BaseFragment) ARouter.getInstance().build("/lock_draw/fragment_review_turntable2").with(bundle).navigation();

    }

    /**
     * Selected by REVIEW_BATTERY4, the last battery variant.
     */
    private static BaseFragment fragmentReviewBattery4(String url) {
        Bundle bundle = new Bundle();
        bundle.putString(ROUTE_URL_KEY, url);
        return (BaseFragment) ARouter.getInstance().build("/charge/fragment_review_battery4").with(bundle).navigation();

    }

    /**
     * Selected by REVIEW_WALK, the base review walk page in /step.
     */
    private static BaseFragment fragmentReviewWalk(String url) {
        Bundle bundle = new Bundle();
        bundle.putString(ROUTE_URL_KEY, url);
        return (BaseFragment) ARouter.getInstance().build("/step/fragment_review_walk").with(bundle).navigation();

    }

    /**
     * Selected by REVIEW_CHARGE, the unnumbered first member of the review charge routes.
     */
    private static BaseFragment fragmentReviewCharge(String url) {
        Bundle bundle = new Bundle();
        bundle.putString(ROUTE_URL_KEY, url);
        return (BaseFragment) ARouter.getInstance().build("/charge/fragment_review_charge").with(bundle).navigation();

    }

    /**
     * Selected by REVIEW_WALK_CARBON; its check-in and tips variants have builders of their own.
     */
    private static BaseFragment fragmentReviewWalkCarbon(String url) {
        Bundle bundle = new Bundle();
        bundle.putString(ROUTE_URL_KEY, url);
        return (BaseFragment) ARouter.getInstance().build("/step/fragment_review_walk_carbon").with(bundle).navigation();

    }


    /**
     * Maps one config key to its builder. Unknown keys fall to default and return null, which
     * createFragments discards. This is a String switch, so a null key throws NullPointerException
     * and matching is case-sensitive: "mine" would not select MINE. Every case returns directly,
     * so none falls through to the next.
     */
    private static BaseFragment createFragmentForKey(String key, String url) {
        switch (key) {
            // WELFARE, NEW_WALK, TURNTABLE, IDIOM and INVITE lead to builders that may return null
            // based on settings read at call time. The other cases return whatever their route
            // resolves to.
            case PageConfigKeys.WELFARE:
                return fragmentWelfare(url);
            case PageConfigKeys.WALK:
                return fragmentWalk(url);
            case PageConfigKeys.NEW_WALK:
                return fragmentNewWalk(url);
            // CHARGE resolves through fragmentCharge, whose route is in the /step group rather
            // than /charge.
            case PageConfigKeys.CHARGE:
                return fragmentCharge(url);
            case PageConfigKeys.REVIEW_CHARGE:
                return fragmentReviewCharge(url);
            case PageConfigKeys.REVIEW_CHARGE2:
                return fragmentReviewCharge2(url);
            case PageConfigKeys.REVIEW_CHARGE3:
                return fragmentReviewCharge3(url);
            case PageConfigKeys.REVIEW_CHARGE4:
                return fragmentReviewCharge4(url);
            case PageConfigKeys.REVIEW_CHARGE_JOURNAL:
                return fragmentReviewChargeJournal(url);
            case PageConfigKeys.REVIEW_CHARGE_JOURNAL2:
                return fragmentReviewChargeJournal2(url);
            case PageConfigKeys.REVIEW_CHARGE_RECORD:
                return fragmentReviewChargeRecord(url);
            case PageConfigKeys.REVIEW_CHARGE_STATIONS:
                return fragmentReviewChargeStations(url);
            case PageConfigKeys.REVIEW_CHARGE_STATIONS2:
                return fragmentReviewChargeStations2(url);
            case PageConfigKeys.REVIEW_CHARGE_STATIONS3:
                return fragmentReviewChargeStations3(url);
            case PageConfigKeys.REVIEW_CHARGE_STATIONS4:
                return fragmentReviewChargeStations4(url);
            case PageConfigKeys.REVIEW_CHARGE_STATIONS5:
                return fragmentReviewChargeStations5(url);
            case PageConfigKeys.REVIEW_CHARGE_STATIONS6:
                return fragmentReviewChargeStations6(url);
            case PageConfigKeys.REVIEW_CHARGE_STATIONS7:
                return fragmentReviewChargeStations7(url);
            case PageConfigKeys.REVIEW_CHARGE_ENDURANCE:
                return fragmentReviewChargeEndurance(url);
            case PageConfigKeys.REVIEW_CHARGE_TIPS:
                return fragmentReviewChargeTips(url);
            case PageConfigKeys.REVIEW_CHARGE_TIPS2:
                return fragmentReviewChargeTips2(url);
            case PageConfigKeys.REVIEW_CHARGE_TIPS3:
                return fragmentReviewChargeTips3(url);
            case PageConfigKeys.REVIEW_LOCATION_INQUIRY:
                return fragmentReviewLocationInquiry(url);
            case PageConfigKeys.REVIEW_CHARGE_TIMER:
                return fragmentReviewChargeTimer(url);
            case PageConfigKeys.REVIEW_COLLECTED_STATIONS:
                return fragmentReviewCollectedStations(url);
            case PageConfigKeys.REVIEW_COLLECTED_STATIONS2:
                return fragmentReviewCollectedStations2(url);
            case PageConfigKeys.REVIEW_BATTERY:
                return fragmentReviewBattery(url);
            case PageConfigKeys.REVIEW_BATTERY2:
                return fragmentReviewBattery2(url);
            case PageConfigKeys.REVIEW_BATTERY3:
                return fragmentReviewBattery3(url);
            case PageConfigKeys.REVIEW_BATTERY4:
                return fragmentReviewBattery4(url);
            case PageConfigKeys.TURNTABLE:
                return fragmentTurntable(url);
            case PageConfigKeys.MINE:
                return fragmentMine(url);
            case PageConfigKeys.IDIOM:
                return fragmentIdiom(url);
            // WIFI and NEW_WIFI select two different builders and two different /wifi routes.
            case PageConfigKeys.WIFI:
                return fragmentWifi(url);
            case PageConfigKeys.NEW_WIFI:
                return fragmentWifi2(url);
            case PageConfigKeys.REVIEW_WALK:
                return fragmentReviewWalk(url);
            case PageConfigKeys.REVIEW_WALK_RECORD:
                return fragmentReviewWalkRecord(url);
            case PageConfigKeys.REVIEW_STEP_RECORD:
                return fragmentReviewStepRecord(url);
            case PageConfigKeys.REVIEW_STEP_RECORD2:
                return fragmentReviewStepRecord2(url);
            case PageConfigKeys.REVIEW_WEIGHT_RECORD:
                return fragmentReviewWeightRecord(url);
            case PageConfigKeys.REVIEW_MINE:
                return fragmentReviewMine(url);
            case PageConfigKeys.REVIEW_WIFI:
                return fragmentReviewWifi(url);
            case PageConfigKeys.REVIEW_WIFI_NEW:
                return fragmentReviewWifiNew(url);
            case PageConfigKeys.REVIEW_TRAFFIC:
                return fragmentReviewTraffic(url);
            case PageConfigKeys.REVIEW_TRAFFIC2:
                return fragmentReviewTraffic2(url);
            case PageConfigKeys.REVIEW_TRAFFIC3:
                return fragmentReviewTraffic3(url);
            case PageConfigKeys.REVIEW_TRAFFIC4:
                return fragmentReviewTraffic4(url);
            case PageConfigKeys.REVIEW_TRAFFIC5:
                return fragmentReviewTraffic5(url);
            case PageConfigKeys.REVIEW_APP_USAGE:
                return fragmentReviewAppUsage(url);
            case PageConfigKeys.REVIEW_APP_USAGE2:
                return fragmentReviewAppUsage2(url);
            case PageConfigKeys.REVIEW_APP_USAGE3:
                return fragmentReviewAppUsage3(url);
            case PageConfigKeys.REVIEW_APP_USAGE4:
                return fragmentReviewAppUsage4(url);
            case PageConfigKeys.REVIEW_WIFI_TEST:
                return fragmentReviewWifiTest(url);
            // BD_FLOW and KS_VIDEO both route into the /common_ad group.
            case PageConfigKeys.BD_FLOW:
                return bdFlowFragment(url);
            case PageConfigKeys.KS_VIDEO:
                return fragmentKsVideo(url);
            case PageConfigKeys.REVIEW_PUNCH_IN:
                return fragmentReviewPunchIn(url);
            case PageConfigKeys.REVIEW_HEALTHY:
                return fragmentReviewHealthy(url);
            case PageConfigKeys.REVIEW_HEALTHY2:
                return fragmentReviewHealthy2(url);
            case PageConfigKeys.REVIEW_HEALTHY3:
                return fragmentReviewHealthy3(url);
            case PageConfigKeys.REVIEW_HEALTHY4:
                return fragmentReviewHealthy4(url);
            case PageConfigKeys.REVIEW_HEALTHY_BMR:
                return fragmentReviewHealthyBmr(url);
            case PageConfigKeys.REVIEW_HEALTHY_BFR:
                return fragmentReviewHealthyBfr(url);
            case PageConfigKeys.REVIEW_MEDITATION:
                return fragmentReviewMeditation(url);
            case PageConfigKeys.REVIEW_MEDITATION2:
                return fragmentReviewMeditation2(url);
            case PageConfigKeys.REVIEW_MEDITATION3:
                return fragmentReviewMeditation3(url);
            case PageConfigKeys.REVIEW_MINE2:
                return fragmentReviewMine2(url);
            case PageConfigKeys.REVIEW_WALK_GOAL:
                return fragmentReviewWalkGoal(url);
            // This case is matched by a string literal because PageConfigKeys declares no constant
            // for it, and it still must equal the resource text exactly.
            case "REVIEW_WALK_RANK":
                return fragmentReviewWalkRank(url);
            case PageConfigKeys.REVIEW_WALK_CARBON:
                return fragmentReviewWalkCarbon(url);
            case PageConfigKeys.REVIEW_WALK_CARBON_CHECK_IN:
                return fragmentReviewWalkCarbonCheckIn(url);
            case PageConfigKeys.REVIEW_WALK_CARBON_TIPS:
                return fragmentReviewWalkCarbonTips(url);
            case PageConfigKeys.REVIEW_WALK_GOAL2:
                return fragmentReviewWalkGoal2(url);
            case PageConfigKeys.REVIEW_WALK_GOAL3:
                return fragmentReviewWalkGoal3(url);
            case PageConfigKeys.REVIEW_WALK_GOAL4:
                return fragmentReviewWalkGoal4(url);
            case PageConfigKeys.REVIEW_WALK_GOAL5:
                return fragmentReviewWalkGoal5(url);
            case PageConfigKeys.REVIEW_WALK_GOAL6:
                return fragmentReviewWalkGoal6(url);
            case PageConfigKeys.REVIEW_WALK_GOAL7:
                return fragmentReviewWalkGoal7(url);
            case PageConfigKeys.REVIEW_WALK_HEALTHY:
                return fragmentReviewWalkHealthy(url);
            case PageConfigKeys.REVIEW_WALK_HEALTHY2:
                return fragmentReviewWalkHealthy2(url);
            case PageConfigKeys.LUCK_DRAW:
                return fragmentLuckDraw(url);
            case PageConfigKeys.REVIEW_FOOD:
                return fragmentReviewFood(url);
            case PageConfigKeys.REVIEW_FOOD2:
                return fragmentReviewFood2(url);
            case PageConfigKeys.REVIEW_TOSS_COIN:
                return fragmentReviewTossCoin(url);
            case PageConfigKeys.REVIEW_TURNTABLE:
                return fragmentReviewTurntable(url);
            case PageConfigKeys.REVIEW_TURNTABLE2:
                return fragmentReviewTurntable2(url);
            // PICTURE maps to fragmentHandlePicture and REVIEW_PICTURE to
            // fragmentReviewHandlePicture, so the key names and builder names differ here.
            case PageConfigKeys.PICTURE:
                return fragmentHandlePicture(url);
            case PageConfigKeys.REVIEW_PICTURE:
                return fragmentReviewHandlePicture(url);
            case PageConfigKeys.REVIEW_TIPS:
                return fragmentReviewTips(url);
            case PageConfigKeys.REVIEW_PICTURE_TURNTABLE:
                return fragmentReviewPictureTurntable(url);
            case PageConfigKeys.REVIEW_TRASH_CAN:
                return fragmentReviewTrashCan(url);
            case PageConfigKeys.REVIEW_PORTRAIT_ANIME:
                return fragmentReviewPortraitAnime(url);
            case PageConfigKeys.MAGNIFIER:
                return fragmentMagnifier(url);
            case PageConfigKeys.MAGNIFIER2:
                return fragmentMagnifier2(url);
            case PageConfigKeys.MAGNIFIER3:
                return fragmentMagnifier3(url);
            case PageConfigKeys.IMAGE_MAGNIFIER:
                return fragmentImageMagnifier(url);
            case PageConfigKeys.MAGNIFIER_TIPS:
                return fragmentMagnifierTips(url);
            case PageConfigKeys.FLASHLIGHT:
                return fragmentFlashlight(url);
            case PageConfigKeys.INVITE:
                return fragmentInvite(url);
            case PageConfigKeys.FONT_SETTING:
                return fragmentFontSetting(url);
            // Any key without a case above, such as a misspelt or newly added one, lands here and
            // is left out of the page list without any error.
            default:
                return null;
        }
    }

    /**
     * Serves BD_FLOW, routed in /common_ad like fragmentKsVideo. Like every ARouter builder here,
     * it may return null, which createFragments filters out.
     */
    private static BaseFragment bdFlowFragment(String url) {
        Bundle bundle = new Bundle();
        bundle.putString(ROUTE_URL_KEY, url);
        return (BaseFragment) ARouter.getInstance().build("/common_ad/fragment_bd_flow").with(bundle).navigation();

    }

}
