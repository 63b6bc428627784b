/*
 * Shows how a trip's payment stands: either a business button when no amount is known, or the
 * formatted amount with its currency and a confirmation line. initView first picks which of the
 * two groups is visible from payment.amount. It then separately sets the paid or waiting state
 * from payment.paymentStatus, so the two checks combine independently of each other.
 */
package com.lorlelio.driver3.view.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup

import androidx.constraintlayout.widget.ConstraintLayout

import by.kirich1409.viewbindingdelegate.EagerViewBindingProperty
import by.kirich1409.viewbindingdelegate.LazyViewBindingProperty
import by.kirich1409.viewbindingdelegate.ViewBindingProperty
import by.kirich1409.viewbindingdelegate.internal.emptyVbCallback

import com.lorlelio.driver3.R
import com.lorlelio.driver3.core.api.dto.Payment
import com.lorlelio.driver3.databinding.InputMoneyTextFieldBinding
import com.lorlelio.driver3.utils.CurrencyConverterUtils
import com.lorlelio.driver3.utils.StringUtils

class InputMoneyView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    // Binds at once in the layout editor, on first access at runtime
    private val bindingDelegate: ViewBindingProperty<ViewGroup, InputMoneyTextFieldBinding> = if (isInEditMode) {
        EagerViewBindingProperty(InputMoneyTextFieldBinding.bind(this))
    } else {
        LazyViewBindingProperty<ViewGroup, InputMoneyTextFieldBinding>(emptyVbCallback()) {
            InputMoneyTextFieldBinding.bind(it)
        }
    }
    private val binding: InputMoneyTextFieldBinding by bindingDelegate

    init {
        inflate(context, R.layout.input_money_text_field, this)
    }

    fun initView(payment: Payment, driverCost: Float?) {
        // The button is made non-clickable on every call, so it only marks the state.
        binding.businessButton.isClickable = false

        if (payment.amount != null) {
            binding.businessButton.visibility = View.GONE
            binding.textMoney.visibility = View.VISIBLE
            binding.textCurrency.visibility = View.VISIBLE
            binding.paymentConfirmed.visibility = View.VISIBLE

            binding.textMoney.text = StringUtils.formatStringByCurrency(payment.amount.toString())
            binding.textCurrency.text = CurrencyConverterUtils.convertByString(payment.tripCurrency)
        } else {
            binding.businessButton.visibility = View.VISIBLE
            binding.textMoney.visibility = View.GONE
            binding.textCurrency.visibility = View.GONE
            binding.paymentConfirmed.visibility = View.GONE
        }

        // Only statuses 1 and 2 change anything here, and any other value leaves the check image
        // and the confirmation text as an earlier call or the layout left them. Because this runs
        // after the amount branch, with amount null and status 1 the image becomes visible and the
        // text is set while paymentConfirmed itself stays gone.
        when (payment.paymentStatus) {
            1 -> {
                binding.imageDone.visibility = View.VISIBLE
                binding.paymentConfirmed.text = context.resources.getText(R.string.ride_paid)
            }
            2 -> {
                binding.imageDone.visibility = View.GONE
                binding.paymentConfirmed.text = context.resources.getText(R.string.waiting_for_payment)
            }
        }
    }
}
