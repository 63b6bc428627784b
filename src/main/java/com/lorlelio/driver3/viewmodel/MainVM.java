/*
 * Holds the state of the main screen: whether a driver fetch is running, the last driver response,
 * the last failure message and a separate authorization flag. fetchDrivers sets the progress flag,
 * emits a snapshot and sends a Retrofit request whose callback goes either to onDriversResponse or
 * onFail, and each of those emits a new snapshot. Snapshots are Bundles keyed by the public
 * constants and pushed through one PublishSubject, while the authorization flag has its own
 * subject. getObservable and getAuthorization prepend the current state so a new subscriber starts
 * with a value. A one-shot refuse event is published separately through LiveData.
 */
package com.lorlelio.driver3.viewmodel;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.lorlelio.driver3.R;
import com.lorlelio.driver3.core.cache.SignInSharedPref;
import com.lorlelio.driver3.interactors.MainInteractor;
import com.lorlelio.driver3.interfaces.AlarmService;
import com.lorlelio.driver3.model.DriversResponse;
import com.lorlelio.driver3.model.Event;
import com.lorlelio.driver3.model.Success;
import com.lorlelio.driver3.utils.rtmtutorial.ChatManager;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

import javax.inject.Inject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MainVM {
    @SuppressWarnings("unused")
    private static final String LOG_TAG = "MAIN_VM";
    private final MainInteractor interactor;
    private final ChatManager chatManager;
    private final Context context;
    private final SignInSharedPref signInSharedPref;

    /**
     * Keys are prefixed with the full class name so they stay distinct from keys other classes put
     * into the same Bundle.
     */
    private static final String PREFIX = MainVM.class.getName() + ".";
    public static final String PROGRESS = PREFIX + "progress";
    public static final String DRIVERS_RESPONSE = PREFIX + "driversResponse";
    public static final String FAIL_MESSAGE = PREFIX + "failMessage";
    public static final String AUTHORIZATION = PREFIX + "authorization";

    /**
     * A PublishSubject replays nothing to late subscribers, which is why the getters below prepend
     * a snapshot with startWith.
     */
    private final PublishSubject<Bundle> subject = PublishSubject.create();
    private final PublishSubject<Bundle> subjectAuth = PublishSubject.create();

    /**
     * PROGRESS in a snapshot is true while either of these flags is set.
     */
    private boolean progress_settings = false;
    private boolean progress_drivers = false;
    private boolean isAuthorization = false;

    public DriversResponse driversResponse;
    private String failMessage;

    private final MutableLiveData<Event<Boolean>> _refuseLiveData = new MutableLiveData<>();
    public final LiveData<Event<Boolean>> refuseLiveData = _refuseLiveData;

    public String getLogin() {
        return interactor.getLogin();
    }
    public void logout() {
        interactor.removeLoginInfo();
        interactor.clearCacheSharedPref();
    }

    public boolean isErrorAtSaveSmartLock () {return interactor.isErrorAtSaveSmartLock();}

    public boolean isSnackbarWasShown () {return interactor.isSnackbarWasShown();}


    @Inject
    public MainVM(MainInteractor interactor, ChatManager chatManager, Context context, SignInSharedPref signInSharedPref) {
        this.interactor = interactor;
        this.chatManager = chatManager;
        this.context = context;
        this.signInSharedPref = signInSharedPref;
    }

    /**
     * The driver id becomes the RTM client id as a string, so id 42 gives "42".
     */
    public void checkRtmToken(Integer driverId){
        this.chatManager.createRtmClient(String.valueOf(driverId));
        interactor.getRtm();
    }

    /**
     * While a request is running, further calls return at once without emitting, so requests never
     * overlap.
     */
    public void fetchDrivers() {
        //If there is a progress, do nothing
        if (progress_drivers) {
            return;
        }

        progress_drivers = true;
        // Emits progress=true before the request starts so subscribers can show loading.
        subject.onNext(getFullBundle());
        interactor.fetchDriver().enqueue(new Callback<DriversResponse>() {
            @Override
            public void onResponse(Call<DriversResponse> call, Response<DriversResponse> response) {
                progress_drivers = false;

                // Any status other than 200, including other 2xx codes such as 204, is reported
                // with the generic error text.
                if (response.code() != 200) {
                    onFail(context.getText(R.string.api_unknown_error).toString());
                } else if (response.body() != null) {
                    interactor.setDriver(response.body());
                    onDriversResponse(response.body());
                } else {
                    // A 200 with no body clears progress but keeps the previous response and
                    // failure message.
                    subject.onNext(getFullBundle());
                }
            }

            @Override
            public void onFailure(Call<DriversResponse> call, Throwable t) {
                // The throwable's message may be null, in which case the snapshot carries no
                // failure text.
                onFail(t.getMessage());
            }
        });
    }

    /**
     * Also public, so a response obtained elsewhere goes through the same path: clear the failure,
     * store the driver, cache its id and open the RTM client, start alarms, then emit.
     */
    public void onDriversResponse(DriversResponse response) {
        progress_drivers = false;
        failMessage = null;
        driversResponse = response;
        interactor.setDriver(response);
        if (response.getResult() != null){
            int id = response.getResult().id;
            interactor.putDriverIdInCache(id);
            checkRtmToken(id);
        }
        // The alarm is started only when the injected Context implements AlarmService.
        if(context instanceof AlarmService) {
            ((AlarmService) context).alarmService();
        }
        subject.onNext(getFullBundle());
    }

    /**
     * Both progress flags are reset so a later fetchDrivers call is not blocked by the guard.
     */
    private void onFail(String message) {
        progress_settings = false;
        progress_drivers = false;
        failMessage = message;
        subject.onNext(getFullBundle());
    }


    private Bundle getFullBundle() {
        final Bundle bundle = new Bundle();
        bundle.putBoolean(PROGRESS, progress_settings || progress_drivers);
        // putSerializable requires DriversResponse to be Serializable; a null response is stored
        // as null.
        bundle.putSerializable(DRIVERS_RESPONSE, driversResponse);
        bundle.putString(FAIL_MESSAGE, failMessage);
        return bundle;
    }

    public void setAuthorizationFlag (Boolean isAuth){
        this.isAuthorization = isAuth;
        subjectAuth.onNext(getAuthorizationBundle());
    }

    /**
     * postValue allows calls from any thread, and the Event wrapper lets observers handle the
     * refusal once.
     */
    public void setRefuseLiveData (){
        _refuseLiveData.postValue(new Success<>(true));
    }

    private Bundle getAuthorizationBundle(){
        final Bundle bundle = new Bundle();
        bundle.putBoolean(AUTHORIZATION, isAuthorization);
        return bundle;
    }

    public Observable<Bundle> getObservable() {
        // The prepended bundle is built when this method is called, not when someone subscribes,
        // so a late subscriber can first see stale state.
        return subject.startWith(getFullBundle());
    }

    public Observable<Bundle> getAuthorization() {
        return subjectAuth.startWith(getAuthorizationBundle());
    }

    public DriversResponse getDriversResponse() {
        return driversResponse;
    }

    /**
     * Resets every field, deletes stored locations and emits the empty snapshot, which has
     * progress false and no response.
     */
    public void clear() {
        progress_settings = false;
        progress_drivers = false;
        driversResponse = null;
        failMessage = null;
        interactor.deleteAllLocation();
        subject.onNext(getFullBundle());
    }

    public void clearAuthorization() {
        isAuthorization = false;
        subjectAuth.onNext(getAuthorizationBundle());
    }

    public void clearTrips() {
        interactor.clearTrips();
    }

    public void snackBarWasShown (){
        interactor.snackBarWasShown();
    }

}
