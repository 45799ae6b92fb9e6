/*
 * Binds the play_content layout: two TextViews found by id and a nested region whose view is
 * wrapped in its own ReadyBinding. inflate builds the tree and passes its root to bind. bind fails
 * with a NullPointerException naming the first absent id.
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

public final class PlayContentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView lblCountdown;

  @NonNull
  public final TextView lblPauseText;

  @NonNull
  public final ReadyBinding ready;

  private PlayContentBinding(@NonNull LinearLayout rootView, @NonNull TextView lblCountdown,
      @NonNull TextView lblPauseText, @NonNull ReadyBinding ready) {
    this.rootView = rootView;
    this.lblCountdown = lblCountdown;
    this.lblPauseText = lblPauseText;
    this.ready = ready;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlayContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlayContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only lends LayoutParams during inflation. The view is attached below when
    // attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.play_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlayContentBinding bind(@NonNull View rootView) {
    // Each missing view breaks out to the error thrown below.
    int id;
    missingId: {
      id = R.id.lblCountdown;
      TextView lblCountdown = rootView.findViewById(R.id.lblCountdown);
      if (lblCountdown == null) {
        break missingId;
      }

      id = R.id.lblPauseText;
      TextView lblPauseText = rootView.findViewById(R.id.lblPauseText);
      if (lblPauseText == null) {
        break missingId;
      }

      id = R.id.ready;
      // The ready view is handed to ReadyBinding.bind, which casts it to LinearLayout and looks up
      // two toggle buttons inside it. If one of those is absent, the exception raised there names
      // the inner id, not ready.
      View ready = rootView.findViewById(R.id.ready);
      if (ready == null) {
        break missingId;
      }
      ReadyBinding bindingReady = ReadyBinding.bind(ready);

      // Reached only when both labels and the nested binding were built. Casting rootView throws
      // ClassCastException if the layout root is not a LinearLayout.
      return new PlayContentBinding((LinearLayout) rootView, lblCountdown, lblPauseText,
          bindingReady);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
