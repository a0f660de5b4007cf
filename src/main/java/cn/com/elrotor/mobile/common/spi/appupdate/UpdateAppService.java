package cn.com.elrotor.mobile.common.spi.appupdate;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Checks for a newer version of the app; found through VocServiceLoader.
 */
public interface UpdateAppService {

    /**
     * [updateConfig] is the app config's update switch (1: offer updates). A newer version is
     * offered when the reader asked ([manual]) or updates are automatic; with [showLatest], "no
     * newer version" is said too.
     */
    void checkUpdate(AppCompatActivity activity, int updateConfig, boolean autoUpdate, boolean showLatest, boolean manual);
}
