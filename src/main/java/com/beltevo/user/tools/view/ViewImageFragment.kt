package com.beltevo.user.tools.view

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import com.welnonia.library_base.adapter.FragmentPagerAdapter
import com.welnonia.library_base.base.simple.SimpleFragmentActivity
import com.welnonia.library_base.entity.SimpleClazzEntity
import com.welnonia.library_base.utils.AToastHintUtils
import com.welnonia.library_base.utils.isUIVisibility
import com.beltevo.user.R
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import kotlinx.android.synthetic.main.fragment_view_image.*

class ViewImageFragment: Fragment() {

    // Holds the pages in the same order as the adapter and the entity list, so a list index is
    // also a page index.
    private val mFragmentList = ArrayList<Fragment>()

    /**
     * 图片垂直适应
     */
    fun toChangeImageMode(isFull: Boolean) {
        // Only image pages get this; video pages are skipped.
        mFragmentList.forEach {
            if (it is ImageFragment) {
                it.toChangeImageMode(isFull)
            }
        }
    }

    /**
     * 切换播放状态
     */
    fun toChangeState(isFullView: Boolean) {
        mFragmentList.forEach {
            if (it is VideoFragment) {
                it.toChangeState(isFullView)
            }
        }
    }

    /**
     * 某个视频是否需要静音
     */
    fun needMute() {
        mFragmentList.forEach {
            if (it is VideoFragment) {
                it.needMute()
            }
        }
    }

    /**
     * 图片是否可以放大
     */
    fun isCanMove(isCanMove: Boolean) {
        mFragmentList.forEach {
            if (it is ImageFragment) {
                it.isCanMove(isCanMove)
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_view_image, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initPager()

        pager_view.setOnClickListener {
            AToastHintUtils.showToast("点击了ViewPager")
        }
    }

    private fun toGetData(): List<ViewImageEntity> {
        val json = arguments?.getString("json") ?: ""
        // A missing or empty "json" gives no pages. The counter then reads "1/0" but is hidden,
        // because it only shows for more than one item.
        if (TextUtils.isEmpty(json)) {
            return mutableListOf()
        }
        // The TypeToken keeps the element type that erasure would drop, so Gson builds
        // ViewImageEntity objects rather than maps.
        return Gson().fromJson(json, object : TypeToken<List<ViewImageEntity>>() {}.type)
    }

    private fun initPager() {
        // Cleared first so that re-creating the view does not add the pages twice.
        mFragmentList.clear()

        val list = toGetData()
        val path = arguments?.getString("path") ?: ""
        // "playType" defaults to 0 when the argument is absent.
        val playType = arguments?.getInt("playType") ?: 0
        val isUseBack = arguments?.getBoolean("isUseBack") ?: false
        var position = 0

        // Type 1001 becomes an image page and every other type a video page, so each entry adds
        // exactly one page.
        list.forEachIndexed { index, it ->
            if (it.type == 1001) {
                val imageFragment = ImageFragment.instance(it.aPathOrUrl, it.scaleType)
                mFragmentList.add(imageFragment)
            } else {
                mFragmentList.add(VideoFragment.instance(it.aPathOrUrl, playType))
            }

            // The start page is the exact match of "path". With duplicates the last match wins,
            // and with no match it stays at 0.
            if (path == it.aPathOrUrl) {
                position = index
            }
        }

        pager_view.adapter = FragmentPagerAdapter(requireActivity(), mFragmentList)
        // Passing false jumps straight to the page without a scroll animation.
        pager_view.setCurrentItem(position, false)

        // The counter is 1-based: index 2 of 5 items shows "3/5".
        val text = "${position+1}/${list.size}"
        btn_position.text = text
        pager_view.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)

                val text = "${position+1}/${list.size}"
                btn_position.text = text
            }
        })
        btn_position.visibility = isUIVisibility(list.size > 1)
        iv_back.visibility = isUIVisibility(isUseBack)
        iv_back.setOnClickListener { requireActivity().finish() }
    }

    companion object {

        const val IMAGE_TYPE_NOT = 0
        const val IMAGE_TYPE_START = 1

        /**
         * "path" must equal one entry's aUrlOrPath to open on that entry; otherwise the first
         * entry opens.
         */
        fun launch(context: Context, path: String, pathList: ArrayList<ViewImageInterface>, isUseBack: Boolean = false) {
            val json = toGetImage(pathList)

            val bundle = Bundle()
            bundle.putString("path", path)
            bundle.putBoolean("isUseBack", isUseBack)
            bundle.putString("json", json)
            SimpleFragmentActivity.launchImmersion(
                    context,
                    SimpleClazzEntity(ViewImageFragment::class.java),
                    bundle
            )
        }

        /**
         * Only the type and the URL or path are kept, flattened to JSON so they fit in the Bundle.
         */
        private fun toGetImage(list: ArrayList<ViewImageInterface>): String {
            val picList = ArrayList<ViewImageEntity>()

            list.forEach {
                picList.add(ViewImageEntity(it.aType, it.aUrlOrPath))
            }

            return Gson().toJson(picList)
        }
    }
}
