package com.ralrobex.lib_base.setting;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Environment;
import android.widget.TextView;

import com.liulishuo.okdownload.OkDownloadProvider;
import com.ralrobex.beltevio_api.net.ApiHelper;
import com.ralrobex.lib_base.R;
import com.ralrobex.lib_base.widget.ConfirmDialog;
import com.ralrobex.server.StandInServer;
import com.ralrobex.start.AppStart;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowStatFs;

/** Settings → 检查更新 offers the server's newer version and installs its download. */
@RunWith(RobolectricTestRunner.class)
public class UpdateCheckTest {

    @Test
    public void checkUpdateDownloadsThePublishedVersionAndHandsItToTheInstaller() throws Exception {
        StandInServer server = AppStart.startServer();
        try {
            Application app = RuntimeEnvironment.getApplication();
            // the app's process starts its manifest's providers, OkDownload's among them; the phone has free storage
            Robolectric.setupContentProvider(OkDownloadProvider.class, app.getPackageName() + ".com.liulishuo.okdownload");
            ShadowStatFs.registerStats(app.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), 1000, 1000, 1000);
            // appInit runs before the version is published and the check is made.
            ApiHelper.getRequest().appInit().blockingFirst();
            // Version code 2 with name 1.1. The dialog must show its text, and the download is
            // saved as app-2.apk.
            server.state().publishVersion(2, "1.1", "新版本 1.1：计步更准");
            SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
            settings.findViewById(R.id.fl_update).performClick(); // 检查更新
            // The check is asynchronous, so the latest dialog is polled until it is the update
            // confirmation.
            AppStart.until("the update dialog", () -> ShadowDialog.getLatestDialog() instanceof ConfirmDialog);
            Dialog confirm = ShadowDialog.getLatestDialog();
            assertEquals("新版本 1.1：计步更准", ((TextView) confirm.findViewById(R.id.tv_content)).getText().toString());
            confirm.findViewById(R.id.tv_confirm).performClick(); // downloads through OkDownload
            // The download and the hand-off run in the background, so this waits for the installer
            // to start.
            AppStart.until("the installer", () -> shadowOf(app).peekNextStartedActivity() != null);
            Intent installer = shadowOf(app).getNextStartedActivity();
            assertEquals("application/vnd.android.package-archive", installer.getType());
            File apk = new File(app.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "app-2.apk");
            // The saved file holds exactly the body the server serves for version 1.1, read as
            // UTF-8.
            assertEquals("stand-in apk 1.1", new String(Files.readAllBytes(apk.toPath()), "UTF-8"));
        } finally {
            server.stop();
        }
    }
}
