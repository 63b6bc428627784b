/*
 * Binds the fragment_detail layout, whose root must be a FrameLayout, to 24 typed fields. Many of
 * the fields are app view classes such as FlightView and TollRoadView, and several are plain View.
 * inflate builds the tree from R.layout.fragment_detail and passes the root to bind. bind looks up
 * each child by ID in field order and passes them positionally to the private constructor. The
 * first ID with no matching view aborts the lookup with a NullPointerException naming that
 * resource.
 */
package com.lorlelio.driver3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorlelio.driver3.R;
import com.lorlelio.driver3.view.view.AdditionalFieldsView;
import com.lorlelio.driver3.view.view.BabySeatView;
import com.lorlelio.driver3.view.view.DetailTimeAndDateView;
import com.lorlelio.driver3.view.view.FlightView;
import com.lorlelio.driver3.view.view.InputMoneyView;
import com.lorlelio.driver3.view.view.NamePlateView;
import com.lorlelio.driver3.view.view.TollRoadView;

public final class FragmentDetailBinding implements ViewBinding {
  /**
   * Returned by getRoot as a FrameLayout; bind supplies it through a cast, so the layout root must
   * be that type.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AdditionalFieldsView additionalFieldsView;

  @NonNull
  public final LinearLayout addressList;

  @NonNull
  public final BabySeatView babySeat;

  /**
   * Has its own ID, separate from babySeat, and is typed only as View, so callers need a cast to
   * use any subclass methods.
   */
  @NonNull
  public final View babySeatView;

  @NonNull
  public final View borderView;

  @NonNull
  public final Button buttonDownloadPdf;

  @NonNull
  public final ConstraintLayout detailContentLayout;

  @NonNull
  public final DetailTimeAndDateView detailTimeAndDateView;

  @NonNull
  public final TextView detailTvNoteClient;

  @NonNull
  public final TextView detailTvNoteManager;

  @NonNull
  public final FlightView flightView;

  @NonNull
  public final InputMoneyView inputMoney;

  /**
   * One of five fields typed as plain View, along with borderView, listSeparatorTollRoad,
   * nameplateViewSeparator and babySeatView.
   */
  @NonNull
  public final View listSeparator;

  @NonNull
  public final View listSeparatorTollRoad;

  @NonNull
  public final NamePlateView nameplateView;

  @NonNull
  public final View nameplateViewSeparator;

  @NonNull
  public final Button nextStatusButton;

  @NonNull
  public final LinearLayout passengerList;

  /**
   * Typed as FrameLayout, not ProgressBar, because bind looks up R.id.progress_bar as a
   * FrameLayout. Calling ProgressBar methods on it needs the real child view.
   */
  @NonNull
  public final FrameLayout progressBar;

  @NonNull
  public final Button refuseButton;

  @NonNull
  public final TextView refuseText;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TollRoadView tollRoad;

  @NonNull
  public final TextView yourFee;

  /**
   * Takes 25 references that bind passes by position. Swapping two parameters of the same type,
   * such as two of the plain View ones, would compile and silently give callers the wrong views.
   */
  private FragmentDetailBinding(@NonNull FrameLayout rootView,
      @NonNull AdditionalFieldsView additionalFieldsView, @NonNull LinearLayout addressList,
      @NonNull BabySeatView babySeat, @NonNull View babySeatView, @NonNull View borderView,
      @NonNull Button buttonDownloadPdf, @NonNull ConstraintLayout detailContentLayout,
      @NonNull DetailTimeAndDateView detailTimeAndDateView, @NonNull TextView detailTvNoteClient,
      @NonNull TextView detailTvNoteManager, @NonNull FlightView flightView,
      @NonNull InputMoneyView inputMoney, @NonNull View listSeparator,
      @NonNull View listSeparatorTollRoad, @NonNull NamePlateView nameplateView,
      @NonNull View nameplateViewSeparator, @NonNull Button nextStatusButton,
      @NonNull LinearLayout passengerList, @NonNull FrameLayout progressBar,
      @NonNull Button refuseButton, @NonNull TextView refuseText, @NonNull ScrollView scrollView,
      @NonNull TollRoadView tollRoad, @NonNull TextView yourFee) {
    this.rootView = rootView;
    this.additionalFieldsView = additionalFieldsView;
    this.addressList = addressList;
    this.babySeat = babySeat;
    this.babySeatView = babySeatView;
    this.borderView = borderView;
    this.buttonDownloadPdf = buttonDownloadPdf;
    this.detailContentLayout = detailContentLayout;
    this.detailTimeAndDateView = detailTimeAndDateView;
    this.detailTvNoteClient = detailTvNoteClient;
    this.detailTvNoteManager = detailTvNoteManager;
    this.flightView = flightView;
    this.inputMoney = inputMoney;
    this.listSeparator = listSeparator;
    this.listSeparatorTollRoad = listSeparatorTollRoad;
    this.nameplateView = nameplateView;
    this.nameplateViewSeparator = nameplateViewSeparator;
    this.nextStatusButton = nextStatusButton;
    this.passengerList = passengerList;
    this.progressBar = progressBar;
    this.refuseButton = refuseButton;
    this.refuseText = refuseText;
    this.scrollView = scrollView;
    this.tollRoad = tollRoad;
    this.yourFee = yourFee;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root unattached and without parent layout params until the caller
    // adds getRoot() to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false, so root is the layout root itself. The parent, if any,
    // only shapes its layout params.
    View root = inflater.inflate(R.layout.fragment_detail, parent, false);
    if (attachToParent) {
      // Appends the root as the parent's last child, and throws NullPointerException when
      // attachToParent is true but parent is null.
      parent.addView(root);
    }
    // bind runs after the attach, so a missing-view failure still leaves the root inside the
    // parent.
    return bind(root);
  }

