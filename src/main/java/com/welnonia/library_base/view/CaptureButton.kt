/*
 * A square custom view, size pixels on each side, that reports taps and press-and-hold recordings
 * to a CaptureListener. A press schedules mLongPressRunnable for 500 ms later unless only capture
 * is allowed. If the finger lifts first, it is a tap, and takePictures fires unless only recording
 * is allowed. While recording, mRecordRunnable updates mProgress about every 16 ms, and onDraw
 * draws it as a ring. recordEnd runs on release, on cancel or when mDuration is reached, and
 * reports recordShort or recordEnd depending on the elapsed time. All timing runs on one
 * main-thread Handler, which is cleared on detach.
 */
package com.welnonia.library_base.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.os.Handler
import android.os.Looper
import android.view.MotionEvent
import android.view.View

/**
 * 拍照/录像按钮：单击拍照，长按录像（带进度环）
 * @param size 按钮直径（px）
 */
@SuppressLint("ViewConstructor")
class CaptureButton(context: Context, private val size: Int) : View(context) {

    companion object {
        const val BUTTON_STATE_ONLY_CAPTURE = 257//只能拍照
        const val BUTTON_STATE_ONLY_RECORDER = 258//只能录像
        const val BUTTON_STATE_BOTH = 259//都可以
    }

    private var mButtonFeatures = BUTTON_STATE_BOTH
    private var mDuration = 10 * 1000//最长录像时间（毫秒）
    /**
     * A recording shorter than this is reported through recordShort instead of recordEnd.
     */
    private var mMinDuration = 1500//最短录像时间（毫秒）
    private var mCaptureListener: CaptureListener? = null

    private val mPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val mHandler = Handler(Looper.getMainLooper())
    private var isRecording = false
    private var mRecordStartTime = 0L
    private var mProgress = 0f//录像进度 0~1

    //长按开始录像
    private val mLongPressRunnable = Runnable {
        // A nonzero mRecordStartTime set here is what later tells ACTION_UP that this gesture was
        // not a tap.
        isRecording = true
        mRecordStartTime = System.currentTimeMillis()
        mCaptureListener?.recordStart()
        // Posting instead of calling directly means the first progress update runs on the next
        // pass of the looper.
        mHandler.post(mRecordRunnable)
    }

    //录像进度，到最长时间自动结束
    private val mRecordRunnable: Runnable = object : Runnable {
        override fun run() {
            val time = System.currentTimeMillis() - mRecordStartTime
            // Example: 2500 ms into a 10000 ms limit gives 0.25, a quarter ring. The cap at 1
            // keeps a late frame from drawing more than a full circle.
            mProgress = (time.toFloat() / mDuration).coerceAtMost(1f)
            invalidate()
            // 16 ms is about one frame at 60 Hz.
            if (time >= mDuration) recordEnd() else mHandler.postDelayed(this, 16)
        }
    }

    fun setButtonFeatures(state: Int) {
        mButtonFeatures = state
    }

    fun setDuration(duration: Int) {
        mDuration = duration
    }

    fun setMinDuration(duration: Int) {
        mMinDuration = duration
    }

    fun setCaptureLisenter(listener: CaptureListener) {
        mCaptureListener = listener
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Ignores the measure specs, so the view is always size by size.
        setMeasuredDimension(size, size)
    }

    override fun onDraw(canvas: Canvas) {
        val center = size / 2f
        mPaint.style = Paint.Style.FILL
        mPaint.color = Color.parseColor("#EEDCDCDC")
        canvas.drawCircle(center, center, center, mPaint)
        mPaint.color = Color.WHITE
        // While recording, the white inner circle shrinks from 75% to 50% of the radius.
        canvas.drawCircle(center, center, center * if (isRecording) 0.5f else 0.75f, mPaint)
        if (isRecording) {
            // Example: size 150 gives stroke 10 and an arc box from 5 to 145, so the ring stays
            // inside the bounds. The arc starts at -90°, which is 12 o'clock.
            val stroke = size / 15f
            mPaint.style = Paint.Style.STROKE
            mPaint.strokeWidth = stroke
            mPaint.color = Color.parseColor("#06C1B8")
            val half = stroke / 2
            canvas.drawArc(RectF(half, half, size - half, size - half), -90f, 360f * mProgress, false, mPaint)
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                // Clearing the start time marks the new gesture as a possible tap.
                mRecordStartTime = 0L
                if (mButtonFeatures != BUTTON_STATE_ONLY_CAPTURE) mHandler.postDelayed(mLongPressRunnable, 500)
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                // A release within 500 ms removes the pending long press, so recording never
                // starts.
                mHandler.removeCallbacks(mLongPressRunnable)
                // ACTION_CANCEL can end a recording, but only ACTION_UP can take a picture.
                if (isRecording) {
                    recordEnd()
                } else if (event.action == MotionEvent.ACTION_UP && mRecordStartTime == 0L && mButtonFeatures != BUTTON_STATE_ONLY_RECORDER) {
                    mCaptureListener?.takePictures()
                }
            }
        }
        // Returning true for every event keeps the rest of the gesture coming to this view after
        // ACTION_DOWN.
        return true
    }

    private fun recordEnd() {
        // Progress updates are removed first, so a queued frame can't run again after the reset.
        mHandler.removeCallbacks(mRecordRunnable)
        isRecording = false
        mProgress = 0f
        invalidate()
        val time = System.currentTimeMillis() - mRecordStartTime
        // Example: with the default 1500 ms, a release at 1200 ms gives recordShort(1200), and
        // reaching the 10000 ms limit gives recordEnd(10000) or slightly more.
        if (time < mMinDuration) mCaptureListener?.recordShort(time) else mCaptureListener?.recordEnd(time)
    }

    override fun onDetachedFromWindow() {
        // Drops a pending long press or progress frame, so nothing fires after the view leaves the
        // window. A recording in progress then ends with no listener callback.
        mHandler.removeCallbacksAndMessages(null)
        super.onDetachedFromWindow()
    }
}
