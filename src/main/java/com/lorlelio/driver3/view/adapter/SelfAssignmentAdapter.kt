/*
 * Shows a RecyclerView list where each row is a chain of one or more trips paired with a UUID, and
 * the driver can accept the whole chain. onBindViewHolder fills each row in a fixed order: an
 * optional date header, the cost and accept controls, the time and distance line, the car class,
 * passenger and child-seat details, and finally the address views built with NewAddressView. The
 * accept state comes from three mutable fields: acceptProgress marks the row waiting for a reply,
 * acceptUUID holds per-row results, and isUpdate, while true, forces every row back to its idle
 * look. Pressing accept hands the chain's trip ids and its UUID to the onClick callback given to
 * the constructor.
 */
package com.lorlelio.driver3.view.adapter

import android.annotation.SuppressLint
import android.graphics.Color
import android.text.format.DateUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.github.barteksc.pdfviewer.util.MathUtils
import com.lorlelio.driver3.R
import com.lorlelio.driver3.databinding.SelfAssignmentItemBinding
import com.lorlelio.driver3.model.City
import com.lorlelio.driver3.model.Route
import com.lorlelio.driver3.model.SelfAssignmentItem
import com.lorlelio.driver3.model.Trip
import com.lorlelio.driver3.utils.CurrencyConverterUtils
import com.lorlelio.driver3.utils.StringUtils
import com.lorlelio.driver3.view.view.NewAddressView

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.UUID

import lt.talnetor.spanner.Spanner

/**
 * onClick receives the ids of every trip in the chain, each converted with toInt(), together with
 * the UUID paired with that row.
 */
