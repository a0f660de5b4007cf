package com.evnedor.wxhn.newslist.home.api.xhnrmt.beans

/**
 * The live stream of a news item. No field of it is read yet, so Moshi skips its keys.
 */
class Live
