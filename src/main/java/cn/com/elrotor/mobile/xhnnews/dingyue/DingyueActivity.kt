/*
 * Lets the user reorder, drop and add news columns on one screen, editing two in-memory lists and
 * rebuilding both rows of views after every tap. Removals and the last added column are tracked
 * alongside. Nothing is stored until finish, which saves the lists through DingyueListModel and
 * posts a DingyueChangeEvent once per batch of changes.
 */
package cn.com.elrotor.mobile.xhnnews.dingyue

import android.os.Bundle
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import cn.com.elrotor.composebase.rxbus.RxBus
import cn.com.elrotor.mobile.common.db.tables.Dingyue_list_base
import cn.com.elrotor.mobile.common.db.tables.Dingyue_list_xhn
import cn.com.elrotor.mobile.common.rxbusevent.DingyueChangeEvent
import cn.com.elrotor.mobile.xhnnews.R
import java.util.Collections

/**
 * The column manager: the subscribed columns (move one up, remove) and the others (add). On
 * leaving, a change is kept (DingyueListModel) and told with DingyueChangeEvent, which selects
 * the column added last.
 */
class DingyueActivity : AppCompatActivity() {
    private lateinit var mine: ArrayList<Dingyue_list_xhn>
    private lateinit var others: ArrayList<Dingyue_list_xhn>
    /**
     * Columns dropped during this visit; a column that is added back is taken out again, so a
     * column ends here only if it stays removed.
     */
    private val removed = ArrayList<Dingyue_list_base>()
    /**
     * classId of the most recently added column, or null if none was added or that one was removed
     * again.
     */
    private var added: String? = null
    private var changed = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_dingyue)
        mine = DingyueListModel.getColumnDingyue(this)
        others = DingyueListModel.getOtherColumns(this)
        findViewById<TextView>(R.id.dingyue_close)!!.setOnClickListener { finish() }
        showColumns()
    }

    /**
     * Rebuilds both containers from scratch, so the index and column captured in each lambda
     * always match what is on screen.
     */
    private fun showColumns() {
        val myColumns = findViewById<LinearLayout>(R.id.my_columns)!!
        myColumns.removeAllViews()
        mine.forEachIndexed { index, column ->
            myColumns.addView(row(column.title, R.string.dingyue_up to {
                // The first row has no row above it, so its swap is skipped.
                if (index > 0) Collections.swap(mine, index, index - 1)
            }, R.string.dingyue_remove to {
                mine.remove(column)
                others.add(column)
                removed.add(column)
                if (added == column.classId) added = null
            }))
        }
        val moreColumns = findViewById<LinearLayout>(R.id.more_columns)!!
        moreColumns.removeAllViews()
        for (column in others) {
            moreColumns.addView(row(column.title, R.string.dingyue_add to {
                others.remove(column)
                mine.add(column)
                removed.remove(column)
                added = column.classId
            }))
        }
    }

    /** A column's row: its title, then a button for each action. */
    private fun row(title: String?, vararg actions: Pair<Int, () -> Unit>) = LinearLayout(this).apply {
        // 10 dp in pixels; at density 3.0 this is 30.
        val padding = (10 * resources.displayMetrics.density).toInt()
        // Width 0 with weight 1 lets the title take the space the buttons leave.
        addView(TextView(context).apply { text = title }, LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f))
        for ((label, action) in actions) {
            addView(TextView(context).apply {
                setText(label)
                setTextColor(0xFFD81E06.toInt())
                setPadding(padding, padding, padding, padding)
                setOnClickListener {
                    action()
                    // Any tap marks the screen changed, and the rebuild that follows shows the
                    // edited lists.
                    changed = true
                    showColumns()
                }
            })
        }
    }

    override fun finish() {
        if (changed) {
            // Cleared first, so a repeated finish saves and posts only once.
            changed = false
            DingyueListModel.saveColumns(this, mine, removed)
            RxBus.getInstance().post(DingyueChangeEvent().apply { classId = added })
        }
        super.finish()
    }
}
