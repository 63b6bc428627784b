/*
 * Shows the driver a list of self-assignment offers fetched through a shared view model, lets them
 * accept one with a chosen car, and counts down to the offer deadline in the action bar. A refresh
 * gathers the current UTC time, the device location and the zone offset, then asks the view model
 * for offers. Three observed streams then fill the adapter, record accept results or raise error
 * dialogs. Accepting runs through onClickAccept, which picks a car directly or through a radio
 * dialog before confirming. The countdown and the choice dialog are held in fields so
 * onDestroyView can stop them, and when the countdown ends the screen either refreshes or goes
 * back.
 */
package com.lorlelio.driver3.view.fragment

import android.animation.ObjectAnimator
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.RadioGroup

import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import by.kirich1409.viewbindingdelegate.viewBinding

import com.lorlelio.driver3.App
import com.lorlelio.driver3.R
import com.lorlelio.driver3.core.SimpleObserver
import com.lorlelio.driver3.databinding.FragmentSelfAssignmentBinding
import com.lorlelio.driver3.model.LatLng
import com.lorlelio.driver3.model.SelfAssignmentItem
import com.lorlelio.driver3.model.Trip
import com.lorlelio.driver3.utils.DateUtils
import com.lorlelio.driver3.view.activity.MainActivity
import com.lorlelio.driver3.view.adapter.SelfAssignmentAdapter
import com.lorlelio.driver3.viewmodel.SelfAssignmentViewModel

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone
import java.util.UUID

import lt.talnetor.spanner.Spanner

import org.threeten.bp.OffsetDateTime
import org.threeten.bp.ZoneOffset
import org.threeten.bp.format.DateTimeFormatter

class SelfAssignmentFragment : Fragment() {

    /**
     * Binds lazily to the view returned from onCreateView, so it is only usable between
     * onViewCreated and onDestroyView.
     */
    private val binding by viewBinding(FragmentSelfAssignmentBinding::bind)

    /**
     * Set once any offer's accept is tapped; the countdown's onFinish reads it to choose between
     * refreshing the list and leaving the screen.
     */
    private var isChoose: Boolean = false

    /**
     * Holds only the car-choice dialog, so onDestroyView can cancel it; the other alerts are not
     * kept.
     */
    private var dialog: AlertDialog? = null

    /**
     * Each accept tap from the adapter hands over the offer's ids and its uuid, which later ties
     * progress and results back to that row.
     */
    private val selfAssignmentAdapter = SelfAssignmentAdapter { id, uuid ->
        isChoose = true
        onClickAccept(id, uuid)
    }

    /**
     * Taken from the application object rather than created per fragment, so its state is shared
     * with any other screen that reads it.
     */
    private var viewModel: SelfAssignmentViewModel = App.getApp().selfAssignmentViewModel

    private var timer: CountDownTimer? = null
    private var timerDate: CountDownTimer? = null

    companion object {
        /**
         * Packs three strings into the arguments bundle; updateSelfAssignmentTrips builds its own
         * values and does not read these back.
         */
        fun newInstance(utcTime: String, location: String, timeZone: String): SelfAssignmentFragment {
            return SelfAssignmentFragment().apply {
                arguments = Bundle().apply {
                    putString(UTC_TIME, utcTime)
                    putString(LOCATION, location)
                    putString(TIME_ZONE, timeZone)
                }
            }
        }

        private const val UTC_TIME = "utcTime"
        private const val LOCATION = "location"
        private const val TIME_ZONE = "timeZone"

        /**
         * These codes are matched against values from messageErrors in initObservers; any other
         * code only hides the progress bar.
         */
        const val ERROR_MESSAGE_CODE_404 = 404
        const val ERROR_MESSAGE_CODE_400 = 400
        const val ERROR_MESSAGE_CODE_1101 = 1101
        const val ERROR_MESSAGE_CODE_1217 = 1217
        const val ERROR_MESSAGE_CODE_1104 = 1104
        const val ERROR_MESSAGE_CODE_1105 = 1105
        const val ERROR_MESSAGE_CODE_903 = 903
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The adapter is attached first and the observers registered before the first request, so
        // its results have somewhere to land.
        initRecyclerView()
        (activity as MainActivity).supportActionBar?.subtitle = getString(R.string.updating_self_assignment)
        initObservers()
        updateSelfAssignmentTrips()

        val fragment = this
        // The empty-list button and the button layout both trigger the same refresh.
        binding.emptyListView.updateButton.setOnClickListener { fragment.updateSelfAssignmentTrips() }
        binding.layoutButtons.setOnClickListener { fragment.updateSelfAssignmentTrips() }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        // Runs before the view exists, switching the drawer to its back mode; onDestroyView
        // switches it back.
        setUpDrawer(true)

        return inflater.inflate(R.layout.fragment_self_assignment, container, false)
    }

