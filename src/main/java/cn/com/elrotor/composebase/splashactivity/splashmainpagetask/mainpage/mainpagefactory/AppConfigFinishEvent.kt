package cn.com.elrotor.composebase.splashactivity.splashmainpagetask.mainpage.mainpagefactory

/**
 * Posted on RxBus each time an app config has arrived in AppConfigInstance.
 */
class AppConfigFinishEvent
