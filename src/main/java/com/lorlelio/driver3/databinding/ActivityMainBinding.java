/*
 * Binds the activity_main layout, whose root is a DrawerLayout, to typed fields: a bottom
 * navigation view, a get-ride button, a content frame, a main view, and three nested bindings for
 * the progress bar, the toolbar and the left menu. Both inflate overloads inflate the layout and
 * pass its root to bind, the only caller of the private constructor. bind looks up each required
 * view in order, wraps the three included views in their own binding classes, and throws on the
 * first missing ID. The root is returned by getRoot and is also exposed as drawerLayout.
 */
package com.lorlelio.driver3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.lorlelio.driver3.R;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final BottomNavigationView bottomNavigationView;

  @NonNull
  public final Button buttonGetRide;

  @NonNull
  public final FrameLayout contentFrame;

  /**
   * The same object as rootView: bind casts the root instead of searching for it.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final ConstraintLayout mainView;

  /**
   * progressBar, toolbar and viewLeftMenu are nested bindings over views found in this layout, so
   * callers reach their inner views through them.
   */
  @NonNull
  public final FrameProgressBinding progressBar;

  @NonNull
  public final ToolbarGeneralBinding toolbar;

  @NonNull
  public final ViewLeftMenuBinding viewLeftMenu;

  private ActivityMainBinding(@NonNull DrawerLayout rootView,
      @NonNull BottomNavigationView bottomNavigationView, @NonNull Button buttonGetRide,
      @NonNull FrameLayout contentFrame, @NonNull DrawerLayout drawerLayout,
      @NonNull ConstraintLayout mainView, @NonNull FrameProgressBinding progressBar,
      @NonNull ToolbarGeneralBinding toolbar, @NonNull ViewLeftMenuBinding viewLeftMenu) {
    this.rootView = rootView;
    this.bottomNavigationView = bottomNavigationView;
    this.buttonGetRide = buttonGetRide;
    this.contentFrame = contentFrame;
    this.drawerLayout = drawerLayout;
    this.mainView = mainView;
    this.progressBar = progressBar;
    this.toolbar = toolbar;
    this.viewLeftMenu = viewLeftMenu;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, so the root gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout's root rather than the parent.
    // parent is still passed so the root takes layout params from it.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // On the first missing view, leave the block and report its resource name.
    int id;
    // id is declared before the block so it keeps the failed ID after a break.
    missingId: {
      id = R.id.bottom_navigation_view;
      BottomNavigationView bottomNavigationView = ViewBindings.findChildViewById(rootView, id);
      if (bottomNavigationView == null) {
        break missingId;
      }

      id = R.id.buttonGetRide;
      Button buttonGetRide = ViewBindings.findChildViewById(rootView, id);
      if (buttonGetRide == null) {
        break missingId;
      }

      id = R.id.content_frame;
      FrameLayout contentFrame = ViewBindings.findChildViewById(rootView, id);
      if (contentFrame == null) {
        break missingId;
      }

      // Throws ClassCastException if the inflated root is not a DrawerLayout. findChildViewById
      // skips the root itself, so the root can only be taken this way.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.main_view;
      ConstraintLayout mainView = ViewBindings.findChildViewById(rootView, id);
      if (mainView == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      View progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }
      // Each included view is wrapped before the next lookup; toolbar and viewLeftMenu below
      // follow the same pattern with their own binding classes.
      FrameProgressBinding binding_progressBar = FrameProgressBinding.bind(progressBar);

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarGeneralBinding binding_toolbar = ToolbarGeneralBinding.bind(toolbar);

      id = R.id.viewLeftMenu;
      View viewLeftMenu = ViewBindings.findChildViewById(rootView, id);
      if (viewLeftMenu == null) {
        break missingId;
      }
      ViewLeftMenuBinding binding_viewLeftMenu = ViewLeftMenuBinding.bind(viewLeftMenu);

      return new ActivityMainBinding((DrawerLayout) rootView, bottomNavigationView, buttonGetRide,
          contentFrame, drawerLayout, mainView, binding_progressBar, binding_toolbar,
          binding_viewLeftMenu);
    }
    // Example: if viewLeftMenu is the only missing view, id still equals R.id.viewLeftMenu here,
    // and the message ends with package:id/viewLeftMenu.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
