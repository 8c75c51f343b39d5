/*
 * Holds references to the ten views of the course video layout, whose root is a ConstraintLayout
 * with a frame, progress image, texts, a hint row and a Group. No variable or setter is declared,
 * so callers drive these views directly. The static inflate methods inflate
 * R.layout.layout_course_video, and bind attaches to a view that is already inflated. The
 * overloads without a component parameter use DataBindingUtil.getDefaultComponent().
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.beltevo.user.R;

public abstract class LayoutCourseVideoBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clHint;

  @NonNull
  public final FrameLayout flLoad;

  /**
   * Setting a Group's visibility changes the visibility of every view it references, which allows
   * several views to be shown or hidden at once.
   */
  @NonNull
  public final Group groupLoad;

  @NonNull
  public final TextView ivContinue;

  @NonNull
  public final TextView ivRefresh;

  @NonNull
  public final LinearLayout llHint;

  @NonNull
  public final ImageView progressLoad;

  @NonNull
  public final TextView tvErrorHint;

  @NonNull
  public final TextView tvLoad;

  /**
   * This field is typed as a plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View view80000000;

  /**
   * The constructor only stores views already located by the subclass, and _localFieldCount sets
   * how many observable fields the base class tracks.
   */
  protected LayoutCourseVideoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clHint, FrameLayout flLoad, Group groupLoad, TextView ivContinue,
      TextView ivRefresh, LinearLayout llHint, ImageView progressLoad, TextView tvErrorHint,
      TextView tvLoad, View view80000000) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clHint = clHint;
    this.flLoad = flLoad;
    this.groupLoad = groupLoad;
    this.ivContinue = ivContinue;
    this.ivRefresh = ivRefresh;
    this.llHint = llHint;
    this.progressLoad = progressLoad;
    this.tvErrorHint = tvErrorHint;
    this.tvLoad = tvLoad;
    this.view80000000 = view80000000;
  }

  @NonNull
  public static LayoutCourseVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutCourseVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated layout is added to root; when it is false, root only
    // lends layout parameters.
    return ViewDataBinding.<LayoutCourseVideoBinding>inflateInternal(inflater, R.layout.layout_course_video, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutCourseVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutCourseVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing a null parent and false returns an unattached view.
    return ViewDataBinding.<LayoutCourseVideoBinding>inflateInternal(inflater, R.layout.layout_course_video, null, false, component);
  }

  public static LayoutCourseVideoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutCourseVideoBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds when the view is the root of an inflated layout_course_video hierarchy.
    return (LayoutCourseVideoBinding)bind(component, view, R.layout.layout_course_video);
  }
}
