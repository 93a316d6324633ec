package com.ralrobex.lib_base.base;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralrobex.lib_base.R;
import com.ralrobex.lib_common.AppGlobals;
import com.ralrobex.lib_common.AppStatus;
import com.ralrobex.lib_common.route.ServiceLocator;
import com.ralrobex.lib_common.rxbus.RxBus;
import com.ralrobex.lib_common.rxbus.RxEvent;
import com.ralrobex.lib_common.util.EasyPermission;
import com.provider.lib_provider.report.ReportServiceProvider;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * activity基类（与 {@link BaseFragment} 对应）
 * <p>
 * onCreate 中依次：进程被回收后的恢复检查（{@link #checkForceKilled()}）、沉浸式状态栏、
 * setContentView({@link #getLayoutId()})、查找标题栏（R.id.toolbar / R.id.tv_title）、
 * 创建并绑定 presenter（{@link #initPresenter()}）、{@link #initView()}、按需订阅 RxBus（{@link #isSupportRxBus()}），
 * 最后上报页面（{@link #getPath()} + {@link #getRUrl()}）。
 * onPause 时上报本次停留时长，onDestroy 时解绑 presenter、取消订阅。
 */
public abstract class BaseActivity<P extends Presenter<MvpView>> extends AppCompatActivity implements MvpView {

    /**
     * Error page styles for showError. Only the brand check there gives MODE_ALTERNATE its own
     * layout; other brands always use the default one.
     */
    protected static final int MODE_NORMAL = 0;
    protected static final int MODE_ALTERNATE = 1;

    /**
     * RouteNavigator 传入的返回页面（来源页面）参数名
     */
    protected static final String RURL_KEY = "rurl";

    /**
     * 布局中 id 为 toolbar 的标题栏，没有时为 null
     */
    protected Toolbar toolbar;
    /**
     * 布局中 id 为 tv_title 的标题文字，没有时为 null
     */
    protected TextView tvTitle;
    /**
     * Set from initPresenter in onCreate and set to null once detached in onDestroy.
     */
    protected List<P> presenters;
    /**
     * Weak references, so the page does not keep finished subscriptions alive; an entry's target
     * may become null at any time.
     */
    protected List<WeakReference<Disposable>> disposables;

    private boolean realShow;
    /**
     * -1 means no resume is waiting to be reported, so each visit reports its stay time once.
     */
    private long resumeTimeMillis = -1;
    private Disposable eventDisposable;
    private View stateView;

    /**
     * @return 页面布局
     */
    protected abstract int getLayoutId();

    /**
     * @return 本页面的 presenter 列表（可为 null），创建后自动 attachView、销毁时 detachView
     */
    protected abstract List<P> initPresenter();

    /**
     * setContentView 之后初始化界面
     */
    protected abstract void initView();

    /**
     * @return 页面标识（埋点 path），为空时不上报页面和停留时长
     */
    protected String getPath() {
        return "";
    }

    /**
     * 获取公共的url地址（来源页面）
     */
    protected String getRUrl() {
        String rUrl = getIntent() == null ? null : getIntent().getStringExtra(RURL_KEY);
        return rUrl == null ? "" : rUrl;
    }

    /**
     * @return 是否订阅 RxBus 事件，订阅后事件回调到 {@link #onRxEvent(String, Object)}
     */
    protected boolean isSupportRxBus() {
        return false;
    }

    /**
     * Handle RxBus events（主线程）
     *
     * @param eventId event id
     * @param object  event object.
     */
    protected void onRxEvent(String eventId, Object object) {
    }

    /**
     * 进程被系统回收后恢复本页面时是否重新走启动页。
     * 被外部直接拉起的页面（如卸载挽留页）返回 false。
     */
    protected boolean checkForceKilled() {
        return true;
    }

    /**
     * 加载（重新加载）数据，错误页点击重试时调用
     */
    protected void loadData() {
    }

    /**
     * @return 页面当前是否真正显示在前台（onResume 与 onPause 之间）
     */
    protected boolean isRealShow() {
        return realShow;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // savedInstanceState is non-null only when the system recreates the page. Together with
        // the app being in the background, this is taken as a restore after the process was
        // killed.
        if (savedInstanceState != null && checkForceKilled() && AppStatus.getInstance().isBackground()) {
            // 进程被回收后系统恢复页面：全局状态已丢失，重新从启动页进入
            AppStatus.getInstance().restartToSplash();
            // Returns before setContentView, so presenters, views and subscriptions are never set
            // up. onDestroy still runs and must accept them being null.
            finish();
            return;
        }
        initStatusBar();
        setContentView(getLayoutId());

        toolbar = findViewById(R.id.toolbar);
        if (toolbar != null) {
            toolbar.setNavigationOnClickListener(v -> onBackPressed());
        }
        tvTitle = findViewById(R.id.tv_title);

        // Presenters are attached before initView, so code in initView can already call them.
        attachPresenters();
        initView();

        if (isSupportRxBus()) {
            subscribeEvents();
        }
        // Reported once per creation, not on every resume.
        reportPageView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        realShow = true;
        // elapsedRealtime keeps counting even if the wall clock is changed, so stay time is not
        // skewed.
        resumeTimeMillis = SystemClock.elapsedRealtime();
    }

    @Override
    protected void onPause() {
        super.onPause();
        realShow = false;
        reportStayTime();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stop events and detach presenters first, so no callback reaches a page that is being
        // torn down.
        unsubscribeEvents();
        detachPresenters();
        disposeAll();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Passes the results on so that permission requests made through EasyPermission get their
        // answers.
        EasyPermission.onPermissionResult(requestCode, permissions, grantResults, this);
    }

    /**
     * 登记订阅，页面销毁时统一取消（只保存弱引用，已结束的订阅可被回收）
     */
    public void addDisposable(Disposable disposable) {
        if (disposable == null) {
            return;
        }
        if (disposables == null) {
            disposables = new ArrayList<>();
        }
        // Drop entries that were collected or already disposed, so the list does not grow with
        // every request over the page's life.
        Iterator<WeakReference<Disposable>> iterator = disposables.iterator();
        while (iterator.hasNext()) {
            Disposable d = iterator.next().get();
            if (d == null || d.isDisposed()) {
                iterator.remove();
            }
        }
        disposables.add(new WeakReference<>(disposable));
    }

    /**
     * 状态栏恢复为页面默认样式（深色文字），由 {@link BaseFragment} 切换可见时调用
     */
    public void setStatusBarTextColor() {
        setStatusBarTextColor(true);
    }

    /**
     * @param darkText true 状态栏文字/图标为深色（浅色背景页面），false 为白色
     */
    public void setStatusBarTextColor(boolean darkText) {
        // SYSTEM_UI_FLAG_LIGHT_STATUS_BAR exists only from API 23. Below that, the status bar icon
        // colour cannot be changed.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return;
        }
        View decorView = getWindow().getDecorView();
        int flags = decorView.getSystemUiVisibility();
        if (darkText) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        } else {
            // Without the flag, status bar icons are drawn light.
            flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        decorView.setSystemUiVisibility(flags);
    }

    /**
     * 显示错误页（盖在标题栏以下的内容上），点击重试调用 {@link #loadData()}
     *
     * @param mode       {@link #MODE_NORMAL} / {@link #MODE_ALTERNATE}
     * @param isNetError true 网络错误，false 服务错误
     */
    protected void showError(int mode, boolean isNetError) {
        // A page that is already closing gets no error page.
        if (isFinishing()) {
            return;
        }
        int layoutRes;
        boolean whiteBackground;
        // For the matching brand, MODE_ALTERNATE picks the yellow layout and the layout keeps its
        // own background. Other brands always get the default layout on white.
        if (AppGlobals.sBrand.contains("haoyun")) {
            layoutRes = mode == MODE_ALTERNATE ? R.layout.layout_activity_error_yellow : R.layout.layout_activity_error_def;
            whiteBackground = false;
        } else {
            layoutRes = R.layout.layout_activity_error_def;
            whiteBackground = true;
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
        View view = View.inflate(this, layoutRes, null);
        if (whiteBackground) {
            view.setBackgroundColor(ContextCompat.getColor(this, R.color.white));
        }
        ((ImageView) view.findViewById(R.id.iv_icon)).setImageResource(iconRes);
        ((TextView) view.findViewById(R.id.tv_msg)).setText(msgRes);
        // Retry only calls loadData. The error page stays until hideLoadingStateView removes it.
        view.findViewById(R.id.tv_retry).setOnClickListener(v -> loadData());
        // Replaces any error page that is already shown.
        attachStateView(view);
    }

    /**
     * 移除 {@link #showError(int, boolean)} 显示的错误页
     */
    protected void hideLoadingStateView() {
        if (stateView == null) {
            return;
        }
        ViewGroup parent = (ViewGroup) stateView.getParent();
        if (parent != null) {
            parent.removeView(stateView);
        }
        stateView = null;
    }

    // 沉浸式：内容延伸到透明状态栏下
    private void initStatusBar() {
        // setStatusBarColor needs API 21.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            return;
        }
        Window window = getWindow();
        // While FLAG_TRANSLUCENT_STATUS is set, the system draws its own tinted bar and the colour
        // set below does not apply.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);
        View decorView = window.getDecorView();
        // Content now draws under the status bar, so layouts must leave room for it themselves.
        decorView.setSystemUiVisibility(decorView.getSystemUiVisibility()
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        setStatusBarTextColor();
    }

    @SuppressWarnings("unchecked")
    private void attachPresenters() {
        presenters = initPresenter();
        if (presenters == null) {
            return;
        }
        for (Object presenter : presenters) {
            // The instanceof check also skips null entries in the returned list.
            if (presenter instanceof Presenter) {
                ((Presenter<MvpView>) presenter).attachView(this);
            }
        }
    }

    @SuppressWarnings("unchecked")
    private void detachPresenters() {
        if (presenters == null) {
            return;
        }
        for (Object presenter : presenters) {
            if (presenter instanceof Presenter) {
                ((Presenter<MvpView>) presenter).detachView(this);
            }
        }
        // Cleared so that a second call does nothing.
        presenters = null;
    }

    private void disposeAll() {
        if (disposables == null) {
            return;
        }
        for (WeakReference<Disposable> weakRef : disposables) {
            Disposable disposable = weakRef.get();
            if (disposable != null && !disposable.isDisposed()) {
                disposable.dispose();
            }
        }
        disposables = null;
    }

    // 页面上报
    private void reportPageView() {
        String path = getPath();
        if (TextUtils.isEmpty(path)) {
            return;
        }
        ReportServiceProvider reportServiceProvider = ServiceLocator.getReportServiceProvider();
        if (reportServiceProvider != null) {
            reportServiceProvider.reportPage(path, getRUrl());
        }
    }

    // 上报停留时间
    private void reportStayTime() {
        // Skips when there was no matching onResume or the path is empty. Resetting to -1 below
        // keeps one visit from being reported twice.
        if (resumeTimeMillis < 0 || TextUtils.isEmpty(getPath())) {
            return;
        }
        // Truncated to whole seconds. For example, resumed at 10000 ms and paused at 12700 ms
        // gives 2700 / 1000 = 2, and a visit under one second reports 0.
        long stayTime = (SystemClock.elapsedRealtime() - resumeTimeMillis) / 1000;
        resumeTimeMillis = -1;
        ReportServiceProvider reportServiceProvider = ServiceLocator.getReportServiceProvider();
        if (reportServiceProvider != null) {
            reportServiceProvider.report(new ExitAppParams(this, stayTime));
        }
    }

    // 监听事件
    private void subscribeEvents() {
        // Drop any earlier subscription first, so a repeated call never leaves two listeners.
        unsubscribeEvents();
        eventDisposable = RxBus.getDefault().toObserverable(RxEvent.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseActivityEventSubscriber(this));
    }

    // 取消监听事件
    private void unsubscribeEvents() {
        if (eventDisposable != null && !eventDisposable.isDisposed()) {
            eventDisposable.dispose();
        }
        eventDisposable = null;
    }

    private void attachStateView(View view) {
        // android.R.id.content is the frame holding the setContentView layout. The error page is
        // added on top of it as a sibling.
        ViewGroup content = findViewById(android.R.id.content);
        if (content == null) {
            return;
        }
        hideLoadingStateView();
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        lp.topMargin = getStateViewTop(content);
        view.setClickable(true); // 拦截点击，不透传到下面的页面
        content.addView(view, lp);
        stateView = view;
    }

    // 错误页从标题栏下方开始，保留标题栏的返回按钮
    private int getStateViewTop(View content) {
        if (toolbar == null || toolbar.getVisibility() != View.VISIBLE) {
            return 0;
        }
        int[] toolbarLocation = new int[2];
        int[] contentLocation = new int[2];
        toolbar.getLocationInWindow(toolbarLocation);
        content.getLocationInWindow(contentLocation);
        // Distance from the top of content to the bottom of the toolbar. Example: toolbar top at
        // y=72 and content top at 0 with a height of 144 gives 72 - 0 + 144 = 216. max keeps the
        // result from going below 0.
        return Math.max(0, toolbarLocation[1] - contentLocation[1] + toolbar.getHeight());
    }
}
