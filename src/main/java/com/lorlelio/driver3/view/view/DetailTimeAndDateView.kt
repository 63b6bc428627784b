/*
 * Shows a trip's start clock time, its date and an optional estimate line inside a RelativeLayout
 * built from its own layout. The layout is inflated into the view in the constructor, the binding
 * attaches to those inflated children, and callers fill the fields through initView once the trip
 * is known.
 */
package com.lorlelio.driver3.view.view

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.RelativeLayout

import by.kirich1409.viewbindingdelegate.EagerViewBindingProperty
import by.kirich1409.viewbindingdelegate.LazyViewBindingProperty
import by.kirich1409.viewbindingdelegate.ViewBindingProperty
import by.kirich1409.viewbindingdelegate.internal.emptyVbCallback

import com.lorlelio.driver3.R
import com.lorlelio.driver3.databinding.CustomViewDetailTimeAndDateBinding
import com.lorlelio.driver3.model.Trip
import com.lorlelio.driver3.utils.DateUtils
import com.lorlelio.driver3.utils.StringUtils

class DetailTimeAndDateView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {

    // Binds at once in the layout editor, on first access at runtime
    private val bindingDelegate: ViewBindingProperty<ViewGroup, CustomViewDetailTimeAndDateBinding> = if (isInEditMode) {
        EagerViewBindingProperty(CustomViewDetailTimeAndDateBinding.bind(this))
    } else {
        LazyViewBindingProperty<ViewGroup, CustomViewDetailTimeAndDateBinding>(emptyVbCallback()) {
            CustomViewDetailTimeAndDateBinding.bind(it)
        }
    }
    private val binding: CustomViewDetailTimeAndDateBinding by bindingDelegate
    private val dateUtils: DateUtils = DateUtils()

    /**
     * This must run before the binding is first read at runtime, because the lazy binding looks up
     * child views that exist only after this inflate.
     */
    init {
        inflate(context, R.layout.custom_view_detail_time_and_date, this)
    }

    fun initView(trip: Trip) {
        binding.detailTvClockTime.text = trip.startTime.toLocalTime().toString()
        binding.detailTvDate.text = StringUtils.prepareTripDate(trip)

        val time = dateUtils.prepareEstimateTime(context, trip)
        binding.detailTvTime.text = time

        // The estimate line takes no space when there is no estimate text, and the value must not
        // be null at this point.
        if (time!!.isEmpty()) {
            binding.detailTvTime.visibility = GONE
        } else {
            binding.detailTvTime.visibility = VISIBLE
        }
    }
}
