/*
 * Refreshes the publish button and the character counter from the view model's state, switching to
 * the main thread after a short delay.
 */
package com.beltevo.user.ui.course.publish

import android.graphics.Color
import android.widget.Button
import android.widget.TextView
import com.beltevo.user.R
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

internal class PublishProductionRefreshInputJob(
    private val fragment: PublishProductionFragment
) : () -> Job {

    override fun invoke(): Job = GlobalScope.launch {
        // The work pauses for 20 ms before it reads the state.
        delay(20)
        // Update the publish button state and the character counter on the main thread
        MainScope().launch {
            // If the fragment no longer has a view, nothing is updated, so the following view
            // lookups are not reached.
            fragment.view ?: return@launch
            fragment.view!!.findViewById<Button>(R.id.btn_publish).isEnabled = fragment.mViewModel.checkIsToPush()
            // An empty text shows "0" in the lighter gray, and any other length shows in the
            // darker color.
            var color = "#CCCCCC"
            fragment.mViewModel.mEditContent.length.also { len ->
                if (len != 0) color = "#373B52"
                fragment.view!!.findViewById<TextView>(R.id.tv_size).text = len.toString()
            }
            fragment.view!!.findViewById<TextView>(R.id.tv_size).setTextColor(Color.parseColor(color))
        }
    }
}
