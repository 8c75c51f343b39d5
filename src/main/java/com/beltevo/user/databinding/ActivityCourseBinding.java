/*
 * Declares the view handles for activity_course and two bindable variables, a CourseVModel and a
 * ClickInformBack, plus static factories that inflate or bind R.layout.activity_course through
 * ViewDataBinding. The setters are abstract: ActivityCourseBindingImpl stores each value, marks it
 * dirty and schedules executeBindings, while the getters here only read the stored field.
 * Factories without a component argument use DataBindingUtil.getDefaultComponent().
 */
package com.beltevo.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.welnonia.library_base.listener.ClickInformBack;
import com.beltevo.user.R;
import com.beltevo.user.ui.course.a_home.CourseVModel;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

public abstract class ActivityCourseBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout barLayout;

  @NonNull
  public final Button btnExtend;

  @NonNull
  public final Button btnProduction;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ViewPager2 pager2Chapter;

  @NonNull
  public final TabLayout tabMain;

  @NonNull
  public final TextView tvCourseTitle;

  @NonNull
  public final View viewRed;

  /**
   * The subclass reads the course title and cover image from it; a null model passes null to both
   * adapters.
   */
  @Bindable
  protected CourseVModel mModel;

  /**
   * One callback serves the back icon and both action buttons; it receives the tapped View.
   */
  @Bindable
  protected ClickInformBack mClick;

  /**
   * The subclass passes views that mapBindings has already located, and this constructor only
   * stores them.
   */
  protected ActivityCourseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout barLayout, Button btnExtend, Button btnProduction, ImageView ivBack,
      ViewPager2 pager2Chapter, TabLayout tabMain, TextView tvCourseTitle, View viewRed) {
    super(_bindingComponent, _root, _localFieldCount);
    this.barLayout = barLayout;
    this.btnExtend = btnExtend;
    this.btnProduction = btnProduction;
    this.ivBack = ivBack;
    this.pager2Chapter = pager2Chapter;
    this.tabMain = tabMain;
    this.tvCourseTitle = tvCourseTitle;
    this.viewRed = viewRed;
  }

  /**
   * The implementation sets dirty bit 0x1, so the next rebind reads the course entity again.
   */
  public abstract void setModel(@Nullable CourseVModel model);

  @Nullable
  public CourseVModel getModel() {
    return mModel;
  }

  /**
   * The implementation sets dirty bit 0x2, so the next rebind only applies the listeners again.
   */
  public abstract void setClick(@Nullable ClickInformBack click);

  @Nullable
  public ClickInformBack getClick() {
    return mClick;
  }

  @NonNull
  public static ActivityCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityCourseBinding>inflateInternal(inflater, R.layout.activity_course, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCourseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the root gets no layout params from a
    // container.
    return ViewDataBinding.<ActivityCourseBinding>inflateInternal(inflater, R.layout.activity_course, null, false, component);
  }

  public static ActivityCourseBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Binds an existing activity_course view tree and casts the binding the mapper returns.
   */
  @Deprecated
  public static ActivityCourseBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityCourseBinding)bind(component, view, R.layout.activity_course);
  }
}
