package com.evnedor.wxhn.newslist.home.views

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import cn.com.elrotor.composebase.newslist.composablemanager.INewsListComposableService
import cn.com.elrotor.mobile.common.commonview.editorview.EditorViewModel
import com.google.auto.service.AutoService

@ExperimentalFoundationApi
@AutoService(INewsListComposableService::class)
class MainEditorRecommendComposable : INewsListComposableService<EditorViewModel> {

    override fun getType() = EditorViewModel::class.java.name

    override val backgroundColor: Long = Color.l()

    override val content: @Composable() (EditorViewModel) -> Unit = {
        Column(
            modifier = Modifier
                .fillMaxWidth()
        ) {
            // The page count is fixed at 3 and every page shows it.title, so the page index is
            // never read.
            HorizontalPager(pageCount = 3, modifier = Modifier.height(60.dp)) { page ->
                Text(
                    text = it.title,
                    modifier = Modifier
                        .background(Color(0xffd9d9d9))
                        .padding(start = 10.dp, end = 10.dp)
                )
            }
            // This full-width 1dp rule separates the pager from the title block.
            Box(modifier = Modifier
                .fillMaxWidth()
                .height(1.dp)
                .background(Color(0xffd9d9d9)))
            Text(
                text = it.title,
                color = Color(0xff333333),
                fontSize = 16.sp,
                fontWeight = FontWeight.Bold,
                modifier = Modifier.padding(start = 10.dp, end = 10.dp, top = 20.dp)
            )
            // Padding comes before background, so the 10dp acts as an outer margin and the grey
            // fill stays inside it.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 10.dp, start = 10.dp, end = 10.dp)
                    .background(Color(0xffeeeeee))
            ) {
                // The 8dp padding is set on the Column so it falls inside the grey panel.
                Column(modifier = Modifier.padding(8.dp)) {
                    Text(
                        text = "编辑：${it.post_user_nickname}",
                        fontSize = 12.sp,
                        color = Color(0xff999999),
                        modifier = Modifier.padding(end = 8.dp)
                    )
                    Text(
                        text = it.title,
                        fontSize = 14.sp,
                        color = Color(0xff333333),
                        modifier = Modifier.padding(top = 10.dp)
                    )
                }

            }

            // The view draws its own closing rule, which is why needDivider returns false.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(1.dp)
                    .background(Color(0xfff5f5f5))
            )
        }
    }

    /**
     * Left empty because content reads every field straight from its lambda argument.
     */
    override fun bindModel(model: EditorViewModel) {

    }

    override fun needDivider(): Boolean {
        return false
    }
}
