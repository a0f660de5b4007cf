package cn.com.elrotor.composebase.autoservice

import java.util.ServiceLoader

/**
 * Finds the implementations of a service interface that are registered in
 * META-INF/services/<interface name>.
 */
object VocServiceLoader {

    /** The first registered implementation, or null when there is none. */
    @JvmStatic
    fun <T> load(service: Class<T>): T? = loadAll(service).firstOrNull()

    /** Every registered implementation, in the order of the registration files. */
    @JvmStatic
    fun <T> loadAll(service: Class<T>): List<T> =
        ServiceLoader.load(service, service.classLoader).toList()
}
