package com.ralrobex.beltevio_api.net;

import io.reactivex.observers.DefaultObserver;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.ResponseBody;

/**
 * 文件下载的观察者：{@link #saveFile} 把下载内容写入文件并回调进度，成功、失败分别回调
 * {@link #onDownLoadSuccess}、{@link #onDownLoadFail}
 */
public abstract class FileDownLoadObserver<T> extends DefaultObserver<T> {

    @Override
    public void onNext(T t) {
        onDownLoadSuccess(t);
    }

    @Override
    public void onError(Throwable e) {
        onDownLoadFail(e);
    }

    @Override
    public void onComplete() {
    }

    /** 下载成功 */
    public abstract void onDownLoadSuccess(T t);

    /** 下载失败 */
    public abstract void onDownLoadFail(Throwable throwable);

    /** 下载进度：progress 为百分比（0~100），total 为文件总字节数（未知时为 -1） */
    public abstract void onProgress(int progress, long total);

    /**
     * 将下载内容保存到 destFileDir/destFileName（在后台线程调用）
     */
    public File saveFile(ResponseBody responseBody, String destFileDir, String destFileName) throws IOException {
        File dir = new File(destFileDir);
        // Checks exists first because mkdirs returns false for a directory that already exists.
        if (!dir.exists() && !dir.mkdirs()) {
            throw new IOException("无法创建目录：" + destFileDir);
        }
        File file = new File(dir, destFileName);
        long total = responseBody.contentLength();
        byte[] buf = new byte[8192];
        long sum = 0;
        int lastProgress = -1;
        try (InputStream is = responseBody.byteStream(); FileOutputStream fos = new FileOutputStream(file)) {
            int len;
            while ((len = is.read(buf)) != -1) {
                fos.write(buf, 0, len);
                sum += len;
                // Length is -1 when unknown, so progress is reported only for a known size, which
                // also avoids dividing by zero.
                if (total > 0) {
                    // Multiply before dividing, in long, e.g. 4096 of 8192 bytes gives 50.
                    int progress = (int) (sum * 100 / total);
                    // Reports only when the whole percentage changes, so at most 101 calls.
                    if (progress != lastProgress) {
                        lastProgress = progress;
                        onProgress(progress, total);
                    }
                }
            }
            fos.flush();
        } finally {
            // Runs even when reading or writing throws.
            responseBody.close();
        }
        return file;
    }
}
