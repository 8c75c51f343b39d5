/*
 * A course video player built on StandardGSYVideoPlayer that reports playback state, position,
 * buffer and taps to the host through optional lambda fields. A repeating timer polls the play
 * position and reports each change of whole second. Buffer percent is forwarded only when it
 * grows, whether it comes from the engine or is worked out from a partly downloaded cache file.
 * Touches are tracked to tell a tap from a drag. Errors are split by the network state into either
 * resuming from the saved position or restarting after 500 ms. clearActivity stops both timers,
 * saves progress and sets mThisClear, so a late cache-size result is ignored.
 */
package com.beltevo.user.tools.video

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.SeekBar
import com.welnonia.library_base.network.NetworkCallbackImpl
import com.welnonia.library_base.utils.FileUtils
import com.welnonia.library_base.utils.LogUtils
import com.welnonia.library_base.utils.SPUtils
import com.welnonia.library_base.utils.TimedTaskUtils
import com.beltevo.user.R
import com.beltevo.user.constants.rOperatorPlay
import com.danikula.videocache.file.Md5FileNameGenerator
import com.shuyu.gsyvideoplayer.GSYVideoManager
import com.shuyu.gsyvideoplayer.cache.ProxyCacheManager
import com.shuyu.gsyvideoplayer.utils.Debuger
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer
import com.shuyu.gsyvideoplayer.video.base.GSYVideoView
import java.io.File
import kotlin.math.abs

class CourseVideoPlayer : StandardGSYVideoPlayer {
    /**
     * Set to true whenever onError receives what == -10000. Nothing in this class sets it back to
     * false.
     */
    var isErrorWhat10000 = false
    var mVideoState = 0
    var onNetError: (() -> Unit)? = null
    /**
     * Compared in onStopTrackingTouch with the seek target percent. This class only reads it, so
     * its value comes from outside.
     */
    var mShowBuffer = 0
    /**
     * Set by clearActivity. Once it is true, the posted callback in initBuffer does nothing.
     */
    var mThisClear = false
    var mPlayClickListener: (() -> Unit)? = null
    /**
     * Highest buffer percent reported so far. refreshBuffer forwards only larger values, so a drop
     * in buffer is never reported.
     */
    private var mOldBuffer = 0

    //播放进度返回
    var mPlayProgressBack: ((Int) -> Unit)? = null
    /**
     * Last whole second passed to the progress callback, so each second is reported once even
     * though the timer polls more often.
     */
    private var mOldTime = 0
    var mVideoStateListener: ((Int) -> Unit)? = null
    var mPlaySeekBarChange: ((Int) -> Unit?)? = null
    var mPlayTouchListener: (() -> Unit)? = null
    /**
     * oldX and oldY are null between gestures. A MOVE that arrives with no earlier DOWN is handed
     * straight to super.
     */
    private var oldX: Float? = null
    private var oldY: Float? = null
    /**
     * Sum of the horizontal and vertical movement during one gesture, reset on ACTION_UP.
     */
    private var moveDistance: Float = 0F
    var mPlayStateListener: ((Int) -> Unit?)? = null
    /**
     * Set when the seekbar is released. initRefreshPlayProgress marks positions within 1000 ms of
     * this time as not settled.
     */
    var mLastTouchTime: Long = 0L
    var mCurrentBuffer = 0
    /**
     * mToSeek and mOldMoveBuffer are written only when a seek lands beyond the shown buffer.
     */
    var mToSeek = 0
    var mOldMoveBuffer = 0
    var isCached = false

    private val mTimeBufferTask: TimedTaskUtils = TimedTaskUtils()
    private val mTimeTask: TimedTaskUtils = TimedTaskUtils()
    var mPlayUrl: String = ""
    var mSaveFiles: String = ""
    var isCompletionStop = false

    /**
     * Left empty, so nothing is shown when the base player calls it.
     */
    override fun showWifiDialog() {

    }

    constructor(context: Context) : super(context) {}
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {}

    // Volume, brightness and touch-seek gestures are disabled for this player
    init {
        mChangeVolume = false
        mBrightness = false
        mIsTouchWiget = false
        mIsTouchWigetFull = false
    }

    /**
     * Stores the folder path in mSaveFiles, or an empty string if no folder is returned.
     * initBuffer looks for cache files in that folder, so call this first.
     */
    fun getCacheFiles(): File? {
        return FileUtils.createAFiles("video", isManual = true).also { mSaveFiles = it?.absolutePath ?: "" }
    }

