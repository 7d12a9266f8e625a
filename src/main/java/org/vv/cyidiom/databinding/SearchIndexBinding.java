/*
 * Holds typed references to the views of the search_index layout, so callers can reach them
 * without doing their own lookups. Both inflate overloads end in bind. bind finds each required
 * child by id, wraps the ll_ad child in an AdBinding and passes everything to the private
 * constructor, so bind is the only way to get an instance. If any child is absent, bind throws
 * instead of returning a partly filled object.
 */
package org.vv.cyidiom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.PagerTabStrip;
import androidx.viewpager.widget.ViewPager;

import org.vv.cyidiom.R;

public final class SearchIndexBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnBack;

  @NonNull
  public final AdBinding llAd;

  @NonNull
  public final ViewPager pager;

  @NonNull
  public final PagerTabStrip tabs;

  @NonNull
  public final TextView tvTitle;

  private SearchIndexBinding(@NonNull LinearLayout rootView, @NonNull Button btnBack,
      @NonNull AdBinding llAd, @NonNull ViewPager pager, @NonNull PagerTabStrip tabs,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.llAd = llAd;
    this.pager = pager;
    this.tabs = tabs;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchIndexBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is never
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchIndexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here: the parent only supplies layout params, and attaching
    // happens below. If attachToParent is true and parent is null, addView throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.search_index, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchIndexBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    missingId: {
      id = R.id.btn_back;
      Button btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.ll_ad;
      View llAd = ViewBindings.findChildViewById(rootView, id);
      if (llAd == null) {
        break missingId;
      }
      // The AdBinding.bind call runs before pager, tabs and tv_title are looked up.
      AdBinding binding_llAd = AdBinding.bind(llAd);

      id = R.id.pager;
      ViewPager pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.tabs;
      PagerTabStrip tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a LinearLayout, and this can only
      // happen after every child has been found.
      return new SearchIndexBinding((LinearLayout) rootView, btnBack, binding_llAd, pager, tabs,
          tvTitle);
    }
    // Reached only through a break, so id still holds the lookup that failed; if pager is absent,
    // btn_back and ll_ad were found and the message names the pager id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
