package com.lorlelio.driver3.utils;

import android.app.Activity;
import android.content.Intent;
import android.provider.Settings;

import androidx.appcompat.app.AlertDialog;

import com.lorlelio.driver3.R;

public class DialogUtils {

    /**
     * Tells that the server could not be reached; the positive button opens the wireless settings.
     */
    public static void showNoInternetDialog(Activity activity) {
        new AlertDialog.Builder(activity)
                .setMessage(R.string.internet_warning)
                .setPositiveButton(R.string.dialog_internet_button_on, (dialog, which) ->
                        activity.startActivity(new Intent(Settings.ACTION_WIRELESS_SETTINGS)))
                .setNegativeButton(R.string.dialog_cancel, (dialog, which) -> dialog.dismiss())
                .show();
    }
}
