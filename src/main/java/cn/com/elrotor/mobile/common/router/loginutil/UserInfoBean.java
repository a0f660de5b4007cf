/*
 * Adds the data map to BaseBean, which supplies the state code, error id and message that
 * LoginServiceImpl reads.
 */
package cn.com.elrotor.mobile.common.router.loginutil;

import java.util.Map;

import cn.com.elrotor.composebase.beans.BaseBean;

/**
 * The user info answer: uid, nickname, oauth_token, photo, dateline and mobile in data.
 */
public class UserInfoBean extends BaseBean {
    public Map<String, String> data;
}
