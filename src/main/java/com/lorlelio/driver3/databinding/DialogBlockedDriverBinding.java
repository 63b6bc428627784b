/*
 * Gives typed access to the views of the dialog_blocked_driver layout, so callers do not have to
 * look each one up. Both inflate overloads build the layout and pass its root to bind. bind can
 * also be used on a root that was inflated elsewhere. It looks up nine child views by ID in a
 * fixed order and passes them, with the root, to the private constructor. If any lookup fails, no
 * binding is built and a NullPointerException names the first ID that was not found.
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

public final class DialogBlockedDriverBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button acceptButton;

  @NonNull
  public final ConstraintLayout callSupportContainer;

  @NonNull
  public final ImageView imageCallSupport;

  @NonNull
  public final ImageView imageStar;

  @NonNull
  public final ConstraintLayout ratingContainer;

  @NonNull
  public final TextView ratingValue;

  @NonNull
  public final TextView textCallSupport;

  @NonNull
  public final TextView textMessage;

  @NonNull
  public final TextView textTheme;

  private DialogBlockedDriverBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button acceptButton, @NonNull ConstraintLayout callSupportContainer,
      @NonNull ImageView imageCallSupport, @NonNull ImageView imageStar,
      @NonNull ConstraintLayout ratingContainer, @NonNull TextView ratingValue,
      @NonNull TextView textCallSupport, @NonNull TextView textMessage,
      @NonNull TextView textTheme) {
    this.rootView = rootView;
    this.acceptButton = acceptButton;
    this.callSupportContainer = callSupportContainer;
    this.imageCallSupport = imageCallSupport;
    this.imageStar = imageStar;
    this.ratingContainer = ratingContainer;
    this.ratingValue = ratingValue;
    this.textCallSupport = textCallSupport;
    this.textMessage = textMessage;
    this.textTheme = textTheme;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBlockedDriverBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the inflated root gets no layout params from a container and is
    // attached to nothing until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBlockedDriverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false still lets parent supply layout params, and makes
    // inflate return the new view itself rather than parent; attaching is then done by addView, so
    // bind always receives the dialog's own root.
    View root = inflater.inflate(R.layout.dialog_blocked_driver, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws NullPointerException here, because parent
      // is dereferenced.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBlockedDriverBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its ID can be reported.
    int id;
    missingId: {
      id = R.id.acceptButton;
      // findChildViewById searches below rootView. The lookups stop at the first null, so when
      // both ratingValue and textTheme are missing, the error names ratingValue.
      Button acceptButton = ViewBindings.findChildViewById(rootView, id);
      if (acceptButton == null) {
        break missingId;
      }

      id = R.id.callSupportContainer;
      ConstraintLayout callSupportContainer = ViewBindings.findChildViewById(rootView, id);
      if (callSupportContainer == null) {
        break missingId;
      }

      id = R.id.imageCallSupport;
      ImageView imageCallSupport = ViewBindings.findChildViewById(rootView, id);
      if (imageCallSupport == null) {
        break missingId;
      }

      id = R.id.imageStar;
      ImageView imageStar = ViewBindings.findChildViewById(rootView, id);
      if (imageStar == null) {
        break missingId;
      }

      id = R.id.ratingContainer;
      ConstraintLayout ratingContainer = ViewBindings.findChildViewById(rootView, id);
      if (ratingContainer == null) {
        break missingId;
      }

      id = R.id.ratingValue;
      TextView ratingValue = ViewBindings.findChildViewById(rootView, id);
      if (ratingValue == null) {
        break missingId;
      }

      id = R.id.textCallSupport;
      TextView textCallSupport = ViewBindings.findChildViewById(rootView, id);
      if (textCallSupport == null) {
        break missingId;
      }

      id = R.id.textMessage;
      TextView textMessage = ViewBindings.findChildViewById(rootView, id);
      if (textMessage == null) {
        break missingId;
      }

      id = R.id.textTheme;
      TextView textTheme = ViewBindings.findChildViewById(rootView, id);
      if (textTheme == null) {
        break missingId;
      }

      // This line is reached only when all nine lookups found a view. The cast requires the
      // layout's root element to be a ConstraintLayout.
      return new DialogBlockedDriverBinding((ConstraintLayout) rootView, acceptButton,
          callSupportContainer, imageCallSupport, imageStar, ratingContainer, ratingValue,
          textCallSupport, textMessage, textTheme);
    }
    // The message carries the full resource name, for example "com.lorlelio.driver3:id/ratingValue"
    // when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
