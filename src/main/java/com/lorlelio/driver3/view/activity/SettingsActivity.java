/*
 * A settings screen with a clear-cache button and a manual update check, built on ObserverActivity
 * so the base alerts keep working here. In onStart it adds its own update subscription next to the
 * base one. The check button listens to CheckUpdateVM's event stream to drive a progress bar and
 * toasts, then resets the app's update-dialog flag and starts the check.
 */
package com.lorlelio.driver3.view.activity;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.Toolbar;

import com.lorlelio.driver3.App;
import com.lorlelio.driver3.R;
import com.lorlelio.driver3.utils.AndroidUtils;
import com.lorlelio.driver3.view.dialog.UpdateDialog;
import com.lorlelio.driver3.viewmodel.CheckUpdateVM;
import com.lorlelio.driver3.viewmodel.MainVM;
import com.lorlelio.driver3.viewmodel.OrderListVM2;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import timber.log.Timber;

public class SettingsActivity extends ObserverActivity {
	/**
	 * Separate from the base class's private field of the same name; showUpdateDialog disposes
	 * only the base one, so this subscription lasts until onStop.
	 */
	private Disposable update_observer;
	private MainVM mainVM;
	private CheckUpdateVM checkUpdateVM;
	private View progress_bar, check_update;
	private OrderListVM2 orderListVM2;
	private Disposable check_update_observer;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_settings);

		App app = App.getApp();
		app.logAnalyticEvent("screen_settings");

		mainVM = app.getMainVM();
		orderListVM2 = app.getOrderListVM();
		checkUpdateVM = app.getCheckUpdateVM();

		findViewById(R.id.iconLogo).setVisibility(View.GONE);

		Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
		setSupportActionBar(toolbar);
		getSupportActionBar().setTitle(R.string.toolbar_title_settings);

		getSupportActionBar().setDisplayHomeAsUpEnabled(true); // show back button

		View clear_cache_button = findViewById(R.id.clear_cache_button);

		progress_bar = findViewById(R.id.progress_bar);
		check_update = findViewById(R.id.check_update);

		// Clears stored trips, confirms with a toast, then asks the order list to fetch trips
		// again.
		clear_cache_button.setOnClickListener(view -> {
			mainVM.clearTrips();
			showToast(R.string.clear_cache_done);
			orderListVM2.fetchTrips();
		});
	}

	@Override
	protected void onStart() {
		super.onStart();

		// Runs alongside the base subscription and reacts only when a message is present;
		// showUpdateDialog's app flag lets just one of them show the dialog.
		update_observer = checkUpdateVM.getUpdateObjectSubject()
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(updateObject -> {
					if (updateObject.message != null) {
						updateDialog = UpdateDialog.newInstance(updateObject.theme, updateObject.message, updateObject.cancelable);
						updateDialog.setCancelable(updateObject.cancelable);
						showUpdateDialog();
					}
				}, Timber::e);

		check_update.setOnClickListener(view -> {
			// Disposes the previous subscription so repeated taps do not stack listeners; the new
			// one is made before the check is triggered at the end of this listener.
			dispose(check_update_observer);

			checkUpdateVM.shownBlockingDialog(); // показать диалог о блокировке

			check_update_observer = checkUpdateVM.getObservable().observeOn(AndroidSchedulers.mainThread())
					.subscribe(event -> {
						Timber.d("Event: %s", event);

						// Only START_SEARCHING disables the button and only STOP_SEARCHING
						// re-enables it; the other outcomes hide the progress bar and toast if the
						// activity is alive.
						switch (event) {
							case START_SEARCHING: {
								progress_bar.setVisibility(View.VISIBLE);
								check_update.setEnabled(false);
								break;
							}
							case STOP_SEARCHING: {
								progress_bar.setVisibility(View.INVISIBLE);
								check_update.setEnabled(true);
								break;
							}
							case NO_NEED_UPDATE: {
								progress_bar.setVisibility(View.INVISIBLE);
								if (!isFinishing()) {
									showToast(R.string.not_need_update);
								}
								break;
							}
							case ERROR: {
								progress_bar.setVisibility(View.INVISIBLE);
								if (!isFinishing())
									showToast(R.string.error_update);
								break;
							}
							case STATUS: {
								progress_bar.setVisibility(View.INVISIBLE);
								if (!isFinishing())
									showToast(R.string.status_update);
								break;
							}
						}
					});
			// Resetting the flag lets showUpdateDialog display a dialog again for this manual
			// check.
			App.getApp().updateDialogWasNotShown = true;
			App.getApp().getCheckUpdateVM().checkForBlockUpdate(false);
		});
	}

	private void showToast(Integer resId) {
		AndroidUtils.showToast(getLayoutInflater().inflate(R.layout.item_custom_toast, null), this, resId);
	}

	@Override
	protected void onStop() {
		super.onStop();

		dispose(check_update_observer);
		dispose(update_observer);
	}

	@Override
	protected void onPause() {
		super.onPause();

		dismissUpdateDialog();
	}

	@Override
	protected View getMain_view() {
		return findViewById(R.id.main_view);
	}

}
