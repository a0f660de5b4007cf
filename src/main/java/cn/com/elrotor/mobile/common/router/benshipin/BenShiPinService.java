/*
 * Declares only the entry points that callers reach through VocServiceLoader. navigateByNewsJson
 * returns a Postcard instead of opening a screen, so the caller navigates with it.
 */
package cn.com.elrotor.mobile.common.router.benshipin;

import android.content.Context;

import cn.com.elrotor.mobile.base.customview.BaseViewModel;

import com.alibaba.android.arouter.facade.Postcard;

/**
 * Opens the Ben video screens (found through VocServiceLoader): a creator's personal page, a
 * video from a news item's JSON, the local video detail and the submit screen.
 */
public interface BenShiPinService {
    void openPersonalPage(Context context, String accountId);

    void openPersonalPageWithMedia(Context context, String benVideoParams, BaseViewModel benVideoItemViewmodel);

    Postcard navigateByNewsJson(String datajson);

    void openVideoDetail(Context context, String benVideoParams);

    void openWitnessSubmit(Context context);
}
