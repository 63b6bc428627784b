/*
 * Shows a full-width dialog built from a BlockedDriverObject passed through the fragment
 * arguments. newInstance stores the object in the argument bundle and onCreate reads it back.
 * onCreateView inflates and looks up the views, and onViewCreated fills in texts and listeners, or
 * dismisses when no object is present. Taps on the support row are delegated to the host context
 * when it implements CallSupport.
 */
package com.lorlelio.driver3.view.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.DialogFragment
import com.lorlelio.driver3.R
import com.lorlelio.driver3.interfaces.CallSupport
import com.lorlelio.driver3.model.BlockedDriverObject

class BlockedDriverDialog : DialogFragment() {

    private lateinit var ratingContainer: ConstraintLayout
    private lateinit var ratingValue: TextView
    private lateinit var title: TextView
    private lateinit var message: TextView
    private lateinit var acceptButton: Button
    private lateinit var callSupportContainer: ConstraintLayout

    /**
     * Null when the arguments lack the key; onViewCreated dismisses in that case.
     */
    private var blockedDriverObject: BlockedDriverObject? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Reading from arguments lets the system recreate the fragment with the same data.
        blockedDriverObject = arguments?.getParcelable(BLOCK_DRIVER_OBJECT)
    }

    override fun onStart() {
        super.onStart()
        // Either the dialog or its window may be null, and the layout is then left unchanged.
        val dialog = dialog ?: return
        val window = dialog.window ?: return
        // Width fills the screen and height wraps the content.
        window.setLayout(ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.WRAP_CONTENT)

    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.dialog_blocked_driver, container, false)
        // Must run before onViewCreated, which uses these lateinit views.
        initField(view)
        return view
    }

    private fun initField(view: View) {
        ratingContainer = view.findViewById(R.id.ratingContainer)
        ratingValue = view.findViewById(R.id.ratingValue)
        title = view.findViewById(R.id.textTheme)
        message = view.findViewById(R.id.textMessage)
        acceptButton = view.findViewById(R.id.acceptButton)
        callSupportContainer = view.findViewById(R.id.callSupportContainer)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val currentObject = blockedDriverObject
        if (currentObject != null) {
            val rating = currentObject.rating
            // There are three cases. Null keeps the container visible without setting ratingValue,
            // a non-empty string such as "4.8" is shown, and an empty string hides the container.
            if (rating == null) {
                ratingContainer.visibility = View.VISIBLE
            } else {
                if (rating.isNotEmpty()) {
                    ratingContainer.visibility = View.VISIBLE
                    ratingValue.text = rating
                } else {
                    ratingContainer.visibility = View.GONE
                }
            }
            // Each "SPLITTER " marker, trailing space included, becomes a blank line, so "SPLITTER
            // Next" turns into two newlines followed by "Next".
            title.text = currentObject.theme.replace("SPLITTER ", "\n\n")
            message.text = currentObject.message.replace("SPLITTER ", "\n\n")
            acceptButton.setOnClickListener { dismiss() }
            callSupportContainer.setOnClickListener {
                val context = context
                // When the host does not implement CallSupport, or the fragment is detached and
                // context is null, the tap does nothing.
                if (context is CallSupport) {
                    context.callSupport()
                }
            }
        } else {
            // Without data the dialog closes at once instead of showing empty fields.
            dismiss()
        }
    }

    companion object {

        private const val BLOCK_DRIVER_OBJECT = "block_driver_object"

        /**
         * Puts the object into the arguments under BLOCK_DRIVER_OBJECT, the key onCreate looks
         * for.
         */
        fun newInstance(blockedDriverObject: BlockedDriverObject): BlockedDriverDialog {
            val dialog = BlockedDriverDialog()
            val bundle = Bundle()
            bundle.putParcelable(BLOCK_DRIVER_OBJECT, blockedDriverObject)
            dialog.arguments = bundle
            return dialog
        }
    }



}
