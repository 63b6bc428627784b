/*
 * An abstract base for the driver screens that listens to app-wide view-model streams and turns
 * them into dialogs and snackbars: new, cancelled and alert trips, device state (internet, GPS,
 * notifications), app updates, driver blocking and a remote-config service error message.
 * Subscriptions follow the lifecycle: the update and blocked-driver streams run from onStart to
 * onStop, and the trip, alert, device-state and service-error streams run from onResume to
 * onPause. While app.isShowAlert() is false, new and cancelled trips are stored in App and
 * replayed on the next onResume. Subclasses supply the root view through getMain_view, which every
 * snackbar anchors to and whose CoordinatorLayout behavior is swapped while a snackbar is up.
 */
package com.lorlelio.driver3.view.activity;

import static android.Manifest.permission.ACCESS_BACKGROUND_LOCATION;
import static android.content.pm.PackageManager.PERMISSION_GRANTED;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.media.RingtoneManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Pair;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.app.NotificationManagerCompat;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;
import com.lorlelio.driver3.App;
import com.lorlelio.driver3.AppConfig;
import com.lorlelio.driver3.R;
import com.lorlelio.driver3.model.Trip;
import com.lorlelio.driver3.utils.StringUtils;
import com.lorlelio.driver3.view.behavior.SnackbarEffectBehavior;
import com.lorlelio.driver3.view.dialog.BlockedDriverDialog;
import com.lorlelio.driver3.view.dialog.UpdateDialog;
import com.lorlelio.driver3.viewmodel.CheckUpdateVM;
import com.lorlelio.driver3.viewmodel.IncomingAlertTripMessageVM;
import com.lorlelio.driver3.viewmodel.IncomingTripMessageVM;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.Locale;

import timber.log.Timber;

abstract class ObserverActivity extends AppCompatActivity {
	/**
	 * Each subscription is released through dispose(), which accepts null, so these may stay unset
	 * until their lifecycle callback runs.
	 */
	private Disposable incoming_trip_observer, blocked_driver, update_observer, delete_trip_observer;
	protected Disposable incoming_alert_trip_observer;
	private Disposable device_state_observer;
	private Disposable service_error_observer;
	private final boolean isCanceled = false;
	private Disposable observer_auth;
	private IncomingTripMessageVM incomingTripVM;
	/**
	 * Latest remote-config error text for the current language; subclasses can read it, and an
	 * empty value means no error banner.
	 */
	protected String serviceError = "";

	private BottomNavigationView bottomNavigationView;

	private CheckUpdateVM checkUpdateVM;

	private App app;

	protected AlertDialog gps_dialog;

	/**
	 * Shared by the new-trip and cancel dialogs; showTrip and showCancelAlert replace it only
	 * while it is not showing.
	 */
	protected AlertDialog trip_dialog;
	/**
	 * Built once here and refilled on each showAlertTrip; its dismiss listener clears the app-wide
	 * flag that blocks a second alert dialog.
	 */
	protected AlertDialog alert_trip_dialog;

	protected UpdateDialog updateDialog;
	protected Snackbar snackbar;

	private FirebaseRemoteConfig firebaseRemoteConfig;

	protected IncomingAlertTripMessageVM incomingAlertTripVM;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

		app = App.getApp();
		incomingTripVM = app.getIncomingTripVM();
		incomingAlertTripVM = app.getIncomingAlertTripVM();
		checkUpdateVM = app.getCheckUpdateVM();

		// A placeholder instance, so the unguarded trip_dialog.isShowing() in showAlertTrip has a
		// dialog to query before any trip arrives.
		trip_dialog = new AlertDialog.Builder(this)
				.setCancelable(false)
				.setNeutralButton(R.string.dialog_ok, (dialog, i) -> {
					dialog.dismiss();

					incomingTripVM.clear();
				})
				.create();

		alert_trip_dialog = new AlertDialog.Builder(this)
				.setOnDismissListener(dialog -> app.isAlertTripDialogShow = false)
				.create();

