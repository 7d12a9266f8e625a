/*
 * Binds the activity_time layout to eleven typed fields under its LinearLayout root. They are: a
 * Button, an ImageView named btn_tip, the ll_words LinearLayout, a ProgressBar, four
 * SquareTextView fields tv0 to tv3, and three TextViews. Both inflate overloads finish in bind.
 * bind finds each view by ID below the root and stops at the first one missing, so a returned
 * binding has every field set.
 */
package org.vv.cyidiom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.vv.cyidiom.R;
import org.vv.cyidiom.SquareTextView;

public final class ActivityTimeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnBack;

  /**
   * Declared as an ImageView, so the view with ID btn_tip must be an ImageView or a subclass of
   * it.
   */
  @NonNull
  public final ImageView btnTip;

  @NonNull
  public final LinearLayout llWords;

  @NonNull
  public final ProgressBar progressBar1;

  /**
   * tv0 to tv3 are four separate fields rather than an array, so code that treats them as a
   * sequence must name each one.
   */
  @NonNull
  public final SquareTextView tv0;

  @NonNull
  public final SquareTextView tv1;

  @NonNull
  public final SquareTextView tv2;

  @NonNull
  public final SquareTextView tv3;

  @NonNull
  public final TextView tvAppTitle;

  @NonNull
  public final TextView tvMeaning;

  @NonNull
  public final TextView tvTipCount;

  /**
   * Private, so only bind creates instances; no argument is checked here because bind has already
   * rejected nulls.
   */
  private ActivityTimeBinding(@NonNull LinearLayout rootView, @NonNull Button btnBack,
      @NonNull ImageView btnTip, @NonNull LinearLayout llWords, @NonNull ProgressBar progressBar1,
      @NonNull SquareTextView tv0, @NonNull SquareTextView tv1, @NonNull SquareTextView tv2,
      @NonNull SquareTextView tv3, @NonNull TextView tvAppTitle, @NonNull TextView tvMeaning,
      @NonNull TextView tvTipCount) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnTip = btnTip;
    this.llWords = llWords;
    this.progressBar1 = progressBar1;
    this.tv0 = tv0;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tv3 = tv3;
    this.tvAppTitle = tvAppTitle;
    this.tvMeaning = tvMeaning;
    this.tvTipCount = tvTipCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the root is not attached and gets no layout parameters from a container.
   */
  @NonNull
  public static ActivityTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent needs a non-null parent. Inflation stays detached so that bind gets the
   * layout's root and not the parent.
   */
  @NonNull
  public static ActivityTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * For example, if tv2 is missing, btn_back through tv1 have already been found but are
   * discarded. Nothing is returned, the exception names tv2, and tv3 and the later text views are
   * never looked up.
   */
  @NonNull
  public static ActivityTimeBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view and reports its resource name.
    int id;
    missingId: {
      id = R.id.btn_back;
      Button btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_tip;
      ImageView btnTip = ViewBindings.findChildViewById(rootView, id);
      if (btnTip == null) {
        break missingId;
      }

      id = R.id.ll_words;
      LinearLayout llWords = ViewBindings.findChildViewById(rootView, id);
      if (llWords == null) {
        break missingId;
      }

      id = R.id.progressBar1;
      ProgressBar progressBar1 = ViewBindings.findChildViewById(rootView, id);
      if (progressBar1 == null) {
        break missingId;
      }

      id = R.id.tv0;
      // The lookup result is checked against SquareTextView on assignment, so a view of another
      // type with ID tv0 throws ClassCastException.
      SquareTextView tv0 = ViewBindings.findChildViewById(rootView, id);
      if (tv0 == null) {
        break missingId;
      }

      id = R.id.tv1;
      SquareTextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv2;
      SquareTextView tv2 = ViewBindings.findChildViewById(rootView, id);
      if (tv2 == null) {
        break missingId;
      }

      id = R.id.tv3;
      SquareTextView tv3 = ViewBindings.findChildViewById(rootView, id);
      if (tv3 == null) {
        break missingId;
      }

      id = R.id.tv_app_title;
      TextView tvAppTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAppTitle == null) {
        break missingId;
      }

      id = R.id.tv_meaning;
      TextView tvMeaning = ViewBindings.findChildViewById(rootView, id);
      if (tvMeaning == null) {
        break missingId;
      }

      id = R.id.tv_tip_count;
      TextView tvTipCount = ViewBindings.findChildViewById(rootView, id);
      if (tvTipCount == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a LinearLayout.
      return new ActivityTimeBinding((LinearLayout) rootView, btnBack, btnTip, llWords, progressBar1,
          tv0, tv1, tv2, tv3, tvAppTitle, tvMeaning, tvTipCount);
    }
    // Reached only by a break, when id holds the first ID not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
