/*
 * Shows one offered trip in detail and lets the driver take it with one of their eligible cars.
 * Once the view exists, observers are registered on the shared chains view model, and then the
 * trip named by the TRIP_ID argument is requested. Each trip delivery stores the id, starts two
 * countdowns and fills the date, time, passenger, option, address and cost views. The deadline
 * countdown drives the toolbar subtitle, and the start countdown drives the date text when the
 * trip is today. The accept button either takes the trip directly or opens a car choice dialog,
 * and the success and error observers then close the screen or show an alert.
 */
package com.lorlelio.driver3.view.fragment

import android.content.DialogInterface
import android.os.Bundle
import android.os.CountDownTimer
import android.text.format.DateUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import by.kirich1409.viewbindingdelegate.viewBinding
import com.github.barteksc.pdfviewer.util.MathUtils
import com.lorlelio.driver3.App
import com.lorlelio.driver3.R
import com.lorlelio.driver3.core.SimpleObserver
import com.lorlelio.driver3.databinding.FragmentChainsBinding
import com.lorlelio.driver3.model.City
import com.lorlelio.driver3.model.Route
import com.lorlelio.driver3.model.Trip
import com.lorlelio.driver3.utils.CurrencyConverterUtils
import com.lorlelio.driver3.utils.StringUtils
import com.lorlelio.driver3.view.activity.MainActivity
import com.lorlelio.driver3.view.view.NewAddressView
import java.util.Calendar
import java.util.Locale
import lt.talnetor.spanner.Spanner

class ChainsFragment : Fragment() {

    /**
     * Counts down to the trip deadline and rewrites the toolbar subtitle every second; it goes
     * back when it finishes and is cancelled in onDestroyView.
     */
    private var timer: CountDownTimer? = null
    /**
     * Counts down to today's start time for the date text; it is only created when the trip is
     * today.
     */
    private var timerDate: CountDownTimer? = null
    /**
     * Holds the car choice dialog so onDestroyView can cancel it if it is still open.
     */
    private var dialog: AlertDialog? = null

    /**
     * Taken from the App singleton, so the same view model outlives this fragment and is shared
     * with whatever else reads it.
     */
    private var viewModel = App.getApp().chainsViewModel
    /**
     * Set from each delivered trip; it stays -1 until the first trip arrives, and that is the
     * value putTakeFastTrip receives if accept is pressed earlier.
     */
    private var id: Long = -1

    private val binding by viewBinding(FragmentChainsBinding::bind)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Both the empty view and the progress bar stay visible until chainView hides them when
        // the first trip arrives.
        binding.emptyListView.visibility = View.VISIBLE
        binding.progressBar.visibility = View.VISIBLE

        (activity as MainActivity).supportActionBar?.subtitle = getString(R.string.updating)
        // Observers are registered before the request so the trip result has a listener when it is
        // published.
        initObservers()
        if (arguments != null) viewModel.getChainTrip(requireArguments().getLong(TRIP_ID))

