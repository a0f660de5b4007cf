package cn.com.elrotor.mobile.common.basicdata.welcome.bean

/**
 * A welcome-screen video that DownloadManager keeps on the device.
 */
data class WelcomeVideo(val videoUrl: String)
