/*
 * Binds a list row layout whose LinearLayout root holds one TextView. inflate builds the row and
 * passes it to bind, which either returns the binding or throws a NullPointerException naming the
 * absent id.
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

public final class ScanningListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView lblDeviceMac;

  private ScanningListItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView lblDeviceMac) {
    this.rootView = rootView;
    this.lblDeviceMac = lblDeviceMac;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScanningListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the row is built without container LayoutParams and is not attached to
    // anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScanningListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies LayoutParams here. The row is added below when asked, which requires
    // parent to be non-null.
    View root = inflater.inflate(R.layout.scanning_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScanningListItemBinding bind(@NonNull View rootView) {
    // Each missing view breaks out to the error thrown below.
    int id;
    missingId: {
      id = R.id.lblDeviceMac;
      TextView lblDeviceMac = rootView.findViewById(R.id.lblDeviceMac);
      if (lblDeviceMac == null) {
        break missingId;
      }

      // The root is cast, not looked up. A row whose top view is not a LinearLayout throws
      // ClassCastException here.
      return new ScanningListItemBinding((LinearLayout) rootView, lblDeviceMac);
    }
    // Only the single failed lookup can lead here, so id is always R.id.lblDeviceMac when this
    // runs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
