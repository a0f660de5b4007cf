/*
 * Mutable parameter holder filled one setter at a time. With private fields and no getters, its
 * values leave it only by reflection, as in the JSON serialization of the extra. Booleans left
 * unset stay false and other unset fields stay null, so the serialized form carries only what
 * callers set.
 */
package cn.com.elrotor.mobile.common.beans.videos;

import cn.com.elrotor.mobile.base.customview.BaseViewModel;

import java.util.ArrayList;

/**
 * What the video detail and compilation pages are opened with; it travels as JSON in the
 * "benVideoParams" extra.
 */
public class BenVideoDetailParams {
    private String page;
    private String index;
    private String order;
    private String rTime;
    private String classId;
    private String videoId;
    private String collectionId;
    private String collectionTitle;
    private String collectionUrl;
    private ArrayList<BaseViewModel> videoList;
    private boolean single;
    private boolean fromNewsList;
    private boolean fromPersonal;
    private boolean fromeBenKeHome;
    private String topicId;
    private String topicTitle;

    /**
     * page, index and order are strings, so numbers go in as text, for example "2".
     */
    public void setPage(String page) {
        this.page = page;
    }

    public void setIndex(String index) {
        this.index = index;
    }

    public void setOrder(String order) {
        this.order = order;
    }

    public void setRTime(String rTime) {
        this.rTime = rTime;
    }

    public void setClassId(String classId) {
        this.classId = classId;
    }

    public void setVideoId(String videoId) {
        this.videoId = videoId;
    }

    public void setCollectionId(String collectionId) {
        this.collectionId = collectionId;
    }

    public void setCollectionTitle(String collectionTitle) {
        this.collectionTitle = collectionTitle;
    }

    public void setCollectionUrl(String collectionUrl) {
        this.collectionUrl = collectionUrl;
    }

    /**
     * Keeps the caller's list itself, not a copy, so changes the caller makes to it afterwards
     * still show when the object is serialized.
     */
    public void setVideoList(ArrayList<BaseViewModel> videoList) {
        this.videoList = videoList;
    }

    public void setSingle(boolean single) {
        this.single = single;
    }

    /**
     * The from* flags are independent, and nothing here stops several of them being true at once.
     */
    public void setFromNewsList(boolean fromNewsList) {
        this.fromNewsList = fromNewsList;
    }

    public void setFromPersonal(boolean fromPersonal) {
        this.fromPersonal = fromPersonal;
    }

    public void setFromeBenKeHome(boolean fromeBenKeHome) {
        this.fromeBenKeHome = fromeBenKeHome;
    }

    public void setTopicId(String topicId) {
        this.topicId = topicId;
    }

    public void setTopicTitle(String topicTitle) {
        this.topicTitle = topicTitle;
    }
}
