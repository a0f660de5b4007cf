/*
 * Runs a model's loads on a main-thread coroutine scope and reports results to the listener. It
 * also counts pages and caches the last network copy as Gson JSON in shared preferences. A
 * subclass implements load(), receives results in onSuccess or onFailure, and passes them on
 * through notifyResultToListener or loadFail.
 */
package cn.com.elrotor.composebase.mvvm.model

import android.content.Context
import android.util.Log
import cn.com.elrotor.composebase.ComposeBaseApplication
import com.google.gson.Gson
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import java.lang.reflect.ParameterizedType

/**
 * A model that loads data of type [T] and hands listeners the [R] made from it. refresh() first
 * hands over the copy cached under [cachedPreferenceKey] (if any), then runs load(), whose request
 * reports back through onSuccess/onFailure. A paging model counts pages from 1.
 */
abstract class MvvmBaseModel<T, R>(
    private val isPaging: Boolean = false,
    private val cachedPreferenceKey: String? = null,
    context: Context? = null,
    private val listener: IBaseModelListener<R>? = null
) : MvvmNetworkObserver<T>() {

    /**
     * Keeps the application context rather than the one passed in; with none given, preferences()
     * falls back to sApplication.
     */
    private val context: Context? = context?.applicationContext
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    /** The page the next load() asks for. */
    var pageNumber = FIRST_PAGE
        protected set

    abstract suspend fun load()

    /** Starts over from the first page. */
    fun refresh() {
        pageNumber = FIRST_PAGE
        // The cached copy reaches the listener first, flagged as from cache, so the page number
        // stays at 1 for the network load.
        readCache()?.let { onSuccess(it, true) }
        scope.launch { load() }
    }

    /** Asks for the next page (pageNumber moves on after each page that came). */
    fun loadNextPage() {
        scope.launch { load() }
    }

    /** Called by BaseObserver with each network result: keeps it as the cached copy. */
    fun saveDataToPreference(data: T) {
        val key = cachedPreferenceKey ?: return
        preferences()?.edit()?.putString(key, Gson().toJson(data))?.apply()
    }

    protected fun notifyResultToListener(networkData: T, resultData: R, isFromCache: Boolean) {
        if (isPaging) {
            // A collection counts as empty when it has no elements, and any other result counts as
            // empty only when it is null. The PagingResult then reads: empty, first page, and a
            // next page exactly when not empty.
            val isEmpty = (resultData as? Collection<*>)?.isEmpty() ?: (resultData == null)
            listener?.onLoadFinish(this, resultData, PagingResult(isEmpty, pageNumber == FIRST_PAGE, !isEmpty))
            // Only network pages advance the counter: after page 1 arrives the next load asks for
            // page 2, while a cached page leaves the counter at 1.
            if (!isFromCache) pageNumber++
        } else {
            listener?.onLoadFinish(this, resultData)
        }
    }

    /** Tells the listener the load failed; the listener's type has no room for [prompt], so it goes to the log. */
    protected fun loadFail(prompt: String?) {
        Log.w("MvvmBaseModel", "${javaClass.simpleName}: ${prompt ?: "load failed"}")
        listener?.onLoadFail(this, null, PagingResult(true, pageNumber == FIRST_PAGE, false))
    }

    private fun readCache(): T? {
        val key = cachedPreferenceKey ?: return null
        val json = preferences()?.getString(key, null) ?: return null
        // The type comes from the runtime class's direct generic superclass, so T must be named
        // there; a raw superclass yields no type and so no cache.
        val type = (javaClass.genericSuperclass as? ParameterizedType)?.actualTypeArguments?.get(0) ?: return null
        // Stored JSON that no longer fits T yields null instead of an exception.
        return runCatching { Gson().fromJson<T>(json, type) }.getOrNull()
    }

    private fun preferences() = (context ?: ComposeBaseApplication.sApplication)
        ?.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE)

    companion object {
        const val FIRST_PAGE = 1
        private const val PREFERENCES = "mvvm_model_cache"
    }
}
