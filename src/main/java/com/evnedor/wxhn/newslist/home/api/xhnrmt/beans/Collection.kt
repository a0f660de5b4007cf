package com.evnedor.wxhn.newslist.home.api.xhnrmt.beans

/**
 * The album (collection) a news item belongs to; its id, title and url come as separate fields
 * of XhnRmtNewsItem. No field of it is read yet, so Moshi skips its keys.
 */
class Collection
