/*
 * Colours the tab titles and the underline of a MySmartTabLayout from the app config. This happens
 * once when the layout is bound and again on each AppConfigFinishEvent from RxBus. The singleton
 * keeps one subscription per tab layout, replaces it on rebind, and disposes it when the owner is
 * destroyed.
 */
package cn.com.elrotor.mobile.common.actionbar.tablayout

import android.content.res.ColorStateList
import android.graphics.Color
import android.widget.TextView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import cn.com.elrotor.composebase.rxbus.RxBus
import cn.com.elrotor.composebase.splashactivity.splashmainpagetask.mainpage.mainpagefactory.AppConfigFinishEvent
import cn.com.elrotor.mobile.common.R
import cn.com.elrotor.mobile.common.basicdata.appconfig.AppConfigInstance
import cn.com.elrotor.mobile.common.views.smarttablayout.MySmartTabLayout
import io.reactivex.disposables.Disposable
import java.util.WeakHashMap

/**
 * Colours the column tabs from the app config's header skin (newsTopBg: the titles' normal and
 * selected colours, the underline), again on each new config while the owner lives.
 */
class ThemeManager private constructor() {
    /**
     * Weak keys let a discarded tab layout and its entry be collected without an unbind call.
     */
    private val bindings = WeakHashMap<MySmartTabLayout, Disposable>()

    fun bindTabLayout(owner: LifecycleOwner, tabLayout: MySmartTabLayout, adapter: PagerAdapter, viewPager: ViewPager) {
        apply(tabLayout, adapter.count)
        // Disposing the old subscription first keeps one live update stream per tab layout.
        bindings.remove(tabLayout)?.dispose()
        val updates = RxBus.getInstance().toObservable(AppConfigFinishEvent::class.java)
            .subscribe { apply(tabLayout, adapter.count) }
        bindings[tabLayout] = updates
        owner.lifecycle.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY) updates.dispose()
        })
    }

    private fun apply(tabLayout: MySmartTabLayout, count: Int) {
        // Without a header skin or a readable normal colour, nothing is changed.
        val skin = AppConfigInstance.getAppConfig()?.newsTopBg ?: return
        val normal = color(skin.colorColumnTextNormal) ?: return
        val selected = color(skin.colorColumnTextSelected) ?: normal
        // The first matching state wins, so selected must precede the empty, match-all state.
        // Selected "#FF0000" with normal "#333333" gives red on the selected tab and grey
        // elsewhere.
        val colors = ColorStateList(arrayOf(intArrayOf(android.R.attr.state_selected), intArrayOf()), intArrayOf(selected, normal))
        for (i in 0 until count) {
            tabLayout.getTabAt(i)?.findViewById<TextView>(R.id.custom_tab_title)?.setTextColor(colors)
        }
        // The underline uses its own colour, else the selected colour, which itself falls back to
        // the normal one.
        tabLayout.setSelectedIndicatorColors(color(skin.colorColumnTextUnderline) ?: selected)
    }

    /**
     * parseColor throws on text it can't read; runCatching turns that into null, the same as a
     * null value.
     */
    private fun color(value: String?): Int? = value?.let { runCatching { Color.parseColor(it) }.getOrNull() }

    companion object {
        private val single by lazy { ThemeManager() }

        @JvmStatic
        fun getInstance(): ThemeManager = single
    }
}
