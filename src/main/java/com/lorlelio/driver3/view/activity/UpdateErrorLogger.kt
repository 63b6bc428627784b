/*
 * Logs a throwable passed to it through Timber as an error, with no further handling.
 */
package com.lorlelio.driver3.view.activity

import timber.log.Timber

internal object UpdateErrorLogger : Function1<Throwable, Unit> {
    override fun invoke(e: Throwable) {
        Timber.e(e)
    }
}
