package com.beltevo.user.tools.video

import android.view.View
import android.widget.TextView

import com.beltevo.user.R
import com.beltevo.user.constants.rOperatorPlay

import kotlinx.coroutines.CoroutineScope

internal class CourseVideoActivityOnInitViewsClosure4x1(
    private val state: Int,
    private val activity: CourseVideoActivity
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val is_start_play = state == 1 || (rOperatorPlay && state == 2)
        //继续和重播按钮都在显示
        val is_finish = activity.findViewById<TextView>(R.id.iv_continue).visibility ==
                View.VISIBLE && activity.findViewById<TextView>(R.id.iv_refresh).visibility ==
                View.VISIBLE
        if (state == 2 && !rOperatorPlay && activity.mOldState != 100 && !is_finish) {
            activity.findViewById<CourseVideoPlayer>(R.id.player_course).onVideoPause()
            activity.refreshPlayState(-13)
        } else if (is_start_play && activity.mOldState == -12) {
            activity.refreshPlayStateUI(3)
        } else if (is_start_play && activity.mOldState == -13) {
            activity.findViewById<CourseVideoPlayer>(R.id.player_course).continuePlay()
        } else if (is_start_play && activity.mOldState == -14) {
            activity.findViewById<CourseVideoPlayer>(R.id.player_course).startButton()
        } else if (state == 0 && activity.mOldState == 3) {
            activity.refreshPlayStateUI(-12)
        }
    }
}
