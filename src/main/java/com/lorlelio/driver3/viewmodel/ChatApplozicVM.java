/*
 * Runs one trip's chat over an RTM channel and exposes its messages to the UI through LiveData
 * holding Success events. createAndJoinChannel stores the client, channel and trip, stamps a UTC
 * cutoff for history, subscribes to the channel, attaches a listener and loads the first history
 * page; getChatHistory loads older pages on swipe-refresh. Outgoing text is shown locally first,
 * then saved through the interactor and published. Images are saved first, and are shown and
 * published only with the returned URL. The send methods and leaveChannel rely on the state a
 * prior join stored, and onDestroy clears every subscription group.
 */
package com.lorlelio.driver3.viewmodel;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.Pair;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.lorlelio.driver3.interactors.ChatInteractor;
import com.lorlelio.driver3.interactors.MainInteractor;
import com.lorlelio.driver3.model.MessageBean;
import com.lorlelio.driver3.model.MessageChat;
import com.lorlelio.driver3.model.Success;
import com.lorlelio.driver3.utils.ImageUtils;
import com.lorlelio.driver3.utils.rtmtutorial.ChatManager;

import io.agora.common.internal.ContextUtils;
import io.agora.rtm.ErrorInfo;
import io.agora.rtm.MessageEvent;
import io.agora.rtm.PublishOptions;
import io.agora.rtm.ResultCallback;
import io.agora.rtm.RtmClient;
import io.agora.rtm.RtmConstants;
import io.agora.rtm.RtmEventListener;
import io.agora.rtm.RtmMessage;
import io.agora.rtm.SubscribeOptions;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.subjects.PublishSubject;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Calendar;
import java.util.Date;
import java.util.Objects;

import javax.inject.Inject;

import org.json.JSONException;
import org.json.JSONObject;
import org.threeten.bp.OffsetDateTime;
import org.threeten.bp.ZoneId;
import org.threeten.bp.ZoneOffset;
import org.threeten.bp.ZonedDateTime;
import org.threeten.bp.format.DateTimeFormatter;

import timber.log.Timber;

public class ChatApplozicVM {

    private RtmClient mRtmClient;
    private String mChannelName;
    private ChatInteractor chatInteractor;
    private MainInteractor mMainInteractor;
    /**
     * Index of the next history page to request. It starts at 0, grows by one after each
     * successful load, and returns to 0 on a join that is not a reconnect.
     */
    private Integer page = 0;
    /**
     * Page count from the last history response. getChatHistory loads more only while this exceeds
     * page.
     */
    private Integer totalPage = 0;
    private Long tripId;
    /**
     * True when no swipe-started load is in flight. getChatHistory sets it false before loading,
     * and both outcomes of getMessageHistory set it back, so repeated swipes don't stack requests.
     */
    private Boolean isLoadingChatHistory = true;
    private ChatManager mChatManager;
    /**
     * The UTC time as yyyy-MM-dd HH:mm:ss, set on each join and sent with every history page
     * request. This keeps paging anchored to the moment of joining.
     */
    String utcTime;

    /**
     * The Boolean is true for messages from the first history page and false for incoming or
     * just-sent messages.
     */
    private final MutableLiveData<com.lorlelio.driver3.model.Event<Pair<MessageBean, Boolean>>> _messageBeanLiveData = new MutableLiveData<>();
    public final LiveData<com.lorlelio.driver3.model.Event<Pair<MessageBean, Boolean>>> messageBeanLiveData = _messageBeanLiveData;

    private final MutableLiveData<com.lorlelio.driver3.model.Event<MessageBean>> _messageHistoryLiveData = new MutableLiveData<>();
    public final LiveData<com.lorlelio.driver3.model.Event<MessageBean>> messageHistoryLiveData = _messageHistoryLiveData;

    private final MutableLiveData<com.lorlelio.driver3.model.Event<Boolean>> _attachFileLiveData = new MutableLiveData<>();
    public final LiveData<com.lorlelio.driver3.model.Event<Boolean>> attachFileLiveData = _attachFileLiveData;

