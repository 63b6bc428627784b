/*
 * Shows one chain of trips, identified by a uuid argument, and lets the driver refuse the whole
 * chain. onViewCreated registers LiveData observers on the application-wide CloseChainViewModel
 * and then asks it to load the chain. Each trip emission redraws the screen, fills the shared id
 * list, and may start a minute-by-minute countdown. The cancel button requests a pre-fine, and its
 * fineAmount emission opens a confirm dialog whose positive button hands the collected ids and the
 * uuid to DetailChatMapActivity.postTripStatus. Error codes 656 and 659 open dialogs that leave
 * the screen, and onDestroyView cancels the timer and the last stored dialog.
 */
package com.lorlelio.driver3.view.fragment

import android.content.DialogInterface
import android.graphics.Color
import android.os.Bundle
import android.os.CountDownTimer
import android.text.Html
import android.text.format.DateUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import by.kirich1409.viewbindingdelegate.viewBinding
import com.github.barteksc.pdfviewer.util.MathUtils
import com.lorlelio.driver3.App
import com.lorlelio.driver3.R
import com.lorlelio.driver3.core.SimpleObserver
import com.lorlelio.driver3.databinding.FragmentCloseChainBinding
import com.lorlelio.driver3.model.City
import com.lorlelio.driver3.model.Route
import com.lorlelio.driver3.model.Trip
import com.lorlelio.driver3.model.PreFine
import com.lorlelio.driver3.utils.CurrencyConverterUtils
import com.lorlelio.driver3.utils.StringUtils
import com.lorlelio.driver3.view.activity.DetailChatMapActivity
import com.lorlelio.driver3.view.activity.MainActivity
import com.lorlelio.driver3.view.view.NewAddressView
import com.lorlelio.driver3.viewmodel.CloseChainViewModel
import lt.talnetor.spanner.Spanner
import java.util.Calendar
import java.util.Locale

/**
 * Every trip emission redraws the title, costs, date line, chain summary and address list from
 * scratch. Most helpers treat the first trip left after status filtering as the head of the chain.
 */
class CloseChainFragment : Fragment() {

    /**
     * Taken from the application object rather than scoped to this fragment, so its LiveData can
     * outlive this view. The observers are bound to viewLifecycleOwner for that reason.
     */
    private val viewModel: CloseChainViewModel = App.getApp().closeChainViewModel
    /**
     * Bound to the view inflated in onCreateView, so it is only usable while that view exists.
     */
    private val binding by viewBinding(FragmentCloseChainBinding::bind)
    /**
     * Holds the most recent dialog from the fineAmount observer or either error dialog. Each new
     * dialog overwrites it, and onDestroyView cancels whichever was stored last.
     */
    private lateinit var dialog: AlertDialog
    /**
     * Countdown for a trip starting today. It is cancelled before a replacement is made, when the
     * OK button of showAlertDialog is pressed, and in onDestroyView.
     */
    private var timerDate: CountDownTimer? = null
    /**
     * Trip ids collected by listTrip. The whole list is posted when the driver confirms refusing
     * the chain. It is refilled here on each trip emission.
     */
    private val id = mutableListOf<Long>()

