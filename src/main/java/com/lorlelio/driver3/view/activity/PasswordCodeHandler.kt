/*
 * Takes a password string, shows it in the login screen's password field and stores it in the view
 * model, then decides how login continues.
 */
package com.lorlelio.driver3.view.activity

import android.Manifest
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat

internal class PasswordCodeHandler(private val activity: LoginActivity) : Function1<String, Unit> {
    override fun invoke(password: String) {
        // The field and the view model are both set before the permission check, so the password
        // is already in place whichever branch runs.
        activity.binding.passwordEt.setText(password)
        activity.viewModel.password = password
        // Without fine location permission, authentication does not continue and the user is sent
        // to the app's settings instead.
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            activity.goToApplicationSettings()
        } else {
            activity.continueExecAuth()
        }
    }
}
