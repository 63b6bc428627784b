/*
 * Update prompt built as a DialogFragment. newInstance packs a title, a message and a cancelable
 * flag into the arguments, and onCreate reads them back into fields. onCreateDialog then picks one
 * of two layouts: a forced one with only an update button, or an optional one that also has a
 * cancel button and can list several changes. The update button sends the user to a store page for
 * this package. show and onDetach keep the public is_showing flag up to date.
 */
package com.lorlelio.driver3.view.dialog;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.lorlelio.driver3.App;
import com.lorlelio.driver3.R;

public class UpdateDialog extends DialogFragment {

    /**
     * Copied from the arguments in onCreate; onCreateDialog reads them later to fill and choose
     * the layout.
     */
    private String theme, message;
    private boolean cancelable;
    /**
     * True from show until onDetach, so callers can test it before showing a second copy.
     */
    public boolean is_showing;

    /**
     * Null texts are left out of the Bundle, so onCreate leaves the matching fields null and the
     * layout keeps its own text.
     */
    public static UpdateDialog newInstance(String theme, String message, boolean cancelable) {
        Bundle args = new Bundle();
        if (theme != null) {
            args.putString("block_theme", theme);
        }
        if (message != null) {
            args.putString("block_info_message", message);
        }
        args.putBoolean("cancelable", cancelable);
        UpdateDialog dialog = new UpdateDialog();
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With no arguments, cancelable stays false, so the dialog opens as the forced version.
        if (getArguments() == null) {
            return;
        }
        if (getArguments().containsKey("block_theme")) {
            theme = getArguments().getString("block_theme");
        }
        if (getArguments().containsKey("block_info_message")) {
            message = getArguments().getString("block_info_message");
        }
        if (getArguments().containsKey("cancelable")) {
            cancelable = getArguments().getBoolean("cancelable");
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // A forced dialog can't be closed by back or a tap outside it.
        setCancelable(cancelable);
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        LayoutInflater inflater = getActivity().getLayoutInflater();
        View layoutView;
        // The forced layout has no cancel button, so it gets no cancel listener and always shows
        // the message as one plain text.
        if (!cancelable) {
            layoutView = inflater.inflate(R.layout.cancelable_dialog_not, null);
            setTheme(layoutView);
            setForceMessage(layoutView);
            setUpdateListener(layoutView);
        } else {
            layoutView = inflater.inflate(R.layout.cancelable_dialog_yes, null);
            setTheme(layoutView);
            setUnForceMessage(layoutView);
            setUpdateListener(layoutView);
            setCancelListener(layoutView);
        }
        builder.setView(layoutView);
        return builder.create();
    }

    private void setTheme(View layoutView) {
        TextView theme_tv = layoutView.findViewById(R.id.tv_block_theme);
        // A null or empty title leaves whatever text the layout already holds.
        if (theme != null && theme.length() > 0) {
            theme_tv.setText(theme);
        }
    }

    private void setForceMessage(View layoutView) {
        TextView msg_tv = layoutView.findViewById(R.id.tv_block_info_message);
        if (message != null && message.length() > 0) {
            msg_tv.setText(message);
        }
    }

    /**
     * Shows the message in the optional layout, either as one text or as a numbered list. With no
     * message, the "new" label, both message views and the whole container are hidden.
     */
    private void setUnForceMessage(View layoutView) {
        TextView msg_tv = layoutView.findViewById(R.id.tv_block_info_message);
        TextView new_tv = layoutView.findViewById(R.id.tv_new);
        LinearLayout messageList = layoutView.findViewById(R.id.message_list);

        if (message != null && message.length() > 0) {
            new_tv.setVisibility(View.VISIBLE);

            // Without the marker the whole message goes into the single text view, and the list
            // stays hidden.
            if (!message.contains("SPLITTER")) {
                msg_tv.setText(message);
                messageList.setVisibility(View.GONE);
                msg_tv.setVisibility(View.VISIBLE);
            } else {
                // Each part becomes a numbered line in the list
                String[] messageArr = message.split("SPLITTER");
                LinearLayout.LayoutParams lparams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);

                // For example, "Faster maps SPLITTER Bug fixes" gives "1. Faster maps" and "2. Bug
                // fixes", since each part is trimmed and numbered from i + 1.
                for (int i=0; i<messageArr.length; i++) {
                    TextView textView = new TextView(getContext());
                    textView.setText(String.format("%s. %s", i + 1, messageArr[i].trim()));
                    textView.setTextSize(16);
                    // The same LayoutParams object is used for every added line, and it is given
                    // the same margins each time, so all lines end up spaced alike.
                    lparams.setMargins(0, 0, 5, 32);
                    textView.setLayoutParams(lparams);
                    messageList.addView(textView);
                }
                msg_tv.setVisibility(View.GONE);
                messageList.setVisibility(View.VISIBLE);
            }
        } else {
            new_tv.setVisibility(View.GONE);
            msg_tv.setVisibility(View.GONE);
            messageList.setVisibility(View.GONE);
            layoutView.findViewById(R.id.container).setVisibility(View.GONE);
        }
    }

    /**
     * The click handler tries three targets in order, the market: scheme, then appmarket:, then
     * the store's web page. Each one is built from this app's own package name.
     */
    private void setUpdateListener(View layoutView) {
        layoutView.findViewById(R.id.tv_update).setOnClickListener((v) -> {
            final PackageManager pm = App.getApp().getApplicationContext().getPackageManager();
            String appPackageName = App.getApp().getApplicationContext().getPackageName();

            Intent market = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName));
            Intent appMarket = new Intent(Intent.ACTION_VIEW, Uri.parse("appmarket://details?id=" + appPackageName));
            Intent browser = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName));

            // Prefer a store app, fall back to the web page
            if (market.resolveActivity(pm) != null && getActivity() != null) {
                getActivity().startActivity(market);
            } else if (appMarket.resolveActivity(pm) != null && getActivity() != null) {
                getActivity().startActivity(appMarket);
            } else getActivity().startActivity(browser);
        });
    }

    /**
     * Only the optional layout calls this; the forced layout has no tv_cancel to wire up.
     */
    private void setCancelListener(View layoutView) {
        layoutView.findViewById(R.id.tv_cancel).setOnClickListener((v) ->
                dismiss());
    }

    @Override
    public void show(@NonNull FragmentManager manager, @Nullable String tag) {
        // The flag is set after the call that adds the dialog to the manager.
        super.show(manager, tag);
        is_showing = true;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared whenever the fragment leaves its activity, whether it was dismissed or its host
        // was destroyed.
        is_showing = false;
    }
}
