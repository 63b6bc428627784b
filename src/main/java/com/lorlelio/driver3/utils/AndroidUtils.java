/*
 * Static helpers for the soft keyboard, dialing and custom toasts. The activity-based helpers do
 * nothing when the activity is null or finishing.
 */
package com.lorlelio.driver3.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import com.lorlelio.driver3.R;

public class AndroidUtils {

    public static void hideKeyboard(FragmentActivity fragmentActivity) {
        if (fragmentActivity != null && !fragmentActivity.isFinishing()) {
            InputMethodManager inputMethodManager = (InputMethodManager) fragmentActivity.
                    getSystemService(Activity.INPUT_METHOD_SERVICE);
            if (inputMethodManager == null) return;

            View currentFocusView = fragmentActivity.getCurrentFocus();
            // When nothing has focus, a new View made on the activity is used so the call still
            // gets a view.
            if (currentFocusView == null) currentFocusView = new View(fragmentActivity);
            inputMethodManager.hideSoftInputFromWindow(currentFocusView.getWindowToken(), 0);
        }
    }

    public static void showKeyboard(FragmentActivity fragmentActivity) {
        if (fragmentActivity != null && !fragmentActivity.isFinishing()) {
            InputMethodManager inputMethodManager = (InputMethodManager) fragmentActivity.
                    getSystemService(Activity.INPUT_METHOD_SERVICE);
            if (inputMethodManager == null) return;

            View currentFocusView = fragmentActivity.getCurrentFocus();
            if (currentFocusView == null) currentFocusView = new View(fragmentActivity);
            inputMethodManager.showSoftInput(currentFocusView, 0);
        }
    }

    /**
     * phoneNumber must already be a URI string such as "tel:123", as callers build it. ACTION_DIAL
     * only opens the dialer with the number filled in and places no call; if no app handles it, a
     * custom toast says so.
     */
    public static void makeCall(FragmentActivity fragmentActivity, String phoneNumber) {
        if (fragmentActivity != null && !fragmentActivity.isFinishing()) {
            Intent intent = new Intent(Intent.ACTION_DIAL);
            intent.setData(Uri.parse(phoneNumber));

            if (intent.resolveActivity(fragmentActivity.getPackageManager()) != null) {
                fragmentActivity.startActivity(intent);
            } else {
                View toastLayout = fragmentActivity.getLayoutInflater()
                        .inflate(R.layout.item_custom_toast, fragmentActivity.findViewById(R.id.toastLayout));
                showToast(toastLayout, fragmentActivity, fragmentActivity.getString(R.string.not_phone_app));
            }

        }
    }

    /**
     * The layout must contain a TextView with id text; the toast uses that custom view and shows
     * for LENGTH_LONG.
     */
    public static void showToast(View layout, Context context, String message) {
        TextView text = layout.findViewById(R.id.text);

        Toast toast = new Toast(context);
        toast.setDuration(Toast.LENGTH_LONG);
        toast.setView(layout);

        text.setText(message);
        toast.show();
    }

    /**
     * Same as the String version, but the text comes from a string resource id.
     */
    public static void showToast(View layout, Context context, Integer stringId) {
        TextView text = layout.findViewById(R.id.text);

        Toast toast = new Toast(context);
        toast.setDuration(Toast.LENGTH_LONG);
        toast.setView(layout);

        text.setText(stringId);
        toast.show();
    }

}
