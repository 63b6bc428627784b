/*
 * A non-cancelable bottom sheet lets the user type an amount for a payment and submits it through
 * InputMoneyViewModel. newInstance packs the currency, payment id and driver cost into arguments,
 * and onViewCreated reads them to prefill the field. onViewCreated also ties the save button's
 * look to whether the field has text and observes the view model's loading and result LiveData.
 * Tapping save subscribes to the connectivity receiver: a DEFAULT state sends the amount, and an
 * INTERNET_DISABLE state shows a toast. A Success result goes to the host context when it
 * implements UpdateCurrentPayment, and the sheet then closes.
 */
package com.lorlelio.driver3.view.dialog

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat

import by.kirich1409.viewbindingdelegate.viewBinding

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.lorlelio.driver3.App
import com.lorlelio.driver3.R
import com.lorlelio.driver3.databinding.DialogInputMoneyBinding
import com.lorlelio.driver3.interfaces.UpdateCurrentPayment
import com.lorlelio.driver3.model.ErrorRes
import com.lorlelio.driver3.model.Success
import com.lorlelio.driver3.service.DeviceStateReceiver
import com.lorlelio.driver3.utils.AndroidUtils
import com.lorlelio.driver3.utils.CurrencyConverterUtils
import com.lorlelio.driver3.utils.NumberTextWatcher
import com.lorlelio.driver3.utils.StringUtils
import com.lorlelio.driver3.viewmodel.InputMoneyViewModel

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers

import java.util.Locale

import javax.inject.Inject

import timber.log.Timber

class InputMoneyBottomDialog : BottomSheetDialogFragment() {

    /**
     * Set by the app component in onCreateView, before onViewCreated starts observing its
     * LiveData.
     */
    @Inject
    lateinit var viewModel: InputMoneyViewModel

    private val binding: DialogInputMoneyBinding by viewBinding(DialogInputMoneyBinding::bind)

    /**
     * One receiver instance is reused for every save tap; it is registered on each tap and
     * unregistered only in onDestroy.
     */
    private var mDeviceStateReceiver: DeviceStateReceiver = DeviceStateReceiver()

    /**
     * Holds the connectivity subscription, cleared before each new one so repeated taps do not
     * stack handlers.
     */
    private val connectionDisposables = CompositeDisposable()


    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The sheet opens fully expanded, and back presses and outside touches do not cancel it,
        // so it closes only through the cancel icon or dismiss after a success.
        return BottomSheetDialog(requireContext(), theme).apply {
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
            setCancelable(false)
            setCanceledOnTouchOutside(false)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs before onCreateDialog, so the `theme` passed there resolves to DialogStyle.
        setStyle(STYLE_NORMAL, R.style.DialogStyle)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Injection must happen here, before onViewCreated touches viewModel.
        App.getApp().appComponent.inject(this)
        return inflater.inflate(R.layout.dialog_input_money, container, false)
    }

