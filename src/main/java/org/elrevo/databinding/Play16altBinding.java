/*
 * Binds the views of the play_16alt layout: a LinearLayout root holding a SudokuField and a keypad
 * of sixteen plain Button keys with clear and invert image buttons, with no app bar or toolbar.
 * inflate always inflates detached, optionally attaches to the parent, and calls bind. bind looks
 * up each required view by id in a fixed order. It stops at the first one missing and throws a
 * NullPointerException with its resource name; only when all are found does the private
 * constructor run.
 */
package org.elrevo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TableLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import org.elrevo.R;
import org.elrevo.view.SudokuField;

public final class Play16altBinding implements ViewBinding {
  /**
   * The inflated root; bind casts it to LinearLayout, and the same object is also stored in root.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Keys are declared and checked in id string order (key1, key10 … key16, key2 … key9). So if
   * both key2 and key12 are missing, the error names key12 because it is checked first.
   */
  @NonNull
  public final Button key1;

  @NonNull
  public final Button key10;

  @NonNull
  public final Button key11;

  @NonNull
  public final Button key12;

  @NonNull
  public final Button key13;

  @NonNull
  public final Button key14;

  @NonNull
  public final Button key15;

  @NonNull
  public final Button key16;

  @NonNull
  public final Button key2;

  @NonNull
  public final Button key3;

  @NonNull
  public final Button key4;

  @NonNull
  public final Button key5;

  @NonNull
  public final Button key6;

  @NonNull
  public final Button key7;

  @NonNull
  public final Button key8;

  @NonNull
  public final Button key9;

  @NonNull
  public final ImageButton keyClear;

  @NonNull
  public final ImageButton keyInvert;

  @NonNull
  public final TableLayout keypad;

  /**
   * Same object as rootView and getRoot(), not a separate child view.
   */
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final SudokuField sudokuField;

  /**
   * Only bind calls this, after every lookup succeeded, so each field is non-null.
   */
  private Play16altBinding(@NonNull LinearLayout rootView, @NonNull Button key1,
      @NonNull Button key10, @NonNull Button key11, @NonNull Button key12, @NonNull Button key13,
      @NonNull Button key14, @NonNull Button key15, @NonNull Button key16, @NonNull Button key2,
      @NonNull Button key3, @NonNull Button key4, @NonNull Button key5, @NonNull Button key6,
      @NonNull Button key7, @NonNull Button key8, @NonNull Button key9,
      @NonNull ImageButton keyClear, @NonNull ImageButton keyInvert, @NonNull TableLayout keypad,
      @NonNull LinearLayout root, @NonNull SudokuField sudokuField) {
    this.rootView = rootView;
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
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Play16altBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root is inflated without parent-derived layout params and left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Play16altBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so bind always receives the layout root, which it must be able to cast to
    // LinearLayout.
    View root = inflater.inflate(R.layout.play_16alt, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Play16altBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so on break it names the view that was not found.
    missingId: {
      id = R.id.key1;
      Button key1 = rootView.findViewById(id);
      if (key1 == null) {
        break missingId;
      }

      id = R.id.key10;
      Button key10 = rootView.findViewById(id);
      if (key10 == null) {
        break missingId;
      }

      id = R.id.key11;
      Button key11 = rootView.findViewById(id);
      if (key11 == null) {
        break missingId;
      }

      id = R.id.key12;
      Button key12 = rootView.findViewById(id);
      if (key12 == null) {
        break missingId;
      }

      id = R.id.key13;
      Button key13 = rootView.findViewById(id);
      if (key13 == null) {
        break missingId;
      }

      id = R.id.key14;
      Button key14 = rootView.findViewById(id);
      if (key14 == null) {
        break missingId;
      }

      id = R.id.key15;
      Button key15 = rootView.findViewById(id);
      if (key15 == null) {
        break missingId;
      }

      id = R.id.key16;
      Button key16 = rootView.findViewById(id);
      if (key16 == null) {
        break missingId;
      }

      id = R.id.key2;
      Button key2 = rootView.findViewById(id);
      if (key2 == null) {
        break missingId;
      }

      id = R.id.key3;
      Button key3 = rootView.findViewById(id);
      if (key3 == null) {
        break missingId;
      }

      id = R.id.key4;
      Button key4 = rootView.findViewById(id);
      if (key4 == null) {
        break missingId;
      }

      id = R.id.key5;
      Button key5 = rootView.findViewById(id);
      if (key5 == null) {
        break missingId;
      }

      id = R.id.key6;
      Button key6 = rootView.findViewById(id);
      if (key6 == null) {
        break missingId;
      }

      id = R.id.key7;
      Button key7 = rootView.findViewById(id);
      if (key7 == null) {
        break missingId;
      }

      id = R.id.key8;
      Button key8 = rootView.findViewById(id);
      if (key8 == null) {
        break missingId;
      }

      id = R.id.key9;
      Button key9 = rootView.findViewById(id);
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

      // Last lookup before root; root needs no check because it is the inflated view itself.
      id = R.id.keypad;
      TableLayout keypad = rootView.findViewById(id);
      if (keypad == null) {
        break missingId;
      }

      // The layout's "root" view is the inflated root itself.
      LinearLayout root = (LinearLayout) rootView;

      // Because root is not looked up, id goes straight from R.id.keypad to R.id.sudokuField, so a
      // missing SudokuField is reported under its own id.
      id = R.id.sudokuField;
      SudokuField sudokuField = rootView.findViewById(id);
      if (sudokuField == null) {
        break missingId;
      }

      // This cast matches the earlier root cast, which would already have failed with
      // ClassCastException if the root were not a LinearLayout.
      return new Play16altBinding((LinearLayout) rootView, key1, key10, key11, key12, key13, key14,
          key15, key16, key2, key3, key4, key5, key6, key7, key8, key9, keyClear, keyInvert, keypad,
          root, sudokuField);
    }
    // getResourceName yields the full name, a string of the form package:id/entry, placed after
    // the fixed message prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
