/*
 * Updates DetailChatMapActivity when its pager page changes. It logs the screen event, shows the
 * toolbar only on page 0, and hides the keyboard on pages 0 and 2. It shows the chat badge except
 * on page 1 and sets the chat or map fragment active for pages 1 and 2. Positions other than 0 to
 * 2 change nothing.
 */
package com.lorlelio.driver3.utils;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.lorlelio.driver3.App;
import com.lorlelio.driver3.view.activity.DetailChatMapActivity;

public class CustomViewPagerChangeListener implements ViewPager.OnPageChangeListener {

    private final DetailChatMapActivity activity;

    public CustomViewPagerChangeListener(DetailChatMapActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        // Each case sets both fragments' active flags, so after a switch at most one of them is
        // active.
        switch (position) {
            case 0:
                App.getApp().logAnalyticEvent("screen_order_detail");
                activity.toolbar.setVisibility(View.VISIBLE);
                AndroidUtils.hideKeyboard(activity);
                activity.showChatMessagesBadge(true);
                activity.chatFragment.setActive(false);
                activity.mapFragment.setActive(false);
                break;
            // Hides the badge, leaves the keyboard as it was and sets the chat fragment active.
            case 1:
                App.getApp().logAnalyticEvent("screen_order_chat");
                activity.toolbar.setVisibility(View.GONE);
                activity.showChatMessagesBadge(false);
                activity.chatFragment.setActive(true);
                activity.mapFragment.setActive(false);
                break;
            case 2:
                App.getApp().logAnalyticEvent("screen_order_map");
                activity.toolbar.setVisibility(View.GONE);
                AndroidUtils.hideKeyboard(activity);
                activity.showChatMessagesBadge(true);
                activity.chatFragment.setActive(false);
                activity.mapFragment.setActive(true);
                break;
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
