/*
 * Abstract MVP fragment base that wires presenters, page-view and stay-time reporting, RxBus event
 * delivery and full-size error or loading overlays. Presenters are created and attached in
 * onAttach, and detached in onDetach together with any disposables registered through
 * addDisposable. Page views and stay timing run from both lifecycle callbacks and
 * setUserVisibleHint, so a fragment in a pager reports when it becomes visible, not merely when it
 * is resumed. Overlays are added to the root view in a posted task. overlayView records the latest
 * one, so a post for an older overlay adds nothing.
 */
package com.ralrobex.lib_base.base;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralrobex.lib_base.R;
import com.ralrobex.lib_common.AppGlobals;
import com.ralrobex.lib_common.route.ServiceLocator;
import com.ralrobex.lib_common.rxbus.RxBus;
import com.ralrobex.lib_common.rxbus.RxEvent;
import com.ralrobex.lib_common.util.EasyPermission;
import com.ralrobex.lib_common.util.ScreenUtil;
import com.provider.lib_provider.report.ReportServiceProvider;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * fragment基类
 */
public abstract class BaseFragment<P extends Presenter<MvpView>> extends Fragment implements MvpView {

    /**
     * MODE_ALTERNATE changes only the error layout chosen under the brand check in showErrorView.
     */
    protected static final int MODE_NORMAL = 0;
    protected static final int MODE_ALTERNATE = 1;

    protected Toolbar toolbar;
    protected List<P> presenters;
    /**
     * Holds weak references only, so this list never keeps a disposable alive; entries already
     * collected are skipped on detach.
     */
    protected List<WeakReference<Disposable>> disposables;

    /**
     * True from startStayTiming until reportStayTime; exposed through wasResumed.
     */
    private boolean resumed;
    private View overlayView;
    /**
     * Starts true and is flipped once by reportPageView, so a fragment that is not in a tab
     * reports its page view at most once per instance.
     */
    private AtomicBoolean pathReported = new AtomicBoolean(true);
    /**
     * elapsedRealtime at the last start of stay timing; zero until it is first set.
     */
    private long resumeTimeMillis;
    /**
     * Stops onViewCreated from subscribing again; onDestroyView resets it so a recreated view
     * subscribes again.
     */
    private boolean eventsSubscribed = false;
    private Disposable eventDisposable;
    /**
     * Animation of the current loading overlay; stopped and cleared whenever an overlay is
     * attached or hidden.
     */
    private AnimationDrawable loadingAnimation;

    /**
     * Argument key read by getRUrl.
     */
    protected static final String RURL_KEY = "rurl";

    public boolean hasOverlay() {
        return overlayView != null;
    }

    protected abstract int getLayoutId();

    protected abstract List<P> createPresenters();

    protected abstract void initView(View rootView);

    /**
     * Return true to get RxBus events in onRxEvent; checked once for each view creation.
     */
    protected boolean shouldSubscribeEvents() {
        return false;
    }

    /**
     * Handle RxBus events
     *
     * @param eventId event id
     * @param object  event object.
     */
    protected void onRxEvent(String eventId, Object object) {
    }


