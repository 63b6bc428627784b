/*
 * Runs a long-lived foreground job that records the device's position into local storage and
 * uploads it to a server in batches. doWork starts two ticker flows in one coroutine scope: a fast
 * one that subscribes the fused location client and saves the latest fix with the current trip
 * data, and a slower one, at five times the interval, that posts unsent rows. The location
 * callback only writes App.location, which saveLocationInDataBase reads, so the app singleton is
 * the state the two paths share. Pending Rx calls are disposed before each upload and again in the
 * finally block, which also removes the location callback.
 */
package com.lorlelio.driver3.workManager

import android.Manifest
import android.annotation.SuppressLint
import android.app.Notification
import android.app.NotificationChannel
import android.content.Context
import android.app.NotificationManager
import android.content.pm.PackageManager
import android.content.pm.ServiceInfo
import android.location.Location
import android.os.Build
import android.os.Looper
import android.provider.Settings

import androidx.annotation.RequiresApi
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import androidx.work.CoroutineWorker
import androidx.work.ForegroundInfo
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkerParameters

import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.lorlelio.driver3.App
import com.lorlelio.driver3.R
import com.lorlelio.driver3.model.LocationsRequest
import com.lorlelio.driver3.model.LocationsRequestNetwork
import com.lorlelio.driver3.model.Point
import com.lorlelio.driver3.utils.DateUtils

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy

import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map

import kotlin.time.Duration
import kotlin.time.Duration.Companion.seconds

