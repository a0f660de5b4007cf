/*
 * Row model shared by the two column tables. Gson maps classid, parentid, cityflag and
 * placeholderflag through their @SerializedName keys, and every @DatabaseField is a column.
 * parentId starts as "", so a column whose answer lacks parentid counts as top-level.
 */
package cn.com.elrotor.mobile.common.db.tables;

import com.google.gson.annotations.SerializedName;
import com.j256.ormlite.field.DatabaseField;

/**
 * A news column as the server lists it and the app keeps it (NewsDBHelper), with whether the
 * reader subscribed to it and where it stands among the subscribed ones.
 */
public class Dingyue_list_base {
    /**
     * generatedId: SQLite assigns it on insert, so a parsed column holds 0 until it is stored.
     */
    @DatabaseField(generatedId = true)
    public int id;
    /**
     * unique, so storing a second row with the same classId fails rather than duplicating the
     * column.
     */
    @SerializedName("classid")
    @DatabaseField(unique = true)
    public String classId;
    @DatabaseField
    public String title;
    /** The list type (a NewsListStringType value) the column's page shows. */
    @DatabaseField
    public String type;
    /** The parent column's class id; "" for a top-level (father) column. */
    @SerializedName("parentid")
    @DatabaseField
    public String parentId = "";
    /** 1: a fixed city column; the location's city column goes right after these at the head. */
    @SerializedName("cityflag")
    @DatabaseField
    public int cityFlag;
    /** 1: a placeholder the location's city column takes the place of. */
    @SerializedName("placeholderflag")
    @DatabaseField
    public int placeholderFlag;
    /** 1: put in as the location's city column. */
    @DatabaseField
    public int columnType;
    /** 1: subscribed (shown as a tab); the server's default on the first load. */
    @DatabaseField
    public int dingyue;
    /** The place among the subscribed columns. */
    @DatabaseField
    public int sort;

    public String getClassId() {
        return classId;
    }

    public String getTitle() {
        return title;
    }

    public int getCityFlag() {
        return cityFlag;
    }

    public int getPlaceholderFlag() {
        return placeholderFlag;
    }

    /**
     * The only setter; the other fields are written directly.
     */
    public void setColumnType(int columnType) {
        this.columnType = columnType;
    }
}
