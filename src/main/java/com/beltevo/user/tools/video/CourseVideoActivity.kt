/*
 * Runs a landscape, full-screen lesson video player that also plays an optional background track
 * and stops at lesson nodes to play each node's audio. onInitViews reads the LessonStartEntity
 * from the intent and sets up CourseVideoPlayer with the URL, the cache files and a saved resume
 * position. It then wires the player's callbacks into refreshPlayState, refreshPlayButtonState and
 * the CoursePlaySeekBar. Every overlay change goes through refreshPlayStateUI, which keeps the
 * last state code in mOldState: GSYVideoView states plus the local codes -10, -12, -13, -14 and
 * 100, each choosing which hint, labels and buttons show. The two hint buttons read their own
 * label text to decide what a tap does, so the labels set in refreshPlayStateUI also act as mode
 * state.
 */
package com.beltevo.user.tools.video

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.graphics.drawable.Drawable
import android.media.AudioManager
import android.text.TextUtils
import android.view.View
import android.view.WindowManager
import android.view.animation.Animation
import android.view.animation.RotateAnimation
import android.widget.Button
import android.widget.ImageView
import android.widget.SeekBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import com.welnonia.library_base.application.BaseApplication
import com.welnonia.library_base.base.BaseActivity
import com.welnonia.library_base.entity.InformEntity
import com.welnonia.library_base.listener.ClickInformBack
import com.welnonia.library_base.manager.LoginManager
import com.welnonia.library_base.network.NetworkCallbackImpl
import com.welnonia.library_base.utils.AToastHintUtils
import com.welnonia.library_base.utils.LogUtils
import com.welnonia.library_base.utils.SPUtils
import com.welnonia.library_base.utils.timeToHour
import com.beltevo.user.R
import com.beltevo.user.application.AppApplication
import com.beltevo.user.constants.rOperatorPlay
import com.beltevo.user.databinding.ActivityCourseVideoBinding
import com.beltevo.user.dialog.CommonHintDialog
import com.beltevo.user.entity.LessonStartEntity
import com.beltevo.user.manager.BackgroundMusicManager
import com.beltevo.user.tools.SpeedView
import com.beltevo.user.view.CoursePlaySeekBar
import com.shuyu.gsyvideoplayer.GSYVideoManager
import com.shuyu.gsyvideoplayer.video.base.GSYVideoView
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

/**
 * 课程内容界面
 */
