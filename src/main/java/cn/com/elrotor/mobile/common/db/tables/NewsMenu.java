package cn.com.elrotor.mobile.common.db.tables;

/** An entry of the function menu: its icon (pic), Title, ColumnID and where it leads. */
public class NewsMenu extends News_list {
}
