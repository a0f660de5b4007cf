package cn.com.elrotor.mobile.common.x5webview

/**
 * How X5WebViewComposable lets the reader reload its page.
 */
enum class X5WebViewRefreshType {
    /** Pulling the page down past its top reloads it. */
    COMPOSE_PULL_TO_REFRESH
}