    /**
     * Presenters are created here, before onCreateView, and each one gets this fragment as its
     * view; a null list is allowed.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        presenters = createPresenters();
        if (presenters != null) {
            for (P presenter : presenters) {
                presenter.attachView(this);
            }
        }
    }

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with no parent, so the root element's layout_ attributes are dropped and
        // container is not used.
        return View.inflate(getContext(), getLayoutId(), null);
    }

    /**
     * Event delivery stops with the view; resetting the flag lets the next onViewCreated subscribe
     * again.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unsubscribeEvents();
        eventsSubscribed = false;
    }

    /**
     * Detaches every presenter and drops the list, then disposes each disposable still referenced.
     * Both lists are set to null, so a later onAttach and addDisposable start fresh.
     */
    @Override
    public void onDetach() {
        super.onDetach();
        if (presenters != null) {
            for (P presenter : presenters) {
                presenter.detachView(this);
            }
            presenters = null;
        }

        if (disposables != null) {
            Iterator<WeakReference<Disposable>> iterator = disposables.iterator();
            while (iterator.hasNext()) {
                WeakReference<Disposable> weakRef = iterator.next();
                Disposable disposable = weakRef.get();
                if (disposable != null) {
                    disposable.dispose();
                }
                iterator.remove();
            }
            disposables = null;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Only the visible fragment ends its stay timing here; a hidden pager page already ended
        // it in setUserVisibleHint.
        if (getUserVisibleHint()) {
            reportStayTime();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards the result to EasyPermission with this fragment as the target.
        EasyPermission.onPermissionResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (getUserVisibleHint()) {
            startStayTiming();
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        toolbar = view.findViewById(R.id.toolbar);
        if (toolbar != null) {
            // The toolbar navigation button finishes the host activity, so getActivity() must be
            // non-null when it is clicked.
            toolbar.setNavigationOnClickListener(v -> getActivity().finish());
        }
        // initView runs before the page view is reported and before events are subscribed.
        initView(view);

        if (getUserVisibleHint()) {
            reportPageView();
        }

        if (!eventsSubscribed) {
            if (shouldSubscribeEvents()) {
                subscribeEvents();
            }
            eventsSubscribed = true;
        }
    }

    public void applyStatusBarStyle() {
        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).setStatusBarTextColor();
        }
    }

    /**
     * On a resumed fragment, a hint change starts timing and reports a page view when the page is
     * shown, or reports stay time when it is hidden. Before the fragment is resumed, onResume and
     * onViewCreated handle this instead.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        if (isVisibleToUser && isResumed()) {
            startStayTiming();
            reportPageView();
        }
        if (!isVisibleToUser && isResumed()) {
            reportStayTime();
        }
    }

    /**
     * True only when the arguments carry inTab=true; missing arguments give false.
     */
    public boolean isInTab() {
        return getArguments() != null && getArguments().getBoolean("inTab", false);
    }

    /**
     * An empty path turns off page-view and stay-time reporting; subclasses return their own path.
     */
    public String getPath() {
        return "";
    }

    protected void reportPageView() {
        // Tab fragments skip the once-only guard and report on every call, and compareAndSet is
        // not evaluated for them. Other fragments pass only the first time, when the flag flips
        // from true to false. Example: a non-tab fragment shown twice reports once.
        if (!isInTab() && !pathReported.compareAndSet(true, false)) {
            return;
        }

        String path = getPath();
        if (!TextUtils.isEmpty(path)) {
            ReportServiceProvider reportServiceProvider = ServiceLocator.getReportServiceProvider();
            if (reportServiceProvider != null) {
                reportServiceProvider.reportPage(path, getRUrl());
            }
        }
    }

    public void onLeave() {
    }

    protected void onRetry() {
    }

    /**
     * When AppGlobals.sBrand contains the marker, picks the alternate or default layout by mode
     * and sets the icon and message from isNetError. Other brands use the default layout on white
     * through showErrorViewWithColor. Does nothing once the fragment has no context.
     */
    protected void showErrorView(int mode, boolean isNetError) {
        if (getContext() == null) {
            return;
        }
        if (AppGlobals.sBrand.contains("haoyun")) {
            int layoutRes;
            if (mode == MODE_ALTERNATE) {
                layoutRes = R.layout.layout_activity_error_yellow;
            } else {
                layoutRes = R.layout.layout_activity_error_def;
            }

            int iconRes;
            int msgRes;
            if (isNetError) {
                iconRes = R.mipmap.ic_net_error;
                msgRes = R.string.net_error;
            } else {
                iconRes = R.mipmap.ic_service_error;
                msgRes = R.string.service_error;
            }
            View view = View.inflate(getContext(), layoutRes, null);
            ((ImageView) view.findViewById(R.id.iv_icon)).setImageResource(iconRes);
            ((TextView) view.findViewById(R.id.tv_msg)).setText(msgRes);
            // The retry button calls the onRetry hook, which is empty by default.
            view.findViewById(R.id.tv_retry).setOnClickListener(v -> onRetry());
            attachOverlay(view);
        } else {
            int res = getResources().getColor(R.color.white);
            showErrorViewWithColor(res, isNetError);
        }
    }

    protected void showErrorViewWithColor(int color, boolean isNetError) {
        if (getContext() == null) {
            return;
        }
        int layoutRes;
        layoutRes = R.layout.layout_activity_error_def;
        int iconRes;
        int msgRes;
        if (isNetError) {
            iconRes = R.mipmap.ic_net_error;
            msgRes = R.string.net_error;
        } else {
            iconRes = R.mipmap.ic_service_error;
            msgRes = R.string.service_error;
        }
        View view = View.inflate(getContext(), layoutRes, null);
        view.setBackgroundColor(color);
        ((ImageView) view.findViewById(R.id.iv_icon)).setImageResource(iconRes);
        ((TextView) view.findViewById(R.id.tv_msg)).setText(msgRes);
        view.findViewById(R.id.tv_retry).setOnClickListener(v -> onRetry());
        attachOverlay(view);
    }

    protected void showLoadingView(int mode) {
        if (getContext() == null) {
            return;
        }
        int res = getResources().getColor(R.color.white);
        showLoadingViewWithColor(res);
    }

    protected void showLoadingViewWithColor(int color) {
        if (getContext() == null) {
            return;
        }
        int layoutRes;
        layoutRes = R.layout.layout_activity_loading_mj;
        View view = View.inflate(getContext(), layoutRes, null);
        view.setBackgroundColor(color);
        // The animation starts in a post so it runs after the view is attached; only an
        // AnimationDrawable icon animates.
        Drawable drawable = ((ImageView) view.findViewById(R.id.iv_loading)).getDrawable();
        if (drawable instanceof AnimationDrawable) {
            loadingAnimation = (AnimationDrawable) drawable;
            view.post(loadingAnimation::start);
        }
        attachOverlay(view);
    }

    private boolean isLightColor(int color) {
        return !(1 - (0.299 * Color.red(color) + 0.587 * Color.green(color) + 0.114 * Color.blue(color)) / 255 < 0.5);
    }

    /**
     * Returns false, and requests both storage permissions with request code 99, only when read
     * and write are both missing. It also returns false on any exception; every other case returns
     * true.
     */
    protected boolean requestStoragePermissions() {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                ArrayList<String> permissions = new ArrayList<>();
                if (getActivity().checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    permissions.add(Manifest.permission.READ_EXTERNAL_STORAGE);
                    if (getActivity().checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                        permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
                        if (permissions.size() >= 1) { //重新申请权限
                            String[] permissionsList = new String[permissions.size()];
                            for (int i = 0; i < permissionsList.length; i++) {
                                permissionsList[i] = permissions.get(i);
                            }
                            this.requestPermissions(permissionsList, 99);
                        }
                        return false;
                    }
                }
            }
            return true;

        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }

    }

    //获取公共的url地址
    protected String getRUrl() {
        // Null arguments give "", but a bundle without the key gives null.
        Bundle bundle = getArguments();
        if (bundle != null) {
            return bundle.getString(RURL_KEY);
        }
        return "";
    }

    /**
     * If the disposable is garbage-collected before onDetach, it is not disposed there.
     */
    protected void addDisposable(Disposable disposable) {
        if (disposables == null) {
            disposables = new ArrayList<>();
        }
        disposables.add(new WeakReference<>(disposable));
    }


    protected boolean wasResumed() {
        return resumed;
    }

    // 开始停留时间统计
    private void startStayTiming() {
        resumed = true;
        resumeTimeMillis = SystemClock.elapsedRealtime();
        // The status bar style is reapplied each time the fragment becomes visible and resumed.
        applyStatusBarStyle();
    }

    // 上报停留时间
    private void reportStayTime() {
        // onLeave is always called, even when nothing is reported. There is no report for an empty
        // path. stayTime is whole seconds on the elapsedRealtime clock, so wall-clock changes do
        // not skew it: 4500 ms gives 4.
        resumed = false;
        onLeave();
        if (resumeTimeMillis < 0 || TextUtils.isEmpty(getPath())) {
            return;
        }

        long elapsed = SystemClock.elapsedRealtime();
        long stayTime = (elapsed - resumeTimeMillis) / 1000;

        ReportServiceProvider reportServiceProvider = ServiceLocator.getReportServiceProvider();
        if (reportServiceProvider != null) {
            reportServiceProvider.report(new ExitAppEvent2(this, stayTime));
        }
    }

    // 监听事件
    private void subscribeEvents() {
        // Any earlier subscription is disposed first, so only one is active; events arrive on the
        // main thread.
        unsubscribeEvents();
        eventDisposable = RxBus.getDefault().toObserverable(RxEvent.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new FragmentEventSubscriber(this));
    }

    // 取消监听事件
    private void unsubscribeEvents() {
        if (eventDisposable != null && !eventDisposable.isDisposed()) {
            eventDisposable.dispose();
        }
    }

    /**
     * Forces match-parent size, records the view as current, then in a posted task adds it only if
     * it is still current, shifted down by the status bar plus toolbar height, and removes the
     * previous overlay. Example: calls A then B before either post runs; A's post adds nothing,
     * B's post adds B and removes A, which was never added. Without a root ViewGroup nothing
     * changes.
     */
    private void attachOverlay(View view) {
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        if (lp == null) {
            lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        } else {
            lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
            lp.height = ViewGroup.LayoutParams.MATCH_PARENT;
        }
        view.setLayoutParams(lp);
        final View parent = getView();
        if (parent instanceof ViewGroup) {
            final View previousView = overlayView;
            overlayView = view;
            parent.post(() -> {
                synchronized (BaseFragment.this) { // Make sure only one thread can add overlay at a time
                    if (overlayView == view) {
                        int transY = ScreenUtil.getStatusBarHeight(getContext());
                        if (toolbar != null) {
                            transY += toolbar.getHeight();
                        }
                        overlayView.setTranslationY(transY);
                        ((ViewGroup) parent).addView(overlayView);
                    }
                    if (loadingAnimation != null) {
                        loadingAnimation.stop();
                        loadingAnimation = null;
                    }
                    if (previousView != null) {
                        ((ViewGroup) parent).removeView(previousView);
                    }
                }
            });
        }
    }

    /**
     * Stops the loading animation and removes the current overlay at once. A pending attach post
     * then finds its view no longer current and adds nothing.
     */
    protected void hideOverlay() {
        if (getContext() == null) {
            return;
        }
        synchronized (BaseFragment.this) {
            if (overlayView != null) {
                final View parent = getView();
                if (parent instanceof ViewGroup) {
                    if (loadingAnimation != null) {
                        loadingAnimation.stop();
                        loadingAnimation = null;
                    }
                    ((ViewGroup) parent).removeView(overlayView);
                    overlayView = null;
                }
            }
        }
    }

    /**
     * Runs inline on the main thread and otherwise posts to it, so the runnable may run after this
     * returns.
     */
    public static void runOnMainThread(Runnable r) {
        if (Thread.currentThread().equals(Looper.getMainLooper().getThread())) {
            r.run();
        } else {
            new Handler(Looper.getMainLooper()).post(r);
        }
    }
}