    private final MutableLiveData<com.lorlelio.driver3.model.Event<Boolean>> _swipeRefreshLayout = new MutableLiveData<>();
    public final LiveData<com.lorlelio.driver3.model.Event<Boolean>> swipeRefreshLayout = _swipeRefreshLayout;

    public final PublishSubject<Event> subject_client = PublishSubject.create();
    public final PublishSubject<String> subject_typing = PublishSubject.create();

    /**
     * The groups are separate so each kind of work can be cleared on its own; createAndJoinChannel
     * clears only the login-change group.
     */
    private final CompositeDisposable composite_disposable = new CompositeDisposable();
    private final CompositeDisposable typing_disposable = new CompositeDisposable();
    private final CompositeDisposable setMessageDisposable = new CompositeDisposable();
    private final CompositeDisposable setImageMessageDisposable = new CompositeDisposable();
    private final CompositeDisposable changeRtmLoginDisposable = new CompositeDisposable();
    private final CompositeDisposable getMessageDisposable = new CompositeDisposable();

    /**
     * On a connectivity broadcast, its only effect is to clear firstConnect the first time a
     * connected network is seen.
     */
    class ConnectMqtt extends BroadcastReceiver {
        private static final String CONNECTIVITY_CHANGE = "android.net.conn.CONNECTIVITY_CHANGE";
        boolean firstConnect = true;

        @Override
        public void onReceive(Context context, Intent intent) {

            if (CONNECTIVITY_CHANGE.equalsIgnoreCase(intent.getAction())) {
                try {
                    ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
                    NetworkInfo activeNetwork = manager.getActiveNetworkInfo();
                    // The network counts as connected only if an active network exists and is both
                    // available and connected.
                    boolean isNetworkConnected = activeNetwork != null && activeNetwork.isAvailable() && activeNetwork.isConnected();

                    if (isNetworkConnected) {

                        if (firstConnect) {
                            firstConnect = false;
                        }
                    }
                } catch (Exception e) {
                    Timber.e(e);
                }
            }
        }
    }

    /**
     * Сообщения, которые поступают на клиент.
     */
    class MyRtmEventListener implements RtmEventListener {
        @Override
        public void onMessageEvent(MessageEvent event) {
            RtmMessage rtmMessage = event.getMessage();
            // The message takes the local receive time as its timestamp.
            MessageBean messageBean = new MessageBean(event.getPublisherId(), rtmMessage, new Date().getTime());
            JSONObject js = null;

            try {
                // The payload is parsed as a JSON object, and an imageUrl key becomes the bean's
                // cache file. Data that is not a JSON object ends in a RuntimeException wrapping
                // the parse error.
                js = new JSONObject(rtmMessage.getData().toString());
                if (js.has("imageUrl")) {
                    messageBean.setCacheFile(js.getString("imageUrl"));
                }
            } catch (JSONException e) {
                throw new RuntimeException(e);
            }
            // postValue accepts calls from any thread, so this works on whatever thread the SDK
            // calls back on.
            _messageBeanLiveData.postValue(new Success<>(new Pair<>(messageBean, false)));
        }

        @Override
        public void onConnectionStateChanged(String channelName, RtmConstants.RtmConnectionState state, RtmConstants.RtmConnectionChangeReason reason) {
            RtmEventListener.super.onConnectionStateChanged(channelName, state, reason);
            // Only a change to CONNECTED rejoins, with isConnectionStateChange true, so the page
            // counter is kept.
            if (state == RtmConstants.RtmConnectionState.CONNECTED) {
                createAndJoinChannel(mRtmClient, mChannelName, tripId, true);
            }
        }
    }

    @Inject
    public ChatApplozicVM(ChatManager chatManager, ChatInteractor chatInteractor, MainInteractor mainInteractor) {
        this.chatInteractor = chatInteractor;
        this.mChatManager = chatManager;
        this.mMainInteractor = mainInteractor;
    }

