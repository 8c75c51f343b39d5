/*
 * Shows a speed picker on top of this frame. show inflates a list of seven fixed speed entries
 * into a child view and makes the frame visible. Tapping the frame calls remove, which detaches
 * that child and hides the frame again. The select callback must be set through setSelectBack
 * before show, because createView copies it into the adapter when the view is inflated.
 */
package com.beltevo.user.tools

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.welnonia.library_base.listener.CommonSelectInterface
import com.welnonia.library_base.utils.inflaterUIView
import com.beltevo.user.R
import com.beltevo.user.dialog.CommonSelectSpeedAdapter
import com.beltevo.user.entity.SpeedEntity

class SpeedView : FrameLayout {
    private var mItemSelect: ((SpeedEntity) -> Unit)? = null
    private var mCurrentView : View? = null
    /**
     * Built once on first use and shared by every show call. The entries run from 0.5 to 2.0 in
     * steps of 0.25, and each pairs the float rate with its label.
     */
    private val mSpeedArray: ArrayList<CommonSelectInterface> by lazy {
        ArrayList<CommonSelectInterface>().apply {
            this.add(SpeedEntity(0.5f, "0.5X"))
            this.add(SpeedEntity(0.75f, "0.75X"))
            this.add(SpeedEntity(1f, "1.0X"))
            this.add(SpeedEntity(1.25f, "1.25X"))
            this.add(SpeedEntity(1.5f, "1.5X"))
            this.add(SpeedEntity(1.75f, "1.75X"))
            this.add(SpeedEntity(2f, "2.0X"))
        }
    }

    /**
     * Returns this so the call can be chained with show.
     */
    fun setSelectBack(back: (SpeedEntity) -> Unit): SpeedView {
        this.mItemSelect = back
        return this
    }

    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet)

    private fun createView(select: String): View {
        //弹窗View
        val view = context.inflaterUIView(R.layout.dialog_speed).apply {
            // The label string given to show goes straight to the adapter, together with the
            // shared list.
            val adapter = CommonSelectSpeedAdapter<SpeedEntity>(this@SpeedView.context, mSpeedArray, select)
            findViewById<RecyclerView>(R.id.recycle_speed).layoutManager =
                LinearLayoutManager(this@SpeedView.context)
            findViewById<RecyclerView>(R.id.recycle_speed).adapter = adapter
            // Copies the callback held at this moment, so a later setSelectBack call does not
            // reach an adapter that already exists.
            adapter.mItemSelect = mItemSelect
        }
        return view
    }

    fun show(select: String) {
        this.mCurrentView = createView(select)
        addView(this.mCurrentView)
        // The listener sits on the frame itself, and remove clears it again.
        setOnClickListener {
            remove()
        }
        visibility = View.VISIBLE
    }

    fun remove() {
        // With no view shown the child removal is skipped, so a second remove call only hides the
        // frame again.
        this.mCurrentView?.apply {
            this@SpeedView.removeView(this)
        }
        this.setOnClickListener(null)
        this.visibility = View.GONE
        this.mCurrentView = null
    }
}
