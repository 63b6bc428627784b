package com.lorlelio.driver3.view.fragment

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Typeface
import android.location.Location
import android.media.RingtoneManager
import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment

import by.kirich1409.viewbindingdelegate.viewBinding

import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.lorlelio.driver3.App
import com.lorlelio.driver3.AppConfig
import com.lorlelio.driver3.R
import com.lorlelio.driver3.core.SimpleObserver
import com.lorlelio.driver3.core.api.dto.Payment
import com.lorlelio.driver3.databinding.FragmentDetailBinding
import com.lorlelio.driver3.interfaces.CloseChain
import com.lorlelio.driver3.interfaces.TapListener
import com.lorlelio.driver3.interfaces.ToolbarFiller
import com.lorlelio.driver3.model.AdditionalFields
import com.lorlelio.driver3.model.AdditionalServices
import com.lorlelio.driver3.model.CarClass
import com.lorlelio.driver3.model.City
import com.lorlelio.driver3.model.PreFine
import com.lorlelio.driver3.model.Route
import com.lorlelio.driver3.model.Trip
import com.lorlelio.driver3.model.TripStatus
import com.lorlelio.driver3.utils.AnalyticUtils
import com.lorlelio.driver3.utils.CurrencyConverterUtils
import com.lorlelio.driver3.utils.MapsUtils
import com.lorlelio.driver3.utils.PhoneUtils
import com.lorlelio.driver3.utils.StringUtils
import com.lorlelio.driver3.utils.clicks
import com.lorlelio.driver3.view.activity.DetailChatMapActivity
import com.lorlelio.driver3.view.activity.ViewPdfActivity
import com.lorlelio.driver3.view.dialog.InputMoneyBottomDialog
import com.lorlelio.driver3.view.view.NewAddressView
import com.lorlelio.driver3.view.view.NewPassengerView
import com.lorlelio.driver3.viewmodel.OrderDetailVM2

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers

import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.Locale

import timber.log.Timber

class DetailFragment : Fragment(), TapListener {

    private var toolbarFiller: ToolbarFiller? = null
    private var trip: Trip? = null
    private var carClass: CarClass? = null
    private var additionalFields: AdditionalFields? = null
    private var orderDetailVM: OrderDetailVM2 = App.getApp().orderDetailVM
    private var currentPayment: Payment? = null
    private val binding by viewBinding(FragmentDetailBinding::bind)
    private val compositeDisposable = CompositeDisposable()
    private val app = App.getApp()
    private var isStatusUpdatePayment = false
    private var enableButtonObserver: Disposable? = null
    private var fineObserver: Disposable? = null
    private var dialog: androidx.appcompat.app.AlertDialog? = null
    private var isNextStatusButtonShow: Boolean = true
    private var isShowInputMoneyDialogDialog: Boolean = true

    companion object {
        private const val REMOTE_TABLE_SLUG = "flexible_table_slug"
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        toolbarFiller = context as ToolbarFiller
    }

