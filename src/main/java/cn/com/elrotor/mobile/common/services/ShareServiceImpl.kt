/*
 * Hands CustomShare.share the activity found for the context, then title, description, url and
 * image in that order. Note that description comes before url there, unlike in share's own
 * parameters. The flags and the trailing null are CustomShare's own arguments.
 */
package cn.com.elrotor.mobile.common.services

import android.content.Context
import cn.com.elrotor.mobile.common.utils.CommonTools
import com.elrotor.xhn.social_sdk_library.CustomShare

/** The share panel of the share SDK (CustomShare), with its favourite option on. */
class ShareServiceImpl : IShareService {
    override fun share(
        context: Context, title: String?, url: String, description: String, image: String,
        onFavorite: () -> Unit, isFavoriteFun: () -> Any?, shortColumnId: String?, contentId: String?
    ) {
        CustomShare.share(CommonTools.getActivity(context), title, description, url, image, true, false, false, false, null)
    }
}
