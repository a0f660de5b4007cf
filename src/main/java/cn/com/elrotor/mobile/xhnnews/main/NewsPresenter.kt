package cn.com.elrotor.mobile.xhnnews.main

import android.content.Context

/** The news tab's presenter: the page it serves. */
class NewsPresenter(val context: Context?, val view: NewsContract.View)
