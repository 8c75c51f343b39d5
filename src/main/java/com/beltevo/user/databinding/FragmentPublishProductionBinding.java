/*
 * Abstract binding for the fragment_publish_production layout. It exposes four views as final
 * references: the publish button, the content edit field, the production list and the size text.
 * It also holds two bindable variables, a PublishProductionVModel and a ClickInformBack. Callers
 * get an instance from inflate, which creates the layout, or from bind, which wraps an already
 * inflated view. Both pass the layout id to ViewDataBinding. The concrete class fills the view
 * references and implements the two setters, and the getters return what the setters last stored.
 */
package com.beltevo.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.welnonia.library_base.listener.ClickInformBack;
import com.beltevo.user.R;
import com.beltevo.user.ui.course.publish.PublishProductionVModel;

public abstract class FragmentPublishProductionBinding extends ViewDataBinding {
  @NonNull
  public final Button btnPublish;

  @NonNull
  public final AppCompatEditText editContent;

  @NonNull
  public final RecyclerView recycleProduction;

  @NonNull
  public final TextView tvSize;

  @Bindable
  protected PublishProductionVModel mModel;

  @Bindable
  protected ClickInformBack mClick;

  /**
   * _localFieldCount is the number of observable slots the base class reserves for change
   * listeners. The view arguments are assigned once here and never reassigned.
   */
  protected FragmentPublishProductionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnPublish, AppCompatEditText editContent, RecyclerView recycleProduction,
      TextView tvSize) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnPublish = btnPublish;
    this.editContent = editContent;
    this.recycleProduction = recycleProduction;
    this.tvSize = tvSize;
  }

  /**
   * Implementations store the model, mark it dirty and schedule a rebind, so the edit field picks
   * up the new text on a later binding pass rather than during this call.
   */
  public abstract void setModel(@Nullable PublishProductionVModel model);

  @Nullable
  public PublishProductionVModel getModel() {
    return mModel;
  }

  /**
   * Passing null detaches the button's click listener on the next binding pass.
   */
  public abstract void setClick(@Nullable ClickInformBack click);

  @Nullable
  public ClickInformBack getClick() {
    return mClick;
  }

  /**
   * Uses the default binding component. With attachToRoot false, root only supplies layout
   * parameters, and the caller adds the returned view itself.
   */
  @NonNull
  public static FragmentPublishProductionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentPublishProductionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentPublishProductionBinding>inflateInternal(inflater, R.layout.fragment_publish_production, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPublishProductionBinding inflate(@NonNull LayoutInflater inflater) {
    // Has no parent, so the inflated root gets no layout parameters from a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentPublishProductionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentPublishProductionBinding>inflateInternal(inflater, R.layout.fragment_publish_production, null, false, component);
  }

  public static FragmentPublishProductionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPublishProductionBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only when view was inflated from fragment_publish_production, because bind
    // chooses the binding class by that layout id.
    return (FragmentPublishProductionBinding) bind(component, view, R.layout.fragment_publish_production);
  }
}