        // Cancels both countdowns before going back so neither can fire onBackPressed again after
        // the screen has been left.
        binding.declineButton.setOnClickListener {
            timer?.cancel()
            timerDate?.cancel()
            if (activity != null && !requireActivity().isFinishing) {
                if (requireActivity() is MainActivity) (activity as MainActivity?)!!.onBackPressed()
            }
        }
        binding.acceptButton.setOnClickListener {
            // Blocks repeated taps while a request or dialog is pending; every cancel and error
            // path sets it back to clickable.
            it.isClickable = false
            binding.progressBar.visibility = View.VISIBLE

            val driver = App.getApp().appComponent.signInSharedPref.driver
            // Only cars whose verifiedStatus is 2 or 5 can be offered, and the size of that list
            // chooses the branch below.
            driver?.result?.cars?.filter {
                it.verifiedStatus == 2 || it.verifiedStatus == 5
            }?.also {
                when (it.size) {
                    0 -> {
                        // With no eligible car the driver can only acknowledge; OK leaves the
                        // screen, and cancelling restores the button and hides the progress bar.
                        val alert = android.app.AlertDialog.Builder(context)
                            .setTitle(R.string.self_assignment_alert_no_car)
                            .setPositiveButton(R.string.dialog_ok) { _, _ ->
                                timer?.cancel()
                                timerDate?.cancel()
                                if (activity != null && !requireActivity().isFinishing) {
                                    if (requireActivity() is MainActivity) (activity as MainActivity?)!!.onBackPressed()
                                }
                            }
                            .setOnCancelListener {
                                binding.acceptButton.isClickable = true
                                binding.progressBar.visibility = View.GONE
                            }
                            .create()
                        try {
                            alert.show()
                        } catch (e: Exception) {
                        }
                    }
                    1 -> {
                        // A single eligible car is used without asking, and the outcome arrives
                        // through resultPutFastTrip or messageErrors.
                        viewModel.putTakeFastTrip(
                            id,
                            it[0].id
                        )
                    }
                    else -> {
                        var carPosition = 0
                        val choiceView = layoutInflater.inflate(R.layout.dialog_choice, null)
                        val choiceRadioGroup: RadioGroup = choiceView.findViewById(R.id.choiceCar)

                        // Kotlin's sortedBy is stable, so the last key wins and earlier keys break
                        // ties: main cars come first, then newer years, then brand name; for
                        // example a main 2015 car comes before a non-main 2020 car.
                        val carList = it.sortedBy {
                            it.brand.brandName
                        }.sortedByDescending {
                            it.year
                        }.sortedByDescending {
                            it.isMain
                        }

                        carList.forEach {
                            val radioButton = RadioButton(context)

                            radioButton.text = Spanner()
                                .append(
                                    it.brand.brandName,
                                )
                                .append(" ")
                                .append(
                                    it.model.modelName,
                                )
                                .append(", ")
                                .append(it.number)
                            choiceRadioGroup.addView(radioButton)
                        }

                        // The position in carList is derived from the offset of the checked button id
                        val raidoButtonId = choiceRadioGroup.getChildAt(0).id
                        // The first button is checked before the listener is attached, so
                        // carPosition keeps its starting 0 and matches the first car.
                        choiceRadioGroup.check(raidoButtonId)
                        choiceRadioGroup.setOnCheckedChangeListener { _, checkedId ->
                            carPosition = checkedId - raidoButtonId
                        }

                        dialog = AlertDialog.Builder(requireContext())
                            .setView(choiceView)
                            .setTitle(R.string.choise_car_title)
                            .setNegativeButton(R.string.dialog_cancel) { dialog, _ ->
                                dialog.dismiss()
                                binding.acceptButton.isClickable = true
                                binding.progressBar.visibility = View.GONE
                            }
                            .setOnCancelListener {
                                // A cancel can arrive after the view is destroyed, and the binding
                                // must not be touched then, so it is guarded.
                                if (this@ChainsFragment.view != null) {
                                    binding.acceptButton.isClickable = true
                                    binding.progressBar.visibility = View.GONE
                                }
                            }
                            .setPositiveButton(R.string.accept) { dialog, _ ->
                                dialog.dismiss()
                                // The button is made clickable again at once, while the progress
                                // bar stays visible until the request reports back.
                                binding.acceptButton.isClickable = true

                                binding.progressBar.visibility = View.VISIBLE
                                viewModel.putTakeFastTrip(
                                    id,
                                    carList[carPosition].id
                                )
                            }
                            .create()
                        // The window exists once create() has run, so the background can be set
                        // before show().
                        dialog?.window?.setBackgroundDrawableResource(R.color.choice_car_background)
                        try {
                            dialog?.show()
                        } catch (e: Exception) {
                        }
                    }
                }
            } ?: android.app.AlertDialog.Builder(context)
                .setTitle(R.string.self_assignment_alert_no_car)
                .setPositiveButton(R.string.dialog_ok) { _, _ ->
                    timer?.cancel()
                    timerDate?.cancel()
                    if (activity != null && !requireActivity().isFinishing) {
                        if (requireActivity() is MainActivity) (activity as MainActivity?)!!.onBackPressed()
                    }
                }
                .setOnCancelListener {
                    binding.acceptButton.isClickable = true
                    binding.progressBar.visibility = View.GONE
                }
                .create().run {
                    try {
                        show()
                    } catch (e: Exception) {
                    }
                }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Switches the activity to the back-arrow drawer before the layout is inflated;
        // onDestroyView switches it back.
        setUpDrawer(true)
        return inflater.inflate(R.layout.fragment_chains, container, false)
    }

