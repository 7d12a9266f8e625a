/*
 * Gives typed access to the dialog_first_show_protocol layout: a ConstraintLayout root with two
 * MaterialButtons, a NestedScrollView and a TextView. Either inflate method loads the layout
 * detached and hands its root to bind. bind finds the four views by ID and builds the binding only
 * when every lookup succeeds, so no field is ever null.
 */
package org.vv.cyidiom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import org.vv.cyidiom.R;

public final class DialogFirstShowProtocolBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnAgree;

  @NonNull
  public final MaterialButton btnDisagree;

  /**
   * An AndroidX NestedScrollView, not the platform ScrollView; the view with ID sv must be that
   * class or a subclass.
   */
  @NonNull
  public final NestedScrollView sv;

  @NonNull
  public final TextView tv;

  private DialogFirstShowProtocolBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnAgree, @NonNull MaterialButton btnDisagree,
      @NonNull NestedScrollView sv, @NonNull TextView tv) {
    this.rootView = rootView;
    this.btnAgree = btnAgree;
    this.btnDisagree = btnDisagree;
    this.sv = sv;
    this.tv = tv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the root is neither attached nor given layout parameters from a
   * container.
   */
  @NonNull
  public static DialogFirstShowProtocolBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent needs a non-null parent. Inflation stays detached so that bind gets the
   * layout's root instead of the parent.
   */
  @NonNull
  public static DialogFirstShowProtocolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_first_show_protocol, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks btn_agree, btn_disagree, sv and tv in that order. For example, a layout lacking only tv
   * still performs three successful lookups before the exception names tv.
   */
  @NonNull
  public static DialogFirstShowProtocolBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view and reports its resource name.
    int id;
    missingId: {
      id = R.id.btn_agree;
      MaterialButton btnAgree = ViewBindings.findChildViewById(rootView, id);
      if (btnAgree == null) {
        break missingId;
      }

      id = R.id.btn_disagree;
      MaterialButton btnDisagree = ViewBindings.findChildViewById(rootView, id);
      if (btnDisagree == null) {
        break missingId;
      }

      id = R.id.sv;
      NestedScrollView sv = ViewBindings.findChildViewById(rootView, id);
      if (sv == null) {
        break missingId;
      }

      id = R.id.tv;
      TextView tv = ViewBindings.findChildViewById(rootView, id);
      if (tv == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a ConstraintLayout.
      return new DialogFirstShowProtocolBinding((ConstraintLayout) rootView, btnAgree, btnDisagree,
          sv, tv);
    }
    // Reached only by a break, when id holds the first ID not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
