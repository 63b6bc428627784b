/*
 * Nameplate that shows either a logo hint or the trip's tablet text wrapped in quotes, and opens
 * NameplateActivity when tapped. The layout is inflated in init, before any binding access.
 * onlyLogo and onlyText choose the mode, then call setupClick with a mode flag. setupClick
 * registers one listener through the overridden setOnClickListener, so the root and three child
 * views all start the same intent.
 */
package com.lorlelio.driver3.view.view

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.AttributeSet
import android.view.View
import android.widget.RelativeLayout
import by.kirich1409.viewbindingdelegate.viewBinding
import com.lorlelio.driver3.R
import com.lorlelio.driver3.databinding.CustomViewNameplateBinding
import com.lorlelio.driver3.model.Trip
import com.lorlelio.driver3.view.activity.NameplateActivity

class NamePlateView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {

    private val binding by viewBinding(CustomViewNameplateBinding::bind)

    init {
        // Must run before any binding access, because the binding looks up the children that this
        // call adds.
        inflate(context, R.layout.custom_view_nameplate, this)
    }

    fun onlyLogo(trip: Trip) {
        binding.detailTvNameplate.visibility = View.GONE
        setupClick(trip, "LOGO")
        binding.hintLogoContainer.visibility = View.VISIBLE
    }

    fun onlyText(trip: Trip) {
        binding.detailTvNameplate.run {
            visibility = View.VISIBLE
            var name = trip.tablet.text
            // Quotes are added only where missing, so "Acme" stays as it is and Acme becomes
            // "Acme"; trim runs after quoting, so a leading space survives inside the quotes.
            if (!name.startsWith("\"")) {
                name = "\"$name"
            }
            if (!name.endsWith("\"")) {
                name = "$name\""
            }
            text = name.trim()
            setupClick(trip, "TEXT")
        }
    }

    fun showSlugContainer() {
        binding.slugContainer.visibility = View.VISIBLE
    }

    private fun setupClick(trip: Trip, flag: String) {
        // Trips with status 6, 7 or 8 get no listener from this call.
        if (trip.status in 6..8) return
        val intent = Intent(context, NameplateActivity::class.java).also {
            val bundle = Bundle()
            // Combined with NEW_TASK, CLEAR_TASK clears the existing task, so the back stack holds
            // only NameplateActivity.
            it.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
            it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            bundle.putSerializable("TRIP", trip)
            bundle.putString("FLAG", flag)
            it.putExtras(bundle)
        }
        // Without a tablet, the intent is built but no listener is set.
        if (trip.tablet != null) {
            setOnClickListener {
                context.startActivity(intent)
            }
        }
    }

    /**
     * The same listener, or null to clear it, also goes to these children, so tapping them does
     * what tapping the root does.
     */
    override fun setOnClickListener(l: OnClickListener?) {
        super.setOnClickListener(l)
        with(binding) {
            slugContainer.setOnClickListener(l)
            clientInfoLayout.setOnClickListener(l)
            detailIvNameplate.setOnClickListener(l)
        }
    }
}
