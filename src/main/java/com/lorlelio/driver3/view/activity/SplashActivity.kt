/*
 * Routes a launch either to MainActivity or to LoginActivity, carrying notification data along.
 * onCreate injects dependencies and then calls continueLogin. continueLogin copies selected extras
 * from the launching intent into outgoingIntent. switchActivities picks the target class from
 * whether SplashVM reports it is initialized, and startActivityAndFinish launches that target in a
 * fresh task and closes the splash. Injection must happen before viewModel is first read, because
 * the delegate's factory lambda reads viewModelFactory.
 */
package com.lorlelio.driver3.view.activity

import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import com.lorlelio.driver3.App
import com.lorlelio.driver3.R
import com.lorlelio.driver3.viewmodel.SplashVM
import javax.inject.Inject

class SplashActivity : AppCompatActivity() {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * The factory lambda runs only on first access, which happens in switchActivities after
     * inject, so the lateinit factory is set by then.
     */
    private val viewModel by viewModels<SplashVM>() { viewModelFactory }

    /**
     * Gathers forwarded extras; it has no target component until switchActivities calls setClass.
     */
    private var outgoingIntent = Intent()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_splash)
        // Must come before continueLogin, since reading viewModel earlier would hit an
        // uninitialized lateinit viewModelFactory.
        App.getApp().appComponent.inject(this)
        App.getApp().checkUpdateVM.shownBlockingDialog()
        continueLogin()
    }

    private fun continueLogin() {
        // Some keys are renamed when forwarded, for example "pushwoosh_trip_id" becomes
        // "TRIP_ID_TAG". A key holding a non-long value yields the -1 default.
        if (intent.hasExtra("fcm_prompt_submission")) {
            val tripId = intent.getLongExtra("fcm_prompt_submission", -1)
            outgoingIntent.putExtra("trip_fcm_prompt_submission_tag", tripId)
        }
        if (intent.hasExtra("fcm_chat")) {
            // Only presence is checked, so the forwarded value is always true whatever the
            // original held.
            outgoingIntent.putExtra("fcm_chat", true)
        }
        if (intent.hasExtra("pushwoosh_trip_id")) {
            val tripId = intent.getLongExtra("pushwoosh_trip_id", -1)
            outgoingIntent.putExtra("TRIP_ID_TAG", tripId)
        }
        if (intent.hasExtra("pushwoosh_trip_canceled_id")) {
            val tripId = intent.getLongExtra("pushwoosh_trip_canceled_id", -1)
            outgoingIntent.putExtra("pushwoosh_trip_canceled_id", tripId)
        }
        if (intent.hasExtra("pushwoosh_flag")) {
            outgoingIntent.putExtra("pushwoosh_flag", true)
        }
        if (intent.hasExtra("fcm_message_id")) {
            // The message id is not forwarded; it goes to pushRecordVM together with the fixed
            // argument "3".
            val messageId = intent.getStringExtra("fcm_message_id")
            App.getApp().pushRecordVM.insertAndSchedule("3", messageId)
        }

        if (intent.hasExtra("CHAT_TRIP_ID")) {
            val tripId = intent.getLongExtra("CHAT_TRIP_ID", -1)
            outgoingIntent.putExtra("CHAT_TRIP_ID", tripId)
        }

        if (intent.hasExtra("TRIP_ID_CONFIRM_TAG")) {
            val tripId = intent.getLongExtra("TRIP_ID_CONFIRM_TAG", -1)
            outgoingIntent.putExtra("TRIP_ID_CONFIRM_TAG", tripId)
        }
        // Has to run before the launch, because outgoingIntent has no class set until here.
        switchActivities()
        startActivityAndFinish(outgoingIntent)
    }

    private fun startActivityAndFinish(intent: Intent) {
        // CLEAR_TASK combined with NEW_TASK removes the activities already in the task, so back
        // navigation cannot return to the splash or to older screens.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        startActivity(intent)
        finish()
    }

    private fun switchActivities() {
        // The push token is refreshed only on the path to MainActivity.
        if (viewModel.isInitialized()) {
            viewModel.updatePushToken()
            outgoingIntent.setClass(this, MainActivity::class.java)
        } else {
            outgoingIntent.setClass(this, LoginActivity::class.java)
        }
    }


}