    /**
     * Gets the remote file size asynchronously and posts the result back to the view's thread. A
     * size of 0 skips the update. The cache check runs only when the current cache manager is a
     * ProxyCacheManager, which is released first.
     */
    fun initBuffer() {
        FileUtils.getNetFileSize(mPlayUrl) { all ->
            this@CourseVideoPlayer.post {
                if (!mThisClear) {
                    if (all != 0L) {
                        GSYVideoManager.instance().curCacheManager.also { manager ->
                            if (manager is ProxyCacheManager) {
                                manager.release()
                                val generate = Md5FileNameGenerator().generate(mPlayUrl)

                                // A file with the full MD5 name means the download is complete, so
                                // 100 percent is reported. Otherwise the size of the ".download"
                                // file is used.
                                if (File(mSaveFiles, generate).exists()) {
                                    GSYVideoManager.instance().onCacheAvailable(null, "", 100)
                                } else {
                                    val cache = File(mSaveFiles, "${generate}.download").length()

                                    // Example: 30,000,000 cached bytes of 120,000,000 gives 25.
                                    val cachePercent = (cache * 1F / all * 100).toInt()

                                    GSYVideoManager.instance().onCacheAvailable(null, "", cachePercent)
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    var mBufferListener: ((Int) -> Unit?)? = null
    fun setBufferProgressLister(back: ((Int) -> Unit?)) {
        mBufferListener = back
    }

    override fun onBufferingUpdate(percent: Int) {
        super.onBufferingUpdate(percent)
        // Type 1 is the only type refreshBuffer acts on.
        refreshBuffer(percent, 1)
    }

    private fun refreshBuffer(progress: Int, type: Int) {
        if (type != 1) return
        if (progress > mOldBuffer) {
            mBufferListener?.invoke(progress)
            mOldBuffer = progress
        }
    }

    fun initRefreshPlayProgress(
        back: ((Int, Boolean) -> Unit)
    ) {
        // The block turns the position into whole seconds. For example, 12,999 ms gives 12, and
        // the callback fires once when the value reaches 13. clearActivity closes this task.
        mTimeTask.timeCountDownRun(100, Int.MAX_VALUE) {
            val seekTime = (currentPositionWhenPlaying / 1000).toInt()
            if (mOldTime != seekTime) {
                val isSeekSettled = (System.currentTimeMillis() - mLastTouchTime) > 1000L
                mOldTime = seekTime
                back.invoke(seekTime, isSeekSettled)
            }
        }
    }

    fun setTotalTimeLister(back: ((String) -> Unit)) {
        // The callback is attached only if the layout's total-time view is a CourseTimeTextView.
        // Otherwise back is never called.
        if (mTotalTimeTextView is CourseTimeTextView) {
            (mTotalTimeTextView as CourseTimeTextView).textLister = {
                back(it)
            }
        }
    }

    /**
     * Made public so code outside the player can call it.
     */
    public override fun showDragProgressTextOnSeekBar(fromUser: Boolean, progress: Int) {
        super.showDragProgressTextOnSeekBar(fromUser, progress)
    }

    fun getACurrentState(): Int {
        return mCurrentState
    }

    override fun updateStartImage() {
        super.updateStartImage()
        // Any state other than playing is reported as TYPE_STATE_PAUSE.
        mPlayStateListener?.invoke(if (mCurrentState == CURRENT_STATE_PLAYING) TYPE_STATE_START else TYPE_STATE_PAUSE)
    }

    override fun clickStartIcon() {
        super.clickStartIcon()
    }

    fun startButton() {
        startButtonLogic()
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_video_course
    }

    /**
     * Stops both timers and saves progress under name. The secondary progress is saved under
     * "Video" plus the URL only when it is nonzero and isCached is false.
     */
    fun clearActivity(progress: Int, secondaryProgress: Int, name: String) {
        mThisClear = true
        mTimeBufferTask.close()
        mTimeTask.close()
        SPUtils.putVideoProgressSp(name, progress)
        if (secondaryProgress != 0) {
            if (!isCached) {
                SPUtils.putCacheSp("Video${mPlayUrl}", secondaryProgress)
            }
        }
    }

    /**
     * A gesture whose total movement stays under 20 px counts as a tap. For example, moves of 8 px
     * and 7 px add up to 15, so mPlayClickListener fires. Every event is still passed on to super.
     */
    override fun onTouch(v: View?, event: MotionEvent?): Boolean {
        if (event?.action == MotionEvent.ACTION_DOWN) {
            oldX = event.x
            oldY = event.y
        } else if (event?.action == MotionEvent.ACTION_MOVE) {
            val lastX = oldX ?: return super.onTouch(v, event)
            val lastY = oldY ?: return super.onTouch(v, event)

            moveDistance += abs(lastX - event.x) + abs(lastY - event.y)
            LogUtils.printLogDefault("T-TOUCH : ${moveDistance} HA - ${lastY} ${event.y}")
            oldX = event.x
            oldY = event.y
        } else if (event?.action == MotionEvent.ACTION_UP) {
            if (moveDistance < 20f) {
                mPlayClickListener?.invoke()
            }
            oldX = null
            oldY = null
            moveDistance = 0f
        }
        return super.onTouch(v, event)
    }

    override fun setStateAndUi(state: Int) {
        super.setStateAndUi(state)
        mVideoState = state
        // Every state change reaches the listener, not only changes between play and pause.
        mVideoStateListener?.invoke(mVideoState)
    }

    override fun onAutoCompletion() {
        // When isCompletionStop is true, the base completion handling is skipped and only the
        // listener hears CURRENT_STATE_AUTO_COMPLETE.
        if (!isCompletionStop) {
            super.onAutoCompletion()
        } else {
            mVideoStateListener?.invoke(CURRENT_STATE_AUTO_COMPLETE)
        }
    }

    /**
     * Replaces the base handler. The seekbar progress is read as seconds and converted to
     * milliseconds for seekTo.
     */
    override fun onStopTrackingTouch(seekBar: SeekBar?) {
        seekBar?.let {
            if (mVideoAllCallBack != null && isCurrentMediaListener) {
                if (isIfCurrentIsFullscreen) {
                    Debuger.printfLog("onClickSeekbarFullscreen")
                    mVideoAllCallBack.onClickSeekbarFullscreen(mOriginUrl, mTitle, this)
                } else {
                    Debuger.printfLog("onClickSeekbar")
                    mVideoAllCallBack.onClickSeekbar(mOriginUrl, mTitle, this)
                }
            }
            if (gsyVideoManager != null && mHadPlay) {
                try {
                    val time = it.progress * 1000L
                    gsyVideoManager.seekTo(time)
                } catch (e: Exception) {
                    Debuger.printfWarning(e.toString())
                }
            }
            mHadSeekTouch = false
            mLastTouchTime = System.currentTimeMillis()
            // Target as a percent of duration. For example, progress 60 with a duration of 240,000
            // ms gives 25. If that is more than mShowBuffer + 1, the target and current buffer are
            // recorded.
            val targetPer = ((it.progress * 1f * 1000 / duration) * 100).toInt()
            if (targetPer > mShowBuffer + 1) {
                mToSeek = targetPer
                mOldMoveBuffer = mCurrentBuffer
            }
        }
    }

    fun continuePlay() {
        GSYVideoManager.onResume()
    }

    override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
        super.onProgressChanged(seekBar, progress, fromUser)
        if (fromUser) {
            mPlaySeekBarChange?.invoke(progress)
        }
    }

    fun getIsTouchProgress(): Boolean = mHadSeekTouch

    override fun onError(what: Int, extra: Int) {
        LogUtils.printLogDefault("onErrorS -  $what $extra")
        // A network value of 0 takes the reset or reconnect path. Any other value marks the error
        // state.
        if (NetworkCallbackImpl.aCurrentNetWork == 0) {
            // For -10000, the position is kept for the next start, the view is reset and the
            // listener receives -14.
            if (what == -10000) {
                setSeekOnStart(currentPositionWhenPlaying)
                isErrorWhat10000 = true
                onVideoReset()
                mVideoStateListener?.invoke(-14)
            } else {
                netWorkErrorLogic()
                if (mVideoAllCallBack != null) {
                    mVideoAllCallBack?.onPlayError(mOriginUrl, mTitle, this)
                }
            }
        } else {
            // With a network, -10000 stores the position and enters the error state, then returns
            // before the lock handling.
            if (what == -10000) {
                setSeekOnStart(currentPositionWhenPlaying)
                isErrorWhat10000 = true
                setStateAndUi(GSYVideoView.CURRENT_STATE_ERROR)
                return
            } else {
                // Codes 38 and -38 do not change the state or delete the cache, but the lock
                // handling still runs.
                if (what != 38 && what != -38) {
                    setStateAndUi(GSYVideoView.CURRENT_STATE_ERROR)
                    deleteCacheFileWhenError()
                    if (mVideoAllCallBack != null) {
                        mVideoAllCallBack?.onPlayError(mOriginUrl, mTitle, this)
                    }
                }
            }
            if (mLockCurScreen) {
                lockTouchLogic()
                mLockScreen.visibility = View.GONE
            }
        }
    }

    /**
     * Releases the media player now. After 500 ms it sets the saved seek position and restarts
     * only if the network value is nonzero and either rOperatorPlay is true or the value is 1.
     * super runs right away, before that delayed restart.
     */
    override fun netWorkErrorLogic() {
        val tmpPos = currentPositionWhenPlaying

        Debuger.printfError("******* Net State Changed. renew player to connect *******$tmpPos")

        gsyVideoManager.releaseMediaPlayer()

        this@CourseVideoPlayer.postDelayed({
            setSeekOnStart(tmpPos.toLong())
            if (NetworkCallbackImpl.aCurrentNetWork != 0) {
                if (rOperatorPlay || NetworkCallbackImpl.aCurrentNetWork == 1) {
                    startPlayLogic()
                }
            }
        }, 500)
        super.netWorkErrorLogic()
    }

    /**
     * currentPosition is in seconds and is converted to milliseconds. Playback starts after 500
     * ms.
     */
    fun onReStart(currentPosition: Int) {
        this@CourseVideoPlayer.postDelayed({
            setSeekOnStart(currentPosition * 1000L)
            startPlayLogic()
        }, 500)
    }

    override fun changeUiToPauseShow() {
        super.changeUiToPauseShow()
    }


    fun setNetWorkState(netChanged: Boolean) {
        // Writes the base player's mNetChanged flag.
        mNetChanged = netChanged
    }

    override fun createNetWorkState() {
        super.createNetWorkState()
    }

    /**
     * Values sent to mPlayStateListener by updateStartImage.
     */
    companion object {
        const val TYPE_STATE_PAUSE = 0
        const val TYPE_STATE_START = 1
    }
}
