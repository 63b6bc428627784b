/*
 * Creates the login screen's view binding by binding ActivityLoginBinding to the root view that
 * findRootView returns for the given activity.
 */
package com.lorlelio.driver3.view.activity

import androidx.activity.ComponentActivity
import by.kirich1409.viewbindingdelegate.internal.findRootView
import com.lorlelio.driver3.databinding.ActivityLoginBinding

class LoginActivityBindingFactory : Function1<ComponentActivity, ActivityLoginBinding> {
    override fun invoke(activity: ComponentActivity): ActivityLoginBinding =
        ActivityLoginBinding.bind(findRootView(activity))
}