    /**
     * Undoes everything the screen changed in the activity: it stops both countdowns, closes the
     * choice dialog, clears the subtitle, restores the normal drawer and shows the bottom
     * navigation again.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        timer?.cancel()
        timerDate?.cancel()
        dialog?.cancel()
        (activity as MainActivity).supportActionBar?.subtitle = ""
        setUpDrawer(false)
        (activity as MainActivity?)!!.showBottomNavigation()
    }

    private fun initObservers() {
        // Each trip delivery rebuilds every section, and the id has to be stored first because
        // accept reads it.
        viewModel.trip.observe(viewLifecycleOwner, object : SimpleObserver<Trip>() {
            override fun onSuccess(data: Trip) {
                id = data.id
                expiresTime(data)
                chainView(data)
                chainItemLine(data)
                itemChainList(data)
                setAddressList(data)
                checkTime(data)
                setCost(data)
            }
        })
        viewModel.resultPutFastTrip.observe(viewLifecycleOwner, object : SimpleObserver<Boolean>() {
            override fun onSuccess(data: Boolean) {
                // A successful take ends the screen, with the same finishing checks used by the
                // decline button.
                binding.progressBar.visibility = View.GONE
                if (activity != null && !requireActivity().isFinishing) {
                    if (requireActivity() is MainActivity) (activity as MainActivity?)!!.onBackPressed()
                }
            }
        })

        viewModel.messageErrors.observe(viewLifecycleOwner, object : SimpleObserver<Int>() {
            override fun onSuccess(data: Int) {
                binding.progressBar.visibility = View.GONE
                // Every error first unlocks the screen, whatever the code is.
                binding.acceptButton.isClickable = true
                // Other codes only hide the progress bar and re-enable accept.
                when (data) {
                    ERROR_MESSAGE_CODE_400 -> showAlertDialog(
                        R.string.self_assignment_alert_400_title,
                        R.string.self_assignment_alert_400_text
                    )
                    ERROR_MESSAGE_CODE_404 -> showAlertDialog(
                        R.string.api_no_trip,
                        R.string.fast_trip_alert_404_text
                    )
                    ERROR_MESSAGE_CODE_1104 -> showAlertDialogNoMessage(R.string.dialog_trip_alert_1104_title)
                }
            }
        })
    }

    private fun setCost(trip: Trip) {
        trip.cost?.let {
            binding.itemChainLine.oneCost.visibility = View.VISIBLE
            binding.itemChainLine.oneCost.text =
                StringUtils.formatStringByCurrency(it.driverCost.toString()) + " " + CurrencyConverterUtils.convertByString(
                    it.currency
                )
        }
    }

    /**
     * Shows only a title; OK just dismisses, so the driver stays on this screen, unlike
     * showAlertDialog.
     */
    private fun showAlertDialogNoMessage(title: Int) {
        android.app.AlertDialog.Builder(context, R.style.DialogRefuse)
            .setTitle(title)
            .setPositiveButton(R.string.dialog_ok) { dialog, _ ->
                dialog.dismiss()
            }
            .create().run {
                try {
                    show()
                } catch (e: Exception) {
                }
                // The positive button only exists after show(), so its text color is set
                // afterwards.
                this.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(resources.getColor(R.color.white))
            }
    }

    /**
     * OK stops both countdowns and leaves the screen, because after a 400 or 404 answer the offer
     * can no longer be taken.
     */
    private fun showAlertDialog(title: Int, i: Int) {
        android.app.AlertDialog.Builder(context, R.style.DialogRefuse)
            .setTitle(title)
            .setMessage(i)
            .setPositiveButton(R.string.dialog_ok) { _, _ ->
                timer?.cancel()
                timerDate?.cancel()
                if (activity != null && !requireActivity().isFinishing) {
                    if (requireActivity() is MainActivity) (activity as MainActivity?)!!.onBackPressed()
                }
            }
            .create().run {
                try {
                    show()
                } catch (e: Exception) {
                }
                this.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(resources.getColor(R.color.white))
            }
    }

