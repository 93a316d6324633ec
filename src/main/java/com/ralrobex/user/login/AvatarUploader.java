/*
 * Observable source that uploads an avatar file using an upload token issued by the server. On
 * subscribe it builds a multipart form from the token's extra fields plus the file part. It sends
 * the form to the token's URL with the token's method and headers. The emitter is handed to
 * AvatarUploadCallback, and exceptions raised while building the request become errors on the
 * emitter.
 */
package com.ralrobex.user.login;

import com.ralrobex.beltevio_api.bean.UploadTokenBean;
import com.ralrobex.beltevio_api.net.NetWorkManager;
import com.ralrobex.beltevio_api.net.exception.BaseException;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import java.io.File;

import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;

class AvatarUploader implements ObservableOnSubscribe<Object> {
    final File file;
    final UploadTokenBean tokenBean;
    final UserInfoImpl presenter;

    AvatarUploader(UserInfoImpl userInfo, UploadTokenBean uploadTokenBean, File file) {
        this.presenter = userInfo;
        this.tokenBean = uploadTokenBean;
        this.file = file;
    }

    @Override
    public void subscribe(ObservableEmitter<Object> observableEmitter) throws Exception {
        try {
            MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
            // A token without extra form fields is allowed, and then only the file part is sent.
            if (tokenBean.body != null) {
                for (String s : tokenBean.body.keySet()) {
                    builder.addFormDataPart(s, tokenBean.body.get(s));
                }
            }
            MultipartBody multipart = builder.addPart(Headers.of("Content-Disposition", "form-data; name=\"file\";filename=\"file.jpg\""), RequestBody.create(MediaType.parse("image/png"), file)).build();
            Request build = new Request.Builder().url(tokenBean.domain).method(tokenBean.method, multipart).headers(Headers.of(tokenBean.headers)).build();
            // The request is enqueued asynchronously, so subscribe returns at once and the
            // observable's outcome is decided in AvatarUploadCallback.
            NetWorkManager.getRetrofit().callFactory().newCall(build).enqueue(new AvatarUploadCallback(this, observableEmitter));
        } catch (Exception e) {
            // Build failures reach the subscriber through the emitter rather than escaping
            // subscribe.
            observableEmitter.onError(BaseException.handleException(e));
        }
    }
}
