package cn.com.elrotor.mobile.common.beans;

import cn.com.elrotor.mobile.base.customview.BaseViewModel;

/**
 * A short "witness" video.
 */
public class Witness extends BaseViewModel {
    public String id;
}
