/*
 * Decides at startup whether the driver must update the app or is blocked, and reports the outcome
 * over RxJava subjects. checkForBlockUpdate reads Firebase Remote Config, then takes one of two
 * paths: it compares the installed versionCode with the server's minimum allowed build, or it
 * fetches the driver record, lets BlockedService classify it, and goes on to the block dialog or
 * to that same version comparison. Progress events and UpdateObject results go to static subjects
 * shared by every instance, while block dialogs go to a per-instance subject.
 * setFirebaseRemoteConfig must be called before checkForBlockUpdate, which otherwise does nothing.
 */
package com.lorlelio.driver3.viewmodel;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.util.Pair;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.lorlelio.driver3.App;
import com.lorlelio.driver3.interactors.CheckUpdateInteractor;
import com.lorlelio.driver3.model.BlockedDriverObject;
import com.lorlelio.driver3.model.DriversResponse;
import com.lorlelio.driver3.model.UpdateObject;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;
import io.reactivex.subjects.PublishSubject;

import java.util.Locale;

import javax.inject.Inject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import timber.log.Timber;

public class CheckUpdateVM {

    private final CheckUpdateInteractor interactor;
    private final BlockedService blockedService;
    /**
     * Belongs to each instance, unlike the two static subjects below; as a PublishSubject it drops
     * block results emitted before a view subscribes.
     */
    private final PublishSubject<BlockedDriverObject> driverBlockedSubject = PublishSubject.create();
    private FirebaseRemoteConfig firebaseRemoteConfig;
    /**
     * Static, so every CheckUpdateVM instance publishes to and is observed through the same event
     * stream; late subscribers miss earlier events.
     */
    private static final PublishSubject<Event> subject = PublishSubject.create();
    /**
     * Static like subject; carries the block-update text (third argument false) or the unblock
     * message (true), and an all-null object on the no-update and error paths.
     */
    private static final PublishSubject<UpdateObject> updateObjectSubject = PublishSubject.create();


    public Observable<Event> getObservable() {
        return subject;
    }

    public Observable<UpdateObject> getUpdateObjectSubject() { return updateObjectSubject;}

    @Inject
    public CheckUpdateVM(CheckUpdateInteractor interactor, BlockedService blockedService) {
        this.interactor = interactor;
        this.blockedService = blockedService;
    }

    public PublishSubject<BlockedDriverObject> getDriverBlockedSubject() {
        return driverBlockedSubject;
    }

    public void setFirebaseRemoteConfig(FirebaseRemoteConfig firebaseRemoteConfig) {
        this.firebaseRemoteConfig = firebaseRemoteConfig;
    }

    public void shownBlockingDialog() {
        blockedService.setShownBlockDialog(false);
    }

    public void notShowBlockingDialog() {
        blockedService.setShownBlockDialog(true);
    }

    public void setConsumerAcceptInt(Integer getConsumerAcceptInt) {
        blockedService.setConsumerAcceptInt(getConsumerAcceptInt);
    }

    /**
     * Entry point of the check; mLoginWithPhone matters only on the low-version branch, where true
     * stops after emitting the empty UpdateObject and skips the unblock check.
     */
    public void checkForBlockUpdate(boolean mLoginWithPhone) {
        if (firebaseRemoteConfig == null) return;
        subject.onNext(Event.START_SEARCHING);
        // Stays 0 if the remote value can't be read, which sends the flow to the else branch
        // below.
        int latestClientVersion = 0;
        try {
            // The remote number is read as a double and truncated, e.g. 127.9 becomes 127, which
            // passes the > 126 test.
            latestClientVersion = ((int) firebaseRemoteConfig.getDouble("latest_app_version"));

        } catch (Exception e) {
        }

        // Runs before the version branch so the push flag is stored on both paths.
        checkPushStatusEnabled();

        if (latestClientVersion > 126) {
            // Compares the installed build with the server minimum; the callback runs only when an
            // update is required.
            checkVersion(true, pair -> {
                if (!pair.first) return;
                String title;
                String message;
                if (Locale.getDefault().getLanguage().equals("ru")) {
                    title = firebaseRemoteConfig.getString("block_theme_ru");
                    message = firebaseRemoteConfig.getString("block_message_ru");
                } else {
                    title = firebaseRemoteConfig.getString("block_theme_en");
                    message = firebaseRemoteConfig.getString("block_message_en");
                }
                App.getApp().updateDialogWasNotShown = true;
                // Remote messages mark paragraph breaks with the literal token "SPLITTER ", so "A
                // SPLITTER B" becomes A, a blank line, then B.
                message = message.replaceAll("SPLITTER ", "\n\n");
                updateObjectSubject.onNext(new UpdateObject(title, message, false));
            });
        } else {
            // Emitted even when the unblock check follows, so observers always get a result on
            // this branch.
            updateObjectSubject.onNext(new UpdateObject(null, null, false));
            if (mLoginWithPhone) return;
            // check unblock version
            checkForUnBlockUpdate();
        }
    }

