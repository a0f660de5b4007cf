package com.evnedor.wxhn.newslist.home.api.xhnrmt.beans

/**
 * One picture of a news item's gallery. No field of it is read yet, so Moshi skips its keys.
 */
class TuJi
