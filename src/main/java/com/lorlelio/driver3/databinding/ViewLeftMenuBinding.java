/*
 * Binds the view_left_menu layout to typed public fields: a ScrollView root holding seven
 * MainMenuItemView entries, login and name texts, a logo and a rating block. inflate builds the
 * hierarchy, adds it to a parent when asked, and calls bind. bind resolves each child by ID in a
 * fixed order. It stops at the first absent child and throws with that child's resource name;
 * otherwise it builds the binding. The leftDrawer field is not looked up, because it is the root
 * itself.
 */
package com.lorlelio.driver3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorlelio.driver3.R;
import com.lorlelio.driver3.view.view.MainMenuItemView;

public final class ViewLeftMenuBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final MainMenuItemView itemAbout;

  @NonNull
  public final MainMenuItemView itemLogout;

  @NonNull
  public final MainMenuItemView itemMap;

  @NonNull
  public final MainMenuItemView itemOrderArchive;

  @NonNull
  public final MainMenuItemView itemOrderList;

  @NonNull
  public final MainMenuItemView itemPhone;

  @NonNull
  public final MainMenuItemView itemSettings;

  /**
   * Refers to the same ScrollView as rootView, so callers can use either one.
   */
  @NonNull
  public final ScrollView leftDrawer;

  @NonNull
  public final TextView loginTv;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final LinearLayout ratingContent;

  @NonNull
  public final TextView ratingValue;

  /**
   * Only bind calls this constructor, and only after every lookup has succeeded, so no field it
   * sets is null.
   */
  private ViewLeftMenuBinding(@NonNull ScrollView rootView, @NonNull MainMenuItemView itemAbout,
      @NonNull MainMenuItemView itemLogout, @NonNull MainMenuItemView itemMap,
      @NonNull MainMenuItemView itemOrderArchive, @NonNull MainMenuItemView itemOrderList,
      @NonNull MainMenuItemView itemPhone, @NonNull MainMenuItemView itemSettings,
      @NonNull ScrollView leftDrawer, @NonNull TextView loginTv, @NonNull ImageView logo,
      @NonNull TextView nameTv, @NonNull LinearLayout ratingContent,
      @NonNull TextView ratingValue) {
    this.rootView = rootView;
    this.itemAbout = itemAbout;
    this.itemLogout = itemLogout;
    this.itemMap = itemMap;
    this.itemOrderArchive = itemOrderArchive;
    this.itemOrderList = itemOrderList;
    this.itemPhone = itemPhone;
    this.itemSettings = itemSettings;
    this.leftDrawer = leftDrawer;
    this.loginTv = loginTv;
    this.logo = logo;
    this.nameTv = nameTv;
    this.ratingContent = ratingContent;
    this.ratingValue = ratingValue;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLeftMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLeftMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false, so the parent only supplies layout params. If attachToParent is
    // true and parent is null, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.view_left_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLeftMenuBinding bind(@NonNull View rootView) {
    // id holds the view currently looked up, so a missing one can be reported by name.
    int id;
    // Each step stores the ID in id before its lookup, so breaking out of this block leaves id
    // naming the missing view. For example, if the seven menu items are found but login_tv is not,
    // the message uses the resource name of R.id.login_tv.
    missingId: {
      id = R.id.item_about;
      MainMenuItemView itemAbout = ViewBindings.findChildViewById(rootView, id);
      if (itemAbout == null) {
        break missingId;
      }

      id = R.id.item_logout;
      MainMenuItemView itemLogout = ViewBindings.findChildViewById(rootView, id);
      if (itemLogout == null) {
        break missingId;
      }

      id = R.id.item_map;
      MainMenuItemView itemMap = ViewBindings.findChildViewById(rootView, id);
      if (itemMap == null) {
        break missingId;
      }

      id = R.id.item_order_archive;
      MainMenuItemView itemOrderArchive = ViewBindings.findChildViewById(rootView, id);
      if (itemOrderArchive == null) {
        break missingId;
      }

      id = R.id.item_order_list;
      MainMenuItemView itemOrderList = ViewBindings.findChildViewById(rootView, id);
      if (itemOrderList == null) {
        break missingId;
      }

      id = R.id.item_phone;
      MainMenuItemView itemPhone = ViewBindings.findChildViewById(rootView, id);
      if (itemPhone == null) {
        break missingId;
      }

      id = R.id.item_settings;
      MainMenuItemView itemSettings = ViewBindings.findChildViewById(rootView, id);
      if (itemSettings == null) {
        break missingId;
      }

      // There is no lookup for the drawer, because it is the root, cast here. A root that is not a
      // ScrollView throws ClassCastException at this point. That happens only after the seven menu
      // item lookups succeed, since a missing item breaks out of the block first.
      ScrollView leftDrawer = (ScrollView) rootView;

      id = R.id.login_tv;
      TextView loginTv = ViewBindings.findChildViewById(rootView, id);
      if (loginTv == null) {
        break missingId;
      }

      id = R.id.logo;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.name_tv;
      TextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.ratingContent;
      LinearLayout ratingContent = ViewBindings.findChildViewById(rootView, id);
      if (ratingContent == null) {
        break missingId;
      }

      id = R.id.ratingValue;
      TextView ratingValue = ViewBindings.findChildViewById(rootView, id);
      if (ratingValue == null) {
        break missingId;
      }

      // The root is cast again for rootView. This cast cannot fail here, because the same cast
      // already succeeded for leftDrawer.
      return new ViewLeftMenuBinding((ScrollView) rootView, itemAbout, itemLogout, itemMap,
          itemOrderArchive, itemOrderList, itemPhone, itemSettings, leftDrawer, loginTv, logo,
          nameTv, ratingContent, ratingValue);
    }
    // getResourceName returns the full package:type/entry name, so the exception names the missing
    // layout ID exactly.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
