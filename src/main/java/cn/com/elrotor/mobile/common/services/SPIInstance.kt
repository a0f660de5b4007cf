/*
 * Each property loads its service once, on first access, and keeps it. The three VocServiceLoader
 * services are asserted non-null, so a missing registration throws on first use. The audio player
 * comes from RouteServiceManager by route and may be null, so callers check it.
 */
package cn.com.elrotor.mobile.common.services

import cn.com.elrotor.composebase.autoservice.VocServiceLoader
import cn.com.elrotor.mobile.base.autoservice.audiofloat.IAudioPlayerService
import cn.com.elrotor.mobile.base.route.RouteServiceManager

/**
 * The app's services, each the implementation registered for VocServiceLoader
 * (META-INF/services), loaded when first asked for; the audio player is the ARouter provider
 * (null when none is registered).
 */
object SPIInstance {
    val webService: IWebService by lazy { VocServiceLoader.load(IWebService::class.java)!! }
    val linkService: ILinkService by lazy { VocServiceLoader.load(ILinkService::class.java)!! }
    val shareService: IShareService by lazy { VocServiceLoader.load(IShareService::class.java)!! }
    val audioPlayService: IAudioPlayerService? by lazy {
        RouteServiceManager.provide(IAudioPlayerService::class.java, "/audio/audioplayerservice")
    }
}
