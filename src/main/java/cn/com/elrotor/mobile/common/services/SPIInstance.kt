package cn.com.elrotor.mobile.common.services

import cn.com.elrotor.composebase.autoservice.VocServiceLoader

/**
 * The app's services, each the implementation registered for VocServiceLoader
 * (META-INF/services), loaded when first asked for.
 */
object SPIInstance {
    val webService: IWebService by lazy { VocServiceLoader.load(IWebService::class.java)!! }
    val linkService: ILinkService by lazy { VocServiceLoader.load(ILinkService::class.java)!! }
    val shareService: IShareService by lazy { VocServiceLoader.load(IShareService::class.java)!! }
}
