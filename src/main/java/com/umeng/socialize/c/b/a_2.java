/*
 * Sets up a cache folder and clears it. a() chooses the external storage root when it has a
 * non-empty path and the data directory otherwise, stores the folder path in c_2.d, creates the
 * folder and runs a(String) on it, logging any exception. a(String) deletes the listed files after
 * sorting them oldest first with a_3; b() does the same as a().
 */
package com.umeng.socialize.c.b;

import android.os.Environment;
import android.os.StatFs;
import android.text.TextUtils;

import com.umeng.socialize.utils.SLog;

import java.io.File;
import java.util.Arrays;
import java.util.Comparator;

/**
 * 数据缓存清理
 */
public class a_2 {
    /**
     * Orders files by lastModified ascending, returning 0 for equal times.
     */
    private static class a_3 implements Comparator {
        public int a(File first, File second) {
            if (first.lastModified() > second.lastModified()) {
                return 1;
            } else {
                return first.lastModified() == second.lastModified() ? 0 : -1;
            }
        }

        @Override
        public int compare(Object o1, Object o2) {
            return a((File) o1, (File) o2);
        }

    }

    /**
     * 初始化cache目录
     */
    public static void a() {
        boolean rightSdcard = Environment.getExternalStorageDirectory() != null && !TextUtils.isEmpty(Environment.getExternalStorageDirectory().getPath());
        if (rightSdcard) {
            c_2.d = Environment.getExternalStorageDirectory().getPath() + File.separator + "umeng_cache" + File.separator;
        } else {
            c_2.d = Environment.getDataDirectory().getPath() + File.separator + "umeng_cache" + File.separator;
        }
        File cacheDir = new File(c_2.d);
        if (!cacheDir.exists()) {
            cacheDir.mkdir();
        }
        try {
            a(c_2.d);
        } catch (Exception e) {
            SLog.error(e);
        }
    }

    public static void b() {
        a();
    }

    private static int c() {
        StatFs sf = new StatFs(Environment.getExternalStorageDirectory().getPath());
        // Free space in MB: 10240 available blocks of 4096 bytes give 41943040 bytes, divided by
        // 1048576 is 40.
        return (int) (((double) sf.getAvailableBlocks() * (double) sf.getBlockSize()) / (1024 * 1024));
    }

    private static void a(String path) {
        int i = 0;
        File file = new File(path);
        File[] files = file.listFiles();
        // A missing, unreadable or empty folder leaves nothing to do.
        if (files == null || files.length == 0) {
            return;
        }
        int expandCacheMb = 0;
        for (int i1 = 0; i1 < files.length; i1++) {
            expandCacheMb = (int) (expandCacheMb + files[i1].length());
        }
        int maxCache = 40;
        // The summed lengths are bytes, so any file with content makes this true; files of 100 and
        // 0 bytes sum to 100 and every listed file is deleted. Free space below 40 also triggers
        // it.
        if (expandCacheMb > 0 || maxCache > c()) {
            int count = files.length;
            Comparator comparator = new a_3();
            Arrays.sort(files, comparator);
            for (; i < count; i++) {
                files[i].delete();
            }

        }
    }

}
