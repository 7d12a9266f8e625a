/*
 * Binds the activity_cycz layout to typed fields: bind finds each required child by id, wraps the
 * included ad layout in an AdBinding, and builds the instance only when every view is present.
 * Both inflate methods end in bind, and a missing view raises a NullPointerException that names
 * it.
 */
package org.vv.cyidiom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.vv.cyidiom.R;
import org.vv.cyidiom.SquareTextView;

public final class ActivityCyczBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SquareTextView btnWord1;

  @NonNull
  public final SquareTextView btnWord2;

  @NonNull
  public final AdBinding llAd;

  @NonNull
  public final ProgressBar pb;

  @NonNull
  public final TableRow tableRow1;

  @NonNull
  public final TextView tvCy;

  @NonNull
  public final TextView tvTip;

  private ActivityCyczBinding(@NonNull LinearLayout rootView, @NonNull SquareTextView btnWord1,
      @NonNull SquareTextView btnWord2, @NonNull AdBinding llAd, @NonNull ProgressBar pb,
      @NonNull TableRow tableRow1, @NonNull TextView tvCy, @NonNull TextView tvTip) {
    this.rootView = rootView;
    this.btnWord1 = btnWord1;
    this.btnWord2 = btnWord2;
    this.llAd = llAd;
    this.pb = pb;
    this.tableRow1 = tableRow1;
    this.tvCy = tvCy;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCyczBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCyczBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to the inflater; the root is added afterwards, so parent must
    // be non-null when it is true.
    View root = inflater.inflate(R.layout.activity_cycz, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCyczBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is updated before every lookup, so after a break it holds the id of the missing view;
    // lookups run in field order and stop at the first gap.
    missingId: {
      id = R.id.btn_word1;
      // The two word views are the project's SquareTextView, returned by the generic lookup
      // without a cast.
      SquareTextView btnWord1 = ViewBindings.findChildViewById(rootView, id);
      if (btnWord1 == null) {
        break missingId;
      }

      id = R.id.btn_word2;
      SquareTextView btnWord2 = ViewBindings.findChildViewById(rootView, id);
      if (btnWord2 == null) {
        break missingId;
      }

      id = R.id.ll_ad;
      View llAd = ViewBindings.findChildViewById(rootView, id);
      if (llAd == null) {
        break missingId;
      }
      // The ll_ad include is bound through AdBinding, so its children are reached through the llAd
      // field.
      AdBinding binding_llAd = AdBinding.bind(llAd);

      id = R.id.pb;
      ProgressBar pb = ViewBindings.findChildViewById(rootView, id);
      if (pb == null) {
        break missingId;
      }

      id = R.id.tableRow1;
      TableRow tableRow1 = ViewBindings.findChildViewById(rootView, id);
      if (tableRow1 == null) {
        break missingId;
      }

      id = R.id.tv_cy;
      TextView tvCy = ViewBindings.findChildViewById(rootView, id);
      if (tvCy == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      // The cast requires the root of activity_cycz to be a LinearLayout.
      return new ActivityCyczBinding((LinearLayout) rootView, btnWord1, btnWord2, binding_llAd, pb,
          tableRow1, tvCy, tvTip);
    }
    // Resolves the failing id to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
