/*
 * Form body for submitting an invite code, holding the code both as a field and under the key
 * inviteCode.
 */
package com.ralrobex.user.login;

import java.util.HashMap;

class InviteDoBody extends HashMap<String, Object> {
    final String inviteCode;
    final InviteImpl presenter;

    InviteDoBody(InviteImpl invite, String inviteCode) {
        this.presenter = invite;
        this.inviteCode = inviteCode;
        this.put("inviteCode", inviteCode);
    }
}
