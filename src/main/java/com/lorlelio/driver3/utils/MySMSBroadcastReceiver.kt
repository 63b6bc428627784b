package com.lorlelio.driver3.utils

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status
import io.reactivex.subjects.PublishSubject

/**
 * Receives SmsRetriever.SMS_RETRIEVED_ACTION and emits each successfully retrieved SMS on
 * smsSubject. A timeout or any other status emits nothing.
 */
class MySMSBroadcastReceiver : BroadcastReceiver() {

    val smsSubject: PublishSubject<Sms> = PublishSubject.create()

    override fun onReceive(context: Context, intent: Intent) {
        if (intent.action != SmsRetriever.SMS_RETRIEVED_ACTION) return
        val extras = intent.extras ?: return
        val status = extras.get(SmsRetriever.EXTRA_STATUS) as? Status ?: return
        if (status.statusCode == CommonStatusCodes.SUCCESS) {
            val message = extras.getString(SmsRetriever.EXTRA_SMS_MESSAGE) ?: return
            smsSubject.onNext(Sms(message))
        }
    }

    class Sms(val message: String) {
        /**
         * The one-time password of the message: its first run of at least 4 digits, or "" when
         * it has none.
         */
        fun getOneTimePasswordVerified(): String =
            Regex("\\d{4,}").find(message)?.value ?: ""
    }
}
