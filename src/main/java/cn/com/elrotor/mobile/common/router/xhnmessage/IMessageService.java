/*
 * Message-centre service. It binds unread counts into two TextViews, opens the centre, and
 * refreshes the counts.
 */
package cn.com.elrotor.mobile.common.router.xhnmessage;

import android.content.Context;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.template.IProvider;

public interface IMessageService extends IProvider {
    void bindUnreadBadges(Context context, TextView unreadTextView4View, TextView unreadTextView);

    void openMessageCenter();

    void refreshUnreadCount();
}
