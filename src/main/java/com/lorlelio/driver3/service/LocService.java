/*
 * Runs as a foreground service that collects fused location updates and uploads them in batches.
 * Each update is published to bound clients through LocBinder and buffered. Every 10 seconds a
 * timer averages the buffer into one stored point tagged with the current trip, then asks the
 * interactor to send stored points once at least five are waiting and a token exists. onCreate
 * wires everything in order: interactors, a remote-config query limit, an active-trips
 * subscription that fills the static trip fields, location requests, the foreground notification
 * and finally the timer.
 */
package com.lorlelio.driver3.service;

import android.Manifest;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.os.Binder;
import android.os.Build;
import android.os.IBinder;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.core.app.ActivityCompat;
import androidx.core.app.NotificationCompat;
import androidx.core.app.TaskStackBuilder;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;
import com.lorlelio.driver3.App;
import com.lorlelio.driver3.R;
import com.lorlelio.driver3.interactors.LocServiceInteractor;
import com.lorlelio.driver3.interactors.TokenInteractor;
import com.lorlelio.driver3.model.LocationsRequest;
import com.lorlelio.driver3.model.Point;
import com.lorlelio.driver3.utils.DateUtils;
import com.lorlelio.driver3.view.activity.SplashActivity;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.subjects.PublishSubject;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.CopyOnWriteArrayList;

import timber.log.Timber;

@Deprecated
public class LocService extends Service {

    /**
     * Requests high-accuracy updates aimed at every 5 s, accepting them as often as once a second.
     */
    private static final int LOC_SERVICE_PRIORITY = LocationRequest.PRIORITY_HIGH_ACCURACY;
    private static final long DEFAULT_INTERVAL = 5000;
    private static final long DEFAULT_FASTEST_INTERVAL = 1000;
    public static final String CHANNEL_ID = "driver3_main_service_id";
    public static final String CHANNEL_NAME = "driver3_main_service";
    private static final int SERVICE_ID = 7128;

    /**
     * Latest known fix, shared statically. It is set from the last known location at start and
     * from every update.
     */
    public static Location current_location;
    private FusedLocationProviderClient mFusedLocationClient;

    private LocServiceInteractor interactor;
    private TokenInteractor tokenInteractor;
    /**
     * A hot subject: clients get only updates that arrive after they subscribe, apart from the
     * replay in LocBinder.
     */
    private final PublishSubject<Location> locationPublishSubject = PublishSubject.create();
    private final PublishSubject<Event> eventPublishSubject = PublishSubject.create();
    private CompositeDisposable compositeDisposable = new CompositeDisposable();
    public enum Event {
        PERMISSION_DENIED
    }

    /**
     * Maximum number of stored points read per upload check. Remote config replaces it when its
     * value lies within 5 to 20000; otherwise it stays 100.
     */
    private int limit = 100;

    /**
     * Static trip context written by the active-trips subscription in onCreate and read by
     * postLocations and the static geofencyLocation. It is null until the subscription first
     * emits.
     */
    private static String currentTripUuid;
    private static Integer tripStatus;
    private static Integer driverId;
    private Disposable current_trip_id_observer;

    public class LocBinder extends Binder {
        public Observable<Location> getLocObservable() {
            // A new subscriber first receives the latest fix, if there is one, and then the live
            // updates.
            if (current_location == null) {
                return locationPublishSubject;
            }
            return locationPublishSubject.startWith(current_location);
        }
    }

    private static final long SEND_INTERVAL = 10000;
    /**
     * The location callback writes to this list while the timer thread drains it, so a
     * copy-on-write list lets both touch it concurrently.
     */
    private final CopyOnWriteArrayList<Location> locations = new CopyOnWriteArrayList<>();
    private final Timer timer = new Timer();
    /**
     * Runs on the Timer's own background thread, not the main thread.
     */
    private final TimerTask timerTask = new TimerTask() {
        @Override
        public void run() {
            postLocations();
        }
    };


    private void putLocation(Location location) {
        locations.add(location);
        current_location = location;
    }

    /**
     * Stores one geofence point with the static trip context. It can be called without a running
     * service, in which case the fields hold whatever was last written, or null.
     */
    public static void geofencyLocation(int type, Location mCurrentLocation, String currentTripId, String routeId) {

        float lat = (float) mCurrentLocation.getLatitude();
        float lon = (float) mCurrentLocation.getLongitude();
        float speed = (float) (mCurrentLocation.getSpeed() * 3.6);
        App.getApp().getAppComponent().getLocServiceInteractor()
                .insertLocations(new LocationsRequest(new Point(lat, lon),
                        currentTripUuid, tripStatus,
                        DateUtils.gmt7Time(), type, routeId,
                        driverId, Float.parseFloat(new DecimalFormat("#0.00000000").format(speed).replace(",", ".")),
                        false));

    }

