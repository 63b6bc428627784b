/*
 * Shows a paged list of past trips, filtered by today, seven days, thirty days or a chosen period,
 * and sends each choice to TripViewModel as an ArchiveFilter holding start and end time strings.
 * onViewCreated connects the view model's paged list and data source to the recycler view, swipe
 * refresh, progress bar, empty view and action bar subtitle. It then restores the saved filter by
 * clicking its button, or clicks "today" when none is saved. Tapping a trip opens
 * DetailChatMapActivity for a result, and a returned Payment replaces the payment of the row at
 * the remembered position, as updatePayment also does.
 */
package com.lorlelio.driver3.view.fragment

import android.app.DatePickerDialog
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import by.kirich1409.viewbindingdelegate.viewBinding
import com.lorlelio.driver3.AppConfig
import com.lorlelio.driver3.R
import com.lorlelio.driver3.core.api.dto.Payment
import com.lorlelio.driver3.databinding.FragmentOrderArchiveBinding
import com.lorlelio.driver3.model.ArchiveFilter
import com.lorlelio.driver3.model.FilterType
import com.lorlelio.driver3.model.Success
import com.lorlelio.driver3.view.activity.DetailChatMapActivity
import com.lorlelio.driver3.view.activity.MainActivity
import com.lorlelio.driver3.view.adapter.LoadingAdapter
import com.lorlelio.driver3.view.dialog.InputMoneyBottomDialog
import com.lorlelio.driver3.view.view.SelectDateView
import com.lorlelio.driver3.viewmodel.archive.TripAdapter
import com.lorlelio.driver3.viewmodel.archive.TripViewModel
import java.io.Serializable
import java.util.Calendar
import java.util.Date
import timber.log.Timber

class OrderArchiveFragment : Fragment() {

    private val tripViewModel: TripViewModel by viewModels()

    private val binding: FragmentOrderArchiveBinding by viewBinding()

    private val loadingAdapter = LoadingAdapter()

    /**
     * Set by whichever date view was tapped and read by the shared date-set listener to know which
     * view gets the picked date; the picker only opens from those taps, so it is assigned before
     * the listener runs.
     */
    private lateinit var currentSelectDateView: SelectDateView

    /**
     * True while a pull-to-refresh load runs, so the initial-load observer drives the swipe
     * spinner instead of the progress bar; it is cleared when that load ends.
     */
    private var isSwipeLoading = false

    /**
     * The first callback handles payment entry and the second a row tap. Both record the row
     * position so updatePayment later changes that row. The lambdas run only on clicks, after
     * construction, so declaring currentItemPosition below them is harmless.
     */
    private val tripAdapter =
        TripAdapter({ payment, position ->
            currentItemPosition = position
            // Opens the money input sheet with the payment's trip currency and id.
            InputMoneyBottomDialog.newInstance(payment.tripCurrency, payment.id, 0.0f)
                .show(requireActivity().supportFragmentManager, null)
        }) { archiveItem, position ->
            currentItemPosition = position
            val intent = Intent(requireContext(), DetailChatMapActivity::class.java)
            // The cast selects the Serializable overload of putExtra; the value is null when the
            // item has no trip.
            intent.putExtra("TRIP_ID_TAG", archiveItem.trip?.id as Serializable?)
            intent.putExtra(OPEN_OF_ARCHIVE, true)
            intent.putExtra(PAYMENT_OF_ARCHIVE, archiveItem.payment)
            // The result comes back through onActivityResult under REQUEST_ARCHIVE.
            startActivityForResult(intent, REQUEST_ARCHIVE)
        }

    /**
     * Starts at 0, so a payment update before any tap targets the first row.
     */
    private var currentItemPosition: Int = 0

    private val filtersList = mutableListOf<Button>()

