/*
 * Holds one news-list entry that Gson fills from JSON and ORMLite stores as a table row.
 * isSameContent decides whether two entries carry the same data. Every field except images is an
 * ORMLite column; images is filled only from the JSON key "imgs" and is not persisted, while dbid
 * is assigned by the database. The getters and setters copy values in and out with no checks.
 */
package cn.com.elrotor.mobile.common.beans.xiangwen;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.j256.ormlite.field.DatabaseField;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class XW_list implements Serializable {

	/**
	 * Pinned so that Java serialization does not derive a new id from the class shape; changing it
	 * makes instances serialized earlier unreadable.
	 */
	public static final long serialVersionUID = -1375352413089610388L;

    /**
     * Gson fills this from the JSON key "id", not from a key named DID.
     */
    @SerializedName("id")
	@DatabaseField
	private int DID;
	@DatabaseField
	private int IsAtlas;
	/**
	 * With generatedId, ORMLite leaves this column out on insert and sets the field from the
	 * database afterwards; on an entry that only came from JSON it stays 0.
	 */
	@DatabaseField(generatedId = true)
	private int dbid;// 用于存储数据库自增长id
	@DatabaseField
	private int isNews;
	@DatabaseField
	private String title = "";
	@DatabaseField
	private String format_time = "";
	@DatabaseField
	private String views = "";
	@DatabaseField
	private String cat_name = "";
	@DatabaseField
	private String pushTitle = "";
	@DatabaseField
	private String imgs_json = "";
	/**
	 * Not a database column, so an entry read back through ORMLite starts with an empty list here.
	 */
	@Expose
	@SerializedName("imgs")
	public List<XW_List_Img> images = new ArrayList<XW_List_Img>();

	@DatabaseField
	private String location = "";
	@DatabaseField
	private String cid = "";
	@DatabaseField
	private String area = "";
	@DatabaseField
	private int zan;

	/**
	 * Compares every persisted field except dbid, and skips images, so a fresh JSON copy and a
	 * stored copy of the same entry can match. It stops at the first difference: two entries equal
	 * in everything but zan, 3 against 4, return false. The string fields start as empty strings,
	 * so equals can be called on a new object.
	 */
	public boolean isSameContent(XW_list data) {
		return this.DID == data.DID && this.isNews == data.isNews &&
			   this.title.equals(data.title) &&
			   this.IsAtlas == data.IsAtlas &&
			   this.format_time.equals(data.format_time) &&
			   this.views.equals(data.views) &&
			   this.cat_name.equals(data.cat_name) &&
			   this.pushTitle.equals(data.pushTitle) &&
			   this.imgs_json.equals(data.imgs_json) &&
			   this.location.equals(data.location) &&
			   this.cid.equals(data.cid) && this.area.equals(data.area) &&
			   this.zan == data.zan;
	}
	public void setIsNews(int isNews) {
		this.isNews = isNews;
	}

	public void setLocation(String location) {
		this.location = location;
	}

	public void setPushTitle(String pushTitle) {
		this.pushTitle = pushTitle;
	}

	public void setTitle(String title) {
		this.title = title;
	}


	public void setViews(String views) {
		this.views = views;
	}



	public void setZan(int zan) {
		this.zan = zan;
	}

	public String getArea() {
		return area;
	}

	public String getCatName() {
		return cat_name;
	}

	public String getCid() {
		return cid;
	}

	public int getDID() {
		return DID;
	}

	public String getFormatTime() {
		return format_time;
	}

	public int getDbid() {
		return dbid;
	}

	public String getImgsJson() {
		return imgs_json;
	}

	public int getIsAtlas() {
		return IsAtlas;
	}

	public int getIsNews() {
		return isNews;
	}

	public String getLocation() {
		return location;
	}

	public String getPushTitle() {
		return pushTitle;
	}


	public String getTitle() {
		return title;
	}

	public String getViews() {
		return views;
	}

	public int getZan() {
		return zan;
	}

	public void setArea(String area) {
		this.area = area;
	}

	public void setCatName(String cat_name) {
		this.cat_name = cat_name;
	}

	public void setCid(String cid) {
		this.cid = cid;
	}


	public void setDID(int DID) {
		this.DID = DID;
	}

	public void setFormatTime(String format_time) {
		this.format_time = format_time;
	}

	public void setDbid(int dbid) {
		this.dbid = dbid;
	}

	public void setImgsJson(String imgs_json) {
		this.imgs_json = imgs_json;
	}

	public void setIsAtlas(int isAtlas) {
		this.IsAtlas = isAtlas;
	}
}
