/*
 * Maps integer trip status codes to Android UI resources and to the next status in the workflow.
 * The constants are the codes. Each static method switches on one code and returns a drawable,
 * color or string resource id, with a default branch for any code it does not list. The V2 methods
 * and the non-V2 getResTitle, getColorRes, getResAction and getResDialogMessage are separate
 * tables, and they do not always cover the same codes. getNextStatus gives the forward sequence
 * NEW, ASSIGNED, CONFIRMED_BY_DRIVER, WAITING, IN_TRIP, FINISHED. No state is kept, so calls may
 * come in any order.
 */
package com.lorlelio.driver3.model;

import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;
import androidx.core.util.Pair;

import com.lorlelio.driver3.R;

public class TripStatus {

    /**
     * Codes are not contiguous: 11 and 12 have no constant. STATUS_CANCELED_FIX_FINE is listed in
     * no switch below, so every lookup sends it to its default branch.
     */
    public static final int STATUS_NEW = 1;
    public static final int STATUS_ASSIGNED = 2;
    /**
     * Only the non-V2 lookups list this code. No V2 method handles it and neither does
     * getNextStatus, so those fall to their defaults for it.
     */
    @Deprecated
    public static final int STATUS_GOING_TO_CLIENT = 3;
    public static final int STATUS_WAITING = 4;
    public static final int STATUS_IN_TRIP = 5;
    public static final int STATUS_FINISHED = 6;
    public static final int STATUS_FINISHED_WITH_CHANGES = 7;
    public static final int STATUS_CANCELED = 8;
    public static final int STATUS_CONFIRMED_BY_DRIVER = 9;
    public static final int STATUS_CANCELED_WITH_FINE = 10;
    public static final int STATUS_CANCELED_FIX_FINE = 13;
    /**
     * getNextStatus returns this for any code without a successor.
     */
    public static final int STATUS_UNDEFINED = -574;

    /**
     * Only ASSIGNED, WAITING and CONFIRMED_BY_DRIVER get a colored background, while NEW, IN_TRIP
     * and every other code get white. getButtonTextColorV2 pairs with this: white text on the
     * green and purple buttons, black text on the yellow and white ones.
     */
    @DrawableRes
    public static int getButtonDrawableV2(int status) {
        switch (status) {
            case STATUS_ASSIGNED:
                return R.drawable.rounded_28dp_yellow;
            case STATUS_WAITING:
                return R.drawable.rounded_28dp_green;
            case STATUS_CONFIRMED_BY_DRIVER:
                return R.drawable.rounded_28dp_purple;
            default:
                return R.drawable.rounded_28dp_white;
        }
    }

    /**
     * Returns two color resource ids, the top color first and the bottom one second. For example,
     * STATUS_IN_TRIP gives (status_bar_green, status_green), and every code other than WAITING and
     * IN_TRIP gets the grey pair.
     */
    public static Pair<Integer, Integer> getToolbarColorV2(int status) {
        int top, bottom;
        switch (status) {
            case STATUS_WAITING:
                top = R.color.status_bar_purple;
                bottom = R.color.status_purple;
                break;
            case STATUS_IN_TRIP:
                top = R.color.status_bar_green;
                bottom = R.color.status_green;
                break;
            default:
                top = R.color.status_bar_grey;
                bottom = R.color.status_grey;
                break;
        }
        return new Pair<>(top, bottom);
    }

    @ColorRes
    public static int getButtonTextColorV2(int status) {
        if (status == STATUS_WAITING || status == STATUS_CONFIRMED_BY_DRIVER) {
            return android.R.color.white;
        } else {
            return android.R.color.black;
        }
    }

    /**
     * NEW has its own label here even though getButtonDrawableV2 gives it the white default.
     * Unlisted codes reuse the default toolbar title string as their button label.
     */
    @StringRes
    public static int getButtonTextV2(int status) {
        switch (status) {
            case STATUS_NEW:
                return R.string.button_status_new_v2;
            case STATUS_ASSIGNED:
                return R.string.button_status_assigned_v2;
            case STATUS_WAITING:
                return R.string.button_status_waiting_v2;
            case STATUS_IN_TRIP:
                return R.string.button_status_in_trip_v2;
            case STATUS_CONFIRMED_BY_DRIVER:
                return R.string.button_status_confirmed_v2;
            default:
                return R.string.trip_status_default_v2;
        }
    }

    /**
     * STATUS_CANCELED and STATUS_CANCELED_WITH_FINE both map to the same canceled title.
     */
    @StringRes
    public static int getToolbarTitleV2(int status) {
        switch (status) {
            case STATUS_NEW:
                return R.string.trip_status_new_v2;
            case STATUS_ASSIGNED:
                return R.string.trip_status_assigned_v2;
            case STATUS_IN_TRIP:
                return R.string.trip_status_in_trip_v2;
            case STATUS_FINISHED:
                return R.string.trip_status_finished_v2;
            case STATUS_FINISHED_WITH_CHANGES:
                return R.string.trip_status_finished_with_changes_v2;
            case STATUS_WAITING:
                return R.string.trip_status_waiting_v2;
            case STATUS_CANCELED:
                return R.string.trip_status_canceled_v2;
            case STATUS_CANCELED_WITH_FINE:
                return R.string.trip_status_canceled_v2;
            case STATUS_CONFIRMED_BY_DRIVER:
                return R.string.trip_status_confirmed_v2;
            default:
                return R.string.trip_status_default_v2;
        }
    }