    /**
     * Stores the remote driver_push_status_enabled flag through the interactor and falls back to
     * false on any read error.
     */
    private void checkPushStatusEnabled() {
        boolean enabled = false;
        try {
            enabled = ((boolean) firebaseRemoteConfig.getBoolean("driver_push_status_enabled"));

        } catch (Exception e) {
        }
        interactor.putPushStatusEnabled(enabled);
    }

    /**
     * Fetches the driver record first; the consumer runs only if BlockedService reports status 2
     * and the version comparison then finds an update.
     */
    private void checkForUnBlockUpdate() {
        if (firebaseRemoteConfig == null) return;
        checkVersion(false, pair -> {
            if (!pair.first) {
                subject.onNext(Event.NO_NEED_UPDATE);
                return;
            }
            String message = "";
            // if the latest unblock version equals the actual version,
            // take the message for the user, else the message stays empty
            if ((int) firebaseRemoteConfig.getDouble("unblock_latest_app_version") == pair.second) {
                if (Locale.getDefault().getLanguage().equals("ru")) {
                    message = firebaseRemoteConfig.getString("unblock_message_ru");
                } else {
                    message = firebaseRemoteConfig.getString("unblock_message_en");
                }
            }
            // The third argument, true, marks this as the unblock result, as opposed to the
            // block-update object.
            updateObjectSubject.onNext(new UpdateObject(null, message, true));
        });
    }

    /**
     * firstStart true goes straight to the server version check; false fetches the driver first,
     * which may lead to the same check.
     */
    private void checkVersion(boolean firstStart, Consumer<Pair<Boolean, Integer>> consumer) {
        if (firstStart) {
            startPlayMarketChecking(consumer);
        } else {
            fetchDriver(consumer);
        }
    }

    @SuppressWarnings("ConstantConditions")
    private void startPlayMarketChecking(Consumer<Pair<Boolean, Integer>> consumer) {
        PackageInfo packageInfo;
        try {
            packageInfo = App.getApp().getPackageManager().getPackageInfo(App.getApp().getPackageName(), 0);
            Integer currentCode = packageInfo.versionCode;
            Timber.d("currentCode = %s", currentCode);
            getActualAppVersion(currentCode, consumer);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            subject.onNext(Event.ERROR);
            updateObjectSubject.onNext(new UpdateObject(null, null, false));
        }
    }

    /**
     * Asynchronous Retrofit call; a non-200 code, an empty body, a missing result or a network
     * failure each emit ERROR and stop.
     */
    private void fetchDriver(Consumer<Pair<Boolean, Integer>> consumer) {
        Call<DriversResponse> call = interactor.getDrivers();
        call.enqueue(new Callback<DriversResponse>() {
            @Override
            public void onResponse(Call<DriversResponse> call, Response<DriversResponse> response) {
                if (response.code() != 200) {
                    subject.onNext(Event.ERROR);
                    return;
                }
                if (response.body() == null) {
                    subject.onNext(Event.ERROR);
                    return;
                }
                if (response.body().getResult() == null) {
                    subject.onNext(Event.ERROR);
                    return;
                }

                // The main view model receives the driver data before the block status is
                // evaluated.
                App.getApp().getMainVM().onDriversResponse(response.body());

                // Status 0 emits STATUS, 1 shows the block dialog, and 2 continues to the version
                // check with the same consumer; any other value emits nothing.
                blockedService.execute(response.body(), status -> {
                    switch (status) {
                        case 0:
                            subject.onNext(Event.STATUS);
                            break;

                        case 1:
                            caseDriverBlocked();
                            break;

                        case 2:
                            startPlayMarketChecking(consumer);
                            break;
                    }
                });

            }

            @Override
            public void onFailure(Call<DriversResponse> call, Throwable t) {
                subject.onNext(Event.ERROR);
            }
        });
    }