    @SuppressLint("CheckResult")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            cancelIcon.setOnClickListener {
                dismiss()
            }
            // A missing currency argument falls back to an empty string for the converter.
            textCurrency.text =
                CurrencyConverterUtils.convertByString(arguments?.getString(TRIP_CURRENCY) ?: "")
            // Save starts disabled and grey. The setText below fires the watcher, so a prefilled
            // amount enables it.
            saveButton.isEnabled = false
            saveButton.background = ContextCompat.getDrawable(
                requireContext(),
                R.drawable.background_disable_button
            )
            saveButton.setTextColor(
                ContextCompat.getColor(requireContext(), R.color.white_opacity)
            )
            editTextCurrency.addTextChangedListener(
                NumberTextWatcher(
                    editTextCurrency,
                    Locale.getDefault()
                )
            )
            editTextCurrency.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    // Any non-empty text enables save: "5" enables it, and clearing to "" disables
                    // it again. The drawable and text color switch on the same condition.
                    saveButton.isEnabled = s != null && s.length >= 1
                    saveButton.background = ContextCompat.getDrawable(
                        requireContext(),
                        if (s != null && s.length >= 1) R.drawable.background_button_green
                        else R.drawable.background_disable_button
                    )
                    saveButton.setTextColor(
                        ContextCompat.getColor(
                            requireContext(),
                            if (s != null && s.length >= 1) R.color.white
                            else R.color.white_opacity
                        )
                    )
                }

                override fun afterTextChanged(s: Editable?) {

                }
            })
            saveButton.setOnClickListener {
                // The flag is cleared before sending and set again once setAmount has been called.
                viewModel.isSetAmountInPayment = false
                receiveConnectionChanges()
            }
            viewModel.loadingLiveData.observe(viewLifecycleOwner) {
                progressBar.root.visibility = if (it) View.VISIBLE else View.GONE
                // Save stays disabled while loading. Afterwards it is enabled only for non-empty
                // text, the same rule the watcher uses.
                saveButton.isEnabled = !it && !editTextCurrency.text.isNullOrEmpty()
            }
            viewModel.updatedPaymentLiveData.observe(viewLifecycleOwner) {
                // isHasObserve marks a result as consumed, so a redelivered value does not dismiss
                // the sheet or show the toast again.
                if (it.isHasObserve) return@observe
                with(it) {
                    isHasObserve = true
                    when (this) {
                        is Success -> {
                            // If the host context does not implement UpdateCurrentPayment, a
                            // success leaves the sheet open.
                            if (context is UpdateCurrentPayment) {
                                (context as UpdateCurrentPayment).updatePayment(data)
                                dismiss()
                            }
                        }
                        is ErrorRes -> {
                            // Every error result shows the no-internet toast, whatever the error
                            // was.
                            notInternetShowToast()
                        }
                        else -> {}
                    }
                }
            }
            // A cost of 0 or less, or absent arguments, sets null, which leaves the field empty
            // and save disabled. A cost of 12.5 is shown through toEditable.
            editTextCurrency.setText(
                arguments?.getFloat(DRIVER_COST)
                    ?.let { driverCost -> if (driverCost > 0) driverCost.toEditable() else null }
            )
            editTextCurrency.requestFocus()
            // The caret goes to the end of the prefilled text, or to 0 when the text is null.
            editTextCurrency.setSelection(binding.editTextCurrency.text?.length ?: 0)
            AndroidUtils.showKeyboard(activity)
        }
    }


    // Sends the amount once the connectivity receiver reports a working connection
    @SuppressLint("CheckResult")
    private fun receiveConnectionChanges() {
        requireContext().registerReceiver(
            mDeviceStateReceiver,
            IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION)
        )
        // Drops the earlier subscription so only the newest tap's handler can send the amount.
        connectionDisposables.clear()
        val observable = mDeviceStateReceiver.getObservable(requireContext())
        observable
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = { err -> Timber.e(err) },
                onNext = { it ->
                    when (it) {
                        DeviceStateReceiver.State.DEFAULT -> {
                            // A missing PAYMENT_ID gives 0. The text is sent exactly as displayed,
                            // including any formatting the number watcher applied.
                            viewModel.setAmount(
                                arguments?.getInt(PAYMENT_ID) ?: 0,
                                binding.editTextCurrency.text.toString()
                            )
                            viewModel.isSetAmountInPayment = true
                        }

                        // Other states are ignored.
                        DeviceStateReceiver.State.INTERNET_DISABLE -> {
                            notInternetShowToast()
                        }
                        else -> {}
                    }
                }
            ).addTo(connectionDisposables)
    }

    private fun notInternetShowToast() {
        // Hides the progress bar because no request will finish to hide it.
        binding.progressBar.root.visibility = View.GONE
        // The toast is shown only while an activity is attached; its layout is inflated against
        // that activity's toastLayout.
        activity?.let { activity ->
            AndroidUtils.showToast(
                layoutInflater.inflate(
                    R.layout.item_custom_toast, activity.findViewById(R.id.toastLayout)
                ), context, R.string.no_internet_connection
            )
        }
    }

    override fun onDestroyView() {
        // Stops connectivity handling once the view is gone, since its handlers read binding.
        connectionDisposables.clear()
        super.onDestroyView()
    }

    override fun onDestroy() {
        super.onDestroy()
        viewModel.dispose()
        // Wrapped because the receiver was never registered if save was never tapped, and
        // unregistering an unknown receiver throws IllegalArgumentException.
        try {
            requireContext().unregisterReceiver(mDeviceStateReceiver)
        } catch (ignored: Exception) {
        }
    }

    /**
     * The float goes through toString before currency formatting, so 12.5f becomes "12.5". A null
     * result from the formatter yields empty text.
     */
    fun Float.toEditable(): Editable {
        return Editable.Factory.getInstance()
            .newEditable(StringUtils.formatStringByCurrency(this.toString()) ?: "")
    }

    companion object {
        private const val TRIP_CURRENCY = "tripCurrency"
        private const val DRIVER_COST = "driverCost"
        private const val PAYMENT_ID = "PAYMENT_ID"

        /**
         * The argument keys are private, so callers must build the sheet through this method for
         * onViewCreated to find its values.
         */
        fun newInstance(
            tripCurrency: String,
            id: Int,
            driverCost: Float
        ): InputMoneyBottomDialog {
            return InputMoneyBottomDialog().apply {
                val bundle = Bundle()
                bundle.putString(TRIP_CURRENCY, tripCurrency)
                bundle.putInt(PAYMENT_ID, id)
                bundle.putFloat(DRIVER_COST, driverCost)
                arguments = bundle
            }
        }
    }
}
