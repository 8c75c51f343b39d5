/*
 * Declares the view handles and the click variable for the activity_camera layout, plus static
 * factories that inflate or bind that layout. Each factory goes through
 * ViewDataBinding.inflateInternal or bind with R.layout.activity_camera, and the data-binding
 * mapper then builds the concrete ActivityCameraBindingImpl. That subclass fills the final view
 * fields and implements setClick. Overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent().
 */
package com.beltevo.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.welnonia.library_base.listener.ClickInformBack;
import com.beltevo.user.R;
import com.otaliastudios.cameraview.CameraView;

public abstract class ActivityCameraBinding extends ViewDataBinding {
  @NonNull
  public final CameraView camera;

  @NonNull
  public final FrameLayout flCamera;

  @NonNull
  public final FrameLayout flVideo;

  @NonNull
  public final FragmentContainerView fragmentVideo;

  @NonNull
  public final Group groupCamera;

  @NonNull
  public final Group groupView;

  @NonNull
  public final ImageView ivCancel;

  @NonNull
  public final ImageView ivChange;

  @NonNull
  public final ImageView ivConfirm;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final ImageView ivPhoto;

  @NonNull
  public final LinearLayout llPhoto;

  @NonNull
  public final TextView tvBack;

  @NonNull
  public final TextView tvDtHint;

  @NonNull
  public final TextView tvPhoto;

  /**
   * Written by the subclass's setClick and returned by getClick; the subclass attaches it to the
   * clickable views on the next rebind.
   */
  @Bindable
  protected ClickInformBack mClick;

  /**
   * The views arrive already located by the subclass; _localFieldCount sizes the base class's
   * table of observed fields, and the camera subclass passes 0.
   */
  protected ActivityCameraBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CameraView camera, FrameLayout flCamera, FrameLayout flVideo,
      FragmentContainerView fragmentVideo, Group groupCamera, Group groupView, ImageView ivCancel,
      ImageView ivChange, ImageView ivConfirm, ImageView ivImage, ImageView ivPhoto,
      LinearLayout llPhoto, TextView tvBack, TextView tvDtHint, TextView tvPhoto) {
    super(_bindingComponent, _root, _localFieldCount);
    this.camera = camera;
    this.flCamera = flCamera;
    this.flVideo = flVideo;
    this.fragmentVideo = fragmentVideo;
    this.groupCamera = groupCamera;
    this.groupView = groupView;
    this.ivCancel = ivCancel;
    this.ivChange = ivChange;
    this.ivConfirm = ivConfirm;
    this.ivImage = ivImage;
    this.ivPhoto = ivPhoto;
    this.llPhoto = llPhoto;
    this.tvBack = tvBack;
    this.tvDtHint = tvDtHint;
    this.tvPhoto = tvPhoto;
  }

  /**
   * The implementation stores the callback, marks the binding dirty and schedules a rebind, so
   * listeners change only when executeBindings runs.
   */
  public abstract void setClick(@Nullable ClickInformBack click);

  @Nullable
  public ClickInformBack getClick() {
    return mClick;
  }

  /**
   * With attachToRoot true the inflated layout is added to root; a null root gives the root view
   * no parent layout params.
   */
  @NonNull
  public static ActivityCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityCameraBinding>inflateInternal(inflater, R.layout.activity_camera, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent and without attaching, so the caller must add the root view
   * somewhere.
   */
  @NonNull
  public static ActivityCameraBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityCameraBinding>inflateInternal(inflater, R.layout.activity_camera, null, false, component);
  }

  /**
   * Binds a view tree that was already inflated from activity_camera instead of inflating a new
   * one.
   */
  public static ActivityCameraBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Looks up the binding for R.layout.activity_camera from the given view and casts the result to
   * this type.
   */
  @Deprecated
  public static ActivityCameraBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityCameraBinding)bind(component, view, R.layout.activity_camera);
  }
}
