/* Stand-in for GSYVideoPlayer's VideoAllCallBack: the callbacks CourseVideoPlayer makes (never set here). */
package com.shuyu.gsyvideoplayer.listener;

public interface VideoAllCallBack {
    void onClickSeekbar(String url, Object... objects);

    void onClickSeekbarFullscreen(String url, Object... objects);

    void onPlayError(String url, Object... objects);
}
