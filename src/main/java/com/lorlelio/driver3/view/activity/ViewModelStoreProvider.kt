/*
 * Returns the activity's ViewModelStore on demand, in the form of a no-argument function.
 */
package com.lorlelio.driver3.view.activity

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class ViewModelStoreProvider(private val activity: ComponentActivity) : Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore {
        return activity.viewModelStore
    }
}
