/*
 * Collects typed references to the main_menu views under a RelativeLayout root: the app bar and
 * toolbar, images, buttons, an ad container and a button row. The inflate overloads create the
 * tree and call bind. bind resolves all ten required children one by one and builds the instance
 * only when none is missing. The first ID that cannot be found is reported by resource name in a
 * NullPointerException.
 */
package org.elrevo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;

import org.elrevo.R;

/**
 * Each public field refers to a view inside the tree returned by getRoot. The instance keeps those
 * views reachable for as long as it is held.
 */
public final class MainMenuBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout adViewContainer;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final ImageView biglogo;

  @NonNull
  public final MaterialButton btnManual;

  @NonNull
  public final MaterialButton btnSingleplayer;

  @NonNull
  public final MaterialButton btnSingleplayerContinue;

  @NonNull
  public final ImageView imageView1;

  @NonNull
  public final LinearLayout layBtnSingleplayer;

  @NonNull
  public final MaterialButton removeads;

  @NonNull
  public final Toolbar toolbar;

  private MainMenuBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout adViewContainer, @NonNull AppBarLayout appbar,
      @NonNull ImageView biglogo, @NonNull MaterialButton btnManual,
      @NonNull MaterialButton btnSingleplayer, @NonNull MaterialButton btnSingleplayerContinue,
      @NonNull ImageView imageView1, @NonNull LinearLayout layBtnSingleplayer,
      @NonNull MaterialButton removeads, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.adViewContainer = adViewContainer;
    this.appbar = appbar;
    this.biglogo = biglogo;
    this.btnManual = btnManual;
    this.btnSingleplayer = btnSingleplayer;
    this.btnSingleplayerContinue = btnSingleplayerContinue;
    this.imageView1 = imageView1;
    this.layBtnSingleplayer = layBtnSingleplayer;
    this.removeads = removeads;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // This is equivalent to inflate(inflater, null, false): there is no container, the root is not
    // attached, and it has no parent-derived layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching and then adding the root by hand keeps the return value as the
    // inflated root, not the parent, which bind needs.
    View root = inflater.inflate(R.layout.main_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainMenuBinding bind(@NonNull View rootView) {
    // id is updated before every lookup, so it always names the view whose absence ends the block.
    int id;
    missingId: {
      id = R.id.ad_view_container;
      FrameLayout adViewContainer = rootView.findViewById(id);
      if (adViewContainer == null) {
        break missingId;
      }

      id = R.id.appbar;
      AppBarLayout appbar = rootView.findViewById(id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.biglogo;
      ImageView biglogo = rootView.findViewById(id);
      if (biglogo == null) {
        break missingId;
      }

      id = R.id.btnManual;
      MaterialButton btnManual = rootView.findViewById(id);
      if (btnManual == null) {
        break missingId;
      }

      id = R.id.btnSingleplayer;
      MaterialButton btnSingleplayer = rootView.findViewById(id);
      if (btnSingleplayer == null) {
        break missingId;
      }

      id = R.id.btnSingleplayerContinue;
      MaterialButton btnSingleplayerContinue = rootView.findViewById(id);
      if (btnSingleplayerContinue == null) {
        break missingId;
      }

      // findViewById infers its return type from the variable. If a view with this ID exists but
      // is not an ImageView, the assignment throws ClassCastException instead of breaking out.
      id = R.id.imageView1;
      ImageView imageView1 = rootView.findViewById(id);
      if (imageView1 == null) {
        break missingId;
      }

      id = R.id.layBtnSingleplayer;
      LinearLayout layBtnSingleplayer = rootView.findViewById(id);
      if (layBtnSingleplayer == null) {
        break missingId;
      }

      id = R.id.removeads;
      MaterialButton removeads = rootView.findViewById(id);
      if (removeads == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // This is reached only when all ten lookups returned views. The root cast then requires a
      // RelativeLayout root.
      return new MainMenuBinding((RelativeLayout) rootView, adViewContainer, appbar, biglogo,
          btnManual, btnSingleplayer, btnSingleplayerContinue, imageView1, layBtnSingleplayer,
          removeads, toolbar);
    }
    // The lookups run in field order. If both btnManual and toolbar are absent, the message names
    // btnManual.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
