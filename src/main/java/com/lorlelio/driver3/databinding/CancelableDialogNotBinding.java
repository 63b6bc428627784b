/*
 * Gives typed access to a dialog layout rooted in a ScrollView, with three required TextViews
 * whose ids are tv_block_info_message, tv_block_theme and tv_update. Both inflate overloads feed
 * bind. bind checks the children in that order and throws a NullPointerException naming the first
 * one it cannot find.
 */
package com.lorlelio.driver3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorlelio.driver3.R;

public final class CancelableDialogNotBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView tvBlockInfoMessage;

  @NonNull
  public final TextView tvBlockTheme;

  @NonNull
  public final TextView tvUpdate;

  private CancelableDialogNotBinding(@NonNull ScrollView rootView,
      @NonNull TextView tvBlockInfoMessage, @NonNull TextView tvBlockTheme,
      @NonNull TextView tvUpdate) {
    this.rootView = rootView;
    this.tvBlockInfoMessage = tvBlockInfoMessage;
    this.tvBlockTheme = tvBlockTheme;
    this.tvUpdate = tvUpdate;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static CancelableDialogNotBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CancelableDialogNotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent for its layout parameters but leaves attaching to the addView call,
    // which needs parent to be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.cancelable_dialog_not, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CancelableDialogNotBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out to the error below.
    int id;
    // Lookups run in declaration order and stop at the first failure. If both tv_block_theme and
    // tv_update are missing, the exception names only tv_block_theme.
    missingId: {
      id = R.id.tv_block_info_message;
      TextView tvBlockInfoMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvBlockInfoMessage == null) {
        break missingId;
      }

      id = R.id.tv_block_theme;
      TextView tvBlockTheme = ViewBindings.findChildViewById(rootView, id);
      if (tvBlockTheme == null) {
        break missingId;
      }

      id = R.id.tv_update;
      TextView tvUpdate = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdate == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a ScrollView. With any other root type, binding
      // fails with ClassCastException even when all three text views exist.
      return new CancelableDialogNotBinding((ScrollView) rootView, tvBlockInfoMessage, tvBlockTheme,
          tvUpdate);
    }
    // The numeric id is turned back into its resource name to build the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
