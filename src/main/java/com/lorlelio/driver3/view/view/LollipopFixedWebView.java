package com.lorlelio.driver3.view.view;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

/**
 * The meeting-point page's WebView, inflated from activity_meeting_point.
 */
public class LollipopFixedWebView extends WebView {

    public LollipopFixedWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
