/*
 * Clears an app's on-disk data, and measures and formats folder sizes. Each clear method resolves
 * a directory and passes it to deleteFile with isDelDir false, so the directory itself stays and
 * only its contents are removed. clearAllData runs every clear in sequence, then handles the
 * caller's extra paths. getFormattedSize feeds the recursive byte total from getFolderSize into
 * formatSize.
 */
package com.ralrobex.lib_common.util;

import android.content.Context;
import android.os.Environment;
import android.text.TextUtils;

import java.io.File;
import java.math.BigDecimal;

public class CacheUtils {


    /**
     * 删除本地数据库
     *
     * @param context 上下文
     */
    public static void clearDatabases(Context context) {
        // The databases path is built from a fixed data prefix plus the package name, not asked
        // from the context.
        String path = "/data/data/" + context.getPackageName() + "/databases";
        deleteDirectoryContents(new File(path));
    }

    /**
     * 清除外部缓存
     *
     * @param context 上下文
     */
    public static void clearExternalCache(Context context) {
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            // getExternalCacheDir is only consulted once the external storage state reads as
            // mounted.
            deleteFile(context.getExternalCacheDir().getAbsolutePath(), false);
        }
    }

    /**
     * 清除本地文件
     *
     * @param context 上下文
     */
    public static void clearFilesDir(Context context) {
        deleteDirectoryContents(context.getFilesDir());
    }

    /**
     * 清除app缓存
     *
     * @param context 上下文
     */
    public static void clearAppCache(Context context) {
        deleteFile(context.getCacheDir().getAbsolutePath(), false);
    }

    /**
     * 删除SharedPreference
     *
     * @param context 上下文
     */
    public static void clearSharedPrefs(Context context) {
        String path = "/data/data/" + context.getPackageName() + "/shared_prefs";
        deleteDirectoryContents(new File(path));
    }

    /**
     * Shared by the clear methods. A null file is ignored; otherwise the directory's contents are
     * removed and the directory is kept.
     */
    private static void deleteDirectoryContents(File file) {
        if (file != null) {
            deleteFile(file.getAbsolutePath(), false);
        }
    }


    /**
     * 获取文件夹大小
     *
     * @param file File实例
     * @return long 文件夹大小
     */
    public static long getFolderSize(File file) {
        long size = 0;
        try {
            // If listFiles returns null (not a directory or unreadable), the resulting exception
            // is caught and the total so far, here 0, is returned.
            File[] fileList = file.listFiles();
            for (int i = 0; i < fileList.length; i++) {
                // 如果下面还有文件
                if (fileList[i].isDirectory()) {
                    // Recurses into subdirectories, so the result counts file bytes at every
                    // depth, not directory entries.
                    size = size + getFolderSize(fileList[i]);
                } else {
                    size = size + fileList[i].length();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return size;
    }

    /**
     * 清除app所有数据
     *
     * @param context 上下文
     * @param filePath 删除指定位置的缓存
     */
    public static void clearAllData(Context context, String... filePath) {
        clearAppCache(context);
        clearExternalCache(context);
        clearDatabases(context);
        clearSharedPrefs(context);
        clearFilesDir(context);
        // A null varargs array skips the extra paths. The built-in clears above have already run
        // by then.
        if (filePath == null) {
            return;
        }
        for (String path : filePath) {
            deleteFolder(path);
        }
    }

    /**
     * 删除指定数据库
     *
     * @param context 上下文
     * @param dbName  数据库名
     */
    public static void deleteDatabase(Context context, String dbName) {
        context.deleteDatabase(dbName);
    }

    /**
     * 删除指定目录下的文件
     *
     * @param dirPath 目录路径
     */
    public static void deleteFolder(String dirPath) {
        deleteDirectoryContents(new File(dirPath));
    }

    /**
     * 清除指定目录下所有文件
     *
     * @param path     路径
     * @param isDelDir 是否删除这个目录
     */
    public static void deleteFile(String path, boolean isDelDir) {
        // Empty or null paths do nothing. Children are always deleted with isDelDir true, so the
        // recursion removes files and emptied subfolders below the given path. Only the top level
        // follows the caller's flag.
        if (!TextUtils.isEmpty(path)) {
            try {
                File dir = new File(path);
                if (dir.isDirectory()) {
                    File[] files = dir.listFiles();
                    for (int i = 0; i < files.length; i++) {
                        deleteFile(files[i].getAbsolutePath(), true);
                    }
                }
                if (isDelDir) {
                    if (!dir.isDirectory()) {
                        dir.delete();
                    } else {
                        // A directory is removed only if it is empty after its children were
                        // processed; if any child could not be deleted, the directory stays.
                        if (dir.listFiles().length == 0) {
                            dir.delete();
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * 格式化缓存文件大小
     *
     * @param size 文件大小，字节
     * @return 格式化后的大小
     */
    public static String formatSize(double size) {
        // Units step by 1024, and anything under 1024 bytes reports as 0 KB. Example: 1536 bytes
        // gives kiloByte 1.5, which is below one megabyte, so the result is 1.50 KB.
        double kiloByte = size / 1024;
        if (kiloByte < 1) {
            return "0 KB";
        }
        double megaByte = kiloByte / 1024;
        if (megaByte < 1) {
            // Double.toString keeps the decimal form of the double, so HALF_UP rounding works on
            // the digits shown rather than on the binary value.
            BigDecimal result1 = new BigDecimal(Double.toString(kiloByte));
            return result1.setScale(2,
                    BigDecimal.ROUND_HALF_UP).toPlainString() + " KB";
        }
        double gigaByte = megaByte / 1024;
        if (gigaByte < 1) {
            BigDecimal result2 = new BigDecimal(Double.toString(megaByte));
            return result2.setScale(2,
                    BigDecimal.ROUND_HALF_UP).toPlainString() + " MB";
        }
        double teraBytes = gigaByte / 1024;
        if (teraBytes < 1) {
            BigDecimal result3 = new BigDecimal(Double.toString(gigaByte));
            return result3.setScale(2,
                    BigDecimal.ROUND_HALF_UP).toPlainString() + " GB";
        }
        // Values of 1024 GB and above all report in TB; there is no larger unit.
        BigDecimal result4 = new BigDecimal(teraBytes);
        return result4
                .setScale(2, BigDecimal.ROUND_HALF_UP)
                .toPlainString() + " TB";
    }

    /**
     * 取得缓存文件大小
     *
     * @param dirPath 缓存文件目录
     * @return 格式化后的文件大小
     */
    public static String getFormattedSize(File dirPath) {
        return formatSize(CacheUtils.getFolderSize(dirPath));
    }
}
