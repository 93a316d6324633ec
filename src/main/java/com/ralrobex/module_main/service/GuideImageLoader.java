/*
 * Blocking mapper that loads one guide entry's img as a Bitmap through Glide, tied to the
 * notification service. It waits on the result, so it must run off the main thread, as the io
 * scheduler in NotificationService ensures.
 */
package com.ralrobex.module_main.service;

import android.graphics.Bitmap;

import com.ralrobex.beltevio_api.bean.main.NotificationBean;
import com.ralrobex.beltevio_api.glide.GlideApp;

import io.reactivex.functions.Function;

class GuideImageLoader implements Function<NotificationBean.GuideInfo, Bitmap> {
  final NotificationService service;

  GuideImageLoader(NotificationService service) {
    this.service = service;
  }

  @Override
  public Bitmap apply(NotificationBean.GuideInfo info) throws Exception {
    return GlideApp.with(service).asBitmap().load(info.img).submit().get();
  }
}
