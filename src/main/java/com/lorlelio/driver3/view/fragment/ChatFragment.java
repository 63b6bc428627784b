/*
 * Shows the chat for one trip between the driver and the trip's clients, decides whether that chat
 * is open, and renders its messages with date separators. setTrip is the entry point. On its first
 * call it runs observer(), which builds the adapter and subscribes to the shared ChatApplozicVM's
 * LiveData, and then joins the trip channel. Later calls only recompute members, availability and
 * which panel is visible. Incoming, history and date-separator items all go into result_list, and
 * a full copy of it is pushed into ChatAdapter after each change. Text is sent through
 * chatVM.sendMessageV2. Images go through an RxPermissions request, then the camera or gallery,
 * then onActivityResult.
 */
package com.lorlelio.driver3.view.fragment;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.util.Pair;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.CircularProgressDrawable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.google.android.material.snackbar.Snackbar;
import com.lorlelio.driver3.App;
import com.lorlelio.driver3.R;
import com.lorlelio.driver3.core.SimpleObserver;
import com.lorlelio.driver3.model.Client;
import com.lorlelio.driver3.model.MessageBean;
import com.lorlelio.driver3.model.Trip;
import com.lorlelio.driver3.utils.AndroidUtils;
import com.lorlelio.driver3.utils.ColorIconManager;
import com.lorlelio.driver3.utils.FileUtils;
import com.lorlelio.driver3.utils.ImageUtils;
import com.lorlelio.driver3.utils.StringUtils;
import com.lorlelio.driver3.view.activity.DetailChatMapActivity;
import com.lorlelio.driver3.view.activity.PhotoViewActivity;
import com.lorlelio.driver3.view.activity.SplashActivity;
import com.lorlelio.driver3.viewmodel.ChatApplozicVM;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

import timber.log.Timber;

/**
 * The host activity must be a DetailChatMapActivity: onActivityResult,
 * showRequestPermissionRationale and goToApplicationSettings cast getActivity() to it, so any
 * other host throws ClassCastException there.
 */
public class ChatFragment extends Fragment {


    private RecyclerView list_view;
    private TextView progress_chat;
    private SwipeRefreshLayout swipe_refresh_layout;

    private EditText text_field;
    private FrameLayout send_button;

    private FrameLayout attachment_button;
    private LinearLayout attachment_layout;
    private ImageView attach_camera, attach_file;

    /**
     * Built with the no-argument constructor, so it posts to the Looper of the thread that creates
     * the fragment. It runs the 200 ms delayed changes to the attachment panel's visibility.
     */
    private final Handler handler = new Handler();
    private final CompositeDisposable time_composite_disposable = new CompositeDisposable();

    /**
     * Becomes true once the send button finds an item in result_list whose account equals
     * driver_chat_id. After that the scan in the send listener is skipped.
     */
    private boolean is_greeted;

    private App app;
    private ChatApplozicVM chatVM;
    private Trip trip;
    /**
     * Copied from the trip in setTrip. observeTripById attaches the input listeners only when this
     * is zero or more.
     */
    private long trip_id;

    private Disposable chat_message_observer;
    private Disposable chat_typing_observer;
    private Disposable camera_permission_observer;
    private Disposable read_storage_permission_observer;

    /**
     * Has the same "t_" + trip id form as the channel name passed to createAndJoinChannel, for
     * example "t_42" for trip 42.
     */
    private String client_group_id;
    /**
     * Tracks only whether the input holds non-blank text. The TextWatcher flips it on the change
     * between blank and non-blank.
     */
    private boolean typing_started;
    /**
     * The fragment's master message list, oldest first. It also holds date separators, which are
     * MessageBean items with a null account and a null message. ChatAdapter copies it on every
     * setMessages call, so the adapter never shares this list.
     */
    private List<MessageBean> result_list = new ArrayList<>();
    /**
     * Stays null until the first setTrip call that has clients. It is then built once from the
     * client phones, and that null check also makes the listener wiring in observeTripById happen
     * only once.
     */
    private List<String> chat_members;
    /**
     * Guards the one-time observer() call and channel join in setTrip. Without it, each setTrip
     * call would add LiveData observers again and join the channel again.
     */
    private boolean joinChannel = true;
    private boolean is_active;

    /**
     * True while the placeholder is shown instead of the chat. setTrip, setMessages and setActive
     * read or change it.
     */
    private boolean is_block;

    private boolean firstPageHistoryMessage = true;

    /**
     * File path of the last captured or picked image, set in onActivityResult and reset to null
     * after a text send.
     */
    private String local_path;

    private RxPermissions rxPermission;

    private Snackbar snackbar;

    /**
     * The wanted state of the attachment panel, kept apart from the view itself. The panel's real
     * visibility can lag 200 ms behind because it is applied through handler.postDelayed.
     */
    private int visibility = View.GONE;

    /**
     * Hides the attachment panel at once and resets the tracked state, so the next tap on the
     * attachment button opens the panel again.
     */
    private final View.OnClickListener text_field_click_listener = view -> {
        visibility = View.GONE;
        attachment_layout.setVisibility(View.GONE);
    };

