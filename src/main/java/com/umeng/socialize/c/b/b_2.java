/*
 * Provides a cache folder for image files and reads files into memory. c() picks a base path by
 * API level and storage state, appends a cache subfolder and creates it; b() creates a file there
 * named by d(), replacing any file of that name; a(File) returns a file's whole contents, or
 * DefaultClass.getBytes() when reading fails.
 */
package com.umeng.socialize.c.b;

import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;

import com.umeng.socialize.utils.ContextUtil;
import com.umeng.socialize.utils.DefaultClass;
import com.umeng.socialize.utils.SLog;
import com.umeng.socialize.utils.SocializeUtils;
import com.umeng.socialize.utils.UmengText;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

public class b_2 {

    /**
     * Created when the class loads; a() returns it and builds a new, unstored instance only if it
     * is null.
     */
    private static b_2 b = new b_2();

    private String a = "";

    private b_2() {
        try {
            // Canonical app cache path, used by c() as a fallback; an IOException leaves it
            // unchanged and is logged.
            a = ContextUtil.getContext().getCacheDir().getCanonicalPath();
        } catch (IOException e) {
            SLog.error(e);
        }
    }

    public static b_2 a() {
        return b == null ? new b_2() : b;
    }

    public File b() throws IOException {
        File file = new File(c(), d());
        if (file.exists()) {
            file.delete();
        }
        file.createNewFile();
        return file;
    }

    public File c() throws IOException {
        String path = "";
        // From Android Q the app's own external files folder is used; before that the external
        // storage root, then this object's cache path, then DefaultClass.getString(), logging
        // SD_NOT_FOUNT for both fallbacks.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            path = ContextUtil.getContext().getExternalFilesDir(null).getPath();
        } else if (Environment.getExternalStorageDirectory() != null &&
                !TextUtils.isEmpty(Environment.getExternalStorageDirectory().getCanonicalPath())) {
            path = Environment.getExternalStorageDirectory().getCanonicalPath();
        } else if (!TextUtils.isEmpty(a)) {
            path = a;
            SLog.E(UmengText.CACHE.SD_NOT_FOUNT);
        } else {
            path = DefaultClass.getString();
            SLog.E(UmengText.CACHE.SD_NOT_FOUNT);
        }
        File dir = new File(path + "/umeng_cache/");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }

    public String d() {
        // Two calls in the same millisecond give the same name, and b() then deletes and recreates
        // that file.
        return SocializeUtils.hexdigest(String.valueOf(System.currentTimeMillis())) + ".jpg";
    }

    public byte[] a(File file) {

        FileInputStream stream = null;
        ByteArrayOutputStream bo = null;
        try {
            stream = new FileInputStream(file);
            bo = new ByteArrayOutputStream();
            int buffSize = 1024 * 4;
            byte[] buffer = new byte[buffSize];
            int len = -1;
            // Copies in 4096-byte chunks until read returns -1 at end of file.
            while ((len = stream.read(buffer)) != -1) {
                bo.write(buffer, 0, len);
            }
            return bo.toByteArray();
        } catch (Throwable e) {
            SLog.error(UmengText.IMAGE.READ_IMAGE_ERROR, e);
        } finally {
            try {
                if (stream != null) {
                    stream.close();
                }
                if (bo != null) {
                    bo.close();
                }
            } catch (IOException e) {
                SLog.error(UmengText.IMAGE.CLOSE, e);
            }
        }
        // Reached only after a Throwable was caught during the read.
        return DefaultClass.getBytes();
    }

}
