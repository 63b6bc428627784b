/*
 * Renders a rental duration from route.rent_time, taken as minutes, as localized plural text. The
 * text uses whole hours and rounded-up minutes, with special cases for zero hours, zero minutes
 * and a remainder that rounds up to a full hour.
 */
package com.lorlelio.driver3.view.view

import android.content.Context
import android.util.AttributeSet
import android.widget.RelativeLayout
import by.kirich1409.viewbindingdelegate.viewBinding
import com.github.barteksc.pdfviewer.util.MathUtils
import com.lorlelio.driver3.R
import com.lorlelio.driver3.databinding.CustomViewNewRentBinding
import com.lorlelio.driver3.model.Route

class NewRentView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {

    private val binding by viewBinding(CustomViewNewRentBinding::bind)

    fun initView(route: Route) {
        inflate(context, R.layout.custom_view_new_rent, this)

        binding.rentTitle.apply {
            // Example: rent_time 150 gives hours 2 and minutes ceil(30) = 30, which takes the else
            // branch and shows both parts.
            val hours = route.rent_time.div(60).toInt()
            val minutes = MathUtils.ceil(route.rent_time.minus(hours.times(60)))
            when {
                // This check comes first, so 59.5 gives hours 0 and minutes 60, shown as 60
                // minutes, and 0 shows as 0 minutes.
                hours == 0 -> {
                    text = resources.getQuantityString(R.plurals.trip_lease_minute, minutes, minutes)
                }
                // Example: 119.5 gives hours 1 and a remainder of 59.5, which rounds up to 60, so
                // the text shows 2 hours.
                minutes == 60 -> text = resources.getQuantityString(R.plurals.trip_lease, hours + 1, hours + 1)
                minutes == 0 -> {
                    text = resources.getQuantityString(R.plurals.trip_lease, hours, hours)
                }
                else -> {
                    val leaseText = resources.getQuantityString(R.plurals.trip_lease, hours, hours)
                    val minuteText = resources.getQuantityString(R.plurals.minutes, minutes, minutes)
                    text = String.format("%s %s", leaseText, minuteText)
                }
            }
        }
    }
}
