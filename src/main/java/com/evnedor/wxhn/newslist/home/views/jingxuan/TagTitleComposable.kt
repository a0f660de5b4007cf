/*
 * Draws an optional tag label and then the caller's content inside one Box under AppTheme. The
 * label appears only when tag is non-null and its text is non-empty. More than one background
 * colour gives a horizontal gradient, and a single colour gives a solid fill with padding. Both
 * variants use rounded corners and a 9-unit font scaled by the app's current text-size progress.
 * Because Box stacks its children, content is placed after the label and drawn over it.
 */
package com.evnedor.wxhn.newslist.home.views.jingxuan

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import cn.com.elrotor.composebase.dimen.colorStrToIntArgb
import cn.com.elrotor.composebase.dimen.dimenDp
import cn.com.elrotor.composebase.dimen.dimenSp
import cn.com.elrotor.composebase.theme.AppTheme
import cn.com.elrotor.mobile.base.application.BaseApplication
import com.evnedor.wxhn.newslist.home.api.xhnrmt.beans.TitleTag

@Composable
fun JingXuanTitleComposable(
    modifier: Modifier,
    tag: TitleTag?, content: @Composable () -> Unit
) {
    AppTheme {
        Box(
            modifier = modifier
        ) {
            tag?.apply {
                if (!tag.text.isNullOrEmpty()) {
                    // bgColors and textColor must be non-null here. An empty bgColors goes to the
                    // else branch, where bgColors[0] throws.
                    if (tag.bgColors!!.size > 1) {
                        // The colours form a gradient from left to right in list order. Unlike the
                        // solid branch, this branch adds no padding around the text.
                        Text(
                            text = tag.text,
                            modifier = Modifier
                                .background(
                                    Brush.horizontalGradient(tag.bgColors.map { colorStrToIntArgb(it) }),
                                    RoundedCornerShape(dimenDp(2))
                                ),
                            color = colorStrToIntArgb(tag.textColor!!),
                            fontSize = dimenSp(
                                9,
                                BaseApplication.sTextSizeProgress.value!!.toInt()
                            )
                        )
                    } else {
                        Text(
                            text = tag.text,
                            modifier = Modifier
                                .background(
                                    colorStrToIntArgb(tag.bgColors[0]),
                                    RoundedCornerShape(dimenDp(2))
                                )
                                .padding(dimenDp(2)),
                            color = colorStrToIntArgb(tag.textColor!!),
                            fontSize = dimenSp(
                                9,
                                BaseApplication.sTextSizeProgress.value!!.toInt()
                            )
                        )
                    }
                }
            }
            // content is invoked whether or not a tag is drawn.
            content.invoke()
        }

    }
}
