/*
 * Binds the five required views of the search_list_item layout: two image views, two text views
 * and a plain View. Callers either inflate a new tree, which then goes through bind, or call bind
 * on an existing root. bind checks the ids in a fixed order and returns an instance only when all
 * five are found.
 */
package org.vv.cyidiom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.vv.cyidiom.R;

public final class SearchListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageView1;

  @NonNull
  public final ImageView ivFavorite;

  @NonNull
  public final TextView tvId;

  @NonNull
  public final TextView tvName;

  /**
   * Typed only as View, so callers must cast it to use any widget-specific methods.
   */
  @NonNull
  public final View view1;

  private SearchListItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageView1,
      @NonNull ImageView ivFavorite, @NonNull TextView tvId, @NonNull TextView tvName,
      @NonNull View view1) {
    this.rootView = rootView;
    this.imageView1 = imageView1;
    this.ivFavorite = ivFavorite;
    this.tvId = tvId;
    this.tvName = tvName;
    this.view1 = view1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): the root is detached and gets no parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.search_list_item, parent, false);
    // attachToParent true requires a non-null parent; with null, addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchListItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    missingId: {
      // Lookups run from imageView1 to view1, and the error message names whichever id fails first
      // in that order.
      id = R.id.imageView1;
      ImageView imageView1 = ViewBindings.findChildViewById(rootView, id);
      if (imageView1 == null) {
        break missingId;
      }

      id = R.id.iv_favorite;
      ImageView ivFavorite = ViewBindings.findChildViewById(rootView, id);
      if (ivFavorite == null) {
        break missingId;
      }

      id = R.id.tv_id;
      TextView tvId = ViewBindings.findChildViewById(rootView, id);
      if (tvId == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.view1;
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      // The cast assumes the root is a LinearLayout, and it throws ClassCastException otherwise.
      return new SearchListItemBinding((LinearLayout) rootView, imageView1, ivFavorite, tvId,
          tvName, view1);
    }
    // The full resource name is resolved only on this failure path; for example, if tv_id is the
    // first absent view, the message ends with the tv_id resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
