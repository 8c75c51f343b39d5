/*
 * Holds references to the video play layout's views: a ConstraintLayout root containing the
 * player, a voice-state icon, a progress bar and a touch view. inflate creates the layout and
 * passes it to bind, which finds each child by id in order and throws on the first one that is
 * missing. The constructor only stores the found views.
 */
package com.beltevo.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beltevo.user.R;
import com.beltevo.user.tools.video.CourseVideoPlayer;

public final class FragmentVideoPlayBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CourseVideoPlayer gsyPlayer;

  @NonNull
  public final ImageView ivVoiceState;

  @NonNull
  public final ProgressBar progressCurrent;

  @NonNull
  public final View viewTouch;

  private FragmentVideoPlayBinding(@NonNull ConstraintLayout rootView,
      @NonNull CourseVideoPlayer gsyPlayer, @NonNull ImageView ivVoiceState,
      @NonNull ProgressBar progressCurrent, @NonNull View viewTouch) {
    this.rootView = rootView;
    this.gsyPlayer = gsyPlayer;
    this.ivVoiceState = ivVoiceState;
    this.progressCurrent = progressCurrent;
    this.viewTouch = viewTouch;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVideoPlayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVideoPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the parent gives only layout parameters and the root
    // is added below when requested.
    View root = inflater.inflate(R.layout.fragment_video_play, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws a NullPointerException at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVideoPlayBinding bind(@NonNull View rootView) {
    int id;
    // Labelled block: any null lookup jumps past the return to the error, and id still holds the
    // id that failed.
    missingId: {
      id = R.id.gsy_player;
      CourseVideoPlayer gsyPlayer = ViewBindings.findChildViewById(rootView, id);
      if (gsyPlayer == null) {
        break missingId;
      }

      id = R.id.iv_voice_state;
      ImageView ivVoiceState = ViewBindings.findChildViewById(rootView, id);
      if (ivVoiceState == null) {
        break missingId;
      }

      id = R.id.progress_current;
      ProgressBar progressCurrent = ViewBindings.findChildViewById(rootView, id);
      if (progressCurrent == null) {
        break missingId;
      }

      id = R.id.view_touch;
      View viewTouch = ViewBindings.findChildViewById(rootView, id);
      if (viewTouch == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout.
      return new FragmentVideoPlayBinding((ConstraintLayout) rootView, gsyPlayer, ivVoiceState,
          progressCurrent, viewTouch);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Reports only the first missing view; for example, a missing iv_voice_state is named even if
    // view_touch is also absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
