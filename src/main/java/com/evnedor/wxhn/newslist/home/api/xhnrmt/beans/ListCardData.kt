package com.evnedor.wxhn.newslist.home.api.xhnrmt.beans

/**
 * The payload of the list-card modules. No field of it is read yet, so Moshi skips its keys.
 */
class ListCardData
