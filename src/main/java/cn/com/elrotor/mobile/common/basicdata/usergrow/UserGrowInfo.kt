/*
 * Shared base of the user-growth singletons. Each singleton passes its request lambda; load()
 * calls it with the service and the phone params and subscribes with this object as the observer,
 * and onSuccess stores the decoded map.
 */
package cn.com.elrotor.mobile.common.basicdata.usergrow

import cn.com.elrotor.composebase.mvvm.model.MvvmBaseModel
import cn.com.elrotor.composebase.mvvm.model.ResponseThrowable
import cn.com.elrotor.mobile.common.api.UserGrowApiInterface
import cn.com.elrotor.mobile.network.observerv2.BaseObserver
import cn.com.elrotor.mobile.network.xhn.TuiGuangApi
import io.reactivex.Observable

/**
 * One user-growth value that refresh() fetches again (points settings, the user's points, today's
 * sign-in); [data] holds the last answer, and stays as it was when a request fails.
 */
abstract class UserGrowInfo(
    private val request: (UserGrowApiInterface, Map<String, String>) -> Observable<Map<String, Any>>
) : MvvmBaseModel<Map<String, Any>, Map<String, Any>>() {

    /**
     * Volatile because onSuccess writes it on the delivering thread while other threads read it. A
     * null answer also clears it.
     */
    @Volatile
    var data: Map<String, Any>? = null
        private set

    override suspend fun load() {
        request(TuiGuangApi.getService(UserGrowApiInterface::class.java), TuiGuangApi.getPhoneParams())
            .subscribe(BaseObserver(this, this))
    }

    override fun onSuccess(t: Map<String, Any>?, isFromCache: Boolean) {
        data = t
    }

    override fun onFailure(e: ResponseThrowable?) {
    }
}
