/*
 * Binds a layout holding two ToggleButtons under a LinearLayout root. It can be inflated on its
 * own through inflate, or wrapped around an already present view through bind, as
 * PlayContentBinding does for its nested region.
 */
package org.elrevo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import org.elrevo.R;

public final class ReadyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ToggleButton tglLocalReady;

  @NonNull
  public final ToggleButton tglRemoteReady;

  private ReadyBinding(@NonNull LinearLayout rootView, @NonNull ToggleButton tglLocalReady,
      @NonNull ToggleButton tglRemoteReady) {
    this.rootView = rootView;
    this.tglLocalReady = tglLocalReady;
    this.tglRemoteReady = tglRemoteReady;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReadyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReadyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // false stops the inflater attaching the view. It is added by hand below, so bind receives the
    // layout's root in both paths.
    View root = inflater.inflate(R.layout.ready, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReadyBinding bind(@NonNull View rootView) {
    // Each missing view breaks out to the error thrown below.
    int id;
    missingId: {
      id = R.id.tglLocalReady;
      // id is updated before each lookup. If tglLocalReady is found and tglRemoteReady is not, the
      // message names tglRemoteReady.
      ToggleButton tglLocalReady = rootView.findViewById(R.id.tglLocalReady);
      if (tglLocalReady == null) {
        break missingId;
      }

      id = R.id.tglRemoteReady;
      ToggleButton tglRemoteReady = rootView.findViewById(R.id.tglRemoteReady);
      if (tglRemoteReady == null) {
        break missingId;
      }

      // The cast assumes the view given to bind is a LinearLayout. Another type throws
      // ClassCastException rather than the missing-id error.
      return new ReadyBinding((LinearLayout) rootView, tglLocalReady, tglRemoteReady);
    }
    // Reached only by a break; getResourceName turns the stored id into the text of the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