class CourseVideoActivity : BaseActivity<CourseVideoVModel, ActivityCourseVideoBinding>(),
    ClickInformBack, SeekBar.OnSeekBarChangeListener {

    /**
     * Runs at construction, before any lifecycle callback of the activity.
     */
    init {
        setUseImmersion(true)
    }

    /**
     * Created on first use; it plays the lesson's videoBgm track, while each node's audio uses
     * mMusicNodeManager instead.
     */
    private val musicManager by lazy {
        BackgroundMusicManager(this)
    }

    /**
     * Video URL; it is the key for the saved position read in onInitViews and is passed to
     * clearActivity in onDestroy.
     */
    private var mVideoName = ""
    /**
     * Counts consecutive jumpy time ticks that toSetTimeText has dropped; once it reaches
     * mMaxFilterCount (2), the next tick is shown anyway.
     */
    private var mFilterCount = 0
    private var mMaxFilterCount = 2
    /**
     * When true, the background track plays during playback; the music button flips it, and
     * refreshBtn and the PLAYING branch read it.
     */
    private var isPlayVoice = false
    /**
     * Last second shown in the current-time label; toSetTimeText compares each new tick against
     * it.
     */
    private var mOldTime = 0
    /**
     * Last code handled by refreshPlayStateUI; delayed runnables and other handlers check it to
     * see whether a newer state has replaced theirs.
     */
    internal var mOldState = -1 //原来播放状态
    private var mOldTwoTime = 0
    /**
     * Resume position in seconds, read from SPUtils at start; it seeds seekOnStart and, once the
     * duration is known, the seek bar and time label.
     */
    var mLastPlayPosition = 0
    /**
     * Set when the -12 or -14 offline hint shows. While it is set, the PLAYING branch keeps the
     * hint, and the progress callback clears it only on a new-second tick after a nonzero second
     * has been recorded.
     */
    private var isFixedlyError = false
    /**
     * Second recorded on a tick after an offline hint; 0 means none recorded yet.
     */
    private var oldFixedlyError = 0

    /**
     * Set when buffering starts with network value 0; the delayed check escalates to -12 only if
     * PLAYING has cleared it within 500 ms.
     */
    private var isContinue = false

    /**
     * Player for the current node's audio. It is recreated at each node stop and released by
     * onBackNode, by refreshPlayStateUI when both hint buttons show, and in onDestroy.
     */
    private var mMusicNodeManager: BackgroundMusicManager? = null
    /**
     * Set in onPause to true only if the player was not paused, errored or completed, so onResume
     * restarts video only in those other cases.
     */
    private var isOnResumeContinue = false

    companion object {
        /**
         * Kept so that the 退出本课 button can also finish the launching activity; it is cleared in
         * onDestroy.
         */
        private var upperContext: Context? = null
        /**
         * Starts the activity with the lesson under the extra key "Entity", which onInitViews
         * reads back.
         */
        fun launch(context: Context, entity: LessonStartEntity) {
            upperContext = context
            val intent = Intent(context, CourseVideoActivity::class.java)
            intent.putExtra("Entity", entity)
            context.startActivity(intent)
        }
    }

    override fun getMAViewModel(): CourseVideoVModel {
        return ViewModelProvider(this).get(CourseVideoVModel::class.java)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_course_video
    }

    override fun getTagKey(): String {
        return "CourseVideoActivity"
    }

    override fun onInitViews() {
        getMAViewBinding().click = this
        getMAViewBinding().model = getMAViewModel()
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
        window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
        // Spins the loading image one full turn per second with no end (repeatCount -1), around
        // the absolute point 131,131 of the view.
        val rotate = RotateAnimation(
            0f, 360f,
            Animation.ABSOLUTE,
            131.0f,
            Animation.ABSOLUTE,
            131.0f
        )
        rotate.duration = 1000
        rotate.repeatCount = -1
        findViewById<ImageView>(R.id.progress_load).animation = rotate
        rotate.start()
        // Player state changes go through refreshPlayState, which posts them to the main thread.
        findViewById<CourseVideoPlayer>(R.id.player_course).mVideoStateListener = {
            refreshPlayState(it)
        }
        // Maps the buffer percentage onto the bar's range and only ever moves secondary progress
        // forward. For example, max 600 at 25 gives 150, which is ignored if the bar already shows
        // 200.
        findViewById<CourseVideoPlayer>(R.id.player_course).setBufferProgressLister {
            LogUtils.printLogDefault("缓存进度 $it")
            val p = (findViewById<CoursePlaySeekBar>(R.id.bar_progress).max * (it / 100.0F)).toInt()
            if (p > findViewById<CoursePlaySeekBar>(R.id.bar_progress).secondaryProgress) {
                findViewById<CoursePlaySeekBar>(R.id.bar_progress).secondaryProgress = p
            }
        }
        findViewById<CourseVideoPlayer>(R.id.player_course).isCompletionStop = true
        findViewById<CourseVideoPlayer>(R.id.player_course).mPlayStateListener = {
            refreshPlayButtonState(it)
        }
        // The entity supplies the lesson name, URL, nodes, background track, study status and lock
        // status used throughout the screen.
        getMAViewModel().mLessonStartEntity = intent.getParcelableExtra<LessonStartEntity>("Entity")!!
        val lessonEntity = getMAViewModel().mLessonStartEntity?:return
        val videoNodes = getMAViewModel().mVideoNodeList
        // Copies the node list into the view model; a null list adds nothing.
        videoNodes.addAll(lessonEntity.videoNodeList ?: arrayListOf())
        findViewById<TextView>(R.id.tv_lesson_title).text = lessonEntity.lessonName
        val cacheFiles = findViewById<CourseVideoPlayer>(R.id.player_course).getCacheFiles()
        val url = lessonEntity.videoFile
        // The play URL is set on the player before setUp is called with the same URL.
        findViewById<CourseVideoPlayer>(R.id.player_course).mPlayUrl = url ?: ""
        findViewById<CourseVideoPlayer>(R.id.player_course).setDismissControlTime(5000)
        findViewById<CourseVideoPlayer>(R.id.player_course).setLockLand(true)
        findViewById<CourseVideoPlayer>(R.id.player_course).setUp(url, true, cacheFiles,lessonEntity.videoName.toString())
        mVideoName =  url ?: ""
        // Saved progress is in seconds and keyed by URL, so it is multiplied by 1000 for
        // seekOnStart. For example, 95 gives a start seek of 95000 ms.
        mLastPlayPosition = SPUtils.getVideoProgressSp(mVideoName, 0) as Int
        findViewById<CourseVideoPlayer>(R.id.player_course).seekOnStart = mLastPlayPosition * 1000L
        // studyStatus 1 marks the lesson as studied, which blocks the progress callback from
        // calling httpLessonStudy.
        getMAViewModel().isStudy = lessonEntity.studyStatus == 1
        // Network changes go to CourseVideoActivityNetworkChangeBlock in a main-thread coroutine;
        // onDestroy clears this hook.
        BaseApplication.mNetworkTools?.mBindNetWorkBack = {
            MainScope().launch(block = CourseVideoActivityNetworkChangeBlock(it, this@CourseVideoActivity))
        }

        // The first network value picks how playback starts. 0 starts it directly, 1 goes through
        // code -10, which also starts it, and 2 does the same only when rOperatorPlay is set;
        // otherwise 2 shows the -13 data warning.
        when (NetworkCallbackImpl.aCurrentNetWork) {
            0 -> findViewById<CourseVideoPlayer>(R.id.player_course).startPlayLogic()
            1 -> refreshPlayState(-10)
            2 -> if (rOperatorPlay) {
                refreshPlayState(-10)
            } else {
                refreshPlayState(-13)
            }
        }

        // The refresh button's action depends on its current label. When rOperatorPlay is unset
        // and the network value is 2, the data warning shows instead.
        findViewById<TextView>(R.id.iv_refresh).setOnClickListener {
            val wifiState = NetworkCallbackImpl.aCurrentNetWork
            if (!rOperatorPlay && wifiState == 2) {
                refreshPlayState(-13)
            } else {
                when(findViewById<TextView>(R.id.iv_refresh).text.toString()) {
                    "刷新重试" -> {
                        // For the retry label, the last state decides. -12 and -14 need a network
                        // value other than 0, ERROR restarts and then seeks back, and any other
                        // state just restarts.
                        when(mOldState) {
                        -12 -> {
                        if (NetworkCallbackImpl.aCurrentNetWork == 0) {
                            AToastHintUtils.showToast("无网络连接")
                        } else {
                            refreshPlayStateUI(GSYVideoView.CURRENT_STATE_PLAYING_BUFFERING_START)
                        }
                        }

                        -14 -> {
                        if (NetworkCallbackImpl.aCurrentNetWork == 0) {
                            AToastHintUtils.showToast("无网络连接")
                        } else {
                            findViewById<CourseVideoPlayer>(R.id.player_course).startButton()
                        }
                        }

                        GSYVideoView.CURRENT_STATE_ERROR -> {
                        // The seek target is the bar's progress in seconds, converted to ms, plus
                        // 2; for example, progress 42 gives 42002. The seek is issued 500 ms after
                        // startButton.
                        val delay = findViewById<CoursePlaySeekBar>(R.id.bar_progress).progress * 1000L + 2
                        findViewById<CourseVideoPlayer>(R.id.player_course).startButton()
                        findViewById<CourseVideoPlayer>(R.id.player_course).postDelayed({
                            findViewById<CourseVideoPlayer>(R.id.player_course).seekTo(delay)
                        }, 500)
                        }

                        else -> {
                            findViewById<CourseVideoPlayer>(R.id.player_course).startButton()
                        }
                        }
                    }
                    "重新播放" -> {
                        // Replay resets the time label without filtering, then plays from the
                        // start.
                        toSetTimeText(0, false)
                        findViewById<CourseVideoPlayer>(R.id.player_course).startPlayLogic()
                    }
                    "再看一遍" -> {
                        // Replaying a node seeks to its replay time plus 1.5 s (30 gives 31500 ms;
                        // no node gives 1500) and resumes 200 ms later. onBackNode then drops the
                        // node audio and restarts the background track.
                        val goTime = ((mCurrentNode?.toGetRePlayTime() ?: 0) * 1000L) + 1500
                        val hour = mCurrentNode?.toGetRePlayTime() ?: 0
                        LogUtils.printLogDefault("ERROR : " + goTime + " Hour : " + hour.timeToHour())
                        findViewById<CourseVideoPlayer>(R.id.player_course).seekTo(goTime)
                        findViewById<CourseVideoPlayer>(R.id.player_course).postDelayed({
                            findViewById<CourseVideoPlayer>(R.id.player_course).continuePlay()
                        }, 200)
                        onBackNode()
                    }
                }

            }
        }

        // With the label 退出本课, this button finishes both this activity and the launching one;
        // otherwise it resumes playback.
        findViewById<TextView>(R.id.iv_continue).setOnClickListener {
            val isRefresh = findViewById<TextView>(R.id.iv_refresh).visibility == View.VISIBLE
            if (findViewById<TextView>(R.id.iv_continue).text == "退出本课") {
                finish()
                (upperContext as? Activity)?.finish()
            } else {
                // Tapping continue on the data warning records consent in the shared rOperatorPlay
                // flag, so later checks skip the warning.
                if (!rOperatorPlay && NetworkCallbackImpl.aCurrentNetWork == 2) {
                    rOperatorPlay = true
                }
                // The loading overlay shows first. Bar progress 0 means nothing has played, so
                // playback starts fresh; otherwise the player's start icon is toggled.
                refreshPlayStateUI(GSYVideoView.CURRENT_STATE_PLAYING_BUFFERING_START)
                if (findViewById<CoursePlaySeekBar>(R.id.bar_progress).progress == 0) {
                    findViewById<CourseVideoPlayer>(R.id.player_course).startPlayLogic()
                } else {
                    findViewById<CourseVideoPlayer>(R.id.player_course).clickStartIcon()
                }
                // When leaving a node stop (the refresh label reads 再看一遍), the bar's node timing
                // is reset and the node audio is released.
                if (isRefresh) {
                    if (findViewById<TextView>(R.id.iv_refresh).text.toString() == "再看一遍") {
                        findViewById<CoursePlaySeekBar>(R.id.bar_progress).initTagTime()
                        onBackNode()
                    }
                }
            }
        }

        // Seek bar drags go straight to the player, which reports back through mPlaySeekBarChange
        // to set the time label without filtering.
        findViewById<CoursePlaySeekBar>(R.id.bar_progress).setOnSeekBarChangeListener(
            findViewById<CourseVideoPlayer>(R.id.player_course)
        )
        findViewById<CourseVideoPlayer>(R.id.player_course).mPlaySeekBarChange = {
            toSetTimeText(it, false)
        }
        // Last whole second seen by the progress callback, so the bar and offline checks run once
        // per new second.
        var old = 0
        // Returns early while the user is dragging, so the drag position is not overwritten.
        findViewById<CourseVideoPlayer>(R.id.player_course).initRefreshPlayProgress { playTime, isSeekSettled ->
            if (findViewById<CourseVideoPlayer>(R.id.player_course).getIsTouchProgress()) return@initRefreshPlayProgress
            toSetTimeText(playTime, true)
            // Bar progress is in whole seconds, matching the max that initNoteSeekBar sets from
            // the duration.
            val currentTimeInt = (findViewById<CourseVideoPlayer>(R.id.player_course).getCurrentPositionWhenPlaying() / 1000).toInt()
            if (old != currentTimeInt && isSeekSettled) {
                LogUtils.printLogDefault("进度测试 现在: $currentTimeInt")
                if (isFixedlyError) {
                    if (oldFixedlyError != 0) {
                        if (oldFixedlyError != 0) {
                            isFixedlyError = false
                            refreshPlayStateUI(GSYVideoView.CURRENT_STATE_PLAYING)
                        }
                    }
                    oldFixedlyError = currentTimeInt
                }
                // The bar stays put while buffering or while the player's isErrorWhat10000 flag is
                // set.
                if (mOldState != GSYVideoView.CURRENT_STATE_PLAYING_BUFFERING_START && !findViewById<CourseVideoPlayer>(R.id.player_course).isErrorWhat10000) {
                    findViewById<CoursePlaySeekBar>(R.id.bar_progress).setProgress(currentTimeInt, true)
                }
            }

            old = currentTimeInt
            // Past half the bar's max, a locked lesson not yet studied is reported through
            // httpLessonStudy for a logged-in user. For example, second 301 of 600 qualifies.
            val isStudy = currentTimeInt * 1.0f / findViewById<CoursePlaySeekBar>(R.id.bar_progress).max > 0.5f
            val isNotStudied = !getMAViewModel().isStudy
            val isNeedLock = lessonEntity.lockStatus == 1
            if (isStudy && isNotStudied && LoginManager.isLogin() && isNeedLock) {
                getMAViewModel().httpLessonStudy()
            }
        }
        // When the player reports its total time, the label is set and the bar is sized in seconds
        // from getDuration.
        findViewById<CourseVideoPlayer>(R.id.player_course).setTotalTimeLister {
            findViewById<TextView>(R.id.tv_time_total).text = it
            val totalTime = (findViewById<CourseVideoPlayer>(R.id.player_course).getDuration() / 1000).toInt()
            initNoteSeekBar(totalTime)
        }
        // Taps on the player toggle controls the same way view_click does: blocked while a hint
        // shows, unless it is the loading hint.
        findViewById<CourseVideoPlayer>(R.id.player_course).mPlayClickListener = {
            if (findViewById<ConstraintLayout>(R.id.cl_hint).visibility == View.VISIBLE) {
                if (findViewById<Group>(R.id.group_load).visibility == View.VISIBLE) {
                    getMAViewModel().onClickTouch()
                }
            } else {
                getMAViewModel().onClickTouch()
            }
        }
        // App-wide music stops for the lesson; onDestroy restarts it if SP_KEY_VOICE allows.
        AppApplication.onMusicStop()
        isPlayVoice = true
        refreshBtn()
    }

    /**
     * Sets the current-time label, but nothing updates while buffering. With isRun, ticks that go
     * backward or jump more than 2 s are dropped up to mMaxFilterCount times in a row. For
     * example, with 10 shown, ticks 15 and 16 are dropped and 17 is shown.
     */
    private fun toSetTimeText(time: Int, isRun: Boolean) {
        if (mOldState == GSYVideoView.CURRENT_STATE_PLAYING_BUFFERING_START) return
        if (isRun) {
            if (mOldTime > time || Math.abs(mOldTime - time) > 2) {
                if (mFilterCount < mMaxFilterCount) {
                    mOldTwoTime = time
                    mFilterCount++
                    return
                }
            }
        }
        findViewById<TextView>(R.id.tv_time_current).text = time.timeToHour()
        mFilterCount = 0
        mOldTime = time
    }

    /**
     * Runs only for a nonzero duration that differs from the bar's max, so repeated total-time
     * reports do not rebuild the nodes.
     */
    private fun initNoteSeekBar(time: Int) {
        if (time != 0 && findViewById<CoursePlaySeekBar>(R.id.bar_progress).max != time) {
            findViewById<CourseVideoPlayer>(R.id.player_course).initBuffer()
            val lessonEntity = getMAViewModel().mLessonStartEntity
            if (lessonEntity != null) {
                // The bar's callback fires when playback reaches a node. It pauses video, stops
                // the background track, replaces any node audio with the node's audio, shows
                // overlay 100 and remembers the node for replay.
                findViewById<CoursePlaySeekBar>(R.id.bar_progress)
                    .setTotalTime(time)
                    .setVideoNode(lessonEntity.videoNodeList ?: arrayListOf())
                    .mBack = {
                        if (it is LessonStartEntity.VideoNodeList) {
                            toPrintLog("到达节点: ${it.id} 节点时间为 - ${it.nodeTime}")
                            findViewById<CourseVideoPlayer>(R.id.player_course).onVideoPause()
                            musicManager.musicStop()
                            mMusicNodeManager?.musicRelease()
                            mMusicNodeManager = BackgroundMusicManager(this@CourseVideoActivity)
                            mMusicNodeManager?.playMusic(it.audio ?: "")
                            refreshPlayStateUI(100)
                            mCurrentNode = it
                        }
                    }
            }
            // The resume position is applied here because the bar's range is only known once the
            // duration arrives.
            if (mLastPlayPosition != 0) {
                findViewById<TextView>(R.id.tv_time_current).text = mLastPlayPosition.timeToHour()
                findViewById<CoursePlaySeekBar>(R.id.bar_progress).progress = mLastPlayPosition
            }
        }
    }

    /**
     * Drops the node audio, then calls refreshBtn, which restarts the background track if sound is
     * on.
     */
    private fun onBackNode() {
        mMusicNodeManager?.musicRelease()
        mMusicNodeManager = null
        refreshBtn()
    }

    /**
     * TYPE_STATE_START shows the icon_voice_stop drawable and hides the cover; any other value
     * shows the play icon.
     */
    private fun refreshPlayButtonState(value: Int) {
        val draw: Drawable? = when (value) {
            CourseVideoPlayer.TYPE_STATE_START -> {
                if (findViewById<ImageView>(R.id.iv_cover).visibility != View.GONE) {
                    findViewById<ImageView>(R.id.iv_cover).visibility = View.GONE
                }
                ContextCompat.getDrawable(this, R.mipmap.icon_voice_stop)
            }
            else -> ContextCompat.getDrawable(this, R.mipmap.icon_video_play)
        }
        findViewById<Button>(R.id.btn_play).background = draw
    }

    private var mCurrentNode: LessonStartEntity.VideoNodeList? = null
    /**
     * A repeat of the same code is ignored, except PLAYING: the progress callback re-sends PLAYING
     * after clearing isFixedlyError, and that branch must run again to hide the hint.
     */
    internal fun refreshPlayStateUI(value: Int) {
        if (mOldState == value && value != GSYVideoView.CURRENT_STATE_PLAYING) return
        // Any code other than PAUSE or 100 arriving while both hint buttons show releases the node
        // audio.
        if (value != GSYVideoView.CURRENT_STATE_PAUSE && value != 100) {
            if (findViewById<TextView>(R.id.iv_refresh).visibility == View.VISIBLE && findViewById<TextView>(R.id.iv_continue).visibility == View.VISIBLE) {
                mMusicNodeManager?.musicRelease()
                mMusicNodeManager = null
            }
        }
        // mOldState is updated before the branches run, so runnables posted below compare against
        // the newest state.
        mOldState = value
        LogUtils.printLogDefault("进度测试 状态: $value")
        toPrintLog("STATE CHANGE : $value")
        when (value) {
            -10 -> findViewById<CourseVideoPlayer>(R.id.player_course).startPlayLogic()
            // Resets toSetTimeText's filter so the next tick is shown at once.
            GSYVideoView.CURRENT_STATE_NORMAL -> {
                findViewById<ConstraintLayout>(R.id.cl_hint).visibility = View.GONE
                mOldTime = 0
                mOldTwoTime = 0
                mFilterCount = 0
            }
            GSYVideoView.CURRENT_STATE_PREPAREING -> {
                findViewById<ConstraintLayout>(R.id.cl_hint).visibility = View.GONE
            }
            GSYVideoView.CURRENT_STATE_PLAYING -> {
                findViewById<CourseVideoPlayer>(R.id.player_course).isErrorWhat10000 = false
                // The cover is hidden 200 ms later, and only if the state is still PLAYING at that
                // point.
                findViewById<CourseVideoPlayer>(R.id.player_course).postDelayed({
                    if(mOldState == GSYVideoView.CURRENT_STATE_PLAYING){
                    findViewById<ImageView>(R.id.iv_cover).visibility = View.GONE}
                }, 200)
               // While an offline hint is held, the hint, the bar timing and the music are left
               // unchanged.
               if (!isFixedlyError) {
                    findViewById<CoursePlaySeekBar>(R.id.bar_progress).initITIme()
                    isContinue = false
                    findViewById<ConstraintLayout>(R.id.cl_hint).visibility = View.GONE
                    if (isPlayVoice) {
                       musicManager.musicStart()
                    }
                }
            }
            // With network value 0, the code waits 500 ms and escalates to -12 unless PLAYING has
            // cleared isContinue. Otherwise it shows the loading hint with both buttons hidden.
            GSYVideoView.CURRENT_STATE_PLAYING_BUFFERING_START -> {
                if (NetworkCallbackImpl.aCurrentNetWork == 0) {
                    isContinue = true
                    this.findViewById<CourseVideoPlayer>(R.id.player_course)?.postDelayed({
                        if (findViewById<CourseVideoPlayer>(R.id.player_course) != null) {
                            if (isContinue) {
                                refreshPlayStateUI(-12)
                            }
                        }
                    }, 500)
                } else {
                    findViewById<ConstraintLayout>(R.id.cl_hint).visibility = View.VISIBLE
                    findViewById<TextView>(R.id.tv_error_hint).text = ""
                    findViewById<Group>(R.id.group_load).visibility = View.VISIBLE
                    findViewById<TextView>(R.id.iv_continue).visibility = View.GONE
                    findViewById<TextView>(R.id.iv_refresh).visibility = View.GONE
                }
                musicManager.musicStop()
            }
            // A pause that arrives while the loading hint shows hides the hint and calls
            // clickStartIcon on the player.
            GSYVideoView.CURRENT_STATE_PAUSE -> {
                if (findViewById<ConstraintLayout>(R.id.cl_hint).visibility == View.VISIBLE && findViewById<Group>(R.id.group_load).visibility == View.VISIBLE) {
                    findViewById<ConstraintLayout>(R.id.cl_hint).visibility = View.GONE
                    findViewById<CourseVideoPlayer>(R.id.player_course).clickStartIcon()
                }
                musicManager.musicStop()
            }
            // Completion cancels the view model timer and shows the 重新播放 and 退出本课 buttons.
            GSYVideoView.CURRENT_STATE_AUTO_COMPLETE -> {
                musicManager.musicStop()
                getMAViewModel().isViewState.set(false)
                getMAViewModel().isViewLock.set(false)
                getMAViewModel().onTimeJobCancel()
                findViewById<TextView>(R.id.tv_error_hint).text = ""
                findViewById<ConstraintLayout>(R.id.cl_hint).visibility = View.VISIBLE
                findViewById<Group>(R.id.group_load).visibility = View.GONE
                findViewById<TextView>(R.id.iv_continue).visibility = View.VISIBLE
                findViewById<TextView>(R.id.iv_refresh).visibility = View.VISIBLE
                findViewById<TextView>(R.id.iv_refresh).text = "重新播放"
                findViewById<TextView>(R.id.iv_continue).text = "退出本课"
            }
            // An error with network value 0 goes to -12 through the posted path; otherwise only
            // the retry button shows.
            GSYVideoView.CURRENT_STATE_ERROR -> {
                if (NetworkCallbackImpl.aCurrentNetWork == 0) {
                    refreshPlayState(-12)
                } else {
                    findViewById<TextView>(R.id.tv_error_hint).text = ""
                    findViewById<ConstraintLayout>(R.id.cl_hint).visibility = View.VISIBLE
                    findViewById<Group>(R.id.group_load).visibility = View.GONE
                    findViewById<TextView>(R.id.iv_continue).visibility = View.GONE
                    findViewById<TextView>(R.id.iv_refresh).visibility = View.VISIBLE
                    findViewById<TextView>(R.id.iv_refresh).text = "刷新重试"
                    getMAViewModel().isViewState.set(false)
                    getMAViewModel().isViewLock.set(false)
                }
                musicManager.musicStop()
            }
            // The node-stop overlay set by the bar's node callback: 再看一遍 replays the node and 继续播放
            // resumes. The speed picker is closed.
            100 -> {
                findViewById<TextView>(R.id.tv_error_hint).text = ""
                findViewById<ConstraintLayout>(R.id.cl_hint).visibility = View.VISIBLE
                findViewById<TextView>(R.id.iv_refresh).visibility = View.VISIBLE
                findViewById<Group>(R.id.group_load).visibility = View.GONE
                findViewById<TextView>(R.id.iv_continue).visibility = View.VISIBLE
                findViewById<TextView>(R.id.iv_refresh).text = "再看一遍"
                findViewById<TextView>(R.id.iv_continue).text = "继续播放"
                getMAViewModel().isViewState.set(false)
                getMAViewModel().isViewLock.set(false)
                findViewById<SpeedView>(R.id.speed_view).remove()
            }
            -14 -> {
                // Puts a screenshot of the frame over the player, unless playback has resumed by
                // the time the shot arrives.
                findViewById<CourseVideoPlayer>(R.id.player_course).taskShotPic {
                    if (mOldState != GSYVideoView.CURRENT_STATE_PLAYING) {
                        if (findViewById<CourseVideoPlayer>(R.id.player_course) != null) {
                            findViewById<ImageView>(R.id.iv_cover).setImageBitmap(it)
                            findViewById<ImageView>(R.id.iv_cover).visibility = View.VISIBLE
                        }
                    }
                }
                // -14 shows the offline retry hint immediately and arms isFixedlyError.
                isFixedlyError = true
                oldFixedlyError = 0
                findViewById<TextView>(R.id.tv_error_hint).text = "网络未连接，请检查网络设置"
                findViewById<ConstraintLayout>(R.id.cl_hint).visibility = View.VISIBLE
                findViewById<TextView>(R.id.iv_refresh).visibility = View.VISIBLE
                findViewById<TextView>(R.id.iv_continue).visibility = View.GONE
                findViewById<TextView>(R.id.iv_refresh).text = "刷新重试"
                findViewById<Group>(R.id.group_load).visibility = View.GONE
                getMAViewModel().isViewState.set(false)
                getMAViewModel().isViewLock.set(false)
                musicManager.musicStop()
            }
            -13 -> if (rOperatorPlay) {
                findViewById<CourseVideoPlayer>(R.id.player_course).startPlayLogic()
            } else {
                findViewById<TextView>(R.id.tv_error_hint).text = "你正在使用非WIFI网络，播放将产生流量费用"
                findViewById<ConstraintLayout>(R.id.cl_hint).visibility = View.VISIBLE
                findViewById<TextView>(R.id.iv_refresh).visibility = View.GONE
                findViewById<Group>(R.id.group_load).visibility = View.GONE
                findViewById<TextView>(R.id.iv_continue).visibility = View.VISIBLE
                findViewById<TextView>(R.id.iv_continue).text = "继续播放"
                getMAViewModel().isViewState.set(false)
                getMAViewModel().isViewLock.set(false)
            }
            -12 -> {
                // Shows the same offline hint as -14, but 200 ms later and only if playback has
                // not resumed in the meantime.
                this.findViewById<CourseVideoPlayer>(R.id.player_course)?.postDelayed({
                    if (findViewById<CourseVideoPlayer>(R.id.player_course) != null && mOldState != GSYVideoView.CURRENT_STATE_PLAYING) {
                        isFixedlyError = true
                        oldFixedlyError = 0
                        findViewById<TextView>(R.id.tv_error_hint).text = "网络未连接，请检查网络设置"
                        findViewById<ConstraintLayout>(R.id.cl_hint).visibility = View.VISIBLE
                        findViewById<TextView>(R.id.iv_refresh).visibility = View.VISIBLE
                        findViewById<TextView>(R.id.iv_continue).visibility = View.GONE
                        findViewById<TextView>(R.id.iv_refresh).text = "刷新重试"
                        findViewById<Group>(R.id.group_load).visibility = View.GONE
                        getMAViewModel().isViewState.set(false)
                        getMAViewModel().isViewLock.set(false)
                    }
                }, 200)
            }
        }
    }

    /**
     * Posts the code to a main-thread coroutine, so callers need not be on the main thread.
     */
    internal fun refreshPlayState(value: Int) {
        toPrintLog("STATE : $value")
        MainScope().launch {
            refreshPlayStateUI(value)
        }
    }

    override fun onValidClick(v: View) {
        when (v.id) {
            R.id.back -> finish()
            // Opens the system cast settings; if no activity handles the intent, the exception is
            // caught and a toast is shown.
            R.id.iv_to_tv -> {
                CommonHintDialog.instance().setTitle("选择投屏的设备")
                    .setContent("打开电视或机顶盒，确认手机与电视 或机顶盒连接到同一个WiFi。")
                    .setConfirmText("前往设置")
                    .setConfirmBack {
                        try {
                            startActivity(Intent("android.settings.CAST_SETTINGS"))
                        } catch (e: Exception) {
                            AToastHintUtils.showToast("未找到投屏功能！")
                        }
                    }
                    .show(supportFragmentManager, "")
            }
            R.id.view_click -> {
                if (findViewById<ConstraintLayout>(R.id.cl_hint).visibility == View.VISIBLE) {
                    if (findViewById<Group>(R.id.group_load).visibility == View.VISIBLE) {
                        getMAViewModel().onClickTouch()
                    }
                } else {
                    getMAViewModel().onClickTouch()
                }
            }
            R.id.btn_play -> findViewById<CourseVideoPlayer>(R.id.player_course).clickStartIcon()
            R.id.iv_music -> {
                isPlayVoice = !isPlayVoice
                refreshBtn()
            }
            // Opens the speed picker on the current label; a pick sets the player speed and the
            // label, then closes the picker.
            R.id.tv_speed -> {
                val oldSpeed = findViewById<TextView>(R.id.tv_speed).text.toString()
                findViewById<SpeedView>(R.id.speed_view).setSelectBack {
                    findViewById<CourseVideoPlayer>(R.id.player_course).setSpeed(it.speed)
                    findViewById<TextView>(R.id.tv_speed).text = it.getShowTextStr()
                    findViewById<SpeedView>(R.id.speed_view).remove()
                }.show(oldSpeed)
                getMAViewModel().isViewState.set(false)
                getMAViewModel().isViewLock.set(false)
            }
            R.id.iv_lock -> {
                // Flips isLock and sets the control view state to its inverse, with a matching
                // icon.
                val isLock = !getMAViewModel().isLock
                getMAViewModel().isViewState.set(!isLock)
                getMAViewModel().isLock = isLock
                val lockDraw: Drawable? =
                    if (isLock) ContextCompat.getDrawable(this, R.mipmap.icon_lock_f)
                    else ContextCompat.getDrawable(this, R.mipmap.icon_lock_t)
                findViewById<ImageView>(R.id.iv_lock).setImageDrawable(lockDraw)
            }
            R.id.btn_change -> {
                // Flips the bar's note mode; the label becomes 观看模式 when the mode turns off and
                // 学习模式 when it turns on.
                if (findViewById<CoursePlaySeekBar>(R.id.bar_progress).isUseNote) {
                    findViewById<CoursePlaySeekBar>(R.id.bar_progress).toSetUseNote(false)
                    findViewById<Button>(R.id.btn_change).text = "观看模式"
                } else {
                    findViewById<CoursePlaySeekBar>(R.id.bar_progress).toSetUseNote(true)
                    findViewById<Button>(R.id.btn_change).text = "学习模式"
                }
            }
            R.id.back_link -> {
                finish()
            }
        }
        // After any click, a set isViewLock restarts the view model countdown.
        if (getMAViewModel().isViewLock.get()) {
            getMAViewModel().restartCountDown()
        }
    }

    /**
     * Sets the music icon, then starts or stops the background track. A null or empty videoBgm
     * plays nothing, and playMusic's second argument is true only while the video is playing.
     */
    private fun refreshBtn() {
        val musicDraw: Drawable? =
            if (isPlayVoice) ContextCompat.getDrawable(this, R.mipmap.icon_voice)
            else ContextCompat.getDrawable(this, R.mipmap.icon_voice_close)
        findViewById<ImageView>(R.id.iv_music).setImageDrawable(musicDraw)
        if (isPlayVoice) {
            val bgm = getMAViewModel().mLessonStartEntity?.videoBgm
            if (bgm != null && !TextUtils.isEmpty(bgm)) {
                musicManager.playMusic(bgm, mOldState == GSYVideoView.CURRENT_STATE_PLAYING)
            }
        } else {
            musicManager.musicStop()
        }
    }

    override fun onAPPInform(t: InformEntity) {
        super.onAPPInform(t)
        // When the audio-becoming-noisy broadcast arrives, video pauses.
        if (t.key == AudioManager.ACTION_AUDIO_BECOMING_NOISY) {
            GSYVideoManager.onPause()
        }
    }

    override fun onBackPressed() {
        // If GSY had a window full-screen open, back closes that first.
        if (GSYVideoManager.backFromWindowFull(this)) {
            return
        }
        super.onBackPressed()
    }

    override fun onPause() {
        super.onPause()
        val state = findViewById<CourseVideoPlayer>(R.id.player_course).getACurrentState()
        // Captured before pausing the player, because GSYVideoManager.onPause changes the state
        // read here.
        isOnResumeContinue = state != GSYVideoView.CURRENT_STATE_PAUSE
                && state != GSYVideoView.CURRENT_STATE_ERROR
                && state != GSYVideoView.CURRENT_STATE_AUTO_COMPLETE
        GSYVideoManager.onPause()
        mMusicNodeManager?.musicStop()
    }

    override fun onResume() {
        super.onResume()
        // Nothing resumes while -12 is the last state; otherwise the node audio resumes even if
        // the video stays paused.
        if (mOldState != -12) {
            if (isOnResumeContinue) {
                GSYVideoManager.onResume()
            }
            mMusicNodeManager?.musicStart()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The network hook and the launching context are cleared so they do not outlive this
        // activity.
        BaseApplication.mNetworkTools?.mBindNetWorkBack = null
        upperContext = null
        // The bar's progress and buffered progress, in seconds, are passed to clearActivity with
        // the URL that keyed the saved position at start.
        val secOndTime = findViewById<CoursePlaySeekBar>(R.id.bar_progress).secondaryProgress
        val firstTime = findViewById<CoursePlaySeekBar>(R.id.bar_progress).progress
        findViewById<CourseVideoPlayer>(R.id.player_course).clearActivity(
            firstTime,
            secOndTime,
            mVideoName
        )
        musicManager.musicRelease()
        mMusicNodeManager?.musicRelease()

        (SPUtils.getSp("SP_KEY_VOICE", true) as? Boolean).run {
            if (this == true) AppApplication.onMusicStart()
        }

        // All GSY videos are released last, after the player has been given its progress.
        GSYVideoManager.releaseAllVideos()
    }

    /**
     * The activity is declared as a seek-bar listener but forwards each event to the player.
     */
    override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
        findViewById<CourseVideoPlayer>(R.id.player_course).showDragProgressTextOnSeekBar(fromUser, progress)
    }

    override fun onStartTrackingTouch(seekBar: SeekBar?) {
        findViewById<CourseVideoPlayer>(R.id.player_course).onStartTrackingTouch(seekBar)
    }

    override fun onStopTrackingTouch(seekBar: SeekBar?) {
        findViewById<CourseVideoPlayer>(R.id.player_course).onStopTrackingTouch(seekBar)
    }

}
