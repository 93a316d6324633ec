package com.midevio.x2.download.stream;

/**
 * Download progress report
 */
public interface DownloadCallback {

}
