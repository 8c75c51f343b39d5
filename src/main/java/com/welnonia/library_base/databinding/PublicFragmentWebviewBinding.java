/*
 * Typed binding for public_fragment_webview that exposes a progress bar, a SwipeRefreshLayout and
 * a WebView. Every inflate overload ends in ViewDataBinding.inflateInternal with that layout id,
 * and bind wraps a view that is already inflated. Overloads without a component use
 * DataBindingUtil's default component.
 */
package com.welnonia.library_base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.welnonia.library_base.R;

public abstract class PublicFragmentWebviewBinding extends ViewDataBinding {
  @NonNull
  public final ProgressBar progressWeb;

  @NonNull
  public final SwipeRefreshLayout refreshWeb;

  @NonNull
  public final WebView webContact;

  /**
   * The three views are passed in by PublicFragmentWebviewBindingImpl, which takes them from the
   * slots that its id table fills.
   */
  protected PublicFragmentWebviewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ProgressBar progressWeb, SwipeRefreshLayout refreshWeb,
      WebView webContact) {
    super(_bindingComponent, _root, _localFieldCount);
    this.progressWeb = progressWeb;
    this.refreshWeb = refreshWeb;
    this.webContact = webContact;
  }

  @NonNull
  public static PublicFragmentWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the new views are added to root, and the binding still refers to the
    // layout's own root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PublicFragmentWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PublicFragmentWebviewBinding>inflateInternal(inflater, R.layout.public_fragment_webview, root, attachToRoot, component);
  }

  @NonNull
  public static PublicFragmentWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PublicFragmentWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Without a parent, the XML root's layout_ attributes are not applied, and the caller must
    // attach the root itself.
    return ViewDataBinding.<PublicFragmentWebviewBinding>inflateInternal(inflater, R.layout.public_fragment_webview, null, false, component);
  }

  public static PublicFragmentWebviewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PublicFragmentWebviewBinding bind(@NonNull View view, @Nullable Object component) {
    // The mapper throws when the view's tag is not layout/public_fragment_webview_0.
    return (PublicFragmentWebviewBinding)bind(component, view, R.layout.public_fragment_webview);
  }
}
