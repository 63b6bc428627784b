/*
 * Runs the sign-in screen, where a phone number is entered, a six-character one-time password is
 * requested and submitted, and success leads to MainActivity. LoginVM does the work: the activity
 * forwards field edits to it and reacts to its LiveData and Rx subjects by toggling views, timers
 * and buttons. The password can come from typing, from an SMS Retriever broadcast, from the
 * app-wide SMS LiveData, or from Google Smart Lock credentials, and each path ends in
 * continueExecAuth, which first tries to store the last known location. onResume ties together the
 * network receiver, the remote config fetch and the update check. Only continueLogin, reached when
 * no update dialog is needed or the fetch fails, attaches the password watcher and the sign-in
 * handler.
 */
package com.lorlelio.driver3.view.activity

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.IntentSender
import android.content.pm.PackageManager
import android.location.LocationManager
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.text.Editable
import android.text.Html
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.TextView
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.app.ActivityCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import by.kirich1409.viewbindingdelegate.viewBinding
import com.google.android.gms.auth.api.Auth
import com.google.android.gms.auth.api.credentials.Credential
import com.google.android.gms.auth.api.credentials.CredentialRequest
import com.google.android.gms.auth.api.credentials.CredentialRequestResult
import com.google.android.gms.auth.api.credentials.Credentials
import com.google.android.gms.auth.api.credentials.CredentialsOptions
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.auth.api.phone.SmsRetrieverClient
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.GoogleApiClient
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.common.api.ResultCallback
import com.google.android.gms.common.api.Status
import com.google.android.gms.location.LocationServices
import com.google.android.gms.tasks.Task
import com.google.android.material.snackbar.Snackbar
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import com.lorlelio.driver3.App
import com.lorlelio.driver3.R
import com.lorlelio.driver3.core.SimpleObserver
import com.lorlelio.driver3.databinding.ActivityLoginBinding
import com.lorlelio.driver3.receivers.NetworkReceiver
import com.lorlelio.driver3.service.notifications.FirebaseMessagingRouterService
import com.lorlelio.driver3.utils.AlertUtils
import com.lorlelio.driver3.utils.AndroidUtils
import com.lorlelio.driver3.utils.DialogUtils
import com.lorlelio.driver3.utils.GeofencyManager
import com.lorlelio.driver3.utils.MapsUtils
import com.lorlelio.driver3.utils.MySMSBroadcastReceiver
import com.lorlelio.driver3.utils.PhoneManager
import com.lorlelio.driver3.view.behavior.SnackbarEffectBehavior
import com.lorlelio.driver3.view.dialog.UpdateDialog
import com.lorlelio.driver3.viewmodel.LoginVM
import com.lorlelio.driver3.viewmodel.MaskedTextWatcher
import com.lorlelio.driver3.viewmodel.OrderListVM2
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers
import timber.log.Timber
import java.util.Locale
import javax.inject.Inject

/**
 * Implements the GoogleApiClient callbacks so that the Smart Lock client built in initGoogleClient
 * reports back here. onConnected is the point where the automatic credential request starts.
 */
