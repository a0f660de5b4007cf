package com.evnedor.wxhn.newslist.home.views.zhuanti.wenzhangkapian;

import com.evnedor.wxhn.newslist.home.views.zhuanti.zhuantidatu.ZhuantiBigPicViewModel;

/** A topic article card (专题文章卡片): the big-picture topic's fields. */
public class ZhuantiArticalCardViewModel extends ZhuantiBigPicViewModel {
}
