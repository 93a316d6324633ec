/*
 * Keeps the user's LoginInfoBean in a memory cache backed by AppSourceTracker entries under fixed
 * keys. saveLoginInfo writes to both. getLoginInfo rebuilds the cache from the tracker on first
 * use after process start or a clear. clearLoginInfo empties both. The key list must stay
 * identical across all three methods, or a field will be saved but never restored or removed.
 */
package com.ralrobex.beltevio_api;

import com.ralrobex.lib_common.data.AppSourceTracker;
import com.ralrobex.beltevio_api.bean.LoginInfoBean;

public class LoginSession {
    /**
     * Kept apart from the cached bean; none of the methods here read or write it.
     */
    public static String currentUid;
    private static LoginInfoBean loginInfo;

    /**
     * The caller must pass a non-null bean; the cache is set before the tracker writes, so later
     * getLoginInfo calls return this same instance.
     */
    public static synchronized void saveLoginInfo(LoginInfoBean info) {
        loginInfo = info;
        AppSourceTracker.getInstance().put("uid", info.uid);
        AppSourceTracker.getInstance().put("nickname", info.nickname);
        AppSourceTracker.getInstance().put("avatar", info.avatar);
        AppSourceTracker.getInstance().put("sex", info.sex);
        AppSourceTracker.getInstance().put("mobile", info.mobile);
        AppSourceTracker.getInstance().put("authkey", info.authkey);
        AppSourceTracker.getInstance().put("token", info.token);
        AppSourceTracker.getInstance().put("needBind", info.needBind);
        AppSourceTracker.getInstance().put("thirdId", info.thirdId);
        AppSourceTracker.getInstance().put("isVisitor", info.isVisitor);
        AppSourceTracker.getInstance().put("mallRole", info.mallRole);
    }

    public static synchronized LoginInfoBean getLoginInfo() {
        // A null cache means nothing has been loaded since process start or the last clear, so
        // each field is read back from the tracker; keys that were removed give whatever get
        // returns for them.
        if (loginInfo == null) {
            loginInfo = new LoginInfoBean();
            loginInfo.uid = AppSourceTracker.getInstance().get("uid");
            loginInfo.nickname = AppSourceTracker.getInstance().get("nickname");
            loginInfo.avatar = AppSourceTracker.getInstance().get("avatar");
            loginInfo.sex = AppSourceTracker.getInstance().get("sex");
            loginInfo.mobile = AppSourceTracker.getInstance().get("mobile");
            loginInfo.authkey = AppSourceTracker.getInstance().get("authkey");
            loginInfo.token = AppSourceTracker.getInstance().get("token");
            loginInfo.needBind = AppSourceTracker.getInstance().get("needBind");
            loginInfo.thirdId = AppSourceTracker.getInstance().get("thirdId");
            loginInfo.isVisitor = AppSourceTracker.getInstance().get("isVisitor");
            loginInfo.mallRole = AppSourceTracker.getInstance().get("mallRole");
        }
        // Returns the shared cached instance, so changes made by callers alter what later calls
        // see.
        return loginInfo;
    }

    /**
     * Nulls the cache first so the next getLoginInfo rebuilds from the tracker after these keys
     * are removed.
     */
    public static void clearLoginInfo() {
        loginInfo = null;
        AppSourceTracker.getInstance().remove("uid");
        AppSourceTracker.getInstance().remove("nickname");
        AppSourceTracker.getInstance().remove("avatar");
        AppSourceTracker.getInstance().remove("sex");
        AppSourceTracker.getInstance().remove("mobile");
        AppSourceTracker.getInstance().remove("authkey");
        AppSourceTracker.getInstance().remove("token");
        AppSourceTracker.getInstance().remove("needBind");
        AppSourceTracker.getInstance().remove("thirdId");
        AppSourceTracker.getInstance().remove("isVisitor");
        AppSourceTracker.getInstance().remove("mallRole");
    }

}
