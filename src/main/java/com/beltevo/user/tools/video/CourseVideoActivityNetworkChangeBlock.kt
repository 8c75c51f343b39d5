/*
 * A suspend block that adjusts the course video player from a network state code, the
 * rOperatorPlay flag and the activity's mOldState. The branches are checked in order, and only the
 * first match acts.
 */
package com.beltevo.user.tools.video

import android.view.View
import android.widget.TextView

import com.beltevo.user.R
import com.beltevo.user.constants.rOperatorPlay
import com.shuyu.gsyvideoplayer.video.base.GSYVideoView

import kotlinx.coroutines.CoroutineScope

internal class CourseVideoActivityNetworkChangeBlock(
    private val networkState: Int,
    private val activity: CourseVideoActivity
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Playing is allowed for state 1, or for state 2 when rOperatorPlay is true.
        val is_start_play = networkState == 1 || (rOperatorPlay && networkState == 2)
        //继续和重播按钮都在显示
        val is_finish = activity.findViewById<TextView>(R.id.iv_continue).visibility ==
                View.VISIBLE && activity.findViewById<TextView>(R.id.iv_refresh).visibility ==
                View.VISIBLE
        // State 2 without rOperatorPlay pauses playback and records -13. This is skipped when
        // mOldState is 100 or when both the continue and replay buttons are showing. For example,
        // a later state 1 with mOldState -13 then calls continuePlay.
        if (networkState == 2 && !rOperatorPlay && activity.mOldState != 100 && !is_finish) {
            activity.findViewById<CourseVideoPlayer>(R.id.player_course).onVideoPause()
            activity.refreshPlayState(-13)
        } else if (is_start_play && activity.mOldState == -12) {
            activity.refreshPlayStateUI(GSYVideoView.CURRENT_STATE_PLAYING_BUFFERING_START)
        } else if (is_start_play && activity.mOldState == -13) {
            activity.findViewById<CourseVideoPlayer>(R.id.player_course).continuePlay()
        } else if (is_start_play && activity.mOldState == -14) {
            activity.findViewById<CourseVideoPlayer>(R.id.player_course).startButton()
        } else if (networkState == 0 && activity.mOldState == GSYVideoView.CURRENT_STATE_PLAYING_BUFFERING_START) {
            activity.refreshPlayStateUI(-12)
        }
    }
}
