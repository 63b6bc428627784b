/*
 * Builds a trip card with the passenger count title, child-seat lines and a list of passenger
 * rows. Construction inflates the layout into this view, then creates a binding: eager in the
 * layout editor, lazy at run time. initView fills the title, shows the seat block and each seat
 * line with a positive count, and rebuilds the passenger list through setPassengerList. Views are
 * only ever made visible here, never hidden, so a reused instance keeps visibility from earlier
 * calls.
 */
package com.lorlelio.driver3.view.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import by.kirich1409.viewbindingdelegate.EagerViewBindingProperty
import by.kirich1409.viewbindingdelegate.LazyViewBindingProperty
import by.kirich1409.viewbindingdelegate.ViewBindingProperty
import by.kirich1409.viewbindingdelegate.internal.emptyVbCallback
import com.lorlelio.driver3.R
import com.lorlelio.driver3.databinding.ItemBabySeatBinding
import com.lorlelio.driver3.model.Client
import com.lorlelio.driver3.model.Trip
import com.lorlelio.driver3.utils.AnalyticUtils

class BabySeatView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Must stay above bindingDelegate, because initializers run in declaration order and the eager
     * branch binds the children straight away.
     */
    init {
        inflate(context, R.layout.item_baby_seat, this)
    }

    /**
     * In the layout editor the binding is made at once; at run time it is made on first access,
     * with this view as the ViewGroup.
     */
    private val bindingDelegate: ViewBindingProperty<BabySeatView, ItemBabySeatBinding> = if (isInEditMode) {
        EagerViewBindingProperty(ItemBabySeatBinding.bind(this))
    } else {
        LazyViewBindingProperty<ViewGroup, ItemBabySeatBinding>(emptyVbCallback()) { viewGroup ->
            ItemBabySeatBinding.bind(viewGroup)
        }
    }

    private val binding by bindingDelegate

    fun setBabySeatTitle(text: String){
        binding.babySeadTitle.text = text
    }

    fun initView(countInfantSeat: Int, countSeat: Int, countBooster: Int, trip: Trip) {
        val adults = trip.adultsAmount
        val children = trip.childrenAmount
        val passengers = trip.amountPassengers
        val adultsString = context.resources.getQuantityString(R.plurals.text_adults_amount, adults, adults)
        val childrenString = context.resources.getQuantityString(R.plurals.text_children_amount, children, children)
        val passengersString = context.resources.getQuantityString(R.plurals.trip_passengers, passengers, passengers)
        // For example, 2 adults and 1 child gives the adults text with the children text appended
        // directly after it. 0 adults gives the total passenger text whatever the child count.
        when (adults) {
            0 -> binding.amountTitle.text  = passengersString
            else -> {
                binding.amountTitle.text  = adultsString
                if (children > 0) binding.amountTitle.append(childrenString)
            }
        }

        // Shows the seat block if any of the three counts is positive.
        if (countInfantSeat > 0 || countSeat > 0 || countBooster > 0) binding.babyLayout.visibility = View.VISIBLE

        setPassengerList(trip)

        // Each seat line appears only when its count is positive, with the count inserted into its
        // string.
        if (countInfantSeat > 0) {
            binding.infantSeat.apply {
                visibility = View.VISIBLE
                text = resources.getString(R.string.baby_text_infant_seat, countInfantSeat.toString())
            }
        }
        if (countSeat > 0) {
            binding.seat.apply {
                visibility = View.VISIBLE
                text = resources.getString(R.string.baby_text_seat, countSeat.toString())
            }
        }
        if (countBooster > 0) {
            binding.booster.apply {
                binding.booster.visibility = View.VISIBLE
                binding.booster.text = resources.getString(R.string.baby_text_booster, countBooster.toString())
            }
        }
    }

    private fun setPassengerList(mOrder: Trip){
        // Clears old rows first so that repeated calls do not duplicate passengers.
        binding.passengerHistoryList.removeAllViews()
        // The list shows only for statuses 6, 7, 8 and 10; status 9 and anything outside 6..10
        // hide it.
        if (mOrder.status == 9 || mOrder.status !in 6..10) {
            binding.passengerHistoryList.visibility = View.GONE
            return
        }
        // With null or no clients, the list is left empty and keeps its previous visibility.
        if (mOrder.clients == null || mOrder.clients!!.isEmpty()) return

        for (client: Client in mOrder.clients!!) {
            // Clients flagged as viewer get no row.
            if (client.viewer) continue
            val newPassengerView = NewPassengerView(context.applicationContext).apply {
                // The row's callback logs the call to this client's phone for this trip through
                // AnalyticUtils.
                initView(client, mOrder) {
                    AnalyticUtils.logCallToClientPhone(mOrder, client)
                }
            }
            binding.passengerHistoryList.addView(newPassengerView)
            // The list becomes visible only once at least one row has been added.
            binding.passengerHistoryList.visibility = View.VISIBLE
        }
    }

}