    /**
     * Unlike getToolbarTitleV2, this table lists STATUS_GOING_TO_CLIENT but not
     * STATUS_CANCELED_WITH_FINE. That code therefore gets the default title here, while
     * getColorRes still colors it as canceled.
     */
    @StringRes
    public static int getResTitle(int status) {
        switch (status) {
            case STATUS_NEW:
                return R.string.trip_status_new;
            case STATUS_ASSIGNED:
                return R.string.trip_status_accepted;
            case STATUS_GOING_TO_CLIENT:
                return R.string.trip_status_going;
            case STATUS_WAITING:
                return R.string.trip_status_waiting;
            case STATUS_IN_TRIP:
                return R.string.trip_status_in_trip;
            case STATUS_FINISHED:
                return R.string.trip_status_finished;
            case STATUS_FINISHED_WITH_CHANGES:
                return R.string.trip_status_finished_with_changes;
            case STATUS_CANCELED:
                return R.string.trip_status_canceled;
            case STATUS_CONFIRMED_BY_DRIVER:
                return R.string.trip_status_confirmed;
            default:
                return R.string.trip_status_default;
        }

    }

    @ColorRes
    public static int getColorRes(int status) {
        switch (status) {
            case STATUS_NEW:
                return R.color.order_status_new;
            case STATUS_ASSIGNED:
                return R.color.order_status_accepted;
            case STATUS_GOING_TO_CLIENT:
                return R.color.order_status_going;
            case STATUS_WAITING:
                return R.color.order_status_waiting;
            case STATUS_IN_TRIP:
                return R.color.order_status_in_trip;
            case STATUS_FINISHED:
                return R.color.order_status_finished;
            case STATUS_FINISHED_WITH_CHANGES:
                return R.color.order_status_finished_with_changes;
            case STATUS_CANCELED:
                return R.color.order_status_canceled;
            case STATUS_CANCELED_WITH_FINE:
                return R.color.order_status_canceled;
            case STATUS_CONFIRMED_BY_DRIVER:
                return R.color.order_status_confirmed;
            default:
                return R.color.order_status_default;
        }
    }

    /**
     * ASSIGNED, CONFIRMED_BY_DRIVER and GOING_TO_CLIENT share one action label. Finished, canceled
     * or unknown codes get R.string.nothing.
     */
    @StringRes
    public static int getResAction(int status) {
        switch (status) {
            case STATUS_NEW:
                return R.string.trip_action_accept;
            case STATUS_CONFIRMED_BY_DRIVER:
            case STATUS_ASSIGNED:
            case STATUS_GOING_TO_CLIENT:
                return R.string.trip_action_waiting;
            case STATUS_WAITING:
                return R.string.trip_action_start_trip;
            case STATUS_IN_TRIP:
                return R.string.trip_action_finish;
            default:
                return R.string.nothing;
        }
    }

    /**
     * Unlike in getResAction, GOING_TO_CLIENT has its own message here, separate from the one
     * ASSIGNED and CONFIRMED_BY_DRIVER share.
     */
    @StringRes
    public static int getResDialogMessage(int status) {
        switch (status) {
            case STATUS_NEW:
                return R.string.trip_dialog_accept;
            case STATUS_CONFIRMED_BY_DRIVER:
            case STATUS_ASSIGNED:
                return R.string.trip_dialog_going;
            case STATUS_GOING_TO_CLIENT:
                return R.string.trip_dialog_waiting;
            case STATUS_WAITING:
                return R.string.trip_dialog_start_trip;
            case STATUS_IN_TRIP:
                return R.string.trip_dialog_finish;
            default:
                return R.string.trip_dialog_default;
        }
    }

    /**
     * Follows the workflow, not numeric order: ASSIGNED (2) leads to CONFIRMED_BY_DRIVER (9),
     * which leads to WAITING (4). Finished, canceled and unknown codes fall out of the switch to
     * STATUS_UNDEFINED.
     */
    public static int getNextStatus(int status) {
        switch (status) {
            case STATUS_NEW:
                return STATUS_ASSIGNED;
            case STATUS_ASSIGNED:
                return STATUS_CONFIRMED_BY_DRIVER;
            case STATUS_CONFIRMED_BY_DRIVER:
                return STATUS_WAITING;
            case STATUS_WAITING:
                return STATUS_IN_TRIP;
            case STATUS_IN_TRIP:
                return STATUS_FINISHED;
        }
        return STATUS_UNDEFINED;
    }
}
