/*
 * A paged RecyclerView adapter that shows an archive list: position 0 is a summary header with a
 * trip count and totals per currency, and every later position is a trip row with its route, an
 * optional rental block, payment state and a date group header. getItemViewType picks the row kind
 * by position, onCreateViewHolder inflates the matching holder, and onBindViewHolder passes the
 * relevant ArchiveItem fields to that holder's bind. Row, amount and pay-button clicks go to the
 * constructor lambdas together with the bound position. Whether a row shows its group header
 * depends on the item before it, so rows are not bound on their own.
 */
package com.lorlelio.driver3.viewmodel.archive

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.paging.PagedListAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

import com.lorlelio.driver3.R
import com.lorlelio.driver3.core.api.dto.Payment
import com.lorlelio.driver3.model.ArchiveItem
import com.lorlelio.driver3.model.City
import com.lorlelio.driver3.model.PaymentsStatistic
import com.lorlelio.driver3.model.Route
import com.lorlelio.driver3.model.Trip
import com.lorlelio.driver3.model.TripStatus
import com.lorlelio.driver3.utils.CurrencyConverterUtils
import com.lorlelio.driver3.utils.StringUtils
import com.lorlelio.driver3.utils.clicks
import com.lorlelio.driver3.view.view.NewRentView
import com.lorlelio.driver3.view.view.OrderListDestinationItemView

import timber.log.Timber

/**
 * clickMoneyButtonListener is called from both the amount text and the pay button of a trip row,
 * and clickToItem from a tap on the whole row.
 */
