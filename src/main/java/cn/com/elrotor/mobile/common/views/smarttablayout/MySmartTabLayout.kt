/*
 * Extends SmartTabLayout to bold the selected tab's title. The title view id saved in
 * setCustomTabView finds each tab's title, and a single page listener attached in setViewPager
 * restyles the titles whenever the page changes.
 */
package cn.com.elrotor.mobile.common.views.smarttablayout

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import com.ogaclejapan.smarttablayout.SmartTabLayout

/**
 * The column tab strip: SmartTabLayout with the selected tab's title in bold when asked.
 */
class MySmartTabLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    SmartTabLayout(context, attrs) {
    private var textViewId = 0
    private var boldSelected = false
    private val pageListener = object : ViewPager.SimpleOnPageChangeListener() {
        override fun onPageSelected(position: Int) = markSelected(position)
    }

    override fun setCustomTabView(layoutResId: Int, textViewId: Int) {
        super.setCustomTabView(layoutResId, textViewId)
        // markSelected needs this id to find the title inside each custom tab.
        this.textViewId = textViewId
    }

    /** [boldSelected]: the selected tab's title in bold; [distributeEvenly]: the tabs share the width. */
    fun setTabOptions(boldSelected: Boolean, distributeEvenly: Boolean) {
        this.boldSelected = boldSelected
        setDistributeEvenly(distributeEvenly)
    }

    override fun setViewPager(viewPager: ViewPager?) {
        super.setViewPager(viewPager)
        viewPager ?: return
        markSelected(viewPager.currentItem)
        // Removing first keeps a repeated setViewPager from registering the same listener twice.
        viewPager.removeOnPageChangeListener(pageListener)
        viewPager.addOnPageChangeListener(pageListener)
    }

    private fun markSelected(position: Int) {
        var i = 0
        while (true) {
            // Walks the tabs from index 0 and stops at the first with no tab or no title view;
            // with boldSelected false every title turns regular.
            val title = getTabAt(i)?.findViewById<TextView>(textViewId) ?: return
            title.typeface = if (boldSelected && i == position) Typeface.DEFAULT_BOLD else Typeface.DEFAULT
            i++
        }
    }
}
