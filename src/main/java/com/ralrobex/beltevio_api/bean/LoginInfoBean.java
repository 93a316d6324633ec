/*
 * Login response with identity, session token, profile and several flags; every field is a String,
 * so numeric codes arrive as text and must be compared as "1" or "0", not as ints.
 */
package com.ralrobex.beltevio_api.bean;

import com.ralrobex.lib_common.base.BaseBean;

public class LoginInfoBean extends BaseBean {
    public String uid;
    public String nickname;
    public String avatar;
    public String token;
    public String mobile;
    public String sex;
    public String thirdId;
    public String authkey;
    public String newUser;
    public String isVisitor;// 游客身份判断  1=游客
    public String mallRole;// 是否开通好物商城 1=开通,0=未开通
    public String displayTaskCenter;//是否推荐任务中心，0为不推荐，1为推荐
    public String needBind;//是否需要绑定，0为不需要，1为需要
}
