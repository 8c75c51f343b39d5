/*
 * Drives drag and swipe on a RecyclerView, taking the allowed directions from its layout manager
 * and handing each move or swipe to lambdas set through the chainable initOnMove and initOnSwiped.
 * bindRecycle wraps this callback in a new ItemTouchHelper and attaches it. The lambdas should be
 * set before the user interacts. An unset move lambda reports false, and an unset swipe lambda
 * does nothing.
 */
package com.beltevo.user.ui.course.publish

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class CustomItemTouchHelper : ItemTouchHelper.Callback() {

    private var mMoveBack: ((recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder) -> Boolean)? = null

    private var mSwipedBack: ((viewHolder: RecyclerView.ViewHolder, direction: Int) -> Unit)? = null

    companion object {
        fun instance(): CustomItemTouchHelper = CustomItemTouchHelper()
    }

    fun initOnMove(back: (recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder) -> Boolean) : CustomItemTouchHelper{
        mMoveBack = back
        return this
    }

    fun initOnSwiped(back: (viewHolder: RecyclerView.ViewHolder, direction: Int) -> Unit) : CustomItemTouchHelper{
        mSwipedBack = back
        return this
    }

    fun bindRecycle(recyclerView: RecyclerView) {
        ItemTouchHelper(this).attachToRecyclerView(recyclerView)
    }

    override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int {
        var dragFlags = 0
        var swipeFlags = 0
        // The grid case must come first because GridLayoutManager extends LinearLayoutManager. A
        // grid can be dragged in all four directions but not swiped. Any other layout manager
        // keeps both flags at 0, so nothing moves.
        when (val layoutManager = recyclerView.layoutManager) {
            is GridLayoutManager -> {
                dragFlags =
                    ItemTouchHelper.UP or ItemTouchHelper.DOWN or ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT
                swipeFlags = 0
            }
            is LinearLayoutManager -> {
                when (layoutManager.orientation) {
                    LinearLayoutManager.VERTICAL -> {
                        dragFlags = ItemTouchHelper.UP or ItemTouchHelper.DOWN
                        // In a vertical list, drag runs along the scroll axis and swipe runs
                        // across it. The horizontal case below swaps them.
                        swipeFlags = ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT
                    }
                    LinearLayoutManager.HORIZONTAL -> {
                        dragFlags = ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT
                        swipeFlags = ItemTouchHelper.UP or ItemTouchHelper.DOWN
                    }
                }
            }
        }
        return makeMovementFlags(dragFlags, swipeFlags)
    }

    /**
     * ItemTouchHelper treats a true result as the item having moved to target's position.
     */
    override fun onMove(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder) = mMoveBack?.invoke(recyclerView,viewHolder,target) ?: false

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
        mSwipedBack?.invoke(viewHolder,direction)
    }
}
