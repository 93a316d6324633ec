/*
 * Foreground service that shows a persistent custom notification built from a NotificationBean
 * passed in the start intent. On the first start command it shows a text-only notification at
 * once. On every start command it then loads the guide images on io threads and rebuilds the
 * notification with up to three image rows. Every build reuses the same notification id, so each
 * one replaces the last. A screen-off receiver is registered between onCreate and onDestroy.
 */
package com.ralrobex.module_main.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.IBinder;
import android.support.annotation.Nullable;
import android.support.v4.app.NotificationCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.RemoteViews;

import com.ralrobex.lib_common.route.RouteNavigator;
import com.ralrobex.lib_common.util.EmptyUtil;
import com.ralrobex.lib_common.util.LogUtil;
import com.ralrobex.module_main.R;
import com.ralrobex.beltevio_api.bean.main.NotificationBean;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.Random;
import java.util.concurrent.atomic.AtomicBoolean;

public class NotificationService extends Service {

    /**
     * This id is picked once per service instance and reused by every startForeground call, so
     * rebuilds update the same notification.
     */
    private int notificationId = new Random().nextInt();
    /**
     * Stays true until the first bean is handled. The compare-and-set flips it so the immediate
     * text-only build happens once.
     */
    private AtomicBoolean started = new AtomicBoolean(true);

    private final BroadcastReceiver screenOffReceiver = new ScreenOffReceiver(this);

    NotificationBean notificationBean;

    final void handleNotification(NotificationBean bean) {

        if (bean == null) {
            stopSelf();
            return;
        }

        // Later start commands skip the quick build and rely on loadGuideImages. That method
        // rebuilds once the images load, or right away when there are none.
        if (!started.compareAndSet(true, false)) {
            //already started
        } else {
            buildNotification(bean, null);
        }

        loadGuideImages(bean);
    }

    public static void startService(Context context, NotificationBean bean) {
        if (!EmptyUtil.allNotNull(context, bean)) {
            return;
        }
        Intent intent = new Intent(context, NotificationService.class);
        intent.putExtra("notificationBean", bean);
        // From Android 8 a background start must go through startForegroundService, and the
        // service must then call startForeground soon. The first bean's immediate build does that.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            context.startForegroundService(intent);
        } else {
            context.startService(intent);
        }
    }


    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_SCREEN_OFF);
        registerReceiver(screenOffReceiver, filter);
    }

    @Override
    public void onDestroy() {
        unregisterReceiver(screenOffReceiver);
        stopForeground(true);
        super.onDestroy();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null) {
            // A null intent skips handling and keeps the last bean. The base class returns
            // START_STICKY, so a system restart can deliver one.
            notificationBean = intent.getParcelableExtra("notificationBean");
            handleNotification(notificationBean);
        }
        return super.onStartCommand(intent, flags, startId);
    }

    private void loadGuideImages(NotificationBean bean) {
        if (EmptyUtil.isNotEmpty(bean.infoList)) {
            // concatMap keeps the bitmaps in the same order as infoList even though each load runs
            // on an io thread. toList waits for all of them, and if any load errors, the error is
            // printed and no rebuild happens.
            Observable.fromIterable(bean.infoList)
                    .concatMap(guideInfo -> Observable.just(guideInfo)
                            .map(new GuideImageLoader(this))
                            .subscribeOn(Schedulers.io()))
                    .observeOn(AndroidSchedulers.mainThread())
                    .toList()
                    .subscribe(bitmapList -> buildNotification(bean, bitmapList), Throwable::printStackTrace);
        } else {
            buildNotification(bean, null);
        }
    }

    private void buildNotification(NotificationBean bean, List<Bitmap> bitmapList) {
        LogUtil.debug(" 显示自定义通知");
        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        String channelId = "important";
        NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(this, channelId);
        // 兼容 Android 8
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            String channelName = "重要信息";
            // Creating a channel whose id already exists does not make a second one, so this runs
            // on every build.
            NotificationChannel channel = new NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_DEFAULT);
            notificationManager.createNotificationChannel(channel);
        }

        //构建自定义通知样式
        RemoteViews remoteViews = new RemoteViews(getPackageName(), R.layout.module_main_alwarys_notification);
        // 绑定view中的TextView
        remoteViews.setTextViewText(R.id.tv_label_title, bean.title);
        remoteViews.setTextViewText(R.id.tv_label_content, bean.content);
        //点击通知则打开自己应用
        Intent openIntent = getPackageManager().getLaunchIntentForPackage(getPackageName());
        openIntent.setPackage(null);
        openIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        openIntent.putExtra("rurl", "main_notification");
        // Request code -1 with FLAG_UPDATE_CURRENT means each rebuild updates the same pending
        // intent instead of adding another.
        PendingIntent content = PendingIntent.getActivity(this, -1, openIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        remoteViews.setOnClickPendingIntent(R.id.ll_content, content);

        // Image rows are filled only when both lists are present, so the quick first build, which
        // passes null bitmaps, shows none.
        if (EmptyUtil.allNotNull(bean.infoList, bitmapList)) {
            int[] imgIds = new int[]{R.id.iv_01, R.id.iv_02, R.id.iv_03};
            int[] labelIds = new int[]{R.id.tv_01, R.id.tv_02, R.id.tv_03};
            int[] lineLayOutIds = new int[]{R.id.ll_01, R.id.ll_02, R.id.ll_03};
            // At most three rows fit the layout. For example, five entries show the first three,
            // and two entries leave the third row untouched.
            int totalLine = Math.min(3, bean.infoList.size());
            for (int i = 0; i < totalLine; i++) {
                NotificationBean.GuideInfo guideInfo = bean.infoList.get(i);
                // The indexes line up because bitmapList was built from infoList in order, with
                // one bitmap per entry.
                Bitmap bitmap = bitmapList.get(i);
                remoteViews.setImageViewBitmap(imgIds[i], bitmap);
                remoteViews.setTextViewText(labelIds[i], guideInfo.title);
                remoteViews.setViewVisibility(lineLayOutIds[i], View.VISIBLE);

                if (!TextUtils.isEmpty(guideInfo.url)) {
                    Intent intent = RouteNavigator.createSplashIntent(this, "");
                    if (intent != null) {
                        intent.putExtra("afterOpen", guideInfo.url);
                        intent.putExtra("type", guideInfo.type);
                    }
                    // Using the row index as the request code keeps the rows' pending intents
                    // distinct, so their differing url extras do not overwrite each other.
                    PendingIntent pendingIntent = PendingIntent.getActivities(this, i, new Intent[]{intent}, PendingIntent.FLAG_UPDATE_CURRENT);
                    remoteViews.setOnClickPendingIntent(lineLayOutIds[i], pendingIntent);
                }
            }
        }
        mBuilder.setContent(remoteViews);
        mBuilder.setSmallIcon(com.ralrobex.lib_report.R.mipmap.ic_launcher);
        mBuilder.setOngoing(true);
        mBuilder.setVisibility(Notification.VISIBILITY_PUBLIC);
        mBuilder.setPriority(Notification.PRIORITY_MAX);
        mBuilder.setAutoCancel(false);
        // Promotes the service to the foreground with this notification, replacing any
        // notification already shown under the same id.
        startForeground(notificationId, mBuilder.build());
    }

}
