/*
 * Binds the multiplayer_menu tree, a LinearLayout root holding one ListView. inflate creates the
 * tree and delegates to bind, which requires that list before building the instance.
 */
package org.elrevo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import org.elrevo.R;

public final class MultiplayerMenuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView lstBluetoothDevices;

  private MultiplayerMenuBinding(@NonNull LinearLayout rootView,
      @NonNull ListView lstBluetoothDevices) {
    this.rootView = rootView;
    this.lstBluetoothDevices = lstBluetoothDevices;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MultiplayerMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MultiplayerMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches. If attachToParent is true, the parent must be non-null for the
    // addView call below.
    View root = inflater.inflate(R.layout.multiplayer_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MultiplayerMenuBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.lstBluetoothDevices;
      ListView lstBluetoothDevices = rootView.findViewById(id);
      if (lstBluetoothDevices == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a layout with any other root type fails here with
      // ClassCastException.
      return new MultiplayerMenuBinding((LinearLayout) rootView, lstBluetoothDevices);
    }
    // With a single lookup, this path always reports lstBluetoothDevices.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
