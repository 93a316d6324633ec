// Stand-in for NewbieGuide (com.app.hubert.guide), not served by Maven Central: its obfuscated entry b_2 (starts a guide over an activity).
package com.app.hubert.guide;

import android.app.Activity;

public class b_2 {
    /** A guide to be shown over the activity's content. */
    public static com.app.hubert.guide.a.a_2 a(Activity activity) {
        return new com.app.hubert.guide.a.a_2(activity);
    }
}
