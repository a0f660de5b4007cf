/*
 * Keeps the running Application and its context in static fields that other code reads: Dimens
 * reads appContext for the screen width, and MvvmBaseModel falls back to sApplication for its
 * preferences. It also records the installed version name and code. All of these are set in
 * onCreate, so reading them earlier finds null, zero or an empty name, or throws for the lateinit
 * ones.
 */
package cn.com.elrotor.composebase

import android.app.Application
import android.content.Context
import cn.com.elrotor.composebase.foreground.ForegroundManager

/**
 * The application base of the Compose modules: it holds the app singleton and its version, and
 * answers whether the user has agreed to the privacy policy.
 */
open class ComposeBaseApplication : Application() {

    /**
     * The splash tasks show their full content only once this is true; the agreement is kept in
     * the app's preferences.
     */
    open fun isPrivacyAgreementAgreed(): Boolean =
        getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE).getBoolean(KEY_PRIVACY_AGREED, false)

    override fun onCreate() {
        super.onCreate()
        sApplication = this
        instance = this
        appContext = applicationContext
        // Registered here so that the lifecycle callbacks are in place before the first activity
        // starts and the started count begins at zero.
        ForegroundManager.getInstance().init(this)
        val info = packageManager.getPackageInfo(packageName, 0)
        // A null versionName is stored as an empty string.
        sAppVersionName = info.versionName ?: ""
        @Suppress("DEPRECATION")
        sAppVersionCode = info.versionCode
    }

    companion object {
        const val PREFERENCES = "compose_base"
        const val KEY_PRIVACY_AGREED = "privacy_agreement_agreed"

        @JvmField
        var sApplication: ComposeBaseApplication? = null

        @JvmStatic
        lateinit var instance: ComposeBaseApplication

        @JvmStatic
        lateinit var appContext: Context

        @JvmField
        var sAppVersionName: String = ""

        @JvmField
        var sAppVersionCode: Int = 0

        /** The request code of the login page opened for a favourite. */
        @JvmField
        var loginRequestCode: Int = 1001

        /** Favourites are kept by the news server (else in the app's own favourites store). */
        @JvmField
        var useNewsService: Boolean = true
    }
}
