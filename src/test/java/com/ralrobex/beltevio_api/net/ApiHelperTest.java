package com.ralrobex.beltevio_api.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.google.gson.Gson;
import com.ralrobex.beltevio_api.LoginSession;
import com.ralrobex.beltevio_api.bean.LoginInfoBean;
import com.ralrobex.beltevio_api.bean.NewAppVersionBean;
import com.ralrobex.beltevio_api.net.exception.ApiException;
import com.ralrobex.lib_common.AppGlobals;
import com.ralrobex.lib_common.util.CryptoUtil;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.Observable;

import okhttp3.HttpUrl;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.msgpack.jackson.dataformat.MessagePackFactory;
import org.robolectric.RobolectricTestRunner;

/** Signing, common parameters and the response envelope of the app's server API. */
@RunWith(RobolectricTestRunner.class)
public class ApiHelperTest {

    @Before
    public void setUp() {
        // Each test starts with no saved login. The signature's fallback and the common parameters
        // depend on that.
        LoginSession.clearLoginInfo();
    }

    private static LoginInfoBean login(String uid, String token, String authkey) {
        LoginInfoBean info = new LoginInfoBean();
        info.uid = uid;
        info.token = token;
        info.authkey = authkey;
        return info;
    }

    @Test
    public void signatureSortsKeysHashesTwiceAndFallsBackWithoutAuthkey() {
        Map<String, Object> params = new HashMap<>();
        params.put("b", "2");
        params.put("a", "1");
        params.put("c", null);
        // Values go in key order, a then b, giving "12", and the null under c is dropped. The
        // signing secret follows, then "-1" in the authkey's place while nobody is logged in. The
        // result is hashed with MD5 twice.
        assertEquals(CryptoUtil.md5(CryptoUtil.md5("12YOUR_SIG_SECRET-1")), ApiHelper.getSig(params));

        LoginSession.saveLoginInfo(login("u1", "t1", "key9"));
        // Once logged in, the saved authkey replaces the "-1".
        assertEquals(CryptoUtil.md5(CryptoUtil.md5("12YOUR_SIG_SECRETkey9")), ApiHelper.getSig(params));
        // No parameters give an empty signature rather than a hash.
        assertEquals("", ApiHelper.getSig(new HashMap<>()));
    }

    @Test
    public void commonParametersCarryTheSavedLogin() {
        LoginSession.saveLoginInfo(login("u42", "tok42", "k"));
        // uid and token come from the login saved just before, so the URL follows each
        // saveLoginInfo.
        HttpUrl url = ApiHelper.addCommonParam(HttpUrl.get("http://127.0.0.1/").newBuilder()).build();
        assertEquals("u42", url.queryParameter("uid"));
        assertEquals("tok42", url.queryParameter("token"));
        assertEquals("", url.queryParameter("oaid")); // privacy not agreed yet
    }

    @Test
    public void envelopeErrorsBecomeApiExceptionsAndEncryptedDataIsDecoded() throws Exception {
        // ret is 0 here, and code 7 alone makes handleResult emit an ApiException carrying that
        // code and msg.
        Response<NewAppVersionBean> failed = new Gson().fromJson(
                "{\"ret\":0,\"code\":7,\"msg\":\"bad\",\"data\":{}}", new com.google.gson.reflect.TypeToken<Response<NewAppVersionBean>>() {
                }.getType());
        try {
            Observable.just(failed).compose(ResponseTransformer.<NewAppVersionBean>handleResult()).blockingFirst();
            fail("non-success code must fail");
        } catch (ApiException e) {
            assertEquals(7, e.getCode());
            assertEquals("bad", e.getMessage());
        }

        Map<String, Object> data = new HashMap<>();
        data.put("version", "2.0.1");
        data.put("versionCode", 201);
        // The payload travels MessagePack-encoded and AES-encrypted in data.text. handleResult
        // decrypts it, decodes it into the bean and copies msg onto it.
        String text = CryptoUtil.encryptAes(new ObjectMapper(new MessagePackFactory()).writeValueAsBytes(data));
        Response<NewAppVersionBean> ok = new Gson().fromJson(
                "{\"ret\":0,\"code\":0,\"msg\":\"ok\",\"data\":{\"text\":" + new Gson().toJson(text) + "}}",
                new com.google.gson.reflect.TypeToken<Response<NewAppVersionBean>>() {
                }.getType());
        NewAppVersionBean bean = Observable.just(ok).compose(ResponseTransformer.<NewAppVersionBean>handleResult()).blockingFirst();
        assertEquals("2.0.1", bean.version);
        assertEquals(201, bean.versionCode);
        assertEquals("ok", bean.getMsg());
    }

    @Test
    public void requestReachesTheServerSignedAndDecodesItsBean() throws Exception {
        MockWebServer server = new MockWebServer();
        // Plain data without a text field is decoded into the bean as it stands.
        server.enqueue(new MockResponse().setBody("{\"ret\":0,\"code\":0,\"msg\":\"\",\"data\":{\"version\":\"3.1\",\"forceUpdate\":\"1\"}}"));
        server.start();
        try {
            AppGlobals.Stage.sStage4 = server.url("/api/").toString();
            // The base URL is read from the stage field. It must be refreshed after the field
            // changes, or requests miss the mock server.
            NetWorkManager.refreshBaseUrl();
            NewAppVersionBean bean = ApiHelper.getRequest().newAppVersion()
                    .compose(ResponseTransformer.<NewAppVersionBean>handleResult()).blockingFirst();
            assertEquals("3.1", bean.version);
            assertEquals("1", bean.forceUpdate);

            RecordedRequest recorded = server.takeRequest();
            HttpUrl url = recorded.getRequestUrl();
            assertEquals("/api/newAppVersion", url.encodedPath());
            assertNotNull(url.queryParameter("sig"));
            // 32 lowercase hex digits: the form of an MD5 digest.
            assertTrue(url.queryParameter("sig").matches("[0-9a-f]{32}"));
        } finally {
            server.shutdown();
        }
    }
}
