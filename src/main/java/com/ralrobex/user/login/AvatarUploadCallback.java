package com.ralrobex.user.login;

import com.ralrobex.lib_common.util.AppHolder;
import com.ralrobex.lib_common.util.LogUtil;
import com.ralrobex.user.R;
import com.ralrobex.beltevio_api.net.exception.ApiException;
import com.ralrobex.beltevio_api.net.exception.BaseException;

import io.reactivex.ObservableEmitter;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * Bridges an OkHttp callback to an Rx emitter. Both methods run on OkHttp's callback thread.
 */
class AvatarUploadCallback implements Callback {
    final AvatarUploader presenter;
    final ObservableEmitter<Object> emitter;

    AvatarUploadCallback(AvatarUploader avatarUploader, ObservableEmitter<Object> observableEmitter) {
        this.presenter = avatarUploader;
        this.emitter = observableEmitter;
    }

    @Override
    public void onFailure(Call call, IOException iOException) {
        // The IO failure is converted by BaseException.handleException before it reaches
        // subscribers.
        emitter.onError(BaseException.handleException(iOException));
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        try {
            // The body is read and logged before the status check. On success it is emitted as a
            // single string, followed by completion.
            final String s = response.body().string();
            LogUtil.debug(" ---- avatar upload " + response.code() + " " + s);
            if (response.isSuccessful()) {
                emitter.onNext(s);
                emitter.onComplete();
            } else {
                // A non-2xx response becomes an ApiException carrying the HTTP code and a generic
                // service error text.
                emitter.onError(new ApiException(response.code(), AppHolder.getApplication().getString(R.string.service_error)));
            }
        } finally {
            // Closed in finally so the connection is released even when reading the body throws.
            response.close();
        }
    }
}
