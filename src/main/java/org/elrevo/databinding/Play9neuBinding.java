/*
 * Connects the play_9neu layout to typed fields. inflate builds the view tree and hands its root
 * to bind. bind fetches a FrameLayout, nine Buttons, two ImageButtons, a TableLayout, two
 * LinearLayouts and a SudokuField, in that order, stopping at the first id that findViewById
 * cannot resolve. That id is then reported in a NullPointerException, so no half-filled binding is
 * ever returned. The finished object only holds references; it adds no listeners and no state of
 * its own.
 */
package org.elrevo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TableLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import org.elrevo.R;
import org.elrevo.view.SudokuField;

public final class Play9neuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout adViewContainer;

  @NonNull
  public final Button key1;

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

  @NonNull
  public final LinearLayout lay1;

  @NonNull
  public final LinearLayout lay3;

  /**
   * Not fetched by id: bind casts rootView into this field, so rightLayout and getRoot() are the
   * same LinearLayout object.
   */
  @NonNull
  public final LinearLayout rightLayout;

  @NonNull
  public final SudokuField sudokuField;

  private Play9neuBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout adViewContainer,
      @NonNull Button key1, @NonNull Button key2, @NonNull Button key3, @NonNull Button key4,
      @NonNull Button key5, @NonNull Button key6, @NonNull Button key7, @NonNull Button key8,
      @NonNull Button key9, @NonNull ImageButton keyClear, @NonNull ImageButton keyInvert,
      @NonNull TableLayout keypad, @NonNull LinearLayout lay1, @NonNull LinearLayout lay3,
      @NonNull LinearLayout rightLayout, @NonNull SudokuField sudokuField) {
    this.rootView = rootView;
    this.adViewContainer = adViewContainer;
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
    this.lay1 = lay1;
    this.lay3 = lay3;
    this.rightLayout = rightLayout;
    this.sudokuField = sudokuField;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Play9neuBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the returned root keeps no container
    // LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Play9neuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from adding the view itself. Attaching is done by hand below, so
    // the same root reaches bind in both cases.
    View root = inflater.inflate(R.layout.play_9neu, parent, false);
    if (attachToParent) {
      // Calling with attachToParent true and a null parent throws here before bind runs, since
      // addView is invoked on parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Play9neuBinding bind(@NonNull View rootView) {
    // Each missing view breaks out to the error thrown below.
    int id;
    missingId: {
      // The lookup order decides which id the error reports. With both ad_view_container and key1
      // absent, the message names ad_view_container, because the block exits at the first null.
      id = R.id.ad_view_container;
      FrameLayout adViewContainer = rootView.findViewById(R.id.ad_view_container);
      if (adViewContainer == null) {
        break missingId;
      }

      id = R.id.key1;
      Button key1 = rootView.findViewById(R.id.key1);
      if (key1 == null) {
        break missingId;
      }

      id = R.id.key2;
      Button key2 = rootView.findViewById(R.id.key2);
      if (key2 == null) {
        break missingId;
      }

      id = R.id.key3;
      Button key3 = rootView.findViewById(R.id.key3);
      if (key3 == null) {
        break missingId;
      }

      id = R.id.key4;
      Button key4 = rootView.findViewById(R.id.key4);
      if (key4 == null) {
        break missingId;
      }

      id = R.id.key5;
      Button key5 = rootView.findViewById(R.id.key5);
      if (key5 == null) {
        break missingId;
      }

      id = R.id.key6;
      Button key6 = rootView.findViewById(R.id.key6);
      if (key6 == null) {
        break missingId;
      }

      id = R.id.key7;
      Button key7 = rootView.findViewById(R.id.key7);
      if (key7 == null) {
        break missingId;
      }

      id = R.id.key8;
      Button key8 = rootView.findViewById(R.id.key8);
      if (key8 == null) {
        break missingId;
      }

      id = R.id.key9;
      Button key9 = rootView.findViewById(R.id.key9);
      if (key9 == null) {
        break missingId;
      }

      id = R.id.key_clear;
      ImageButton keyClear = rootView.findViewById(R.id.key_clear);
      if (keyClear == null) {
        break missingId;
      }

      id = R.id.key_invert;
      ImageButton keyInvert = rootView.findViewById(R.id.key_invert);
      if (keyInvert == null) {
        break missingId;
      }

      id = R.id.keypad;
      TableLayout keypad = rootView.findViewById(R.id.keypad);
      if (keypad == null) {
        break missingId;
      }

      // lay1 and lay3 are searched anywhere beneath rootView. findViewById returns the first match
      // in the tree, so duplicate ids would bind the first one found.
      id = R.id.lay1;
      LinearLayout lay1 = rootView.findViewById(R.id.lay1);
      if (lay1 == null) {
        break missingId;
      }

      id = R.id.lay3;
      LinearLayout lay3 = rootView.findViewById(R.id.lay3);
      if (lay3 == null) {
        break missingId;
      }

      // Cast from the root instead of looked up. If the layout's top view is some other type this
      // throws ClassCastException, not the missing-id error.
      LinearLayout rightLayout = (LinearLayout) rootView;

      id = R.id.sudokuField;
      SudokuField sudokuField = rootView.findViewById(R.id.sudokuField);
      if (sudokuField == null) {
        break missingId;
      }

      // Reached only after all sixteen lookups returned non-null. rootView is stored both as
      // rootView and as rightLayout.
      return new Play9neuBinding((LinearLayout) rootView, adViewContainer, key1, key2, key3, key4,
          key5, key6, key7, key8, key9, keyClear, keyInvert, keypad, lay1, lay3, rightLayout,
          sudokuField);
    }
    // Only a break leads here. id still holds the value set just before the failed lookup, and
    // getResourceName makes it readable for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