    companion object {
        const val ERROR_MESSAGE_CODE_400: Int = 400

        const val ERROR_MESSAGE_CODE_404: Int = 404

        const val ERROR_MESSAGE_CODE_1104: Int = 1104

        // Argument key under which newInstance stores the chain uuid that onViewCreated and the
        // refuse dialog read back.
        private const val UUID = "uuid"
        // The uuid must be passed this way, because onViewCreated reads it with !! and throws if
        // the argument is missing.
        fun newInstance(uuid: String): CloseChainFragment {
            val arg = Bundle()
            arg.putString(UUID, uuid)
            val fragment = CloseChainFragment()
            fragment.arguments = arg
            return fragment
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Both stay visible until chainView hides them, which only happens for a non-empty
        // filtered trip list.
        binding.emptyListView.visibility = View.VISIBLE
        binding.progressBar.visibility = View.VISIBLE

        (activity as DetailChatMapActivity).supportActionBar?.also {
            it.subtitle = null
            it.title = getString(R.string.updating)
        }
        // Observers are registered before the load request so that its result reaches them.
        initObservers()
        arguments!!.getString(UUID)!!
            .also { viewModel.getCloseChain(it) }.also { uuid ->
                binding.backButton.setOnClickListener { (activity as DetailChatMapActivity).onBackPressed() }
                binding.cancelButton.setOnClickListener {
                    // The button does not refuse directly. It fetches the pre-fine, and the
                    // confirm dialog opens only when fineAmount emits.
                    viewModel.getPreFineChain(uuid)
                }
            }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        // Runs before inflation and does nothing unless the host is a MainActivity that is not
        // finishing.
        setUpDrawer(true)
        return inflater.inflate(R.layout.fragment_close_chain, container, false)
    }

    private fun initObservers() {
        viewModel.trip.observe(viewLifecycleOwner, object : SimpleObserver<List<Trip>>() {
            override fun onSuccess(data: List<Trip>) {
                // A trip list that is empty, or holds only trips refused or done, leaves the screen
                // instead of drawing it.
                val list = data
                    .filterNot { it.status == 13 || it.status == 8 || it.status == 10 || it.status == 6 || it.status == 7 }
                // After filtering, list[0] is passed to checkTime, chainView and chainItemLine,
                // while the list helpers receive the whole filtered list.
                if (list.isNotEmpty()) {
                    val currentActivity = activity as DetailChatMapActivity
                    currentActivity.supportActionBar?.let {
                        it.title = getString(R.string.title_close_chain, data[0].chainNumber)
                    }
                    // Must run before any refusal is confirmed, because the dialog's positive
                    // button posts the ids collected here.
                    listTrip(list)

                    // Chooses between the summed cost for several trips and the single cost view,
                    // based on the filtered list size.
                    setCost(list)

                    checkTime(list[0])

                    // Hides the empty view and progress bar and sets the date line or countdown.
                    chainView(list[0])

                    chainItemLine(list[0])

                    itemChainList(list)

                    setAddressList(list)
                } else {
                    (activity as DetailChatMapActivity).onBackPressed()
                }
            }
        })
        // A zero cost picks the no-penalty title and message. Any other cost is formatted into the
        // penalty message together with its currency.
        viewModel.fineAmount.observe(viewLifecycleOwner, object : SimpleObserver<PreFine>() {
            override fun onSuccess(data: PreFine) {
                try {
                    val title = if (data.cost == 0) {
                        R.string.button_you_sure_title
                    } else {
                        R.string.button_you_sure_penalty_title
                    }
                    val message = if (data.cost == 0) {
                        resources.getString(R.string.dialog_refuse_chain_no_penalty)
                    } else {
                        // In Russian the amount comes first, followed by a non-breaking space and
                        // the currency sign. For example, cost 500 gives the formatted 500, then
                        // the space, then the sign. Other languages put the sign directly before
                        // the amount with no space.
                        val cost = if (Locale.getDefault().language == "ru") {
                            "${StringUtils.formatStringByCurrency(data.cost.toString())}${
                                Html.fromHtml("&#160;")
                            }${CurrencyConverterUtils.convertByString(data.currency)}"
                        } else {
                            "${CurrencyConverterUtils.convertByString(data.currency)}${
                                StringUtils.formatStringByCurrency(
                                    data.cost.toString()
                                )
                            }"
                        }
                        resources.getString(R.string.dialog_refuse_chain_penalty, cost)
                    }

                    // Stored in the field so that onDestroyView can cancel it if the view goes
                    // away while it is open.
                    dialog = AlertDialog.Builder(requireContext(), R.style.DialogRefuse)
                        .setTitle(title)
                        .setMessage(message)
                        .setNegativeButton(R.string.dialog_cancel) { dialog, _ -> dialog.dismiss() }
                        .setPositiveButton(R.string.button_refuse_chain) { dialog, _ ->
                            arguments?.let {
                                (activity as DetailChatMapActivity).postTripStatus(
                                    id.toList(),
                                    it.getString(UUID)
                                )
                            }
                            // The ids are copied with toList before posting. Nothing is posted
                            // when arguments is null, but the dialog is still dismissed.
                            dialog.dismiss()
                        }
                        .create()
                    dialog.show()
                    // Buttons are recoloured after show(), since AlertDialog only creates its
                    // buttons once the dialog is shown.
                    dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(
                        resources.getColor(R.color.dialog_button_refuse)
                    )
                    dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(
                        resources.getColor(R.color.white)
                    )
                } catch (e: Exception) {
                }
            }

        })
        viewModel.errorMessage.observe(viewLifecycleOwner, object : SimpleObserver<Int>() {
            override fun onSuccess(data: Int) {
                // Only codes 656 and 659 react. Every other error value is ignored by this
                // observer.
                if (data == 656) {
                    showDialogChainCancellationNotAvailable()
                }
                if (data == 659) {
                    showDialogChainCancellationThisTime()
                }
            }

        })
    }

    /**
     * Titled dialog for code 656. Its only button dismisses it and then backs out of the screen.
     */
    private fun showDialogChainCancellationNotAvailable() {
        try {
            dialog = AlertDialog.Builder(requireContext(), R.style.DialogRefuse)
                .setTitle(R.string.refuse_chain_text)
                .setMessage(R.string.dialog_chain_cancellation_not_available_message)
                .setPositiveButton(R.string.dialog_trip_cancellation_not_available_ok) { dialog, _ ->
                    dialog.dismiss()
                    (activity as DetailChatMapActivity).onBackPressed()
                }
                .create()
            dialog.show()
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(
                resources.getColor(R.color.white)
            )
        } catch (e: Exception) {
        }
    }

    /**
     * Message-only dialog for code 659, which also backs out of the screen on OK.
     */
    private fun showDialogChainCancellationThisTime() {
        try {
            dialog = AlertDialog.Builder(requireContext(), R.style.DialogRefuse)
                .setMessage(R.string.dialog_group_trip_cancellation_this_time_message)
                .setPositiveButton(R.string.dialog_trip_cancellation_not_available_ok) { dialog, _ ->
                    dialog.dismiss()
                    (activity as DetailChatMapActivity).onBackPressed()
                }
                .create()
            dialog.show()
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(
                resources.getColor(R.color.white)
            )
        } catch (e: Exception) {
        }
    }

    /**
     * Uses the framework AlertDialog and a local variable, so the dialog field does not track it
     * and onDestroyView does not cancel it. OK only dismisses.
     */
    private fun showAlertDialogNoMessage(title: Int) {
        try {
            val dialog = android.app.AlertDialog.Builder(context, R.style.DialogRefuse)
                .setTitle(title)
                .setPositiveButton(R.string.dialog_ok) { alertDialog, _ -> alertDialog.dismiss() }
                .create()
            dialog.show()
            dialog.getButton(android.app.AlertDialog.BUTTON_POSITIVE).setTextColor(
                resources.getColor(R.color.white)
            )
        } catch (e: Exception) {
        }
    }

    /**
     * OK stops the countdown and backs out only when the host is a MainActivity that is not
     * finishing. Otherwise the timer is cancelled and the screen stays.
     */
    private fun showAlertDialog(title: Int, message: Int) {
        try {
            val dialog = android.app.AlertDialog.Builder(context, R.style.DialogRefuse)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(R.string.dialog_ok) { _, _ ->
                    timerDate?.cancel()
                    if (activity != null && !requireActivity().isFinishing) {
                        if (requireActivity() is MainActivity) {
                            (activity as MainActivity).onBackPressed()
                        }
                    }
                }
                .create()
            dialog.show()
            dialog.getButton(android.app.AlertDialog.BUTTON_POSITIVE).setTextColor(
                resources.getColor(R.color.white)
            )
        } catch (e: Exception) {
        }
    }

    /**
     * The timer is cancelled first so that a pending tick cannot write to the binding after the
     * view is gone.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        timerDate?.cancel()
        // The check is required because reading an unassigned lateinit property throws. It is
        // false when no dialog was ever shown.
        if (::dialog.isInitialized) {
            dialog.cancel()
        }
        val closeChainFragment =
            (activity as DetailChatMapActivity).closeChainFragment
    }

    /**
     * Replaces rather than extends the ids, keeping the filtered list's order, so a refusal posts
     * only the trips of the latest emission.
     */
    private fun listTrip(listTrip: List<Trip>) {
        id.clear()
        listTrip.forEach {
            id.add(it.id)
        }
    }

    /**
     * With several trips the driver costs are summed into the chain-line cost view. With exactly
     * one trip its own cost goes to oneCost, and an empty list changes nothing.
     */
    private fun setCost(listTrip: List<Trip>) {
        if (listTrip.size > 1) {
            var cost = 0f
            for (trip in listTrip) {
                // A missing cost counts as zero. For example, driver costs 12.5, null and 7.5 sum
                // to 20.0, which is formatted from the string "20.0".
                cost = cost + (trip.cost?.driverCost ?: 0f)
            }
            binding.itemChainLine.cost.visibility = View.VISIBLE
            // The summed text uses the first trip's currency and is left unset when that trip has
            // no currency, although the view is already visible.
            listTrip[0].cost?.currency?.let {
                binding.itemChainLine.cost.text =
                    "${StringUtils.formatStringByCurrency(cost.toString())} ${
                        CurrencyConverterUtils.convertByString(it)
                    }"
            }
        } else if (listTrip.isNotEmpty()) {
            // A single trip without a cost leaves oneCost hidden.
            listTrip[0].cost?.let {
                binding.itemChainLine.oneCost.visibility = View.VISIBLE
                binding.itemChainLine.oneCost.text =
                    "${
                        StringUtils.formatStringByCurrency(
                            it.driverCost.toString()
                        )
                    } ${CurrencyConverterUtils.convertByString(it.currency)}"
            }
        }
    }

    /**
     * Writes the chain start time, then the trip count, duration and distance of the first trip.
     * The branch chosen depends on whether the count exceeds one.
     */
    private fun chainItemLine(trip: Trip) {
        binding.itemChainLine.chainLineStartTime.text = StringUtils.prepareTripTime(trip)
        trip.totalCountTrips
        trip.totalExecutionTime
        trip.totalDistance
        // If any of the three totals is zero, none of the count, time or distance views are
        // touched, and they keep their layout visibility.
        if (trip.totalCountTrips != 0f && trip.totalExecutionTime != 0f && trip.totalDistance != 0f) {
            // The float count is truncated, so 1.9 takes the single-trip branch and 2.0 takes the
            // multi-trip one.
            if (trip.totalCountTrips.toInt() > 1) {
                binding.itemChainLine.countRidesAndTime.visibility = View.VISIBLE
                binding.itemChainLine.countMiles.visibility = View.VISIBLE
                binding.itemChainLine.countRidesAndTime.text =
                    Spanner().append(trip.totalCountTrips.toInt().toString()).append(" ")
                        .append(getString(R.string.self_assignment_count_trips)).append(" ~ ")
                        .append(parseTime(trip.totalExecutionTime))
                binding.itemChainLine.countMiles.text =
                    resources.getString(
                        R.string.self_assignment_miles, trip.totalDistance.toString()
                    )
            } else {
                binding.itemChainLine.countMilesOne.visibility = View.VISIBLE
                binding.itemChainLine.timeOneTrip.visibility = View.VISIBLE
                binding.itemChainLine.countMilesOne.text =
                    resources.getString(
                        R.string.self_assignment_miles, trip.totalDistance.toString()
                    )
                // Unlike the multi-trip text, no space separates the count from its label here.
                binding.itemChainLine.timeOneTrip.text =
                    Spanner().append(trip.totalCountTrips.toInt().toString())
                        .append(getString(R.string.self_assignment_count_trips))
                        .append(" ~ ")
                        .append(parseTime(trip.totalExecutionTime))
            }
        }
    }

    /**
     * Treats the input as hours. For example, 2.5 becomes 150 minutes, which gives 30 minutes and
     * 2 hours, and 1.26 becomes 75.6, which gives 15 minutes and 1 hour after truncation.
     */
    private fun parseTime(time: Float): String {
        val temp = time * 60
        val minutes = temp % 60
        val hours = (temp - minutes) / 60
        val h = resources.getString(R.string.hours, hours.toInt().toString())
        val m = resources.getString(R.string.minutes, minutes.toInt().toString())
        return String.format("%s %s", h, m)
    }

    /**
     * Fills the car class, option icons, passenger count and child-seat summary from the first
     * trip. Per-trip totals are folded in when the chain holds more than one trip.
     */
    private fun itemChainList(trips: List<Trip>) {
        val trip: Trip = trips[0]
        // In Russian it uses titleRu, otherwise titleEn, and falls back to name and then the empty
        // string.
        binding.itemChainList.className.text =
            if (trip.carClass != null)
                (if (Locale.getDefault().language == "ru") trip.carClass.titleRu
                    ?: trip.carClass.name ?: "" else trip.carClass.titleEn
                    ?: trip.carClass.name ?: "")
            else ""
        // Both texts are reset first because later steps append to them, and each trip emission
        // calls this method again.
        binding.itemChainList.babySeadText.text = ""
        binding.itemChainList.vip.visibility = if (trip.vip) View.VISIBLE else View.GONE
        binding.itemChainList.toolRoad.visibility =
            if (trip.tollRoad) View.VISIBLE else View.GONE
        binding.itemChainList.meetingSign.visibility =
            if (trip.tablet == null) View.GONE else if (trip.tablet.logo != null || trip.tablet.text.isNotEmpty()) View.VISIBLE else View.GONE
        binding.itemChainList.amountPassenger.text = ""
        var amount = 0
        // For a chain, the passenger count is the largest across trips, prefixed with "max: ".
        // Seat counts are summed over all trips by slug.
        if (trips.size > 1) {
            binding.itemChainList.babySeadMax.visibility = View.VISIBLE
            binding.itemChainList.startTime.visibility = View.VISIBLE
            binding.itemChainList.amountPassenger.text = Spanner().append("max: ")
            binding.itemChainList.startTime.text = trip.startTime.toLocalTime().toString()
            var countSeat = 0
            var countBooster = 0
            var countInfantSeat = 0
            // For example, trips with 2 and 3 passengers give 3. Two trips each carrying one seat
            // service of count 1 give countSeat 2.
            trips.forEach { t: Trip ->
                if (amount < t.amountPassengers)
                    amount = t.amountPassengers
                if (t.additionalServices != null && t.additionalServices.isNotEmpty()) {
                    for (s in t.additionalServices) {
                        s.slug?.let {
                            when (it) {
                                "esforty2.slug.seat" -> countSeat += s.count
                                "esforty2.slug.booster" -> countBooster += s.count
                                "esforty2.slug.infant_seat" -> countInfantSeat += s.count
                            }
                        }
                    }
                }
            }
            // Parts are appended in a fixed order of infant seat, seat, then booster, with a comma
            // before any part that follows a non-zero one.
            if (countInfantSeat > 0)
                binding.itemChainList.babySeadText.append(
                    requireContext().resources.getQuantityString(
                        R.plurals.chain_baby_text_inflate_seat,
                        countInfantSeat,
                        countInfantSeat
                    )
                )
            if (countSeat > 0) {
                if (countInfantSeat > 0)
                    binding.itemChainList.babySeadText.append(", ")
                binding.itemChainList.babySeadText.append(
                    requireContext().resources.getQuantityString(
                        R.plurals.chain_baby_text_seat,
                        countSeat,
                        countSeat
                    )
                )
            }
            if (countBooster > 0) {
                if (countInfantSeat > 0 || countSeat > 0)
                    binding.itemChainList.babySeadText.append(", ")
                binding.itemChainList.babySeadText.append(
                    requireContext().resources.getQuantityString(
                        R.plurals.chain_baby_text_booster,
                        countBooster,
                        countBooster
                    )
                )
            }
            // The baby icon, max label and text show only if at least one seat kind has a non-zero
            // count.
            val visable = countInfantSeat != 0 || countSeat != 0 || countBooster != 0
            binding.itemChainList.imageBaby.visibility =
                if (visable) View.VISIBLE else View.GONE
            binding.itemChainList.babySeadMax.visibility =
                if (visable) View.VISIBLE else View.GONE
            binding.itemChainList.babySeadText.visibility =
                if (visable) View.VISIBLE else View.GONE
        } else {
            // For one trip, parts are appended in the order the services arrive. Each count is
            // replaced rather than summed, so a repeated slug appends a second part and the count
            // keeps the last value.
            amount = trip.amountPassengers
            var countSeat = 0
            var countBooster = 0
            var countInfantSeat = 0
            if (trip.additionalServices != null && trip.additionalServices.isNotEmpty()) {
                for (s in trip.additionalServices) {
                    s.slug?.let {
                        when (it) {
                            "esforty2.slug.infant_seat" -> {
                                countInfantSeat = s.count
                                if (countInfantSeat > 0) {
                                    if (countSeat > 0 || countBooster > 0)
                                        binding.itemChainList.babySeadText.append(", ")
                                    binding.itemChainList.babySeadText.append(
                                        requireContext().resources.getQuantityString(
                                            R.plurals.chain_baby_text_inflate_seat,
                                            countInfantSeat,
                                            countInfantSeat
                                        )
                                    )
                                }
                            }
                            "esforty2.slug.seat" -> {
                                countSeat = s.count
                                if (countSeat > 0) {
                                    if (countInfantSeat > 0 || countBooster > 0)
                                        binding.itemChainList.babySeadText.append(", ")
                                    binding.itemChainList.babySeadText.append(
                                        requireContext().resources.getQuantityString(
                                            R.plurals.chain_baby_text_seat,
                                            countSeat,
                                            countSeat
                                        )
                                    )
                                }
                            }
                            "esforty2.slug.booster" -> {
                                countBooster = s.count
                                if (countBooster > 0) {
                                    if (countInfantSeat > 0 || countSeat > 0)
                                        binding.itemChainList.babySeadText.append(", ")
                                    binding.itemChainList.babySeadText.append(
                                        requireContext().resources.getQuantityString(
                                            R.plurals.chain_baby_text_booster,
                                            countBooster,
                                            countBooster
                                        )
                                    )
                                }
                            }
                        }
                    }
                }
            }
            val visable = countInfantSeat != 0 || countSeat != 0 || countBooster != 0
            binding.itemChainList.imageBaby.visibility =
                if (visable) View.VISIBLE else View.GONE
            binding.itemChainList.babySeadMax.visibility =
                if (visable) View.VISIBLE else View.GONE
            binding.itemChainList.babySeadText.visibility =
                if (visable) View.VISIBLE else View.GONE
        }
        // The amount is appended to the text set earlier, which is "max: " for chains and empty
        // for a single trip. A zero amount hides the count and its icon.
        if (amount > 0) {
            binding.itemChainList.amountPassenger.visibility = View.VISIBLE
            binding.itemChainList.imagePassenger.visibility = View.VISIBLE
            binding.itemChainList.amountPassenger.append(amount.toString())
        } else {
            binding.itemChainList.amountPassenger.visibility = View.GONE
            binding.itemChainList.imagePassenger.visibility = View.GONE
        }

    }

    /**
     * Rebuilds the route list from scratch. Each trip's drawable routes are followed by an
     * optional rent-time row, and consecutive trips are separated by a connector view.
     */
    private fun setAddressList(trips: List<Trip>) {
        // Cleared because each trip emission calls this method again, and old rows would otherwise
        // pile up.
        binding.itemChainList.chainAddress.removeAllViews()
        val colorArray = listOf(
            Color.YELLOW,
            Color.GREEN,
            Color.BLUE,
            Color.RED,
            Color.MAGENTA,
            Color.CYAN,
            Color.DKGRAY
        )
        // positionColor is the trip's index in the list. Each trip takes the colour at that index
        // in colorArray, wrapping round past the last colour.
        var positionColor = 0
        trips.forEach { trip ->
            if (positionColor > 0) {
                val newAddressView = NewAddressView(requireContext())
                newAddressView.initViewChainList(trips[positionColor - 1], trips[positionColor])
                binding.itemChainList.chainAddress.addView(newAddressView)
            }
            val listRoute = trip.routes
            // Counts only routes that have a location or a non-empty address. positionRoute rises
            // only for those same routes, so the last drawn route has positionRoute equal to
            // sizeRoutes.
            val sizeRoutes = trip.routes.count { !(it.location == null && it.address.isNullOrEmpty()) }
            // Type 1 draws the first pin without a top line, the last without a bottom line, and
            // middle ones with both.
            if (trip.type == 1) {
                var positionRoute = 1

                for (route in listRoute) {
                    if (route.location == null && (route.address == null || route.address.isEmpty()))
                        continue

                    val newAddressView = NewAddressView(requireContext(), null, defStyleAttr = 1)
                    var endPoint = true
                    var startPoint = true
                    // A trip with a single drawable route matches this first branch, so it gets
                    // isTop false and isBottom true.
                    if (positionRoute == 1) {
                        endPoint = true
                        startPoint = false
                    } else if (positionRoute == sizeRoutes) {
                        startPoint = true
                        endPoint = false
                    } else {
                        startPoint = true
                        endPoint = true
                    }
                    // The first route of any trip after the first is drawn with chainTop = true. The
                    // last route of any trip except the last is drawn with chainBottom = true, so the pins
                    // line up with the connector views.
                    if (positionRoute == 1 && positionColor > 0) {
                        newAddressView.initView3(
                            trip,
                            route,
                            isTop = startPoint,
                            isBottom = endPoint,
                            color = colorArray[positionColor % colorArray.size],
                            chainTop = true
                        )
                    } else if (positionRoute == sizeRoutes && positionColor != trips.size - 1) {
                        // Reached only when the route is not the first route of a later trip. So a
                        // one-route trip in the middle of a chain gets chainTop and never
                        // chainBottom.
                        newAddressView.initView3(
                            trip,
                            route,
                            isTop = startPoint,
                            isBottom = endPoint,
                            color = colorArray[positionColor % colorArray.size],
                            chainBottom = true
                        )
                    } else {
                        newAddressView.initView3(
                            trip,
                            route,
                            isTop = startPoint,
                            isBottom = endPoint,
                            color = colorArray[positionColor % colorArray.size]
                        )
                    }
                    positionRoute++
                    binding.itemChainList.chainAddress.addView(newAddressView)
                }
            } else {
                // For every other trip type, each route has isBottom true, and only the first has
                // isTop false. This leaves room for the rent-time row below.
                var positionRoute = 1
                for (route in listRoute) {
                    if (route.location == null && (route.address == null || route.address.isEmpty()))
                        continue
                    val newAddressView = NewAddressView(requireContext(), null, defStyleAttr = 1)
                    val endPoint = true
                    val startPoint = positionRoute != 1
                    // The chainTop and chainBottom choice here matches the type 1 branch above.
                    if (positionRoute == 1 && positionColor > 0) {
                        newAddressView.initView3(
                            trip,
                            route,
                            isTop = startPoint,
                            isBottom = endPoint,
                            color = colorArray[positionColor % colorArray.size],
                            chainTop = true
                        )
                    } else if (positionRoute == sizeRoutes && positionColor != trips.size - 1) {
                        newAddressView.initView3(
                            trip,
                            route,
                            isTop = startPoint,
                            isBottom = endPoint,
                            color = colorArray[positionColor % colorArray.size],
                            chainBottom = true
                        )
                    } else {
                        newAddressView.initView3(
                            trip,
                            route,
                            isTop = startPoint,
                            isBottom = endPoint,
                            color = colorArray[positionColor % colorArray.size]
                        )
                    }
                    positionRoute++
                    binding.itemChainList.chainAddress.addView(newAddressView)
                }
                // A positive tripTime adds a pseudo route whose third argument holds the duration
                // in minutes, so it is drawn as a rent-time row.
                if (trip.tripTime > 0f) {
                    val newAddressView = NewAddressView(requireContext(), null, defStyleAttr = 1)
                    // tripTime is scaled by 60, so 1.5 becomes 90 minutes.
                    val time = trip.tripTime * 60
                    val route = Route(-1L, null, time, null, City("", "", 0), -1, null)

                    // Called for each such trip, but it writes only when the chain holds exactly
                    // one trip.
                    rentTime(time, trips.size)
                    // The last flag is false only for the final trip, which decides whether the
                    // row links on to the next trip.
                    newAddressView.initView4(
                        route,
                        true,
                        false,
                        colorArray[positionColor % colorArray.size],
                        false,
                        trips.size != positionColor + 1
                    )

                    binding.itemChainList.chainAddress.addView(newAddressView)
                }

            }

            // Advanced once per trip, after all of that trip's rows, so it stays equal to the
            // trip's index.
            positionColor++

        }
    }

    /**
     * time is in minutes. Whole hours are floored, and the remaining minutes are rounded up. Only
     * a one-trip chain shows the result.
     */
    private fun rentTime(time: Float, trip: Int) {
        val hours = (time / 60).toInt()
        // For example, 90.5 gives 1 hour and ceil(30.5) = 31 minutes. 120 gives 2 hours and 0
        // minutes, so only the hours are shown. 45 gives 0 hours, so only minutes are shown.
        val minutes = MathUtils.ceil(time - hours * 60)
        if (trip == 1) {
            binding.itemChainLine.rentTimeOne.visibility = View.VISIBLE
            if (hours == 0) binding.itemChainLine.rentTimeOne.text =
                resources.getString(R.string.minutes, minutes.toString())
            else {
                if (minutes == 0) {
                    binding.itemChainLine.rentTimeOne.text =
                        resources.getString(R.string.hours, hours.toString())
                } else {
                    binding.itemChainLine.rentTimeOne.text = String.format(
                        "%s %s",
                        resources.getString(R.string.hours, hours.toString()),
                        resources.getString(R.string.minutes, minutes.toString())
                    )
                }
            }
        }
    }

    /**
     * Ends the loading state and sets the date line. The line is a live countdown for a trip
     * starting today, a "tomorrow" prefix for tomorrow, and the plain group title otherwise.
     */
    private fun chainView(trip: Trip) {
        binding.emptyListView.visibility = View.GONE
        binding.progressBar.visibility = View.GONE
        val instance = Calendar.getInstance()
        val tripStartTime = Calendar.getInstance()
        tripStartTime.time = trip.startTimeDate
        // Uses only the hour and minute fields and ignores seconds and the date. For example, now
        // 14:20 and start 16:05 give (2*60 - 15) = 105 minutes, which is 6,300,000 ms.
        val endMillis =
            (((tripStartTime.time.hours - instance.time.hours) * 60) - (instance.time.minutes - tripStartTime.time.minutes)) * 60000L

        val tomorrow = Calendar.getInstance().also { it.add(Calendar.DAY_OF_YEAR, 1) }
        when {
            // A start earlier today gives endMillis of zero or less, which CountDownTimer finishes
            // at once, leaving the screen.
            DateUtils.isToday(trip.startTimeDate.time) -> {
                // Cancelled first because each trip emission calls this method again, and two
                // timers would otherwise both write the date line.
                timerDate?.cancel()
                timerDate = object : CountDownTimer(
                    endMillis,
                    60000
                ) {
                    override fun onTick(millisUntilFinished: Long) {
                        // Ticks every minute. For example, 6,300,000 ms is 6300 s, which gives 1
                        // hour and 105 - 60 = 45 minutes.
                        val second = millisUntilFinished / 1000
                        val hours = second / 3600
                        val minutes = second / 60 - hours * 60
                        val h = resources.getString(R.string.hours, hours.toString())
                        val m = resources.getString(R.string.minutes, minutes.toString())
                        val time = String.format("%s %s", h, m)
                        binding.dateText.text =
                            "${resources.getString(R.string.today)}, ${
                                resources.getString(R.string.`in`)
                            } $time"

                    }

                    // When the countdown reaches the start time, the screen backs out.
                    override fun onFinish() {
                        (activity as DetailChatMapActivity).onBackPressed()
                    }
                }.start()
            }
            // Year and day of year are compared together, so a trip on 1 January is recognised as
            // tomorrow on 31 December.
            tomorrow.get(Calendar.YEAR) == tripStartTime.get(Calendar.YEAR) &&
                    tomorrow.get(Calendar.DAY_OF_YEAR) == tripStartTime.get(Calendar.DAY_OF_YEAR) -> {
                binding.dateText.text = "${resources.getString(R.string.tomorrow)}, ${
                    StringUtils.prepareListTripGroupTitle(
                        trip.startTimeDate
                    )
                }"
            }
            else -> binding.dateText.text =
                StringUtils.prepareListTripGroupTitle(trip.startTimeDate)
        }
    }

    /**
     * When the project's DateUtils.parseOffset returns false for the trip, the activity shows its
     * offset snackbar.
     */
    private fun checkTime(trip: Trip) {
        val checkTime = com.lorlelio.driver3.utils.DateUtils.parseOffset(trip)
        if (!checkTime)
            (activity as DetailChatMapActivity).showOffsetSnackbar()
    }

    /**
     * true selects the back-arrow drawer and false the normal one. Nothing happens without an
     * activity, while it is finishing, or when it is not a MainActivity.
     */
    private fun setUpDrawer(align: Boolean) {
        if (activity != null && !requireActivity().isFinishing) {
            if (requireActivity() is MainActivity) {
                if (align) {
                    (requireActivity() as MainActivity).setUpBackDrawer()
                } else {
                    (requireActivity() as MainActivity).setUpNormalDrawer()
                }
            }
        }
    }

}
