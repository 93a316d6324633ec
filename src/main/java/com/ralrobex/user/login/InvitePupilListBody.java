/*
 * Form body for one page of the invitee list, holding the page string both as a field and under
 * the key page.
 */
package com.ralrobex.user.login;

import java.util.HashMap;

class InvitePupilListBody extends HashMap<String, Object> {
    final String page;
    final InvitePupilListImpl presenter;

    InvitePupilListBody(InvitePupilListImpl invitePupilList, String page) {
        this.presenter = invitePupilList;
        this.page = page;
        this.put("page", page);
    }
}
