/*
 * Gives news tab fragments a nullable presenter and an RxBus registration. bindRxBus starts the
 * registration, and onDestroy ends it through unBindRxBus before the base class tears down.
 */
package cn.com.elrotor.mobile.xhnnews.main.widget

import cn.com.elrotor.composebase.rxbus.RxBus
import cn.com.elrotor.mobile.base.fragment.BaseMvpFragment

/**
 * The news tab's base: a fragment with a presenter [P], subscribed to RxBus (bindRxBus) until it
 * is destroyed.
 */
abstract class BaseNewsIndicatorFragment<P> : BaseMvpFragment() {
    var presenter: P? = null

    fun bindRxBus() = RxBus.getInstance().register(this)

    override fun onDestroy() {
        unBindRxBus()
        super.onDestroy()
    }
}
