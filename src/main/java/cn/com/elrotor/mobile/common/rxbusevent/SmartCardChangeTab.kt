package cn.com.elrotor.mobile.common.rxbusevent

/** Asks the home page to show the top tab of id [tabId]. */
class SmartCardChangeTab(var tabId: String? = null)
