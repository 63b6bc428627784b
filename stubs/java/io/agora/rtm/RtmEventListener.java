// Stand-in for io.agora.rtm.RtmEventListener (Agora RTM 2.x): what a client hears from the
// channel service.
package io.agora.rtm;

public interface RtmEventListener {

    default void onMessageEvent(MessageEvent event) {
    }

    default void onConnectionStateChanged(String channelName, RtmConstants.RtmConnectionState state,
                                          RtmConstants.RtmConnectionChangeReason reason) {
    }
}
