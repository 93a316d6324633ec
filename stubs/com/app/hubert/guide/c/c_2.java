// Stand-in for NewbieGuide (com.app.hubert.guide), not served by Maven Central: its obfuscated highlight options c_2 and their builder.
package com.app.hubert.guide.c;

import android.view.View;

public class c_2 {
    /** Clicked when the highlighted area is tapped. */
    final View.OnClickListener onClickListener;

    c_2(View.OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    public static class a_2 {
        private View.OnClickListener onClickListener;

        public a_2 a(View.OnClickListener onClickListener) {
            this.onClickListener = onClickListener;
            return this;
        }

        public c_2 a() {
            return new c_2(onClickListener);
        }
    }
}