  @NonNull
  public static FragmentDetailBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block so its ID can be reported.
    int id;
    missingId: {
      // id is reassigned before each lookup so that, after a break, it holds the ID just tried.
      // The lookup order is therefore the order in which missing views are detected.
      id = R.id.additionalFieldsView;
      // The target type is inferred from the variable, so a view with this ID but another class
      // throws ClassCastException here rather than breaking out with a null.
      AdditionalFieldsView additionalFieldsView = ViewBindings.findChildViewById(rootView, id);
      if (additionalFieldsView == null) {
        break missingId;
      }

      id = R.id.addressList;
      LinearLayout addressList = ViewBindings.findChildViewById(rootView, id);
      if (addressList == null) {
        break missingId;
      }

      id = R.id.babySeat;
      BabySeatView babySeat = ViewBindings.findChildViewById(rootView, id);
      if (babySeat == null) {
        break missingId;
      }

      id = R.id.babySeatView;
      View babySeatView = ViewBindings.findChildViewById(rootView, id);
      if (babySeatView == null) {
        break missingId;
      }

      id = R.id.borderView;
      View borderView = ViewBindings.findChildViewById(rootView, id);
      if (borderView == null) {
        break missingId;
      }

      id = R.id.buttonDownloadPdf;
      Button buttonDownloadPdf = ViewBindings.findChildViewById(rootView, id);
      if (buttonDownloadPdf == null) {
        break missingId;
      }

      // Resource IDs here mix snake_case with camelCase, while the fields are all camelCase. So
      // the ID name can differ from the field name, as detail_content_layout does from
      // detailContentLayout.
      id = R.id.detail_content_layout;
      ConstraintLayout detailContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (detailContentLayout == null) {
        break missingId;
      }

      id = R.id.detail_time_and_date_view;
      DetailTimeAndDateView detailTimeAndDateView = ViewBindings.findChildViewById(rootView, id);
      if (detailTimeAndDateView == null) {
        break missingId;
      }

      id = R.id.detailTvNoteClient;
      TextView detailTvNoteClient = ViewBindings.findChildViewById(rootView, id);
      if (detailTvNoteClient == null) {
        break missingId;
      }

      id = R.id.detailTvNoteManager;
      TextView detailTvNoteManager = ViewBindings.findChildViewById(rootView, id);
      if (detailTvNoteManager == null) {
        break missingId;
      }

      id = R.id.flightView;
      FlightView flightView = ViewBindings.findChildViewById(rootView, id);
      if (flightView == null) {
        break missingId;
      }

      id = R.id.inputMoney;
      InputMoneyView inputMoney = ViewBindings.findChildViewById(rootView, id);
      if (inputMoney == null) {
        break missingId;
      }

      id = R.id.listSeparator;
      View listSeparator = ViewBindings.findChildViewById(rootView, id);
      if (listSeparator == null) {
        break missingId;
      }

      id = R.id.listSeparatorTollRoad;
      View listSeparatorTollRoad = ViewBindings.findChildViewById(rootView, id);
      if (listSeparatorTollRoad == null) {
        break missingId;
      }

      id = R.id.nameplateView;
      NamePlateView nameplateView = ViewBindings.findChildViewById(rootView, id);
      if (nameplateView == null) {
        break missingId;
      }

      id = R.id.nameplateViewSeparator;
      View nameplateViewSeparator = ViewBindings.findChildViewById(rootView, id);
      if (nameplateViewSeparator == null) {
        break missingId;
      }

      id = R.id.nextStatusButton;
      Button nextStatusButton = ViewBindings.findChildViewById(rootView, id);
      if (nextStatusButton == null) {
        break missingId;
      }

      id = R.id.passengerList;
      LinearLayout passengerList = ViewBindings.findChildViewById(rootView, id);
      if (passengerList == null) {
        break missingId;
      }

      // Looked up as FrameLayout under progress_bar, which is why the progressBar field has that
      // type.
      id = R.id.progress_bar;
      FrameLayout progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.refuseButton;
      Button refuseButton = ViewBindings.findChildViewById(rootView, id);
      if (refuseButton == null) {
        break missingId;
      }

      id = R.id.refuseText;
      TextView refuseText = ViewBindings.findChildViewById(rootView, id);
      if (refuseText == null) {
        break missingId;
      }

      // snake_case ID mapped to the camelCase scrollView field, like progress_bar above.
      id = R.id.scroll_view;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tollRoad;
      TollRoadView tollRoad = ViewBindings.findChildViewById(rootView, id);
      if (tollRoad == null) {
        break missingId;
      }

      id = R.id.yourFee;
      TextView yourFee = ViewBindings.findChildViewById(rootView, id);
      if (yourFee == null) {
        break missingId;
      }

      // Reached only after all 24 lookups succeed. The root cast comes last, so a missing child is
      // always reported before a root of the wrong type.
      return new FragmentDetailBinding((FrameLayout) rootView, additionalFieldsView, addressList,
          babySeat, babySeatView, borderView, buttonDownloadPdf, detailContentLayout,
          detailTimeAndDateView, detailTvNoteClient, detailTvNoteManager, flightView, inputMoney,
          listSeparator, listSeparatorTollRoad, nameplateView, nameplateViewSeparator,
          nextStatusButton, passengerList, progressBar, refuseButton, refuseText, scrollView,
          tollRoad, yourFee);
    }
    // Reports the full resource name, for example com.lorlelio.driver3:id/yourFee. Only the first
    // missing view is named.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here keeps a binding with a null field from ever being built, so every public field
    // can be read without a null check.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