    private final View.OnClickListener send_button_click_listener = view -> {
        String text = text_field.getText().toString().trim();
        // The scan runs only while not yet greeted and only if there are items. It compares
        // accounts with driver_chat_id ("d_" plus the digits of the login), which stays null when
        // there is no login.
        if (!is_greeted && !result_list.isEmpty()) {
            for (MessageBean bean : result_list) {
                if (bean.getAccount() != null && bean.getAccount().equals(this.driver_chat_id)) {
                    is_greeted = true;
                }
            }
        }
        // Text that is blank after trimming sends nothing. Otherwise the welcome check runs first,
        // so any welcome message goes out before the user's text.
        if (!text.isEmpty()) {
            checkAndSendWelcomeMessage();
            try {
                chatVM.sendMessageV2(text, trip.getDriverId());
            } catch (JSONException e) {
                // A JSONException from sending is rethrown unchecked, so it ends the click handler
                // with a crash instead of being logged.
                throw new RuntimeException(e);
            }
        }
        // Resets the input after a real send: clears the field and the attachment preview, reopens
        // the keyboard and emits LOCAL_UPDATE. The subscriber in onStart takes no action for
        // LOCAL_UPDATE.
        if (!text.isEmpty()) {
            text_field.setText("");
            local_path = null;
            sendMessageWithAttachment = false;
            this.data_layout.setVisibility(View.GONE);
            AndroidUtils.showKeyboard(getActivity());
            chatVM.subject_client.onNext(ChatApplozicVM.Event.LOCAL_UPDATE);
        }
    };

    private ImageView data_preview;
    private TextView data_action_cancel;
    private ConstraintLayout data_layout;

    /**
     * Toggles the attachment panel and always drops any pending image preview first.
     */
    private final View.OnClickListener attachment_button_click_listener = view -> {
        data_layout.setVisibility(View.GONE);
        sendMessageWithAttachment = false;
        // GONE to VISIBLE: asks for the keyboard to hide, then shows the panel 200 ms later.
        // VISIBLE to GONE: hides the panel at once and shows the keyboard.
        switch (this.visibility) {
            case View.GONE:
                this.visibility = View.VISIBLE;
                AndroidUtils.hideKeyboard(getActivity());
                handler.postDelayed(() -> attachment_layout.setVisibility(this.visibility), 200);
                break;
            case View.VISIBLE:
                this.visibility = View.GONE;
                AndroidUtils.showKeyboard(getActivity());
                attachment_layout.setVisibility(this.visibility);
                break;
        }
    };

    /**
     * Disposes any earlier request first, so one camera permission subscription is live at a time.
     * requestEach emits one result, which takes one of three paths. If granted, the camera opens.
     * If denied but a rationale may be shown, the rationale snackbar appears. If denied with no
     * rationale allowed, a snackbar offers the app settings screen and an analytics event is
     * logged.
     */
    private final View.OnClickListener attach_camera_click_listener = view -> {
        if (camera_permission_observer != null && !camera_permission_observer.isDisposed()) {
            camera_permission_observer.dispose();
        }

        camera_permission_observer = rxPermission.requestEach(Manifest.permission.CAMERA)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(permission -> {
                    if (permission.granted) {
                        // Each branch checks that the host is still alive, because the permission
                        // result arrives asynchronously after the click.
                        if (getActivity() != null && !getActivity().isFinishing()) {
                            chatVM.startCamera(getContext(), getActivity());
                        }
                    } else if (permission.shouldShowRequestPermissionRationale) {
                        if (getActivity() != null && !getActivity().isFinishing()) {
                            showRequestPermissionRationale(Manifest.permission.CAMERA);

                        }
                    } else if (getActivity() != null && !getActivity().isFinishing()) {
                        goToApplicationSettings(Manifest.permission.CAMERA);
                        app.logAnalyticEvent("open_application_settings");
                    }
                }, Timber::e);
    };

    /**
     * Used on API 34 and above. zip pairs the READ_MEDIA_IMAGES result with the
     * READ_MEDIA_VISUAL_USER_SELECTED result, but only the second one decides the path. The
     * rationale and settings texts still use the READ_MEDIA_IMAGES message.
     */
    private final View.OnClickListener attachFileClickListenerForUpsideDownCake = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (read_storage_permission_observer != null && !read_storage_permission_observer.isDisposed()) {
                read_storage_permission_observer.dispose();
            }

