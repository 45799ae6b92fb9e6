/*
 * Binds the score layout, whose RelativeLayout root holds two TextViews looked up by id. inflate
 * creates the views and hands the root to bind. bind stops at the first absent id and throws a
 * NullPointerException naming it.
 */
package org.elrevo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import org.elrevo.R;

public final class ScoreBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView lblOldScore;

  @NonNull
  public final TextView lblScore;

  private ScoreBinding(@NonNull RelativeLayout rootView, @NonNull TextView lblOldScore,
      @NonNull TextView lblScore) {
    this.rootView = rootView;
    this.lblOldScore = lblOldScore;
    this.lblScore = lblScore;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot stays false so the view can be added by hand below. That call needs a non-null
    // parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.score, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScoreBinding bind(@NonNull View rootView) {
    // Each missing view breaks out to the error thrown below.
    int id;
    missingId: {
      // id tracks the lookup in progress. If lblOldScore is present but lblScore is not, the
      // message names lblScore.
      id = R.id.lblOldScore;
      TextView lblOldScore = rootView.findViewById(R.id.lblOldScore);
      if (lblOldScore == null) {
        break missingId;
      }

      id = R.id.lblScore;
      TextView lblScore = rootView.findViewById(R.id.lblScore);
      if (lblScore == null) {
        break missingId;
      }

      // Unlike most bindings here, the root is cast to RelativeLayout. A layout with any other top
      // view throws ClassCastException at this cast.
      return new ScoreBinding((RelativeLayout) rootView, lblOldScore, lblScore);
    }
    // Only a break leads here, and getResourceName converts the remembered id into text for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