    private final LocationCallback mLocationCallback = new LocationCallback() {
        @Override
        public void onLocationResult(@NonNull LocationResult locationResult) {
            // Only the newest fix of a batched result is used, and a null one is ignored.
            Location mCurrentLocation = locationResult.getLastLocation();
            if (mCurrentLocation != null) {
                // Clients see the fix before it is buffered for upload.
                locationPublishSubject.onNext(mCurrentLocation);
                putLocation(mCurrentLocation);
            }
        }
    };

    private void postLocations() {
        // Taking a snapshot means fixes added during averaging wait for the next tick, and
        // removeAll then drops only the snapshot's entries.
        List<Location> batch = new ArrayList<>(locations);
        int size = batch.size();
        if (size > 0) {
            float avg_lat = 0;
            float avg_lon = 0;
            float speed = 0;
            for (Location location : batch) {
                // Each value is divided by size before summing, which gives the mean; latitudes 10
                // and 12 add 5 + 6 = 11.
                avg_lat += (float) (location.getLatitude() / size);
                avg_lon += (float) (location.getLongitude() / size);
                speed += location.getSpeed() / size;
            }
            locations.removeAll(batch);
            // conversion to km/h
            speed = (speed * 3600) / 1000;
            // Without a driver id the averaged point is discarded, although its fixes were already
            // removed from the buffer.
            if (driverId != null) {
                // Stored as type 1 with no route id, unlike geofence points, which pass their own
                // type and route.
                interactor.insertLocations(new LocationsRequest(new Point(avg_lat, avg_lon),
                        currentTripUuid, tripStatus,
                        DateUtils.gmt7Time(), 1, null,
                        driverId, Float.parseFloat(new DecimalFormat("#0.00000000").format(speed).replace(",", ".")),
                        false));
            }
        }

        // The upload check runs on every tick, even when the buffer was empty.
        List<LocationsRequest> locationsRequests = interactor.getLocationsByLimit(limit);
        // An upload starts only with at least five stored points and a token; the limit-sized read
        // serves only as this count.
        if (locationsRequests.size() >= 5 && tokenInteractor.getToken() != null) {
            Timber.d("locationsRequests.size() = %s", locationsRequests.size());
            // A one-element array holds the Disposable so the lambdas can set and read it.
            // doFinally removes it from the composite without disposing it, so finished uploads do
            // not pile up there.
            Disposable[] upload = new Disposable[1];
            interactor.getLocationToken()
                    .doOnSubscribe(d -> {
                        upload[0] = d;
                        compositeDisposable.add(d);
                    })
                    .doFinally(() -> compositeDisposable.delete(upload[0]))
                    .subscribe(result -> {
                    }, Timber::e);
        }
    }

