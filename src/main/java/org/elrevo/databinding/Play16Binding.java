/*
 * Binds the views of the play_16 layout: a screen with an app bar, a toolbar, a SudokuField and a
 * keypad of sixteen number keys plus clear and invert buttons. inflate always inflates the layout
 * detached, optionally adds it to the given parent, and passes the result to bind. bind looks up
 * every view by id in a fixed order and hands them all to the private constructor, so a binding
 * exists only when every view was found. The first missing view stops the lookup and is reported
 * by resource name in a NullPointerException.
 */
package org.elrevo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TableLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;

import org.elrevo.R;
import org.elrevo.view.SudokuField;

public final class Play16Binding implements ViewBinding {
  /**
   * The inflated root, typed as RelativeLayout because bind casts it; returned by getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  /**
   * Keys are declared and checked in the string order of their ids (key1, key10 … key16, key2 …),
   * the same order bind uses. So when several keys are missing, the one reported is the first in
   * that order, e.g. key10 before key2.
   */
  @NonNull
  public final MaterialButton key1;

  @NonNull
  public final MaterialButton key10;

  @NonNull
  public final MaterialButton key11;

  @NonNull
  public final MaterialButton key12;

  @NonNull
  public final MaterialButton key13;

  @NonNull
  public final MaterialButton key14;

  @NonNull
  public final MaterialButton key15;

  @NonNull
  public final MaterialButton key16;

  @NonNull
  public final MaterialButton key2;

  @NonNull
  public final MaterialButton key3;

  @NonNull
  public final MaterialButton key4;

  @NonNull
  public final MaterialButton key5;

  @NonNull
  public final MaterialButton key6;

  @NonNull
  public final MaterialButton key7;

  @NonNull
  public final MaterialButton key8;

  @NonNull
  public final MaterialButton key9;

  @NonNull
  public final ImageButton keyClear;

  @NonNull
  public final ImageButton keyInvert;

  @NonNull
  public final TableLayout keypad;

  /**
   * A LinearLayout found by R.id.root inside the layout, a different view from rootView, which is
   * the RelativeLayout returned by getRoot.
   */
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final SudokuField sudokuField;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private, so bind is the only way to build a binding, which guarantees every field is non-null.
   */
  private Play16Binding(@NonNull RelativeLayout rootView, @NonNull AppBarLayout appbar,
      @NonNull MaterialButton key1, @NonNull MaterialButton key10, @NonNull MaterialButton key11,
      @NonNull MaterialButton key12, @NonNull MaterialButton key13, @NonNull MaterialButton key14,
      @NonNull MaterialButton key15, @NonNull MaterialButton key16, @NonNull MaterialButton key2,
      @NonNull MaterialButton key3, @NonNull MaterialButton key4, @NonNull MaterialButton key5,
      @NonNull MaterialButton key6, @NonNull MaterialButton key7, @NonNull MaterialButton key8,
      @NonNull MaterialButton key9, @NonNull ImageButton keyClear,
      @NonNull ImageButton keyInvert, @NonNull TableLayout keypad, @NonNull LinearLayout root,
      @NonNull SudokuField sudokuField, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.key1 = key1;
    this.key10 = key10;
    this.key11 = key11;
    this.key12 = key12;
    this.key13 = key13;
    this.key14 = key14;
    this.key15 = key15;
    this.key16 = key16;
    this.key2 = key2;
    this.key3 = key3;
    this.key4 = key4;
    this.key5 = key5;
    this.key6 = key6;
    this.key7 = key7;
    this.key8 = key8;
    this.key9 = key9;
    this.keyClear = keyClear;
    this.keyInvert = keyInvert;
    this.keypad = keypad;
    this.root = root;
    this.sudokuField = sudokuField;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Play16Binding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload with no parent, so the root gets no layout params from a parent and is
    // not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Play16Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing parent with attachToParent false lets the inflater use parent to generate layout
    // params for the root while returning the root itself rather than the parent.
    View root = inflater.inflate(R.layout.play_16, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Play16Binding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets every failed lookup jump straight to the error path with break; id
    // always holds the id of the last lookup tried, which is the one that failed.
    missingId: {
      id = R.id.appbar;
      AppBarLayout appbar = rootView.findViewById(id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.key1;
      MaterialButton key1 = rootView.findViewById(id);
      if (key1 == null) {
        break missingId;
      }

      id = R.id.key10;
      MaterialButton key10 = rootView.findViewById(id);
      if (key10 == null) {
        break missingId;
      }

      id = R.id.key11;
      MaterialButton key11 = rootView.findViewById(id);
      if (key11 == null) {
        break missingId;
      }

      id = R.id.key12;
      MaterialButton key12 = rootView.findViewById(id);
      if (key12 == null) {
        break missingId;
      }

      id = R.id.key13;
      MaterialButton key13 = rootView.findViewById(id);
      if (key13 == null) {
        break missingId;
      }

      id = R.id.key14;
      MaterialButton key14 = rootView.findViewById(id);
      if (key14 == null) {
        break missingId;
      }

      id = R.id.key15;
      MaterialButton key15 = rootView.findViewById(id);
      if (key15 == null) {
        break missingId;
      }

      id = R.id.key16;
      MaterialButton key16 = rootView.findViewById(id);
      if (key16 == null) {
        break missingId;
      }

      id = R.id.key2;
      MaterialButton key2 = rootView.findViewById(id);
      if (key2 == null) {
        break missingId;
      }

      id = R.id.key3;
      MaterialButton key3 = rootView.findViewById(id);
      if (key3 == null) {
        break missingId;
      }

      id = R.id.key4;
      MaterialButton key4 = rootView.findViewById(id);
      if (key4 == null) {
        break missingId;
      }

      id = R.id.key5;
      MaterialButton key5 = rootView.findViewById(id);
      if (key5 == null) {
        break missingId;
      }

      id = R.id.key6;
      MaterialButton key6 = rootView.findViewById(id);
      if (key6 == null) {
        break missingId;
      }

      id = R.id.key7;
      MaterialButton key7 = rootView.findViewById(id);
      if (key7 == null) {
        break missingId;
      }

      id = R.id.key8;
      MaterialButton key8 = rootView.findViewById(id);
      if (key8 == null) {
        break missingId;
      }

      id = R.id.key9;
      MaterialButton key9 = rootView.findViewById(id);
      if (key9 == null) {
        break missingId;
      }

      id = R.id.key_clear;
      ImageButton keyClear = rootView.findViewById(id);
      if (keyClear == null) {
        break missingId;
      }

      id = R.id.key_invert;
      ImageButton keyInvert = rootView.findViewById(id);
      if (keyInvert == null) {
        break missingId;
      }

      id = R.id.keypad;
      TableLayout keypad = rootView.findViewById(id);
      if (keypad == null) {
        break missingId;
      }

      // Looked up like the other views rather than taken from rootView, so the layout must contain
      // a view with this id.
      id = R.id.root;
      LinearLayout root = rootView.findViewById(id);
      if (root == null) {
        break missingId;
      }

      id = R.id.sudokuField;
      SudokuField sudokuField = rootView.findViewById(id);
      if (sudokuField == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when all lookups succeeded; the cast fails with ClassCastException if the
      // layout's root is not a RelativeLayout.
      return new Play16Binding((RelativeLayout) rootView, appbar, key1, key10, key11, key12, key13,
          key14, key15, key16, key2, key3, key4, key5, key6, key7, key8, key9, keyClear, keyInvert,
          keypad, root, sudokuField, toolbar);
    }
    // Turns the failing id into its full resource name, for example a string of the form
    // package:id/key10 when key10 is absent, so the message names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
