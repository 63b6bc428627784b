/*
 * Builds an Agora RTM client from an app id held in string resources and the caller's user id. On
 * success, the client is also stored on the App instance before being returned, so other code can
 * reach it there. If creation throws, the exception is printed and null is returned, leaving the
 * App field unchanged.
 */
package com.lorlelio.driver3.utils.rtmtutorial

import android.content.Context
import com.lorlelio.driver3.App
import com.lorlelio.driver3.R
import io.agora.rtm.RtmClient
import io.agora.rtm.RtmConfig
import javax.inject.Inject

class ChatManagerImpl @Inject constructor(val context: Context) : ChatManager {

    override fun createRtmClient(userId: String): RtmClient? {
        // The app id comes from the string resource, so changing it needs no code change.
        val appId = context.getString(R.string.agoraAppId)
        val rtmConfig = RtmConfig.Builder(appId, userId).build()
        return try {
            // The also block runs only after create returns, so a failed creation never overwrites
            // the client stored on the App.
            RtmClient.create(rtmConfig).also {
                (context.applicationContext as App).rtmClient = it
            }
        } catch (e: Exception) {
            // Log the error and return null
            e.printStackTrace()
            // Callers must handle null, since any exception from create ends up here.
            null
        }
    }
}
