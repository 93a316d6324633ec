// Login, account binding, profile and invite endpoints of the stand-in for the app's own backend (not available).
package com.ralrobex.server;

import static com.ralrobex.server.StandInServer.obj;

import com.ralrobex.server.StandInServer.ApiError;
import com.ralrobex.server.StandInServer.Call;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * send_sms, login, thirdLogin, thirdBind, bindMobile, wBind, setUserInfo, uploadToken (+ the upload at /upload),
 * invite, inviteDo, inviteHeader, inviteIntroduce, invitePupilList. Callers: module user's login/*Impl and
 * LoginPresenter, lib_base's ThirdLoginPresenter and LoginInterceptor, module_welfare's WelcomeDialog.
 *
 * <p>send_sms (and bindMobile action "sendSms") records a 4-digit code for the phone (ValidateUtils.isFourDigitCode), replacing its earlier one
 * (no SMS here: checks read it with {@link ServerState#lastSmsCode}). A code is good for one login or binding,
 * of that phone only; a wrong, empty, used or other phone's code is refused (4002).
 *
 * <p>A login goes to the account that has the phone (third-party id for thirdLogin); else to the requesting
 * account (its uid, or this device's visitor) when it has no phone (third-party id) yet — a visitor so bound
 * stops being the device's visitor; else to a new account. The answer is the LoginInfoBean the app saves.
 *
 * <p>The invite code is the master's uid (UserBean.invitation); inviteDo binds the user to that master once
 * (not to oneself) and credits the master {@link #INVITE_REWARD_COIN} coins.
 */
final class UserApis {

    static final int INVITE_REWARD_COIN = 3000;
    static final int PUPILS_PER_PAGE = 20;

    static final int CODE_BAD_MOBILE = 4001;
    static final int CODE_BAD_SMS_CODE = 4002;
    static final int CODE_MOBILE_TAKEN = 4003;
    static final int CODE_THIRD_TAKEN = 4004;
    static final int CODE_BAD_INVITE_CODE = 4101;
    static final int CODE_ALREADY_INVITED = 4102;
    static final int CODE_BAD_UPLOAD = 4201;

    private UserApis() {
    }

    static void register(StandInServer server) {
        server.api("send_sms", UserApis::sendSms);
        server.api("login", UserApis::login);
        server.api("thirdLogin", UserApis::thirdLogin);
        server.api("thirdBind", UserApis::thirdBind);
        server.api("wBind", UserApis::thirdBind);
        server.api("bindMobile", UserApis::bindMobile);
        server.api("setUserInfo", UserApis::setUserInfo);
        server.api("uploadToken", UserApis::uploadToken);
        server.route("/upload", UserApis::upload);
        server.api("invite", UserApis::invite);
        server.api("inviteDo", UserApis::inviteDo);
        server.api("inviteHeader", UserApis::inviteHeader);
        server.api("inviteIntroduce", UserApis::inviteIntroduce);
        server.api("invitePupilList", UserApis::invitePupilList);
    }

    // ------------------------------------------------------------------ helpers

    private static String text(Call call, String key) {
        String value = call.param(key);
        return value == null ? "" : value.trim();
    }

    private static String mobile(Call call) throws ApiError {
        String mobile = text(call, "mobile");
        if (!mobile.matches("1\\d{10}")) {
            throw new ApiError(CODE_BAD_MOBILE, "请输入正确的手机号");
        }
        return mobile;
    }

    /** The third-party account named by the call: unionId, else openId / thirdId; refused when none. */
    private static String thirdId(Call call) throws ApiError {
        for (String key : new String[]{"unionId", "openId", "thirdId"}) {
            String value = text(call, key);
            if (!value.isEmpty()) {
                return value;
            }
        }
        throw new ApiError(StandInServer.CODE_BAD_PARAMS, "缺少第三方账号");
    }

    /** The account a login may land on: the uid's, else this device's visitor; null when neither. */
    private static ServerState.User requester(Call call) {
        ServerState.User u = call.knownUser();
        return u != null ? u : call.state().findByDevice(call.deviceKey());
    }

    private static void useCode(Call call, String mobile) throws ApiError {
        if (!call.state().useSmsCode(mobile, call.param("vcode"))) {
            throw new ApiError(CODE_BAD_SMS_CODE, "验证码错误或已失效");
        }
    }

    private static void checkThirdFree(ServerState state, String thirdId, ServerState.User u) throws ApiError {
        ServerState.User owner = state.findByThirdId(thirdId);
        if (owner != null && owner != u) {
            throw new ApiError(CODE_THIRD_TAKEN, "该第三方账号已绑定其他账号");
        }
    }

    // ------------------------------------------------------------------ login

    /** POST send_sms (text: mobile) → BaseBean: a new code for the phone. */
    static Object sendSms(Call call) throws ApiError {
        call.state().sendSmsCode(mobile(call));
        call.msg("验证码已发送");
        return obj();
    }

    /**
     * POST login (text: mobile, vcode; isBind "1" with thirdId, unionId to bind that third-party account too)
     * → LoginInfoBean of the account that now has the phone.
     */
    static Object login(Call call) throws ApiError {
        ServerState state = call.state();
        String mobile = mobile(call);
        ServerState.User u = state.findByMobile(mobile);
        if (u == null) {
            ServerState.User requester = requester(call);
            u = requester != null && requester.mobile.isEmpty() ? requester : null;
        }
        String thirdId = "1".equals(call.param("isBind")) ? thirdId(call) : null;
        if (thirdId != null) {
            checkThirdFree(state, thirdId, u);
        }
        useCode(call, mobile);
        if (u == null) {
            u = state.createAccount();
        }
        u.mobile = mobile;
        if (thirdId != null) {
            u.thirdId = thirdId;
        }
        state.claim(u);
        call.msg("登录成功");
        return Shapes.loginInfo(u, state.today());
    }

    /**
     * POST thirdLogin (text: accesstoken, unionId, nickname, platform, avatar, sex) → LoginInfoBean of the
     * account with that unionId; a newly bound account takes the third-party nickname, avatar and sex.
     */
    static Object thirdLogin(Call call) throws ApiError {
        ServerState state = call.state();
        String thirdId = thirdId(call);
        ServerState.User u = state.findByThirdId(thirdId);
        if (u == null) {
            ServerState.User requester = requester(call);
            u = requester != null && requester.thirdId.isEmpty() ? requester : state.createAccount();
            u.thirdId = thirdId;
            if (!text(call, "nickname").isEmpty()) {
                u.nickname = text(call, "nickname");
            }
            if (!text(call, "avatar").isEmpty()) {
                u.avatar = text(call, "avatar");
            }
            if (!text(call, "sex").isEmpty()) {
                u.sex = text(call, "sex");
            }
        }
        state.claim(u);
        call.msg("登录成功");
        return Shapes.loginInfo(u, state.today());
    }

    /**
     * POST thirdBind (text: accesstoken, unionId, nickname, platform, avatar, sex) and wBind (text: accesstoken,
     * unionId, nickname, avatar, openId) → BaseBean: binds the third-party account to the user (a visitor stays
     * this device's); refused (4004) when it is another account's.
     */
    static Object thirdBind(Call call) throws ApiError {
        ServerState.User u = call.user();
        String thirdId = thirdId(call);
        checkThirdFree(call.state(), thirdId, u);
        u.thirdId = thirdId; // a visitor stays the device's: binding is no login
        call.msg("绑定成功");
        return obj();
    }

    /**
     * POST bindMobile (text: mobile, action, vcode, force) → BaseBean. action "sendSms" sends a code; else the
     * code binds the phone to the user. A phone of another account is refused (4003) unless force is "1",
     * which moves it over.
     */
    static Object bindMobile(Call call) throws ApiError {
        ServerState state = call.state();
        String mobile = mobile(call);
        if ("sendSms".equals(call.param("action"))) {
            state.sendSmsCode(mobile);
            call.msg("验证码已发送");
            return obj();
        }
        ServerState.User u = call.user();
        ServerState.User owner = state.findByMobile(mobile);
        if (owner != null && owner != u && !"1".equals(call.param("force"))) {
            throw new ApiError(CODE_MOBILE_TAKEN, "该手机号已绑定其他账号");
        }
        useCode(call, mobile);
        if (owner != null && owner != u) {
            owner.mobile = "";
        }
        u.mobile = mobile;
        state.claim(u);
        call.msg("绑定成功");
        return obj();
    }

    // ------------------------------------------------------------------ profile

    /** POST setUserInfo (text: nickname, sex, birthday, region, avatar) → UserBean; empty fields stay as they are. */
    static Object setUserInfo(Call call) throws ApiError {
        ServerState.User u = call.user();
        if (!text(call, "nickname").isEmpty()) {
            u.nickname = text(call, "nickname");
        }
        if (!text(call, "sex").isEmpty()) {
            u.sex = text(call, "sex");
        }
        if (!text(call, "birthday").isEmpty()) {
            u.birthday = text(call, "birthday");
        }
        if (!text(call, "region").isEmpty()) {
            u.region = text(call, "region");
        }
        if (!text(call, "avatar").isEmpty()) {
            u.avatar = text(call, "avatar");
        }
        call.msg("修改成功");
        return Shapes.userBean(u);
    }

    /**
     * POST uploadToken (text: ext, type) → UploadTokenBean: a one-time multipart POST to this server's /upload
     * (token in its URL); params.url is the avatar URL the upload gives the user.
     */
    static Object uploadToken(Call call) throws ApiError {
        ServerState.User u = call.user();
        String ext = text(call, "ext").isEmpty() ? "jpg" : text(call, "ext");
        String key = "avatar/" + u.uid + "/" + call.state().nextId() + "." + ext;
        String url = call.rootUrl() + key;
        String token = call.state().addUpload(u, url);
        return obj(
                "method", "POST",
                "domain", call.rootUrl() + "upload?token=" + token,
                "params", obj("key", key, "url", url),
                "headers", obj(),
                "body", obj("key", key, "token", token));
    }

    /** POST /upload?token=… (multipart file) → {url}: the token's user now has that avatar; refused (4201) when the token is unknown or used. */
    static Object upload(Call call) throws ApiError {
        ServerState.Upload upload = call.state().takeUpload(call.param("token"));
        if (upload == null) {
            throw new ApiError(CODE_BAD_UPLOAD, "上传凭证无效");
        }
        upload.user.avatar = upload.url;
        return obj("url", upload.url);
    }

    // ------------------------------------------------------------------ invites

    private static Map<String, Object> share(Call call, ServerState.User u) {
        return obj(
                "title", "一起走路赚钱",
                "desc", "填写我的邀请码 " + u.uid + "，一起领红包",
                "icon", "",
                "url", call.rootUrl() + "invite?code=" + u.uid);
    }

    /** GET invite → InviteBean: the user's share. */
    static Object invite(Call call) throws ApiError {
        return obj("share", share(call, call.user()));
    }

    /**
     * POST inviteDo (text: inviteCode) → BaseBean: the user becomes the pupil of the code's owner; refused when
     * the code is unknown or the user's own (4101) or the user already has a master (4102).
     */
    static Object inviteDo(Call call) throws ApiError {
        ServerState.User u = call.user();
        ServerState.User master = call.state().findByUid(text(call, "inviteCode"));
        if (master == null || master == u) {
            throw new ApiError(CODE_BAD_INVITE_CODE, "邀请码无效");
        }
        if (u.masterUid != null) {
            throw new ApiError(CODE_ALREADY_INVITED, "已经填写过邀请码");
        }
        u.masterUid = master.uid;
        call.state().credit(master, INVITE_REWARD_COIN);
        call.msg("邀请码填写成功");
        return obj();
    }

    /** GET inviteHeader → InviteHeaderBean: the user's code, pupil count, whether a code was entered, the master. */
    static Object inviteHeader(Call call) throws ApiError {
        ServerState.User u = call.user();
        List<String> masters = new ArrayList<>();
        ServerState.User master = call.state().findByUid(u.masterUid);
        if (master != null) {
            masters.add(master.nickname);
        }
        return obj(
                "invitation", u.uid,
                "inviteReward", String.valueOf(INVITE_REWARD_COIN),
                "pupilNum", call.state().pupils(u).size(),
                "usedInviteCode", u.masterUid != null ? 1 : 0,
                "masterList", masters,
                "share", share(call, u));
    }

    /** GET inviteIntroduce → InviteIntroduceBean: the reward per pupil. */
    static Object inviteIntroduce(Call call) {
        List<Map<String, Object>> terms = new ArrayList<>();
        terms.add(obj("reward", String.valueOf(INVITE_REWARD_COIN), "card_num", "0", "first", "1"));
        return obj(
                "inviteReward", String.valueOf(INVITE_REWARD_COIN),
                "regular", "好友填写你的邀请码，你得" + INVITE_REWARD_COIN + "金币；每人只能填写一次邀请码",
                "completeTerm", terms);
    }

    /** POST invitePupilList (text: page, from 1) → InvitePupilListBean: {@link #PUPILS_PER_PAGE} pupils a page. */
    static Object invitePupilList(Call call) throws ApiError {
        ServerState.User u = call.user();
        List<ServerState.User> pupils = call.state().pupils(u);
        int page;
        try {
            page = Math.max(1, Integer.parseInt(text(call, "page")));
        } catch (NumberFormatException e) {
            page = 1;
        }
        List<Map<String, Object>> list = new ArrayList<>();
        for (int i = (page - 1) * PUPILS_PER_PAGE; i < Math.min(pupils.size(), page * PUPILS_PER_PAGE); i++) {
            ServerState.User p = pupils.get(i);
            list.add(obj(
                    "loadingLength", 100,
                    "uid", p.uid,
                    "nickname", p.nickname,
                    "avatar", p.avatar,
                    "news", "已填写邀请码",
                    "inviteStatus", "1",
                    "scrapCardCount", "0",
                    "stageCard", "0",
                    "awardMoney", String.valueOf(INVITE_REWARD_COIN),
                    "completeStatus", "1",
                    "maxReward", String.valueOf(INVITE_REWARD_COIN)));
        }
        return obj(
                "pupilNum", pupils.size(),
                "getReward", String.valueOf(pupils.size() * INVITE_REWARD_COIN),
                "canGetReward", "0",
                "pupilList", list);
    }
}
