/*
 * Gives typed access to the money input layout. That layout has a button, two icons and four text
 * views, all required. inflate builds the tree, and bind looks up the seven children by id in a
 * fixed order. bind returns the holder only when every lookup finds a view of the expected type,
 * and otherwise throws with the first missing id. The holder exposes the views as public final
 * fields and the root through getRoot.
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

import com.lorlelio.driver3.R;

public final class InputMoneyTextFieldBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button businessButton;

  @NonNull
  public final ImageView businessIcon;

  @NonNull
  public final ImageView imageDone;

  @NonNull
  public final TextView paymentConfirmed;

  @NonNull
  public final TextView textCurrency;

  @NonNull
  public final TextView textExpected;

  @NonNull
  public final TextView textMoney;

  /**
   * The constructor is private, so instances come only from bind, after every view has been found
   * non-null.
   */
  private InputMoneyTextFieldBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button businessButton, @NonNull ImageView businessIcon, @NonNull ImageView imageDone,
      @NonNull TextView paymentConfirmed, @NonNull TextView textCurrency,
      @NonNull TextView textExpected, @NonNull TextView textMoney) {
    this.rootView = rootView;
    this.businessButton = businessButton;
    this.businessIcon = businessIcon;
    this.imageDone = imageDone;
    this.paymentConfirmed = paymentConfirmed;
    this.textCurrency = textCurrency;
    this.textExpected = textExpected;
    this.textMoney = textMoney;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InputMoneyTextFieldBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InputMoneyTextFieldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the layout root rather than the parent, which
    // bind needs; the view is added to the parent on the next line only when asked.
    View root = inflater.inflate(R.layout.input_money_text_field, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InputMoneyTextFieldBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      // The order of these lookups decides which id is reported when several views are missing.
      id = R.id.businessButton;
      // The typed assignment casts the found view, so a view with this id that is not a Button
      // throws ClassCastException rather than the missing-view error.
      Button businessButton = ViewBindings.findChildViewById(rootView, id);
      if (businessButton == null) {
        break missingId;
      }

      id = R.id.businessIcon;
      ImageView businessIcon = ViewBindings.findChildViewById(rootView, id);
      if (businessIcon == null) {
        break missingId;
      }

      id = R.id.imageDone;
      ImageView imageDone = ViewBindings.findChildViewById(rootView, id);
      if (imageDone == null) {
        break missingId;
      }

      id = R.id.paymentConfirmed;
      TextView paymentConfirmed = ViewBindings.findChildViewById(rootView, id);
      if (paymentConfirmed == null) {
        break missingId;
      }

      id = R.id.textCurrency;
      TextView textCurrency = ViewBindings.findChildViewById(rootView, id);
      if (textCurrency == null) {
        break missingId;
      }

      id = R.id.textExpected;
      TextView textExpected = ViewBindings.findChildViewById(rootView, id);
      if (textExpected == null) {
        break missingId;
      }

      id = R.id.textMoney;
      TextView textMoney = ViewBindings.findChildViewById(rootView, id);
      if (textMoney == null) {
        break missingId;
      }

      // The root cast to ConstraintLayout runs only after all seven lookups succeed.
      return new InputMoneyTextFieldBinding((ConstraintLayout) rootView, businessButton,
          businessIcon, imageDone, paymentConfirmed, textCurrency, textExpected, textMoney);
    }
    // Example: if businessButton, businessIcon and imageDone are found but paymentConfirmed is
    // absent, id still holds R.id.paymentConfirmed, and the message ends with its full
    // package:type/entry resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
