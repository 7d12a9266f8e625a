/*
 * Wraps the tab_item layout and exposes the ll and name children alongside the root. bind finds ll
 * and then name under the given root, and throws with the first absent id if either is missing.
 * Both inflate overloads end in bind.
 */
package org.vv.cyidiom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.vv.cyidiom.R;

public final class TabItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Held separately from rootView even though both are LinearLayouts; bind fills it from the
   * R.id.ll lookup, not from the root.
   */
  @NonNull
  public final LinearLayout ll;

  @NonNull
  public final TextView name;

  private TabItemBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout ll,
      @NonNull TextView name) {
    this.rootView = rootView;
    this.ll = ll;
    this.name = name;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TabItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): the root is detached and gets no parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TabItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is always false; when attachToParent is true, the addView below attaches the
    // root and needs parent to be non-null.
    View root = inflater.inflate(R.layout.tab_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TabItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    missingId: {
      id = R.id.ll;
      LinearLayout ll = ViewBindings.findChildViewById(rootView, id);
      if (ll == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the root passed in is not a LinearLayout.
      return new TabItemBinding((LinearLayout) rootView, ll, name);
    }
    // If ll is absent, the message names ll even when name is missing too, because the first
    // failed lookup ends the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
