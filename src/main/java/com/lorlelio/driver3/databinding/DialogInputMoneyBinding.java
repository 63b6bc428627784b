/*
 * Gives typed access to the dialog_input_money layout, including a nested FrameProgressBinding for
 * the view with ID progress_bar. Both inflate overloads build the layout and pass its root to
 * bind. bind looks up seven views by ID in a fixed order, turning the progress view into its own
 * binding before it continues with the rest. The private constructor is called only when every
 * lookup succeeds; otherwise bind throws NullPointerException naming the first missing ID.
 */
package com.lorlelio.driver3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.lorlelio.driver3.R;

public final class DialogInputMoneyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView cancelIcon;

  @NonNull
  public final TextInputEditText editTextCurrency;

  @NonNull
  public final TextInputLayout inputLayout;

  /**
   * This field holds the FrameProgressBinding made from the view found under R.id.progress_bar,
   * not that View itself.
   */
  @NonNull
  public final FrameProgressBinding progressBar;

  @NonNull
  public final Button saveButton;

  @NonNull
  public final TextView textCurrency;

  @NonNull
  public final TextView textTitle;

  private DialogInputMoneyBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView cancelIcon,
      @NonNull TextInputEditText editTextCurrency, @NonNull TextInputLayout inputLayout,
      @NonNull FrameProgressBinding progressBar, @NonNull Button saveButton,
      @NonNull TextView textCurrency, @NonNull TextView textTitle) {
    this.rootView = rootView;
    this.cancelIcon = cancelIcon;
    this.editTextCurrency = editTextCurrency;
    this.inputLayout = inputLayout;
    this.progressBar = progressBar;
    this.saveButton = saveButton;
    this.textCurrency = textCurrency;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogInputMoneyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogInputMoneyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only lends layout params here; addView attaches the inflated view afterwards, so bind
    // receives it rather than parent. A true attachToParent with a null parent throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.dialog_input_money, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogInputMoneyBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its ID can be reported.
    int id;
    missingId: {
      id = R.id.cancelIcon;
      ImageView cancelIcon = ViewBindings.findChildViewById(rootView, id);
      if (cancelIcon == null) {
        break missingId;
      }

      id = R.id.editTextCurrency;
      TextInputEditText editTextCurrency = ViewBindings.findChildViewById(rootView, id);
      if (editTextCurrency == null) {
        break missingId;
      }

      id = R.id.inputLayout;
      TextInputLayout inputLayout = ViewBindings.findChildViewById(rootView, id);
      if (inputLayout == null) {
        break missingId;
      }

      // The layout ID is progress_bar while the field is named progressBar; this lookup matches on
      // the ID alone.
      id = R.id.progress_bar;
      View progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }
      // This runs before saveButton is looked up, so any exception thrown inside
      // FrameProgressBinding.bind surfaces even when later views are also missing.
      FrameProgressBinding binding_progressBar = FrameProgressBinding.bind(progressBar);

      id = R.id.saveButton;
      Button saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      id = R.id.textCurrency;
      TextView textCurrency = ViewBindings.findChildViewById(rootView, id);
      if (textCurrency == null) {
        break missingId;
      }

      id = R.id.textTitle;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout; a layout with any other root type throws
      // ClassCastException here.
      return new DialogInputMoneyBinding((ConstraintLayout) rootView, cancelIcon, editTextCurrency,
          inputLayout, binding_progressBar, saveButton, textCurrency, textTitle);
    }
    // The message names the first view that was not found, e.g.
    // "com.lorlelio.driver3:id/saveButton".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