    override fun onDetach() {
        super.onDetach()
        dialog?.cancel()
        toolbarFiller = null
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_detail, container, false)
    }

    override fun onStart() {
        super.onStart()

        enableButtonObserver = orderDetailVM.observeProgres()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        { isStart: Boolean ->
                            binding.nextStatusButton.visibility = if (!isStart && isNextStatusButtonShow) View.VISIBLE else View.GONE
                        },
                        { Timber.e(it) }
                )

        //Если отказываемся от поездки
        fineObserver = orderDetailVM.fineAmountPublishSubject.subscribe(
                { fine: PreFine ->
                    try {
                        val titleRes = if (fine.cost == 0) R.string.button_refuse_ride_title_dialog else R.string.dialog_refuse_ride_penalty_title

                        val messageId: String = if (fine.cost == 0) {
                            resources.getString(R.string.dialog_refuse_ride_no_penalty)
                        } else {
                            if (Locale.getDefault().language == "ru") {
                                val v1 = StringUtils.formatStringByCurrency(fine.cost.toString()) + Html.fromHtml("&#160;") + CurrencyConverterUtils.convertByString(fine.currency)
                                resources.getString(R.string.dialog_refuse_ride_penalty, v1)
                            } else {
                                val v1 = CurrencyConverterUtils.convertByString(fine.currency) + StringUtils.formatStringByCurrency(fine.cost.toString())
                                resources.getString(R.string.dialog_refuse_ride_penalty, v1)
                            }
                        }

                        dialog = AlertDialog.Builder(requireContext(), R.style.DialogRefuse)
                                .setTitle(titleRes)
                                .setMessage(messageId)
                                .setNegativeButton(R.string.dialog_cancel) { dialog1: DialogInterface, _: Int -> dialog1.dismiss() }
                                .setPositiveButton(R.string.button_refuse_chain) { dialog1: DialogInterface, _: Int ->
                                    val timeToTrip = (trip?.startTimeDate?.time ?: 1000L) / 1000 - Date().time / 1000
                                    if (timeToTrip > 21600) {
                                        orderDetailVM.postTripStatus(trip!!.id, 13, true, null)
                                    } else {
                                        binding.refuseButton.visibility = View.GONE
                                        showDialogTripCancellationNotAvailable()
                                    }

                                    dialog1.dismiss()
                                }
                                .create()
                                .also {
                                    dialog = it
                                }
                        dialog?.show()
                        dialog?.getButton(DialogInterface.BUTTON_POSITIVE)?.setTextColor(resources.getColor(R.color.dialog_button_refuse))
                        dialog?.getButton(DialogInterface.BUTTON_NEGATIVE)?.setTextColor(resources.getColor(R.color.white))
                    } catch (e: Exception) {
                        // Ignore
                    }
                },
                { Timber.e(it) })
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        orderDetailVM.isRefuseFineLiveData.observe(viewLifecycleOwner, object : SimpleObserver<String>() {
            override fun onSuccess(status: String) {
                if (status == "656") {
                    showDialogTripCancellationNotAvailable()
                }

                if (status == "659") {
                    showDialogTripCancellationThisTime()
                }
            }
        })

        orderDetailVM.errorPostTripLiveData.observe(viewLifecycleOwner, object : SimpleObserver<Boolean>() {
            override fun onSuccess(isChain: Boolean) {
                if (isChain) {
                    showDialogChainCancellationThisTime()
                } else {
                    showDialogTripCancellationThisTime()
                }
            }
        })

        orderDetailVM.onBackPressedLiveData.observe(viewLifecycleOwner, object : SimpleObserver<Boolean>() {
            override fun onSuccess(isChain: Boolean) {
                showDialogSuccessfullyCanceled(isChain)
            }
        })

        orderDetailVM.paymentLiveData.observe(viewLifecycleOwner, object : SimpleObserver<Payment>() {
            override fun onSuccess(payment: Payment) {
                isStatusUpdatePayment = true
                setPayment(payment)
            }
        })
    }

    private fun showDialogTripCancellationNotAvailable() {
        try {
            dialog = AlertDialog.Builder(requireContext(), R.style.DialogRefuse)
                .setTitle(R.string.dialog_trip_cancellation_not_available_title)
                .setMessage(R.string.dialog_trip_cancellation_not_available_message)
                .setPositiveButton(R.string.dialog_trip_cancellation_not_available_ok) { dialog1, _ -> dialog1.dismiss() }
                .create()
                .also {
                    dialog = it
                }

            dialog!!.show()
            dialog!!.getButton(DialogInterface.BUTTON_POSITIVE)?.setTextColor(resources.getColor(R.color.white))
        } catch (e: Exception) {
            // Ignore
        }
    }

    private fun showDialogTripCancellationThisTime() {
        try {
            dialog = AlertDialog.Builder(requireContext(), R.style.DialogRefuse)
                .setMessage(R.string.dialog_trip_cancellation_this_time_message)
                .setPositiveButton(R.string.dialog_trip_cancellation_not_available_ok) { dialog1, _ -> dialog1.dismiss() }
                .create()
                .also {
                    dialog = it
                }

            dialog!!.show()
            dialog!!.getButton(DialogInterface.BUTTON_POSITIVE)?.setTextColor(resources.getColor(R.color.white))
        } catch (e: Exception) {
            // Ignore
        }
    }

    private fun showDialogChainCancellationThisTime() {
        try {
            dialog = AlertDialog.Builder(requireContext(), R.style.DialogRefuse)
                .setMessage(R.string.dialog_group_trip_cancellation_this_time_message)
                .setPositiveButton(R.string.dialog_trip_cancellation_not_available_ok) { dialog1, _ -> dialog1.dismiss() }
                .create()
                .also {
                    dialog = it
                }

            dialog!!.show()
            dialog!!.getButton(DialogInterface.BUTTON_POSITIVE)?.setTextColor(resources.getColor(R.color.white))
        } catch (e: Exception) {
            // Ignore
        }
    }

    private fun showDialogSuccessfullyCanceled(isChain: Boolean) {
        try {
            val message = if (isChain) R.string.dialog_chain_successfully_canceled else R.string.dialog_ride_successfully_canceled

            dialog = AlertDialog.Builder(requireContext(), R.style.DialogRefuse)
                .setMessage(message)
                .setPositiveButton(R.string.dialog_trip_cancellation_not_available_ok) { dialog1, _ ->
                    dialog1.dismiss()
                    (activity as DetailChatMapActivity).onBackPressed()
                }
                .create()
                .also {
                    dialog = it
                }

            dialog!!.show()
            dialog!!.getButton(DialogInterface.BUTTON_POSITIVE)?.setTextColor(resources.getColor(R.color.white))
        } catch (e: Exception) {
            // Ignore
        }
    }

    override fun onStop() {
        super.onStop()
        dispose(enableButtonObserver)
        dispose(fineObserver)
    }

    override fun onResume() {
        super.onResume()

        setTripOnViews()

        trip?.let {
            val id = it.id
            orderDetailVM.fetchById(id)
        }
    }

    fun setCurrentLocation(currentLocation: Location) {
        activity?.runOnUiThread {
            if (MapsUtils.isAppInstalled("ru.yandex.yandexmaps") && binding.addressList != null) {
                val totalCount = binding.addressList.childCount
                if (totalCount > 0) {
                    (0 until totalCount)
                            .map { binding.addressList.getChildAt(it) as NewAddressView }
                            .forEach { it.setCurrentLocation(currentLocation) }
                }
            }
        }
    }

    fun setTrip(trip: Trip, payment: Payment?) {
        this.trip?.let {
            if (it.id != trip.id) {
                carClass = null
                additionalFields = null
            }
        }

        this.trip = trip

        setTripOnViews()
        setPayment(payment)
    }

    private fun setTripOnViews() {
        val trip = trip ?: return

        if (requireActivity().isFinishing) {
            return
        }

        val status: Int = trip.status

        if (trip.isCompleted) {
            if (GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(requireContext()) == ConnectionResult.SUCCESS) {
                app.geofencyManager.removeTrip(trip.id)
            }
        } else {
            if (GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(requireContext()) == ConnectionResult.SUCCESS) {
                app.geofencyManager.setTrip(trip)
            }
        }

        setFlight(trip)
        setBabySeat(trip)
        setTollRoad(trip)
        binding.detailTimeAndDateView.initView(trip)
        setAddressList(trip)
        setCommentAtTrip(trip)
        setCarClass(trip)
        setPassengerList(trip)
        setNameTable(trip)
        setToolbarSettings(trip)
        setYourFee(trip)

        //Refuse or Chain
        binding.refuseButton.setOnClickListener {
            val chain = trip.chain
            if (chain != null && (chain.isSuccess ?: false) && !(chain.deleted ?: true)) {
                (context as CloseChain).closeChain(trip.chain.uuid)
            } else {
                orderDetailVM.fineAmount()
            }
        }

        val c: Calendar = Calendar.getInstance()
        c.time = trip.startTimeDate
        c.add(Calendar.DATE, 7)
        val tripTimeEnd: Date = c.getTime()

        if (trip.status == 10 || trip.status == 8) {
            binding.buttonDownloadPdf.visibility = View.GONE
            binding.borderView.visibility = View.GONE
        } else {
            if (((trip.status == 6) || (trip.status == 7)) && tripTimeEnd.time < Date().time) {
                binding.buttonDownloadPdf.visibility = View.GONE
                binding.borderView.visibility = View.GONE
            }
        }
        binding.buttonDownloadPdf.setOnClickListener {
            trip.number?.let {
                startActivity(
                    ViewPdfActivity.newInstance(
                        context,
                        trip.id, it))
            }
        }

        binding.detailContentLayout.visibility = View.VISIBLE
        binding.progressBar.visibility = View.INVISIBLE

        if (trip.status > 2) {
            binding.refuseText.visibility = View.INVISIBLE
            binding.refuseButton.visibility = View.GONE
        }

        isNextStatusButtonShow = true
        when (status) {
            1 -> {
                settingButton(status)
                binding.nextStatusButton.visibility = View.VISIBLE
                binding.nextStatusButton.setOnClickListener {
                    binding.nextStatusButton.visibility = View.INVISIBLE
                    orderDetailVM.postTripStatus(trip.id, TripStatus.getNextStatus(status), trip.isViewed, null)
                }
                val timeToTrip = trip.startTimeDate.time / 1000 - Date().time / 1000
                if (app.isSelfAssignmentDriver && !trip.isFastBooking && !trip.isCancellationRestricted && !trip.isChanged) {
                    if (timeToTrip > 21600) {
                        binding.refuseButton.visibility = View.VISIBLE
                        binding.refuseButton.text = getText(R.string.button_refuse_ride)
                        binding.nextStatusButton.text = getText(R.string.button_status_new_v2_refuse)
                    } else {
                        binding.refuseText.visibility = View.VISIBLE
                    }
                }
            }
            4,
            9 -> {
                settingButton(status)
                binding.nextStatusButton.visibility = View.VISIBLE
                binding.nextStatusButton.setOnClickListener {
                    binding.nextStatusButton.visibility = View.INVISIBLE
                    orderDetailVM.postTripStatus(trip.id, TripStatus.getNextStatus(status), trip.isViewed, null)
                }
            }
            2 -> {
                settingButton(status)

                val timeToTrip = trip.startTimeDate.time / 1000 - Date().time / 1000
                val refuseTimeUntil = 6 * 3600
                val forbidenTimeUntil = 3 * 3600
                if (timeToTrip > refuseTimeUntil) {
                    // > 6 hours
                    // Hide next_status_button, show or not refuse_button
                    isNextStatusButtonShow = false
                    binding.nextStatusButton.visibility = View.GONE

                    if (app.isSelfAssignmentDriver && !trip.isFastBooking && !trip.isCancellationRestricted && !trip.isChanged) {
                        binding.refuseButton.visibility = View.VISIBLE
                        binding.refuseButton.text = getText(R.string.button_refuse_ride_title)
                    } else {
                        isNextStatusButtonShow = true
                        binding.nextStatusButton.visibility = View.VISIBLE

                        // Show next_status_button as dummy
                        binding.nextStatusButton.text = getText(R.string.toast_instead)
                        binding.nextStatusButton.setTypeface(null, Typeface.NORMAL)
                        binding.nextStatusButton.isAllCaps = false
                        binding.nextStatusButton.setTextColor(app.setColor(R.color.white))
                        binding.nextStatusButton.background = app.setDrawable(R.drawable.rounded_28dp_black)
                        binding.nextStatusButton.setOnClickListener {}
                    }
                } else {
                    // <= 6 hours
                    // Show refuse_text if available
                    if (app.isSelfAssignmentDriver && !trip.isFastBooking) {
                        binding.refuseText.visibility = View.VISIBLE
                    }

                    if (timeToTrip > forbidenTimeUntil) {
                        // > 3 hours and <= 6 hours
                        // Show next_status_button as dummy
                        isNextStatusButtonShow = true
                        binding.nextStatusButton.visibility = View.VISIBLE
                        binding.nextStatusButton.text = getText(R.string.toast_instead)
                        binding.nextStatusButton.setTypeface(null, Typeface.NORMAL)
                        binding.nextStatusButton.isAllCaps = false
                        binding.nextStatusButton.setTextColor(app.setColor(R.color.white))
                        binding.nextStatusButton.background = app.setDrawable(R.drawable.rounded_28dp_black)
                        binding.nextStatusButton.setOnClickListener {}
                    } else {
                        // <= 3 hours
                        // Show next_status_button
                        binding.nextStatusButton.visibility = View.VISIBLE
                        binding.nextStatusButton.setOnClickListener {
                            binding.nextStatusButton.visibility = View.INVISIBLE
                            orderDetailVM.postTripStatus(trip.id, TripStatus.getNextStatus(status), trip.isViewed, null)
                        }
                    }
                }
            }
            5 -> {
                settingButton(status)
                binding.nextStatusButton.visibility = View.VISIBLE
                binding.nextStatusButton.setOnClickListener {
                    if (!requireActivity().isFinishing) {
                        try {
                            AlertDialog.Builder(requireContext())
                                    .setMessage(getText(TripStatus.getResDialogMessage(status)))
                                    .setPositiveButton(R.string.dialog_yes) { _, _ -> orderDetailVM.postTripStatus(trip.id, 6, trip.isViewed, null) }
                                    .setNeutralButton(R.string.dialog_no) { _, _ -> orderDetailVM.postTripStatus(trip.id, 7, trip.isViewed, null) }
                                    .setNegativeButton(R.string.dialog_cancel) { dialog1, _ -> dialog1.dismiss() }
                                    .create()
                                    .show()

                        } catch (e: Exception) {
                            // Ignore
                        }
                    }
                }
            }
            else -> {
                settingButton(status)
                binding.nextStatusButton.visibility = View.INVISIBLE
                isNextStatusButtonShow = false
                binding.nextStatusButton.setOnClickListener {
                    if (activity != null && !requireActivity().isFinishing) {
                        try {
                            AlertDialog.Builder(requireContext())
                                    .setMessage(getText(TripStatus.getResDialogMessage(status)))
                                    .setNegativeButton(R.string.dialog_cancel) { dialog1, _ -> dialog1.dismiss() }
                                    .create()
                                    .show()
                        } catch (e: Exception) {
                            // Ignore
                        }
                    }
                    app.logAnalyticEvent("click_change_status_button_error")
                }

                // Deactivate address click
                val totalCount = binding.addressList.childCount
                if (totalCount > 0) {
                    (0 until totalCount).map { binding.addressList.getChildAt(it) as NewAddressView }.forEach { it.deactivateClick() }
                }

                changeWeight(0)
            }
        }

        if (!trip.isViewed) {
            orderDetailVM.postTripStatus(trip.id, null, true, null)
        }
    }

    private fun settingButton(status: Int) {
        binding.nextStatusButton.apply {
            text = getText(TripStatus.getButtonTextV2(status))
            setTypeface(null, Typeface.BOLD)
            isAllCaps = true
            setTextColor(app.setColor(TripStatus.getButtonTextColorV2(status)))
            background = app.setDrawable(TripStatus.getButtonDrawableV2(status))
        }
    }

    private fun setToolbarSettings(trip: Trip) {
        toolbarFiller?.let { it.setToolbarSubtitle(String.format(Locale.getDefault(), "№ %s", trip.number)) }
        toolbarFiller?.let { it.setToolbarTitle(app.setText(TripStatus.getToolbarTitleV2(trip.status))) }
        toolbarFiller?.let { it.setToolbarColor(TripStatus.getToolbarColorV2(trip.status)) }
    }

    private fun setNameTable(trip: Trip) {
        if (!trip.tablet?.logo.isNullOrEmpty()) {
            binding.nameplateView.onlyLogo(trip)
            setPaymentTable()
        } else if (!trip.tablet?.text.isNullOrEmpty()) {
            binding.nameplateView.onlyText(trip)
            setPaymentTable()
        } else {
            binding.nameplateView.visibility = View.GONE
            binding.nameplateViewSeparator.visibility = View.GONE
        }
    }

    private fun setYourFee(trip: Trip) {
        binding.yourFee.visibility = View.GONE

        if ((trip.status >= 0 && trip.status < 6) || trip.status == 9) {
            trip.cost?.driverCost?.toFloat()?.let { driverCost ->
                if (driverCost != 0f) {
                    binding.yourFee.visibility = View.VISIBLE

                    val priceString =
                        StringUtils.formatStringByCurrency(driverCost.toString()) + " " + CurrencyConverterUtils.convertByString(trip.cost.currency)
                    binding.yourFee.text = getString(R.string.your_fee_text, priceString)
                }
            }
        }
    }

    private fun setPassengerList(trip: Trip) {
        binding.passengerList.removeAllViews()

        if (trip.status != 9 && (trip.status < 0 || trip.status >= 6)) {
            binding.passengerList.visibility = View.GONE
            binding.nameplateViewSeparator.visibility = View.GONE
            return
        }

        if (trip.clients != null && trip.clients.isNotEmpty()) {
            trip.clients.filter { !it.viewer }.forEach { client ->
                val view = NewPassengerView(app.applicationContext)
                view.initView(client, trip, {
                    val phoneNumber = client.phone
                    if (!phoneNumber.isNullOrEmpty() && activity != null && !requireActivity().isFinishing) {
                        AnalyticUtils.logCallToClientPhone(trip, client)
                        PhoneUtils.call(requireActivity(), phoneNumber)
                    }
                })
                binding.passengerList.addView(view)
                binding.passengerList.visibility = View.VISIBLE
            }
        }
    }

    private fun setCarClass(trip: Trip) {
        binding.additionalFieldsView.visibility = View.VISIBLE

        if (trip.carClass != null) {
            carClass = trip.carClass
        }

        if (trip.additionalFields != null) {
            additionalFields = trip.additionalFields
        }

        binding.additionalFieldsView.initView(carClass, additionalFields, trip.type)

        if (carClass == null && additionalFields == null) {
            binding.additionalFieldsView.visibility = View.GONE
        } else {
            binding.listSeparator.visibility = View.VISIBLE
        }
    }

    private fun setCommentAtTrip(trip: Trip) {
        binding.apply {
            listSeparator.visibility = View.GONE

            //менеджер
            val managerComment = trip.comments?.manager_comment

            if (managerComment != null) {
                if (managerComment.isNotEmpty()) {
                    listSeparator.visibility = View.VISIBLE
                    detailTvNoteManager.visibility = View.VISIBLE
                    detailTvNoteManager.text = managerComment
                } else {
                    detailTvNoteManager.visibility = View.GONE
                }
            } else {
                detailTvNoteManager.visibility = View.GONE
            }

            //клиент
            if (!trip.comment.isNullOrEmpty()) {
                listSeparator.visibility = View.VISIBLE
                detailTvNoteClient.visibility = View.VISIBLE
                detailTvNoteClient.text = trip.comment
            } else {
                detailTvNoteClient.visibility = View.GONE
            }
        }
    }

    private fun setAddressList(trip: Trip) {
        binding.addressList.removeAllViews()

        trip.routes!!
                .filter { if (it.location == null) !it.address.isNullOrEmpty() else true }
                .forEach {
                    val view = NewAddressView(requireContext(), null, 1)
                    view.initView(trip, it, this)
                    binding.addressList.addView(view)
                }

        // Extra row with the trip time
        if (trip.tripTime > 0) {
            val tripTime: Float = trip.tripTime * 60

            val city = City("", "", 0)
            val tripTimeRoute = Route(-1, null, tripTime, null, city, -1, null)
            val view = NewAddressView(requireContext())
            view.initView(trip, tripTimeRoute, this)
            binding.addressList.addView(view)
        }
    }

    private fun setFlight(trip: Trip) {
        if (trip.isFlight && binding.flightView.initView(trip)) {
            binding.flightView.visibility = View.VISIBLE
        } else {
            binding.flightView.visibility = View.GONE
        }
    }

    private fun setBabySeat(trip: Trip) {
        var bsCount = 0
        var chCount = 0
        var jrCount = 0

        if (trip.additionalServices != null && trip.additionalServices.isNotEmpty()) {
            trip.additionalServices.forEach {
                when (it.slug) {
                    "esforty2.slug.infant_seat" -> bsCount = it.count!!.toInt()
                    "esforty2.slug.seat" -> chCount = it.count!!.toInt()
                    "esforty2.slug.booster" -> jrCount = it.count!!.toInt()
                }
            }

            if (bsCount > 0 || chCount > 0 || jrCount > 0) {
                binding.babySeat.setBabySeatTitle(resources.getString(R.string.baby_text_title))
            }
        }

        binding.babySeat.initView(bsCount, chCount, jrCount, trip)
    }

    private fun setTollRoad(trip: Trip) {
        if (trip.tollRoad!!) {
            binding.listSeparatorTollRoad.visibility = View.VISIBLE
            binding.tollRoad.visibility = View.VISIBLE
        } else {
            binding.listSeparatorTollRoad.visibility = View.GONE
            binding.tollRoad.visibility = View.GONE
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        compositeDisposable.clear()
        orderDetailVM.dispose()
    }

    private fun setPayment(payment: Payment?) {
        if (payment != null && payment.paymentStatus != 0) {
            binding.inputMoney.initView(payment, trip?.cost?.driverCost)
            binding.inputMoney.visibility = View.VISIBLE
            currentPayment = payment

            if (payment.paymentStatus != 0 && payment.amount == null) {

                activity?.let { activity ->
                    if (!activity.isFinishing) {
                        InputMoneyBottomDialog.newInstance(payment.tripCurrency, payment.id, trip?.cost?.driverCost ?: 0F)
                            .show(requireActivity().supportFragmentManager, null)
                    }
                }

            }

            binding.inputMoney.clicks().subscribe({
                activity?.let { activity ->
                    if (!activity.isFinishing) {
                        InputMoneyBottomDialog.newInstance(payment.tripCurrency, payment.id, trip?.cost?.driverCost ?: 0F)
                            .show(requireActivity().supportFragmentManager, null)
                    }
                }
            }, { Timber.e(it) }).addTo(compositeDisposable)
        } else if (!isStatusUpdatePayment) {
            binding.inputMoney.visibility = View.GONE
        }
    }

    fun updatePayment(payment: Payment) {
        binding.inputMoney.initView(payment, trip?.cost?.driverCost)
        currentPayment = payment
    }

    private fun setPaymentTable() {
        if (trip!!.additionalServices == null || trip!!.additionalServices.isEmpty()) {
            return
        }

        val remoteSlug = FirebaseRemoteConfig.getInstance()
        trip!!.additionalServices.forEach { service: AdditionalServices ->
            if (service.slug == remoteSlug.getString(REMOTE_TABLE_SLUG)) {
                binding.nameplateView.showSlugContainer()
                return
            }
        }
    }

    // Changes the layout weight of the next status button
    fun changeWeight(weight: Int) {
        try {
            val layoutParams = binding.nextStatusButton.layoutParams as LinearLayout.LayoutParams
            layoutParams.weight = weight.toFloat()
            binding.nextStatusButton.visibility = if (weight == 0 || !isNextStatusButtonShow) View.GONE else View.VISIBLE
            binding.nextStatusButton.layoutParams = layoutParams
            binding.detailContentLayout.invalidate()
        } catch (e: Exception) {
            if (binding.nextStatusButton != null) {
                binding.nextStatusButton.visibility = View.GONE
            }
        }

    }

    fun showYellowButton() {
        try {
            RingtoneManager.getRingtone(app, AppConfig.getSignalUri(app.applicationContext)).play()
            with(binding.nextStatusButton) {
                text = getText(TripStatus.getButtonTextV2(trip!!.status))
                setTypeface(null, Typeface.BOLD)
                setTextColor(app.setColor(TripStatus.getButtonTextColorV2(trip!!.status)))
                background = app.setDrawable(TripStatus.getButtonDrawableV2(trip!!.status))
                setOnClickListener {
                    binding.nextStatusButton.visibility = View.INVISIBLE
                    orderDetailVM.postTripStatus(trip!!.id, 9, trip!!.isViewed, null)
                }
            }
        } catch (e: Exception) {
            if (!requireActivity().isFinishing) {
                requireActivity().finish()
            }
        }
    }

    private fun dispose(disposable: Disposable?) {
        if (disposable != null && !disposable.isDisposed) {
            disposable.dispose()
        }
    }

    override fun startActivity(intent: Intent) {
        if (!requireActivity().isFinishing) {
            requireActivity().startActivity(intent)
        }
    }

    // Call Bottom Dialog
    override fun showBottomDialog(intentBitmaps: ArrayList<NewAddressView.IntentBitmap>) {
        if (!requireActivity().isFinishing) {
            (activity as DetailChatMapActivity).showBottomDialog(intentBitmaps)
        }
    }
}