    private fun chainView(trip: Trip) {
        binding.emptyListView.visibility = View.GONE
        binding.progressBar.visibility = View.GONE
        // Hides the loading views, then picks one of three date formats: a live countdown for
        // today, "tomorrow" plus a title, or a title plus the weekday.
        val now = Calendar.getInstance()
        val calTrip = Calendar.getInstance()
        calTrip.time = trip.startTimeDate
        // Only the hour and minute fields are used: for a 15:40 start at 13:10 it is (2*60 -
        // (10-40)) * 60 * 1000 = 150 minutes = 9,000,000 ms.
        val duration =
            ((calTrip.time.hours - now.time.hours) * 60 - (now.time.minutes - calTrip.time.minutes)) * 60 * 1000L
        val tomorrow = Calendar.getInstance()
        // Today plus one day is compared by year and day of year, so the comparison still works
        // across a month or year change.
        tomorrow.add(Calendar.DAY_OF_YEAR, 1)

        when {
            DateUtils.isToday(trip.startTimeDate.time) -> {
                // Any earlier start countdown is stopped before a new one replaces it, so two
                // timers never write to the date text at once.
                timerDate?.cancel()
                timerDate = object : CountDownTimer(duration, 60 * 1000) {
                    override fun onTick(millisUntilFinished: Long) {
                        val seconds = millisUntilFinished / 1000
                        val hours = seconds / 3600
                        // Splits the remaining time: 9,000,000 ms is 9000 s, so 2 hours and 150 -
                        // 120 = 30 minutes.
                        val minutes = seconds / 60 - hours * 60

                        val minutesAndHours = String.format(
                            "%s %s",
                            resources.getString(
                                R.string.hours,
                                hours.run(Long::toString)
                            ),
                            resources.getString(
                                R.string.minutes,
                                minutes.run(Long::toString)
                            ),
                        )
                        binding.dateText.text =
                            resources.getString(R.string.today) + ", " +
                                    resources.getString(R.string.`in`) + " " + minutesAndHours
                    }

                    override fun onFinish() {
                        (activity as MainActivity?)!!.onBackPressed()
                    }
                }
                timerDate?.start()
            }
            tomorrow[Calendar.YEAR] == calTrip[Calendar.YEAR] && tomorrow[Calendar.DAY_OF_YEAR] == calTrip[Calendar.DAY_OF_YEAR] -> {
                binding.dateText.text =
                    resources.getString(R.string.tomorrow) + ", " + StringUtils.prepareListTripGroupTitle(
                        trip.startTimeDate
                    )
            }
            else -> {
                binding.dateText.text =
                    StringUtils.prepareListTripGroupTitle(
                        trip.startTimeDate
                    ) + ", " + resources.getString(
                        when (calTrip[Calendar.DAY_OF_WEEK]) {
                            Calendar.SUNDAY -> R.string.day_sunday
                            Calendar.MONDAY -> R.string.day_monday
                            Calendar.TUESDAY -> R.string.day_tuesday
                            Calendar.WEDNESDAY -> R.string.day_wednesday
                            Calendar.THURSDAY -> R.string.day_thursday
                            Calendar.FRIDAY -> R.string.day_friday
                            else -> R.string.day_saturday
                        }
                    )
            }
        }
    }

    /**
     * When DateUtils.parseOffset rejects the trip, the activity shows its offset snackbar; nothing
     * else changes here.
     */
    private fun checkTime(data: Trip) {
        if (!com.lorlelio.driver3.utils.DateUtils.parseOffset(data)) {
            (activity as MainActivity).showOffsetSnackbar()
        }
    }

    private fun chainItemLine(trip: Trip) {
        binding.itemChainLine.chainLineStartTime.text = StringUtils.prepareTripTime(trip)
    }

