/*
 * Form body for the SMS-code request, holding the mobile number both as a field and under the key
 * mobile.
 */
package com.ralrobex.user.login;

import java.util.HashMap;

class SendSmsBody extends HashMap<String, Object> {
   final String mobile;
   final SendSmsImpl presenter;

   SendSmsBody(SendSmsImpl sendSms, String mobile) {
      this.presenter = sendSms;
      this.mobile = mobile;
      this.put("mobile", mobile);
   }
}
