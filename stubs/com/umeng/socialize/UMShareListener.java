// Stand-in for the Umeng share SDK (com.umeng.umsdk:share-core), not served by Maven Central: the share callback.
package com.umeng.socialize;

import com.umeng.socialize.bean.SHARE_MEDIA;

/** What the app's share listeners override: onResult / onError / onCancel. */
public interface UMShareListener {
    void onResult(SHARE_MEDIA platform);

    void onError(SHARE_MEDIA platform, Throwable t);

    void onCancel(SHARE_MEDIA platform);
}