    public void onDestroy() {
        composite_disposable.clear();
        typing_disposable.clear();
        setMessageDisposable.clear();
        setImageMessageDisposable.clear();
        getMessageDisposable.clear();
        changeRtmLoginDisposable.clear();
    }

    public enum Event {DEFAULT, CONNECT_P, CONNECT_S, CONNECT_F, MSG_L_L_P, MSG_L_L_S, MSG_L_L_F, MSG_L_C_P, MSG_L_C_S, MSG_L_C_F, MSG_SWIPE_P, MSG_SWIPE_S, MSG_SWIPE_F, LOCAL_UPDATE, EXCEPTION, HIDE}

    /**
     * With isConnectionStateChange true, the history request keeps the current page; with false,
     * it restarts at page 0.
     */
    public void createAndJoinChannel(RtmClient mRtmClient, String mChannelName, Long tripId, boolean isConnectionStateChange) {
        this.mChannelName = mChannelName;
        this.mRtmClient = mRtmClient;
        this.tripId = tripId;

        // The zoned round trip leaves the UTC instant unchanged. Formatting gives
        // yyyy-MM-ddTHH:mm:ss plus any fraction; replacing T and cutting to 19 characters leaves
        // yyyy-MM-dd HH:mm:ss.
        OffsetDateTime now = OffsetDateTime.now().withOffsetSameInstant(ZoneOffset.UTC);
        ZonedDateTime z = now.toZonedDateTime();
        OffsetDateTime inUtc = z.toOffsetDateTime();
        utcTime = inUtc.format(DateTimeFormatter.ISO_LOCAL_DATE_TIME).replace("T", " ");
        utcTime = utcTime.substring(0, 19);

        // A null channel name clears all subscriptions and joins nothing, but the client and trip
        // id set above stay stored.
        if (mChannelName == null) {
            onDestroy();
            return;
        }

        // Each call replaces the login-change subscription of the call before, so one stays.
        // Rejoining reads this.mChannelName at emission time but uses the client and trip captured
        // here.
        changeRtmLoginDisposable.clear();
        changeRtmLoginDisposable.add(chatInteractor.subscribeChangeLogin()
                .subscribe(v -> createAndJoinChannel(mRtmClient, this.mChannelName, tripId, false)));

        SubscribeOptions option = new SubscribeOptions(true,
                true,
                true,
                true);

        // On a failed subscribe it asks the main interactor for a login; success needs no action.
        this.mRtmClient.subscribe(mChannelName, option, new ResultCallback<Void>() {
            @Override
            public void onSuccess(Void aVoid) {
                // do nothing
            }

            @Override
            public void onFailure(ErrorInfo errorInfo) {
                mMainInteractor.getLogin();
            }
        });

        // leaveChannel removes this same listener instance.
        this.mRtmClient.addEventListener(clientListener);
        if (!isConnectionStateChange) {
            page = 0;
        }
        // This history load is not gated by isLoadingChatHistory, unlike the swipe path.
        getMessageHistory(tripId);
    }

    public void getChatHistory() {
        // With no network, the refresh spinner stops at once and no request is made.
        if (!isNetworkAvailable()) {
            _swipeRefreshLayout.setValue(new Success<>(false));
            return;
        }

        // Example: after the join load, page is 1. With totalPage 3, swipes load page 1 and then
        // page 2; once page reaches 3, a swipe only stops the spinner.
        if (totalPage > page && isLoadingChatHistory) {
            isLoadingChatHistory = false;
            getMessageHistory(tripId);
        } else {
            // отключаем refresh
            _swipeRefreshLayout.setValue(new Success<>(false));
        }
    }

