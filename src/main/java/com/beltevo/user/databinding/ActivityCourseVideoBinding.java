/*
 * Declares the view handles for activity_course_video and two bindable variables, a
 * CourseVideoVModel and a ClickInformBack, with static factories that inflate or bind
 * R.layout.activity_course_video through ViewDataBinding. ActivityCourseVideoBindingImpl
 * implements the setters, drives the lock icon and panel visibility from the model's observable
 * flags, and attaches the click callback to nine views. The player, seek bar, time labels and
 * cover receive no bound values, so callers reach them only through these fields. Factories
 * without a component use DataBindingUtil.getDefaultComponent().
 */
package com.beltevo.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welnonia.library_base.listener.ClickInformBack;
import com.beltevo.user.R;
import com.beltevo.user.tools.SpeedView;
import com.beltevo.user.tools.video.CourseVideoPlayer;
import com.beltevo.user.tools.video.CourseVideoVModel;
import com.beltevo.user.view.CoursePlaySeekBar;

public abstract class ActivityCourseVideoBinding extends ViewDataBinding {
  @NonNull
  public final ImageView back;

  @NonNull
  public final LinearLayout backLink;

  /**
   * Located by id only; progress must be set by callers, because the binding never writes to it.
   */
  @NonNull
  public final CoursePlaySeekBar barProgress;

  @NonNull
  public final Button btnChange;

  @NonNull
  public final Button btnPlay;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final ImageView ivLock;

  @NonNull
  public final ImageView ivMusic;

  @NonNull
  public final ImageView ivToTv;

  /**
   * Bound to no variable; callers drive the player directly through this field.
   */
  @NonNull
  public final CourseVideoPlayer playerCourse;

  @NonNull
  public final SpeedView speedView;

  @NonNull
  public final TextView tvLessonTitle;

  @NonNull
  public final TextView tvSpeed;

  /**
   * The binding writes no text to the time labels, so callers must set them.
   */
  @NonNull
  public final TextView tvTimeCurrent;

  @NonNull
  public final TextView tvTimeTotal;

  @NonNull
  public final View viewClick;

  /**
   * The subclass watches its isViewState and isViewLock observables, so changing them updates
   * visibility without another setModel.
   */
  @Bindable
  protected CourseVideoVModel mModel;

  /**
   * One callback serves all nine clickable views, and the tapped View it receives is the only way
   * to tell them apart.
   */
  @Bindable
  protected ClickInformBack mClick;

  /**
   * The subclass passes 2 as _localFieldCount, one slot for each observed boolean.
   */
  protected ActivityCourseVideoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView back, LinearLayout backLink, CoursePlaySeekBar barProgress, Button btnChange,
      Button btnPlay, ImageView ivCover, ImageView ivLock, ImageView ivMusic, ImageView ivToTv,
      CourseVideoPlayer playerCourse, SpeedView speedView, TextView tvLessonTitle, TextView tvSpeed,
      TextView tvTimeCurrent, TextView tvTimeTotal, View viewClick) {
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.backLink = backLink;
    this.barProgress = barProgress;
    this.btnChange = btnChange;
    this.btnPlay = btnPlay;
    this.ivCover = ivCover;
    this.ivLock = ivLock;
    this.ivMusic = ivMusic;
    this.ivToTv = ivToTv;
    this.playerCourse = playerCourse;
    this.speedView = speedView;
    this.tvLessonTitle = tvLessonTitle;
    this.tvSpeed = tvSpeed;
    this.tvTimeCurrent = tvTimeCurrent;
    this.tvTimeTotal = tvTimeTotal;
    this.viewClick = viewClick;
  }

  /**
   * The implementation sets dirty bit 0x4, which reads both observables again and registers them
   * again.
   */
  public abstract void setModel(@Nullable CourseVideoVModel model);

  @Nullable
  public CourseVideoVModel getModel() {
    return mModel;
  }

  /**
   * The implementation sets dirty bit 0x8, which only applies the listeners again.
   */
  public abstract void setClick(@Nullable ClickInformBack click);

  @Nullable
  public ClickInformBack getClick() {
    return mClick;
  }

  @NonNull
  public static ActivityCourseVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCourseVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityCourseVideoBinding>inflateInternal(inflater, R.layout.activity_course_video, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCourseVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCourseVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching.
    return ViewDataBinding.<ActivityCourseVideoBinding>inflateInternal(inflater, R.layout.activity_course_video, null, false, component);
  }

  public static ActivityCourseVideoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Binds an existing activity_course_video view tree; the mapper chooses the binding by layout
   * id.
   */
  @Deprecated
  public static ActivityCourseVideoBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityCourseVideoBinding)bind(component, view, R.layout.activity_course_video);
  }
}
