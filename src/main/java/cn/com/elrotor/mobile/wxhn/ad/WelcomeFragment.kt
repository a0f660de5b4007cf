/*
 * Shows the welcome layout as a fragment. When its view is torn down, it calls
 * SharedPreferencesTools.setIsFirst(), posts an AdFinishEvent on the RxBus for other listeners and
 * releases the shared AdVideoPlayer.
 */
package cn.com.elrotor.mobile.wxhn.ad

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import cn.com.elrotor.composebase.rxbus.RxBus
import cn.com.elrotor.mobile.base.fragment.BaseFragment
import cn.com.elrotor.mobile.base.preferencefile.SharedPreferencesTools
import cn.com.elrotor.mobile.common.rxbusevent.AdFinishEvent
import com.evnedor.wxhn.activity.R
import com.evnedor.wxhn.newslist.home.views.ad.AdVideoPlayer

class WelcomeFragment : BaseFragment() {

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.activity_welcome, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        SharedPreferencesTools.setIsFirst()

        RxBus.getInstance().post(AdFinishEvent())
        AdVideoPlayer.getInstance().release()
    }

    /**
     * Any pause, such as the app going to the background, finishes the host activity instead of
     * leaving the welcome screen to resume.
     */
    override fun onPause() {
        super.onPause()
        (mContext as Activity).finish()
    }

}