    /**
     * Builds the localized block dialog text from BlockedService.getStatus(), which is read
     * separately from the status passed to the callback.
     */
    private void caseDriverBlocked() {
        if (firebaseRemoteConfig == null) return;
        String title;
        String message;
        // Set before the status switch, so it stays true even when the default case returns
        // without emitting.
        blockedService.setShownBlockDialog(true);
        if (Locale.getDefault().getLanguage().equals("ru")) {
            switch (blockedService.getStatus()) {
                // Status 1 uses the driver_temporary_blocked_* keys and status 2 the
                // driver_blocked_* keys; the same split applies to the English branch.
                case 1:
                    title = firebaseRemoteConfig.getString("driver_temporary_blocked_theme_ru");
                    message = firebaseRemoteConfig.getString("driver_temporary_blocked_message_ru");
                    break;
                case 2:
                    title = firebaseRemoteConfig.getString("driver_blocked_theme_ru");
                    message = firebaseRemoteConfig.getString("driver_blocked_message_ru");
                    break;
                default:
                    return;
            }
        } else {
            switch (blockedService.getStatus()) {
                case 1:
                    title = firebaseRemoteConfig.getString("driver_temporary_blocked_theme_en");
                    message = firebaseRemoteConfig.getString("driver_temporary_blocked_message_en");
                    break;
                case 2:
                    title = firebaseRemoteConfig.getString("driver_blocked_theme_en");
                    message = firebaseRemoteConfig.getString("driver_blocked_message_en");
                    break;
                default:
                    return;
            }
        }
        // Carries the rating from BlockedService along with the chosen title and message.
        driverBlockedSubject.onNext(new BlockedDriverObject(blockedService.getRating(), title, message));
    }

    /**
     * STOP_SEARCHING is emitted only when the server version request fails; the other failures use
     * ERROR.
     */
    public enum Event {
        START_SEARCHING,
        STOP_SEARCHING,
        NO_NEED_UPDATE,
        ERROR,
        STATUS
    }

    /**
     * The returned Disposable is not kept, so the request can't be cancelled here; on error only
     * STOP_SEARCHING is emitted, with no UpdateObject.
     */
    private void getActualAppVersion(Integer currentCode, Consumer<Pair<Boolean, Integer>> consumer) {
        interactor.getActualAppVersion()
                .subscribe(appVersionResult -> parseVersion(appVersionResult.getMinAllowBuild(), currentCode, consumer),
                        error -> {
                            subject.onNext(Event.STOP_SEARCHING);
                            Timber.e(error);
                        });
    }

    /**
     * An update is needed only when the minimum is strictly greater. A minimum of 130 with
     * installed 129 calls the consumer with (true, 130), while installed 130 emits NO_NEED_UPDATE.
     */
    private void parseVersion(int actualCode, int currentCode, Consumer<Pair<Boolean, Integer>> consumer) {
        if (actualCode > currentCode) {
            try {
                consumer.accept(new Pair<>(true, actualCode));
            } catch (Exception e) {
                e.printStackTrace();
                // If the consumer throws, the flow falls back to the no-update result.
                updateObjectSubject.onNext(new UpdateObject(null, null, false));
                subject.onNext(Event.NO_NEED_UPDATE);
            }
        } else {
            updateObjectSubject.onNext(new UpdateObject(null, null, false));
            subject.onNext(Event.NO_NEED_UPDATE);
        }
    }

}
