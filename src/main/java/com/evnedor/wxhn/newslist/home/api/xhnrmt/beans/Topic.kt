package com.evnedor.wxhn.newslist.home.api.xhnrmt.beans

/**
 * The topic (zhuanti) a news item belongs to. No field of it is read yet, so Moshi skips its keys.
 */
class Topic
