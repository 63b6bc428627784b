/*
 * Builds the contact dialog from the dialog_phone layout, which has a support phone row, an
 * optional coordinator phone row and a chat row. Each public builder calls initViews first, which
 * stores the new dialog's views in this object's fields, and then fills those fields. So one
 * instance always refers to the views of the dialog it built last. The red flag picks the chat
 * icon in supportChat and must be set before that call. isAppInForeground is a standalone static
 * check.
 */
package com.lorlelio.driver3.utils;

import android.app.ActivityManager;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.lorlelio.driver3.App;
import com.lorlelio.driver3.R;
import com.lorlelio.driver3.model.Dispatcher;
import com.lorlelio.driver3.model.Trip;

import java.util.Date;
import java.util.List;

public class AlertUtils {

    /**
     * Replaced on every dialog build; they point only at the latest dialog's views.
     */
    private LinearLayout support_layout, coordinator_layout, chat_layout;
    private TextView coordinator_tv, support_tv;
    private ImageView chat_icon;
    /**
     * Read only by supportChat to pick the red or normal chat icon.
     */
    private boolean red;

    public AlertUtils() {}

    public void setRed(boolean b) {
        this.red = b;
    }

    public AlertDialog supportPhone(AppCompatActivity activity) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        initViews(activity, builder);
        prepareSupportPhone(activity);
        return builder.create();
    }

    public AlertDialog bothPhones(AppCompatActivity activity) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        initViews(activity, builder);
        prepareSupportPhone(activity);
        return builder.create();
    }

    /**
     * Shows the support row, sets the chat icon, and shows the coordinator row when the dispatcher
     * has a phone.
     */
    public AlertDialog supportChat(AppCompatActivity activity, Trip trip, Dispatcher dispatcher) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        initViews(activity, builder);
        // Trips that started less than 7 days ago
        if (!activity.isFinishing() && trip != null && trip.getStartTimeDate().getTime()+604800000 > new Date().getTime()) {
            chat_layout.setOnClickListener(v -> {});
        }
        if (!red) {
            chat_icon.setImageDrawable(activity.getResources().getDrawable(R.drawable.vector_chat_message));
        } else {
            chat_icon.setImageDrawable(activity.getResources().getDrawable(R.drawable.vector_chat_message_red));
        }
        prepareSupportPhone(activity);
        // The coordinator row appears only for a non-null dispatcher that is not the shared empty
        // instance (compared by reference) and has a non-empty phone.
        if (dispatcher != null && dispatcher != Dispatcher.Companion.getEmpty() && dispatcher.getPhone() != null && !dispatcher.getPhone().isEmpty()) {
            coordinator_layout.setVisibility(View.VISIBLE);
            coordinator_tv.setText(dispatcher.getPhone());
            // Tapping the number opens the dialer through makeCall with a tel: URI.
            coordinator_tv.setOnClickListener(v -> AndroidUtils.makeCall(activity, "tel:" + dispatcher.getPhone()));
        }
        return builder.create();
    }

    /**
     * Inflates without a parent, stores the views, and hides all three rows so each builder shows
     * only the rows it turns on; the negative button just dismisses.
     */
    private void initViews(AppCompatActivity activity, AlertDialog.Builder builder) {
        View alertLayout = activity.getLayoutInflater().inflate(R.layout.dialog_phone, null);
        chat_layout = alertLayout.findViewById(R.id.chat_layout);
        chat_icon = alertLayout.findViewById(R.id.chat_icon);
        coordinator_layout = alertLayout.findViewById(R.id.coordinator_layout);
        support_layout = alertLayout.findViewById(R.id.support_layout);

        coordinator_tv = alertLayout.findViewById(R.id.coordinator_phone);
        support_tv = alertLayout.findViewById(R.id.support_phone);

        chat_layout.setVisibility(View.GONE);
        coordinator_layout.setVisibility(View.GONE);
        support_layout.setVisibility(View.GONE);

        builder.setView(alertLayout)
                .setTitle(R.string.dialog_phone_title)
                .setNegativeButton(R.string.dialog_cancel, (dialog, which) -> {
                    dialog.dismiss();
                });
    }

    /**
     * Uses the app's last location to choose the support number when it is known, otherwise
     * PhoneManager's default; the chosen number is captured for the tap handler.
     */
    private void prepareSupportPhone(AppCompatActivity activity) {
        support_layout.setVisibility(View.VISIBLE);
        String phone;
        if (App.getApp().location != null) {
            phone = new PhoneManager(activity).getPhone(App.getApp().location);
        } else {
            phone = new PhoneManager(activity).getPhone();
        }
        support_tv.setText(phone);
        support_tv.setOnClickListener(v -> AndroidUtils.makeCall(activity, "tel:" + phone));
    }

    /**
     * Returns true when any process of foreground importance lists this app's package; any
     * Throwable, such as a null process list, yields false.
     */
    public static boolean isAppInForeground() {
        boolean res = false;
        try {
            List<ActivityManager.RunningAppProcessInfo> appProcesses =
                    ((ActivityManager) App.getApp().getApplicationContext().getSystemService(Context.ACTIVITY_SERVICE)).getRunningAppProcesses();
            for (ActivityManager.RunningAppProcessInfo appProcess : appProcesses) {
                if (appProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                    for (String activeProcess : appProcess.pkgList) {
                        if (activeProcess.equals(App.getApp().getApplicationContext().getPackageName()))
                            res = true;
                    }
                }
            }
        } catch (Throwable ignored) {
        }

        return res;
    }

}
