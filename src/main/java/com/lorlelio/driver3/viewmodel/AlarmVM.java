/*
 * Watches a trip trigger stream and, each time it fires, loads the trips with status 1, 2 or 3 on
 * an IO thread. On the main thread it picks the trip whose start lies within the next three hours,
 * taking the earliest if several qualify, and hands it with a localized title to the app's
 * incoming-alert view model. setAlarmForTrip starts the watch only when the interactor reports a
 * positive driver id and replaces any earlier subscription; clear disposes it.
 */
package com.lorlelio.driver3.viewmodel;

import android.util.Pair;

import com.lorlelio.driver3.App;
import com.lorlelio.driver3.R;
import com.lorlelio.driver3.interactors.AlarmInteractor;
import com.lorlelio.driver3.model.Trip;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.Calendar;
import java.util.Date;

import javax.inject.Inject;

import timber.log.Timber;

public class AlarmVM {

    /**
     * The one live subscription. Each setAlarmForTrip call reassigns it, and clear disposes it.
     */
    private Disposable db_trip_observer;
    private AlarmInteractor interactor;

    @Inject
    public AlarmVM(AlarmInteractor interactor) {
        this.interactor = interactor;

    }

    public void setAlarmForTrip() {
        Timber.d("INTENT_TAG_OBSERVER");

        int driver_id = interactor.getDriverId();
        Timber.d("DRIVER_ID = %s", driver_id);

        // A driver id of zero or below starts nothing and leaves any earlier subscription running.
        if (driver_id > 0) {
            // Disposing first keeps at most one watcher alive when this method is called
            // repeatedly.
            dispose(db_trip_observer);
            int trip_status[] = {1, 2, 3};
            // An error from the trigger or the lookup is logged through Timber::e and ends this
            // subscription; nothing resubscribes.
            db_trip_observer = interactor.getTripTrigger()
                    .subscribeOn(Schedulers.io())
                    .switchMap(b -> Observable.just(interactor.getTripByStatus(trip_status)).subscribeOn(Schedulers.io()))
                    .observeOn(AndroidSchedulers.mainThread()).subscribe(trips -> {
                        final long curTimeLong = new Date().getTime();
                        Calendar cal = Calendar.getInstance();
                        Trip nearestTrip = null;
                        // pick the earliest trip starting within the next 3 hours
                        for (Trip trip : trips) {
                            if (trip.getStartTimeDate() != null) {
                                cal.setTime(trip.getStartTimeDate());
                                // Window example: a trip starting at 15:00 qualifies from 12:00
                                // through 15:00 inclusive, and is skipped at 11:59 or 15:01.
                                cal.add(Calendar.HOUR, -3);
                                if (curTimeLong <= trip.getStartTimeDate().getTime()
                                        && curTimeLong >= cal.getTime().getTime()){
                                    if (nearestTrip == null) {
                                        nearestTrip = trip;
                                    } else if (nearestTrip.getStartTimeDate().getTime() > trip.getStartTimeDate().getTime()){
                                        nearestTrip = trip;
                                    }
                                }
                            }
                        }

                        if (nearestTrip != null) {
                            App app = App.getApp();
                            // When there is no app instance, the chosen trip is dropped without
                            // notice.
                            if (app != null)
                                app.getIncomingAlertTripVM().addAlertTrip(new Pair<>(nearestTrip, App.getApp().getApplicationContext().getText(R.string.notification_alert_trip_title).toString()));
                        }
                    }, Timber::e);
        }
    }

    private void dispose(Disposable disposable) {
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }

    public void clear(){
        dispose(db_trip_observer);
    }
}