    /**
     * Fills the trip's detail block: passenger count, car class title, child seat options, and the
     * VIP and meeting sign markers.
     */
    private fun itemChainList(trip: Trip) {
        if (trip.amountPassengers != 0) {
            binding.itemChainList.run {
                amountPassenger.visibility = View.VISIBLE
                imagePassenger.visibility = View.VISIBLE
                amountPassenger.text = trip.amountPassengers.toString()
            }
        } else {
            binding.itemChainList.run {
                amountPassenger.visibility = View.GONE
                imagePassenger.visibility = View.GONE
            }
        }

        binding.itemChainList.className.text = trip.carClass?.let {
            // Russian devices get titleRu and all others titleEn, with name as the fallback for
            // each; no car class gives an empty text.
            if (Locale.getDefault().language == "ru") {
                it.titleRu ?: it.name
            } else {
                it.titleEn ?: it.name
            }
        } ?: run { "" }

        // The option text is cleared first because each trip delivery appends to it again.
        binding.itemChainList.babySeadText.text = ""
        var babyCount = 0
        var seadCount = 0
        var boosterCount = 0
        // Services are handled in list order, and a comma goes before an option only if an earlier
        // one was already written with a positive count; for example seat 1 then booster 2 gives
        // "seat, booster" with a single comma.
        if (!trip.additionalServices.isNullOrEmpty()) {
            trip.additionalServices.forEach {
                when (it.slug) {
                    "esforty2.slug.infant_seat" -> {
                        babyCount = it.count
                        if (babyCount > 0) {
                            if (seadCount > 0 || boosterCount > 0) {
                                binding.itemChainList.babySeadText.append(", ")
                            }
                            binding.itemChainList.babySeadText.append(
                                requireContext().resources.getQuantityString(
                                    R.plurals.chain_baby_text_inflate_seat,
                                    babyCount,
                                    babyCount
                                )
                            )
                        }
                    }
                    "esforty2.slug.seat" -> {
                        seadCount = it.count
                        if (seadCount > 0) {
                            if (babyCount > 0 || boosterCount > 0) {
                                binding.itemChainList.babySeadText.append(", ")
                            }
                            binding.itemChainList.babySeadText.append(
                                requireContext().resources.getQuantityString(
                                    R.plurals.chain_baby_text_seat,
                                    seadCount,
                                    seadCount
                                )
                            )
                        }
                    }
                    "esforty2.slug.booster" -> {
                        boosterCount = it.count
                        if (boosterCount > 0) {
                            if (babyCount > 0 || seadCount > 0) {
                                binding.itemChainList.babySeadText.append(", ")
                            }
                            binding.itemChainList.babySeadText.append(
                                requireContext().resources.getQuantityString(
                                    R.plurals.chain_baby_text_booster,
                                    boosterCount,
                                    boosterCount
                                )
                            )
                        }
                    }
                }
            }
        }
        (babyCount != 0 || seadCount != 0 || boosterCount != 0).run { if (!this) View.GONE else View.VISIBLE }
            .run {
                binding.itemChainList.apply {
                    imageBaby.visibility = this@run
                    babySeadMax.visibility = this@run
                    babySeadText.visibility = this@run
                }
            }
        binding.itemChainList.apply {
            vip.visibility = if (trip.vip) View.VISIBLE else View.GONE

            (trip.tablet?.run {
                // The meeting sign shows when the tablet has a logo or non-empty text, and it is
                // hidden when there is no tablet.
                if (logo == null && text.isEmpty()) View.GONE else View.VISIBLE
            } ?: View.GONE).run {
                meetingSign.visibility =
                    this
            }
        }
    }

    /**
     * Rebuilds the address column from scratch, skipping any route with neither a location nor an
     * address, and sets each view's top and bottom connectors from its position.
     */
    private fun setAddressList(trip: Trip) {
        binding.itemChainList.chainAddress.run {
            removeAllViews()
        }
        var i = 1
        // Counts only the routes that will be shown, so "last" in the type 1 branch means the last
        // shown route.
        val listSize = trip.routes.count { !(it.location == null && it.address.isNullOrEmpty()) }

        val listRoutes = trip.routes
        if (trip.type == 1) {
            for (r in listRoutes) {
                if (r.location == null && r.address.isNullOrEmpty()) continue
                val addressView = NewAddressView(requireContext(), null, 1)
                when {
                    // With a single shown route the first case wins, so that view gets isTop false
                    // and isBottom true.
                    i == 1 -> addressView.initView3(trip, r, isTop = false, isBottom = true)
                    i != listSize -> addressView.initView3(trip, r, isTop = true, isBottom = true)
                    else -> addressView.initView3(trip, r, isTop = true, isBottom = false)
                }
                binding.itemChainList.chainAddress.addView(addressView)
                i++
            }
        } else {
            val addressList = mutableListOf<Route>()
            for (r in listRoutes) if (r.location == null && r.address.isNullOrEmpty()) continue
            else addressList.add(r)
            for (r in addressList) {
                val addressView = NewAddressView(requireContext(), null, 1)
                // In this branch every view keeps its bottom connector and only the first drops
                // its top one, since the extra trip time view may follow.
                addressView.initView3(trip, r, i != 1, true)
                binding.itemChainList.chainAddress.addView(addressView)
                i++
            }
            // A trip time row is added only when tripTime is positive; tripTime times 60 feeds
            // both the row's route and the rent time label.
            if (trip.tripTime > 0) {
                val addressView = NewAddressView(requireContext(), null, 1)
                val timeFiled = trip.tripTime * 60
                addressView.initView4(
                    Route(-1, null, timeFiled, null, City("", "", 0), -1, null),
                    true,
                    false
                )
                binding.itemChainLine.rentTimeOne.text = rentTime(timeFiled)
                binding.itemChainList.chainAddress.addView(addressView)
            }
        }
    }

