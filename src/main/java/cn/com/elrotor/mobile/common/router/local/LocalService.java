package cn.com.elrotor.mobile.common.router.local;

import com.alibaba.android.arouter.facade.template.IProvider;

/**
 * 本地模块对外暴露的服务
 */
public interface LocalService  extends IProvider {

    /**
     * 刷新本地数据。
     */
    void refreshLocalData();

}
