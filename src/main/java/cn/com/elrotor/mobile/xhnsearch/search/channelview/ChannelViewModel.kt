/*
 * A plain holder whose fields start empty; SearchChannelRecyclerViewAdapter reads channelName and
 * keyword.
 */
package cn.com.elrotor.mobile.xhnsearch.search.channelview

/** A subscribed channel as the search matches it: its name and the pinyin of its name. */
class ChannelViewModel {
    var channelId = ""
    var channelName = ""
    var pinyin = ""
    var keyword = ""
}
