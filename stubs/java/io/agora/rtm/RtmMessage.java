// Stand-in for io.agora.rtm.RtmMessage (Agora RTM 2.x): a message's bytes and its type; getData()
// gives a STRING message as text and a BINARY message as its bytes.
package io.agora.rtm;

import java.nio.charset.StandardCharsets;

public class RtmMessage {

    private final byte[] data;
    private final RtmConstants.RtmMessageType type;

    public RtmMessage(byte[] data, int type) {
        if (type < 0 || type >= RtmConstants.RtmMessageType.values().length) {
            throw new IllegalArgumentException("unknown message type " + type);
        }
        this.data = data == null ? new byte[0] : data.clone();
        this.type = RtmConstants.RtmMessageType.values()[type];
    }

    public Object getData() {
        return type == RtmConstants.RtmMessageType.STRING ? new String(data, StandardCharsets.UTF_8) : data.clone();
    }

    public RtmConstants.RtmMessageType getType() {
        return type;
    }

    @Override
    public String toString() {
        return type == RtmConstants.RtmMessageType.STRING ? new String(data, StandardCharsets.UTF_8)
                : "RtmMessage[" + data.length + " bytes]";
    }
}