    override fun onStart() {
        super.onStart()
        if (!requireActivity().isFinishing){
            (requireActivity() as MainActivity).hideMenuItem()
        }
    }

    /**
     * Cancelling both timers first stops an old countdown from firing onFinish while new offers
     * are loading.
     */
    private fun updateSelfAssignmentTrips() {
        (activity as MainActivity).supportActionBar?.let {
            it.title = getString(R.string.self_assignment_title)
            it.subtitle = getString(R.string.updating_self_assignment)
        }
        timer?.cancel()
        timerDate?.cancel()
        binding.progressBar.visibility = View.VISIBLE
        binding.layoutButtons.visibility = View.GONE

        // The Date is an instant, and the formatter has no zone set, so the formatted offset is
        // the device's default zone offset at this moment.
        val calendar = Calendar.getInstance(TimeZone.getTimeZone("GMT"), Locale.getDefault()).time
        val formatTimeZone = SimpleDateFormat("ZZZZZ", Locale.getDefault())
        // Current time moved to UTC and written as year-month-day hour:minute:second.
        val utcOffsetTime =
            OffsetDateTime
                .now()
                .withOffsetSameInstant(ZoneOffset.UTC)
                .format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss", Locale.ROOT))

        val currentLatLng =
            if (App.getApp().location != null) {
                val lng = LatLng(
                    App.getApp().location.latitude.toFloat(),
                    App.getApp().location.longitude.toFloat()
                )
                lng
            } else {
                // Without a known location the method returns before any request, leaving the
                // progress bar visible and the buttons hidden.
                return
            }
        // The request is sent only when the arguments bundle is non-null; none of its values are
        // passed.
        arguments?.let {
            viewModel.getSelfAssignment(
                utcOffsetTime,
                (currentLatLng).toString(),
                formatTimeZone.format(calendar)
            )
        }
    }

