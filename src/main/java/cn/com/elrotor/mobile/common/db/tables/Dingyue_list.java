package cn.com.elrotor.mobile.common.db.tables;

import com.j256.ormlite.table.DatabaseTable;

/** The news columns of the other builds (not BaseApplication.sIsXinhunan). */
@DatabaseTable(tableName = "dingyue_list")
public class Dingyue_list extends Dingyue_list_base {
}
