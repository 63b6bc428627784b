/*
 * Runs the login activity's goToMainActivity as a no-argument callback.
 */
package com.lorlelio.driver3.view.activity

internal class GoToMainAction(private val activity: LoginActivity) : Function0<Unit> {
    override fun invoke() {
        activity.goToMainActivity()
    }
}
