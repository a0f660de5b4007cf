package com.evnedor.wxhn.newslist.home.api.xhnrmt.beans

/**
 * The media account of a news item. No field of it is read yet, so Moshi skips its keys.
 */
class XinHuNanHaoRecommendItem
