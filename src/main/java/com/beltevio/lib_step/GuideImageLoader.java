/*
 * Turns a guide entry into a bitmap by loading its img through GlideApp bound to the given
 * StepService and blocking on get() until the image arrives, so apply must run off the main
 * thread.
 */
package com.beltevio.lib_step;

import android.graphics.Bitmap;

import com.ralrobex.beltevio_api.bean.main.NotificationBean;
import com.ralrobex.beltevio_api.glide.GlideApp;

import io.reactivex.functions.Function;

class GuideImageLoader implements Function<NotificationBean.GuideInfo, Bitmap> {
    final StepService service;

    GuideImageLoader(StepService service) {
        this.service = service;
    }

    @Override
    public Bitmap apply(NotificationBean.GuideInfo guideInfo) throws Exception {
        return GlideApp.with(service)
                .asBitmap()
                .load(guideInfo.img).submit().get();
    }
}
