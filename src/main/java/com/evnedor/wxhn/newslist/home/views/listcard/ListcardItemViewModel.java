/*
 * Plain fields for one row of a list card, all set by whoever builds the card.
 */
package com.evnedor.wxhn.newslist.home.views.listcard;

import cn.com.elrotor.mobile.base.customview.BaseViewModel;

/** One row of a list card; in a city card, linkType 0 opens the city choice page. */
public class ListcardItemViewModel extends BaseViewModel {
    public int cardType;
    public int linkType;
    public String title;
}