		gps_dialog = new AlertDialog.Builder(this)
				.setCancelable(false)
				.create();
	}

	@Override
	protected void onStart() {
		super.onStart();

		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

		// Only the first emission per start is handled, because showUpdateDialog disposes this
		// subscription; objects with neither theme nor message open no dialog.
		update_observer = checkUpdateVM.getUpdateObjectSubject()
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(updateObject -> {
					if (updateObject.theme != null || updateObject.message != null) {
						updateDialog = UpdateDialog.newInstance(updateObject.theme, updateObject.message, updateObject.cancelable);
						updateDialog.setCancelable(updateObject.cancelable);
						showUpdateDialog();

					}
				}, Timber::e);

		blocked_driver = checkUpdateVM.getDriverBlockedSubject().subscribe(updateObject -> {
			BlockedDriverDialog dialog = BlockedDriverDialog.Companion.newInstance(updateObject);
			dialog.show(getSupportFragmentManager(), null);
		}, Timber::e);

		firebaseRemoteConfig = FirebaseRemoteConfig.getInstance();

		// A one-second minimum interval lets fetchAndActivate fetch fresh values on nearly every
		// start instead of reusing cached ones.
		FirebaseRemoteConfigSettings configSettings = new FirebaseRemoteConfigSettings.Builder()
				.setMinimumFetchIntervalInSeconds(1)
				.build();
		firebaseRemoteConfig.setConfigSettingsAsync(configSettings);

		// The listener is scoped to this activity; only a successful fetch checks the service
		// error and hands the config to checkUpdateVM for the block/update check.
		firebaseRemoteConfig.fetchAndActivate()
				.addOnCompleteListener(this, task -> {
					if (task.isSuccessful()) {
						checkServiceError();

						checkUpdateVM.setFirebaseRemoteConfig(firebaseRemoteConfig);
						checkUpdateVM.checkForBlockUpdate(false);
					}

				});
	}

	/**
	 * Called from the fetch completion and from every addCallback dismissal, so the previous
	 * subscription is disposed first to keep a single one alive.
	 */
	private void checkServiceError() {
		dispose(service_error_observer);

		service_error_observer = observeServiceError(firebaseRemoteConfig)
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(msg -> {

					serviceError = msg;

					// serviceError is still updated, but a visible snackbar (for example the
					// internet warning) is left in place rather than overwritten.
					if (snackbar != null && snackbar.isShown()) {
						return;
					}

					if (msg.isEmpty()) {
						parseOffset(); // firebase параметр пустой- продолжаем обычную проверку

					} else {

						// This callback hides the bottom navigation while shown and re-evaluates
						// it on dismiss; unlike addCallback it does not run checkServiceError
						// again when dismissed.
						getSnackbar();
						snackbar.setText(msg);
						snackbar.addCallback(new BaseTransientBottomBar.BaseCallback<Snackbar>() {
							@Override
							public void onDismissed(Snackbar transientBottomBar, int event) {
								if (bottomNavigationView != null) {
									checkShowBottomNavigationView();
								}
							}

							@Override
							public void onShown(Snackbar transientBottomBar) {
								if (bottomNavigationView != null) {
									bottomNavigationView.setVisibility(View.GONE);
								}

							}
						});
						snackbar.show();
					}

				}, Timber::e);
	}

	/**
	 * Hook run when the remote error message is empty; the base class does nothing.
	 */
	protected void parseOffset() {
		// noop
	}

	/**
	 * On Android 10 (Q) and later the bottom navigation reappears only if background location is
	 * granted; on older versions it is always shown again.
	 */
	private void checkShowBottomNavigationView() {
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
			if (checkSelfPermission(ACCESS_BACKGROUND_LOCATION) == PERMISSION_GRANTED) {
				bottomNavigationView.setVisibility(View.VISIBLE);
			} else {
				bottomNavigationView.setVisibility(View.GONE);
			}
		} else {
			bottomNavigationView.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * Emits a single value and never completes; a default locale language of "ru" selects the
	 * Russian key, and any other language selects the English one.
	 */
	private Observable<String> observeServiceError(FirebaseRemoteConfig firebaseRemoteConfig) {

		return Observable.create(emitter -> {
			if (Locale.getDefault().getLanguage().equals("ru")) {
				emitter.onNext(firebaseRemoteConfig.getString("driver_ru_error_app_notification"));
			} else {
				emitter.onNext(firebaseRemoteConfig.getString("driver_en_error_app_notification"));
			}

		});
	}

	@Override
	protected void onResume() {

		super.onResume();

		// Replays stored cancellations; once one dialog is showing, later ones skip the dialog in
		// showCancelAlert, though each still clears its geofence.
		List<Trip> cancelTrips = app.getCancelTrips();

		if (!cancelTrips.isEmpty()) {
			for (Trip trip : cancelTrips) {
				showCancelTrip(trip);
			}
		}

		// Replays stored new trips; showNewTrip shows only the first one in the list.
		List<Trip> newTrips = app.getNewTrips();
		if (!newTrips.isEmpty()) {
			showNewTrip(newTrips);
		}

		// doOnSubscribe clears the pending system notification as soon as the screen starts
		// listening.
		incoming_trip_observer =
				incomingTripVM
						.getObservable()
						.observeOn(AndroidSchedulers.mainThread())
						.doOnSubscribe(disposable -> {
							incomingTripVM.removeNotification();
						})
						.subscribe(this::showNewTrip, Timber::e);

		delete_trip_observer = incomingTripVM.getDeleteObservable()
				.observeOn(AndroidSchedulers.mainThread())
				.doOnSubscribe(disposable -> {
					incomingTripVM.removeNotification();
				})
				.subscribe(this::showCancelTrip, Timber::e);

		incomingAlertTrip();

		device_state_observer = app.getDeviceStateObservable().subscribe(state -> {

			switch (state) {
				// The settings action opens the wireless settings; addCallback makes a dismissal
				// re-check the service error and the bottom navigation.
				case INTERNET_DISABLE:
					initSnackbar();
					snackbar
							.setText(R.string.dialog_internet_warning)
							.setAction(R.string.dialog_internet_button_on, view -> {
								Intent intentOpenSettings = new Intent(android.provider.Settings.ACTION_WIRELESS_SETTINGS);
								startActivity(intentOpenSettings);
								app.logAnalyticEvent("need_enable_internet_ok");
							});

					addCallback(snackbar);
					snackbar.show();

					app.logAnalyticEvent("need_enable_internet_warning");

					break;
				// A new non-cancelable dialog replaces the previous gps_dialog on each event; an
				// exception from show() is swallowed so the subscription keeps running.
				case GPS_DISABLE:
					gps_dialog = new AlertDialog.Builder(this)
							.setPositiveButton(R.string.dialog_gps_button_on, (dialog, i) -> {
								dialog.dismiss();

								Intent intentOpenLocationSettings = new Intent(android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS);
								startActivity(intentOpenLocationSettings);

								app.logAnalyticEvent("need_enable_gps_ok");
							}).setCancelable(false).create();
					gps_dialog.setTitle(R.string.dialog_gps_warning);
					try {
						gps_dialog.show();
					} catch (Throwable throwable) {
					}
					checkNotification();

					break;
				// Any other state is treated as all clear: the main view behavior is reset, the
				// snackbar and GPS dialog are dismissed, and the notification check runs.
				default:

					if (snackbar != null && snackbar.isShown()) {
						try {
							SnackbarEffectBehavior behavior = new SnackbarEffectBehavior(false);
							// The cast fails if the main view's layout params are not
							// CoordinatorLayout params; that case is logged and the behavior swap
							// is skipped.
							CoordinatorLayout.LayoutParams layoutParams = (CoordinatorLayout.LayoutParams) getMain_view().getLayoutParams();
							layoutParams.setBehavior(behavior);
							getMain_view().setLayoutParams(layoutParams);
						} catch (ClassCastException e) {
							Timber.e(e);
						}

						snackbar.dismiss();
					}
					if (gps_dialog != null && gps_dialog.isShowing()) {
						gps_dialog.dismiss();
					}
					checkNotification();

					break;
			}
		}, Timber::e);
	}

	/**
	 * With alerts allowed, only trips.get(0) is shown and an empty list is ignored; otherwise the
	 * whole list is stored for the next onResume.
	 */
	private void showNewTrip(List<Trip> trips) {
		if (app.isShowAlert()) {
			if (trips.size() > 0) {
				showTrip(trips.get(0));
			}
		} else {
			app.setNewTrips(trips);
		}
	}

	private void showCancelTrip(Trip trip) {

		if (app.isShowAlert()) {
			showCancelAlert(trip);
		} else {
			app.addCancelTrip(trip);
		}
	}

	/**
	 * The warning needs notifications to be disabled and a network to be active; while offline the
	 * check is skipped, so an internet warning is not replaced.
	 */
	private void checkNotification() {
		if (!NotificationManagerCompat.from(this).areNotificationsEnabled() && isConnected()) {

			Timber.e("КАРАУЛ!!! НОТИФИКАШКИ ОТКЛЮЧЕТЫ!!!");

			initSnackbar();
			snackbar
					.setText(R.string.dialog_notification_warning)
					.setAction(R.string.dialog_notification_button_on, view -> {
						final Intent intent = new Intent();
						intent.setAction(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
						intent.setData(Uri.fromParts("package", getPackageName(), null));
						startActivity(intent);
						app.logAnalyticEvent("need_enable_notification_ok");
					});
			addCallback(snackbar);
			snackbar.show();

			app.logAnalyticEvent("need_enable_notification_warning");

		} else {
			Timber.d("ВСЁ НОРМ!!! НОТИФИКАШКИ ВКЛЮЧЕТЫ!!!");
		}

	}

	/**
	 * Returns false when the connectivity service is unavailable or when there is no active
	 * network.
	 */
	protected boolean isConnected() {
		ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo activeNetwork = cm != null ? cm.getActiveNetworkInfo() : null;
		return activeNetwork != null && activeNetwork.isConnected();
	}

	/**
	 * Update and blocked-driver subscriptions survive the pause and are released in onStop.
	 */
	@Override
	protected void onPause() {
		super.onPause();

		dispose(incoming_trip_observer);

		dispose(incoming_alert_trip_observer);

		dispose(device_state_observer);

		dispose(service_error_observer);

		dispose(delete_trip_observer);

		dismissUpdateDialog();

	}

	@Override
	protected void onStop() {
		super.onStop();

		dispose(update_observer);
		dispose(blocked_driver);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();

		dispose(observer_auth);
	}

	/**
	 * Root view used as the snackbar anchor; its layout params must be CoordinatorLayout params
	 * for the behavior swap to apply.
	 */
	protected abstract View getMain_view();

	public Snackbar getSnackbar() {
		initSnackbar();
		return snackbar;
	}

	/**
	 * updateDialog must already be set. The dialog shows only in the foreground, on a live
	 * activity and while the app flag is set; clearing the flag limits it to one showing until
	 * something sets the flag again.
	 */
	protected void showUpdateDialog() {

		if (app.isAppInForeground() && app.updateDialogWasNotShown && !isFinishing() && !updateDialog.is_showing) {
			app.updateDialogWasNotShown = false;

			updateDialog.show(getSupportFragmentManager(), "updateDialog");

		}
		dispose(update_observer);
	}

	/**
	 * Only a showing dialog is dismissed and cleared; dismissAllowingStateLoss avoids a state-loss
	 * exception when this runs from onPause.
	 */
	protected void dismissUpdateDialog() {
		if (updateDialog != null && updateDialog.is_showing) {
			updateDialog.dismissAllowingStateLoss();
			updateDialog = null;
		}
	}

	protected void dispose(Disposable observer) {
		if (observer != null && !observer.isDisposed()) {
			observer.dispose();
		}
	}

	/**
	 * Disposes any earlier subscription so subclasses can call this again; only the first pair of
	 * a valid list reaches showAlertTrip.
	 */
	protected void incomingAlertTrip() {
		dispose(incoming_alert_trip_observer);

		incoming_alert_trip_observer =
				incomingAlertTripVM
						.getObservable()
						.observeOn(AndroidSchedulers.mainThread())
						.doOnSubscribe(disposable -> {
							incomingAlertTripVM.removeNotification();
						})
						.subscribe(trips -> {
							if (checkAlertTripList(trips)) {
								showAlertTrip(trips.get(0));
							}

						}, Timber::e);
	}

	/**
	 * Requires a live activity, a non-empty list and a non-null first pair with a non-null trip;
	 * for example, a list holding (null, "x") returns false.
	 */
	protected boolean checkAlertTripList(List<Pair<Trip, String>> trips) {
		return !isFinishing() && !trips.isEmpty()
				&& trips.get(0) != null && trips.get(0).first != null;
	}

	/**
	 * Nothing happens while an alert dialog is up; a null trip closes the trip dialog; only status
	 * 1 with no trip dialog showing builds a new one, and other statuses are ignored.
	 */
	protected void showTrip(Trip trip) {
		if (alert_trip_dialog.isShowing()) {
			return;
		}

		if (trip == null) {
			trip_dialog.dismiss();
		} else if (trip.getStatus() == 1
				&& ((trip_dialog == null) || (!trip_dialog.isShowing()))) {

			trip_dialog = new AlertDialog.Builder(this)
					.setCancelable(false)
					.create();

			trip_dialog.setButton(AlertDialog.BUTTON_POSITIVE,
					getString(R.string.dialog_show),
					(dialog, i) -> {
						dialog.dismiss();

						incomingTripVM.clear();

						startActivity(new Intent(this, DetailChatMapActivity.class)
								.putExtra("TRIP_ID_TAG", trip.getId())
								.putExtra("TRIP_CANCELED_TAG", false));
					});

			trip_dialog.setTitle(R.string.trip_dialog_title_new);
			trip_dialog.setMessage(StringUtils.prepareTripDescription(app, trip)
					+ "\n" + StringUtils.prepareTripNotificationText(app, trip));

			try {
				trip_dialog.show();
			} catch (Throwable throwable) {
			}

			// The signal plays even when show() threw.
			RingtoneManager.getRingtone(getApplicationContext(), AppConfig.getSignalUri(this)).play();
		}
	}

	/**
	 * The geofence is removed first, whenever Play services are available, whether or not a dialog
	 * is then shown.
	 */
	void showCancelAlert(Trip trip) {
		if (GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(this) == ConnectionResult.SUCCESS) {
			App.getApp().getGeofencyManager().removeTrip(trip.getId());
		}

		if ((trip_dialog == null) || (!trip_dialog.isShowing())) {
			trip_dialog = new AlertDialog.Builder(this)
					.setPositiveButton(R.string.dialog_ok, (dialog, i) -> {
						dialog.dismiss();

						incomingTripVM.clear();
					})
					.setCancelable(false)
					.create();
			trip_dialog.setTitle(R.string.trip_dialog_title_cancel);

			trip_dialog.setMessage(StringUtils.prepareTripDescription(app, trip)
					+ "\n" + StringUtils.prepareTripNotificationText(app, trip));

			try {
				trip_dialog.show();
			} catch (Throwable throwable) {
			}

			RingtoneManager.getRingtone(getApplicationContext(), AppConfig.getSignalUri(this)).play();
		}
	}

	protected void showAlertTrip(Pair<Trip, String> response) {

		// The app-wide flag is set to true just before show() and cleared when the dialog goes away.
		if (!trip_dialog.isShowing() && !app.isAlertTripDialogShow) {
			Timber.d("showAlertTrip");
			RingtoneManager.getRingtone(getApplicationContext(), AppConfig.getSignalUri(this)).play();

			// response.second becomes the title; since the dialog is reused, setButton replaces
			// the previous confirm listener.
			alert_trip_dialog.setTitle(response.second);
			alert_trip_dialog.setMessage(StringUtils.prepareTripDescription(app, response.first)
					+ "\n" + StringUtils.prepareTripNotificationText(app, response.first));
			alert_trip_dialog.setButton(AlertDialog.BUTTON_POSITIVE,
					getString(R.string.dialog_confirm),
					(dialog, i) -> {
						dialog.dismiss();

						// Confirming changes the trip status through the order-detail view model,
						// clears pending alerts and opens the trip details.
						app.getOrderDetailVM().changeTripStatusByAlert(response.first, null);

						incomingAlertTripVM.clear();
						startActivity(new Intent(this, DetailChatMapActivity.class)
								.putExtra("TRIP_ID_TAG", response.first.getId()));
					});

			try {
				app.isAlertTripDialogShow = true;
				alert_trip_dialog.show();
			} catch (Throwable throwable) {
			}

		}
	}

	/**
	 * Each call makes a new snackbar and overwrites the field; the text gets up to five lines, and
	 * a failed lookup is ignored.
	 */
	protected void initSnackbar() {
		snackbar = Snackbar.make(getMain_view(), "", Snackbar.LENGTH_LONG);

		try {
			TextView snackbarTextView = (TextView) snackbar.getView().findViewById(com.rahimlis.badgedtablayout.R.id.snackbar_text);
			snackbarTextView.setMaxLines(5);
		} catch (Exception ignored) {
		}

		try {
			SnackbarEffectBehavior behavior = new SnackbarEffectBehavior(true);
			CoordinatorLayout.LayoutParams layoutParams = (CoordinatorLayout.LayoutParams) getMain_view().getLayoutParams();
			layoutParams.setBehavior(behavior);
			getMain_view().setLayoutParams(layoutParams);

		} catch (ClassCastException e) {
			Timber.e(e);
		}

		// The custom duration is in milliseconds, about 2.8 hours, so in practice the snackbar
		// stays until code or the user dismisses it.
		snackbar.setDuration(9999999);
	}

	public void setBottomNavigationView(BottomNavigationView bnv) {
		bottomNavigationView = bnv;
	}

	/**
	 * Hides the bottom navigation while the snackbar is shown; on dismissal, re-checks the remote
	 * error message and restores the navigation if allowed.
	 */
	public void addCallback(Snackbar sbar) {
		sbar.addCallback(new Snackbar.Callback() {
			@Override
			public void onShown(Snackbar snackbar) {
				if (bottomNavigationView != null) {
					bottomNavigationView.setVisibility(View.GONE);
				}

			}

			@Override
			public void onDismissed(Snackbar snackbar, int event) {
				checkServiceError(); //проверка удалённого параметра сообщения об ошибках

				if (bottomNavigationView != null) {
					checkShowBottomNavigationView();
				}
			}
		});
	}

	/**
	 * Empty hook for subclasses.
	 */
	protected void onTokenFailed() {
	}
}