    /**
     * Chooses how to confirm an offer from the driver's cars that have verifiedStatus 2 or 5. No
     * driver or no such car shows an alert whose OK stops the timers and goes back; exactly one
     * car is confirmed at once; two or more open a choice dialog.
     */
    private fun onClickAccept(id: List<Int>, uuid: UUID) {
        val fragment: Fragment = this
        val driver = App.getApp().appComponent.signInSharedPref.driver
        val cars = driver?.result?.cars?.filter { it.verifiedStatus == 2 || it.verifiedStatus == 5 }
        if (cars != null) {
            if (cars.isEmpty()) {
                try {
                    android.app.AlertDialog.Builder(context)
                        .setTitle(R.string.self_assignment_alert_no_car)
                        .setPositiveButton(R.string.dialog_ok) { _: DialogInterface, _: Int ->
                            timer?.cancel()
                            timerDate?.cancel()
                            if (fragment.activity != null && !requireActivity().isFinishing &&
                                requireActivity() is MainActivity
                            ) {
                                (fragment.activity as MainActivity).onBackPressed()
                            }
                        }
                        .create()
                        .show()
                } catch (e: Exception) {
                }
                return
            } else if (cars.size == 1) {
                // The uuid goes to the adapter and the list is redrawn before the request, so the
                // tapped row can reflect that a confirm is pending.
                selfAssignmentAdapter.acceptProgress = uuid
                selfAssignmentAdapter.notifyDataSetChanged()
                viewModel.confirmSelfAssignment(id, cars.first().id, uuid)
                return
            }
        } else {
            try {
                android.app.AlertDialog.Builder(context)
                    .setTitle(R.string.self_assignment_alert_no_car)
                    .setPositiveButton(R.string.dialog_ok) { _: DialogInterface, _: Int ->
                        timer?.cancel()
                        timerDate?.cancel()
                        if (fragment.activity != null && !requireActivity().isFinishing &&
                            requireActivity() is MainActivity
                        ) {
                            (fragment.activity as MainActivity).onBackPressed()
                        }
                    }
                    .create()
                    .show()
            } catch (e: Exception) {
            }
            return
        }
        // The sorts are stable, so the final order is main car first, then newest year, then brand
        // name. For example, A (not main, year 2020, brand Audi), B (main, year 2015, brand BMW)
        // and C (not main, year 2020, brand Alfa) come out as B, C, A.
        val cars1 = cars.sortedBy { it.brand.brandName }.sortedByDescending { it.year }
            .sortedByDescending { it.isMain }

        val dialogView = layoutInflater.inflate(R.layout.dialog_choice, null)
        val radioGroup = dialogView.findViewById<RadioGroup>(R.id.choiceCar)
        // Starts at 0 to match the first button, which is checked before the listener exists, so
        // that check does not go through the listener.
        var selectedCar = 0
        cars1.forEach {
            val radioButton = RadioButton(context)
            radioButton.text = Spanner()
                .append(it.brand.brandName)
                .append(" ").append(it.model.modelName)
                .append(", ")
                .append(it.number)

            radioGroup.addView(radioButton)
        }
        // At least two buttons exist here, because one or no cars returned earlier.
        val firstCarId = radioGroup.getChildAt(0).id
        radioGroup.check(firstCarId)
        // Buttons get consecutive ids, so the offset from the first one is the index in cars1
        radioGroup.setOnCheckedChangeListener { radioGroup1, id ->
            selectedCar = id - firstCarId
        }
        try {
            // Stored in the field so onDestroyView can cancel the dialog if the view goes away
            // while it is open.
            dialog = AlertDialog.Builder(requireContext())
                .setView(dialogView)
                .setTitle(R.string.choise_car_title)
                .setNegativeButton(R.string.dialog_cancel) { dialog, _ ->
                    dialog.dismiss()
                }
                .setPositiveButton(R.string.accept) { dialog: DialogInterface, _: Int ->
                    dialog.dismiss()
                    // Same pending-state update as the single-car path, then confirms with the car
                    // at the index the radio listener recorded.
                    selfAssignmentAdapter.acceptProgress = uuid
                    selfAssignmentAdapter.notifyDataSetChanged()
                    viewModel.confirmSelfAssignment(
                        id, cars1[selectedCar].id, uuid)
                }
                .create()
            // The background is set on the created dialog's window before show.
            dialog?.window?.setBackgroundDrawableResource(R.color.choice_car_background)
            dialog?.show()
        } catch (e: Exception) {
        }
    }


    private fun initRecyclerView() {
        val linearLayoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)

