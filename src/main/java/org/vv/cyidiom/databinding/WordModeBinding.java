/*
 * Collects typed references to the word_mode layout: the five buttons btnAabb to btnAbcc, free and
 * position mode buttons, four word buttons with four matching edit texts, the search image button,
 * two word rows and a title. Apart from those five buttons, and the absence of first-word and
 * spell buttons, the set matches search_mode. Both inflate overloads pass the new tree to bind,
 * which finds all twenty children in order and builds the object through the private constructor.
 * If any child is absent, bind throws an exception naming the first missing id instead of
 * returning.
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

public final class WordModeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * btnAabb to btnAbcc are five independent fields; bind looks each one up by its own id, and this
   * class does nothing else with them.
   */
  @NonNull
  public final Button btnAabb;

  @NonNull
  public final Button btnAabc;

  @NonNull
  public final Button btnAbab;

  @NonNull
  public final Button btnAbac;

  @NonNull
  public final Button btnAbcc;

  @NonNull
  public final Button btnFreeMode;

  @NonNull
  public final Button btnPositionWordMode;

  @NonNull
  public final Button btnPositionWordModeMore;

  /**
   * btnWord0 to btnWord3 and etWord0More to etWord3More share the indices 0 to 3; only their names
   * pair them, as each view is found separately.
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

  private WordModeBinding(@NonNull LinearLayout rootView, @NonNull Button btnAabb,
      @NonNull Button btnAabc, @NonNull Button btnAbab, @NonNull Button btnAbac,
      @NonNull Button btnAbcc, @NonNull Button btnFreeMode, @NonNull Button btnPositionWordMode,
      @NonNull Button btnPositionWordModeMore, @NonNull Button btnWord0, @NonNull Button btnWord1,
      @NonNull Button btnWord2, @NonNull Button btnWord3, @NonNull EditText etWord0More,
      @NonNull EditText etWord1More, @NonNull EditText etWord2More, @NonNull EditText etWord3More,
      @NonNull ImageButton ibSearch, @NonNull LinearLayout llWords,
      @NonNull LinearLayout llWordsMore, @NonNull TextView tvTitle) {
    // Stores each argument as given. The constructor is private, so only bind can call it, and
    // only after every lookup has returned a view.
    this.rootView = rootView;
    this.btnAabb = btnAabb;
    this.btnAabc = btnAabc;
    this.btnAbab = btnAbab;
    this.btnAbac = btnAbac;
    this.btnAbcc = btnAbcc;
    this.btnFreeMode = btnFreeMode;
    this.btnPositionWordMode = btnPositionWordMode;
    this.btnPositionWordModeMore = btnPositionWordModeMore;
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
  public static WordModeBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): the root is detached and gets no parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WordModeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent, when given, only supplies layout params here. With attachToParent true, the
    // addView below needs a non-null parent, or it throws a NullPointerException.
    View root = inflater.inflate(R.layout.word_mode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WordModeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    missingId: {
      // Lookups follow field order, starting with the five buttons from btn_aabb to btn_abcc, so
      // when several views are absent the error names the earliest one in this sequence.
      id = R.id.btn_aabb;
      Button btnAabb = ViewBindings.findChildViewById(rootView, id);
      if (btnAabb == null) {
        break missingId;
      }

      id = R.id.btn_aabc;
      Button btnAabc = ViewBindings.findChildViewById(rootView, id);
      if (btnAabc == null) {
        break missingId;
      }

      id = R.id.btn_abab;
      Button btnAbab = ViewBindings.findChildViewById(rootView, id);
      if (btnAbab == null) {
        break missingId;
      }

      id = R.id.btn_abac;
      Button btnAbac = ViewBindings.findChildViewById(rootView, id);
      if (btnAbac == null) {
        break missingId;
      }

      id = R.id.btn_abcc;
      Button btnAbcc = ViewBindings.findChildViewById(rootView, id);
      if (btnAbcc == null) {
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

      // The edit texts come after all twelve buttons; if et_word0_more is the first absent view,
      // the twelve lookups before it succeeded.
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
      // A view with this id but of another class is not reported as missing; the assignment throws
      // ClassCastException instead.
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

      // The root must be a LinearLayout, or this cast throws ClassCastException, which can only
      // happen after all twenty lookups succeed.
      return new WordModeBinding((LinearLayout) rootView, btnAabb, btnAabc, btnAbab, btnAbac,
          btnAbcc, btnFreeMode, btnPositionWordMode, btnPositionWordModeMore, btnWord0, btnWord1,
          btnWord2, btnWord3, etWord0More, etWord1More, etWord2More, etWord3More, ibSearch, llWords,
          llWordsMore, tvTitle);
    }
    // id still holds the failed lookup; for example, if ib_search is the first absent view,
    // sixteen lookups succeeded before it and the message names ib_search.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
