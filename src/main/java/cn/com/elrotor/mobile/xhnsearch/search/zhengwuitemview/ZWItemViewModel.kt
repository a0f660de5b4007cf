package cn.com.elrotor.mobile.xhnsearch.search.zhengwuitemview

/** One government search result. */
class ZWItemViewModel(val id: String?, val title: String?)
