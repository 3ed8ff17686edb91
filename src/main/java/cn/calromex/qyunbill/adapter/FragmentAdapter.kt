/*
 * Feeds a fixed list of fragments to a ViewPager through FragmentPagerAdapter. The page count and
 * the fragment for each position come straight from that list, and behavior goes to the base class
 * unchanged.
 */
package cn.calromex.qyunbill.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

/**
 * ViewPager适配器
 */
class FragmentAdapter(
    fragments: List<Fragment>,
    fragmentManager: FragmentManager,
    behavior: Int
) : FragmentPagerAdapter(fragmentManager, behavior) {

    val mDatas = fragments

    override fun getCount(): Int {
        return mDatas.size
    }

    override fun getItem(position: Int): Fragment {
        return mDatas[position]
    }
}
