/*
 * ARouter-provided map service. It can be initialised, loads a city's POI list and delivers it
 * through a listener, and formats the distance between two latitude/longitude pairs as text.
 */
package cn.com.elrotor.mobile.common.router.gaodemapservice;

import cn.com.elrotor.composebase.mvvm.model.IBaseModelListener;
import cn.com.elrotor.mobile.base.customview.BaseViewModel;

import com.alibaba.android.arouter.facade.template.IProvider;

import java.util.List;

/**
 * 高德地图服务，负责定位、距离计算等
 */
public interface IGaodeMapService extends IProvider {
    void init();

    void loadPoiList(String cityname, IBaseModelListener<List<BaseViewModel>> iBaseModelListener);

    /**
     * The first pair is the current position and the second is the target.
     */
    String formatDistance(double currentLat, double currentLong, double latitude, double longitude);
}