    private void setGeoConfiguration() {
        // PERMISSION_DENIED is emitted only when both permissions are missing; either one granted
        // is enough to request updates.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION)
                != PackageManager.PERMISSION_GRANTED
                && ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION)
                != PackageManager.PERMISSION_GRANTED) {
            Timber.e("NEED LOCATION PERMISSIONS!");
            eventPublishSubject.onNext(Event.PERMISSION_DENIED);
        } else {
            // Removing the callback first keeps it from being registered twice if this method runs
            // again.
            mFusedLocationClient.removeLocationUpdates(mLocationCallback);
            LocationRequest locationRequest = new LocationRequest();
            locationRequest.setPriority(LOC_SERVICE_PRIORITY);
            locationRequest.setInterval(DEFAULT_INTERVAL);
            locationRequest.setFastestInterval(DEFAULT_FASTEST_INTERVAL);

            mFusedLocationClient.requestLocationUpdates(locationRequest, mLocationCallback, null);
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return new LocBinder();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        tokenInteractor = App.getApp().getAppComponent().getTokenInteractor();
        interactor = App.getApp().getAppComponent().getLocServiceInteractor();

        FirebaseRemoteConfig firebaseRemoteConfig = FirebaseRemoteConfig.getInstance();
        FirebaseRemoteConfigSettings configSettings = new FirebaseRemoteConfigSettings.Builder()
                .setMinimumFetchIntervalInSeconds(5)
                .build();
        firebaseRemoteConfig.setConfigSettingsAsync(configSettings);
        // Config values may be up to 60 s old. The new limit takes effect only once activate
        // completes, and until then 100 is used.
        firebaseRemoteConfig.fetch(60)
                .addOnCompleteListener(task -> {
                    if (task.isSuccessful()) {
                        firebaseRemoteConfig.activate().addOnCompleteListener(activated -> {
                        try {
                            limit = (int) firebaseRemoteConfig.getLong("driver_location_query_limit");
                            // Out-of-range values such as 0 or 50000 fall back to 100, while 500
                            // is kept.
                            if (limit < 5 || limit > 20000) {
                                limit = 100;
                            }
                        } catch (Exception e) {
                            limit = 100;
                        }
                        });
                    }
                });

        // Keeps the static trip context current for the service's lifetime. With no active trip,
        // the driver id comes from sign-in preferences, and the trip and status become null.
        current_trip_id_observer = App.getApp()
                .getOrderListVM()
                .observeActiveTrips()
                .subscribe(it -> {
                    if (it.isEmpty()) {
                        driverId = App.getApp().getAppComponent().getSignInSharedPref().getDriverId();
                        currentTripUuid = null;
                        tripStatus = null;
                    } else {
                        driverId = it.get(0).getDriverId();
                        currentTripUuid = it.get(0).getUid();
                        tripStatus = it.get(0).getStatus();
                    }
                }, Timber::e);

        mFusedLocationClient = LocationServices.getFusedLocationProviderClient(this);
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION)
                == PackageManager.PERMISSION_GRANTED
                || ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION)
                == PackageManager.PERMISSION_GRANTED) {
            // Seeds the current fix, so a client that binds before the first update still receives
            // one.
            mFusedLocationClient.getLastLocation()
                    .addOnSuccessListener(current_location -> LocService.current_location = current_location);
        }
        setGeoConfiguration();

        //startForeground
        String NOTIFICATION_CHANNEL_ID = CHANNEL_ID;
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            // From Android O a notification must name an existing channel, so the channel is
            // created first.
            NOTIFICATION_CHANNEL_ID = createNotificationChannel();
        }

        NotificationCompat.Builder notificationBuilder =
                new NotificationCompat.Builder(this, NOTIFICATION_CHANNEL_ID)
                        .setSmallIcon(R.drawable.icon_notification)
                        .setContentTitle(getString(R.string.notification_main_service_title));
        notificationBuilder
                .setVisibility(Notification.VISIBILITY_SECRET)
                .setCategory(Notification.CATEGORY_SERVICE);

        //возврат в приложение
        Intent resultIntent = new Intent(this, SplashActivity.class);
        // Create the TaskStackBuilder
        TaskStackBuilder stackBuilder = TaskStackBuilder.create(this)
                // Add the intent, which inflates the back stack
                .addParentStack(SplashActivity.class)
                .addNextIntent(resultIntent);

        int flag;
        // From Android 12 a PendingIntent must declare its mutability, so FLAG_MUTABLE is used
        // there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            flag = PendingIntent.FLAG_MUTABLE;
        } else {
            flag = PendingIntent.FLAG_UPDATE_CURRENT;
        }

        notificationBuilder.setContentIntent(stackBuilder.getPendingIntent(7892, flag));
        // SERVICE_ID identifies this notification while the service runs in the foreground.
        startForeground(SERVICE_ID, notificationBuilder.build());
        //startForeground end
        timer.schedule(timerTask, 0, SEND_INTERVAL);
    }

    @RequiresApi(api = Build.VERSION_CODES.O)
    private String createNotificationChannel() {
        NotificationChannel chan = ApiModelHelper.createChannel(
                CHANNEL_ID, CHANNEL_NAME, NotificationManager.IMPORTANCE_NONE);
        chan.setLightColor(getResources().getColor(R.color.iway_green_medium));
        chan.setLockscreenVisibility(Notification.VISIBILITY_PRIVATE);
        NotificationManager service = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        if (service != null) {
            service.createNotificationChannel(chan);
        }
        // Returns the fixed id whether or not the NotificationManager was available.
        return CHANNEL_ID;
    }

    @Override
    public void onDestroy() {
        Timber.d("onDestroy()");
        // Releases what onCreate started: the trip subscription, any running uploads, the timer
        // and the location updates.
        if (current_trip_id_observer != null) {
            current_trip_id_observer.dispose();
        }
        compositeDisposable.dispose();
        timer.cancel();
        timer.purge();
        mFusedLocationClient.removeLocationUpdates(mLocationCallback);
        super.onDestroy();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return Service.START_STICKY;        // if termination, will be start
    }
}
