package com.ralrobex.module_main.ui.widget;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralrobex.lib_base.base.BaseDialog;
import com.ralrobex.lib_common.route.ServiceLocator;
import com.ralrobex.module_main.R;
import com.ralrobex.beltevio_api.bean.AppTaskBean;
import com.ralrobex.beltevio_api.bean.CommonLoadBean;
import com.ralrobex.beltevio_api.glide.GlideApp;
import com.provider.lib_provider.report.ReportServiceProvider;
import com.beltevio.lib_task.ITaskRouter;
import com.beltevio.lib_task.TaskFactory;

import java.util.Map;

/**
 * 首页功能引导弹窗（commonLoad 的 noviceGuideList 逐个展示）：
 * 点击图片/按钮打开引导链接（交给 lib_task 的 {@link TaskFactory}），关闭后通知 {@link GuideListener}。
 */
public class FunctionGuideDialog extends BaseDialog {

    private CommonLoadBean.NoviceGuide guide;
    private GuideListener listener;

    public static FunctionGuideDialog newInstance(String rUrl, CommonLoadBean.NoviceGuide guide) {
        FunctionGuideDialog dialog = new FunctionGuideDialog();
        Bundle args = new Bundle();
        args.putString(RURL_KEY, rUrl);
        args.putParcelable("guide", guide);
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof GuideListener) {
            listener = (GuideListener) context;
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.module_main_dialog_function_guide, container, false);
    }

    @Override
    public void onStart() {
        super.onStart();
        if (getDialog() == null || getDialog().getWindow() == null) {
            return;
        }
        Window window = getDialog().getWindow();
        window.setLayout(-1, -1);
        setCancelable(false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        guide = getArguments() == null ? null : getArguments().getParcelable("guide");
        if (guide == null) {
            dismissAllowingStateLoss();
            return;
        }
        ImageView guideImage = view.findViewById(R.id.iv_guide);
        TextView titleText = view.findViewById(R.id.tv_title);
        TextView infoText = view.findViewById(R.id.tv_info);
        if (!TextUtils.isEmpty(guide.img)) {
            GlideApp.with(guideImage).load(guide.img).into(guideImage);
        }
        titleText.setText(guide.title);
        infoText.setText(guide.info);
        guideImage.setOnClickListener(v -> clickGuide());
        view.findViewById(R.id.tv_go).setOnClickListener(v -> clickGuide());
        view.findViewById(R.id.iv_close).setOnClickListener(v -> {
            report(new FunctionGuidePageStatsAction300(this, guide));
            dismissAllowingStateLoss();
        });
        report(new FunctionGuidePageStatsAction100(this, guide));
    }

    private void clickGuide() {
        report(new FunctionGuidePageStats(this, guide));
        AppTaskBean.TaskData.Task task = new AppTaskBean.TaskData.Task();
        task.url = guide.url;
        ITaskRouter router = TaskFactory.create(task);
        if (router != null) {
            router.finish(getPath());
        }
        dismissAllowingStateLoss();
    }

    private void report(Map<String, String> params) {
        ReportServiceProvider reportService = ServiceLocator.getReportServiceProvider();
        if (reportService != null) {
            reportService.report(params);
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        if (listener != null) {
            listener.onGuideEnabled(true);
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        listener = null;
    }

    @Override
    protected String getPath() {
        return "function_guide";
    }

    /**
     * 引导弹窗关闭后，首页可以继续展示下一个引导
     */
    public interface GuideListener {
        void onGuideEnabled(boolean enabled);
    }
}
