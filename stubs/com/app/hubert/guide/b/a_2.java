// Stand-in for NewbieGuide (com.app.hubert.guide), not served by Maven Central: its obfuscated animation listener adapter a_2.
package com.app.hubert.guide.b;

import android.view.animation.Animation;

/** An {@link Animation.AnimationListener} doing nothing; callers override the callbacks they need. */
public abstract class a_2 implements Animation.AnimationListener {
    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
