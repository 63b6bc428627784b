/*
 * Passenger row that shows a client's name and, depending on trip status, a clickable phone
 * number. Inflation happens in initView rather than in init, so initView must be called before the
 * binding is used.
 */
package com.lorlelio.driver3.view.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.RelativeLayout
import by.kirich1409.viewbindingdelegate.viewBinding
import com.lorlelio.driver3.R
import com.lorlelio.driver3.databinding.CustomViewPassengerBinding
import com.lorlelio.driver3.model.Client
import com.lorlelio.driver3.model.Trip

class NewPassengerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    RelativeLayout(context, attrs, defStyleAttr) {

    private val binding by viewBinding(CustomViewPassengerBinding::bind)

    fun initView(client: Client, trip: Trip, listener: OnClickListener) {
        inflate(context, R.layout.custom_view_passenger, this)

        // Statuses 6, 7, 8 and 10 show only the name and hide the phone; status 9 and all others
        // take the else branch. The phone text is INVISIBLE, keeping its space, while the icon is
        // GONE.
        if (trip.status != 9 && trip.status in 6..10) {
            binding.nameTv.text = client.name
            binding.phoneTv.visibility = View.INVISIBLE
            binding.phoneIcon.visibility = View.GONE
        } else {
            if (client.name != null) {
                binding.phoneIcon.visibility = View.VISIBLE
                binding.nameTv.text = client.name
            }

            if (client.phone != null) {
                binding.phoneTv.visibility = View.VISIBLE
                binding.phoneTv.text = client.phone
                // The row becomes clickable only when a phone number is present.
                setOnClickListener(listener)
            }
        }
    }
}
