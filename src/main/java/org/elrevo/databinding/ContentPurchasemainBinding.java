/*
 * Gives typed access to the views of the content_purchasemain layout, whose root is a
 * RelativeLayout. The inflate overloads create the tree and delegate to bind. bind looks up ten
 * required child views in declaration order and passes them, together with the root, to the
 * private constructor. No instance is produced unless every lookup succeeds, so each public field
 * can be used without a null check.
 */
package org.elrevo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

import org.elrevo.R;

/**
 * The view fields are final and public. Callers read them directly, and no setters exist.
 */
public final class ContentPurchasemainBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout adViewContainer;

  @NonNull
  public final ImageView animationview;

  @NonNull
  public final LinearLayout buttonsLayout;

  @NonNull
  public final TextView info;

  @NonNull
  public final LinearLayout infotext;

  @NonNull
  public final MaterialButton monthlysubscription;

  @NonNull
  public final MaterialButton ontimepurchase;

  @NonNull
  public final TextView priceinfo;

  @NonNull
  public final LinearLayout print;

  @NonNull
  public final RatingBar ratingBar;

  private ContentPurchasemainBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout adViewContainer, @NonNull ImageView animationview,
      @NonNull LinearLayout buttonsLayout, @NonNull TextView info, @NonNull LinearLayout infotext,
      @NonNull MaterialButton monthlysubscription, @NonNull MaterialButton ontimepurchase,
      @NonNull TextView priceinfo, @NonNull LinearLayout print, @NonNull RatingBar ratingBar) {
    this.rootView = rootView;
    this.adViewContainer = adViewContainer;
    this.animationview = animationview;
    this.buttonsLayout = buttonsLayout;
    this.info = info;
    this.infotext = infotext;
    this.monthlysubscription = monthlysubscription;
    this.ontimepurchase = ontimepurchase;
    this.priceinfo = priceinfo;
    this.print = print;
    this.ratingBar = ratingBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentPurchasemainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentPurchasemainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is kept out of the inflater call and applied by hand below. A given parent
    // therefore still shapes the root's layout parameters even when it is not attached.
    View root = inflater.inflate(R.layout.content_purchasemain, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs on the new root whether or not it was attached, so attaching has no effect on
    // which views are found.
    return bind(root);
  }

  @NonNull
  public static ContentPurchasemainBinding bind(@NonNull View rootView) {
    // This records the ID currently being searched for. After a failed lookup it is the value
    // named in the exception.
    int id;
    missingId: {
      // findViewById searches the root and all of its descendants, so a view is found at any
      // depth.
      id = R.id.ad_view_container;
      FrameLayout adViewContainer = rootView.findViewById(id);
      if (adViewContainer == null) {
        break missingId;
      }

      id = R.id.animationview;
      ImageView animationview = rootView.findViewById(id);
      if (animationview == null) {
        break missingId;
      }

      id = R.id.buttons_layout;
      LinearLayout buttonsLayout = rootView.findViewById(id);
      if (buttonsLayout == null) {
        break missingId;
      }

      id = R.id.info;
      TextView info = rootView.findViewById(id);
      if (info == null) {
        break missingId;
      }

      id = R.id.infotext;
      LinearLayout infotext = rootView.findViewById(id);
      if (infotext == null) {
        break missingId;
      }

      id = R.id.monthlysubscription;
      MaterialButton monthlysubscription = rootView.findViewById(id);
      if (monthlysubscription == null) {
        break missingId;
      }

      id = R.id.ontimepurchase;
      MaterialButton ontimepurchase = rootView.findViewById(id);
      if (ontimepurchase == null) {
        break missingId;
      }

      id = R.id.priceinfo;
      TextView priceinfo = rootView.findViewById(id);
      if (priceinfo == null) {
        break missingId;
      }

      id = R.id.print;
      LinearLayout print = rootView.findViewById(id);
      if (print == null) {
        break missingId;
      }

      // This is the last required lookup. Passing it means all ten views exist, and control moves
      // on to construction.
      id = R.id.rating_bar;
      RatingBar ratingBar = rootView.findViewById(id);
      if (ratingBar == null) {
        break missingId;
      }

      // The root is cast only after every child has been found. A tree whose root is not a
      // RelativeLayout fails here with ClassCastException, not with the missing-view error.
      return new ContentPurchasemainBinding((RelativeLayout) rootView, adViewContainer,
          animationview, buttonsLayout, info, infotext, monthlysubscription, ontimepurchase,
          priceinfo, print, ratingBar);
    }
    // getResourceName turns the numeric ID into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