class TripAdapter constructor(private val clickMoneyButtonListener: (payment: Payment, position: Int) -> Unit,
                              private val clickToItem: (archiveItem: ArchiveItem, position: Int) -> Unit) :
        PagedListAdapter<ArchiveItem, TripAdapter.ArchiveViewHolder>(TRIP_COMPARATOR) {

    companion object {
        /**
         * HEADER_ITEM is used only for position 0, and ALL_ITEM for every other position.
         */
        private const val HEADER_ITEM = 0
        private const val ALL_ITEM = 1
        private val TRIP_COMPARATOR = object : DiffUtil.ItemCallback<ArchiveItem>() {
            override fun areItemsTheSame(oldItem: ArchiveItem, newItem: ArchiveItem): Boolean {
                // Identity is the trip id, so two items whose trips are both null count as the
                // same item, because null == null.
                return oldItem.trip?.id == newItem.trip?.id
            }

            // Content equality goes through ArchiveItem.equals.
            override fun areContentsTheSame(oldItem: ArchiveItem, newItem: ArchiveItem) = oldItem == newItem
        }
    }

    abstract class ArchiveViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * The null defaults let the header pass only statistic and trip rows pass only trip and
         * payment.
         */
        abstract fun bind(trip: Trip? = null, payment: Payment? = null, statistic: List<PaymentsStatistic>? = null)
    }

    class HeaderViewHolder(itemView: View) : ArchiveViewHolder(itemView) {
        private val countTrips: TextView = itemView.findViewById(R.id.countTrips)
        private val countMoney: TextView = itemView.findViewById(R.id.countMoney)

        override fun bind(trip: Trip?, payment: Payment?, statistic: List<PaymentsStatistic>?) {
            // This local shadows the countTrips field, which is why the view is reached through
            // this@HeaderViewHolder below.
            var countTrips = 0
            statistic?.apply {
                val total = StringBuilder()
                this.forEach {
                    // A null count adds 0, and an entry is counted even when its amount is skipped
                    // below.
                    countTrips += it.countWithAmount ?: 0
                    // Entries with a null sum or "0.00" add no text.
                    if (it.totalSum != null && it.totalSum != "0.00") {
                        // A separator goes in before every printed amount but the first, and the
                        // left-to-right mark keeps "+" in place in right-to-left text.
                        if (total.isNotEmpty()) total.append("\n\u200e+ ")
                        // The separator is appended before this check, so any amount after the
                        // first sees a non-empty builder. The first amount is therefore always
                        // written amount then currency, and later non-RUB amounts are written
                        // currency then amount. For RUB then USD, the text is the RUB amount and
                        // its symbol, a new line, the mark and "+ ", then the USD symbol and
                        // amount.
                        if (it.currency != "RUB" && total.toString() != "") {
                            total.append(CurrencyConverterUtils.convertByString(it.currency)).append(" ")
                                    .append(StringUtils.formatStringByCurrency(it.totalSum))
                        } else {
                            total.append(StringUtils.formatStringByCurrency(it.totalSum)).append(" ")
                                    .append(CurrencyConverterUtils.convertByString(it.currency))
                        }
                    }
                }
                // The plural form is chosen by the summed count, which is also the number shown.
                this@HeaderViewHolder.countTrips.text = itemView.context.resources.getQuantityString(R.plurals.rides_in_wallet, countTrips, countTrips)
                // When statistic is null nothing is set, so the views keep whatever they showed
                // before.
                this@HeaderViewHolder.countMoney.text = total
            }
        }
    }

    class TripViewHolder(itemView: View) : ArchiveViewHolder(itemView) {
        private val groupHeaderLayout: View = itemView.findViewById(R.id.group_header_layout)
        private val groupHeaderTv: TextView = itemView.findViewById(R.id.group_header_tv)
        private val timeView: TextView = itemView.findViewById(R.id.time_view)
        private val originAddressView: TextView = itemView.findViewById(R.id.origin_address_view)
        private val destinationAddressesGroup: ViewGroup = itemView.findViewById(R.id.destination_addresses_group)
        private val colorStatusView: View = itemView.findViewById(R.id.color_status_view)
        private val textCancelled: TextView = itemView.findViewById(R.id.textCancelled)
        /**
         * Public, like payButton, so that onBindViewHolder can attach click streams to them.
         */
        val textPaymentValue: TextView = itemView.findViewById(R.id.textPaymentValue)
        private val iconPayDone: ImageView = itemView.findViewById(R.id.iconPayDone)
        val payButton: TextView = itemView.findViewById(R.id.payButton)

        override fun bind(trip: Trip?, payment: Payment?, statistic: List<PaymentsStatistic>?) {
            timeView.text = StringUtils.prepareTripTime(trip)
            // bind needs a non-null trip and a non-null route list; otherwise !! throws.
            trip!!.apply {
                val tripRoutes = getRoutes()
                // Holders are recycled, so destination views from the trip bound earlier must go
                // before new ones are added.
                destinationAddressesGroup.removeAllViews()
                if (tripRoutes!!.isNotEmpty()) {
                    var isBegin = false
                    for (i in tripRoutes.indices) {
                        val address: String? = tripRoutes[i].address
                        // The first route with a non-empty address becomes the origin. Any other
                        // route becomes a destination if it has a location or a non-empty address,
                        // and that includes routes before the origin that have only a location.
                        if (address != null && address.isNotEmpty() && !isBegin) {
                            originAddressView.text = address
                            isBegin = true
                        } else if (tripRoutes[i].location != null || address != null && address.isNotEmpty()) {
                            destinationAddressesGroup.addView(OrderListDestinationItemView(itemView.context, tripRoutes[i]))
                        }
                    }
                    // Without any address the row shows no origin, not a recycled one.
                    if (!isBegin) originAddressView.text = ""
                } else {
                    originAddressView.text = ""
                }
                // A positive tripTime adds a rental block after the destinations, built from
                // tripTime times 60 (2 becomes 120), with -1 ids and an empty City.
                if (tripTime > 0) {
                    val newRentView = NewRentView(timeView.context)
                    newRentView.initView(Route(-1L, null, tripTime * 60, null, City("", "", 0), -1, null))
                    destinationAddressesGroup.addView(newRentView)
                }
                // The cancelled label is hidden first because setPayment only makes it visible, in
                // the status-0 and no-payment cases.
                textCancelled.visibility = View.GONE
                setPayment(payment, isCanceled)
                colorStatusView.setBackgroundColor(ContextCompat.getColor(itemView.context, TripStatus.getColorRes(status)))
            }
        }

        private fun setPayment(payment: Payment?, isCancelledTrip: Boolean) {
            payment?.let {
                // Nonzero status without an amount shows only the pay button. Status 0 shows
                // nothing. Status 2 with an amount shows the value. Status 1 with an amount shows
                // the value and the done icon. Any other status with an amount matches no branch
                // and keeps the previous visibilities.
                if (it.paymentStatus.toInt() != 0 && it.amount == null) {
                    payButton.visibility = View.VISIBLE
                    iconPayDone.visibility = View.GONE
                    textPaymentValue.visibility = View.GONE
                } else if (it.paymentStatus.toInt() == 0) {
                    // INVISIBLE keeps the button's space in the layout, while GONE removes it.
                    payButton.visibility = View.INVISIBLE
                    iconPayDone.visibility = View.GONE
                    textPaymentValue.visibility = View.GONE
                    if (isCancelledTrip)
                        textCancelled.visibility = View.VISIBLE
                } else if (it.paymentStatus.toInt() == 2 && it.amount != null) {
                    textPaymentValue.visibility = View.VISIBLE
                    textPaymentValue.text = "${StringUtils.formatStringByCurrency(it.amount)} ${CurrencyConverterUtils.convertByString(it.tripCurrency)}"
                    payButton.visibility = View.INVISIBLE
                    iconPayDone.visibility = View.GONE
                } else if (it.paymentStatus.toInt() == 1 && it.amount != null) {
                    textPaymentValue.visibility = View.VISIBLE
                    textPaymentValue.text = "${StringUtils.formatStringByCurrency(it.amount)} ${CurrencyConverterUtils.convertByString(it.tripCurrency)}"
                    payButton.visibility = View.INVISIBLE
                    iconPayDone.visibility = View.VISIBLE
                }
            } ?: run {
                // A missing payment is shown the same way as status 0.
                payButton.visibility = View.INVISIBLE
                iconPayDone.visibility = View.GONE
                textPaymentValue.visibility = View.GONE
                if (isCancelledTrip)
                    textCancelled.visibility = View.VISIBLE
            }
        }

        /**
         * visibility only shows or hides the header layout, and the text color depends on the
         * cancelled flag.
         */
        fun setGroupHeader(text: String?, visibility: Boolean, isCancelledTrip: Boolean) {
            with(groupHeaderTv) {
                this.text = text
                groupHeaderLayout.visibility = if (visibility) View.VISIBLE else View.GONE
                setTextColor(context.resources.getColor(if (isCancelledTrip) R.color.route_polyline_night_traffic_off else R.color.iway_green_medium))
            }
        }
    }

    /**
     * Any view type other than the two constants throws.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ArchiveViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            HEADER_ITEM -> HeaderViewHolder(layoutInflater.inflate(R.layout.item_header_archive_trip, parent, false))
            ALL_ITEM -> TripViewHolder(layoutInflater.inflate(R.layout.item_archive_order, parent, false))
            else -> throw IllegalStateException("No item")
        }
    }

    /**
     * Returns null for a position that is not loaded yet, just as PagedListAdapter.getItem does.
     */
    fun getItemByPosition(position: Int): ArchiveItem? = super.getItem(position)

    override fun onBindViewHolder(holder: ArchiveViewHolder, position: Int) {
        // A null item, such as an unloaded placeholder, is not bound, and the holder keeps its
        // earlier content.
        getItem(position)?.let { item ->
            if (holder is HeaderViewHolder) {
                item.statistic?.let { holder.bind(statistic = it) }
            } else if (holder is TripViewHolder) {
                // A tap on the amount is forwarded only when the payment has a nonzero status and
                // an amount. The pay button forwards any payment. Both pass the position captured
                // at bind time.
                holder.textPaymentValue.clicks().subscribe({
                    item.payment?.let {
                        if(it.paymentStatus.toInt() != 0 && it.amount != null) {
                            clickMoneyButtonListener(it, position)
                        }

                    }
                }, Timber::e)
                holder.payButton.clicks().subscribe({
                    item.payment?.let {
                        clickMoneyButtonListener(it, position)
                    }
                }, Timber::e)
                holder.bind(item.trip, item.payment)
                holder.itemView.setOnClickListener { clickToItem(item, position) }
                item.trip?.apply {
                    var currentDate: String? = getGroupField(holder.itemView.context)
                    currentDate = currentDate?.trim()
                    // When the previous item exists and this trip's compareDate with the previous
                    // trip returns true, the header is hidden. Otherwise it is shown. For example,
                    // if rows 3 and 4 compare true, row 4 shows no header. The header color uses
                    // isArchive, with false when the trip is null.
                    if (getItem(position - 1) != null && getItem(position)?.trip != null && getItem(position)!!.trip!!.compareDate(getItem(position - 1)?.trip)) holder.setGroupHeader(currentDate, false, item.trip?.isArchive ?: false)
                    else holder.setGroupHeader(currentDate, true, item.trip?.isArchive ?: false)
                }
            }
        }
    }

    override fun getItemViewType(position: Int): Int {
        // Position 0 is always the header, whatever item sits there.
        return if (position == 0 ) HEADER_ITEM else ALL_ITEM
    }
}
