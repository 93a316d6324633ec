// Stand-in for the x2 download SDK's dialog (com.midevio.x2.download.dialog), not served by Maven Central: the APK download dialog the tree's ApkDownloader reports progress to.
package com.midevio.x2.download.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.midevio.x2.basics.upgrade.beans.ApkInfo;
import com.midevio.x2.download.stream.DownloadCallback;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.security.MessageDigest;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * A plain AlertDialog with a positive button (the one ApkDownloader relabels when done). Message 2
 * on {@link #handler} carries the download progress in percent; {@link #verifyApk} compares the
 * file's MD5 with the expected one and keeps the answer in {@link #apkVerified}. No install is started.
 */
public class DownloadDialog {
    /** Whether a download is running (ApkDownloader clears it when done). */
    public static final AtomicBoolean downloading = new AtomicBoolean(false);

    public final Handler handler;
    public final AlertDialog dialog;
    public final ApkInfo apkInfo;
    public final File apkFile;

    /** Last progress reported through {@link #handler} (message 2), in percent. */
    public volatile double progress;
    /** Answer of the last {@link #verifyApk}; null before. */
    public volatile Boolean apkVerified;

    public DownloadDialog(Context context, ApkInfo apkInfo, File apkFile) {
        this.apkInfo = apkInfo;
        this.apkFile = apkFile;
        this.handler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                if (msg.what == 2 && msg.obj instanceof Double) {
                    progress = (Double) msg.obj;
                }
            }
        };
        this.dialog = new AlertDialog.Builder(context)
                .setTitle("\u4e0b\u8f7d")
                .setPositiveButton("\u4e0b\u8f7d\u4e2d", null)
                .create();
        // build the content now so getButton(BUTTON_POSITIVE) is there before the dialog is shown
        this.dialog.create();
    }

    public void verifyApk(String md5, File file) {
        apkVerified = md5 != null && file != null && md5.equalsIgnoreCase(md5Of(file));
    }

    private static String md5Of(File file) {
        try (InputStream in = new FileInputStream(file)) {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) {
                digest.update(buffer, 0, read);
            }
            StringBuilder hex = new StringBuilder();
            for (byte b : digest.digest()) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (Exception e) {
            return "";
        }
    }

    /** The progress callback handed to a download (this$0 is its dialog, as the decompiled caller names it). */
    public static class DownloadProgress implements DownloadCallback {
        public final DownloadDialog this$0;

        public DownloadProgress(DownloadDialog dialog) {
            this.this$0 = dialog;
        }
    }
}
