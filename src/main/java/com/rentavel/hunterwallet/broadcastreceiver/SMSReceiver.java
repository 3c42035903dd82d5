/*
 * Watches incoming SMS for a message that names the app in English, Traditional or Simplified
 * Chinese and contains a four-digit code, then posts a VerificationSmsEvent with the message body
 * and that code to the system event bus. register() and unRegister() attach and detach the
 * receiver for the SMS-received action on a given context. On KitKat and later messages come from
 * the Telephony helper; older versions build them from the raw "pdus" extra. Messages are checked
 * one at a time, and processing stops at the first one that yields a code.
 */
package com.rentavel.hunterwallet.broadcastreceiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.provider.Telephony;
import android.telephony.SmsMessage;

import com.rentavel.hunterwallet.event.EventBusInstance;
import com.rentavel.hunterwallet.event.system.VerificationSmsEvent;
import com.rentavel.hunterwallet.utils.LogUtil;
import com.rentavel.hunterwallet.utils.StringUtil;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class SMSReceiver extends BroadcastReceiver {
  private static final String ACTION = "android.provider.Telephony.SMS_RECEIVED";
  private static final String TAG = SMSReceiver.class.getSimpleName();
  /**
   * Matches an optional hyphen followed by four digits; the hyphen is kept in the match, so
   * "-1234" yields "-1234", and a longer number such as "123456" yields its first four digits
   * "1234".
   */
  private static final String TAG_FETCHING_REX = "-?\\d{4}";
  /**
   * Compiled once for the match check in fetchVerificationCode; the extraction there compiles the
   * same expression again.
   */
  private Pattern smsPattern = Pattern.compile(TAG_FETCHING_REX);

  //Constructor
  public SMSReceiver() {
  }

  public void register(Context context) {
    IntentFilter intentFilter = new IntentFilter(ACTION);
    context.registerReceiver(this, intentFilter);
  }

  public void unRegister(Context context) {
    context.unregisterReceiver(this);
  }

  @Override
  public void onReceive(Context context, Intent intent) {
    LogUtil.d(TAG, "onReceive() called with: context = [" + context + "], intent = [" + intent + "]");

    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
      // Each message from the intent is checked on its own; the first one with a code is posted
      // and the rest are ignored.
      for (SmsMessage smsMsg : Telephony.Sms.Intents.getMessagesFromIntent(intent)) {
        String msgBody = smsMsg.getMessageBody();
        LogUtil.d(TAG, "msgFrom: " + smsMsg.getOriginatingAddress());
        String verificationCode = fetchVerificationCode(msgBody);
        if (!StringUtil.isNullOrEmpty(verificationCode)) {
          EventBusInstance.getSystemEventBus().post(new VerificationSmsEvent(msgBody, verificationCode));
          return;
        }
      }
      // Returning here keeps the legacy PDU path for versions below KitKat only.
      return;
    }

    // Old way
    if (intent.getExtras() != null) {
      try {
        // A missing "pdus" extra makes pdus null, and the resulting exception is caught below and
        // logged as a warning.
        Object[] pdus = (Object[]) intent.getExtras().get("pdus");
        SmsMessage[] messages = new SmsMessage[pdus.length];
        for (int i = 0; i < messages.length; i++) {
          messages[i] = SmsMessage.createFromPdu((byte[]) pdus[i]);
          // --- sender's phone number ---
          String msgFrom = messages[i].getOriginatingAddress();
          // --- message text ---
          String msgBody = messages[i].getMessageBody();
          LogUtil.d(TAG, "msgFrom: " + msgFrom);

          String verificationCode = fetchVerificationCode(msgBody);
          if (!StringUtil.isNullOrEmpty(verificationCode)) {
            EventBusInstance.getSystemEventBus().post(new VerificationSmsEvent(msgBody, verificationCode));
            return;
          }
        }
      } catch (Exception e) {
        LogUtil.w(TAG, "Error caught when processing SMS: e= " + e.getMessage());
      }
    }
  }


  /**
   * Returns null when the body is null, lacks the app name or has no match; for example "Hunter
   * Wallet code 5821" returns "5821".
   */
  private String fetchVerificationCode(String smsBody) {
    String verificationCode = null;

    if (smsBody != null && containsAppName(smsBody) && smsPattern.matcher(smsBody).find()) {
      LogUtil.d(TAG, "Received hunter verification sms");
      LogUtil.d(TAG, "rex =" + TAG_FETCHING_REX);

      Pattern p = Pattern.compile(TAG_FETCHING_REX);
      Matcher m = p.matcher(smsBody);
      if (m.find()) {
        verificationCode = m.group();
        LogUtil.d(TAG, "Fetched verification code");
      }
    }

    return verificationCode;
  }

  private boolean containsAppName(String smsBody) {
    // Matching is case-sensitive and exact, so "hunter wallet" in lower case does not count.
    return smsBody.contains("Hunter Wallet")
        || smsBody.contains("獵皇錢包") // Traditional Chinese
        || smsBody.contains("猎皇钱包"); // Simplified Chinese
  }
}
