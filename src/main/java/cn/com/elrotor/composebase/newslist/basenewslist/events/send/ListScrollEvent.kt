package cn.com.elrotor.composebase.newslist.basenewslist.events.send

/** A news list is being scrolled; floating entries step aside. */
class ListScrollEvent
