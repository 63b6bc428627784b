// Stand-in for io.agora.rtm.RtmConstants (Agora RTM 2.x): the codes the in-process channel service
// reports.
package io.agora.rtm;

public final class RtmConstants {

    private RtmConstants() {
    }

    /**
     * Only a few codes are defined here, while the SDK's enum has many more.
     */
    public enum RtmErrorCode {
        OK,
        NOT_LOGIN,
        INVALID_APP_ID,
        INVALID_USER_ID,
        INVALID_TOKEN,
        TOKEN_EXPIRED,
        ALREADY_LOGIN,
        INVALID_CHANNEL_NAME,
        CHANNEL_NOT_SUBSCRIBED,
        INVALID_MESSAGE
    }

    public enum RtmMessageType {
        BINARY,
        STRING
    }

    public enum RtmConnectionState {
        DISCONNECTED,
        CONNECTING,
        CONNECTED
    }

    public enum RtmConnectionChangeReason {
        LOGIN_SUCCESS,
        LOGOUT
    }
}
