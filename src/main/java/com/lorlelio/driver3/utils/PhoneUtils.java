/*
 * Opens the phone dialer with a number normalized to a "tel:+" Uri; when no installed app handles
 * dialing, shows the custom toast layout with the not_phone_app message instead.
 */
package com.lorlelio.driver3.utils;

import android.content.Intent;
import android.net.Uri;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;

import com.lorlelio.driver3.R;

public class PhoneUtils {

    public static void call(FragmentActivity activity, String number) {
        // A null or finishing activity is ignored silently, because it must not start new screens.
        if (activity != null && !activity.isFinishing()) {
            String prepared_number = number;
            prepared_number = preparePhone(prepared_number);

            // ACTION_DIAL only fills in the dialer and does not place the call, so no call
            // permission is needed.
            Intent intent = new Intent(Intent.ACTION_DIAL);
            Uri data = Uri.parse(prepared_number);
            intent.setData(data);



            // Without this check, startActivity would throw ActivityNotFoundException on devices
            // with no dialer.
            if (intent.resolveActivity(activity.getPackageManager()) != null) {
                activity.startActivity(intent);
            } else {
                AndroidUtils.showToast(activity.getLayoutInflater().inflate(R.layout.item_custom_toast,
                        (ViewGroup) activity.findViewById(R.id.toastLayout)),activity,R.string.not_phone_app);
            }
        }
    }

    /**
     * Example: "79001234567" becomes "tel:+79001234567" and "+4420..." becomes "tel:+4420...";
     * spaces and brackets are kept, and a null number throws.
     */
    private static String preparePhone(String phone) {
        if (phone.startsWith("+")) {
            return String.format("%s%s", "tel:", phone);
        } else {
            return String.format("%s%s%s", "tel:", "+", phone);
        }
    }

}
