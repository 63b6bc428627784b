// Stand-in for io.agora.rtm.RtmClient (Agora RTM 2.x): a client of an in-process channel service.
// There is one client per app id and user id in the process (create() gives back the same one). A
// client logs in with a token (empty or null fails with INVALID_TOKEN; a client that is logged in
// already fails with ALREADY_LOGIN), then subscribes to channels
// and publishes; a published message reaches the RtmEventListeners of every OTHER client subscribed
// to the channel with messages. Calls answer their ResultCallback at once, on the calling thread.
package io.agora.rtm;

import android.app.ActivityThread;
import android.util.Log;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArraySet;

import io.agora.rtm.RtmConstants.RtmConnectionChangeReason;
import io.agora.rtm.RtmConstants.RtmConnectionState;
import io.agora.rtm.RtmConstants.RtmErrorCode;

/**
 * Messages only travel between clients in this process, unlike the Agora SDK, which sends them
 * through Agora's servers to users on any device.
 */
public class RtmClient {

    private static final String TAG = "RtmClient";
    private static final Object SERVICE = new Object();
    private static final Map<String, RtmClient> CLIENTS = new HashMap<>();
    /** Channel key (app id + channel name) to its subscribers and their options. */
    private static final Map<String, Map<RtmClient, SubscribeOptions>> CHANNELS = new HashMap<>();
    /** The application the service runs in: a new application (a new process) starts it afresh. */
    private static Object process;

    private final RtmConfig config;
    private final CopyOnWriteArraySet<RtmEventListener> listeners = new CopyOnWriteArraySet<>();
    /**
     * Set only by login and never cleared, as this stub has no logout (the SDK does), so a second
     * login on the same client always fails with ALREADY_LOGIN.
     */
    private boolean loggedIn;

    private RtmClient(RtmConfig config) {
        this.config = config;
    }

    public static RtmClient create(RtmConfig config) throws Exception {
        if (config == null) throw new IllegalArgumentException("config must not be null");
        if (config.getAppId() == null || config.getAppId().trim().isEmpty()) {
            throw new Exception("RtmClient create failed: " + RtmErrorCode.INVALID_APP_ID);
        }
        if (config.getUserId() == null || config.getUserId().trim().isEmpty()) {
            throw new Exception("RtmClient create failed: " + RtmErrorCode.INVALID_USER_ID);
        }
        synchronized (SERVICE) {
            Object app = ActivityThread.currentApplication();
            if (process != app) {
                process = app;
                CLIENTS.clear();
                CHANNELS.clear();
            }
            String key = config.getAppId() + "\n" + config.getUserId();
            RtmClient client = CLIENTS.get(key);
            if (client == null) {
                client = new RtmClient(config);
                CLIENTS.put(key, client);
            }
            return client;
        }
    }

    public void login(String token, ResultCallback<Void> resultCallback) {
        if (token == null || token.isEmpty()) {
            fail(resultCallback, RtmErrorCode.INVALID_TOKEN, "a token is needed to log in", "login");
            return;
        }
        synchronized (SERVICE) {
            if (loggedIn) {
                fail(resultCallback, RtmErrorCode.ALREADY_LOGIN, "this user is logged in already", "login");
                return;
            }
            loggedIn = true;
        }
        for (RtmEventListener l : listeners) {
            l.onConnectionStateChanged(null, RtmConnectionState.CONNECTED, RtmConnectionChangeReason.LOGIN_SUCCESS);
        }
        if (resultCallback != null) resultCallback.onSuccess(null);
    }

    public void subscribe(String channelName, SubscribeOptions options, ResultCallback<Void> resultCallback) {
        synchronized (SERVICE) {
            if (!loggedIn) {
                fail(resultCallback, RtmErrorCode.NOT_LOGIN, "log in before subscribing", "subscribe");
                return;
            }
            if (channelName == null || channelName.isEmpty()) {
                fail(resultCallback, RtmErrorCode.INVALID_CHANNEL_NAME, "empty channel name", "subscribe");
                return;
            }
            CHANNELS.computeIfAbsent(channelKey(channelName), k -> new LinkedHashMap<>())
                    .put(this, options != null ? options : new SubscribeOptions());
        }
        if (resultCallback != null) resultCallback.onSuccess(null);
    }

    public void unsubscribe(String channelName, ResultCallback<Void> resultCallback) {
        synchronized (SERVICE) {
            Map<RtmClient, SubscribeOptions> subscribers = channelName == null ? null : CHANNELS.get(channelKey(channelName));
            if (subscribers == null || subscribers.remove(this) == null) {
                fail(resultCallback, RtmErrorCode.CHANNEL_NOT_SUBSCRIBED, "not subscribed to " + channelName, "unsubscribe");
                return;
            }
            if (subscribers.isEmpty()) CHANNELS.remove(channelKey(channelName));
        }
        if (resultCallback != null) resultCallback.onSuccess(null);
    }

    public void publish(String channelName, String message, PublishOptions options, ResultCallback<Void> resultCallback) {
        List<RtmClient> receivers = new ArrayList<>();
        synchronized (SERVICE) {
            if (!loggedIn) {
                fail(resultCallback, RtmErrorCode.NOT_LOGIN, "log in before publishing", "publish");
                return;
            }
            if (channelName == null || channelName.isEmpty()) {
                fail(resultCallback, RtmErrorCode.INVALID_CHANNEL_NAME, "empty channel name", "publish");
                return;
            }
            if (message == null) {
                fail(resultCallback, RtmErrorCode.INVALID_MESSAGE, "no message", "publish");
                return;
            }
            Map<RtmClient, SubscribeOptions> subscribers = CHANNELS.get(channelKey(channelName));
            if (subscribers != null) {
                for (Map.Entry<RtmClient, SubscribeOptions> s : subscribers.entrySet()) {
                    if (s.getKey() != this && s.getKey().loggedIn && s.getValue().getWithMessage()) receivers.add(s.getKey());
                }
            }
        }
        byte[] data = message.getBytes(StandardCharsets.UTF_8);
        for (RtmClient receiver : receivers) {
            MessageEvent event = new MessageEvent(channelName, config.getUserId(),
                    new RtmMessage(data, RtmConstants.RtmMessageType.STRING.ordinal()));
            for (RtmEventListener l : receiver.listeners) {
                try {
                    l.onMessageEvent(event);
                } catch (RuntimeException e) {
                    // The receiver's fault is its own; the publisher's call has still succeeded.
                    Log.e(TAG, "listener of " + receiver.config.getUserId() + " failed on a message", e);
                }
            }
        }
        if (resultCallback != null) resultCallback.onSuccess(null);
    }

    public void addEventListener(RtmEventListener listener) {
        if (listener != null) listeners.add(listener);
    }

    public void removeEventListener(RtmEventListener listener) {
        listeners.remove(listener);
    }

    private String channelKey(String channelName) {
        return config.getAppId() + "\n" + channelName;
    }

    private static void fail(ResultCallback<Void> callback, RtmErrorCode code, String reason, String operation) {
        if (callback != null) callback.onFailure(new ErrorInfo(code, reason, operation));
    }
}
