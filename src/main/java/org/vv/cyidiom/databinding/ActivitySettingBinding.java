/*
 * Holds typed references to the thirteen named parts of the activity_setting layout: twelve views
 * and the AdBinding for its ll_ad block. inflate loads the layout and passes its root to bind.
 * bind resolves each ID under that root in a fixed order, wraps ll_ad, and calls the private
 * constructor only after every lookup succeeds, so every public field is non-null. Each view in
 * the layout must have the declared type or a subclass of it. Otherwise the assignment right after
 * the lookup throws ClassCastException.
 */
package org.vv.cyidiom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import org.vv.cyidiom.R;

public final class ActivitySettingBinding implements ViewBinding {
  /**
   * The same object bind received, cast to LinearLayout; getRoot returns it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnAbout;

  @NonNull
  public final MaterialButton btnAgree;

  @NonNull
  public final Button btnBack;

  @NonNull
  public final Button btnReset;

  @NonNull
  public final MaterialButton btnSafe;

  /**
   * Holds a nested binding whose root is the ll_ad LinearLayout, not the view itself.
   */
  @NonNull
  public final AdBinding llAd;

  @NonNull
  public final ScrollView scrollView1;

  @NonNull
  public final SeekBar skbProgress;

  @NonNull
  public final TextView tvAppTitle;

  @NonNull
  public final TextView tvFontSize;

  @NonNull
  public final TextView tvReset;

  @NonNull
  public final TextView tvTip0;

  @NonNull
  public final TextView tvTip1;

  /**
   * Private, so bind is the only source of instances; no argument is checked here because bind has
   * already ensured none is null.
   */
  private ActivitySettingBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnAbout, @NonNull MaterialButton btnAgree, @NonNull Button btnBack,
      @NonNull Button btnReset, @NonNull MaterialButton btnSafe, @NonNull AdBinding llAd,
      @NonNull ScrollView scrollView1, @NonNull SeekBar skbProgress, @NonNull TextView tvAppTitle,
      @NonNull TextView tvFontSize, @NonNull TextView tvReset, @NonNull TextView tvTip0,
      @NonNull TextView tvTip1) {
    this.rootView = rootView;
    this.btnAbout = btnAbout;
    this.btnAgree = btnAgree;
    this.btnBack = btnBack;
    this.btnReset = btnReset;
    this.btnSafe = btnSafe;
    this.llAd = llAd;
    this.scrollView1 = scrollView1;
    this.skbProgress = skbProgress;
    this.tvAppTitle = tvAppTitle;
    this.tvFontSize = tvFontSize;
    this.tvReset = tvReset;
    this.tvTip0 = tvTip0;
    this.tvTip1 = tvTip1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the root is neither attached nor given layout parameters from a
   * container.
   */
  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent needs a non-null parent. The layout is always inflated detached so that
   * bind receives the layout's own root rather than the parent.
   */
  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in the order btn_about, btn_agree, btn_back, btn_reset, btn_safe, ll_ad, then the
   * remaining views through tv_tip1. For example, a layout missing both btn_reset and tv_tip0
   * reports btn_reset, the earlier one.
   */
  @NonNull
  public static ActivitySettingBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view and reports its resource name.
    int id;
    missingId: {
      id = R.id.btn_about;
      // The result is checked against MaterialButton on assignment, so a plain Button with this ID
      // throws ClassCastException instead of the missing-view exception.
      MaterialButton btnAbout = ViewBindings.findChildViewById(rootView, id);
      if (btnAbout == null) {
        break missingId;
      }

      id = R.id.btn_agree;
      MaterialButton btnAgree = ViewBindings.findChildViewById(rootView, id);
      if (btnAgree == null) {
        break missingId;
      }

      id = R.id.btn_back;
      Button btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_reset;
      Button btnReset = ViewBindings.findChildViewById(rootView, id);
      if (btnReset == null) {
        break missingId;
      }

      id = R.id.btn_safe;
      MaterialButton btnSafe = ViewBindings.findChildViewById(rootView, id);
      if (btnSafe == null) {
        break missingId;
      }

      id = R.id.ll_ad;
      // Kept as a plain View, because AdBinding.bind performs the cast to LinearLayout.
      View llAd = ViewBindings.findChildViewById(rootView, id);
      if (llAd == null) {
        break missingId;
      }
      AdBinding binding_llAd = AdBinding.bind(llAd);

      id = R.id.scrollView1;
      ScrollView scrollView1 = ViewBindings.findChildViewById(rootView, id);
      if (scrollView1 == null) {
        break missingId;
      }

      id = R.id.skb_progress;
      SeekBar skbProgress = ViewBindings.findChildViewById(rootView, id);
      if (skbProgress == null) {
        break missingId;
      }

      id = R.id.tv_app_title;
      TextView tvAppTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAppTitle == null) {
        break missingId;
      }

      id = R.id.tv_font_size;
      TextView tvFontSize = ViewBindings.findChildViewById(rootView, id);
      if (tvFontSize == null) {
        break missingId;
      }

      id = R.id.tv_reset;
      TextView tvReset = ViewBindings.findChildViewById(rootView, id);
      if (tvReset == null) {
        break missingId;
      }

      id = R.id.tv_tip0;
      TextView tvTip0 = ViewBindings.findChildViewById(rootView, id);
      if (tvTip0 == null) {
        break missingId;
      }

      id = R.id.tv_tip1;
      TextView tvTip1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTip1 == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a LinearLayout.
      return new ActivitySettingBinding((LinearLayout) rootView, btnAbout, btnAgree, btnBack,
          btnReset, btnSafe, binding_llAd, scrollView1, skbProgress, tvAppTitle, tvFontSize,
          tvReset, tvTip0, tvTip1);
    }
    // Reached only by a break, when id holds the first ID that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
