/*
 * A LinearLayout that inflates the toll road item layout into itself when built and reads that
 * content through a lazily created view binding.
 */
package com.lorlelio.driver3.view.view

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import by.kirich1409.viewbindingdelegate.viewBinding
import com.lorlelio.driver3.R
import com.lorlelio.driver3.databinding.ItemTollRoadBinding

class TollRoadView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Binding must be first read only after init has inflated the layout.
     */
    private val binding by viewBinding(ItemTollRoadBinding::bind)

    init {
        inflate(context, R.layout.item_toll_road, this)
    }


}
