// Stand-in for MultiDex (com.android.support:multidex, obfuscated here as a.b.e.b_2), not needed on this host: install is a no-op.
package a.b.e;

import android.content.Context;

/** {@code a(context)}: MultiDex.install, called from Application.attachBaseContext; nothing to do here. */
public final class b_2 {
    private b_2() {
    }

    public static void a(Context context) {
    }
}
