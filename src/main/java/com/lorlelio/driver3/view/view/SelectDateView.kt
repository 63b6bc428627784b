/*
 * Date field that shows a hint text taken from an XML attribute and a chosen date formatted by
 * DATE_FORMAT. It keeps the Date so callers can read it back. One click listener is shared by all
 * its parts.
 */
package com.lorlelio.driver3.view.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import by.kirich1409.viewbindingdelegate.viewBinding
import com.lorlelio.driver3.R
import com.lorlelio.driver3.databinding.ViewDateSelectBinding
import java.text.SimpleDateFormat
import java.util.Date

class SelectDateView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val binding by viewBinding(ViewDateSelectBinding::bind)

    /**
     * Stays null until setDate runs, so getDate returns null before the first selection.
     */
    private var selectDate: Date? = null

    init {
        LayoutInflater.from(context).inflate(R.layout.view_date_select, this)
        attrs?.let {
            // The hint is read from index 0 of the SelectDateView styleable; recycling in finally
            // releases the TypedArray even if reading fails.
            val arr = context.obtainStyledAttributes(it, R.styleable.SelectDateView)
            try {
                binding.hintText.text = arr.getText(0)
            } finally {
                arr.recycle()
            }
        }
    }

    fun setDate(selectDate: Date) {
        this.selectDate = selectDate
        // SimpleDateFormat uses the default locale, so the month name follows the device language.
        binding.date.text = SimpleDateFormat(DATE_FORMAT).format(selectDate)
    }

    fun getDate(): Date? {
        return selectDate
    }

    /**
     * super is not called, so the listener goes only to these bound views and not to this frame
     * itself.
     */
    override fun setOnClickListener(l: OnClickListener?) {
        with(binding) {
            hintText.setOnClickListener(l)
            date.setOnClickListener(l)
            rootView.setOnClickListener(l)
            image.setOnClickListener(l)
            parentView.setOnClickListener(l)
        }
    }

    companion object {
        /**
         * Day without a leading zero plus the full month name, for example 5 March.
         */
        const val DATE_FORMAT = "d MMMM"
    }
}
