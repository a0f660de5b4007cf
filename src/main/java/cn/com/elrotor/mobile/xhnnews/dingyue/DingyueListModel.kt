/*
 * Stores the news columns in NewsDBHelper's Dingyue_list_xhn table and reads them back split by
 * dingyue (1 or 0), ordered by sort. getDingyueList returns the stored dingyue-1 rows at once. It
 * then fetches the server's list and lets takeServerColumns merge it into the table before
 * choosing a callback. saveColumns writes the reader's choice and order to the same rows, so every
 * call here shares that one table.
 */
package cn.com.elrotor.mobile.xhnnews.dingyue

import android.content.Context
import cn.com.elrotor.composebase.beans.BaseBean
import cn.com.elrotor.composebase.rxbus.RxBus
import cn.com.elrotor.mobile.base.application.BaseApplication
import cn.com.elrotor.mobile.base.model.NoRefreshCallbackInterface
import cn.com.elrotor.mobile.common.db.NewsDBHelper
import cn.com.elrotor.mobile.common.db.tables.Dingyue_list_base
import cn.com.elrotor.mobile.common.db.tables.Dingyue_list_xhn
import cn.com.elrotor.mobile.common.rxbusevent.ShowNewColumnEvent
import cn.com.elrotor.mobile.network.xhncloud.ApixhncloudApi
import io.reactivex.android.schedulers.AndroidSchedulers

/**
 * The news columns, kept in NewsDBHelper's Dingyue_list_xhn table: the subscribed ones in their
 * order (the news tab's tabs) and the others, in step with the columns the server lists.
 */
class DingyueListModel {

    /**
     * The subscribed columns as kept; then asks the server for its columns, keeps them and tells
     * [callback] whether the subscribed ones changed (onSuccess) or not (onNoRefresh), or why the
     * request failed (onFailure, with the message); onFinish after each, on the main thread.
     */
    fun getDingyueList(context: Context, callback: NoRefreshCallbackInterface<BaseBean>): ArrayList<Dingyue_list_xhn> {
        // Read before the request, so the caller always gets the rows as stored so far. The
        // server's changes reach the screen only through callback.
        val kept = getColumnDingyue(context)
        // Results are observed on the main thread, so the callback and the table writes in
        // takeServerColumns both run there.
        ApixhncloudApi.getService(DingyueApiInterface::class.java).getColumns(BaseApplication.sAppId)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ bean ->
                val columns = bean.data
                when {
                    // A stateCode other than 1, or a missing list, is a failure. An empty list is
                    // not, and takeServerColumns then deletes every stored column.
                    bean.oldStateCode != 1 || columns == null ->
                        callback.onFailure(bean.apply { message = message ?: "columns not loaded" })
                    takeServerColumns(context, columns) -> callback.onSuccess(bean)
                    else -> callback.onNoRefresh()
                }
                callback.onFinish()
            }, { error ->
                callback.onFailure(BaseBean().apply { message = error.message ?: error.toString() })
                callback.onFinish()
            })
        return kept
    }

    companion object {
        private fun dao(context: Context) = NewsDBHelper.getInstance(context).getDao(Dingyue_list_xhn::class.java)

        /** The subscribed columns, in their order. */
        @JvmStatic
        fun getColumnDingyue(context: Context): ArrayList<Dingyue_list_xhn> =
            ArrayList(dao(context).queryBuilder().orderBy("sort", true).where().eq("dingyue", 1).query())

        /** The columns not subscribed to. */
        @JvmStatic
        fun getOtherColumns(context: Context): ArrayList<Dingyue_list_xhn> =
            ArrayList(dao(context).queryBuilder().orderBy("sort", true).where().eq("dingyue", 0).query())

        /** The subscribed top-level columns. */
        @JvmStatic
        fun getFatherColumns(context: Context): List<Dingyue_list_xhn> =
            getColumnDingyue(context).filter { it.parentId.isNullOrEmpty() }

        /** The column of the city named [city] ("Changsha" for "Changsha City"), or null. */
        @JvmStatic
        fun getCityColumn(context: Context, city: String): Dingyue_list_xhn? =
            dao(context).queryForAll().firstOrNull { !it.title.isNullOrEmpty() && city.startsWith(it.title) }

        /** Keeps [columns] as the subscribed ones, in this order, and [removed] as not subscribed. */
        @JvmStatic
        fun saveColumns(context: Context, columns: List<Dingyue_list_base>, removed: List<Dingyue_list_base>) {
            // removed is written first, so a column found in both lists ends with dingyue 1. Each
            // item must be a Dingyue_list_xhn, or the cast throws.
            val dao = dao(context)
            for (column in removed) {
                column.dingyue = 0
                dao.update(column as Dingyue_list_xhn)
            }
            columns.forEachIndexed { index, column ->
                column.dingyue = 1
                // sort becomes the list position, so [A, B, C] get 0, 1, 2, while removed columns
                // keep their old sort.
                column.sort = index
                dao.update(column as Dingyue_list_xhn)
            }
        }

        /**
         * Keeps the server's [columns]: the first time with the server's subscriptions and order;
         * later, new columns come unsubscribed (ShowNewColumnEvent tells of them), known ones keep
         * the reader's choice and place, and columns the server no longer lists go. Returns whether
         * the subscribed columns changed.
         */
        private fun takeServerColumns(context: Context, columns: List<Dingyue_list_xhn>): Boolean {
            val dao = dao(context)
            // Snapshot of the dingyue-1 columns as ordered classId and title pairs, taken before
            // any write so it can be compared at the end.
            val before = getColumnDingyue(context).map { it.classId to it.title }
            val kept = dao.queryForAll().associateBy { it.classId }
            // Highest stored sort, or 0 for an empty table. New columns go after it, so with sorts
            // up to 7, two new ones get 8 and 9.
            var last = kept.values.maxOfOrNull { it.sort } ?: 0
            columns.forEachIndexed { index, column ->
                val old = kept[column.classId]
                when {
                    // An empty table means the first run: the row keeps the server's dingyue value
                    // and takes the server's position as sort.
                    kept.isEmpty() -> column.sort = index
                    old == null -> {
                        column.dingyue = 0
                        column.sort = ++last
                    }
                    else -> {
                        // Taking the stored id makes createOrUpdate overwrite that row instead of
                        // adding one. Other fields, such as the title, come from the server.
                        column.id = old.id
                        column.dingyue = old.dingyue
                        column.sort = old.sort
                        column.columnType = old.columnType
                    }
                }
                dao.createOrUpdate(column)
            }
            val listed = columns.map { it.classId }.toSet()
            kept.values.filter { it.classId !in listed }.forEach { dao.delete(it) }
            // Posted only when the table already had rows and the server lists a classId not among
            // them, so the first run posts nothing.
            if (kept.isNotEmpty() && columns.any { it.classId !in kept }) RxBus.getInstance().post(ShowNewColumnEvent())
            // With [(1, A), (2, B)] before, a server that renames column 2 to C or drops it makes
            // the lists differ, and this returns true.
            return getColumnDingyue(context).map { it.classId to it.title } != before
        }
    }
}
