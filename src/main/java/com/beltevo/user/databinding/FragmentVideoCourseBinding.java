/*
 * Holds references to the course video layout's views: a FrameLayout root with two time text
 * views, a bottom bar, a seek bar and two relative containers. inflate creates the layout and
 * hands it to bind, which looks up each required child by id in a fixed order and fails at the
 * first one that is missing. The constructor only stores what bind found. Nothing is observed or
 * rebound, so the references stay fixed for the binding's life.
 */
package com.beltevo.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beltevo.user.R;
import com.beltevo.user.tools.video.CourseSeekBar;
import com.beltevo.user.tools.video.CourseTimeTextView;

public final class FragmentVideoCourseBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CourseTimeTextView current;

  @NonNull
  public final LinearLayout layoutBottom;

  @NonNull
  public final CourseSeekBar progress;

  @NonNull
  public final RelativeLayout surfaceContainer;

  @NonNull
  public final RelativeLayout thumb;

  @NonNull
  public final CourseTimeTextView total;

  private FragmentVideoCourseBinding(@NonNull FrameLayout rootView,
      @NonNull CourseTimeTextView current, @NonNull LinearLayout layoutBottom,
      @NonNull CourseSeekBar progress, @NonNull RelativeLayout surfaceContainer,
      @NonNull RelativeLayout thumb, @NonNull CourseTimeTextView total) {
    this.rootView = rootView;
    this.current = current;
    this.layoutBottom = layoutBottom;
    this.progress = progress;
    this.surfaceContainer = surfaceContainer;
    this.thumb = thumb;
    this.total = total;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVideoCourseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVideoCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attachToRoot false and added afterwards, so the parent supplies
    // only layout parameters and bind runs on the layout's own root.
    View root = inflater.inflate(R.layout.fragment_video_course, parent, false);
    if (attachToParent) {
      // If attachToParent is true while parent is null, this line throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVideoCourseBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up, so after a break it names the view that was not
    // found.
    int id;
    // Each failed lookup breaks out of this labelled block to the error below; reaching the return
    // means all six views were found.
    missingId: {
      id = R.id.current;
      CourseTimeTextView current = ViewBindings.findChildViewById(rootView, id);
      if (current == null) {
        break missingId;
      }

      id = R.id.layout_bottom;
      LinearLayout layoutBottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottom == null) {
        break missingId;
      }

      id = R.id.progress;
      CourseSeekBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.surface_container;
      RelativeLayout surfaceContainer = ViewBindings.findChildViewById(rootView, id);
      if (surfaceContainer == null) {
        break missingId;
      }

      id = R.id.thumb;
      RelativeLayout thumb = ViewBindings.findChildViewById(rootView, id);
      if (thumb == null) {
        break missingId;
      }

      id = R.id.total;
      CourseTimeTextView total = ViewBindings.findChildViewById(rootView, id);
      if (total == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a FrameLayout; any other root type throws
      // a ClassCastException.
      return new FragmentVideoCourseBinding((FrameLayout) rootView, current, layoutBottom, progress,
          surfaceContainer, thumb, total);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing view is reported; for example, if progress is absent, its resource
    // name appears and the later lookups never run.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
