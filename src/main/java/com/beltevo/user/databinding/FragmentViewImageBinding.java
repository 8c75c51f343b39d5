/*
 * Holds references to the image viewer layout's views: a FrameLayout root with a position button,
 * a back icon and a ViewPager2. inflate creates the layout and passes it to bind, which looks up
 * the three children in order and throws on the first one that is missing. The constructor only
 * stores the found views.
 */
package com.beltevo.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.beltevo.user.R;

public final class FragmentViewImageBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button btnPosition;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ViewPager2 pagerView;

  private FragmentViewImageBinding(@NonNull FrameLayout rootView, @NonNull Button btnPosition,
      @NonNull ImageView ivBack, @NonNull ViewPager2 pagerView) {
    this.rootView = rootView;
    this.btnPosition = btnPosition;
    this.ivBack = ivBack;
    this.pagerView = pagerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentViewImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentViewImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false; the root is added to the parent afterwards only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_view_image, parent, false);
    if (attachToParent) {
      // A null parent combined with attachToParent true throws a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentViewImageBinding bind(@NonNull View rootView) {
    int id;
    // Each null lookup breaks out to the error below, with id left on the id that failed.
    missingId: {
      id = R.id.btn_position;
      Button btnPosition = ViewBindings.findChildViewById(rootView, id);
      if (btnPosition == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.pager_view;
      ViewPager2 pagerView = ViewBindings.findChildViewById(rootView, id);
      if (pagerView == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a FrameLayout.
      return new FragmentViewImageBinding((FrameLayout) rootView, btnPosition, ivBack, pagerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName turns the failing id into its full resource name, and that name is placed in
    // the exception message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