class LoginActivity :
    AppCompatActivity(),
    GoogleApiClient.ConnectionCallbacks,
    GoogleApiClient.OnConnectionFailedListener {

    /**
     * Injected by the app component in onCreate. It must be set before viewModel is first read,
     * because the viewModels delegate asks this factory for the instance.
     */
    @Inject lateinit var viewModelFactory: ViewModelProvider.Factory
    /**
     * Created lazily on first access, which is the updatePushToken call right after injection in
     * onCreate.
     */
    internal val viewModel: LoginVM by viewModels { viewModelFactory }
    private val firebaseRemoteConfig = FirebaseRemoteConfig.getInstance()

    /**
     * Registered only after the SMS Retriever task succeeds, so smsReceiverRegistered records
     * whether onDestroy has anything to unregister.
     */
    private val smsBroadcastReceiver = MySMSBroadcastReceiver()
    private val firebaseMessagingRouterService = FirebaseMessagingRouterService()
    /**
     * Built in goToMainActivity and read again by parseState when a push update arrives later. The
     * SUCCESS branch therefore relies on goToMainActivity having assigned it first.
     */
    private lateinit var outgoingIntent: Intent

    internal val binding by viewBinding(ActivityLoginBinding::bind)
    /**
     * Built once in initSmartLockDialog. getBtnListener shows it when the country flag is visible,
     * and its two actions either request a new password or open the saved Smart Lock credentials.
     */
    private lateinit var smartLockDialog: AlertDialog
    /**
     * Replaced on every connected-network event in onResume, with the previous one disposed first.
     * onPause disposes it directly because it is not part of resumeDisposable.
     */
    internal var updateObserver: Disposable? = null
    private var phoneDialog: AlertDialog? = null
    /**
     * Holds subscriptions that last for the whole activity, including the phone, focus,
     * password-timer, SMS and service-error streams; only onDestroy clears it.
     */
    private val compositeDisposable = CompositeDisposable()
    /**
     * Holds the network-receiver subscription made in onResume and is cleared in onPause, so each
     * resume starts with one fresh subscription.
     */
    private val resumeDisposable = CompositeDisposable()
    private var smsDisposable: Disposable? = null
    /**
     * App-wide LiveData carrying an SMS code. continueLogin removes this activity's earlier
     * observers before observing it again, so repeated calls leave a single observer.
     */
    private val observable = App.getApp().smsSubject
    /**
     * The SMS Retriever start task assigned in onCreate. continueLogin adds listeners to it, and a
     * Task runs listeners even when they are added after it has completed.
     */
    private lateinit var task: Task<Void> // Google

    private lateinit var mGoogleApiClient: GoogleApiClient //Google smart lock
    /**
     * Guards resolveResult so that only one Smart Lock resolution screen is launched at a time. It
     * is set after startResolutionForResult succeeds and reset at the end of onActivityResult when
     * result data is present.
     */
    var mIsResolving = false
    /**
     * Set by requestCredentials; once it is true, onConnected no longer starts the automatic
     * credential request.
     */
    var mIsRequesting = false
    /**
     * Created in onCreate, added to the password field in continueLogin and removed in onPause, so
     * typed passwords reach the view model only between those two calls.
     */
    private var passwordWatcher: TextWatcher?= null
    private var passwordFocusListener: View.OnFocusChangeListener?= null
    /**
     * showBottom attaches it, and so does hideBottom's 3600 branch, while the 60 branch clears the
     * button's listener to block new requests during the countdown.
     */
    private var getBtnListener: View.OnClickListener?= null
    /**
     * The initial mask uses the device locale country. showPhoneMask swaps it for a new watcher
     * whenever the view model reports another mask country.
     */
    private lateinit var maskedTextWatcher: MaskedTextWatcher


    @Inject lateinit var geofencyManager: GeofencyManager

    /**
     * Becomes true only inside the SMS task's success listener and false again in onDestroy after
     * unregistering.
     */
    private var smsReceiverRegistered = false

    private lateinit var networkReceiver: NetworkReceiver
    /**
     * While true, onConnected skips the automatic Smart Lock credential request.
     */
    private var needHideLogin = false//Google smart lock when scr is hidden
    private lateinit var snackbar: Snackbar
    /**
     * Chooses between RECEIVER_EXPORTED and RECEIVER_NOT_EXPORTED for the SMS receiver
     * registration in onCreate.
     */
    private var listenToBroadcastsFromOtherApps = true
    /**
     * Recreated whenever an update object carries a theme or message, and set to null when
     * dismissed by dismissUpdateDialog or by an update object with neither.
     */
    internal var updateDialog: UpdateDialog? = null

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_login)

        // Injection has to come first because the next line reads viewModel, whose delegate needs
        // viewModelFactory.
        App.getApp().appComponent.inject(this)
        viewModel.updatePushToken()
        // Registers the view model as a lifecycle observer of this activity so it receives
        // lifecycle events.
        lifecycle.addObserver(viewModel)

        initGoogleClient()
        // snackbar is lateinit, and onRequestPermissionsResult, onStop and goToApplicationSettings
        // read it, so it is created here before any of them can run.
        initSnackbar()
        // Builds the dialog before getBtnListener exists, so the listener can always show it.
        initSmartLockDialog()

        initObservers()

        // Sets the legal-consent text under the form according to the device language.
        oneLink()
        onRegistration()

        networkReceiver = NetworkReceiver()

        // A one-second minimum fetch interval makes each fetchAndActivate in onResume go to the
        // server rather than reuse cached values for the default interval.
        val configSettings = FirebaseRemoteConfigSettings.Builder()
            .setMinimumFetchIntervalInSeconds(1)
            .build()
        firebaseRemoteConfig.setConfigSettingsAsync(configSettings)

        passwordWatcher = getPasswordWatcher()
        // Fires on both gaining and losing focus; the view model answers through focusSubject,
        // which initObservers uses to recolour the title and timer.
        passwordFocusListener = View.OnFocusChangeListener { _, _ -> viewModel.changeFocus() }
        getBtnListener = View.OnClickListener {
            // A visible flag means the view model accepted the phone number, so the user chooses
            // between a new password and saved credentials; otherwise the button goes straight to
            // Smart Lock.
            if (binding.flagLayout.visibility == View.VISIBLE) {
                // show can throw if the window is no longer valid; the failure is ignored and
                // nothing is shown.
                try {
                    smartLockDialog.show()
                } catch (e: Exception) {

                }
            } else {
                requestCredentials()
            }
        }


        // Get an instance of SmsRetrieverClient, used to start listening for a matching
        // SMS message.
        val client: SmsRetrieverClient = SmsRetriever.getClient(this)

        // Starts SmsRetriever. The matching SMS message will be sent via a Broadcast Intent with
        // action SmsRetriever#SMS_RETRIEVED_ACTION.
        task = client.startSmsRetriever()

        // Register the SMS receiver once the retriever has started.
        val intentFilter: IntentFilter = IntentFilter()
            .apply { addAction(SmsRetriever.SMS_RETRIEVED_ACTION) }

        // With the field at its default of true, the receiver is registered as exported.
        val receiverFlags = if (listenToBroadcastsFromOtherApps) {
            RECEIVER_EXPORTED
        } else {
            RECEIVER_NOT_EXPORTED
        }
        // The receiver is registered only once the retriever has started; if the task fails, no
        // receiver is registered and onDestroy skips unregistering.
        task.addOnSuccessListener {
            // Registering with flags is available from Oreo on
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
                // Passing SmsRetriever.SEND_PERMISSION means only senders holding that permission
                // can deliver this broadcast to the receiver.
                registerReceiver(smsBroadcastReceiver, intentFilter, SmsRetriever.SEND_PERMISSION, null, receiverFlags)
            } else {
                registerReceiver(smsBroadcastReceiver, intentFilter)
            }
            smsReceiverRegistered = true
        }

        // The callback moves the cursor to the end because masking can insert characters before
        // it, then passes the formatted text to the view model.
        maskedTextWatcher = MaskedTextWatcher(binding.loginEt2, Locale.getDefault().country) {
            binding.loginEt2.setSelection(binding.loginEt2.length())
            viewModel.onAfterPhoneChanged(it.toString())
        }
        binding.loginEt2.addTextChangedListener(maskedTextWatcher)
    }

    /**
     * If the given messaging app package is installed, the button opens a fixed web link with a
     * VIEW intent; otherwise it opens MeetingPointActivity with a registration page address in the
     * REGISTRATION extra.
     */
    private fun onRegistration() {
        binding.buttonRegistration.setOnClickListener {
            if (MapsUtils.isAppInstalled("org.telegram.messenger")) {
                val intent = Intent(
                    "android.intent.action.VIEW", Uri.parse(
                        "https://t.me/example_signup_bot"
                    )
                )
                // Activities started from the application context instead of an activity need
                // FLAG_ACTIVITY_NEW_TASK.
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                applicationContext.startActivity(intent)
            } else {
                val intent = Intent(applicationContext, MeetingPointActivity::class.java)
                val bundle = Bundle()
                // A device language of "ru" selects the localized registration page; every other
                // language gets the default page.
                bundle.putString(
                    "REGISTRATION",
                    if (Locale.getDefault().language == "ru") "https://ru.taxi-service.example/chauffeur?appdriver" else "https://taxi-service.example/chauffeur?appdriver"
                )
                intent.putExtras(bundle)
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                applicationContext.startActivity(intent)
            }
        }
    }

    /**
     * Connects every view-model output to the views. LiveData observers follow the activity
     * lifecycle, while the Rx subscriptions go into compositeDisposable and last until onDestroy.
     */
    private fun initObservers() {
        viewModel.authLiveData.observe(this, object : SimpleObserver<Boolean>() {
            override fun onSuccess(data: Boolean) {
                binding.passwordAlert.visibility = View.INVISIBLE

                // saveCredential calls the listener only after trying to save; with an empty login
                // or password it returns without calling it, so no navigation happens.
                saveCredential(viewModel.login, viewModel.password) {
                    goToMainActivity()
                }
            }

            // A host lookup failure is reported with the no-internet dialog instead of the inline
            // password alert.
            override fun onUnknownHost() {
                DialogUtils.showNoInternetDialog(this@LoginActivity)
            }

            override fun onError(res: Int) = this@LoginActivity.onError(res)
            override fun onLoading(isLoading: Boolean) = this@LoginActivity.onLoading(isLoading)
        })
        viewModel.remindPassLiveData.observe(this, object : SimpleObserver<Boolean>() {
            override fun onSuccess(data: Boolean) {
                // After a successful password reminder, focus moves to the password field; post
                // waits for layout so smoothScrollTo uses the field's real bottom.
                binding.passwordEt.requestFocus()
                binding.scrollView.post {
                    binding.scrollView.smoothScrollTo(0, binding.passwordEt.bottom)
                }
            }

            override fun onUnknownHost() {
                DialogUtils.showNoInternetDialog(this@LoginActivity)
            }

            override fun onError(res: Int) = this@LoginActivity.onError(res)
            override fun onLoading(isLoading: Boolean) = this@LoginActivity.onLoading(isLoading)
        })
        // Events are handled on the main thread because every branch changes views; errors are
        // swallowed, which ends the subscription.
        viewModel.phoneSubject.observeOn(AndroidSchedulers.mainThread()).subscribe({
            when (it) {
                LoginVM.PhoneEvent.SHOW_FLAG_COUNTRY -> {
                    // The country display name comes from a Locale with only a country set, e.g.
                    // "DE" shows as "Germany" under an English default locale.
                    binding.flagViewIv.setCountryCode(viewModel.countryCode)
                    val city = Locale("", viewModel.countryCode).displayName
                    binding.countryNameTv.text = city
                    binding.flagLayout.visibility = View.VISIBLE
                    // The sign-in button depends on flag visibility, so it is re-checked whenever
                    // the flag is shown or hidden.
                    enableSignInButton(binding.passwordEt.text.toString())
                }
                LoginVM.PhoneEvent.HIDE_FLAG_COUNTRY -> {
                    binding.flagLayout.visibility = View.INVISIBLE
                    enableSignInButton(binding.passwordEt.text.toString())
                }
                LoginVM.PhoneEvent.SHOW_ERROR -> {
                    val message = resources.getString(R.string.error_no_correct_phone_number)
                    binding.loginAlertDescription.text = message
                    binding.loginAlert.visibility = View.VISIBLE
                }
                LoginVM.PhoneEvent.HIDE_ERROR -> {
                    binding.loginAlertDescription.text = ""
                    binding.loginAlert.visibility = View.INVISIBLE
                }
                // showBottom re-attaches getBtnListener, and setOnClickListener also makes the
                // view clickable again, undoing the isClickable = false from DEACTIVATE_BUTTON.
                LoginVM.PhoneEvent.ACTIVATE_BUTTON -> {
                    showBottom()
                    binding.getPasswordButton.setTextColor(
                        ContextCompat.getColor(
                            this,
                            R.color.clickable_green
                        )
                    )
                }
                LoginVM.PhoneEvent.DEACTIVATE_BUTTON -> {
                    binding.getPasswordButton.isClickable = false
                    binding.getPasswordButton.setTextColor(
                        ContextCompat.getColor(
                            this,
                            R.color.not_clickable_grey
                        )
                    )
                }
                // Without a connection the password request and sign-in are blocked; the network
                // receiver branch in onResume restores them when a network becomes active again.
                LoginVM.PhoneEvent.UNKNOWN_HOST -> {
                    val message = resources.getString(R.string.no_internet_connection)
                    binding.loginAlertDescription.text = message
                    binding.loginAlert.visibility = View.VISIBLE
                    binding.getPasswordButton.visibility = View.GONE
                    binding.signInButton.isEnabled = false
                }
                else -> {

                }
            }
        }, { })
            .addTo(compositeDisposable)
        // true recolours the title green and shows the timer text only if a password is already
        // typed, otherwise the hint; false clears the timer text and the hint.
        viewModel.focusSubject.subscribe({
            if (it) {
                binding.loginTitle.setTextColor(
                    ContextCompat.getColor(
                        this,
                        R.color.iway_green_light
                    )
                )
                binding.passwordTimeTv.setTextColor(
                    ContextCompat.getColor(
                        this,
                        R.color.white_secondary
                    )
                )
                if (binding.passwordEt.text.isNotEmpty()) {
                    binding.passwordTimeTv.visibility = View.VISIBLE
                } else {
                    binding.passwordTimeTv.visibility = View.INVISIBLE
                    binding.passwordEt.hint = getString(R.string.login_scr_password_hint)
                }
            } else {
                binding.passwordTimeTv.text = ""
                binding.loginTitle.setTextColor(
                    ContextCompat.getColor(
                        this,
                        R.color.white_secondary
                    )
                )
                binding.passwordTimeTv.setTextColor(
                    ContextCompat.getColor(
                        this,
                        R.color.white_secondary
                    )
                )
                binding.passwordTimeTv.visibility = View.VISIBLE
                binding.passwordEt.hint = ""
            }
        }, { })
            .addTo(compositeDisposable)
        // Each pair holds a mode in first and remaining seconds in second; pairs with either value
        // null are ignored.
        viewModel.passwordSubject
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ pair ->
                if (pair.first != null && pair.second != null) {
                    // Zero seconds left ends the countdown: the timer is cleared and the bottom
                    // block and password button come back.
                    if (pair.second == 0L) {
                        viewModel.clearTimer()
                        showBottom()
                    } else if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                        && ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                        if (GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(this) == ConnectionResult.SUCCESS) {
                            // A successful task stores the location only when the result is
                            // non-null, but hideBottom runs either way, and the failure listener
                            // calls it as well.
                            LocationServices.getFusedLocationProviderClient(this).lastLocation.addOnCompleteListener {
                                if (it.isSuccessful) {
                                    if (it.result != null) App.getApp().location = it.result
                                    hideBottom(pair)
                                }
                            }.addOnFailureListener {
                                hideBottom(pair)
                            }
                        } else hideBottom(pair)
                    } else hideBottom(pair)
            }
        }, { })
            .addTo(compositeDisposable)

        // A new mask country from the view model rebuilds the phone field watcher.
        viewModel.phoneMaskLiveData.observe(this, object : SimpleObserver<String>() {
            override fun onSuccess(data: String) {
                showPhoneMask(data)
            }
        })
    }

    /**
     * Shared by both SimpleObservers: the message comes from a string resource id and the timer
     * text turns red.
     */
    private fun onError(res: Int) {
        binding.passwordAlert.visibility = View.VISIBLE
        binding.passwordAlertDescription.text = resources.getString(res)
        binding.passwordTimeTv.setTextColor(ContextCompat.getColor(this, R.color.red))
    }

    /**
     * Any loading change also hides an old password alert, so a fresh request starts with no stale
     * error.
     */
    private fun onLoading(isLoading: Boolean) {
        binding.passwordAlert.visibility = View.INVISIBLE
        binding.progressBar.visibility = (if (isLoading) View.VISIBLE else View.GONE)
    }

    /**
     * The old watcher is removed first; otherwise both masks would react to the same text changes.
     */
    private fun showPhoneMask(countryCode: String) {
        binding.loginEt2.removeTextChangedListener(maskedTextWatcher)
        maskedTextWatcher = MaskedTextWatcher(binding.loginEt2, countryCode) {
            binding.loginEt2.setSelection(binding.loginEt2.length())
            viewModel.onAfterPhoneChanged(it.toString())
        }
        binding.loginEt2.addTextChangedListener(maskedTextWatcher)
    }

    /**
     * Exceptions anywhere in building the intent or navigating are swallowed, leaving the user on
     * this screen.
     */
    internal fun goToMainActivity() {
            try {
                // forward the push routing extras to MainActivity
                outgoingIntent = Intent(this@LoginActivity, MainActivity::class.java).apply {
                    // CLEAR_TASK together with NEW_TASK clears the existing task, so back from
                    // MainActivity does not return here.
                    addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    // Only these push-routing extras are copied, each only if present; the Long
                    // ones are read with -1 as a default, though hasExtra already confirmed they
                    // exist.
                    if (intent.hasExtra("fcm_chat")) putExtra(
                        "fcm_chat",
                        true
                    )
                    if (intent.hasExtra("ROUTE_TO_CHAT")) putExtra(
                        "ROUTE_TO_CHAT",
                        true
                    )
                    if (intent.hasExtra("ROUTE_TO_SUPPORT_CHAT")) putExtra(
                        "ROUTE_TO_SUPPORT_CHAT",
                        true
                    )
                    if (intent.hasExtra("TRIP_ID_TAG")) putExtra(
                        "TRIP_ID_TAG",
                        intent.getLongExtra("TRIP_ID_TAG", -1L)
                    )
                    if (intent.hasExtra("pushwoosh_trip_canceled_id")) putExtra(
                        "pushwoosh_trip_canceled_id",
                        intent.getLongExtra("pushwoosh_trip_canceled_id", -1L)
                    )
                    if (intent.hasExtra("TRIP_ID_CONFIRM_TAG")) putExtra(
                        "TRIP_ID_CONFIRM_TAG",
                        intent.getLongExtra("TRIP_ID_CONFIRM_TAG", -1L)
                    )
                    if (intent.hasExtra("CHAT_TRIP_ID")) putExtra(
                        "CHAT_TRIP_ID",
                        intent.getLongExtra("CHAT_TRIP_ID", -1L)
                    )
                }
                // With a push payload, navigation waits until orderListVM reports a push update,
                // and parseState then starts outgoingIntent; without one, navigation happens now.
                if (intent.hasExtra("pushwoosh_flag"))// A PUSH NOTIFICATION PAYLOAD RECEIVED
                {
                    App.getApp().orderListVM.observePushUpdate().subscribe({
                        parseState(it)
                    }, {}).addTo(compositeDisposable)
                }
                else {
                    startActivity(outgoingIntent)
                    // Both fields are cleared before finishing so no typed credentials stay in the
                    // views.
                    binding.loginEt2.setText("")
                    binding.passwordEt.setText("")
                    finish()
                }

            }catch (e: Exception){

            }
        }

        // region google
    //Smart lock
    private fun initGoogleClient() {
        // enableAutoManage with client id 0 connects and disconnects the client with this
        // activity's lifecycle and sends unresolved connection failures to onConnectionFailed.
        mGoogleApiClient = GoogleApiClient.Builder(this)
            .addConnectionCallbacks(this)
            .enableAutoManage(this, 0, this)
            .addApi(Auth.CREDENTIALS_API)
            .build()
    }

    /**
     * The dialog's two text actions either request a new password through the view model or open
     * the saved Smart Lock credentials.
     */
    private fun initSmartLockDialog() {
        val smartLockDialogView = layoutInflater.inflate(R.layout.smart_lock_dialog, null, false)
        val getPasswordTv = smartLockDialogView.findViewById(R.id.get_new_password) as TextView
        val showLockTv = smartLockDialogView.findViewById(R.id.show_saved_passwords) as TextView
        getPasswordTv.setOnClickListener {
            smartLockDialog.dismiss()
            App.getApp().logAnalyticEvent("request_password")
            // Devices with working Play services use pushPassword, and all others use
            // execPassword.
            if (GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(this) == ConnectionResult.SUCCESS) {
                viewModel.pushPassword()
            } else {
                viewModel.execPassword()
            }
            // Clears any old password so the incoming code replaces it, and hides the keyboard
            // while the request runs.
            binding.passwordEt.setText("")
            AndroidUtils.hideKeyboard(this@LoginActivity)
        }
        showLockTv.setOnClickListener {
            smartLockDialog.dismiss()
            requestCredentials()
        }
        // Assigned after the click listeners are set, but those listeners only run once the dialog
        // is shown, so the lateinit is filled by then.
        smartLockDialog = AlertDialog.Builder(this)
            .setView(smartLockDialogView)
            .setPositiveButton(R.string.dialog_cancel) { dialog, _ -> dialog.dismiss() }
            .create()
    }
    // endregion:google

    private fun requestPermissions(code: Int) {
        // The request code comes back in onRequestPermissionsResult: onStart uses 10000, and the
        // sign-in click uses 20000, which resumes authentication.
        ActivityCompat.requestPermissions(
            this, arrayOf(Manifest.permission.ACCESS_FINE_LOCATION), code
        )
    }

    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<String>, grantResults: IntArray
    ) {
        // An empty result array comes from an interrupted request, and a finishing activity should
        // not show more UI.
        if (grantResults.isEmpty() || isFinishing) return
        // Only one permission is requested, so only the first result matters.
        if (grantResults[0] != PackageManager.PERMISSION_GRANTED) {
            // If a rationale may be shown, the permission is asked again right away; if not, the
            // system will not ask again, so the user is sent to the app settings.
            if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.ACCESS_FINE_LOCATION)) {
                showRequestPermissionRationale()
                requestPermissions(requestCode)
            } else {
                goToApplicationSettings()
            }
        } else {
            if (snackbar.isShown) snackbar.dismiss()
            // Each check shows its own dialog and returns true when something is off, which stops
            // before the Play services check and before continueExecAuth.
            if (checkGPSEnabled()) return
            if (checkNotificationsEnabled()) return
            if (requestCode == 10000 || requestCode == 20000) {
                val googleApiAvailability = GoogleApiAvailability.getInstance()

                val resultCode = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(this)

                // These five codes are the Play services states for which the library offers an
                // error dialog, so the login UI is shown first and the dialog is displayed over
                // it.
                if (resultCode == ConnectionResult.SERVICE_MISSING ||
                        resultCode == ConnectionResult.SERVICE_VERSION_UPDATE_REQUIRED ||
                        resultCode == ConnectionResult.SERVICE_UPDATING ||
                        resultCode == ConnectionResult.SERVICE_DISABLED ||
                        resultCode == ConnectionResult.SERVICE_INVALID) {
                    App.getApp().logAnalyticEvent("need_update_google_play_services")
                    try {
                        showLoginUI()
                        googleApiAvailability.getErrorDialog(this, resultCode, 0)?.show()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                // 20000 comes only from the sign-in click, so authentication continues once all
                // the checks above have passed.
                if (requestCode == 20000) continueExecAuth()
            }
        }
    }

    /**
     * Tries to store the last known location in App before viewModel.execAuth. A successful task
     * calls execAuth from the complete listener and a failed one from the failure listener;
     * without Play services or both location permissions, execAuth runs at once.
     */
    internal fun continueExecAuth() {
        if (GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(this) == ConnectionResult.SUCCESS) {
            if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                && ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            LocationServices.getFusedLocationProviderClient(this).lastLocation.addOnCompleteListener {
                if (it.isSuccessful) {
                    if (it.result != null) App.getApp().location = it.result
                    viewModel.execAuth()
                }
            }.addOnFailureListener {
                viewModel.execAuth()
            }
            } else viewModel.execAuth()
        } else viewModel.execAuth()
    }

    /**
     * The Settings button opens this app's details page with LOCATION_REQUEST_CODE, so
     * onActivityResult can continue authentication if location was granted there.
     */
    private fun showAlertDialogLocationOff() {
        try {
            val dialog = android.app.AlertDialog.Builder(this, R.style.DialogRefuse)
                .setTitle(R.string.location_off_title)
                .setMessage(R.string.location_off_description)
                .setPositiveButton(
                    R.string.toolbar_title_settings
                ) { dialog, _ ->
                    startActivityForResult(getIntentInNotificationSettings(), LOCATION_REQUEST_CODE)
                    dialog.dismiss()
                }
                .setNegativeButton(R.string.dialog_cancel) { dialog, _ -> dialog.dismiss() }.create()
            dialog.show()
            // Dialog buttons exist only after show, so their colours are set afterwards.
            dialog.getButton(android.app.AlertDialog.BUTTON_POSITIVE).setTextColor(resources.getColor(R.color.white))
            dialog.getButton(android.app.AlertDialog.BUTTON_NEGATIVE).setTextColor(resources.getColor(R.color.white))
        } catch (e: Exception) {
        }
    }

    /**
     * Builds an intent for this app's system details page; it is used by the location dialog.
     */
    private fun getIntentInNotificationSettings(): Intent {
        return Intent().apply {
            action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
            data = Uri.fromParts("package", applicationContext.packageName, null)
        }
    }

    public override fun onStart() {
        super.onStart()
        // Runs on every start, so the location request comes back each time the screen is shown
        // without the permission.
        if (ContextCompat.checkSelfPermission(
                this, Manifest.permission.ACCESS_FINE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            requestPermissions(10000)
        }
    }

    override fun onResume() {
        super.onResume()

        // The version label is rebuilt on each resume from the version format string.
        binding.aboutVersion.text =
            String.format(Locale.getDefault(), getString(R.string.version), "1.099") +
                    "(126)"

        // Registered on every resume and unregistered in onPause, so the register and unregister
        // calls stay paired.
        registerReceiver(networkReceiver, IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION))
        // Each receiver event re-reads the active network instead of trusting the event; a null
        // network switches to the offline state.
        networkReceiver.subject.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe({

                val cm = this@LoginActivity.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                val activeNetwork = cm.activeNetworkInfo
                when {
                    activeNetwork == null -> {
                        binding.buttonRegistration.isEnabled = false
                        // A fresh indefinite snackbar is made for the offline message so the
                        // previous text and action do not carry over.
                        initSnackbar()
                        snackbar.setText(R.string.internet_warning)
                        snackbar.setAction(R.string.dialog_internet_button_on) {
                            startActivity(Intent(Settings.ACTION_WIRELESS_SETTINGS))
                            App.getApp().logAnalyticEvent("need_enable_internet_ok")
                        }
                        // When the offline snackbar is dismissed, checkServiceError runs so a
                        // remote-config message can take its place.
                        addCallback(snackbar)
                        snackbar.show()
                        dismissUpdateDialog()
                        binding.signInButton.isEnabled = false
                    }
                    else -> {
                        binding.buttonRegistration.isEnabled = true
                        enableSignInButton(binding.passwordEt.text.toString())
                        binding.loginAlert.visibility = View.INVISIBLE
                        binding.getPasswordButton.visibility = View.VISIBLE
                        // initSnackbar(false) keeps the current snackbar and only resets the
                        // layout behaviour before it is dismissed.
                        initSnackbar(false)
                        dismissSnackbar(snackbar)
                        val checkUpdateVM = App.getApp().checkUpdateVM
                        // With more than one character typed, the phone is re-validated so the
                        // flag and buttons match the text after reconnecting.
                        if (binding.loginEt2.text != null && binding.loginEt2.text!!.length > 1) {
                            viewModel.onAfterPhoneChanged(binding.loginEt2.text.toString())
                        }
                        // An update object with a theme or message shows the update dialog
                        // instead of continuing. Otherwise continueLogin wires up the password
                        // field, sign-in button and SMS listeners.
                        dispose(updateObserver)
                        // The previous subscription is disposed just above so repeated network
                        // events never stack update observers.
                        updateObserver = checkUpdateVM.updateObjectSubject.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe({
                            if (it.theme != null || it.message != null) {
                                updateDialog?.dismissAllowingStateLoss()
                                updateDialog = UpdateDialog.newInstance(it.theme, it.message, it.cancelable)
                                showUpdateDialog()
                            } else {
                                updateDialog?.dismissAllowingStateLoss()
                                updateDialog = null
                                continueLogin()
                            }
                        }, { })
                        // The listener is tied to this activity, so it is removed when the
                        // activity stops. A failed fetch skips the update check and goes straight
                        // to continueLogin.
                        firebaseRemoteConfig.fetchAndActivate().addOnCompleteListener(this) {
                            if (it.isSuccessful) {
                                checkServiceError()
                                checkUpdateVM.setFirebaseRemoteConfig(firebaseRemoteConfig)

                                // Geofence configuration is checked only when Play services are
                                // available.
                                if (GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(this) == ConnectionResult.SUCCESS) {
                                    geofencyManager.checkGeofencyConfig(firebaseRemoteConfig)
                                }

                                checkUpdateVM.checkForBlockUpdate(true)
                            } else {
                                continueLogin()
                            }
                        }
                    }
                }
            },
            {}
            )
            .addTo(resumeDisposable)
        // Also runs on every resume with whatever config values are active, before any new fetch
        // finishes.
        checkServiceError()
        // post delays focus and keyboard until the field is laid out, and the cursor goes to the
        // end of any existing number.
        binding.loginEt2.post {
            binding.loginEt2.requestFocus()
            binding.loginEt2.setSelection(binding.loginEt2.length())
            AndroidUtils.showKeyboard(this@LoginActivity)
        }
    }

    /**
     * Undoes what onResume and continueLogin set up: the receiver, the resume subscriptions, the
     * update observer and the password watcher.
     */
    public override fun onPause() {
        super.onPause()
        binding.supportPhoneTv.visibility = View.GONE
        binding.passwordTimeTv.visibility = View.GONE
        dismissUpdateDialog()
        unregisterReceiver(networkReceiver)
        resumeDisposable.clear()
        dispose(updateObserver)
        // continueLogin adds the watcher again on the next pass, so removing it here keeps a
        // single watcher attached.
        binding.passwordEt.removeTextChangedListener(passwordWatcher)
    }



    /**
     * Hides transient UI when the screen leaves view; the snackbar and support-phone dialog would
     * otherwise stay attached to a stopped activity.
     */
    public override fun onStop() {
        super.onStop()
        dismissSnackbar(snackbar)
        phoneDialog?.dismiss()
    }

    /**
     * The long-lived subscriptions and the SMS receiver are released only here.
     */
    override fun onDestroy() {
        super.onDestroy()
        viewModel.clearTimer()
        compositeDisposable.clear()
        if (smsReceiverRegistered) {
            unregisterReceiver(smsBroadcastReceiver)
            smsReceiverRegistered = false
        }
        dismissSnackbar(snackbar)
    }

    /**
     * Can run several times per resume, once per update result or failed fetch. Each call adds
     * listeners to task, but smsDisposable is disposed before it is replaced, so only the newest
     * SMS subscription stays active.
     */
    internal fun continueLogin() {
        binding.passwordEt.addTextChangedListener(passwordWatcher)

        task.addOnSuccessListener {
            dispose(smsDisposable)
            smsDisposable = smsBroadcastReceiver.smsSubject
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // Setting the text also triggers passwordWatcher, which updates the view model
                    // and the sign-in button state.
                    binding.passwordEt.setText(it.getOneTimePasswordVerified())
                    viewModel.password = it.getOneTimePasswordVerified()
                    // Without fine location, authentication does not start and the user is sent
                    // towards the settings snackbar instead.
                    if (ContextCompat.checkSelfPermission(
                            this@LoginActivity, Manifest.permission.ACCESS_FINE_LOCATION
                        ) != PackageManager.PERMISSION_GRANTED
                    ) {
                        goToApplicationSettings()
                    } else {
                        continueExecAuth()
                    }
                }, { e -> Timber.e(e) })
                .addTo(compositeDisposable)
        }
        // A failed retriever start is only logged; codes can still come through the app-wide SMS
        // LiveData below.
        task.addOnFailureListener { e -> Timber.e(e) }
        observable.removeObservers(this)
        // A second source of codes with the same handling as the SMS receiver above: fill the
        // field, store the password, then authenticate or ask for the permission.
        observable.observe(this, object : SimpleObserver<String>() {
            override fun onSuccess(code: String) {
                binding.passwordEt.setText(code)
                viewModel.password = code
                if (ContextCompat.checkSelfPermission(
                        this@LoginActivity, Manifest.permission.ACCESS_FINE_LOCATION
                    ) != PackageManager.PERMISSION_GRANTED
                ) {
                    goToApplicationSettings()
                } else {
                    continueExecAuth()
                }
            }
        })
        binding.passwordEt.onFocusChangeListener = passwordFocusListener
        // Without fine location the permission is requested with code 20000 and the location
        // dialog is shown as well; with it, authentication continues.
        binding.signInButton.setOnClickListener {
            dismissSnackbar(snackbar)
            AndroidUtils.hideKeyboard(this@LoginActivity)
            if (ContextCompat.checkSelfPermission(
                    this@LoginActivity, Manifest.permission.ACCESS_FINE_LOCATION
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                requestPermissions(20000)
                showAlertDialogLocationOff()
            } else {
                continueExecAuth()
            }
        }
    }

    /**
     * Returns true after showing a dialog when the GPS provider is off; callers stop there, and
     * showLoginUI makes sure the form is visible under the dialog.
     */
    private fun checkGPSEnabled(): Boolean {
        val manager = getSystemService(Context.LOCATION_SERVICE) as LocationManager
        if (!manager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            App.getApp().logAnalyticEvent("need_enable_gps")
            val gpsOptionsDialog = AlertDialog.Builder(this).apply {
                setTitle(R.string.dialog_gps_title)
                setMessage(R.string.dialog_need_gps)
                setNegativeButton(R.string.dialog_no, null)
                setPositiveButton(R.string.dialog_turn_on) { _, _ ->
                    startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
                }
            }
            try {
                gpsOptionsDialog.create().show()
            } catch (e: Exception) {

            }
            showLoginUI()
            return true
        }
        return false
    }

    /**
     * Same pattern as checkGPSEnabled for notifications: returns true after showing a dialog that
     * leads to this app's details settings.
     */
    private fun checkNotificationsEnabled(): Boolean {
        val notificationManager = NotificationManagerCompat.from(this)
        if (!notificationManager.areNotificationsEnabled()) {
            App.getApp().logAnalyticEvent("need_enable_notification")
            val warningOptionsDialog = AlertDialog.Builder(this).apply {
                setTitle(R.string.dialog_notification_title)
                setMessage(R.string.dialog_notification_warning)
                setNegativeButton(R.string.dialog_no, null)
                setPositiveButton(R.string.dialog_turn_on) { _, _ ->
                    val intent = Intent().apply {
                        action = "android.settings.APPLICATION_DETAILS_SETTINGS"
                        data = Uri.fromParts("package", packageName, null)
                    }
                    this@LoginActivity.startActivity(intent)
                }
            }
            try {
                warningOptionsDialog.create().show()
            } catch (e: Exception) {

            }
            showLoginUI()
            return true
        }
        return false
    }

    /**
     * A new snackbar explains why location is needed; its action only shows the form and closes
     * the snackbar, since the permission is requested again by the caller.
     */
    private fun showRequestPermissionRationale() {
        if (isFinishing) return
        App.getApp().logAnalyticEvent("show_rationale " + Manifest.permission.ACCESS_FINE_LOCATION)
        initSnackbar()
        snackbar.setText(R.string.rationale_location)
            .setAction("\u041e\u043a") {
                showLoginUI()
                snackbar.dismiss()
            }.show()
    }

    /**
     * Reuses the current snackbar. Its action opens the app details settings in a new task and
     * finishes this activity, so the user comes back through a fresh start.
     */
    internal fun goToApplicationSettings() {
        if (isFinishing || binding == null) return
        App.getApp().logAnalyticEvent("please_open_application_settings")
        snackbar.setText(R.string.open_setting_location)
            .setAction(R.string.dialog_internet_button_on) {
                showLoginUI()
                val intent = Intent().apply {
                    action = "android.settings.APPLICATION_DETAILS_SETTINGS"
                    data = Uri.fromParts("package", packageName, null)
                    flags = Intent.FLAG_ACTIVITY_NEW_TASK
                }
                startActivity(intent)
                App.getApp().logAnalyticEvent("opening_application_settings")
                finish()
            }.show()
    }

    /**
     * Swaps the splash image for the login form and toolbar; the permission, GPS and notification
     * dialogs call it so they never appear over the splash.
     */
    private fun showLoginUI() {
        binding.parentView.visibility = View.VISIBLE
        binding.splashIv.visibility = View.INVISIBLE
        binding.scrollView.isVerticalScrollBarEnabled = true
        binding.toolbar.visibility = View.VISIBLE
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_login, menu)
        return true
    }

    /**
     * The support action builds a phone dialog and keeps it in phoneDialog so onStop can dismiss
     * it.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.action_call_to_support) {
            try {
                phoneDialog = AlertUtils().supportPhone(this)
                phoneDialog?.show()
            } catch (e: Exception) {

            }
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Hides the informational block and shows a support phone. Mode 3600 shows the limit message
     * and re-enables the request button; mode 60 shows a countdown and blocks the button.
     */
    private fun hideBottom(pair: Pair<Long?, Long?>) {
        if (pair.first != null && pair.second != null && binding != null) {
            binding.login1Plan.visibility = View.GONE
            binding.login2Notify.visibility = View.GONE
            binding.login3Map.visibility = View.GONE
            binding.login4Chat.visibility = View.GONE
            binding.login5About.visibility = View.GONE
            binding.linkTv.visibility = View.GONE
            binding.aboutVersion.visibility = View.GONE
            val location = App.getApp().location
            // The elvis applies to the whole if expression, so a null from the location-based
            // lookup also falls back to the lookup without location.
            val phone: String? = (if (location != null) {
                PhoneManager(this).getPhone(location)
            } else {
                null
            }) ?: PhoneManager(this).getPhone()
            binding.supportPhoneTv.text = String.format("%s %s", resources.getString(R.string._7_800_555_12_12), phone)
            if (pair.first == 3600L) {
                binding.passwordTimeTv.text = resources.getString(R.string.api_err_password_limit)
                binding.passwordTimeTv.visibility = View.VISIBLE
                binding.supportPhoneTv.visibility = View.VISIBLE
                binding.getPasswordButton.setOnClickListener(getBtnListener)
                binding.getPasswordButton.setTextColor(
                    ContextCompat.getColor(
                        this,
                        R.color.clickable_green
                    )
                )
            }
            if (pair.first == 60L) {
                // Example: 125 gives 2 minutes and 5 seconds, so both plural strings are shown;
                // 120 gives 0 seconds, so only minutes; 60 is not above 60, so it shows as 60
                // seconds.
                val timeRest = pair.second!!
                var time = ""
                if (timeRest.toInt() > 60) {
                    val minutes: Int = timeRest.toInt() / 60
                    val seconds: Int = timeRest.toInt() % 60
                    val minuteStr = resources.getQuantityString(
                        R.plurals.minutes, minutes, minutes
                    )
                    val secondStr = resources.getQuantityString(
                        R.plurals.seconds, seconds, seconds
                    )
                    time = minuteStr
                    if (seconds != 0) time = String.format("%s %s", minuteStr, secondStr)
                } else {
                    time = resources.getQuantityString(
                        R.plurals.seconds, timeRest.toInt(), timeRest.toInt()
                    )
                }
                time = String.format("%s %s", resources.getString(R.string.password_time_tv), time)
                binding.passwordTimeTv.text = time
                binding.passwordTimeTv.visibility = View.VISIBLE
                binding.supportPhoneTv.visibility = View.VISIBLE
                // Clearing the listener stops new password requests until the timer ends and
                // showBottom attaches getBtnListener again.
                binding.getPasswordButton.setOnClickListener(null)
                binding.getPasswordButton.setTextColor(ContextCompat.getColor(this, R.color.not_clickable_grey))
            }
        }
    }

    /**
     * Reverses hideBottom and re-attaches the request listener; ACTIVATE_BUTTON and a finished
     * timer both call it.
     */
    private fun showBottom() {
        binding.login1Plan.visibility = View.VISIBLE
        binding.login2Notify.visibility = View.VISIBLE
        binding.login3Map.visibility = View.VISIBLE
        binding.login4Chat.visibility = View.VISIBLE
        binding.login5About.visibility = View.VISIBLE
        binding.linkTv.visibility = View.VISIBLE
        binding.aboutVersion.visibility = View.VISIBLE
        binding.supportPhoneTv.visibility = View.GONE
        binding.passwordTimeTv.visibility = View.GONE
        binding.getPasswordButton.setOnClickListener(getBtnListener)
    }

    /**
     * SUCCESS starts the intent that carries the copied routing extras, while ERROR starts a plain
     * MainActivity intent without them; any other state does nothing and the subscription keeps
     * waiting.
     */
    private fun parseState(state: OrderListVM2.PushUpdateState){
        when(state){
            OrderListVM2.PushUpdateState.SUCCESS->{
                startActivity(outgoingIntent)
                finish()
            }
            OrderListVM2.PushUpdateState.ERROR->{
                outgoingIntent = Intent(this@LoginActivity, MainActivity::class.java).apply {
                    addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                }
                startActivity(outgoingIntent)
                finish()
            }
            else -> {
            }
        }
    }

    /**
     * Disposes only when a disposable exists and is still live, so it can be called with null or
     * with one that has already ended.
     */
    internal fun dispose(observer: Disposable?) {
        if (observer != null && !observer.isDisposed) observer.dispose()
    }

    /**
     * The text includes an HTML anchor; LinkMovementMethod is what makes that link clickable in a
     * TextView.
     */
    private fun oneLink() {
        if (Locale.getDefault().language == "ru") {
            binding.linkTv.text = Html.fromHtml("Нажимая кнопку \"Войти\", вы подтверждаете, что ознакомились и принимаете условия оферты и <a href=\"https://taxi-service.example/offer/ppd\">Положения о персональных данных</a> ")
            binding.linkTv.movementMethod = LinkMovementMethod.getInstance()
        } else {
            binding.linkTv.text = Html.fromHtml("By clicking at \"Login\" button you confirm that you are familiar and agree to the <a href=\"https://taxi-service.example/offer/ppdenio\">Statement of Privacy</a> ")
            binding.linkTv.movementMethod = LinkMovementMethod.getInstance()
        }
    }

    /**
     * Only afterTextChanged does anything: it stores the text as the password and re-checks the
     * sign-in button.
     */
    private fun getPasswordWatcher(): TextWatcher {
        return object : TextWatcher {
            override fun beforeTextChanged(
                charSequence: CharSequence, i: Int, i1: Int, i2: Int
            ) {}

            override fun onTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {}

            override fun afterTextChanged(editable: Editable) {
                viewModel.password = editable.toString()
                binding.signInButton.isEnabled = true
                enableSignInButton(editable.toString())
            }
        }
    }

    /**
     * Example: flag visible and "123456" enables sign-in; "12345", or a hidden flag, disables it.
     * viewModel.isExecAuth always mirrors the button state.
     */
    private fun enableSignInButton(password: String) {
        val isEnabled = binding.flagLayout.visibility == View.VISIBLE && password.length == 6
        binding.signInButton.isEnabled = isEnabled
        viewModel.isExecAuth = isEnabled
    }

    /**
     * Shown only when the app is in the foreground, no update dialog has been shown yet in this
     * app run, and the activity is not finishing; showNow commits synchronously.
     */
    internal fun showUpdateDialog() {
        if (App.getApp().isAppInForeground() && App.getApp().updateDialogWasNotShown && !isFinishing) {
            if (!updateDialog?.is_showing!!) {
                updateDialog?.showNow(supportFragmentManager, "updateDialog")
                App.getApp().updateDialogWasNotShown = false
            }
        }
    }

    /**
     * Dismisses with state loss allowed, so it can run from onPause without a state exception.
     */
    private fun dismissUpdateDialog() {
        if (App.getApp().isAppInForeground() && updateDialog?.is_showing == true) {
            updateDialog?.dismissAllowingStateLoss()
            updateDialog = null
        }
    }

    /**
     * After dismissing, initSnackbar(false) resets the root layout behaviour without creating a
     * new snackbar.
     */
    private fun dismissSnackbar(snackbar: Snackbar?) {
        if (snackbar != null && snackbar.isShown) {
            snackbar.dismiss()
            initSnackbar(false)
        }
    }

    /**
     * Asks Smart Lock for saved password credentials: a success fills and submits the form,
     * RESOLUTION_REQUIRED opens the picker through resolveResult, and any other code is only
     * logged.
     */
    private fun requestCredentials() {
        mIsRequesting = true
        val request = CredentialRequest.Builder().setSupportsPasswordLogin(true).build()
        Auth.CredentialsApi.request(mGoogleApiClient, request)
            .setResultCallback(object : ResultCallback<CredentialRequestResult> {
                override fun onResult(credentialRequestResult: CredentialRequestResult) {
                    val status = credentialRequestResult.status
                    if (credentialRequestResult.status.isSuccess) {
                        val credential = credentialRequestResult.credential
                        processRetrievedCredential(credential)
                    } else if (status.statusCode ==
                        CommonStatusCodes.RESOLUTION_REQUIRED
                    ) {
                        resolveResult(status)
                    } else {
                        Timber.d("Unrecognized status code: %s", status.statusCode)
                    }
                }
            })
    }

    /**
     * Requires a non-null credential. It fills both fields and the view model, then performClick
     * runs whatever sign-in handler continueLogin has attached.
     */
    private fun processRetrievedCredential(credential: Credential?) {
        val login = credential!!.id
        val password = credential.password
        binding.loginEt2.setText(login)
        binding.passwordEt.setText(password)
        viewModel.login = login
        viewModel.password = password?:""
        binding.signInButton.isEnabled = true
        viewModel.isExecAuth = true
        binding.signInButton.performClick()
    }

    /**
     * Skips the call while a resolution is already open; mIsResolving is set only after the picker
     * actually launches.
     */
    private fun resolveResult(status: Status) {
        if (mIsResolving) {
            Timber.d("resolveResult: already resolving.")
            return
        }
        Timber.d("Resolving: %s", status)
        if (status.hasResolution()) {
            Timber.d("STATUS: RESOLVING")
            try {
                status.startResolutionForResult(this@LoginActivity, RC_READ)
                mIsResolving = true
            } catch (e: IntentSender.SendIntentException) {
                Timber.e(e, "STATUS: Failed to send resolution.")
            }
        }
    }

    /**
     * The location check comes before the null-data return because returning from the settings
     * page may bring no data.
     */
    public override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        val locationIsGranted = ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
        if(requestCode == LOCATION_REQUEST_CODE && locationIsGranted) continueExecAuth()
        if (data == null) return
        // super runs only when data is present, and mIsResolving is reset only on that path.
        super.onActivityResult(requestCode, resultCode, data)
        Timber.d("onActivityResult:%s:%s:%s", requestCode, resultCode, data)
        // A picked credential comes back in the Credential extra and goes through the same
        // fill-and-submit path as a direct request.
        if (requestCode == RC_READ) {
            if (resultCode == Activity.RESULT_OK) {
                val credential = data.getParcelableExtra<Credential>(Credential.EXTRA_KEY)
                processRetrievedCredential(credential)
            } else {
                Timber.e("Credential Read: NOT OK")
            }
        }
        mIsResolving = false
    }

    /**
     * true creates a new indefinite snackbar allowing up to five lines of text and sets the
     * behaviour; false only swaps the root layout behaviour.
     */
    private fun initSnackbar(isShackBar: Boolean = true) {
        if (isShackBar) {
            snackbar = Snackbar.make(binding.rootLayout, "", Snackbar.LENGTH_INDEFINITE)
            try {
                val textView = snackbar.view.findViewById<View>(com.rahimlis.badgedtablayout.R.id.snackbar_text) as TextView
                textView.maxLines = 5
            } catch (e: Exception) {

            }
        }
        try {
            val layoutParams = binding.rootLayout.layoutParams as CoordinatorLayout.LayoutParams
            // The behaviour is replaced on every call, so its flag always matches whether a
            // snackbar was just created.
            layoutParams.behavior = SnackbarEffectBehavior(isShackBar)
            binding.rootLayout.layoutParams = layoutParams
        } catch (exception: ClassCastException) {
            Timber.e(exception)
        }
    }

    /**
     * Each call adds another callback; the offline branch calls it on a snackbar it has just
     * created.
     */
    private fun addCallback(snackbar: Snackbar) {
        snackbar.addCallback(object : Snackbar.Callback() {
            override fun onShown(snackbar: Snackbar) {}
            override fun onDismissed(snackbar: Snackbar, event: Int) {
                checkServiceError()
            }
        })
    }

    /**
     * Shows the remote-config service message only when it is non-empty and no other snackbar is
     * on screen.
     */
    private fun checkServiceError() {
        observeServiceError(firebaseRemoteConfig).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                if (snackbar.isShown || it.isEmpty()) return@subscribe
                initSnackbar()
                snackbar.setText(it)
                snackbar.show()
            }, { })
            .addTo(compositeDisposable)
    }

    /**
     * Emits one localized value and never completes; the language picks which config key is read.
     */
    private fun observeServiceError(firebaseRemoteConfig: FirebaseRemoteConfig): Observable<String> {
        return Observable.create { emitter ->
            emitter.onNext(firebaseRemoteConfig.getString(if (Locale.getDefault().language == "ru") "driver_ru_error_app_notification" else "driver_en_error_app_notification"))
        }
    }

    /**
     * Starts the automatic credential request the first time the client connects, unless it is
     * suppressed or a request was already made.
     */
    override fun onConnected(bundle: Bundle?) {
        if (!needHideLogin && !mIsRequesting) requestCredentials()
    }

    override fun onConnectionSuspended(i: Int) {}
    override fun onConnectionFailed(connectionResult: ConnectionResult) {}

    /**
     * Navigation goes through completeListener. On success it runs at once; with a resolvable
     * error it runs right after the save prompt is launched with RC_SAVE; with status 16 the view
     * model is told first.
     */
    private fun saveCredential(login: String, password: String, completeListener: () -> Unit) {
        if (login.isEmpty() || password.isEmpty()) return

        val credential =
            Credential.Builder(login).setPassword(password).build()

        val options = CredentialsOptions.Builder()
            .forceEnableSaveDialog()
            .build()

        Credentials.getClient(this, options).save(credential).addOnCompleteListener { task ->
            if (task.isSuccessful) {
                Timber.d("Credential saved")
                completeListener()
            } else {
                // The resolvable case returns early so the generic error handling below does not
                // call the listener a second time.
                if (task.exception != null && task.exception is ResolvableApiException) {
                    val rae = task.exception as ResolvableApiException
                    try {
                        rae.startResolutionForResult(this@LoginActivity, RC_SAVE)
                        completeListener()
                        return@addOnCompleteListener
                    } catch (e: IntentSender.SendIntentException) {

                    }
                }
                if (task.exception != null) {
                    val e = task.exception as ApiException
                    if (e.statusCode == 16) {
                        viewModel.setErrorForSaveSmartLock()
                        completeListener()
                    } else {
                        completeListener()
                        Timber.e(task.exception)
                    }
                }

            }
        }
    }

    /**
     * Request codes for activity results; they are separate from the 10000 and 20000 permission
     * request codes.
     */
    companion object {
        private const val RC_SAVE = 1
        private const val RC_READ = 3
        /**
         * Used only for the app settings screen opened from the location dialog.
         */
        private const val LOCATION_REQUEST_CODE = 43232
    }
}
