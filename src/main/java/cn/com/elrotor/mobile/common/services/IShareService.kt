/*
 * One method carries everything the panel needs. The favourite state is a function, read when
 * asked, not a fixed value.
 */
package cn.com.elrotor.mobile.common.services

import android.content.Context

/**
 * The share panel: shares title and url; its favourite option calls [onFavorite] and shows
 * [isFavoriteFun]'s answer as its state.
 */
interface IShareService {
    fun share(
        context: Context, title: String?, url: String, description: String, image: String,
        onFavorite: () -> Unit, isFavoriteFun: () -> Any?, shortColumnId: String?, contentId: String?
    )
}
