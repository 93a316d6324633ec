// JSON shapes of the beans several endpoints of the stand-in backend (the app's own, not available) answer.
package com.ralrobex.server;

import static com.ralrobex.server.StandInServer.obj;

import java.time.LocalDate;
import java.util.Map;

/** Field names exactly as beltevio_api.bean declares them. */
final class Shapes {

    private Shapes() {
    }

    /** LoginInfoBean: the login the app saves (uid, token and the authkey it signs with). */
    static Map<String, Object> loginInfo(ServerState.User u, LocalDate today) {
        return obj(
                "uid", u.uid,
                "nickname", u.nickname,
                "avatar", u.avatar,
                "token", u.token,
                "mobile", u.mobile,
                "sex", u.sex,
                "thirdId", u.thirdId,
                "authkey", u.authkey,
                "newUser", today.equals(u.created) ? "1" : "0",
                "isVisitor", u.visitor ? "1" : "0",
                "mallRole", "0",
                "displayTaskCenter", "0",
                "needBind", u.thirdId.isEmpty() ? "1" : "0"); // bind WeChat first (LoginInterceptor) while none is bound
    }

    /** UserBean: the user's coins and their value. */
    static Map<String, Object> userBean(ServerState.User u) {
        return obj(
                "uid", u.uid,
                "nickname", u.nickname,
                "avatar", u.avatar,
                "qrCode", "",
                "coin", u.coin,
                "coinCost", ServerState.yuan(u.coin),
                "money", ServerState.cashYuan(u.cashFen), // cash balance, apart from the coins (NewcomerApis)
                "invitation", u.uid,
                "birthday", u.birthday,
                "region", u.region,
                "sex", u.sex,
                "mobile", u.mobile,
                "isVisitor", u.visitor ? "1" : "0",
                "mallRole", "0");
    }
}
