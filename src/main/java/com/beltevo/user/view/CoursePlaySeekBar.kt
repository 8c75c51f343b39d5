/*
 * A seek bar that draws a dot for each note time over its track and calls mBack when progress
 * lands exactly on one. setVideoNode fills the list that both onDraw and refreshProgress read, and
 * setTotalTime sets the max those times are measured against. initITIme and initTagTime record the
 * times that gate the callback.
 */
package com.beltevo.user.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatSeekBar
import com.welnonia.library_base.utils.DensityUtil

class CoursePlaySeekBar(context: Context, attrs: AttributeSet) :
        AppCompatSeekBar(context, attrs) {

    /**
     * Values from toGetTime are compared straight to progress, so they must use the unit given to
     * setTotalTime.
     */
    interface SeekEntityInterface {
        /**获取时间点*/
        fun toGetTime(): Int

        /**获取前N秒开始播放*/
        fun toGetRePlayTime(): Int
    }

    private var oldProgress: Int = 0
    private var mTagTime: Long = 0
    private var mInitTime: Long = 0

    //是否使用笔记
    var isUseNote: Boolean = true
    private var radius: Float = DensityUtil.dip2px(4f) * 0.8f
    private var radiusMax: Float = DensityUtil.dip2px(4f) * 0.8f
    private var mUnreachedColor: Int = Color.parseColor("#FFFFFF")
    private var mReachedColor: Int = Color.parseColor("#F5A347")
    private val mPaint: Paint by lazy {
        Paint().apply {
            color = mReachedColor
            style = Paint.Style.FILL
            isAntiAlias = true
        }
    }

    fun initITIme() {
        // Only the first call stores a time; later calls leave it unchanged.
        if (0.toLong() != mInitTime) return
        mInitTime = System.currentTimeMillis()
    }

    fun initTagTime() {
        mTagTime = System.currentTimeMillis()
    }

    //设置是否使用笔记并重绘
    fun toSetUseNote(isUseNote: Boolean) {
        this.isUseNote = isUseNote
        invalidate()
    }

    val mMaxHeight = DensityUtil.dip2px(8f)
    private var mTimeList: ArrayList<SeekEntityInterface>? = null
    /**
     * Creates the list on first use, so callers never get null.
     */
    private fun getTimeList(): ArrayList<SeekEntityInterface> {
        if (mTimeList == null) {
            mTimeList = ArrayList()
        }
        return mTimeList!!
    }

    fun setTotalTime(time: Int): CoursePlaySeekBar {
        this.max = time
        return this
    }

    /**
     * 设置转折点
     * [nodeList] 需要标记笔记的点
     */
    fun setVideoNode(nodeList: List<SeekEntityInterface>): CoursePlaySeekBar {
        getTimeList().clear()
        getTimeList().addAll(nodeList)
        invalidate()
        return this
    }

    var mBack: ((SeekEntityInterface) -> Unit)? = null

    override fun onDraw(canvas: Canvas?) {
        // Dots are skipped while max is 0 or 100, the ProgressBar default.
        if (isUseNote && this.max != 0 && this.max != 100) {
            getTimeList().forEach {
                val time = it.toGetTime()
                mPaint.color = if (time > progress) {
                    mUnreachedColor
                } else {
                    mReachedColor
                }
                val nodeRatio = it.toGetTime() / (this.max * 1.0f)
                // Shifts dots right before the middle and left past it, twice as far on the right:
                // at ratio 0.25 x is 0.25 width plus 0.75 mMaxHeight, and at 0.75 it is 0.75 width
                // minus 0.25 mMaxHeight.
                val offsetX =
                        if (nodeRatio - 0.5 < 0) {
                            (mMaxHeight * 1.0f * Math.abs(nodeRatio - 0.5f) * 2).toInt()
                        } else {
                            -(mMaxHeight * 1.0f * Math.abs(nodeRatio - 0.5f) * 4).toInt()
                        }
                canvas?.drawCircle(
                        this.width * nodeRatio + mMaxHeight * nodeRatio + offsetX,
                        this.height / 2f,
                        if (time > progress) radius else radiusMax,
                        mPaint
                )
            }
        }
        // Drawn before super.onDraw, so the track and thumb paint over the dots.
        super.onDraw(canvas)
    }

    private fun refreshProgress(progress: Int) {
        getTimeList().forEach {
            val time = it.toGetTime()
            // Fires only on an exact match with a new progress value, more than 2 s after
            // initTagTime and more than 5 s after initITIme; if either was never called, its time
            // stays 0 and that check passes.
            if (isUseNote && time == progress && progress != oldProgress
                    && System.currentTimeMillis() - mTagTime > 2 * 1000
                    && System.currentTimeMillis() - mInitTime > 5 * 1000
            ) {
                mBack?.invoke(it)
            }
        }
        // Keeping the last value stops repeated calls with the same progress from firing twice.
        oldProgress = progress
    }

    @SuppressLint("MissingSuperCall")
    override fun setProgress(progress: Int) {
        super.setProgress(progress)
        refreshProgress(progress)
    }

    @SuppressLint("MissingSuperCall")
    override fun setProgress(progress: Int, animate: Boolean) {
        super.setProgress(progress)
        refreshProgress(progress)
    }

}
