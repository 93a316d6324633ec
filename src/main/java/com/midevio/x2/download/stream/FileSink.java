/*
 * Bundles the output stream a download writes into with the callback that reports its progress;
 * both are fixed at construction, and closing the sink closes only the stream.
 */
package com.midevio.x2.download.stream;

import android.os.Build;
import android.support.annotation.RequiresApi;

import java.io.OutputStream;

/**
 * Output target of a download together with its progress callback
 */
@RequiresApi(api = Build.VERSION_CODES.KITKAT)
public class FileSink implements AutoCloseable {
    public final OutputStream stream;

    public final DownloadCallback callback;

    public FileSink(OutputStream stream, DownloadCallback callback) {

        this.stream = stream;
        this.callback = callback;
    }

    @Override
    public void close() throws Exception {

        stream.close();
    }
}
