/*
 * Lets code turn off paging gestures through canSwipe. When canSwipe is false, both touch handlers
 * return false, so the pager neither intercepts nor consumes touches.
 */
package com.lorlelio.driver3.view.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.viewpager.widget.ViewPager
import com.lorlelio.driver3.App
import timber.log.Timber

class CustomViewPager @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : ViewPager(context, attrs) {
    var canSwipe = true

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        // While swiping is on, a throwable from the base interception is logged, and the method
        // then returns true and claims the gesture.
        if (canSwipe) {
            try {
                return super.onInterceptTouchEvent(ev)
            } catch (t: Throwable) {
                App.getApp().logAnalyticEvent("Timber: onInterceptTouchEvent")
                Timber.e(t)
            }
        }
        return canSwipe
    }

    override fun onTouchEvent(ev: MotionEvent): Boolean {
        return if (canSwipe) {
            super.onTouchEvent(ev)
        } else canSwipe
    }
}
