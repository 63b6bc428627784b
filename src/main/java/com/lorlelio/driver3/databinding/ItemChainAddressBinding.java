/*
 * Binds the chain-address item layout, whose root is a NewAddressView, to final references for
 * seven child views: two images, a title and four line views. inflate builds the tree from
 * R.layout.item_chain_address and hands it to bind. bind fetches each child by id in declaration
 * order and either returns a complete binding or throws a NullPointerException naming the first id
 * it could not find.
 */
package com.lorlelio.driver3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorlelio.driver3.R;
import com.lorlelio.driver3.view.view.NewAddressView;

public final class ItemChainAddressBinding implements ViewBinding {
  /**
   * Typed as NewAddressView. bind casts the given root to that class, so this binding only accepts
   * trees rooted at it.
   */
  @NonNull
  private final NewAddressView rootView;

  @NonNull
  public final ImageView addressIcon;

  @NonNull
  public final TextView addressTitle;

  /**
   * The four line views are held as plain View, so a view of any class with the matching id
   * satisfies bind.
   */
  @NonNull
  public final View lineViewBottom;

  @NonNull
  public final View lineViewBottomDotted;

  @NonNull
  public final View lineViewTop;

  @NonNull
  public final View lineViewTopDotted;

  @NonNull
  public final ImageView share;

  private ItemChainAddressBinding(@NonNull NewAddressView rootView,
      @NonNull ImageView addressIcon, @NonNull TextView addressTitle, @NonNull View lineViewBottom,
      @NonNull View lineViewBottomDotted, @NonNull View lineViewTop, @NonNull View lineViewTopDotted,
      @NonNull ImageView share) {
    this.rootView = rootView;
    this.addressIcon = addressIcon;
    this.addressTitle = addressTitle;
    this.lineViewBottom = lineViewBottom;
    this.lineViewBottomDotted = lineViewBottomDotted;
    this.lineViewTop = lineViewTop;
    this.lineViewTopDotted = lineViewTopDotted;
    this.share = share;
  }

  @Override
  @NonNull
  public NewAddressView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChainAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChainAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets the root pick up layout parameters suited to
    // that parent. The addView below then attaches it once, when asked.
    View root = inflater.inflate(R.layout.item_chain_address, parent, false);
    if (attachToParent) {
      // A non-null parent is required whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChainAddressBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // This layout's icon id is R.id.addressIcon, not R.id.address_icon as in the baby-seat
      // layout, so renaming either id needs the matching binding changed.
      id = R.id.addressIcon;
      ImageView addressIcon = ViewBindings.findChildViewById(rootView, id);
      if (addressIcon == null) {
        break missingId;
      }

      id = R.id.addressTitle;
      TextView addressTitle = ViewBindings.findChildViewById(rootView, id);
      if (addressTitle == null) {
        break missingId;
      }

      id = R.id.lineViewBottom;
      View lineViewBottom = ViewBindings.findChildViewById(rootView, id);
      if (lineViewBottom == null) {
        break missingId;
      }

      id = R.id.lineViewBottomDotted;
      View lineViewBottomDotted = ViewBindings.findChildViewById(rootView, id);
      if (lineViewBottomDotted == null) {
        break missingId;
      }

      id = R.id.lineViewTop;
      View lineViewTop = ViewBindings.findChildViewById(rootView, id);
      if (lineViewTop == null) {
        break missingId;
      }

      id = R.id.lineViewTopDotted;
      View lineViewTopDotted = ViewBindings.findChildViewById(rootView, id);
      if (lineViewTopDotted == null) {
        break missingId;
      }

      id = R.id.share;
      ImageView share = ViewBindings.findChildViewById(rootView, id);
      if (share == null) {
        break missingId;
      }

      // The cast happens only after all seven lookups succeed, so a wrong root type shows up as
      // ClassCastException rather than as the missing-view error.
      return new ItemChainAddressBinding((NewAddressView) rootView, addressIcon, addressTitle,
          lineViewBottom, lineViewBottomDotted, lineViewTop, lineViewTopDotted, share);
    }
    // Reached only through a break, with id holding the id of the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
