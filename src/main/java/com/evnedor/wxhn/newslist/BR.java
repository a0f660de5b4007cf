/*
 * Variable ids for setVariable and notifyPropertyChanged; ItemAdBannerLayoutForViewpager2Binding
 * accepts only viewModel.
 */
package com.evnedor.wxhn.newslist;

/** The data binding variable ids of the news list layouts (normally generated). */
public class BR {
    public static final int _all = 0;
    public static final int viewModel = 1;
}
