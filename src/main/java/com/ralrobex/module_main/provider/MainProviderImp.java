/*
 * Turns main-page navigation requests into RxBus events that are always posted on the main thread.
 * A caller already on the main looper's thread posts directly, and any other caller hands the post
 * to a Handler on the main looper. It also exposes the main activity's simple class name.
 */
package com.ralrobex.module_main.provider;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.ralrobex.lib_common.rxbus.RxBus;
import com.ralrobex.module_main.ui.MainActivity;
import com.provider.lib_provider.main.MainProvider;

@Route(path = "/main/main_service")
public class MainProviderImp implements MainProvider {

    @Override
    public void toTbkPage() {
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            RxBus.getDefault().post("to_tbk_page", true);
        } else {
            new Handler(Looper.getMainLooper()).post(()->{
                RxBus.getDefault().post("to_tbk_page", true);
            });
        }
    }

    @Override
    public void toCardPage() {
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            // The boolean payload differs per event: true for the tbk page and false for the card
            // page.
            RxBus.getDefault().post("to_card_page", false);
        } else {
            new Handler(Looper.getMainLooper()).post(()->{
                RxBus.getDefault().post("to_card_page", false);
            });
        }
    }

    @Override
    public String getMainActivityName() {
        return MainActivity.class.getSimpleName();
    }

    @Override
    public void init(Context context) {

    }
}
