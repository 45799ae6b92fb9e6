/*
 * Binds the multiplayer_menu_connection_selector tree, whose LinearLayout root holds three text
 * views. The inflate overloads create the tree and hand it to bind. bind finds the text views in
 * order, reuses the root as connectionSelectorLayoutRoot, and only then constructs the instance.
 * The first missing text view ends binding with a NullPointerException naming its ID.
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

public final class MultiplayerMenuConnectionSelectorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView connectionSelectorBluetooth;

  /**
   * This holds the same object as getRoot, because bind assigns the root itself here instead of
   * searching for a child.
   */
  @NonNull
  public final LinearLayout connectionSelectorLayoutRoot;

  @NonNull
  public final TextView connectionSelectorText;

  @NonNull
  public final TextView connectionSelectorWifidirect;

  private MultiplayerMenuConnectionSelectorBinding(@NonNull LinearLayout rootView,
      @NonNull TextView connectionSelectorBluetooth,
      @NonNull LinearLayout connectionSelectorLayoutRoot,
      @NonNull TextView connectionSelectorText, @NonNull TextView connectionSelectorWifidirect) {
    this.rootView = rootView;
    this.connectionSelectorBluetooth = connectionSelectorBluetooth;
    this.connectionSelectorLayoutRoot = connectionSelectorLayoutRoot;
    this.connectionSelectorText = connectionSelectorText;
    this.connectionSelectorWifidirect = connectionSelectorWifidirect;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MultiplayerMenuConnectionSelectorBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MultiplayerMenuConnectionSelectorBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.multiplayer_menu_connection_selector, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MultiplayerMenuConnectionSelectorBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.connection_selector_bluetooth;
      TextView connectionSelectorBluetooth = rootView.findViewById(id);
      if (connectionSelectorBluetooth == null) {
        break missingId;
      }

      // No lookup is made and id is left unchanged, since the root is known to exist. The cast
      // throws ClassCastException if the root is not a LinearLayout.
      LinearLayout connectionSelectorLayoutRoot = (LinearLayout) rootView;

      id = R.id.connection_selector_text;
      TextView connectionSelectorText = rootView.findViewById(id);
      if (connectionSelectorText == null) {
        break missingId;
      }

      id = R.id.connection_selector_wifidirect;
      TextView connectionSelectorWifidirect = rootView.findViewById(id);
      if (connectionSelectorWifidirect == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as connectionSelectorLayoutRoot, so
      // both fields refer to one view.
      return new MultiplayerMenuConnectionSelectorBinding((LinearLayout) rootView,
          connectionSelectorBluetooth, connectionSelectorLayoutRoot, connectionSelectorText,
          connectionSelectorWifidirect);
    }
    // This can only name one of the three text views. The root-derived field is never the reported
    // failure.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
