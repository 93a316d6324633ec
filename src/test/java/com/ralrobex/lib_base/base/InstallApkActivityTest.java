package com.ralrobex.lib_base.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.ralrobex.lib_common.route.ServiceLocator;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The base service's install intent hands a downloaded APK to the system installer through the FileProvider. */
@RunWith(RobolectricTestRunner.class)
public class InstallApkActivityTest {

    @Test
    public void opensTheInstallerForTheApk() {
        Application app = RuntimeEnvironment.getApplication();
        // The file is never written here, and the install intent is built from its path alone.
        File apk = new File(app.getCacheDir(), "update.apk");
        Intent intent = ServiceLocator.getBaseProvider().createInstallIntent(apk.getPath(), "setting");
        // Only onCreate runs. The activity starts the installer and finishes within it.
        InstallApkActivity activity = Robolectric.buildActivity(InstallApkActivity.class, intent).create().get();

        Intent installer = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, installer.getAction());
        assertEquals("application/vnd.android.package-archive", installer.getType());
        // The APK goes out as a content URI under the FileProvider's authority, since Android 7
        // and later refuse file URIs passed to other apps.
        assertEquals("com.ralrobex.module_main.fileprovider", installer.getData().getAuthority());
        assertTrue(activity.isFinishing());
    }
}
