/*
 * Shows a trip's flight summary as HTML-styled text and, when the trip carries a flight link,
 * makes the whole row open MeetingPointActivity with that link. initView fills the title first and
 * then wires the click, and its result reports whether both steps went through. The binding
 * reaches only the children added by the constructor's inflate, so initView must be called after
 * construction.
 */
package com.lorlelio.driver3.view.view

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.text.Html
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import by.kirich1409.viewbindingdelegate.EagerViewBindingProperty
import by.kirich1409.viewbindingdelegate.LazyViewBindingProperty
import by.kirich1409.viewbindingdelegate.ViewBindingProperty
import by.kirich1409.viewbindingdelegate.internal.emptyVbCallback

import com.lorlelio.driver3.R
import com.lorlelio.driver3.databinding.CustomFlightViewBinding
import com.lorlelio.driver3.model.Trip
import com.lorlelio.driver3.utils.DateUtils
import com.lorlelio.driver3.view.activity.MeetingPointActivity

class FlightView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    // Binds at once in the layout editor, on first access at runtime
    private val bindingDelegate: ViewBindingProperty<ViewGroup, CustomFlightViewBinding> = if (isInEditMode) {
        EagerViewBindingProperty(CustomFlightViewBinding.bind(this))
    } else {
        LazyViewBindingProperty<ViewGroup, CustomFlightViewBinding>(emptyVbCallback()) {
            CustomFlightViewBinding.bind(it)
        }
    }
    private val binding: CustomFlightViewBinding by bindingDelegate
    private val dateUtils: DateUtils = DateUtils()

    init {
        inflate(context, R.layout.custom_flight_view, this)
    }

    /**
     * Returns false instead of throwing when building the HTML title or wiring the click fails, so
     * the caller gets a plain success flag.
     */
    fun initView(trip: Trip): Boolean {
        return try {
            // From API 24 the overload with a mode flag is used, while older releases only have
            // the single-argument form.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                binding.title.text = Html.fromHtml(dateUtils.makePower(context, trip), Html.FROM_HTML_MODE_LEGACY)
            } else {
                binding.title.text = Html.fromHtml(dateUtils.makePower(context, trip))
            }
            setClickListener(trip)
            true
        } catch (_: Throwable) {
            false
        }
    }

    private fun setClickListener(trip: Trip) {
        // It is hidden first so that the link indicator shows only when this trip has a link.
        binding.openWebView.visibility = View.GONE
        val flightLink = trip.flightInfoLink
        if (flightLink != null) {
            val intent = Intent(Intent(context, MeetingPointActivity::class.java)).apply {
                val bundle = Bundle()
                // The link is stored under the extra key FLIGHTS, which the started activity has
                // to look up to get it.
                bundle.putString("FLIGHTS", flightLink)
                putExtras(bundle)
            }
            binding.openWebView.visibility = View.VISIBLE
            binding.layout.setOnClickListener {
                context.startActivity(intent)
            }
        }
    }
}