        binding.selfAssignmentRecycler.layoutManager = linearLayoutManager
        binding.selfAssignmentRecycler.adapter = selfAssignmentAdapter
    }

    private fun initObservers() {
        // Observed with the view lifecycle, so the callbacks stop when the view is destroyed and
        // never touch a stale binding.
        viewModel.messageErrors.observe(viewLifecycleOwner, object : SimpleObserver<Int>() {
            override fun onSuccess(data: Int) {
                binding.progressBar.visibility = View.GONE

                when (data) {

                    // Codes 400, 404 and 1101 use showAlertDialog, whose OK leaves the screen; 903
                    // offers date settings; the others only show a message.
                    ERROR_MESSAGE_CODE_400 -> showAlertDialog(
                        R.string.self_assignment_alert_400_title,
                        R.string.self_assignment_alert_400_text
                    )
                    ERROR_MESSAGE_CODE_404 -> showAlertDialog(
                        R.string.api_no_trip,
                        R.string.fast_trip_alert_404_text
                    )
                    ERROR_MESSAGE_CODE_1101 -> showAlertDialog(
                        R.string.dialog_trip_alert_1101_title,
                        R.string.dialog_trip_alert_1101_text
                    )
                    ERROR_MESSAGE_CODE_903 -> showAlertDialogOpenSettings()
                    ERROR_MESSAGE_CODE_1217 -> showAlertDialogNoMessage(R.string.dialog_trip_alert_1217_title)
                    ERROR_MESSAGE_CODE_1104 -> showAlertDialogNoMessage(R.string.dialog_trip_alert_1104_title)
                    ERROR_MESSAGE_CODE_1105 -> showAlertDialogNoMessage(R.string.dialog_trip_alert_1105_text)

                }

            }
        })
        // Each accept result is appended to the adapter's acceptUUID and nothing here clears it,
        // so the list grows for the life of the adapter.
        viewModel.tripsUpdate.observe(viewLifecycleOwner, object : SimpleObserver<Triple<Boolean, UUID, Boolean>>() {
            override fun onSuccess(data: Triple<Boolean, UUID, Boolean>) {
                binding.progressBar.visibility = View.GONE
                selfAssignmentAdapter.acceptUUID.add(data)
                selfAssignmentAdapter.notifyDataSetChanged()

            }
        })

        viewModel.trip.observe(viewLifecycleOwner, object : SimpleObserver<List<Pair<SelfAssignmentItem, UUID>>>() {
            override fun onSuccess(data: List<Pair<SelfAssignmentItem, UUID>>) {
                binding.progressBar.visibility = View.GONE


                // A non-empty list shows the offers, starts the countdown from the first offer's
                // deadline and checks the first trip's offset.
                if (data.isNotEmpty()) {

                    binding.layoutButtons.visibility = View.VISIBLE
                    binding.emptyListView.emptyListLayout.visibility = View.GONE
                    // The title is set again only when more than one offer is shown; a single
                    // offer keeps whatever title is already set.
                    if (data.size > 1) {
                        (activity as MainActivity).supportActionBar?.let {
                            it.title = getString(R.string.self_assignment_title)
                        }
                    }
                    // isUpdate is set before the new list is assigned to the adapter.
                    selfAssignmentAdapter.isUpdate = true
                    selfAssignmentAdapter.selfAssignment = data.toMutableList()
                    expiresTime(data[0].first.deadlineUtcTime)
                    checkTime(data[0].first.trips[0] as Trip)

                } else {
                    (activity as MainActivity).supportActionBar?.let {
                        // No offers: the title reads as no rides, the subtitle is cleared and the
                        // empty layout replaces the buttons.
                        it.title = getString(R.string.no_rides)
                        it.subtitle = null
                    }
                    binding.layoutButtons.visibility = View.GONE
                    binding.emptyListView.emptyListLayout.visibility = View.VISIBLE
                }

            }

        })
    }

    /**
     * Opens the system date settings in a new task; the positive button colour is set after show,
     * because AlertDialog builds its buttons only when shown.
     */
    private fun showAlertDialogOpenSettings() {
        try {
            android.app.AlertDialog.Builder(context, R.style.DialogRefuse)
                .setMessage(R.string.snackbar_wrong_offset)
                .setPositiveButton(R.string.main_menu_settings) { dialog, _ ->
                    val intent = Intent()
                    intent.action = Settings.ACTION_DATE_SETTINGS
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    startActivity(intent)
                    dialog.dismiss()
                }
                .create()
                .let {
                    it.show()
                    it.getButton(DialogInterface.BUTTON_POSITIVE)
                        .setTextColor(resources.getColor(R.color.white))
                }
        } catch (e: Exception) {
        }
    }

    /**
     * The resource passed as title is shown as the dialog's message, so these dialogs have no
     * title line.
     */
    private fun showAlertDialogNoMessage(title: Int) {
        try {
            android.app.AlertDialog.Builder(context, R.style.DialogRefuse)
                .setMessage(title)
                .setPositiveButton(R.string.dialog_ok) { dialog, _ ->
                    dialog.dismiss()
                }
                .create()
                .let {
                    it.show()
                    it.getButton(DialogInterface.BUTTON_POSITIVE)
                        .setTextColor(resources.getColor(R.color.white))
                }
        } catch (e: Exception) {
        }
    }

    /**
     * OK here stops both timers and leaves the screen through the activity's back handling, unlike
     * the message-only dialog.
     */
    private fun showAlertDialog(title: Int, text: Int) {
        val fragment = this
        try {
            android.app.AlertDialog.Builder(context, R.style.DialogRefuse)
                .setTitle(title)
                .setMessage(text)
                .setPositiveButton(R.string.dialog_ok) { _: DialogInterface, _: Int ->
                    timer?.cancel()
                    timerDate?.cancel()
                    if (fragment.activity != null && !requireActivity().isFinishing &&
                        requireActivity() is MainActivity
                    ) {
                        (fragment.activity as MainActivity).onBackPressed()
                    }
                }
                .create()
                .let {
                    it.show()
                    it.getButton(DialogInterface.BUTTON_POSITIVE)
                        ?.setTextColor(resources.getColor(R.color.white))
                }
        } catch (e: Exception) {
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Both timers are stopped because their ticks write to the binding and action bar, and the
        // view is gone after this point.
        timer?.cancel()
        timerDate?.cancel()
        dialog?.cancel()
        (activity as MainActivity).supportActionBar?.subtitle = ""
        // Restores the normal drawer, clears the subtitle and brings back the bottom navigation
        // that this screen replaced.
        setUpDrawer(false)
        (activity as MainActivity).showBottomNavigation()
    }

    /**
     * The remaining time is the minute and second distance to the deadline within one hour,
     * wrapping past :00 as the fast-trip countdown does. For example, a deadline of 14:45:00 at
     * 14:10:30 gives 2,070,000 ms, and 15:05:00 at 14:50:00 gives 900,000 ms.
     */
    private fun expiresTime(deadlineUtcTime: String) {
        // The deadline string is parsed by DateUtils; a null result throws here.
        val formatLocal = DateUtils.formatDate(deadlineUtcTime)!!
        val calDeadline = Calendar.getInstance().apply {
            time = formatLocal
        }
        // Deadline's date and hour combined with the current minute and second
        val calMidnight = Calendar.getInstance().let {
            Calendar.getInstance().apply {
                set(
                    calDeadline[Calendar.YEAR],
                    calDeadline[Calendar.MONTH],
                    calDeadline[Calendar.DATE],
                    calDeadline[Calendar.HOUR_OF_DAY],
                    it[Calendar.MINUTE],
                    it[Calendar.SECOND]
                )
            }
        }
        val midnight = calMidnight.time.time
        val calTime = calDeadline.time.time
        // floorMod keeps the remainder in the range 0 to 3,599,999 even when the difference is
        // negative.
        val millUntilFinish = Math.floorMod(calTime - midnight, 3600000L)

        timer?.cancel()
        // Ticks once per second until the remaining time computed above runs out.
        timer = object : CountDownTimer(millUntilFinish, 1000) {

            override fun onTick(millisUntilFinished: Long) {
                if (!requireActivity().isFinishing && activity is MainActivity) {
                    (activity as MainActivity).supportActionBar?.let {

                        // This local count of seconds is separate from the timerDate field; for
                        // example, 2,070,000 ms remaining reads as 2070.
                        val timerDate = millisUntilFinished / 1000
                        it.subtitle = "${resources.getString(R.string.take_a_time)} ${
                            DateUtils.prepareHoursDuration(
                                timerDate
                            )
                        }"
                        binding.progressCount.text = "$timerDate"
                    }
                }
                // A 1 ms animation of the progress property sets the bar to the remaining seconds
                // on every tick.
                ObjectAnimator.ofInt(
                    binding.progress, "progress",
                    (millisUntilFinished / 1000).toInt()
                ).setDuration(1)
                    .start()
            }

            override fun onFinish() {
                // After a tap the list is fetched again when the deadline passes; with no tap the
                // screen is left.
                if (isChoose) {
                    updateSelfAssignmentTrips()
                } else {
                    (activity as MainActivity).onBackPressed()
                }

            }
        }
        timer?.start()

    }


    /**
     * DateUtils.parseOffset returns a flag for the trip's offset, and a false result asks the
     * activity to show its offset snackbar.
     */
    private fun checkTime(trip: Trip) {

        DateUtils.parseOffset(trip).let {

            if (!it) {
                (activity as MainActivity).showOffsetSnackbar()
            }

        }
    }

    /**
     * The braceless if wraps the whole if/else below it, so neither drawer mode is set unless the
     * activity is a MainActivity that is not finishing.
     */
    private fun setUpDrawer(back: Boolean) {
        if (activity != null &&
            !requireActivity().isFinishing &&
            requireActivity() is MainActivity
        )

            if (back) {
                (requireActivity() as MainActivity).setUpBackDrawer()
            } else {
                (requireActivity() as MainActivity).setUpNormalDrawer()
            }
    }
}
