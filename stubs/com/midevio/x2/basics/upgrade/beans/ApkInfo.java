// Stand-in for the x2 basics SDK (com.midevio.x2.basics), not served by Maven Central: the APK an upgrade/download dialog fetches.
package com.midevio.x2.basics.upgrade.beans;

public class ApkInfo {
    private String md5;

    public ApkInfo() {
    }

    public ApkInfo(String md5) {
        this.md5 = md5;
    }

    public String getMd5() {
        return md5;
    }

    public void setMd5(String md5) {
        this.md5 = md5;
    }
}
