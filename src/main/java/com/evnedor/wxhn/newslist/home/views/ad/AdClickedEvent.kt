package com.evnedor.wxhn.newslist.home.views.ad

/** A welcome ad was tapped and its page opened. */
class AdClickedEvent
