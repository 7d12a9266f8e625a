/*
 * Gives typed access to the views of the activity_main layout: fifteen views plus an AdBinding for
 * the ll_ad block, all under a LinearLayout root. Both inflate methods load the layout and pass
 * its root to bind, and bind can also be called directly on a root inflated elsewhere. bind looks
 * up every view by resource ID below the root and wraps ll_ad in its own AdBinding. Only then does
 * it call the private constructor, so an instance never holds a null field. All fields are final,
 * so a binding keeps referring to the views found when it was built.
 */
package org.vv.cyidiom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.vv.cyidiom.R;

public final class ActivityMainBinding implements ViewBinding {
  /**
   * Holds the same object that bind received, cast to LinearLayout; getRoot returns it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnGame;

  @NonNull
  public final Button btnIndex;

  @NonNull
  public final Button btnSearch;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final FrameLayout frameLayout1;

  @NonNull
  public final ImageView ivAlphabetScroller;

  @NonNull
  public final ImageView ivFavorite;

  @NonNull
  public final ImageView ivLine;

  @NonNull
  public final ImageView ivSearchMode;

  @NonNull
  public final ImageView ivSettings;

  /**
   * Holds a nested binding, not a view; the ll_ad LinearLayout itself is reached through
   * llAd.getRoot().
   */
  @NonNull
  public final AdBinding llAd;

  @NonNull
  public final RelativeLayout llContent;

  @NonNull
  public final ListView lvSearchResult;

  @NonNull
  public final TextView tvAlphabetShow;

  @NonNull
  public final TextView tvAppTitle;

  @NonNull
  public final TextView tvContent;

  /**
   * Private, so bind is the only way to build an instance; the arguments are stored without checks
   * because bind has already rejected every null.
   */
  private ActivityMainBinding(@NonNull LinearLayout rootView, @NonNull Button btnGame,
      @NonNull Button btnIndex, @NonNull Button btnSearch, @NonNull EditText etSearch,
      @NonNull FrameLayout frameLayout1, @NonNull ImageView ivAlphabetScroller,
      @NonNull ImageView ivFavorite, @NonNull ImageView ivLine, @NonNull ImageView ivSearchMode,
      @NonNull ImageView ivSettings, @NonNull AdBinding llAd, @NonNull RelativeLayout llContent,
      @NonNull ListView lvSearchResult, @NonNull TextView tvAlphabetShow,
      @NonNull TextView tvAppTitle, @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.btnGame = btnGame;
    this.btnIndex = btnIndex;
    this.btnSearch = btnSearch;
    this.etSearch = etSearch;
    this.frameLayout1 = frameLayout1;
    this.ivAlphabetScroller = ivAlphabetScroller;
    this.ivFavorite = ivFavorite;
    this.ivLine = ivLine;
    this.ivSearchMode = ivSearchMode;
    this.ivSettings = ivSettings;
    this.llAd = llAd;
    this.llContent = llContent;
    this.lvSearchResult = lvSearchResult;
    this.tvAlphabetShow = tvAlphabetShow;
    this.tvAppTitle = tvAppTitle;
    this.tvContent = tvContent;
  }

  /**
   * Satisfies ViewBinding, but narrows the return type to LinearLayout so callers need no cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the root gets no layout parameters from a container and is not attached
   * anywhere.
   */
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent needs a non-null parent. Inflation itself never attaches, so inflate
   * returns the layout's own root instead of the parent, which is what bind needs. The parent is
   * still passed so the root gets layout parameters suited to that container, and addView attaches
   * it only when asked.
   */
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in a fixed order from btn_game to tv_content. For example, if btn_game is found
   * but btn_index is not, the later lookups never run, and the message names btn_index as a full
   * resource name of the form package:id/entry.
   */
  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view and reports its resource name.
    int id;
    // id is reassigned before each lookup, so after a break it holds exactly the ID that failed.
    missingId: {
      id = R.id.btn_game;
      Button btnGame = ViewBindings.findChildViewById(rootView, id);
      if (btnGame == null) {
        break missingId;
      }

      id = R.id.btn_index;
      Button btnIndex = ViewBindings.findChildViewById(rootView, id);
      if (btnIndex == null) {
        break missingId;
      }

      id = R.id.btn_search;
      Button btnSearch = ViewBindings.findChildViewById(rootView, id);
      if (btnSearch == null) {
        break missingId;
      }

      id = R.id.et_search;
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.frameLayout1;
      FrameLayout frameLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout1 == null) {
        break missingId;
      }

      id = R.id.iv_alphabet_scroller;
      ImageView ivAlphabetScroller = ViewBindings.findChildViewById(rootView, id);
      if (ivAlphabetScroller == null) {
        break missingId;
      }

      id = R.id.iv_favorite;
      ImageView ivFavorite = ViewBindings.findChildViewById(rootView, id);
      if (ivFavorite == null) {
        break missingId;
      }

      id = R.id.iv_line;
      ImageView ivLine = ViewBindings.findChildViewById(rootView, id);
      if (ivLine == null) {
        break missingId;
      }

      id = R.id.iv_search_mode;
      ImageView ivSearchMode = ViewBindings.findChildViewById(rootView, id);
      if (ivSearchMode == null) {
        break missingId;
      }

      id = R.id.iv_settings;
      ImageView ivSettings = ViewBindings.findChildViewById(rootView, id);
      if (ivSettings == null) {
        break missingId;
      }

      id = R.id.ll_ad;
      // Kept as a plain View because AdBinding.bind casts it to LinearLayout; a view of another
      // type with this ID fails with ClassCastException rather than the missing-view message.
      View llAd = ViewBindings.findChildViewById(rootView, id);
      if (llAd == null) {
        break missingId;
      }
      AdBinding binding_llAd = AdBinding.bind(llAd);

      id = R.id.ll_content;
      RelativeLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.lv_search_result;
      ListView lvSearchResult = ViewBindings.findChildViewById(rootView, id);
      if (lvSearchResult == null) {
        break missingId;
      }

      id = R.id.tv_alphabet_show;
      TextView tvAlphabetShow = ViewBindings.findChildViewById(rootView, id);
      if (tvAlphabetShow == null) {
        break missingId;
      }

      id = R.id.tv_app_title;
      TextView tvAppTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAppTitle == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is any other type, even when every
      // child was found.
      return new ActivityMainBinding((LinearLayout) rootView, btnGame, btnIndex, btnSearch, etSearch,
          frameLayout1, ivAlphabetScroller, ivFavorite, ivLine, ivSearchMode, ivSettings,
          binding_llAd, llContent, lvSearchResult, tvAlphabetShow, tvAppTitle, tvContent);
    }
    // Reached only through a break. getResourceName turns the numeric ID into a readable name and
    // throws Resources.NotFoundException if the ID is not in rootView's resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
