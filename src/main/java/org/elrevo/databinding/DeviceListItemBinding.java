/*
 * Binds one device_list_item tree, a LinearLayout root holding an icon and two labels. inflate
 * builds the tree and hands it to bind. bind checks the three children in order and then calls the
 * private constructor.
 */
package org.elrevo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import org.elrevo.R;

public final class DeviceListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgDeviceIcon;

  @NonNull
  public final TextView lblDeviceMac;

  @NonNull
  public final TextView lblDeviceName;

  private DeviceListItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgDeviceIcon,
      @NonNull TextView lblDeviceMac, @NonNull TextView lblDeviceName) {
    this.rootView = rootView;
    this.imgDeviceIcon = imgDeviceIcon;
    this.lblDeviceMac = lblDeviceMac;
    this.lblDeviceName = lblDeviceName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching, if requested, happens after inflation. A null parent combined with attachToParent
    // set to true fails at addView.
    View root = inflater.inflate(R.layout.device_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeviceListItemBinding bind(@NonNull View rootView) {
    // This keeps the ID of the current lookup, so the failure path below can report which view was
    // absent.
    int id;
    missingId: {
      id = R.id.imgDeviceIcon;
      ImageView imgDeviceIcon = rootView.findViewById(id);
      if (imgDeviceIcon == null) {
        break missingId;
      }

      id = R.id.lblDeviceMac;
      TextView lblDeviceMac = rootView.findViewById(id);
      if (lblDeviceMac == null) {
        break missingId;
      }

      id = R.id.lblDeviceName;
      TextView lblDeviceName = rootView.findViewById(id);
      if (lblDeviceName == null) {
        break missingId;
      }

      return new DeviceListItemBinding((LinearLayout) rootView, imgDeviceIcon, lblDeviceMac,
          lblDeviceName);
    }
    // Only the first missing label or icon is named. For example, if lblDeviceMac is absent,
    // lblDeviceName is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