    /**
     * Formats a minute count as hours and minutes and, as a side effect, makes the rent time label
     * visible.
     */
    private fun rentTime(minutes: Float): String {
        val hours = (minutes / 60).toInt()
        val mins = minutes - hours * 60
        // The leftover minutes are rounded up by MathUtils.ceil: 125.5 gives 2 hours and 5.5 → 6,
        // shown as hours then minutes; 120 gives 2 hours and 0, shown as hours only.
        val min = MathUtils.ceil(mins)
        binding.itemChainLine.rentTimeOne.visibility = View.VISIBLE
        return if (hours == 0) {
            resources.getString(R.string.minutes, min.run(Int::toString))
        } else {
            if (min == 0) {
                resources.getString(R.string.hours, hours.run(Int::toString))
            } else {
                String.format(
                    "%s %s",
                    resources.getString(R.string.hours, hours.run(Int::toString)),
                    resources.getString(R.string.minutes, min.run(Int::toString)),
                )
            }
        }
    }

    /**
     * Starts the deadline countdown that drives the toolbar subtitle, replacing any earlier one.
     */
    private fun expiresTime(trip: Trip) {
        val cToDay = Calendar.getInstance()
        val cDateDeadline = Calendar.getInstance()
        val tripDate = com.lorlelio.driver3.utils.DateUtils.formatDate(trip.deadlineUtcTime)
        // formatDate must return a date here; a null result throws.
        cDateDeadline.time = tripDate!!

        timer?.cancel()
        // Only the minute of the hour is compared, wrapping over the hour: now :50 with deadline
        // :10 gives 60 - 50 + 10 = 20; equal minutes give 0.
        val minutes = if (cToDay.time.minutes > cDateDeadline.time.minutes) {
            60 - cToDay.time.minutes + cDateDeadline.time.minutes
        } else {
            cDateDeadline.time.minutes - cToDay.time.minutes
        }
        // minutes * 6 * 10000 is minutes * 60,000 ms, so 20 minutes become 1,200,000 ms, with a
        // tick every second.
        timer = object : CountDownTimer(minutes * 6 * 10000L, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                // Ticks only update the subtitle while the activity is not finishing and is a
                // MainActivity.
                if (!requireActivity().isFinishing) {
                    if (activity is MainActivity) {
                        (activity as MainActivity).supportActionBar?.subtitle =
                            resources.getString(R.string.take_a_time) + " " + com.lorlelio.driver3.utils.DateUtils.prepareHoursDuration(
                                millisUntilFinished / 1000
                            )
                    }
                }
            }

            override fun onFinish() {
                (activity as MainActivity?)!!.onBackPressed()
            }
        }
        timer?.start()
    }

    /**
     * Switches between the back-arrow drawer and the normal one, doing nothing if the fragment has
     * no activity, the activity is finishing or it is not a MainActivity.
     */
    private fun setUpDrawer(isActive: Boolean) {
        if (activity != null && !requireActivity().isFinishing) {
            if (requireActivity() is MainActivity) {
                if (isActive) (requireActivity() as MainActivity).setUpBackDrawer()
                else (requireActivity() as MainActivity).setUpNormalDrawer()
            }
        }
    }

    companion object {
        private const val TRIP_ID = "tripId"

        /**
         * Creates the fragment with the trip id stored under TRIP_ID, which onViewCreated reads to
         * request the trip.
         */
        fun newInstance(tripId: Long): ChainsFragment {
            return ChainsFragment().apply {
                arguments = Bundle().apply {
                    putLong(TRIP_ID, tripId)
                }
            }
        }

        /**
         * These codes arrive through messageErrors and choose which alert is shown.
         */
        const val ERROR_MESSAGE_CODE_400 = 400
        const val ERROR_MESSAGE_CODE_404 = 404
        const val ERROR_MESSAGE_CODE_1104 = 1104
    }
}
