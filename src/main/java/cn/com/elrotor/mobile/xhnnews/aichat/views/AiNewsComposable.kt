/*
 * Renders an AI chat answer as a news card by parsing the message's answer text into a list of
 * news items and drawing them under an optional description and title. The message's observable
 * values are read directly during composition, so the card redraws when they change. A tap
 * anywhere on an item opens its router through IntentUtil, while a tap on its thumbnail opens its
 * url through the web service instead. An optional bottom link opens skipMoreUrl.
 */
package cn.com.elrotor.mobile.xhnnews.aichat.views

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import cn.com.elrotor.composebase.ComposeBaseApplication
import cn.com.elrotor.composebase.composables.VocText
import cn.com.elrotor.composebase.dimen.dimenDp
import cn.com.elrotor.composebase.dimen.dimenSp
import cn.com.elrotor.composebase.modifierext.clickableNoRipple
import cn.com.elrotor.composebase.modifierext.toColor
import cn.com.elrotor.mobile.base.util.GsonUtils
import cn.com.elrotor.mobile.common.router.IntentUtil
import cn.com.elrotor.mobile.common.services.SPIInstance
import cn.com.elrotor.mobile.common.utils.DateUtil
import cn.com.elrotor.mobile.common.views.VocAsyncImage
import cn.com.elrotor.mobile.xhnnews.aichat.model.AiChatMessageViewModel
import cn.com.elrotor.mobile.xhnnews.aichat.model.AiChatNewsViewModel
import com.google.gson.reflect.TypeToken

@Composable
fun AiNewsComposable(data: AiChatMessageViewModel) {
    val context = LocalContext.current
    // The answer holds the news list as JSON; a parse failure shows nothing
    val list: ArrayList<AiChatNewsViewModel>? = try {
        GsonUtils.fromLocalJson<ArrayList<AiChatNewsViewModel>>(
            data.answer.value,
            object : TypeToken<List<AiChatNewsViewModel>>() {}.type
        )
    } catch (e: Exception) {
        null
    }
    // Only a failed parse hides the whole card, description, title and bottom link included; an
    // empty list still draws the header and the link, with no item rows.
    if (list != null) {
        Column(
            modifier = Modifier.background(Color.White)
        ) {
            // The description block sits on a light tint with a 1 dp divider under it, and both
            // are skipped together when the description is null or empty.
            if (!data.desc.value.isNullOrEmpty()) {
                VocText(    data.desc.value ?: "", Modifier.background("#F5FBFF".toColor()).padding(13.dimenDp()),
                    "#0C2232".toColor(),
                    14.dimenSp(),
                    lineHeight = 19.dimenSp()
                )
                Box(
                    modifier = Modifier.fillMaxWidth().height(1.dp).background("#E2F2FB".toColor())
                )

            }
            if (!data.answerTitle.value.isNullOrEmpty()) {
                VocText(
                    text = data.answerTitle.value ?: "",
                    color = Color.Black,
                    modifier = Modifier.padding(13.dimenDp()),
                    fontWeight = FontWeight.Bold,
                    lineHeight =17.dimenSp(), fontSize = 15.dimenSp()
                )
            }
            // Each item is a full-width column with 13 padding on the sides and bottom, clickable
            // anywhere to route through the composition context.
            list.forEach {
                Column(
                    modifier = Modifier.padding(start = 13.dimenDp(), end = 13.dimenDp(), bottom = 13.dimenDp()).fillMaxWidth().clickableNoRipple {
                        IntentUtil.openRouter(context, it.router)
                    }) {
                    Row(
                        modifier = Modifier.padding(bottom = 13.dimenDp()).fillMaxWidth(),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // Weight 1f gives the text column all width the optional thumbnail leaves,
                        // so titles shrink rather than push the image off the row.
                        Column(
                            modifier = Modifier.weight(1f)
                        ) {
                            // The fixed height of 38 is twice the 19 line height, so a one-line
                            // title still reserves two lines and rows with short and long titles
                            // line up; longer titles end in an ellipsis after two lines.
                            VocText(it.title,
                                color = Color.Black,
                                modifier = Modifier.fillMaxWidth().height(38.dimenDp()),
                                fontSize = 14.dimenSp(),
                                lineHeight = 19.dimenSp(),
                                overflow = TextOverflow.Ellipsis,
                                maxLines = 2
                            )
                            // Category name and formatted publish time share one grey line, the
                            // time offset 6 from the category.
                            Row(modifier = Modifier.padding(top = 2.dimenDp()).fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
                                VocText(it.class_name,
                                    color = "#9B9B9B".toColor(),
                                    fontSize = 10.dimenSp(),
                                    lineHeight = 14.dimenSp()
                                )
                                VocText(
                                    DateUtil.formatTime(it.publish_time)!!,
                                    modifier = Modifier.padding(start = 6.dimenDp()),
                                    color = "#9B9B9B".toColor(),
                                    fontSize = 10.dimenSp(),
                                    lineHeight = 14.dimenSp()
                                )
                            }
                        }
                        // The thumbnail is drawn only for a non-empty picture_url; without it the
                        // text column takes the full row.
                        if (!it.picture_url.isNullOrEmpty()) {
                            // FillBounds stretches the picture to exactly 76 by 50 without keeping
                            // its aspect ratio, and the clip rounds its corners by 3.
                            VocAsyncImage(
                                model = it.picture_url,
                                modifier = Modifier.padding(start = 8.dimenDp()).width(76.dimenDp()).height(50.dimenDp())
                                    .clip(RoundedCornerShape(3.dimenDp())).clickableNoRipple {
                                        SPIInstance.webService.openUrl(
                                            ComposeBaseApplication.appContext, it.url
                                        )
                                    },
                                contentScale = ContentScale.FillBounds,
                                crossfade = true
                            )
                        }
                    }
                    // A 0.5 dp divider closes every item, the last one too.
                    Box(
                        modifier = Modifier.fillMaxWidth().height(0.5.dp).background("#F3F3F3".toColor())
                    )

                }

            }
            // The bottom link appears only when skipMoreUrl is non-empty and is independent of how
            // many items the list holds.
            if (!data.skipMoreUrl.value.isNullOrEmpty()) {
                Box(
                    modifier = Modifier.padding(start = 13.dimenDp(), end = 13.dimenDp(), bottom = 10.dimenDp()).fillMaxWidth().height(31.dimenDp())
                        .clip(RoundedCornerShape(7.dimenDp())).background("#F6FBFF".toColor()).clickableNoRipple {
                            // Unlike the item click, this uses the application context rather than
                            // the composition's context.
                            SPIInstance.webService.openUrl(
                                ComposeBaseApplication.appContext,data.skipMoreUrl.value
                            )
                        }

                ) {
                    // The label and a 5 by 8 arrow image are centred together inside the 31-high
                    // rounded box.
                    Row(verticalAlignment = Alignment.CenterVertically, modifier = Modifier.align(Alignment.Center)) {
                        VocText(text = "查看更多", color = "#3F82EE".toColor(), fontSize = 12.dimenSp(),
                            lineHeight = 17.dimenSp())
                        VocAsyncImage(cn.com.elrotor.mobile.xhnnews.R.mipmap.ic_aichat_events_arrow, modifier = Modifier.padding(start = 3.dimenDp()).width(5.dimenDp()).height(8.dimenDp()))
                    }
                }

            }
        }
    }
}
