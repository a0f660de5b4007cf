package com.evnedor.wxhn.newslist.home.views.duanshipin;

import cn.com.elrotor.mobile.common.beans.Witness;

/** One short video of the strip. */
public class DuanShiPinSubViewModel extends Witness {
}
