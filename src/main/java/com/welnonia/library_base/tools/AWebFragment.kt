/*
 * Screen that shows a web page with a toolbar title. launch packs the title and URL into a Bundle
 * and opens this fragment inside SimpleFragmentActivity. onInitViews reads the same "title" and
 * "loadUrl" keys back, so the key names must match on both sides.
 */
package com.welnonia.library_base.tools

import android.content.Context
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import com.welnonia.library_base.base.BaseWebViewFragment
import com.welnonia.library_base.base.SimViewModel
import com.welnonia.library_base.base.simple.SimpleFragmentActivity
import com.welnonia.library_base.databinding.PublicFragmentWebviewBinding
import com.welnonia.library_base.entity.SimpleClazzEntity

class AWebFragment
    : BaseWebViewFragment<SimViewModel, PublicFragmentWebviewBinding>() {

    companion object {
        fun launch(context: Context, loadUrl: String, title: String) {
            val bundle = Bundle()
            bundle.putString("title", title)
            bundle.putString("loadUrl", loadUrl)
            SimpleFragmentActivity.launch(context, SimpleClazzEntity(AWebFragment::class.java), bundle)
        }
    }

    // The ViewModel is scoped to this fragment instance.
    override fun getMViewModel(): SimViewModel =
        ViewModelProvider(this).get(SimViewModel::class.java)

    override fun onInitViews() {
        super.onInitViews()
        // Missing arguments fall back to empty strings rather than null.
        val title = arguments?.getString("title") ?: ""
        setToolsBarTitle(title)
        refreshUrl(arguments?.getString("loadUrl") ?: "")
    }
}
