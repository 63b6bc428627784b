/*
 * Shows a screen that asks the user to allow background location. Turning on the switch opens a
 * dialog that sends the user to the app's details page in system settings. On return,
 * onActivityResult checks ACCESS_BACKGROUND_LOCATION: if granted, it restores MainActivity's
 * bottom navigation and goes back, and if not, the switch goes off. The screen also has a
 * privacy-statement link chosen by locale, a support button handled by the host, and two-colour
 * explanation text built from seven string resources.
 */
package com.lorlelio.driver3.view.fragment

import android.Manifest
import android.app.AlertDialog
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import by.kirich1409.viewbindingdelegate.viewBinding
import com.lorlelio.driver3.R
import com.lorlelio.driver3.databinding.PermissionsFragmentBinding
import com.lorlelio.driver3.interfaces.CallSupport
import com.lorlelio.driver3.view.activity.MainActivity
import java.util.Locale
import lt.talnetor.spanner.Spanner
import lt.talnetor.spanner.Spans

class PermissionsFragment : Fragment() {

    /**
     * Bound to the view inflated in onCreateView, so it is only touched from onViewCreated onward.
     */
    private val binding by viewBinding(PermissionsFragmentBinding::bind)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.permissions_fragment, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.statementOfPrivacy.setOnClickListener {
             // Picks the privacy-statement page by the default locale's language: "ru" gets one
             // page and every other language gets the other.
             val url = if (Locale.getDefault().language == "ru") {
                 "https://company.example/offer/ppd"
             } else {
                 "https://company.example/offer/ppdenio"
             }
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
        }

        // Does something only when the host context implements CallSupport; otherwise the click
        // does nothing.
        binding.support.setOnClickListener {
            (context as? CallSupport)?.callSupport()
        }

        // Only switching on opens the dialog, so the resets to off from the dialog's dismiss or
        // from onActivityResult do not reopen it.
        binding.switchView.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) showAlertDialogOpenSettings()
        }

        // Alternates colours: parts 1, 3, 5 and 7 are white and parts 2, 4 and 6 are dark green. A
        // single space goes before each green part but not after it, so the string resources must
        // supply any other spacing.
        val spanner = Spanner()
            .append(
                getString(R.string.permissions_text_1),
                Spans.foreground(ContextCompat.getColor(requireContext(), R.color.white))
            )
            .append(" ")
            .append(
                getString(R.string.permissions_text_2),
                Spans.foreground(ContextCompat.getColor(requireContext(), R.color.iway_green_dark))
            )
            .append(
                getString(R.string.permissions_text_3),
                Spans.foreground(ContextCompat.getColor(requireContext(), R.color.white))
            )
            .append(" ")
            .append(
                getString(R.string.permissions_text_4),
                Spans.foreground(ContextCompat.getColor(requireContext(), R.color.iway_green_dark))
            )
            .append(
                getString(R.string.permissions_text_5),
                Spans.foreground(ContextCompat.getColor(requireContext(), R.color.white))
            )
            .append(" ")
            .append(
                getString(R.string.permissions_text_6),
                Spans.foreground(ContextCompat.getColor(requireContext(), R.color.iway_green_dark))
            )
            .append(
                getString(R.string.permissions_text_7),
                Spans.foreground(ContextCompat.getColor(requireContext(), R.color.white))
            )
        binding.permissionText.text = spanner
    }

    private fun showAlertDialogOpenSettings() {
        try {
            // Any exception while building, showing or styling the dialog is caught and dropped,
            // and the switch stays as it is.
            val alertDialog = AlertDialog.Builder(context, R.style.DialogRefuse)
                .setTitle(R.string.permissions_dialog_title)
                .setMessage(R.string.permissions_dialog_text)
                .setPositiveButton(R.string.dialog_bottom_allow) { dialog, _ ->
                    startActivityForResult(getIntentInNotificationSettings(), LOCATION_REQUEST_CODE)
                    // Dismissing here also fires the dismiss listener below, which sets the switch
                    // back to off while the user is in settings.
                    dialog.dismiss()
                }
                .setNegativeButton(R.string.dialog_cancel) { _, _ -> }
                .setOnDismissListener { if (isAdded) binding.switchView.isChecked = false }
                .create()
            // getButton returns the dialog's buttons only after show(), so the styling below must
            // follow this call.
            alertDialog.show()
            alertDialog.getButton(AlertDialog.BUTTON_POSITIVE).isAllCaps = false
            alertDialog.getButton(AlertDialog.BUTTON_NEGATIVE).isAllCaps = false
            alertDialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(resources.getColor(R.color.iway_green_dark))
            alertDialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(resources.getColor(R.color.iway_green_dark))
        } catch (ignored: Exception) {}
    }

    /**
     * Targets this app's own details page in system settings; the "package" URI carrying this
     * package name selects the app.
     */
    private fun getIntentInNotificationSettings(): Intent{
        return Intent().apply {
            action = "android.settings.APPLICATION_DETAILS_SETTINGS"
            data = Uri.fromParts("package", requireContext().packageName, null)
        }
    }

    /**
     * Handles only the round trip started with LOCATION_REQUEST_CODE. resultCode is not used,
     * because the permission is read again directly.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if(requestCode == LOCATION_REQUEST_CODE){
            val accessBackgroundGranted = ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.ACCESS_BACKGROUND_LOCATION) == PackageManager.PERMISSION_GRANTED
            // Keeps the switch off when the permission is still denied.
            if (!accessBackgroundGranted) binding.switchView.isChecked = accessBackgroundGranted
            // Requires the host activity to be MainActivity; it shows the bottom navigation again
            // and leaves this screen through back navigation.
            if (accessBackgroundGranted) {
                (activity as MainActivity).showBottomNavigation()
                (activity as MainActivity).onBackPressed()
            }
        }
    }

    companion object {
        /**
         * Links the settings launch in the dialog to its result in onActivityResult.
         */
        private const val LOCATION_REQUEST_CODE = 34324
    }

}
