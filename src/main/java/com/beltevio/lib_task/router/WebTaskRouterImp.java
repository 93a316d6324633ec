/*
 * Finishes a task whose target is a fixed path given at construction: an APK link is downloaded,
 * and any other path opens in the web view. On Wi-Fi the download starts at once; on any other
 * connection, a confirm dialog built on the application context asks first.
 */
package com.beltevio.lib_task.router;

import android.app.Application;

import com.ralrobex.lib_base.widget.ConfirmDialog;
import com.ralrobex.lib_common.route.RouteNavigator;
import com.ralrobex.lib_common.util.AppHolder;
import com.ralrobex.lib_common.util.NetworkUtil;
import com.ralrobex.lib_report.service.DownloadFileService;
import com.ralrobex.beltevio_api.a.WebUrls;
import com.beltevio.lib_task.ITaskRouter;
import com.beltevio.lib_task.R;

public class WebTaskRouterImp implements ITaskRouter {
    private String routerPath;

    public WebTaskRouterImp(String routerPath) {
        this.routerPath = routerPath;

    }

    @Override
    public void finish(String webUrl) {
        if (WebUrls.isApkUrl(routerPath)) {
            Application context = AppHolder.getApplication();
            if (NetworkUtil.isWifiActive(context)) {
                DownloadFileService.download(context, routerPath);
            } else {
                // Ask before downloading over mobile data
                ConfirmDialog dialog = ConfirmDialog.create(context);
                dialog.setDialogTitle(context.getString(R.string.tips));
                dialog.setContent(context.getString(R.string.current_4g));
                dialog.setCancelButtonText(context.getString(R.string.cancel));
                // The download starts only from the confirm listener, using the same path as the
                // Wi-Fi branch.
                dialog.setConfirmClickListener(view -> DownloadFileService.download(context, routerPath));
                dialog.show();
            }

        } else {
            // Here routerPath is the page to load, with an empty second argument and webUrl as the
            // third; the APK branch never uses webUrl.
            RouteNavigator.navigateToWebView(routerPath, "", webUrl);
        }
    }
}
