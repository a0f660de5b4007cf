/*
 * Wraps an ORMLite open helper. getInstance keeps one instance per application context, the helper
 * creates the two column tables when the database is first created, and getDao hands out an
 * Int-keyed DAO for any class.
 */
package cn.com.elrotor.mobile.common.db

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import cn.com.elrotor.mobile.common.db.tables.Dingyue_list
import cn.com.elrotor.mobile.common.db.tables.Dingyue_list_xhn
import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper
import com.j256.ormlite.dao.Dao
import com.j256.ormlite.dao.DaoManager
import com.j256.ormlite.support.ConnectionSource
import com.j256.ormlite.table.TableUtils

/**
 * The app's database (ORMLite over SQLite): one table per kept type, a DAO for each.
 */
class NewsDBHelper private constructor(val context: Context) {
    private val helper = object : OrmLiteSqliteOpenHelper(context, NAME, null, VERSION) {
        override fun onCreate(database: SQLiteDatabase, connectionSource: ConnectionSource) {
            TABLES.forEach { TableUtils.createTableIfNotExists(connectionSource, it) }
        }

        // Empty, so raising VERSION runs no migration and leaves existing tables as they are.
        override fun onUpgrade(database: SQLiteDatabase, connectionSource: ConnectionSource, oldVersion: Int, newVersion: Int) {}
    }

    /**
     * DaoManager caches DAOs by connection source and class, so repeated calls return the same
     * DAO.
     */
    fun <T> getDao(type: Class<T>): Dao<T, Int> = DaoManager.createDao<Dao<T, Int>, T>(helper.connectionSource, type)

    companion object {
        private const val NAME = "xhn_news.db"
        private const val VERSION = 1
        private val TABLES = listOf(Dingyue_list_xhn::class.java, Dingyue_list::class.java)
        private var instance: NewsDBHelper? = null

        /** The database of [context]'s application. */
        @JvmStatic
        @Synchronized
        fun getInstance(context: Context): NewsDBHelper {
            val app = context.applicationContext
            // An instance made for another application context is replaced, not reused.
            return instance?.takeIf { it.context === app } ?: NewsDBHelper(app).also { instance = it }
        }
    }
}
