/*
 * Declares a single no-argument callback for signalling that something has completed.
 */
package com.midevio.x2.download.state;

public interface CompletionListener {
    void onCompleted();
}
