// Stand-in for NewbieGuide (com.app.hubert.guide), not served by Maven Central: its obfuscated guide listener b_2.
package com.app.hubert.guide.b;

import com.app.hubert.guide.a.g_2;

public interface b_2 {
    /** The guide is shown. */
    void a(g_2 guide);

    /** The guide is removed. */
    void b(g_2 guide);
}