class SelfAssignmentAdapter(private val onClick: (List<Int>, UUID) -> Unit) :
    RecyclerView.Adapter<SelfAssignmentAdapter.SelfAssignmentHolder>() {
    /**
     * Each entry is one row: the chain's SelfAssignmentItem and the UUID that the accept state is
     * keyed on.
     */
    var selfAssignment: MutableList<Pair<SelfAssignmentItem, UUID>> = mutableListOf()
        set(value) {
            // Assigning a new list copies its entries into the existing backing list and drops
            // every stored accept result, so results for the previous rows do not carry over.
            field.clear()
            acceptUUID.clear()
            for (i in value.indices) {
                field.add(value[i])
            }
            notifyDataSetChanged()
        }
    // Appends the given entries to the current list
    var acceptUUID: MutableList<Triple<Boolean, UUID, Boolean>> = mutableListOf()
        set(value) {
            for (i in value.indices) {
                field.add(value[i])
            }
            notifyDataSetChanged()
        }
    /**
     * Starts as a random UUID, so in practice no row shows the waiting state until a row's UUID is
     * assigned here; assigning it redraws all rows.
     */
    var acceptProgress: UUID = UUID.randomUUID()
        set(value) {
            field = value
            notifyDataSetChanged()
        }
    /**
     * While true, setCost undoes the waiting state, so even the acceptProgress row looks idle; an
     * accept click sets it to false so the waiting indicator can stay visible.
     */
    var isUpdate: Boolean = true

    override fun getItemCount(): Int {
        return selfAssignment.size
    }

    /**
     * The layout is inflated without attaching it to the parent and then wrapped in the generated
     * binding that the holder keeps.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SelfAssignmentHolder {
        val binding = SelfAssignmentItemBinding.bind(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.self_assignment_item, parent, false)
        )
        return SelfAssignmentHolder(binding)
    }

    /**
     * Holds only the binding; every bind method reaches its views through it.
     */
    class SelfAssignmentHolder(val binding: SelfAssignmentItemBinding) :
        RecyclerView.ViewHolder(binding.root)

    /**
     * Each row must have at least one trip, because the first trip is read for the header, the
     * time line and the car class.
     */
    override fun onBindViewHolder(holder: SelfAssignmentHolder, position: Int) {
        val listTrip = selfAssignment[position].first.trips
        /**
         * The first row always gets a date header, since there is no earlier row to compare its
         * date with.
         */
        if (position == 0) {
            chainView(listTrip[0], holder)
        } else {
            // The date header shows only when the date of this item's first trip differs from the
            // previous item's. This relies on items arriving ordered by start time.
            if (SimpleDateFormat("yyyy-MM-dd").format(selfAssignment[position - 1].first.trips[0].startTimeDate)
                != SimpleDateFormat("yyyy-MM-dd").format(selfAssignment[position].first.trips[0].startTimeDate)
            ) {
                chainView(listTrip[0], holder)
            } else {
                holder.binding.itemDate.dateText.visibility =
                    View.GONE
            }
        }
        /**
         * The bind steps must keep this order: itemChainList hides rentTimeOne, and setAddressList
         * may show it again through rentTime.
         */
        setCost(listTrip, holder, selfAssignment[position].second)
        chainItemLine(listTrip[0], holder)
        itemChainList(listTrip, holder)
        setAddressList(listTrip, holder)
    }

    /**
     * Adds up driverCost over all trips, counting a missing cost as 0, and then sets the accept
     * controls for this row's UUID.
     */
    @SuppressLint("SetTextI18n")
    private fun setCost(listTrip: List<Trip>, holder: SelfAssignmentHolder, uuid: UUID) {
        // Example: trips with driver costs 12.5, null and 7.5 give 20.0, and cost.toString() sends
        // "20.0" to the currency formatter.
        var cost = 0f
        listTrip.forEach { item ->
            cost += (item.cost?.driverCost ?: 0f)
        }
        holder.binding.itemChainLine.cost.visibility = View.VISIBLE
        // Only the first trip's currency is used, and the cost text is written only when that
        // currency is present.
        listTrip[0].cost?.currency?.let {
            holder.binding.itemChainLine.cost.text =
                "${StringUtils.formatStringByCurrency(cost.toString())} ${CurrencyConverterUtils.convertByString(
                    it
                )}"
        }
        // Resets the accept area to idle first, because a recycled holder may still show another
        // row's progress bar, result text or dimming.
        holder.binding.itemChainLine.acceptProgressBar.visibility = View.GONE
        holder.binding.itemChainLine.accept.visibility = View.VISIBLE
        holder.binding.itemChainLine.acceptText.text = ""
        holder.itemView.findViewById<ConstraintLayout>(R.id.selfAssignmentItem).alpha = 1f
        // The row whose UUID matches acceptProgress shows the progress bar in place of the accept
        // button; INVISIBLE keeps the button's space in the layout.
        if (acceptProgress == uuid) {
            holder.binding.itemChainLine.acceptProgressBar.visibility = View.VISIBLE
            holder.binding.itemChainLine.accept.visibility = View.INVISIBLE
        }
        // When isUpdate is set, this block undoes the waiting state set just above, so every row
        // shows the idle controls.
        if (isUpdate) {
            holder.binding.itemChainLine.acceptProgressBar.visibility = View.GONE
            holder.binding.itemChainLine.acceptProgressBar.visibility = View.GONE
            holder.binding.itemChainLine.accept.visibility = View.VISIBLE
            holder.binding.itemChainLine.acceptText.text = ""
            holder.itemView.findViewById<ConstraintLayout>(R.id.selfAssignmentItem).alpha = 1f
        }
        // The listener is set again on every bind, so it always uses this row's current trips and
        // UUID.
        holder.binding.itemChainLine.accept.setOnClickListener {
            isUpdate = false
            // Removes any earlier result for this UUID so the next bind does not show an old
            // outcome while the new request runs.
            acceptUUID.removeAll { it.second == uuid }
            notifyDataSetChanged()
            // notifyDataSetChanged runs before the callback, so the rows are redrawn with isUpdate
            // already false.
            onClick(listTrip.map { it.id.toInt() }, uuid)
        }
        // Every acceptUUID entry whose second value equals this row's UUID is applied in list
        // order, so a later duplicate wins.
        acceptUUID.forEach { v ->
            if (v.second == uuid) {
                // When the third value is true, the first value chooses the text: true shows
                // accept_selected, and false shows accept_unavailable and fades the row to half
                // opacity.
                if (v.third) {
                    holder.binding.itemChainLine.acceptProgressBar.visibility = View.GONE
                    holder.binding.itemChainLine.acceptText.text = holder.itemView.context.resources
                        .getString(
                            if (v.first) {
                                R.string.accept_selected
                            } else {
                                R.string.accept_unavailable
                            }
                        )
                    if (!v.first) {
                        holder.itemView.findViewById<ConstraintLayout>(R.id.selfAssignmentItem).alpha = 0.5f
                    }
                } else {
                    // When the third value is false, the row goes back to its normal accept button
                    // with no result text.
                    holder.binding.itemChainLine.acceptProgressBar.visibility = View.GONE
                    holder.binding.itemChainLine.accept.visibility = View.VISIBLE
                }
            }
        }

    }

    /**
     * Writes the chain's start time from the first trip; the duration and miles line appears only
     * when both totalExecutionTime and totalDistance are non-zero.
     */
    @SuppressLint("SetTextI18n")
    private fun chainItemLine(trip: Trip, holder: SelfAssignmentHolder) {
        holder.binding.itemChainLine.apply {
            timeOneTrip.visibility = View.GONE
            chainLineStartTime.text = StringUtils.prepareTripTime(trip)
            // The line is hidden above, so a recycled holder does not keep another row's duration
            // when this trip has none.
            if (trip.totalExecutionTime != 0f && trip.totalDistance != 0f) {
                timeOneTrip.visibility = View.VISIBLE
                    timeOneTrip.text = Spanner()
                        .append(" ~ ")
                        .append(parseTime(trip.totalExecutionTime, holder))
                        .append("\n")
                        .append(
                            holder.itemView.resources.getString(
                                R.string.self_assignment_miles,
                                trip.totalDistance.toString()
                            )
                        )
            }
        }
    }

    /**
     * Takes a duration in hours and returns it as localized hours and minutes; note that the local
     * named hours holds the leftover minutes.
     */
    private fun parseTime(time: Float, holder: SelfAssignmentHolder): String {
        val mask = 60f
        // Example: time 2.5 gives min 150 and a remainder of 30, so the result reads 2 hours and
        // 30 minutes; partial minutes are dropped by toInt().
        val min = (time * mask)
        val hours = min % mask
        val hoursString =
            holder.itemView.resources.getString(R.string.hours, ((min - hours) / mask).toInt().toString())
        val minuteString =
            holder.itemView.resources.getString(R.string.minutes, (hours).toInt().toString())
        return String.format("%s %s", hoursString, minuteString)
    }


    /**
     * Fills the car class, the vip, toll-road and meeting-sign icons, the passenger count and the
     * child-seat summary, taking the largest values across all trips of a chain.
     */
    @SuppressLint("SetTextI18n")
    private fun itemChainList(trips: List<Trip>, holder: SelfAssignmentHolder) {
        holder.binding.let {
            val className = it.classNameItem
            val imagePassenger = it.imagePassengerItem
            val amountPassenger = it.amountPassengerItem
            val imageBabyItem = it.imageBabyItem
            val rentTimeOne = it.itemChainLine.rentTimeOne
            val babySeadTextItem = it.babySeadTextItem
            val imageBeeper = it.meetingSignItem
            val iVipTripOne = it.vipItem
            val iTollRoadOne = it.toolRoadItem
            // Every optional view is hidden or cleared first, because holders are reused and later
            // steps only append text or show views.
            rentTimeOne.visibility = View.GONE
            it.itemChainList.babySeadLayout.visibility = View.GONE
            it.itemChainList.className.visibility = View.GONE
            it.itemChainList.imagePassenger.visibility = View.GONE
            it.itemChainList.amountPassenger.visibility = View.GONE
            val classTrip = trips[0]
            // Each title falls back to the class name when it is null and to an empty string when
            // there is no car class at all.
            val carClass =
                if (classTrip.carClass?.titleRu == null) classTrip.carClass?.name
                    ?: "" else classTrip.carClass?.titleRu ?: ""
            val carClassEn =
                if (classTrip.carClass?.titleEn == null) classTrip.carClass?.name
                    ?: "" else classTrip.carClass?.titleEn ?: ""
            // A device language of "ru" picks the Russian title; every other language picks the
            // English one.
            val car = if (Locale.getDefault().language == "ru") carClass else carClassEn
            className.text = car
            // The child-seat text is built with append, so it has to start empty on each bind.
            babySeadTextItem.text = ""
            iVipTripOne.visibility = if (classTrip.vip) View.VISIBLE else View.GONE
            iTollRoadOne.visibility = if (classTrip.tollRoad) View.VISIBLE else View.GONE
            // The meeting-sign icon shows only when the tablet exists and has either a logo or
            // non-empty text.
            imageBeeper.visibility =
                if ((classTrip.tablet != null) && ((classTrip.tablet?.logo != null) || !classTrip.tablet?.text.isNullOrEmpty())) View.VISIBLE else View.GONE
            amountPassenger.text = ""
            var quantityPassenger = 0
            // For a chain, each count is the largest value found in any single trip, not a sum.
            // Example: infant seats 1 and 2 in two trips plus one booster give 2 infant seats and
            // 1 booster.
            if (trips.size > 1) {
                it.itemChainList.babySeadMax.visibility = View.VISIBLE
                var babySeadMax = 0
                var booster = 0
                var seat = 0
                // Takes the largest passenger count and the largest count for each child-seat
                // slug; slugs not listed in the when are ignored.
                trips.forEach { trip ->
                    if (quantityPassenger < trip.amountPassengers) {
                        quantityPassenger = trip.amountPassengers
                    }
                    if (trip.additionalServices?.isNotEmpty() == true) {
                        trip.additionalServices?.forEach { maxBaby ->
                            when (maxBaby.slug) {
                                "esforty2.slug.infant_seat" -> {
                                    if (babySeadMax < maxBaby.count) {
                                        babySeadMax = maxBaby.count
                                    }
                                }
                                "esforty2.slug.booster" -> {
                                    if (booster < maxBaby.count) {
                                        booster = maxBaby.count
                                    }
                                }
                                "esforty2.slug.seat" -> {
                                    if (seat < maxBaby.count) {
                                        seat = maxBaby.count
                                    }
                                }
                            }
                        }
                    }
                }
                // For a chain, the summary is always written in the order infant seat, seat,
                // booster, with a comma placed before each part that follows another.
                if (babySeadMax > 0) {
                    babySeadTextItem.append(
                        holder.itemView.context.resources.getQuantityString(
                            R.plurals.chain_baby_text_inflate_seat,
                            babySeadMax,
                            babySeadMax
                        )
                    )
                }
                if (seat > 0) {
                    if (babySeadMax > 0) {
                        babySeadTextItem.append(", ")
                    }
                    babySeadTextItem.append(
                        holder.itemView.context.resources.getQuantityString(
                            R.plurals.chain_baby_text_seat,
                            seat,
                            seat
                        )
                    )
                }
                if (booster > 0) {
                    if (babySeadMax > 0 || seat > 0) {
                        babySeadTextItem.append(", ")
                    }
                    babySeadTextItem.append(
                        holder.itemView.context.resources.getQuantityString(
                            R.plurals.chain_baby_text_booster,
                            booster,
                            booster
                        )
                    )
                }
                // The child-seat icons and texts stay visible only if at least one of the three
                // counts is non-zero.
                if (babySeadMax != 0 || seat != 0 || booster != 0) {
                    it.itemChainList.imageBaby.visibility = View.VISIBLE
                    imageBabyItem.visibility = View.VISIBLE
                    it.itemChainList.babySeadMax.visibility = View.VISIBLE
                    it.itemChainList.babySeadText.visibility = View.VISIBLE
                } else {
                    it.itemChainList.imageBaby.visibility = View.GONE
                    imageBabyItem.visibility = View.GONE
                    it.itemChainList.babySeadMax.visibility = View.GONE
                    it.itemChainList.babySeadText.visibility = View.GONE

                }
            } else {
                // A single trip uses its own counts directly, and the summary follows the order of
                // its additionalServices list.
                quantityPassenger = trips[0].amountPassengers
                var maxBabySeat = 0
                var seat = 0
                var booster = 0
                if (trips[0].additionalServices?.isNotEmpty() == true) {
                    trips[0].additionalServices?.forEach { services ->
                        when (services.slug) {
                            "esforty2.slug.infant_seat" -> {
                                maxBabySeat = services.count
                                if (maxBabySeat > 0) {
                                    // A comma is added only when an earlier service in the list
                                    // already produced text; a service with count 0 adds nothing.
                                    if (seat > 0 || booster > 0) {
                                        babySeadTextItem.append(", ")
                                    }
                                    babySeadTextItem.append(
                                        holder.itemView.context.resources.getQuantityString(
                                            R.plurals.chain_baby_text_inflate_seat,
                                            maxBabySeat,
                                            maxBabySeat
                                        )
                                    )
                                }
                            }
                            "esforty2.slug.booster" -> {
                                booster = services.count
                                if (booster > 0) {
                                    if (maxBabySeat > 0 || seat > 0) {
                                        babySeadTextItem.append(", ")
                                    }
                                    babySeadTextItem.append(
                                        holder.itemView.context.resources.getQuantityString(
                                            R.plurals.chain_baby_text_booster,
                                            booster,
                                            booster
                                        )
                                    )
                                }
                            }
                            "esforty2.slug.seat" -> {
                                seat = services.count
                                if (seat > 0) {
                                    if (maxBabySeat > 0 || booster > 0) {
                                        babySeadTextItem.append(", ")
                                    }
                                    babySeadTextItem.append(
                                        holder.itemView.context.resources.getQuantityString(
                                            R.plurals.chain_baby_text_seat,
                                            seat,
                                            seat
                                        )
                                    )
                                }
                            }
                        }
                    }
                }
                if (maxBabySeat != 0 || seat != 0 || booster != 0) {
                    it.itemChainList.imageBaby.visibility = View.VISIBLE
                    imageBabyItem.visibility = View.VISIBLE
                    it.itemChainList.babySeadMax.visibility = View.VISIBLE
                    it.itemChainList.babySeadText.visibility = View.VISIBLE
                } else {
                    it.itemChainList.imageBaby.visibility = View.GONE
                    imageBabyItem.visibility = View.GONE
                    it.itemChainList.babySeadMax.visibility = View.GONE
                    it.itemChainList.babySeadText.visibility = View.GONE
                }
            }
            // amountPassenger was cleared earlier, so append writes just this count; a count of 0
            // hides both the number and its icon.
            if (quantityPassenger > 0) {
                amountPassenger.visibility = View.VISIBLE
                imagePassenger.visibility = View.VISIBLE
                amountPassenger.append(quantityPassenger.toString())
            } else {
                amountPassenger.visibility = View.GONE
                imagePassenger.visibility = View.GONE
            }
        }
    }

    /**
     * Rebuilds the address column: a connector view between trips, then one view per route that
     * has a location or an address, plus a rent-time view for trips whose type is not 1.
     */
    @SuppressLint("SetTextI18n")
    private fun setAddressList(trips: List<Trip>, holder: SelfAssignmentHolder) {
        holder.itemView.let {
            // Clears the views from the previous bind, since this method only adds views.
            holder.binding.itemChainList.chainAddress.removeAllViews()
            val arrayColor = listOf(
                Color.YELLOW,
                Color.GREEN,
                Color.BLUE,
                Color.RED,
                Color.MAGENTA,
                Color.CYAN,
                Color.DKGRAY
            )
            var idChain = 0
            trips.forEach { trip ->

                if (idChain == 0 && trips.size > 1) {
                    // A chain with more than one trip starts with a view built from its first trip
                    // on both sides, with the extra flag true; a single trip gets no leading view.
                    val newAddressView = NewAddressView(it.context)
                    newAddressView.initViewChainList(trips[idChain], trips[idChain], true)
                    holder.binding.itemChainList.chainAddress.addView(newAddressView)
                }
                // Every later trip is preceded by a view linking the previous trip to it.
                if (idChain > 0) {
                    val newAddressView = NewAddressView(it.context)
                    newAddressView.initViewChainList(trips[idChain - 1], trips[idChain])
                    holder.binding.itemChainList.chainAddress.addView(newAddressView)
                }
                // idAddress advances only for routes that are actually drawn, and it is compared
                // with listAddressMax, which counts only those routes.
                var idAddress = 1
                val listAddressMax = trip.routes.count { it.location != null || !it.address.isNullOrEmpty() }
                val listAddress = trip.routes
                // For type 1 trips, the flags for each drawn route are passed to initView3 in the
                // order finish, start.
                if (trip.type == 1) {
                    listAddress.forEach { path ->
                        if (path.location != null || !path.address.isNullOrEmpty()) {
                            val newAddressView = NewAddressView(it.context, null, 1)
                            val start: Boolean
                            val finish: Boolean
                            // Example with three drawn routes: the first gets start true and
                            // finish false, the second both true, the third start false and finish
                            // true. With one route, the first case wins.
                            when (idAddress) {
                                1 -> {
                                    start = true
                                    finish = false
                                }
                                listAddressMax -> {
                                    start = false
                                    finish = true
                                }
                                else -> {
                                    start = true
                                    finish = true
                                }
                            }
                            // The two trailing flags mark the first drawn route of a trip that is
                            // not first in the chain, and the last drawn route of a trip that is
                            // not last.
                            if (idAddress == 1 && idChain > 0) {
                                // Every trip in the chain takes the colour at its own position in
                                // arrayColor, cycling through the list for longer chains.
                                newAddressView.initView3(trip, path, finish, start, arrayColor[idChain % arrayColor.size], true, false)
                            } else if (idAddress == listAddressMax && idChain != trips.size - 1) {
                                newAddressView.initView3(trip, path, finish, start, arrayColor[idChain % arrayColor.size], false, true)
                            } else {
                                newAddressView.initView3(trip, path, finish, start, arrayColor[idChain % arrayColor.size])
                            }
                            idAddress++
                            holder.binding.itemChainList.chainAddress.addView(newAddressView)
                        }
                    }
                } else {
                    listAddress.forEach { path ->
                        if (path.location != null || !path.address.isNullOrEmpty()) {
                            val newAddressView = NewAddressView(it.context, null, 1)
                            // For other trip types, start is false only for the first drawn route,
                            // and true is passed in place of the second flag.
                            val start = idAddress != 1
                            if (idAddress == 1 && idChain > 0) {
                                newAddressView.initView3(trip, path, start, true, arrayColor[idChain % arrayColor.size], true, false)
                            } else if (idAddress == listAddressMax && idChain != trips.size - 1) {
                                newAddressView.initView3(trip, path, start, true, arrayColor[idChain % arrayColor.size], false, true)
                            } else {
                                newAddressView.initView3(trip, path, start, true, arrayColor[idChain % arrayColor.size])
                            }
                            idAddress++
                            holder.binding.itemChainList.chainAddress.addView(newAddressView)
                        }
                    }
                    // Adds a rent-duration view built on a placeholder Route with an empty City;
                    // tripTime is multiplied by 60 and then read as minutes.
                    if (trip.tripTime > 0) {
                        val newAddressView = NewAddressView(it.context, null, 1)
                        // Example: tripTime 2.25 gives 135 minutes, which rentTime shows as 2
                        // hours and 15 minutes.
                        val minuteMaxTripTime = trip.tripTime * 60
                        val city = City("", "", 0)
                        val route = Route(-1, null, minuteMaxTripTime, null, city, -1, null)
                        rentTime(minuteMaxTripTime, trips.size, holder)
                        // The last argument is false only for the chain's last trip, where
                        // trips.size equals idChain + 1.
                        newAddressView.initView4(route, true, false, arrayColor[idChain % arrayColor.size], false, trips.size != idChain + 1)
                        holder.binding.itemChainList.chainAddress.addView(newAddressView)
                    }
                }
                idChain++
            }
        }
    }

    /**
     * Shows the rent duration in rentTimeOne only for a single-trip row; for a chain the view
     * keeps the GONE state set in itemChainList.
     */
    private fun rentTime(dateLong: Float, quantity: Int, holder: SelfAssignmentHolder) {
        // Whole hours are taken by truncation, and the remaining minutes are rounded up with
        // MathUtils.ceil.
        val hours = (dateLong / 60).toInt()
        val minutes = MathUtils.ceil((dateLong - (hours * 60)))
        holder.itemView.let {
            val rentTimeOne = it.findViewById<TextView>(R.id.rentTimeOne)
            // Zero hours shows minutes only and zero minutes shows hours only. Example: 45 gives
            // 45 minutes, 120 gives 2 hours, 90 gives 1 hour 30 minutes.
            if (quantity == 1) {
                if (hours == 0) {
                    rentTimeOne.visibility = View.VISIBLE
                    rentTimeOne.text = it.context.resources.getString(R.string.minutes, minutes.toString())
                } else if (minutes == 0) {
                    rentTimeOne.visibility = View.VISIBLE
                    rentTimeOne.text = it.context.resources.getString(R.string.hours, hours.toString())
                } else {
                    rentTimeOne.visibility = View.VISIBLE
                    rentTimeOne.text =
                        String.format(
                            "%s %s",
                            it.context.resources.getString(R.string.hours, hours.toString()),
                            it.context.resources.getString(R.string.minutes, minutes.toString())
                        )
                }
            }
        }
    }

    /**
     * Sets the date header: today shows the time left until the trip, tomorrow shows a tomorrow
     * label plus the formatted date, and any other day shows only the formatted date.
     */
    private fun chainView(trip: Trip, holder: SelfAssignmentHolder) {
        val itemDateText = holder.binding.itemDate.dateText
        itemDateText.visibility = View.VISIBLE
        val calendar = Calendar.getInstance()
        val tripDate = Calendar.getInstance()
        tripDate.time = trip.startTimeDate
        // The hour and minute differences come from the Date hour and minute fields, so only the
        // time of day counts; this is used only in the today branch, where both dates are on the
        // same day.
        val diffHour = tripDate.time.hours - calendar.time.hours
        val diffMinute = calendar.time.minutes - tripDate.time.minutes
        // Example: now 10:50 and a trip at 13:20 give diffHour 3 and diffMinute 30, so 150
        // minutes, shown as 2 hours 30 minutes.
        val totalMinute = (diffHour * 60) - diffMinute
        val totalHour = totalMinute * 60L * 1000L
        val calendarTomorrow = Calendar.getInstance()
        calendarTomorrow.add(Calendar.DAY_OF_YEAR, 1)
        if (DateUtils.isToday(trip.startTimeDate.time)) {
            val seconds = (totalHour / 1000)
            val minutes = seconds / 60
            val hours = minutes / 60
            val minuteString =
                holder.itemView.context.resources.getString(R.string.minutes, (minutes - (60 * hours)).toString())
            val hoursString = holder.itemView.context.resources.getString(R.string.hours, hours.toString())
            val timeString = String.format("%s %s", hoursString, minuteString)
            itemDateText.text =
                holder.itemView.context.resources.getString(R.string.today) + ", " + holder.itemView.context.resources.getString(
                    R.string.`in`
                ) + " " + timeString
        } else if (calendarTomorrow.get(Calendar.YEAR) == tripDate.get(Calendar.YEAR) &&
            calendarTomorrow.get(Calendar.DAY_OF_YEAR) == tripDate.get(Calendar.DAY_OF_YEAR)
        ) {
            // Tomorrow is matched by year and day of year against the current date plus one day,
            // so the check also works across the end of a year.
            itemDateText.text =
                holder.itemView.context.resources.getString(R.string.tomorrow) + ", " + StringUtils.prepareListTripGroupTitle(
                    trip.startTimeDate
                )
        } else {
            // Trips before today and after tomorrow both take this branch and show only the
            // formatted date.
            itemDateText.text = StringUtils.prepareListTripGroupTitle(trip.startTimeDate)
        }
    }
}
