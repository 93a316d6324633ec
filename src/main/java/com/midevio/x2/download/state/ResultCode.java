/*
 * Enumerates download outcomes, each constant paired with a fixed lowercase description string
 * that getDesc returns.
 */
package com.midevio.x2.download.state;

/**
 * Describes download manager API result code
 */
public enum ResultCode {
    SUCCESS("success"),
    NOT_FOUND_DIR("not_found_download_dir"),
    NOT_FOUND_APK("not_fount_apk"),
    UNKNOWN("unknown");

    private final String desc;
    ResultCode(String desc) {
        this.desc = desc;
    }

    public String getDesc() {
        return desc;
    }
}
