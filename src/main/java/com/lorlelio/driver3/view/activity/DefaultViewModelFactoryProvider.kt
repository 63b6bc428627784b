/*
 * Supplies the activity's default ViewModelProvider.Factory on demand, in the form of a
 * no-argument function, so the factory is read at call time.
 */
package com.lorlelio.driver3.view.activity

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class DefaultViewModelFactoryProvider(private val activity: ComponentActivity) : Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory {
        return activity.defaultViewModelProviderFactory
    }
}
