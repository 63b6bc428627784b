// Stand-in for io.agora.rtm.SubscribeOptions (Agora RTM 2.x): what a channel subscription receives;
// the in-process service delivers messages to subscriptions made withMessage.
package io.agora.rtm;

public class SubscribeOptions {

    private final boolean withMessage;
    private final boolean withMetadata;
    private final boolean withPresence;
    private final boolean withLock;

    public SubscribeOptions() {
        this(true, false, true, false);
    }

    public SubscribeOptions(boolean withMessage, boolean withMetadata, boolean withPresence, boolean withLock) {
        this.withMessage = withMessage;
        this.withMetadata = withMetadata;
        this.withPresence = withPresence;
        this.withLock = withLock;
    }

    public boolean getWithMessage() {
        return withMessage;
    }

    public boolean getWithMetadata() {
        return withMetadata;
    }

    public boolean getWithPresence() {
        return withPresence;
    }

    public boolean getWithLock() {
        return withLock;
    }
}