    /**
     * Only Wi-Fi, cellular or Ethernet transports on the active network count; other transports,
     * or no capabilities, give false.
     */
    private boolean isNetworkAvailable() {
        boolean result = false;
        ConnectivityManager cm = (ConnectivityManager) ContextUtils.getApplicationContext()
                .getSystemService(Context.CONNECTIVITY_SERVICE);

        if (cm != null) {
            NetworkCapabilities capabilities = cm.getNetworkCapabilities(cm.getActiveNetwork());
            if (capabilities != null) {
                if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                        capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                        capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)) {
                    result = true;
                }
            }
        }
        return result;
    }

    private void getMessageHistory(Long tripId) {
        // tripId must already be set by createAndJoinChannel. The request carries the page index
        // and the join-time cutoff.
        getMessageDisposable.add(chatInteractor.getMessageChat(tripId.intValue(), utcTime, page)
                .subscribe(chatList -> {
                    JSONObject js = new JSONObject();
                    // Incrementing before the loop means page equals 1 only while the first page's
                    // items are handled.
                    page = page + 1; //следующая страница
                    totalPage = chatList.getPageCount();
                    int count = chatList.getItems().size();

                    for (int i = 0; i < count; i++) {
                        MessageChat chat = chatList.getItems().get(i);
                        Integer timeUTC = OffsetDateTime.now().atZoneSameInstant(ZoneId.systemDefault()).getHour();
                        ZoneId idZone = chat.getCreatedAt().getOffset().normalized();
                        Integer timeZone = OffsetDateTime.now().atZoneSameInstant(ZoneOffset.UTC).getHour();
                        Integer serverZoneAPI = OffsetDateTime.now().atZoneSameInstant(idZone).getHour();
                        //разница между зонами
                        int differenceZone = chat.getCreatedAt().getOffset().getTotalSeconds() / 3600;
                        Long tsLong = chat.getCreatedAtDate() + differenceZone * 3600 * 1000;
                        js = new JSONObject();
                        try {
                            js.put("text", chat.getText());
                            if (chat.getImage() != null) {
                                js.put("imageUrl", chat.getImage().getImageUrl());
                            }
                        } catch (JSONException e) {
                            throw new RuntimeException(e);
                        }
                        // History is rebuilt into the same JSON shape a live message carries, text
                        // plus an optional imageUrl, so the UI handles both alike.
                        RtmMessage rtmMessage = new RtmMessage(String.valueOf(js).getBytes(StandardCharsets.UTF_8), RtmConstants.RtmMessageType.STRING.ordinal());
                        MessageBean mbean = new MessageBean(Integer.toString(chat.getUserId()), rtmMessage, tsLong);
                        if (chat.getImage() != null) {
                            mbean.setCacheFile(chat.getImage().getImageUrl());
                        }
                        // The first page goes to messageBeanLiveData flagged as history; later
                        // pages go to messageHistoryLiveData.
                        if (page == 1) {
                            _messageBeanLiveData.setValue(new Success<>(new Pair<>(mbean, true)));
                        } else {
                            _messageHistoryLiveData.setValue(new Success<>(mbean));
                        }
                    }

                    // The check treats currentPage as zero-based: with totalPage 3 it matches
                    // currentPage 2. On that last page, a date-marker bean with no sender or
                    // message is added, stamped with the last item's creation time.
                    if (totalPage == chatList.getCurrentPage() + 1 && chatList.getItems().size() > 0) {
                        MessageBean mbean = new MessageBean(null, null, chatList.getItems().get(count - 1).getCreatedAtDate());
                        mbean.setShowDataTime(true);
                        _messageHistoryLiveData.setValue(new Success<>(mbean));
                    }
                    // Success and error both re-enable swipe loading and stop the refresh spinner.
                    isLoadingChatHistory = true;
                    _swipeRefreshLayout.setValue(new Success<>(false));
                }, error -> {
                    isLoadingChatHistory = true;
                    _swipeRefreshLayout.setValue(new Success<>(false));
                }));
    }

    /**
     * Detaches the listener and unsubscribes from the stored channel, ignoring the result. It
     * needs a prior join for the client and channel name.
     */
    public void leaveChannel() {
        mRtmClient.removeEventListener(clientListener);
        mRtmClient.unsubscribe(mChannelName, new ResultCallback<Void>() {
            @Override
            public void onSuccess(Void aVoid) {
            }

            @Override
            public void onFailure(ErrorInfo errorInfo) {
            }
        });
    }

    private MyRtmEventListener clientListener = new MyRtmEventListener();

    /**
     * The text is shown locally at once as a non-history bean from driverId. It is published only
     * after the interactor saves it; a save error is only logged, and the local copy stays shown.
     */
    public void sendMessageV2(String message, Integer driverId) throws JSONException {

        JSONObject js = new JSONObject();
        js.put("text", message);
        RtmMessage rtmMessage = new RtmMessage(String.valueOf(js).getBytes(StandardCharsets.UTF_8), RtmConstants.RtmMessageType.STRING.ordinal());
        Long ts = Calendar.getInstance().getTimeInMillis();
        MessageBean mbean = new MessageBean(String.valueOf(driverId), rtmMessage, ts);
        _messageBeanLiveData.setValue(new Success<>(new Pair<>(mbean, false)));

        setMessageDisposable.add(chatInteractor.setMessageChat(tripId.intValue(), message, null).subscribe(messageChat -> {
           // Peers receive the same JSON built above, holding only the text key.
           mRtmClient.publish(mChannelName, String.valueOf(js), new PublishOptions(), new ResultCallback<Void>() {
                @Override
                public void onSuccess(Void aVoid) {
                }

                @Override
                public void onFailure(ErrorInfo errorInfo) {
                }
            });
        }, error -> Timber.e(error)));
}

    /**
     * Nothing is shown until the upload succeeds. The saved message's image URL goes into both the
     * JSON and the cache file before the bean is posted and published. A response without an image
     * makes requireNonNull throw inside the success callback.
     */
    public void setImageMessage(String temp, Integer driverId, String messageOne) {

        setImageMessageDisposable.add(chatInteractor.setMessageChat(tripId.intValue(), messageOne, new File(temp)).subscribe(messageChat -> {
            String currentImgUrl = Objects.requireNonNull(messageChat.getImage()).getImageUrl();
            JSONObject js = new JSONObject();
            try {
                js.put("imageUrl", currentImgUrl);
                js.put("text", messageOne);
            } catch (JSONException e) {
                throw new RuntimeException(e);
            }
            RtmMessage rtmMessage = new RtmMessage(String.valueOf(js).getBytes(StandardCharsets.UTF_8), RtmConstants.RtmMessageType.STRING.ordinal());
            Long ts = Calendar.getInstance().getTimeInMillis();
            MessageBean mbean = new MessageBean(String.valueOf(driverId), rtmMessage, ts);
            mbean.setCacheFile(currentImgUrl);
            _messageBeanLiveData.postValue(new Success<>(new Pair<>(mbean, false)));
            mRtmClient.publish(mChannelName, String.valueOf(js), new PublishOptions(), new ResultCallback<Void>() {
                @Override
                public void onSuccess(Void aVoid) {
                }

                @Override
                public void onFailure(ErrorInfo errorInfo) {
                }
            });
        }, error -> Timber.e(error)));
    }

    /**
     * Does nothing if no app handles image capture or the file can't be created. Otherwise it
     * grants read and write access to the output URI and starts capture with request code 1, which
     * the activity's result handling must match.
     */
    public void startCamera(Context context, Activity activity) {
        if (activity == null || activity.isFinishing()) {return;}

        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (takePictureIntent.resolveActivity(activity.getPackageManager()) != null) {
            File photoFile = null;
            try {
                photoFile = ImageUtils.createImageFile(context);
            } catch (IOException ex) {
                Timber.e(ex.getLocalizedMessage());
            }
            if (photoFile != null) {
                Uri photoUri = ImageUtils.getFileURI(activity, photoFile);
                takePictureIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                takePictureIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
                activity.startActivityForResult(takePictureIntent, 1);
            }
        }
    }

    /**
     * Does not open a picker itself; it only posts a true event on attachFileLiveData for
     * observers to act on.
     */
    public void readExternalStorage(FragmentActivity activity) {
        if (activity == null || activity.isFinishing()) {return;}

            _attachFileLiveData.postValue(new Success<>(true));
        }
    }
