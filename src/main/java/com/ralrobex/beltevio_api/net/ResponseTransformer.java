/*
 * Turns a stream of Response wrappers into a stream of their data beans, mapping server statuses
 * to errors and side effects. Upstream errors are first converted by
 * BaseException.handleException, and each Response is then checked by ret and code. On success, an
 * encrypted text field in the data is decrypted, decoded from MessagePack and copied into a new
 * bean of the same class, the reverse of ApiHelper.getText. Statuses 409, 403 and 301 post UI work
 * to the main thread and then signal an error.
 */
package com.ralrobex.beltevio_api.net;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.google.gson.Gson;
import com.ralrobex.lib_common.base.BaseBean;
import com.ralrobex.lib_common.route.RouteNavigator;
import com.ralrobex.lib_common.route.ServiceLocator;
import com.ralrobex.lib_common.rxbus.RxBus;
import com.ralrobex.lib_common.util.AppHolder;
import com.ralrobex.lib_common.util.CryptoUtil;
import com.ralrobex.lib_common.util.LogUtil;
import com.ralrobex.lib_common.util.ToastUtils;
import com.ralrobex.beltevio_api.net.exception.ApiException;
import com.ralrobex.beltevio_api.net.exception.BaseException;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.functions.Function;

import java.util.Map;

import org.msgpack.jackson.dataformat.MessagePackFactory;

/**
 * 泛型处理
 */
public class ResponseTransformer {

    /**
     * Error conversion sits before flatMap, so only upstream errors pass through
     * ErrorResumeFunction. ApiExceptions raised by ResponseFunction reach subscribers unchanged.
     */
    public static <T extends BaseBean> ObservableTransformer<Response<T>, T> handleResult() {
        return upstream -> upstream
                .onErrorResumeNext(new ErrorResumeFunction<>())
                .flatMap(new ResponseFunction<>());
    }

    private static class ResponseFunction<T extends BaseBean> implements Function<Response<T>, ObservableSource<T>> {


        @Override
        public ObservableSource<T> apply(Response<T> response) throws Exception {
            int ret = response.getRet();
            int code = response.getCode();
            String msg = response.getMsg();
            // Both fields must be 0. For example, ret 0 with code 5 falls into the last branch and
            // fails with msg.
            if (ret == 0 && code == 0) {
                T data = response.getData();
                if (data != null) {
                    String dataText = data.getText();
                    if (!TextUtils.isEmpty(dataText)) {
                        // The decrypted bytes are MessagePack. The map is round-tripped through
                        // Gson JSON so Gson can fill a bean of data's runtime class, which then
                        // replaces the original data.
                        byte[] bytes = CryptoUtil.decryptAes(dataText);

                        MessagePackFactory factory = new MessagePackFactory();
                        ObjectMapper objectMapper = new ObjectMapper(factory);
                        Map map = objectMapper.readValue(bytes, new TypeReference<Map<String, Object>>() {
                        });
                        Gson gson = new Gson();
                        String tempJson = gson.toJson(map);
                        LogUtil.debug(" ---- " + tempJson);
                        T t = (T) gson.fromJson(tempJson, data.getClass());

                        LogUtil.debug(" ---- " + t);
                        data = t;
                    }
                    // The message is copied after any replacement, so the decrypted bean carries
                    // it too.
                    data.setMsg(response.getMsg());
                }
                LogUtil.debug(response.toString());
                return Observable.just(data);
            } else if (ret == 409) {
                // The 409 and 301 errors carry code rather than ret, with the fixed message
                // "----". Subscribers see them through onError while the dialog events go out on
                // RxBus.
                new Handler(Looper.getMainLooper()).post(() -> RxBus.getDefault().post("show_setting_dialog", response));
                return Observable.error(new ApiException(code, "----"));
            } else if (ret == 403) {
                // 登录态过期
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        // 清空账户信息
                        ServiceLocator.getLoginInfoProvider().logout();
                        // 跳转到登录页
                        RouteNavigator.navigateToLogin("", false, true);
                        ToastUtils.showToast(AppHolder.getApplication().getString(com.ralrobex.beltevio_api.R.string.login_status_expired));
                    }
                });
                // Logout, navigation and the toast are posted to run later on the main thread,
                // separately from this error. The error carries ret, that is 403, with the
                // localized expiry text.
                return Observable.error(new ApiException(ret, AppHolder.getApplication().getString(com.ralrobex.beltevio_api.R.string.login_status_expired)));
            } else if (ret == 301) {
                T data = response.getData();
                // 弹出更新app弹窗
                new Handler(Looper.getMainLooper()).post(() -> RxBus.getDefault().post("show_update_app_dialog", data));
                return Observable.error(new ApiException(code, "----"));
            } else {
                return Observable.error(new ApiException(code, msg));
            }
        }
    }

    public static class ErrorResumeFunction<T extends BaseBean> implements Function<Throwable, ObservableSource<? extends Response<T>>> {

        @Override
        public ObservableSource<? extends Response<T>> apply(Throwable throwable) throws Exception {
            // Every upstream throwable is replaced by whatever BaseException.handleException
            // returns, and the stream ends with that error.
            return Observable.error(BaseException.handleException(throwable));
        }
    }
}
