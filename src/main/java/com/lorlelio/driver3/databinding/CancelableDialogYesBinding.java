/*
 * Gives typed access to a dialog layout rooted in a ScrollView with eight required children: a
 * FrameLayout container, a LinearLayout message list and six TextViews. Callers reach it through
 * either inflate overload or by passing an inflated view to bind. bind resolves the children one
 * after another in field order and constructs the holder only when all eight are present. The
 * first absent child ends binding with a NullPointerException naming its resource, and the root
 * must be a ScrollView for the final cast to succeed.
 */
package com.lorlelio.driver3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorlelio.driver3.R;

public final class CancelableDialogYesBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final LinearLayout messageList;

  @NonNull
  public final TextView tvBlockInfoMessage;

  @NonNull
  public final TextView tvBlockTheme;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvDrawable;

  @NonNull
  public final TextView tvNew;

  @NonNull
  public final TextView tvUpdate;

  private CancelableDialogYesBinding(@NonNull ScrollView rootView,
      @NonNull FrameLayout container, @NonNull LinearLayout messageList,
      @NonNull TextView tvBlockInfoMessage, @NonNull TextView tvBlockTheme,
      @NonNull TextView tvCancel, @NonNull TextView tvDrawable, @NonNull TextView tvNew,
      @NonNull TextView tvUpdate) {
    this.rootView = rootView;
    this.container = container;
    this.messageList = messageList;
    this.tvBlockInfoMessage = tvBlockInfoMessage;
    this.tvBlockTheme = tvBlockTheme;
    this.tvCancel = tvCancel;
    this.tvDrawable = tvDrawable;
    this.tvNew = tvNew;
    this.tvUpdate = tvUpdate;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static CancelableDialogYesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CancelableDialogYesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent lends its layout parameters here. The view is added only by the check below, so
    // requesting attachment with a null parent fails at addView.
    View root = inflater.inflate(R.layout.cancelable_dialog_yes, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CancelableDialogYesBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out to the error below.
    int id;
    // If tv_new is missing, the first six lookups succeed and id becomes R.id.tv_new. The null
    // check then breaks out, and the message names tv_new. tv_update, which comes after it, is
    // never looked up.
    missingId: {
      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.message_list;
      // The declared local type fixes what the lookup must return. A view with this id but of
      // another type fails with ClassCastException instead of the missing-view error.
      LinearLayout messageList = ViewBindings.findChildViewById(rootView, id);
      if (messageList == null) {
        break missingId;
      }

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

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_drawable;
      TextView tvDrawable = ViewBindings.findChildViewById(rootView, id);
      if (tvDrawable == null) {
        break missingId;
      }

      id = R.id.tv_new;
      TextView tvNew = ViewBindings.findChildViewById(rootView, id);
      if (tvNew == null) {
        break missingId;
      }

      id = R.id.tv_update;
      TextView tvUpdate = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdate == null) {
        break missingId;
      }

      // Reached only when all eight lookups returned non-null, which is what keeps the @NonNull
      // field annotations true.
      return new CancelableDialogYesBinding((ScrollView) rootView, container, messageList,
          tvBlockInfoMessage, tvBlockTheme, tvCancel, tvDrawable, tvNew, tvUpdate);
    }
    // Runs only after a break, with id naming the failed lookup. getResourceName gives the full
    // name of that resource for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