            read_storage_permission_observer =
                    Observable.zip(rxPermission.requestEach(Manifest.permission.READ_MEDIA_IMAGES),
                                    rxPermission.requestEach(Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED),
                                    Pair::new)
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(permissionsPair -> {
                                if (permissionsPair.second.granted) {
                                    if (getActivity() != null && !getActivity().isFinishing()) {
                                        chatVM.readExternalStorage(getActivity());
                                    }
                                } else if (permissionsPair.second.shouldShowRequestPermissionRationale) {
                                    if (getActivity() != null && !getActivity().isFinishing()) {
                                        showRequestPermissionRationale(Manifest.permission.READ_MEDIA_IMAGES);
                                    }
                                } else if (getActivity() != null && !getActivity().isFinishing()) {
                                    goToApplicationSettings(Manifest.permission.READ_MEDIA_IMAGES);
                                    app.logAnalyticEvent("open_application_settings");
                                }
                            }, Timber::e);
        }
    };
    /**
     * Used on API 33, where the gallery needs READ_MEDIA_IMAGES. It follows the same three paths
     * as the camera listener.
     */
    private final View.OnClickListener attachFileClickListenerForTiramisu = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (read_storage_permission_observer != null && !read_storage_permission_observer.isDisposed()) {
                read_storage_permission_observer.dispose();
            }

            read_storage_permission_observer = rxPermission.requestEach(Manifest.permission.READ_MEDIA_IMAGES)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(permission -> {
                        if (permission.granted) {
                            if (getActivity() != null && !getActivity().isFinishing()) {
                                chatVM.readExternalStorage(getActivity());
                            }
                        } else if (permission.shouldShowRequestPermissionRationale) {
                            if (getActivity() != null && !getActivity().isFinishing()) {
                                showRequestPermissionRationale(Manifest.permission.READ_MEDIA_IMAGES);
                            }
                        } else if (getActivity() != null && !getActivity().isFinishing()) {
                            goToApplicationSettings(Manifest.permission.READ_MEDIA_IMAGES);
                            app.logAnalyticEvent("open_application_settings");
                        }
                    }, Timber::e);

        }
    };

    /**
     * Used below API 33, with READ_EXTERNAL_STORAGE. All three storage listeners share
     * read_storage_permission_observer, so a repeated tap disposes the earlier request.
     */
    private final View.OnClickListener attach_file_click_listener = view -> {
        if (read_storage_permission_observer != null && !read_storage_permission_observer.isDisposed()) {
            read_storage_permission_observer.dispose();
        }

        read_storage_permission_observer = rxPermission.requestEach(Manifest.permission.READ_EXTERNAL_STORAGE)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(permission -> {
                    if (permission.granted) {
                        if (getActivity() != null && !getActivity().isFinishing()) {
                            chatVM.readExternalStorage(getActivity());
                        }
                    } else if (permission.shouldShowRequestPermissionRationale) {
                        if (getActivity() != null && !getActivity().isFinishing()) {
                            showRequestPermissionRationale(Manifest.permission.READ_EXTERNAL_STORAGE);
                        }
                    } else if (getActivity() != null && !getActivity().isFinishing()) {
                        goToApplicationSettings(Manifest.permission.READ_EXTERNAL_STORAGE);
                        app.logAnalyticEvent("open_application_settings");
                    }
                }, Timber::e);

    };

    /**
     * Drops the image preview and sends the user back to the attachment panel, which reappears
     * after 200 ms.
     */
    private final View.OnClickListener data_action_cancel_listener = view -> {
        sendMessageWithAttachment = false;
        data_layout.setVisibility(View.GONE);
        visibility = View.VISIBLE;
        handler.postDelayed(() -> attachment_layout.setVisibility(visibility), 200);
        AndroidUtils.hideKeyboard(getActivity());
    };

    /**
     * Sends the welcome text when the adapter holds no message from the driver; an empty adapter
     * also counts as none. The adapter is set only by observer(), so setTrip must have run before
     * the send button is tapped.
     */
    private void checkAndSendWelcomeMessage() {
        ChatAdapter adapter = (ChatAdapter) list_view.getAdapter();
        if (adapter.getItemCount() == 0 || !hasDriverMessage(adapter)) {
            sendWelcomeMessage();
        }
    }

    /**
     * A match is an account equal to the driver id written as a decimal string. Date separators
     * have a null account and are skipped.
     */
    private boolean hasDriverMessage(ChatAdapter adapter) {
        for (int i = 0; i < adapter.getItemCount(); i++) {
            MessageBean message = adapter.getMessage(i);
            if (message != null && message.getAccount() != null && message.getAccount().equals(String.valueOf(trip.getDriverId()))) {
                return true;
            }
        }
        return false;
    }

    /**
     * Sends the localized welcome text and then sleeps 300 ms on the calling thread. For the send
     * button that is the main thread, and the sleep happens before the caller sends the user's
     * text.
     */
    private void sendWelcomeMessage() {
        try {
            chatVM.sendMessageV2(getString(R.string.welcome_message), trip.getDriverId());
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
        try {
            TimeUnit.MILLISECONDS.sleep(300);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }

    /**
     * The view model comes from App, so this fragment shares it and its state with anything else
     * that calls app.getChatVM(). RxPermissions is bound to this fragment.
     */
    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        app = App.getApp();
        chatVM = app.getChatVM();
        rxPermission = new RxPermissions(this);
    }

    /**
     * Only looks up views here. Click listeners are attached later by observeTripById, and the
     * adapter is created by observer().
     */
    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_chat, container, false);

        chat_layout = v.findViewById(R.id.chat_layout);
        swipeRefreshLayout = v.findViewById(R.id.swipe_refresh_layout);
        chat_not_active_placeholder = v.findViewById(R.id.chat_not_active_placeholder);

        list_view = v.findViewById(R.id.list_view);
        attachment_button = v.findViewById(R.id.attachment_button);

        text_field = v.findViewById(R.id.text_field);
        send_button = v.findViewById(R.id.send_button);

        attachment_layout = v.findViewById(R.id.attachment_layout);
        attach_camera = v.findViewById(R.id.attach_camera);
        attach_file = v.findViewById(R.id.attach_file);

        data_layout = v.findViewById(R.id.data_layout);
        data_preview = v.findViewById(R.id.data_preview);
        data_action_cancel = v.findViewById(R.id.data_action_cancel);

        return v;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // typing_started changes only on the switch between blank and non-blank text. For example,
        // typing "a" sets it true, more letters leave it as it is, and deleting back to "" or "  "
        // sets it false.
        text_field.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                try {
                    if (!TextUtils.isEmpty(s.toString()) && s.toString().trim().length() > 0
                            && !typing_started) {
                        typing_started = true;
                    } else if (s.toString().trim().length() == 0 && typing_started) {
                        typing_started = false;
                    }
                } catch (Exception e) {
                    Timber.e(e);
                }
            }
        });


    }

    /**
     * Uses getViewLifecycleOwner(), so this may run only while the view exists. setTrip calls it
     * just once, guarded by joinChannel.
     */
    private void observer() {
        LinearLayoutManager mergedLinearLayoutManager
                = new LinearLayoutManager(getContext());
        list_view.setLayoutManager(mergedLinearLayoutManager);

        adapter = new ChatAdapter();
        list_view.setAdapter(adapter);

        // Pull-to-refresh asks the view model for history again. The spinner stops when
        // swipeRefreshLayout LiveData delivers any value.
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                chatVM.getChatHistory();
            }
        });

        chatVM.swipeRefreshLayout.observe(getViewLifecycleOwner(), new SimpleObserver<Boolean>() {
            @Override
            public void onSuccess(Boolean data) {
                swipeRefreshLayout.setRefreshing(false);
            }
        });

        //подписка на получение сообщений
        chatVM.messageBeanLiveData.observe(getViewLifecycleOwner(), new SimpleObserver<android.util.Pair<MessageBean, Boolean>>() {
            @Override
            public void onSuccess(android.util.Pair<MessageBean, Boolean> data) {
                // When second is true the message is prepended after the head's day check.
                // Otherwise it is appended, with a separator first if its day differs from the
                // last item's. Example: the last item is at 23:50 on day 1 and the new one is at
                // 00:10 on day 2, so a separator carrying 00:10 is appended and then the message.
                // The final call scrolls to the bottom.
                if (data.second) {
                    checkDateTime(data.first.getTime());
                    result_list.add(0, data.first);
                } else {
                    // An empty list gets no separator here, so the first appended message has no
                    // date header of its own.
                    if (!result_list.isEmpty() && !sameDay(result_list.get(result_list.size() - 1).getTime(), data.first.getTime())) {
                        result_list.add(new MessageBean(null, null, data.first.getTime()));
                    }
                    result_list.add(data.first);
                }
                adapter.setMessages(result_list, true);
            }
        });

        //подписка на получение истории сообщений
        chatVM.messageHistoryLiveData.observe(getViewLifecycleOwner(), new SimpleObserver<MessageBean>() {
            @Override
            public void onSuccess(MessageBean data) {
                // History arrives one message at a time, and each is prepended. Example: the head
                // is dated day 5 and an older message is dated day 4. checkDateTime first inserts
                // a separator carrying the head's day-5 time, then the day-4 message goes in
                // front, giving [day 4 message, day 5 separator, day 5 messages…].
                checkDateTime(data.getTime());
                result_list.add(0, data);
                adapter.setMessages(result_list, false);
            }
        });

        //Обсервер на выбор файла из файловой системы
        chatVM.attachFileLiveData.observe(getViewLifecycleOwner(), new SimpleObserver<Boolean>() {
            @Override
            public void onSuccess(Boolean data) {
                // Any value on this LiveData opens the gallery picker.
                openAttachFile();
            }
        });
    }


    @Override
    public void onStart() {
        super.onStart();
        // startWith emits DEFAULT at once on subscription. Only EXCEPTION has an effect: it
        // relaunches SplashActivity and finishes the host. No scheduler is applied to this chain,
        // so the callback runs on the thread that emits the event.
        chat_message_observer = chatVM.subject_client.startWith(ChatApplozicVM.Event.DEFAULT)
                .subscribe(event -> {
                    switch (event) {
                        case EXCEPTION:
                            if (getActivity() != null && !getActivity().isFinishing()) {
                                getActivity().startActivity(new Intent(getActivity(), SplashActivity.class));
                                getActivity().finish();
                            }
                            break;
                        case DEFAULT:
                            break;
                        case LOCAL_UPDATE:
                            break;
                    }
                }, Timber::e);
        chat_typing_observer = chatVM.subject_typing.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(trip_chat_status -> {
                }, Timber::e);

    }

    /**
     * Both subscriptions are rebuilt in onStart, so events emitted while the fragment is stopped
     * are not handled here.
     */
    @Override
    public void onStop() {
        super.onStop();
        if (chat_message_observer != null && !chat_message_observer.isDisposed()) {
            chat_message_observer.dispose();
        }
        if (chat_typing_observer != null && !chat_typing_observer.isDisposed()) {
            chat_typing_observer.dispose();
        }
    }

    /**
     * chatVM is the App-wide instance, so its onDestroy runs whenever this fragment is destroyed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();

        if (chatVM != null) {
            chatVM.onDestroy();
        }
    }

    /**
     * Picks any image type. The result comes back through onActivityResult with REQUEST_GALLERY.
     */
    private void openAttachFile() {
        Intent intent = new Intent(Intent.ACTION_PICK)
                .setType("image/*");
        startActivityForResult(intent, REQUEST_GALLERY);
    }

    /**
     * Touches views, so it must be called after onCreateView. Any exception anywhere in it
     * finishes the host activity.
     */
    public void setTrip(Trip trip) {
        try {

            this.trip = trip;
            // First call only: subscribe and join the channel named "t_" plus the trip id, for
            // example "t_42" for trip 42.
            if (joinChannel) {
                observer();
                String uuid = "t_";
                uuid += String.valueOf(trip.getId());
                chatVM.createAndJoinChannel(App.getApp().rtmClient, uuid, trip.getId(), false);
                joinChannel = false;
            }
            chat_layout.setVisibility(View.VISIBLE);
            trip_id = trip.getId();
            client_group_id = "t_" + String.valueOf(trip.getId());
            // A trip with no clients shows the unavailable placeholder, is marked blocked and
            // returns before members and availability are worked out.
            if (trip.getClients() == null || trip.getClients().length == 0) {
                chat_layout.setVisibility(View.INVISIBLE);
                chat_not_active_placeholder.setVisibility(View.VISIBLE);
                chat_not_active_placeholder.setText(app.setText(R.string.chat_not_available_for_client));
                is_block = true;
                return;
            }

            // при статусе выхода из чата - выходим
            if (trip.getStatus() == 6 || trip.getStatus() == 7 || trip.getStatus() == 8 || trip.getStatus() == 10) {
                chatVM.leaveChannel();
            }

            // Only ever sets the flag to true here. An earlier true value therefore stays even if
            // a later trip has no active client.
            for (Client client : trip.getClients()) {
                if (client.client_active_chat) {
                    client_active_chat = true;
                }
            }
            // Runs once. Each member id is "c_" followed by StringUtils.extractDigits of the
            // client's phone, and clients with a null or empty phone are skipped.
            if (chat_members == null) {
                is_block = false;
                chat_members = new ArrayList<>();
                for (Client client : trip.getClients()) {
                    if (client.phone != null && !client.phone.isEmpty()) {
                        String c_uuid = "c_";
                        c_uuid += StringUtils.extractDigits(client.phone);
                        chat_members.add(c_uuid);
                    }
                }
                String phone = app.getAppComponent().getSignInSharedPref().getLogin();
                if (phone != null) {
                    driver_chat_id = String.format("%s%s", "d_", StringUtils.extractDigits(phone));
                }
                chat_layout.setVisibility(View.VISIBLE);
                chat_not_active_placeholder.setVisibility(View.INVISIBLE);
                // чат не подключается для поездок в статусах 6, 7, 8 и 10

                if (trip.getStatus() != 6 && trip.getStatus() != 7 && trip.getStatus() != 8 && trip.getStatus() != 10) {
                    observeTripById();
                }
            }
            // The availability result decides the final visibility and overrides the visibility
            // set earlier in this method.
            Pair<String, Boolean> pair = checkAvailability();
            if (pair.first != null && pair.second != null && pair.second) {
                chat_layout.setVisibility(View.INVISIBLE);
                chat_not_active_placeholder.setVisibility(View.VISIBLE);
                chat_not_active_placeholder.setText(pair.first);
                is_block = true;
            } else {
                chat_layout.setVisibility(View.VISIBLE);
                chat_not_active_placeholder.setVisibility(View.INVISIBLE);
                is_block = false;
            }
        } catch (Exception e) {
            if (getActivity() != null && !getActivity().isFinishing()) {
                getActivity().finish();
            }
        }
    }

    /**
     * Inserts a date separator at the head of the list when the incoming time falls on a different
     * day from the current first item. The full calendar date is compared. The separator has a null account and
     * message and carries the time of the previous first item.
     */
    private void checkDateTime(Long l) {
        // An empty list gets no separator, so the first history item has no header before it.
        if (result_list.size() > 0) {
            if (!sameDay(result_list.get(0).getTime(), l)) {
                MessageBean messageBean = new MessageBean(null, null, result_list.get(0).getTime());
                result_list.add(0, messageBean);
                // Refreshes the adapter without scrolling to the bottom; the caller then refreshes
                // again after inserting the message.
                adapter.setMessages(result_list, false);
            }
        }
    }

    /**
     * Whether the two times fall on the same calendar date.
     */
    private static boolean sameDay(long first, long second) {
        // Formats both instants in the device's default time zone, so two times count as the same
        // day when their local date strings match.
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        return dateFormat.format(new Date(first)).equals(dateFormat.format(new Date(second)));
    }

    /**
     * Returns (message, blocked). diff is the number of whole seconds until the trip starts and is
     * negative once the start has passed.
     */
    private Pair<String, Boolean> checkAvailability() {
        long diff = trip.getStartTimeDate().getTime() / 1000 - (new Date()).getTime() / 1000;
        String error = null;
        boolean value = false;
        // With no active client the chat is always blocked.
        if (!client_active_chat) {
            error = app.setText(R.string.chat_not_available_for_client);
            value = true;
        } else if (trip.getStatus() == 1 || trip.getStatus() == 2 || trip.getStatus() == 9) {
            error = app.setText(R.string.chat_available_30_minutes);
            value = diff > 30 * 60;
        } else if (trip.getStatus() >= 4) {
            error = app.setText(R.string.chat_available_one_day);
            value = diff > 24 * 60 * 60;
        } else {
            error = app.setText(R.string.chat_not_available_for_client);
            value = false;
        }
        return new Pair<>(error, value);
    }

    /**
     * Attaches every input and attachment click listener. A negative trip id or an empty member
     * list leaves them unattached, and only a debug line is logged.
     */
    private void observeTripById() {
        try {
            if (trip_id >= 0) {
                if (chat_members != null && !chat_members.isEmpty()) {
                    text_field.setOnClickListener(text_field_click_listener);
                    send_button.setOnClickListener(send_button_click_listener);
                    attachment_button.setOnClickListener(attachment_button_click_listener);
                    attach_camera.setOnClickListener(attach_camera_click_listener);
                    // Picks the storage permission flow by platform level: 34 and above, exactly
                    // 33, or older.
                    if (Build.VERSION.SDK_INT >= 34) {
                        attach_file.setOnClickListener(attachFileClickListenerForUpsideDownCake);
                    } else if (Build.VERSION.SDK_INT == 33) {
                        attach_file.setOnClickListener(attachFileClickListenerForTiramisu);
                    } else {
                        attach_file.setOnClickListener(attach_file_click_listener);
                    }
                } else {
                    Timber.d("ROUTE_TO_CHAT HAS NO MEMBERS");
                }
            } else {
                Timber.d("ROUTE_TO_CHAT HAS NO CHAT_TRIP_ID");
            }
        } catch (Exception e) {
            if (getActivity() != null && !getActivity().isFinishing()) {
                getActivity().finish();
            }
        }
    }

    private boolean sendMessageWithAttachment;

    /**
     * Losing activity clears focus from the input. Gaining it cancels all of the app's
     * notifications. Any exception here is swallowed.
     */
    public void setActive(boolean active) {
        try {
            if (!active) {
                text_field.clearFocus();
            }
            app = App.getApp();
            is_active = active;
            if (active) {
                app.getNotificationManagerCompat().cancelAll();
            }
            // This branch runs only for a loaded trip with an active client, while active and not
            // blocked.
            if (trip != null && client_active_chat && is_active && !is_block) {
                swipe_refresh_layout.setRefreshing(false);
                progress_chat.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {}
    }

    /**
     * Acts only on RESULT_OK while the host is alive. The trimmed input text goes with the image
     * as its caption, and the field is cleared once a path is known.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        DetailChatMapActivity activity = (DetailChatMapActivity) getActivity();
        if (activity != null && !activity.isFinishing() && resultCode == Activity.RESULT_OK) {

            String s = text_field.getText().toString().trim();

            Bitmap thumbnail;

            switch (requestCode) {
                // The camera image is read from ImageUtils.getTempFilePath().
                // BitmapFactory.decodeFile returns null when the file can't be decoded, which
                // leaves the preview empty.
                case REQUEST_CAMERA:
                    local_path = ImageUtils.getTempFilePath();
                    thumbnail = BitmapFactory.decodeFile(local_path);
                    chatVM.setImageMessage(local_path, trip.getDriverId(), s);
                    data_preview.setImageBitmap(thumbnail);
                    break;
                // The gallery result's content URI is turned into a file path by FileUtils before
                // decoding and sending.
                case REQUEST_GALLERY:
                    Uri imageUri = data.getData();
                    local_path = FileUtils.Companion.getPath(app, imageUri);
                    thumbnail = BitmapFactory.decodeFile(local_path);
                    chatVM.setImageMessage(local_path, trip.getDriverId(), s);
                    data_preview.setImageBitmap(thumbnail);
                    break;
            }
            if (local_path != null) {
                text_field.setText("");
            }

        }
    }

    /**
     * Maps the permission to its rationale text; both storage permissions share one message. It
     * reuses the host's snackbar, registers it with the host through addCallback, and its "Ок"
     * action only dismisses it.
     */
    private void showRequestPermissionRationale(String permission) {
        DetailChatMapActivity activity = (DetailChatMapActivity) getActivity();
        if (activity != null && !activity.isFinishing()) {
            int messageId = 0;
            switch (permission) {
                case Manifest.permission.CAMERA:
                    messageId = R.string.rationale_camera;
                    break;
                case Manifest.permission.READ_EXTERNAL_STORAGE:
                    messageId = R.string.rationale_read_external_storage;
                    break;
                case Manifest.permission.READ_MEDIA_IMAGES:
                    messageId = R.string.rationale_read_external_storage;
                    break;
            }
            snackbar = activity.getSnackbar();
            snackbar.setText(messageId);
            snackbar.setAction("Ок", view -> snackbar.dismiss());

            activity.addCallback(snackbar);
            snackbar.show();
        }
    }

    /**
     * Both storage permissions share one settings text. The snackbar action opens this app's
     * details screen in system settings, built from its package name, as a new task.
     */
    private void goToApplicationSettings(String permission) {
        DetailChatMapActivity activity = (DetailChatMapActivity) getActivity();
        if (activity != null && !activity.isFinishing()) {
            int messageId = 0;
            switch (permission) {
                case Manifest.permission.CAMERA:
                    messageId = R.string.open_setting_camera;
                    break;
                case Manifest.permission.READ_EXTERNAL_STORAGE:
                case Manifest.permission.READ_MEDIA_IMAGES:
                    messageId = R.string.open_setting_read_external_storage;
                    break;
            }

            snackbar = ((DetailChatMapActivity) getActivity()).getSnackbar();
            snackbar.setText(messageId)
                    .setAction(R.string.dialog_internet_button_on, view -> {
                        final Intent i = new Intent();
                        i.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        i.setData(Uri.fromParts("package", getActivity().getPackageName(), null));
                        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(i);
                    });

            activity.addCallback(snackbar);
            snackbar.show();
        }
    }

    /**
     * Loads the drawable from the application context and sets it on the view.
     */
    private void setIcon(final AppCompatImageView view, final int resId) {
        final Drawable res = app.getDrawable(resId);
        view.setImageDrawable(res);
    }

    /**
     * Holds its own copy of the message list. resourcesMap gives each client account a bubble and
     * avatar pair from ColorIconManager.getNext() the first time that account is bound, and the
     * account keeps that pair while the adapter lives.
     */
    private class ChatAdapter extends RecyclerView.Adapter<ChatAdapter.MessageHolder> {
        private final ArrayList<MessageBean> messages;
        private final Map<String, Pair<Integer, Integer>> resourcesMap;
        private final ColorIconManager manager;

        ChatAdapter() {
            this.messages = new ArrayList<>();
            this.resourcesMap = new HashMap<>();
            this.manager = new ColorIconManager();
        }

        /**
         * Replaces the whole contents and redraws all rows. Any non-empty list reopens a hidden
         * chat and clears is_block, overriding the result of checkAvailability. b true scrolls to
         * the last row; b false scrolls to the fixed position 11.
         */
        void setMessages(final List<MessageBean> newMessages, boolean b) {
            messages.clear();
            messages.addAll(newMessages);
            list_view.setVisibility(View.VISIBLE);

            if (!messages.isEmpty()) {
                if (chat_layout.getVisibility() != View.VISIBLE) {
                    client_active_chat = true;
                    chat_layout.setVisibility(View.VISIBLE);
                    chat_not_active_placeholder.setVisibility(View.GONE);
                    is_block = false;
                }
            }

            time_composite_disposable.clear();

            notifyDataSetChanged();
            if (b) {
                int messageCount = adapter.getItemCount();
                list_view.scrollToPosition(messageCount - 1);
            } else {
                list_view.scrollToPosition(11);
            }
        }

        @Override
        public int getItemViewType(int position) {
            MessageBean message = messages.get(position);
            // true when the message has no attached file
            boolean isImageMessage = (message.getCacheFile() == null) ? true : false;

            // Items with a null account, a null message, or isShowDataTime set are date
            // separators. Otherwise the type depends on the sender (the account equal to the
            // driver id) and on whether there is a cached file and non-empty data. Example: a
            // driver message with a cached file and data "{...}" becomes MY_MESSAGE_BOTH, and the
            // same message with empty data becomes MY_MESSAGE_ONLY_IMAGE.
            if (message.getAccount() != null && message.getMessage() != null && !message.isShowDataTime()) {
                if (message.getAccount().equals(String.valueOf(trip.getDriverId())) && isImageMessage) {
                    return MY_MESSAGE_ONLY_TEXT;
                } else if (message.getAccount().equals(String.valueOf(trip.getDriverId())) && !isImageMessage && message.getMessage().getData() != null && !message.getMessage().getData().equals("")) {
                    return MY_MESSAGE_BOTH;
                } else if (message.getAccount().equals(String.valueOf(trip.getDriverId())) && !isImageMessage) {
                    return MY_MESSAGE_ONLY_IMAGE;
                } else if (!message.getAccount().equals(String.valueOf(trip.getDriverId())) && isImageMessage) {
                    return CLIENT_MESSAGE_ONLY_TEXT;
                } else if (!message.getAccount().equals(String.valueOf(trip.getDriverId())) && !isImageMessage && message.getMessage().getData() != null && !message.getMessage().getData().equals("")) {
                    return CLIENT_MESSAGE_BOTH;
                } else if (!message.getAccount().equals(String.valueOf(trip.getDriverId())) && !isImageMessage) {
                    return CLIENT_MESSAGE_ONLY_IMAGE;
                }
            }
            return MESSAGE_DATA;
        }

        public MessageBean getMessage(int index) {
            return messages.get(index);
        }

        /**
         * Each view type maps to its own layout. An unknown type gets an empty View so that
         * binding can still find a holder.
         */
        @NonNull
        @Override
        public MessageHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View v;
            switch (viewType) {
                case MY_MESSAGE_ONLY_TEXT:
                    v = LayoutInflater.from(parent.getContext()).inflate(R.layout.my_message_only_text, parent, false);
                    break;
                case MY_MESSAGE_ONLY_IMAGE:
                    v = LayoutInflater.from(parent.getContext()).inflate(R.layout.my_message_only_photo, parent, false);
                    break;
                case MY_MESSAGE_BOTH:
                    v = LayoutInflater.from(parent.getContext()).inflate(R.layout.my_message_both, parent, false);
                    break;
                case CLIENT_MESSAGE_ONLY_TEXT:
                    v = LayoutInflater.from(parent.getContext()).inflate(R.layout.client_message_only_text, parent, false);
                    break;

                case CLIENT_MESSAGE_ONLY_IMAGE:
                    v = LayoutInflater.from(parent.getContext()).inflate(R.layout.client_message_only_photo, parent, false);
                    break;
                case CLIENT_MESSAGE_BOTH:
                    v = LayoutInflater.from(parent.getContext()).inflate(R.layout.client_message_both, parent, false);
                    break;
                case MESSAGE_DATA:
                    v = LayoutInflater.from(parent.getContext()).inflate(R.layout.message_date, parent, false);
                    break;
                default:
                    v = new View(getContext());
            }
            return new MessageHolder(v);
        }

        @Override
        public void onBindViewHolder(@NonNull final MessageHolder holder, final int position) {
            try {
                holder.setMessage(messages.get(position));
            } catch (JSONException e) {

            }
        }

        @Override
        public int getItemCount() {
            return messages.size();
        }

        /**
         * One holder class serves every layout. For date separators setMessage touches only
         * time_tv.
         */
        class MessageHolder extends RecyclerView.ViewHolder {
            private LinearLayout message_body;
            private AppCompatImageView avatar_iv;
            private TextView person_name;
            private TextView message_tv, time_tv;
            private AppCompatImageView attachment_iv;
            private AppCompatImageView is_read, iv_delivered;

            MessageHolder(final View v) {

                super(v);
                message_body = v.findViewById(R.id.message_body);
                message_tv = v.findViewById(R.id.message_tv);
                time_tv = v.findViewById(R.id.time_tv);
                person_name = v.findViewById(R.id.person_name);
                attachment_iv = v.findViewById(R.id.attachment_iv);
                avatar_iv = v.findViewById(R.id.avatar_iv);
                is_read = v.findViewById(R.id.is_read);
                iv_delivered = v.findViewById(R.id.iv_delivered);
            }

            void setMessage(final MessageBean message) throws JSONException {
                if (message.getAccount() != null) {

                    // The loading placeholder is created once and then shared by all rows. Tapping
                    // the image opens PhotoViewActivity with the same URL in the "image_load_url"
                    // extra.
                    if (message.getCacheFile() != null) { //изображение не null

                        if (download_progress == null) {
                            download_progress = ImageUtils.circularProgressDrawable(app.getApplicationContext());
                        }

                        final String image_load_url = message.getCacheFile();
                        Glide.with(app.getApplicationContext()).load(image_load_url)
                                .placeholder(download_progress)
                                .transition(DrawableTransitionOptions.withCrossFade())
                                .centerCrop()
                                .into(attachment_iv);

                        attachment_iv.setOnClickListener(view -> {
                            if (getActivity() != null && !getActivity().isFinishing()) {
                                Intent intent = new Intent(getActivity(),
                                        PhotoViewActivity.class);
                                intent.putExtra("image_load_url", image_load_url);
                                getActivity().startActivity(intent);
                            }
                        });
                    }
                    if (message.getMessage().toString() != null && !message.getMessage().toString().equals("")) {
                        // The message data must be a JSON object with a "text" field. A missing
                        // field or invalid JSON is logged and the text is cleared.
                        try {
                            JSONObject jsonObject = new JSONObject(String.valueOf(message.getMessage().getData()));
                            message_tv.setText(jsonObject.getString("text"));
                        } catch (JSONException e) {
                            Timber.e(e);
                            if (message_tv != null) {
                                message_tv.setText("");
                            }
                        }
                    }
                    // The driver's own messages hide the name and avatar and use the "my" bubble.
                    // Client messages get their per-account colours and have read and delivery
                    // marks hidden.
                    if (message.getAccount().equals(String.valueOf(trip.getDriverId()))) {
                        person_name.setVisibility(View.GONE);
                        avatar_iv.setVisibility(View.GONE);
                        message_body.setBackgroundResource(R.drawable.chat_bubble_my);
                    } else {
                        if (!resourcesMap.containsKey(message.getAccount())) {
                            resourcesMap.put(message.getAccount(), manager.getNext());
                        }
                        Pair<Integer, Integer> resIds = resourcesMap.get(message.getAccount());
                        if (resIds != null && resIds.first != null && resIds.second != null) {
                            message_body.setBackgroundResource(resIds.first);
                            setIcon(avatar_iv, resIds.second);
                        }

                        is_read.setVisibility(View.GONE);

                        iv_delivered.setVisibility(View.GONE);

                        avatar_iv.setVisibility(View.VISIBLE);
                        person_name.setVisibility(View.VISIBLE);


                        // The name comes from the client whose id matches the account. If several
                        // clients match, the last one wins.
                        for (int i = 0; i < trip.getClients().length; i++) {
                            final Client client = trip.getClients()[i];

                            if (message.getAccount().equals(String.valueOf(client.id))) {
                                person_name.setText(client.name);
                            }
                        }
                    }


                    // Messages show the hour and minute in the device's time zone.
                    SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");

                    time_tv.setText(sdf.format(new Date(message.getTime())));
                } else {
                    // Separators show day and month name in the default locale, for example "05
                    // March" in an English locale.
                    SimpleDateFormat sdf = new SimpleDateFormat("dd MMMM");

                    time_tv.setText(sdf.format(message.getTime()));
                }

            }
        }
    }

    /**
     * Created lazily by the first row that has an image, then reused for every later row.
     */
    private CircularProgressDrawable download_progress;

    private ChatAdapter adapter;

    private String driver_chat_id;

    /**
     * Request codes matched in onActivityResult. REQUEST_CAMERA is not used by a start call shown
     * in this fragment.
     */
    private static final int REQUEST_CAMERA = 1;
    private static final int REQUEST_GALLERY = 3;

    /**
     * View type codes returned by getItemViewType. Driver types are in the 100s, client types in
     * the 200s, and separators use -1.
     */
    private static final int MY_MESSAGE_ONLY_TEXT = 110;
    private static final int MY_MESSAGE_ONLY_IMAGE = 120;
    private static final int MY_MESSAGE_BOTH = 130;

    private static final int MESSAGE_DATA = -1;

    private static final int CLIENT_MESSAGE_ONLY_TEXT = 210;
    private static final int CLIENT_MESSAGE_ONLY_IMAGE = 220;
    private static final int CLIENT_MESSAGE_BOTH = 230;

    /**
     * Set to true in setTrip when any client has an active chat, and in setMessages when a
     * non-empty list reopens a hidden chat.
     */
    public boolean client_active_chat;
    public LinearLayout chat_layout;
    public TextView chat_not_active_placeholder;
    public SwipeRefreshLayout swipeRefreshLayout;
}
