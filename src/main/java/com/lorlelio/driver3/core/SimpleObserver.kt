/*
 * Passes one-shot Event values from LiveData to callbacks that subclasses may override. Each event
 * is flagged once it is handled, so it reaches at most one observer. Every end state turns loading
 * off before its own callback runs.
 */
package com.lorlelio.driver3.core

import androidx.lifecycle.Observer
import com.lorlelio.driver3.model.ErrorRes
import com.lorlelio.driver3.model.Event
import com.lorlelio.driver3.model.Loading
import com.lorlelio.driver3.model.Success
import com.lorlelio.driver3.model.UnknownHost

abstract class SimpleObserver<T> : Observer<Event<T>> {

    override fun onChanged(item: Event<T>) {

        // The flag is set before dispatch, so a later observer, or LiveData re-delivering the last
        // value on resubscribe, skips this event.
        if (!item.isHasObserve) {
            item.isHasObserve = true

            if (item is Success) {
                onLoading(false)
                onSuccess(item.data)
            } else if (item is ErrorRes) {
                onLoading(false)
                // When isEmptyCall() is true, loading still ends but onError is not called.
                if (!item.isEmptyCall())
                    onError(item.error)
            } else if (item is UnknownHost) {
                onLoading(false)
                onUnknownHost()
            } else if (item is Loading) {
                onLoading(true)
            }

        }
    }

    open fun onSuccess(data: T) {
    }

    open fun onError(res: Int) {
    }

    open fun onUnknownHost() {
    }

    open fun onLoading(isLoading: Boolean) {
    }
}
