/*
 * Builds the shared query parameters, request signature and encrypted text that the app's API
 * calls carry, and wires Retrofit observables onto worker and main threads. addCommonParam appends
 * device, account and app fields to a URL builder. getUrl and CommonInterceptor then read every
 * query parameter back, hash the values in key order with getSig, and append the result as "sig".
 * Both parameter builders read the same privacy flag from SpHelper, so OAID and network name are
 * only sent once that flag is "1". getText packs a map as MessagePack and AES-encrypts it, the
 * shape that ResponseTransformer reverses for response data.
 */
package com.ralrobex.beltevio_api.net;

import android.os.Build;
import android.text.TextUtils;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.ralrobex.lib_common.AppGlobals;
import com.ralrobex.lib_common.base.BaseBean;
import com.ralrobex.lib_common.device.AppInfo;
import com.ralrobex.lib_common.route.ServiceLocator;
import com.ralrobex.lib_common.util.AppHolder;
import com.ralrobex.lib_common.util.ChannelUtils;
import com.ralrobex.lib_common.util.CryptoUtil;
import com.ralrobex.lib_common.util.LogUtil;
import com.ralrobex.lib_common.util.NetworkUtil;
import com.ralrobex.lib_common.util.SpHelper;
import com.ralrobex.lib_common.util.SystemInfo;
import com.ralrobex.beltevio_api.LoginSession;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.ResponseBody;

