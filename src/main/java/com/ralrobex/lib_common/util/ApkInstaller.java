package com.ralrobex.lib_common.util;

import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;

import java.io.File;

/**
 * 安装包与文件 Uri
 */
public class ApkInstaller {

    /** 文件的 Uri：7.0 起经 FileProvider（authority 为 包名.fileprovider） */
    public static Uri getUriForFile(Context context, File file) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
        }
        return Uri.fromFile(file);
    }

    /** 打开系统安装界面 */
    public static void install(File apk, Context context) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(getUriForFile(context, apk), "application/vnd.android.package-archive");
        // NEW_TASK allows a non-Activity context; the read grant lets the installer open the
        // content Uri.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        context.startActivity(intent);
    }

    /** 选择文件返回的 Uri 对应的本地路径，取不到为 null */
    public static String getFilePath(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme())) {
            return uri.getPath();
        }
        String[] projection = {MediaStore.MediaColumns.DATA};
        // Content Uris without a DATA column or a local file give null. The cursor is closed
        // either way.
        try (Cursor cursor = context.getContentResolver().query(uri, projection, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                return cursor.getString(0);
            }
        } catch (Exception e) {
            LogUtil.debug(" ---- file path " + e.getMessage());
        }
        return null;
    }
}
