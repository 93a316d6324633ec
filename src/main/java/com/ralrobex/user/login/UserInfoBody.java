/*
 * Form body for a profile update. The arguments are stored under the server's key names: name
 * becomes nickname, birth becomes birthday and address becomes region. Each value is also put into
 * the map.
 */
package com.ralrobex.user.login;

import java.util.HashMap;

class UserInfoBody extends HashMap<String, Object> {
    final String nickname, sex, birthday, region, avatar;
    final UserInfoImpl presenter;

    UserInfoBody(UserInfoImpl userInfo, String name, String sex, String birth, String address, String avatar) {
        this.presenter = userInfo;
        this.nickname = name;
        this.sex = sex;
        this.birthday = birth;
        this.region = address;
        this.avatar = avatar;
        this.put("nickname", name);
        this.put("sex", sex);
        this.put("birthday", birth);
        this.put("region", address);
        this.put("avatar", avatar);
    }
}
