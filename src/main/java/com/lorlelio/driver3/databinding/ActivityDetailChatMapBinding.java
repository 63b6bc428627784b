/*
 * Binds the views of the activity_detail_chat_map layout to typed final fields, so callers reach
 * the app bar, tab layout, tab items, view pager, toolbar and two progress bindings without
 * repeated lookups. Both inflate overloads inflate the layout and hand its root to bind, which is
 * the only place the private constructor is called. bind looks up each required view in a fixed
 * order and throws as soon as one is absent, so no null view ever reaches the constructor. The
 * root CoordinatorLayout is returned by getRoot and is also published as mainContent.
 */
package com.lorlelio.driver3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabItem;
import com.lorlelio.driver3.R;
import com.lorlelio.driver3.view.view.CustomViewPager;
import com.rahimlis.badgedtablayout.BadgedTabLayout;

public final class ActivityDetailChatMapBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final FrameLayout contentFrame;

  @NonNull
  public final CustomViewPager customViewPager;

  /**
   * The same object as rootView: bind takes it by casting the root instead of searching for it.
   */
  @NonNull
  public final CoordinatorLayout mainContent;

  @NonNull
  public final RelativeLayout mainView;

  /**
   * Held as a nested binding over the found view, not as a bare view; progressBar2 is a second
   * view wrapped in the same binding type.
   */
  @NonNull
  public final FrameProgressBinding progressBar;

  @NonNull
  public final FrameProgressBinding progressBar2;

  @NonNull
  public final TabItem tabChat;

  @NonNull
  public final TabItem tabDetail;

  @NonNull
  public final TabItem tabMap;

  @NonNull
  public final BadgedTabLayout tabs;

  @NonNull
  public final Toolbar toolbar;

  private ActivityDetailChatMapBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull FrameLayout contentFrame,
      @NonNull CustomViewPager customViewPager, @NonNull CoordinatorLayout mainContent,
      @NonNull RelativeLayout mainView, @NonNull FrameProgressBinding progressBar,
      @NonNull FrameProgressBinding progressBar2, @NonNull TabItem tabChat,
      @NonNull TabItem tabDetail, @NonNull TabItem tabMap, @NonNull BadgedTabLayout tabs,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.contentFrame = contentFrame;
    this.customViewPager = customViewPager;
    this.mainContent = mainContent;
    this.mainView = mainView;
    this.progressBar = progressBar;
    this.progressBar2 = progressBar2;
    this.tabChat = tabChat;
    this.tabDetail = tabDetail;
    this.tabMap = tabMap;
    this.tabs = tabs;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDetailChatMapBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a parent and is not attached to
    // anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDetailChatMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, because with true LayoutInflater returns the parent
    // rather than the layout's own root, and bind needs that root. Passing parent still lets the
    // root take layout params from it.
    View root = inflater.inflate(R.layout.activity_detail_chat_map, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDetailChatMapBinding bind(@NonNull View rootView) {
    // On the first missing view, leave the block and report its resource name.
    int id;
    // id is declared outside the block so that, after a break, it still holds the ID that failed,
    // and the code below can name it.
    missingId: {
      id = R.id.appbar;
      // findChildViewById searches beneath rootView, never rootView itself. If a view with this ID
      // exists but has another class, the assignment throws ClassCastException instead of reaching
      // the message below.
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.contentFrame;
      FrameLayout contentFrame = ViewBindings.findChildViewById(rootView, id);
      if (contentFrame == null) {
        break missingId;
      }

      id = R.id.custom_view_pager;
      CustomViewPager customViewPager = ViewBindings.findChildViewById(rootView, id);
      if (customViewPager == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the inflated root is not a CoordinatorLayout.
      CoordinatorLayout mainContent = (CoordinatorLayout) rootView;

      id = R.id.main_view;
      RelativeLayout mainView = ViewBindings.findChildViewById(rootView, id);
      if (mainView == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      View progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }
      // The included view is wrapped by FrameProgressBinding.bind before the next lookup runs.
      // progress_bar2 gets the same treatment below.
      FrameProgressBinding binding_progressBar = FrameProgressBinding.bind(progressBar);

      id = R.id.progress_bar2;
      View progressBar2 = ViewBindings.findChildViewById(rootView, id);
      if (progressBar2 == null) {
        break missingId;
      }
      FrameProgressBinding binding_progressBar2 = FrameProgressBinding.bind(progressBar2);

      id = R.id.tab_chat;
      TabItem tabChat = ViewBindings.findChildViewById(rootView, id);
      if (tabChat == null) {
        break missingId;
      }

      id = R.id.tab_detail;
      TabItem tabDetail = ViewBindings.findChildViewById(rootView, id);
      if (tabDetail == null) {
        break missingId;
      }

      id = R.id.tab_map;
      TabItem tabMap = ViewBindings.findChildViewById(rootView, id);
      if (tabMap == null) {
        break missingId;
      }

      id = R.id.tabs;
      BadgedTabLayout tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when every lookup found its view. The root is cast a second time for the
      // private rootView field.
      return new ActivityDetailChatMapBinding((CoordinatorLayout) rootView, appbar, contentFrame,
          customViewPager, mainContent, mainView, binding_progressBar, binding_progressBar2,
          tabChat, tabDetail, tabMap, tabs, toolbar);
    }
    // Example: if only tab_map is absent, the first eight lookups succeed and the ninth breaks out
    // with id still equal to R.id.tab_map. The message then ends with that entry's full name in
    // package:id/tab_map form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
