/*
 * Binds the time layout: a LinearLayout root with one TextView found by id. inflate builds the
 * tree and passes its root to bind. bind returns the binding, or throws a NullPointerException
 * naming the absent id.
 */
package org.elrevo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import org.elrevo.R;

public final class TimeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView lblTime;

  private TimeBinding(@NonNull LinearLayout rootView, @NonNull TextView lblTime) {
    this.rootView = rootView;
    this.lblTime = lblTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TimeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The view is not attached during inflation; the lines below add it to parent, which must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TimeBinding bind(@NonNull View rootView) {
    // Each missing view breaks out to the error thrown below.
    int id;
    missingId: {
      id = R.id.lblTime;
      TextView lblTime = rootView.findViewById(R.id.lblTime);
      if (lblTime == null) {
        break missingId;
      }

      // rootView is cast to LinearLayout, so a different root type throws ClassCastException.
      return new TimeBinding((LinearLayout) rootView, lblTime);
    }
    // Reached only when lblTime was not found, so the message always names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
