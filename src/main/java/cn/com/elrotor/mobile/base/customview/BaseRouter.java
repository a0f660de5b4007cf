/*
 * Holds what a tapped news item needs to open its page, as public fields that code fills and reads
 * directly. It is Serializable so it can go into an Intent. isFavorite is transient: Java
 * serialization skips it, and because field initializers do not run on deserialization, a
 * deserialized copy has it null.
 */
package cn.com.elrotor.mobile.base.customview;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;

import java.io.Serializable;

/**
 * Where a news item leads: its type and ids, the texts and pictures the target page shows, and
 * the album it belongs to. IntentUtil turns it into a route.
 */
public class BaseRouter implements Serializable {
    public NewsType newsType;
    public String title;
    public String newsId;
    public String classId;
    public String classCn;
    public String columnId;
    public String smallPicUrl;
    /**
     * Java serialization keys each field by its name, so renaming or retyping any of these fields
     * changes the serialized form.
     */
    public String BigPic;
    public String toppic;
    public String absContent;
    public String url;
    public String witnessJson;
    public String collection_id;
    public String collection_title;
    public String collection_url;
    public long publishTime;
    public int isAtlas;
    public int IsBigPic;
    public int zt;
    public int flag;
    public int from;
    /** A wenzheng (public inquiry) item, opened by its own detail page. */
    public boolean isWZ;
    public String shareTitle;
    public String shareUrl;
    public String shortColumnId;
    public String contentId;
    /** Whether the reader keeps the item among the favourites (as the news server last said). */
    public transient MutableState<Boolean> isFavorite = SnapshotStateKt.mutableStateOf(false, SnapshotStateKt.structuralEqualityPolicy());
}
