/*
 * Handles an UpdateObject on the login screen: either continues login or shows an update dialog
 * built from the object's theme, message and cancelable flag.
 */
package com.lorlelio.driver3.view.activity

import com.lorlelio.driver3.model.UpdateObject
import com.lorlelio.driver3.view.dialog.UpdateDialog

internal class UpdateHandler(private val activity: LoginActivity) : Function1<UpdateObject, Unit> {
    override fun invoke(uo: UpdateObject) {
        // A null theme together with a null message means there is nothing to show, so login goes
        // on and the update observer is disposed, and later emissions no longer reach this
        // handler.
        if (uo.theme == null && uo.message == null) {
            activity.continueLogin()
            activity.dispose(activity.updateObserver)
        } else {
            // The dialog is kept on the activity, so showUpdateDialog finds it there.
            activity.updateDialog = UpdateDialog.newInstance(uo.theme, uo.message, uo.cancelable)
            activity.updateDialog?.isCancelable = uo.cancelable
            activity.showUpdateDialog()
        }
    }
}
