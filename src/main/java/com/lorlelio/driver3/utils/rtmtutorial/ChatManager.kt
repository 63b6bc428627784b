/*
 * Declares a single operation that builds an Agora RTM client for a given user id, returning null
 * when creation fails.
 */
package com.lorlelio.driver3.utils.rtmtutorial

import io.agora.rtm.RtmClient

interface ChatManager {
    fun createRtmClient(userId: String): RtmClient?
}
