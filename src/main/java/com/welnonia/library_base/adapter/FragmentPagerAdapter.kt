/*
 * ViewPager2 adapter that pages through a fixed list of prebuilt fragments and returns the
 * existing fragment at each position instead of creating one.
 */
package com.welnonia.library_base.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

class FragmentPagerAdapter(
    activity: FragmentActivity,
    private val list: List<Fragment>
) : FragmentStateAdapter(activity) {

    //获取item数量
    override fun getItemCount(): Int {
        return list.size
    }

    //创建fragment
    override fun createFragment(position: Int): Fragment {
        return list[position]
    }
}
