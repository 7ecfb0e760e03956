/*
 * Feeds a ViewPager2 from two arrays set from outside, one fragment per page, with the tab titles
 * kept alongside.
 */
package br.com.weltavo.ui.home

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter

class TabViewPageAdapter(fm: FragmentManager, lc: Lifecycle): FragmentStateAdapter(fm, lc) {
    var tabs = arrayOf<String>()
    var fragments = arrayOf<Fragment>()

    override fun getItemCount(): Int {
        return fragments.size
    }

    /**
     * Hands back the stored instance itself rather than building a new fragment.
     */
    override fun createFragment(position: Int): Fragment {
        return fragments[position]
    }
}
