/*
 * Gives typed access to the views of the activity_lesson layout and to its bindable LessonVModel
 * model and ClickInformBack click handler. The views are two buttons, a frame, a back image and a
 * plain View named view. The setters are left to a concrete subclass. Callers get an instance
 * through inflate, which builds R.layout.activity_lesson, or through bind, which wraps an already
 * inflated view, using the default binding component when none is given.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welnonia.library_base.listener.ClickInformBack;
import com.beltevo.user.R;
import com.beltevo.user.ui.course.lesson.LessonVModel;

public abstract class ActivityLessonBinding extends ViewDataBinding {
  @NonNull
  public final Button btnSquare;

  @NonNull
  public final Button btnStart;

  @NonNull
  public final FrameLayout flImage;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final View view;

  @Bindable
  protected LessonVModel mModel;

  @Bindable
  protected ClickInformBack mClick;

  /**
   * The subclass supplies the located views; _localFieldCount is how many observable slots it
   * registers with ViewDataBinding.
   */
  protected ActivityLessonBinding(@NonNull Object _bindingComponent, @NonNull View _root,
      int _localFieldCount, Button btnSquare, Button btnStart, FrameLayout flImage,
      ImageView ivBack, View view) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSquare = btnSquare;
    this.btnStart = btnStart;
    this.flImage = flImage;
    this.ivBack = ivBack;
    this.view = view;
  }

  /**
   * Left abstract so the subclass can pair storing mModel with marking its dirty state and
   * requesting a rebind.
   */
  public abstract void setModel(@Nullable LessonVModel model);

  @Nullable
  public LessonVModel getModel() {
    return mModel;
  }

  public abstract void setClick(@Nullable ClickInformBack click);

  @Nullable
  public ClickInformBack getClick() {
    return mClick;
  }

  /**
   * root may be null, and attachToRoot decides whether the inflated root is added to it.
   */
  @NonNull
  public static ActivityLessonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLessonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityLessonBinding>inflateInternal(inflater, R.layout.activity_lesson, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLessonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Equivalent to inflate with a null parent and attachToRoot false.
   */
  @NonNull
  @Deprecated
  public static ActivityLessonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityLessonBinding>inflateInternal(inflater, R.layout.activity_lesson, null, false, component);
  }

  public static ActivityLessonBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast holds only for views inflated from R.layout.activity_lesson, the layout id used for
   * the lookup.
   */
  @Deprecated
  public static ActivityLessonBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityLessonBinding)bind(component, view, R.layout.activity_lesson);
  }
}
