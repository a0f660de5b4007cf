package cn.com.elrotor.composebase.mvvm.model

/**
 * Where a paging model stands after a load: whether the page was empty, whether it was the first
 * page, and whether another page may follow.
 */
class PagingResult(val isEmpty: Boolean, val isFirstPage: Boolean, val hasNextPage: Boolean)
