/*
 * Downloads a file over HTTP into a FileSink's stream, posting the running percentage to the
 * owning download dialog's handler after each chunk. Once the body is exhausted, it flushes the
 * stream, clears the shared downloading flag and relabels the dialog's positive button. When both
 * APK info and a file are known, it then checks the file's MD5. close() closes the sink's stream.
 */
package com.midevio.x2.download.stream;

import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.RequiresApi;

import com.midevio.stat.oaid.deviceinfo.HttpClientFactory;
import com.midevio.x2.basics.upgrade.beans.ApkInfo;
import com.midevio.x2.download.dialog.DownloadDialog;
import com.midevio.x2.download.dialog.DownloadDialog.DownloadProgress;

import java.io.BufferedInputStream;
import java.io.InputStream;
import java.util.Objects;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

@RequiresApi(api = Build.VERSION_CODES.KITKAT)
public class ApkDownloader implements AutoCloseable {
    public final FileSink sink;
    /**
     * Shared client from HttpClientFactory, taken when the object is created and used for every
     * request.
     */
    public final OkHttpClient client = HttpClientFactory.getClient();

    public ApkDownloader(FileSink sink, OkHttpClient client) {
        this.sink = sink;
    }

    @Override
    public void close() throws Exception {

        sink.stream.close();
    }

    /**
     * Executes the call synchronously on the calling thread and returns the number of bytes
     * written. The sink's callback must be a DownloadDialog.DownloadProgress, because it is cast
     * on every chunk.
     */
    public long download(String url) throws Exception {

        Request req = new Request.Builder().url(url).build();
        Response rsp = client.newCall(req).execute();

        ResponseBody body = rsp.body();
        if(body != null) {

            // Held as a double so total / contentLength divides in floating point; for example,
            // 512 of 2048 bytes gives 25.0 percent.
            double contentLength =
                Double.parseDouble(Objects.requireNonNull(rsp.header("Content-Length", "1")));

            InputStream input = body.byteStream();
            try (BufferedInputStream buffered = new BufferedInputStream(input)) {
                byte[] buffer = new byte[1024];
                long total = 0L;
                while (true) {
                    int read = buffered.read(buffer);
                    if (read == -1) {
                        break;
                    }
                    total += (long) read;
                    sink.stream.write(buffer, 0, read);
                    // Report the progress in percent to the dialog
                    Handler handler = ((DownloadProgress) sink.callback).this$0.handler;
                    handler.sendMessage(Message.obtain(handler, 2, Double.valueOf(total / contentLength * 100.0)));
                }
                sink.stream.flush();
                DownloadProgress progress = (DownloadProgress) sink.callback;
                DownloadDialog.downloading.set(false);
                progress.this$0.dialog.getButton(-1).setText("\u7acb\u5373\u5b89\u88c5");
                DownloadDialog owner = progress.this$0;
                ApkInfo apkInfo = owner.apkInfo;
                // Verification is skipped when the dialog lacks APK info or a file, so the bytes
                // are returned unchecked.
                if (apkInfo != null && owner.apkFile != null) {
                    owner.verifyApk(apkInfo.getMd5(), progress.this$0.apkFile);
                }
                return total;
            }
        } else {
            throw new IllegalStateException("Response doesn't contain a file");
        }
    }
}
