/*
 * Collects typed references to the search_mode layout: five buttons whose names end in Mode, four
 * word buttons with four matching edit texts, the search image button, two word rows and a title.
 * The static inflate overloads build the tree and pass it to bind. bind finds all seventeen
 * children in a fixed order and passes them to the private constructor. A single absent child
 * stops the whole binding with an exception that names its id. The fields are public and final, so
 * callers read them directly, and the views held by an instance never change.
 */
package org.vv.cyidiom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.vv.cyidiom.R;

public final class SearchModeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The five Mode buttons are separate fields; nothing in this class links them or tracks which
   * one is active.
   */
  @NonNull
  public final Button btnFirstWordMode;

  @NonNull
  public final Button btnFreeMode;

  @NonNull
  public final Button btnPositionWordMode;

  @NonNull
  public final Button btnPositionWordModeMore;

  @NonNull
  public final Button btnSpellMode;

  /**
   * btnWord0 to btnWord3 and etWord0More to etWord3More share the indices 0 to 3. The pairing
   * exists only in the names, since bind looks up each view on its own.
   */
  @NonNull
  public final Button btnWord0;

  @NonNull
  public final Button btnWord1;

  @NonNull
  public final Button btnWord2;

  @NonNull
  public final Button btnWord3;

  @NonNull
  public final EditText etWord0More;

  @NonNull
  public final EditText etWord1More;

  @NonNull
  public final EditText etWord2More;

  @NonNull
  public final EditText etWord3More;

  @NonNull
  public final ImageButton ibSearch;

  /**
   * llWords and llWordsMore are both LinearLayouts found by id; this class does not check which
   * views they contain.
   */
  @NonNull
  public final LinearLayout llWords;

  @NonNull
  public final LinearLayout llWordsMore;

  @NonNull
  public final TextView tvTitle;

  private SearchModeBinding(@NonNull LinearLayout rootView, @NonNull Button btnFirstWordMode,
      @NonNull Button btnFreeMode, @NonNull Button btnPositionWordMode,
      @NonNull Button btnPositionWordModeMore, @NonNull Button btnSpellMode,
      @NonNull Button btnWord0, @NonNull Button btnWord1, @NonNull Button btnWord2,
      @NonNull Button btnWord3, @NonNull EditText etWord0More, @NonNull EditText etWord1More,
      @NonNull EditText etWord2More, @NonNull EditText etWord3More, @NonNull ImageButton ibSearch,
      @NonNull LinearLayout llWords, @NonNull LinearLayout llWordsMore,
      @NonNull TextView tvTitle) {
    // Each argument is stored as given. The constructor is private, so only bind can call it, and
    // only after every lookup has succeeded.
    this.rootView = rootView;
    this.btnFirstWordMode = btnFirstWordMode;
    this.btnFreeMode = btnFreeMode;
    this.btnPositionWordMode = btnPositionWordMode;
    this.btnPositionWordModeMore = btnPositionWordModeMore;
    this.btnSpellMode = btnSpellMode;
    this.btnWord0 = btnWord0;
    this.btnWord1 = btnWord1;
    this.btnWord2 = btnWord2;
    this.btnWord3 = btnWord3;
    this.etWord0More = etWord0More;
    this.etWord1More = etWord1More;
    this.etWord2More = etWord2More;
    this.etWord3More = etWord3More;
    this.ibSearch = ibSearch;
    this.llWords = llWords;
    this.llWordsMore = llWordsMore;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchModeBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): the root is neither attached nor given parent
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params here; attaching is done separately
    // below, and only when attachToParent is true.
    View root = inflater.inflate(R.layout.search_mode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchModeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    missingId: {
      // The buttons are looked up first, in field order, so when several views are absent the
      // error names the earliest one in this sequence.
      id = R.id.btn_first_word_mode;
      Button btnFirstWordMode = ViewBindings.findChildViewById(rootView, id);
      if (btnFirstWordMode == null) {
        break missingId;
      }

      id = R.id.btn_free_mode;
      Button btnFreeMode = ViewBindings.findChildViewById(rootView, id);
      if (btnFreeMode == null) {
        break missingId;
      }

      id = R.id.btn_position_word_mode;
      Button btnPositionWordMode = ViewBindings.findChildViewById(rootView, id);
      if (btnPositionWordMode == null) {
        break missingId;
      }

      id = R.id.btn_position_word_mode_more;
      Button btnPositionWordModeMore = ViewBindings.findChildViewById(rootView, id);
      if (btnPositionWordModeMore == null) {
        break missingId;
      }

      id = R.id.btn_spell_mode;
      Button btnSpellMode = ViewBindings.findChildViewById(rootView, id);
      if (btnSpellMode == null) {
        break missingId;
      }

      id = R.id.btn_word0;
      Button btnWord0 = ViewBindings.findChildViewById(rootView, id);
      if (btnWord0 == null) {
        break missingId;
      }

      id = R.id.btn_word1;
      Button btnWord1 = ViewBindings.findChildViewById(rootView, id);
      if (btnWord1 == null) {
        break missingId;
      }

      id = R.id.btn_word2;
      Button btnWord2 = ViewBindings.findChildViewById(rootView, id);
      if (btnWord2 == null) {
        break missingId;
      }

      id = R.id.btn_word3;
      Button btnWord3 = ViewBindings.findChildViewById(rootView, id);
      if (btnWord3 == null) {
        break missingId;
      }

      // The edit texts come after all nine buttons; if et_word2_more is the first absent view, the
      // eleven lookups before it succeeded.
      id = R.id.et_word0_more;
      EditText etWord0More = ViewBindings.findChildViewById(rootView, id);
      if (etWord0More == null) {
        break missingId;
      }

      id = R.id.et_word1_more;
      EditText etWord1More = ViewBindings.findChildViewById(rootView, id);
      if (etWord1More == null) {
        break missingId;
      }

      id = R.id.et_word2_more;
      EditText etWord2More = ViewBindings.findChildViewById(rootView, id);
      if (etWord2More == null) {
        break missingId;
      }

      id = R.id.et_word3_more;
      EditText etWord3More = ViewBindings.findChildViewById(rootView, id);
      if (etWord3More == null) {
        break missingId;
      }

      id = R.id.ib_search;
      // A view with this id but of another class does not count as missing: the assignment throws
      // ClassCastException, not the NullPointerException below.
      ImageButton ibSearch = ViewBindings.findChildViewById(rootView, id);
      if (ibSearch == null) {
        break missingId;
      }

      id = R.id.ll_words;
      LinearLayout llWords = ViewBindings.findChildViewById(rootView, id);
      if (llWords == null) {
        break missingId;
      }

      id = R.id.ll_words_more;
      LinearLayout llWordsMore = ViewBindings.findChildViewById(rootView, id);
      if (llWordsMore == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException after all
      // seventeen lookups have succeeded.
      return new SearchModeBinding((LinearLayout) rootView, btnFirstWordMode, btnFreeMode,
          btnPositionWordMode, btnPositionWordModeMore, btnSpellMode, btnWord0, btnWord1, btnWord2,
          btnWord3, etWord0More, etWord1More, etWord2More, etWord3More, ibSearch, llWords,
          llWordsMore, tvTitle);
    }
    // id holds the lookup that broke out of the block; if tv_title is the only absent view, all
    // sixteen earlier lookups succeeded and the message names tv_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