import org.msgpack.jackson.dataformat.MessagePackFactory;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class ApiHelper {
    /**
     * Appends the full common parameter set to the given builder and returns that same builder.
     * Each call stamps "ctime" with the current wall-clock milliseconds, so two calls produce
     * different URLs and different signatures. addQueryParameter appends rather than replaces, so
     * calling this twice on one builder yields duplicate names.
     */
    public static HttpUrl.Builder addCommonParam(HttpUrl.Builder builder) {
        // 权限
        String sp_authorized = SpHelper.getString(null, "sp_authorized_privacy", "");
        // Only the exact string "1" counts as consent; the empty default or any other stored value
        // sends OAID and "mac" as empty strings.
        boolean is_authorized = "1".equals(sp_authorized);

        // 通用
        builder.addQueryParameter("uuid", AppInfo.getUuid())
                .addQueryParameter("imei", AppInfo.getImei(AppHolder.getApplication().getApplicationContext(), 0))
                .addQueryParameter("imei_sub", AppInfo.getImei(AppHolder.getApplication().getApplicationContext(), 1))
                .addQueryParameter("android_id", AppInfo.getAndroidId(AppHolder.getApplication().getApplicationContext()))
                .addQueryParameter("oaid", is_authorized ? ServiceLocator.getOaidProvider().getOAID() : "")
                .addQueryParameter("custom_imei", AppInfo.getCustomImei())
                .addQueryParameter("uid", LoginSession.getLoginInfo().uid)
                .addQueryParameter("token", LoginSession.getLoginInfo().token)
                .addQueryParameter("slot_id", "")
                .addQueryParameter("x1_did", AppGlobals.Account.sAccountToken)
                .addQueryParameter("scene", "50000")
                .addQueryParameter("sc", AppInfo.getSc())
                .addQueryParameter("trace_ids", "")
                .addQueryParameter("perform", "app")
                .addQueryParameter("path", "")
                .addQueryParameter("extra_data", "")
                .addQueryParameter("ctime", String.valueOf(System.currentTimeMillis()))
                .addQueryParameter("action", "")
                .addQueryParameter("device_name", Build.MODEL.replace(" ", ""))
                .addQueryParameter("device_model", Build.BRAND.replace(" ", ""))
                .addQueryParameter("screen_size", AppInfo.getScreenSize())
                .addQueryParameter("dpi", AppInfo.getDpi())
                .addQueryParameter("language", AppInfo.getLanguage())
                .addQueryParameter("country", AppInfo.getCountry())
                .addQueryParameter("network_state", AppInfo.getNetworkState())
                .addQueryParameter("os_version", Build.VERSION.RELEASE)
                .addQueryParameter("rom_version", AppInfo.getRomVersion())
                .addQueryParameter("app_version", String.valueOf(AppGlobals.sVersionCode))
                .addQueryParameter("app_name", AppGlobals.sLanguage)
                .addQueryParameter("sdk_int", String.valueOf(Build.VERSION.SDK_INT))
                .addQueryParameter("vs", "1.0")
                .addQueryParameter("time_zone", AppInfo.getTimeZone())
                .addQueryParameter("app_id", ChannelUtils.getChannelCode())
                .addQueryParameter("app_spell", ChannelUtils.getChannelName())
                .addQueryParameter("mac", is_authorized ? NetworkUtil.getNetworkName(AppHolder.getApplication()) : "")
                .addQueryParameter("hm_os", SystemInfo.isHarmonyOs() ? "1" : "0")
                .addQueryParameter("hm_os_version", SystemInfo.getPlatformVersion())
                .addQueryParameter("hm_display_version", SystemInfo.getDisplayVersion())
                .addQueryParameter("szlm_did", AppGlobals.Session.sSessionId)
                .addQueryParameter("exp_id", "")
                .addQueryParameter("dev_status", AppInfo.isDeveloperStatus(AppHolder.getApplication().getApplicationContext()) ? "1" : "0")
                .addQueryParameter("adb_status", AppInfo.isAdbEnabled(AppHolder.getApplication().getApplicationContext()) ? "1" : "0")
                .addQueryParameter("accessibility_status", AppInfo.isAccessibilityEnabled(AppHolder.getApplication().getApplicationContext()) ? "1" : "0")
                .addQueryParameter("sim_status", AppInfo.hasSimCard(AppHolder.getApplication().getApplicationContext()) ? "1" : "0");
        return builder;
    }

    /**
     * A shorter parameter set than addCommonParam. It starts with "vs", uses short names such as
     * "dm", "scr" and "tz" for brand, screen size and time zone, and leaves out the token and the
     * status flags. It applies the same consent rule as addCommonParam.
     */
    public static HttpUrl.Builder addPVCommonParam(HttpUrl.Builder builder) {
        // 权限
        String sp_authorized = SpHelper.getString(null, "sp_authorized_privacy", "");
        boolean is_authorized = "1".equals(sp_authorized);
        builder.addQueryParameter("vs", "1.0")
                .addQueryParameter("uuid", AppInfo.getUuid())
                .addQueryParameter("imei", AppInfo.getImei(AppHolder.getApplication().getApplicationContext(), 0))
                .addQueryParameter("imei_sub", AppInfo.getImei(AppHolder.getApplication().getApplicationContext(), 1))
                .addQueryParameter("android_id", AppInfo.getAndroidId(AppHolder.getApplication().getApplicationContext()))
                .addQueryParameter("oaid", is_authorized ? ServiceLocator.getOaidProvider().getOAID() : "")
                .addQueryParameter("custom_imei", AppInfo.getCustomImei())
                .addQueryParameter("uid", LoginSession.getLoginInfo().uid)
                .addQueryParameter("scene", "50000")
                .addQueryParameter("sc", AppInfo.getSc())
                .addQueryParameter("dm", AppGlobals.sBrand)
                .addQueryParameter("ctime", String.valueOf(System.currentTimeMillis()))
                .addQueryParameter("scr", AppInfo.getScreenSize())
                .addQueryParameter("tz", AppInfo.getTimeZone())
                .addQueryParameter("app_id", ChannelUtils.getChannelCode())
                .addQueryParameter("app_spell", ChannelUtils.getChannelName())
                .addQueryParameter("mac", is_authorized ? NetworkUtil.getNetworkName(AppHolder.getApplication()) : "")
                .addQueryParameter("hm_os", SystemInfo.isHarmonyOs() ? "1" : "0")
                .addQueryParameter("hm_os_version", SystemInfo.getPlatformVersion())
                .addQueryParameter("hm_display_version", SystemInfo.getDisplayVersion())
                .addQueryParameter("szlm_did", AppGlobals.Session.sSessionId)
                .addQueryParameter("x1_did", AppGlobals.Account.sAccountToken)
                .addQueryParameter("rdm","");
        return builder;
    }

    /**
     * Fetches baseUrl through Request.downLoadFile on a standalone Retrofit and OkHttpClient, so
     * CommonInterceptor does not run and no common parameters or signature are added. The stream
     * subscribes on the IO scheduler and saves the body through fileDownLoadObserver.saveFile. The
     * resulting File is delivered to that same observer on the main thread.
     */
    public static void downloadFile(@NonNull final String baseUrl, final String destDir, final String fileName, final FileDownLoadObserver<File> fileDownLoadObserver) {
        // The client and Retrofit instance are built afresh on every call, with sStage4 as the
        // Retrofit base URL.
        new Retrofit.Builder().client(new OkHttpClient()).baseUrl(AppGlobals.Stage.sStage4).addCallAdapterFactory(RxJava2CallAdapterFactory.create()).addConverterFactory(GsonConverterFactory.create()).build().create(Request.class)
                .downLoadFile(baseUrl)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .observeOn(Schedulers.computation())
                .map(new Function<ResponseBody, File>() {
                    @Override
                    public File apply(@NonNull ResponseBody responseBody) throws Exception {
                        // Saving runs on the computation scheduler, because the later
                        // observeOn(computation) takes effect after the earlier observeOn(io). An
                        // exception thrown here reaches the observer's error path on the main
                        // thread.
                        return fileDownLoadObserver.saveFile(responseBody, destDir, fileName);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(fileDownLoadObserver);
    }

    /**
     * Standard pipeline for API calls. ResponseTransformer.handleResult unwraps each Response into
     * its data or an error. Network work runs on the IO scheduler, and both callbacks run on the
     * main thread. Disposing the returned Disposable stops delivery.
     */
    public static <T extends BaseBean> Disposable toSubscribe(Observable<Response<T>> observable, Consumer<T> onNext, Consumer<Throwable> onError) {
        return observable.compose(ResponseTransformer.handleResult())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(onNext, onError);
    }

    public static Request getRequest() {
        // Delegates to NetWorkManager, which builds the shared Retrofit service on first use.
        return NetWorkManager.getRequest();
    }

    /**
     * Builds a signed URL string: caller parameters first, then the common set, then "sig"
     * computed over every parameter present at that point. path must be a full http or https URL,
     * because HttpUrl.get throws IllegalArgumentException otherwise.
     */
    public static String getUrl(String path, Map<String, String> paramsMap) {
        HttpUrl.Builder urlBuilder = HttpUrl.get(path).newBuilder();

        for (Map.Entry<String, String> entry : paramsMap.entrySet()) {
            urlBuilder.addQueryParameter(entry.getKey(), entry.getValue());
        }

        // Common parameters go in after the caller's, so they are part of the signed set. A caller
        // key that repeats a common name appears twice in the URL.
        addCommonParam(urlBuilder);

        HttpUrl url = urlBuilder.build();
        Set<String> queryParames = url.queryParameterNames();
        Map<String, Object> sigMap = new HashMap<>();
        for (String param : queryParames) {
            // queryParameter returns only the first value for a name, so with duplicate names the
            // caller's value is the one signed.
            sigMap.put(param, url.queryParameter(param));
        }

        String sig = getSig(sigMap);
        // The signature is appended after the values were collected, so "sig" itself is not among
        // the hashed values.
        urlBuilder.addQueryParameter("sig", sig);
        return urlBuilder.toString();
    }

    /**
     * Computes the request signature. Values are concatenated in ascending key order, followed by
     * a fixed constant string and then the login authkey, or -1 when authkey is empty. The result
     * is MD5-hashed twice. For {"b":"2","a":"1"} with an empty authkey, the input is "12", then
     * the constant, then "-1". A null or empty map returns "" with no hashing.
     */
    public static String getSig(Map<String, Object> paramsMap) {
        if (paramsMap == null || paramsMap.size() == 0) {
            return "";
        }
        List<String> tempList = new ArrayList<>(paramsMap.keySet());
        // Sorting makes the result independent of map iteration order; only the values are hashed,
        // never the keys.
        Collections.sort(tempList);
        StringBuilder tempStringBuilder = new StringBuilder();
        for (String key : tempList) {
            Object value = paramsMap.get(key);
            // A null value contributes nothing, so a null entry and an empty string sign the same
            // way.
            value = value != null ? value : "";
            tempStringBuilder.append(value);
        }

        tempStringBuilder.append("YOUR_SIG_SECRET");
        String authKey = LoginSession.getLoginInfo().authkey;
        // StringBuilder.append(Object) writes the Integer -1 as the text "-1" when no authkey is
        // stored.
        tempStringBuilder.append(TextUtils.isEmpty(authKey) ? -1 : authKey);

        String token = CryptoUtil.md5(tempStringBuilder.toString());
        // The output of the first MD5 is hashed again, and that second digest is the signature.
        token = CryptoUtil.md5(token);

        return token;
    }

    /**
     * Serializes the map as MessagePack through Jackson, AES-encrypts the bytes through CryptoUtil
     * and strips newlines, so the result is a single line. It returns "" for null or empty input
     * and also on any serialization or encryption failure. Callers therefore cannot tell a failure
     * from empty input.
     */
    public static String getText(Map<String, Object> paramsMap) {
        if (paramsMap == null || paramsMap.size() == 0) {
            return "";
        }
        // The whole plain map is written to the debug log before encryption.
        LogUtil.debug("text = " + paramsMap);
        try {
            MessagePackFactory factory = new MessagePackFactory();
            ObjectMapper objectMapper = new ObjectMapper(factory);
            byte[] bytes = objectMapper.writeValueAsBytes(paramsMap);

            String text = CryptoUtil.encryptAes(bytes);
            text = text.replace("\n", "");
            return text;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }
}