    /**
     * Computed once when the fragment is built: epoch milliseconds two months before then. For
     * example, built on 15 May, it gives 15 March at the same time of day. This is the earliest
     * date the "from" picker offers.
     */
    private val minTime =
        Calendar.getInstance().apply { add(Calendar.MONTH, -2) }.time.time

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_order_archive, container, false)
        // Shows the back drawer while this screen is open; onDestroyView switches back to the
        // normal drawer.
        setUpDrawer(true)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.recyclerView.layoutManager =
            LinearLayoutManager(requireContext())
        tripViewModel.tripPagedList.observe(
            viewLifecycleOwner, {
                tripAdapter.submitList(it)
            }
        )
        // Each new data source emitted here gets its own observers on its loading, empty and count
        // LiveData.
        tripViewModel.liveDataSource.observe(viewLifecycleOwner) {
            it.apply {
                initialProgressLiveData.observe(viewLifecycleOwner) { loading ->
                    if (loading) {
                        setLoadingSubtitle()
                    }
                    // Example: a swipe sets the flag, loading true keeps the spinner, and loading
                    // false stops it and clears the flag, so later loads use the progress bar.
                    // Without a swipe, pull-to-refresh is disabled during the load.
                    if (isSwipeLoading) {
                        binding.swipeRefreshLayout.isRefreshing = loading
                        if (!loading) isSwipeLoading = false
                    } else {
                        binding.swipeRefreshLayout.isEnabled = !loading
                        binding.progressBar.visibility =
                            if (loading) View.VISIBLE else View.GONE
                    }
                    // Filter buttons are disabled during the initial load, so another range cannot
                    // be chosen mid-load.
                    filtersList.forEach { btn -> btn.isEnabled = !loading }
                }
                loadAfterLiveData.observe(viewLifecycleOwner) { loading ->
                    loadingAdapter.showLoadingBlock = { loading }
                    loadingAdapter.notifyItemChanged(0)
                }
                isEmpty.observe(viewLifecycleOwner) { empty ->
                    if (empty) {
                        binding.emptyListView.showEmpty()
                    } else binding.emptyListView.hide()
                }
                // count is used both to pick the plural form and as the format argument.
                countPage.observe(viewLifecycleOwner) { count ->
                    (activity as MainActivity).supportActionBar?.subtitle =
                        requireContext().resources.getQuantityString(
                            R.plurals.ride,
                            count,
                            count
                        )
                }
            }
        }
        tripViewModel.paymentsStatisticLiveData.observe(viewLifecycleOwner) {
            // The flag marks the result as used, so a redelivery to a recreated view is not
            // applied twice. If the list is still empty, the result stays unused and can be
            // applied on a later delivery.
            if (it.isHasObserve) return@observe
            if (it is Success && tripAdapter.itemCount > 0) {
                it.isHasObserve = true
                // Statistics are stored only on the first row, which redraws to show them.
                tripAdapter.getItemByPosition(0)?.statistic = (it.data)
                tripAdapter.notifyItemChanged(0)
            }
        }
        tripViewModel.loadingLiveData.observe(viewLifecycleOwner) {
            binding.progressBar.visibility = if (it) View.VISIBLE else View.GONE
        }
        binding.swipeRefreshLayout.setColorSchemeResources(
            R.color.iway_green_transparent,
            R.color.iway_green_transparent,
            R.color.iway_green_transparent,
            R.color.iway_green_transparent,
        )
        binding.swipeRefreshLayout.setProgressBackgroundColorSchemeColor(
            ContextCompat.getColor(requireContext(), R.color.white)
        )
        binding.swipeRefreshLayout.setOnRefreshListener {
            // refresh reports whether a load started; the spinner and the flag both follow that
            // answer.
            val loading = tripViewModel.refresh()
            binding.swipeRefreshLayout.isRefreshing = loading
            isSwipeLoading = loading
        }

        initViews()
        initFilters()
        setLoadingSubtitle()
        // The filter kept by the view model outlives this view, so a recreated view shows the same
        // range.
        val filter = tripViewModel.getFilter()

        if (filter != null) {
            when (filter.filterType) {
                FilterType.TODAY -> binding.todayFilterButton.performClick()
                FilterType.SEVEN -> binding.sevenDayFilterButton.performClick()
                FilterType.THIRTY -> binding.thirtyDayFilterButton.performClick()
                FilterType.PERIOD -> {
                    // The new date views take the saved dates first, so the click keeps them.
                    binding.periodFrom.setDate(AppConfig.sdf.parse(filter.startTimeFrom))
                    filter.startTimeTo?.let { binding.periodTo.setDate(AppConfig.sdf.parse(it)) }
                    binding.periodDayFilterButton.performClick()
                }
                else -> {
                }
            }
            tripViewModel.selectFilter(filter)
        } else binding.todayFilterButton.performClick()
        // Trip rows come first, with the loading footer after them.
        val adapter = ConcatAdapter(tripAdapter, loadingAdapter)
        binding.recyclerView.adapter = adapter
    }

    private fun initViews() {
        // Cleared first so a recreated view does not add the buttons twice.
        filtersList.clear()
        filtersList.add(binding.todayFilterButton)
        filtersList.add(binding.sevenDayFilterButton)
        filtersList.add(binding.thirtyDayFilterButton)
        filtersList.add(binding.periodDayFilterButton)
    }

    private fun setLoadingSubtitle() {
        (activity as MainActivity).supportActionBar?.subtitle =
            getString(R.string.updating)
    }

    private fun initFilters() {
        binding.todayFilterButton.setOnClickListener {
            setDefaultFilter()
            setSelectFilter(binding.todayFilterButton)
            // The range covers one day: today's date, formatted by AppConfig.sdf, from 00:00:00 to
            // 23:59:59.
            tripViewModel.selectFilter(
                ArchiveFilter(
                    FilterType.TODAY,
                    "${AppConfig.sdf.format(Date())} 00:00:00",
                    "${AppConfig.sdf.format(Date())} 23:59:59"
                )
            )
            binding.periodContainer.visibility = View.GONE
            binding.emptyListView.setEmptyDescription(
                getString(R.string.no_rides_for, getString(R.string.today).lowercase()))
        }

        binding.sevenDayFilterButton.setOnClickListener {
            setDefaultFilter()
            setSelectFilter(binding.sevenDayFilterButton)
            val start = Calendar.getInstance()
            start.time = Date()
            // Calendar.add crosses month and year boundaries. For example, 3 January gives 27
            // December of the previous year, and a tap on 10 March sends 3 March 00:00:00 to 10
            // March 23:59:59.
            start.add(Calendar.DAY_OF_YEAR, -7)

            binding.periodContainer.visibility = View.GONE
            tripViewModel.selectFilter(
                ArchiveFilter(
                    FilterType.SEVEN,
                    "${AppConfig.sdf.format(start.time)} 00:00:00",
                    "${AppConfig.sdf.format(Date())} 23:59:59"
                )
            )
            binding.emptyListView.setEmptyDescription(
                getString(R.string.no_rides_for, getString(R.string.seven_days)))
        }
        binding.thirtyDayFilterButton.setOnClickListener {
            setDefaultFilter()
            setSelectFilter(binding.thirtyDayFilterButton)
            val start = Calendar.getInstance()
            start.time = Date()
            // Same as the seven-day range but thirty days back; for example, 31 March gives 1
            // March.
            start.add(Calendar.DAY_OF_YEAR, -30)
            binding.periodContainer.visibility = View.GONE
            tripViewModel.selectFilter(
                ArchiveFilter(
                    FilterType.THIRTY,
                    "${AppConfig.sdf.format(start.time)} 00:00:00",
                    "${AppConfig.sdf.format(Date())} 23:59:59"
                )
            )
            binding.emptyListView.setEmptyDescription(
                getString(R.string.no_rides_for, getString(R.string.thirty_day)))
        }
        binding.periodDayFilterButton.setOnClickListener {
            setDefaultFilter()
            setSelectFilter(binding.periodDayFilterButton)
            binding.periodContainer.visibility = View.VISIBLE
            // Dates chosen earlier are kept. On the first open, "from" falls back to the view
            // model's two-week date and "to" to now.
            binding.periodFrom.setDate(binding.periodFrom.getDate() ?: tripViewModel.getTwoWeekDate())
            binding.periodTo.setDate(binding.periodTo.getDate() ?: Date())
            tripViewModel.selectFilter(
                ArchiveFilter(
                    FilterType.PERIOD,
                    "${AppConfig.sdf.format(binding.periodFrom.getDate() ?: tripViewModel.getTwoWeekDate())} 00:00:00",
                    "${AppConfig.sdf.format(binding.periodTo.getDate() ?: Date())} 23:59:59"
                )
            )
            binding.emptyListView.setEmptyDescription(
                getString(R.string.no_rides_for, getString(R.string.period).lowercase()))
        }
        // One Calendar is shared by both pickers and the listener. Each tap loads it with that
        // view's date before opening the picker, so the picker opens on that date.
        val cal = Calendar.getInstance()

        val onDateSetListener =
            DatePickerDialog.OnDateSetListener { _, year, monthOfYear, dayOfMonth ->
                cal.set(Calendar.YEAR, year)
                cal.set(Calendar.MONTH, monthOfYear)
                cal.set(Calendar.DAY_OF_MONTH, dayOfMonth)
                // The picked date goes to the view that opened the picker, and then both views'
                // dates are sent together as a PERIOD filter.
                currentSelectDateView.setDate(cal.time)
                tripViewModel.selectFilter(
                    ArchiveFilter(
                        FilterType.PERIOD,
                        "${AppConfig.sdf.format(binding.periodFrom.getDate())} 00:00:00",
                        "${AppConfig.sdf.format(binding.periodTo.getDate())} 23:59:59"
                    )
                )
            }
        binding.periodFrom.setOnClickListener {
            currentSelectDateView = binding.periodFrom
            cal.time = binding.periodFrom.getDate()
            try {
                DatePickerDialog(
                    requireContext(),
                    onDateSetListener,
                    // open the picker on the currently selected date
                    cal.get(Calendar.YEAR),
                    cal.get(Calendar.MONTH),
                    cal.get(Calendar.DAY_OF_MONTH)
                ).apply {
                    // 10000 ms, which is ten seconds past the current moment. Future dates are not
                    // offered, nor dates after the chosen "to" date.
                    datePicker.maxDate = minOf(
                        Date().time + 10000,
                        binding.periodTo.getDate()?.time ?: Long.MAX_VALUE
                    )
                    // The floor is the field set two months before fragment creation.
                    datePicker.minDate = minTime
                }.show()
            } catch (e: Exception) {
            }
        }
        binding.periodTo.setOnClickListener {
            currentSelectDateView = binding.periodTo
            cal.time = binding.periodTo.getDate()
            // This local value hides the field: it is the "from" date when one is set, else the
            // two-month floor.
            val minTime = binding.periodFrom.getDate()?.time ?: minTime
            try {
                DatePickerDialog(
                    requireContext(),
                    onDateSetListener,
                    cal.get(Calendar.YEAR),
                    cal.get(Calendar.MONTH),
                    cal.get(Calendar.DAY_OF_MONTH)
                ).apply {
                    // The "to" picker cannot go past now plus ten seconds.
                    datePicker.maxDate = Date().time + 10000
                    // The floor is ten seconds after the "from" date's time, so "to" cannot be set
                    // before "from".
                    datePicker.minDate = minTime + 10000
                }.show()
            } catch (e: Exception) {
            }
        }
    }

    /**
     * A green border and green text mark the active button; callers first reset all four buttons
     * with setDefaultFilter.
     */
    private fun setSelectFilter(button: Button) {
        button.background = ContextCompat.getDrawable(
            requireContext(), R.drawable.background_button_border_green_16
        )
        button.setTextColor(ContextCompat.getColor(requireContext(), R.color.green_light))
    }

    private fun setDefaultFilter() {
        filtersList.forEach { button ->
            button.background = ContextCompat.getDrawable(
                requireContext(), R.drawable.background_button_border_16
            )
            button.setTextColor(ContextCompat.getColor(requireContext(), R.color.white))
        }
    }

    override fun onStart() {
        super.onStart()
        // Skipped while the activity is finishing; the cast assumes the host is MainActivity.
        if (requireActivity().isFinishing.not())
            (requireActivity() as MainActivity).hideMenuItem()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Called on every view destruction, alongside restoring the normal drawer.
        tripViewModel.dispose()
        setUpDrawer(false)
        (activity as MainActivity).supportActionBar?.subtitle = ""
    }

    private fun setUpDrawer(isDetail: Boolean) {
        // Switches between the back and normal drawer, but only while the activity is not
        // finishing.
        if (requireActivity().isFinishing.not())
            if (isDetail) {
                (requireActivity() as MainActivity).setUpBackDrawer()
            } else {
                (requireActivity() as MainActivity).setUpNormalDrawer()
            }
    }

    fun updatePayment(payment: Payment) {
        // Asks for fresh statistics; the result arrives through the paymentsStatisticLiveData
        // observer, which puts it on the first row.
        tripViewModel.getPaymentStatistic()
        try {
            // Uses the position saved by the last row tap. Any exception here is logged with
            // Timber and not rethrown.
            tripAdapter.getItemByPosition(currentItemPosition)?.payment = payment
            tripAdapter.notifyItemChanged(currentItemPosition)
        } catch (e: Exception) {
            Timber.e(e)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_ARCHIVE) {
            // With no data returned, nothing is changed.
            if (data != null) {
                // The extra read here uses the same key as the payment put on the intent that
                // opened the detail screen.
                val payment = data.getSerializableExtra(PAYMENT_OF_ARCHIVE) as Payment
                updatePayment(payment)
            }
        }
    }

    companion object {
        /**
         * Intent extra keys used when opening the detail screen and when reading its result.
         */
        const val OPEN_OF_ARCHIVE = "open_of_archive"
        const val PAYMENT_OF_ARCHIVE = "payment_of_archive"
        /**
         * The request code matched in onActivityResult.
         */
        const val REQUEST_ARCHIVE = 2314
    }
}
