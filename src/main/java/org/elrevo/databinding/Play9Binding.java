/*
 * Binds the views of the play_9 layout: a RelativeLayout root with an app bar, toolbar,
 * SudokuField and a keypad of nine number keys plus clear and invert buttons. inflate always
 * inflates detached, optionally attaches the result to the parent, and passes it to bind. bind
 * looks up each view by id in a fixed order and builds the binding only when all are present. The
 * first missing view aborts with a NullPointerException naming its resource.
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

public final class Play9Binding implements ViewBinding {
  /**
   * The inflated root, cast to RelativeLayout by bind and returned by getRoot; distinct from the
   * root field.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  /**
   * Keys key1 to key9 are checked in numeric order; with single digits, id string order and
   * numeric order coincide.
   */
  @NonNull
  public final MaterialButton key1;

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
   * A LinearLayout found by R.id.root, not the inflated root itself.
   */
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final SudokuField sudokuField;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private: bind is the only caller, so every field is set to a found, non-null view.
   */
  private Play9Binding(@NonNull RelativeLayout rootView, @NonNull AppBarLayout appbar,
      @NonNull MaterialButton key1, @NonNull MaterialButton key2, @NonNull MaterialButton key3,
      @NonNull MaterialButton key4, @NonNull MaterialButton key5, @NonNull MaterialButton key6,
      @NonNull MaterialButton key7, @NonNull MaterialButton key8, @NonNull MaterialButton key9,
      @NonNull ImageButton keyClear, @NonNull ImageButton keyInvert, @NonNull TableLayout keypad,
      @NonNull LinearLayout root, @NonNull SudokuField sudokuField, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.key1 = key1;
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
  public static Play9Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the root unattached and without parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Play9Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToParent is not forwarded, so the inflater returns the layout root rather than the
    // parent, which bind needs to cast.
    View root = inflater.inflate(R.layout.play_9, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Play9Binding bind(@NonNull View rootView) {
    int id;
    // Every lookup below follows the same pattern: set id, find the view, break out on null, so id
    // always holds the failing id when control leaves the block.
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

      // Looked up by id rather than taken from rootView, so the layout must contain a view with
      // R.id.root.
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

      // Reached only after all sixteen lookups succeed; a root that is not a RelativeLayout fails
      // here with ClassCastException.
      return new Play9Binding((RelativeLayout) rootView, appbar, key1, key2, key3, key4, key5, key6,
          key7, key8, key9, keyClear, keyInvert, keypad, root, sudokuField, toolbar);
    }
    // For example, if the toolbar is absent, id is R.id.toolbar and the message ends with its full
    // resource name, of the form package:id/toolbar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
