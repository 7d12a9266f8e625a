/*
 * Binds the activity_more layout, a LinearLayout root holding the lv_apps list and the
 * tv_app_title text, to two final typed fields. Both inflate methods end in bind, which finds the
 * two views under the root and builds the binding only when both exist, so neither field is ever
 * null.
 */
package org.vv.cyidiom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.vv.cyidiom.R;

public final class ActivityMoreBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView lvApps;

  @NonNull
  public final TextView tvAppTitle;

  private ActivityMoreBinding(@NonNull LinearLayout rootView, @NonNull ListView lvApps,
      @NonNull TextView tvAppTitle) {
    this.rootView = rootView;
    this.lvApps = lvApps;
    this.tvAppTitle = tvAppTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent needs a non-null parent. Inflation never attaches, so the inflated root,
   * not the parent, reaches bind, and addView attaches it afterwards when asked.
   */
  @NonNull
  public static ActivityMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMoreBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view and reports its resource name.
    int id;
    // lv_apps is looked up first, so when both views are absent the exception names lv_apps.
    missingId: {
      id = R.id.lv_apps;
      ListView lvApps = ViewBindings.findChildViewById(rootView, id);
      if (lvApps == null) {
        break missingId;
      }

      id = R.id.tv_app_title;
      TextView tvAppTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAppTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a LinearLayout, even after both
      // lookups succeed.
      return new ActivityMoreBinding((LinearLayout) rootView, lvApps, tvAppTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
