package cn.com.elrotor.mobile.common.db.tables;

/**
 * A news item inside a topic (zhuanti).
 */
public class Zhuanti_data extends News_list {
}