class LocationWorkManager(context: Context, workerParams: WorkerParameters) :
    CoroutineWorker(context, workerParams) {

    /**
     * Both tickers loop forever, so the scope ends only when the worker is cancelled; the finally
     * block then removes the location callback and disposes any pending requests.
     */
    override suspend fun doWork(): Result {
        try {
            coroutineScope {
                // Promotes the worker to a foreground service with the notification before any
                // location work starts.
                setForeground(createForegroundInfo())
                // With an interval of 10, a fix is saved about every 10 seconds and an upload is
                // tried about every 50 seconds.
                tickerFlow(App.getApp().driverLocationUpdateInterval.seconds)
                    .map { // пока приложение работает отправляем локации в базу данных
                        // Subscribes again on each tick, because a successful upload in
                        // postLocation unsubscribes the callback.
                        startLocationUpdates()
                        saveLocationInDataBase()
                    }
                    .launchIn(this)

                // каждые Х секунд отправляем локации на сервер
                tickerFlow(App.getApp().driverLocationUpdateInterval.times(5).seconds)
                    .map {
                        // Disposes a token fetch or post still pending from the previous tick
                        // before a new upload starts.
                        postLocationDisposable.clear()
                        getTokenDisposable.clear()
                        postLocation()
                    }
                    .launchIn(this)

            }
        } finally {
            stopLocationUpdates()
            postLocationDisposable.clear()
            getTokenDisposable.clear()
        }
        return Result.success()
    }

    /**
     * Set from applicationContext in init and used for the location client, the permission checks
     * and the notification channel.
     */
    private val context: Context
    private val postLocationDisposable = CompositeDisposable()
    private val getTokenDisposable = CompositeDisposable()

    init {
        this.context = applicationContext
    }

    companion object {
        private const val SERVICE_ID = 7128
        private const val LOCATION_WORK_TAG = "LocationWorkRequest"

        private const val CHANNEL_ID = "driver3MainServiceId"
        private const val CHANNEL_NAME = "driver3MainService"
        /**
         * Milliseconds; used as both the requested and the fastest update interval.
         */
        private const val MIN_UPDATE_INTERVAL: Long = 1000

        /**
         * The tag lets this one-time job be found or cancelled by tag.
         */
        fun createLocationWork(): OneTimeWorkRequest {
            return OneTimeWorkRequest.Builder(LocationWorkManager::class.java)
                .addTag(LOCATION_WORK_TAG)
                .build()
        }
    }

    /**
     * Gives WorkManager the same notification and service type that doWork sets.
     */
    override suspend fun getForegroundInfo(): ForegroundInfo {
        return createForegroundInfo()
    }

    private fun createForegroundInfo(): ForegroundInfo {
        // Make a channel if necessary
        val notificationChannelId: String =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) createNotificationChannel() else CHANNEL_ID

        // Create the notification
        val title = applicationContext.resources
            .getString(R.string.notification_main_service_title)

        val notification = NotificationCompat.Builder(applicationContext, notificationChannelId)
            .setContentTitle(title)
            .setTicker(title)
            .setSmallIcon(R.drawable.icon_notification)
            .setPriority(500)
            .setForegroundServiceBehavior(NotificationCompat.FOREGROUND_SERVICE_IMMEDIATE)
            .setOngoing(true)

            .build()

        // From Android 14 the location foreground-service type must be stated; older versions take
        // only the id and the notification.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            ForegroundInfo(
                SERVICE_ID,
                notification,
                ServiceInfo.FOREGROUND_SERVICE_TYPE_LOCATION
            )
        } else {
            ForegroundInfo(SERVICE_ID, notification)
        }
    }

    /**
     * High importance and a private lockscreen view; the returned id must match the one passed to
     * the notification builder.
     */
    @RequiresApi(Build.VERSION_CODES.O)
    private fun createNotificationChannel(): String {
        val name: CharSequence = CHANNEL_NAME
        val channel = NotificationChannel(
            CHANNEL_ID,
            name, NotificationManager.IMPORTANCE_HIGH
        )
        channel.lightColor = context.resources.getColor(R.color.iway_green_medium)
        channel.lockscreenVisibility = Notification.VISIBILITY_PRIVATE
        val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        notificationManager.createNotificationChannel(channel)
        return CHANNEL_ID
    }

    /**
     * Skips the insert when driverId is null or 0; otherwise stores one row stamped with
     * DateUtils.gmt7Time and sentType 1.
     */
    private fun insertPostLocations(
        location: Location,
        currentTripUuid: String?,
        tripStatus: Int?,
        driverId: Int?
    ) {

        // Converts metres per second to kilometres per hour: 10 m/s gives 36.
        val speed = (location.speed * 60 * 60) / 1000

        val locServiceInteractor = App.getApp().appComponent.locServiceInteractor
        // Floors to six decimals: 36.1234567 becomes 36.123456.
        val speedFormat = (kotlin.math.floor(speed.toDouble() * 1000000) / 1000000).toString()
        if (driverId == null || driverId == 0) return
        locServiceInteractor.insertLocations(
            LocationsRequest(
                point = Point(lat = location.latitude.toFloat(), lng = location.longitude.toFloat()),
                tripUuid = currentTripUuid,
                tripStatus = tripStatus,
                sentTime = DateUtils.gmt7Time(),
                sentType = 1,
                routeId = null,
                driverId = driverId,
                speed = speedFormat.toFloat()
            )
        )
    }

    /**
     * Subscribes only when Google Play services are available and fine or coarse location
     * permission is granted; otherwise the tick does nothing.
     */
    private fun startLocationUpdates() {
        // 2. Check if location permission is granted
            if (hasLocationPermission()) {
                // 3. Create a LocationRequest (if not already created)
                val locationRequest = createLocationRequest()

                // 4. Subscribe to location updates
                subscribeToLocationUpdates(locationRequest)
            }
    }

    private fun stopLocationUpdates() {
        // 3. Unsubscribe to location updates

        unsubscribeToLocationUpdates()
    }

    private fun createLocationRequest(): LocationRequest {
        return LocationRequest.Builder(LocationRequest.PRIORITY_HIGH_ACCURACY, MIN_UPDATE_INTERVAL)
            .setMinUpdateIntervalMillis(MIN_UPDATE_INTERVAL).build()
    }

    /**
     * Callbacks run on the main looper.
     */
    private fun subscribeToLocationUpdates(locationRequest: LocationRequest) {
        LocationServices.getFusedLocationProviderClient(context)
            .requestLocationUpdates(locationRequest, locationCallback, Looper.getMainLooper())
    }

    /**
     * Keeps only the newest fix of each result in App.location; nothing is saved until the next
     * fast tick reads it.
     */
    private val locationCallback = object : LocationCallback() {
        override fun onLocationResult(locationResult: LocationResult) {
            val location = locationResult.lastLocation ?: return
            App.getApp().location = location

        }
    }

    /**
     * Does nothing until a first fix exists, and any exception silently skips this tick.
     */
    internal fun saveLocationInDataBase() {
        try {
            App.getApp().location?.let { location ->
                val orderList = App.getApp().orderListVM.observeStatusInCurrentTris().toObservable().firstOrError().blockingGet()
                // The saved driver id is the fallback; the first order's driver id replaces it
                // when there are orders.
                var driverIdd: Int? = App.getApp().appComponent.signInSharedPref.driverId
                var currentTripUid: String? = null
                var tripStatus: Int? = null

                if (orderList.isNotEmpty()) {
                    driverIdd = orderList[0].driverId
                    currentTripUid = orderList[0].uid
                    tripStatus = orderList[0].status
                } else {
                    // With no current orders the app is marked as not running and the worker is
                    // cancelled, but this last point is still saved without trip data.
                    App.getApp().isAppRun = false
                    App.getApp().cancelWorker()
                }

                insertPostLocations(location, currentTripUid, tripStatus, driverIdd)
            }
        } catch (e: Exception) {
        }
    }



    internal fun postLocation() {
        val locServiceInteractor = App.getApp().appComponent.locServiceInteractor
        val tokenInteractor = App.getApp().appComponent.tokenInteractor
        // A negative limit reads every row, so rows already sent don't fill the batch.
        val listPoint = locServiceInteractor.getLocationsByLimit(
            -1
        ).filter { !it.isLocationSubmitStatus }.take(App.getApp().limit)

        // Uploads only when at least 5 unsent points exist (at most limit are taken) and a token
        // is present.
        if (
            listPoint.size >= 5
            && tokenInteractor.getToken() != null
        ) {
            // Gets a location token and then posts the batch; only on completion are these rows
            // marked as sent, so after an error they stay unsent and are tried again on a later
            // tick.
            locServiceInteractor.getLocationToken()
                .subscribeBy(
                    onError = { },
                    onSuccess = { token ->
                        // отправляем неотправленные локации на сервер
                        locServiceInteractor.postLocations(token, deleteLocationSubmitStatus(listPoint))
                            .subscribeBy(onError = { }, onComplete = { locServiceInteractor.updateLocationsSubmitStatus(listPoint) })
                            .addTo(postLocationDisposable)
                    }
                ).addTo(getTokenDisposable)

            // Runs as soon as the upload is started, not after it finishes; the next fast tick
            // subscribes again.
            stopLocationUpdates()
        }

    }

    private fun unsubscribeToLocationUpdates() {
        LocationServices.getFusedLocationProviderClient(context)
            .removeLocationUpdates(locationCallback)
    }

    private fun hasLocationPermission(): Boolean {
        return GoogleApiAvailability.getInstance()
            .isGooglePlayServicesAvailable(context) == ConnectionResult.SUCCESS &&
                (ContextCompat.checkSelfPermission(
                    context,
                    Manifest.permission.ACCESS_FINE_LOCATION
                ) == PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(
                    context,
                    Manifest.permission.ACCESS_COARSE_LOCATION
                ) == PackageManager.PERMISSION_GRANTED)
    }

    /**
     * Copies each stored row field by field into the network model; the not-null assertion throws
     * if the system returns no ANDROID_ID.
     */
    @SuppressLint("HardwareIds")
    internal fun deleteLocationSubmitStatus(list: List<LocationsRequest>): List<LocationsRequestNetwork> {
        val listResponse = arrayListOf<LocationsRequestNetwork>()
        listResponse.clear()
        // Every outgoing point carries this device's ANDROID_ID as deviceUuid.
        val androidId = Settings.Secure.getString(applicationContext.contentResolver, Settings.Secure.ANDROID_ID)
        list.forEach {
            listResponse.add(
                LocationsRequestNetwork(
                    point = it.point,
                    tripUuid = it.tripUuid,
                    tripStatus = it.tripStatus,
                    sentTime = it.sentTime,
                    sentType = it.sentType,
                    routeId = it.routeId,
                    driverId = it.driverId,
                    speed = it.speed,
                    deviceUuid = androidId!!
                )
            )
        }
        return listResponse.toList()
    }

    /**
     * Emission suspends until the collector's map block finishes, so ticks are that work's time
     * plus the period apart: 2 seconds of saving with a 10-second period gives 12 seconds.
     */
    private fun tickerFlow(period: Duration, initialDelay: Duration = Duration.ZERO): Flow<Unit> =
        flow {
            delay(initialDelay)
            while (true) {
                emit(Unit)
                delay(period)
            }
        }
}
