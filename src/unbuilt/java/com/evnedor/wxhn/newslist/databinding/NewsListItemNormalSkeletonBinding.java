/*
 * Gives typed access to the views of the skeleton placeholder for a normal news row, using plain
 * view binding with no variables or observers. inflate creates the layout and hands its root to
 * bind, which looks up each required child by id. If any lookup fails, bind throws a
 * NullPointerException that names the missing id. The root itself must be a LinearLayout, because
 * it is both rootView and the content layout.
 */
package com.evnedor.wxhn.newslist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.elrotor.mobile.base.widget.VocTextView;

import com.evnedor.wxhn.newslist.R;

public final class NewsListItemNormalSkeletonBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final VocTextView listItemClassName;

  @NonNull
  public final VocTextView listItemCommentNum;

  @NonNull
  public final VocTextView listItemRead;

  @NonNull
  public final ImageView listItemReadIv;

  @NonNull
  public final VocTextView listItemTag;

  @NonNull
  public final View listSubLine;

  @NonNull
  public final LinearLayout newsListNormalContent;

  @NonNull
  public final CardView newsListNormalCardview;

  @NonNull
  public final View newsListNormalImg;

  @NonNull
  public final View newsListNormalTitle;

  public NewsListItemNormalSkeletonBinding(@NonNull LinearLayout rootView,
      @NonNull VocTextView listItemClassName, @NonNull VocTextView listItemCommentNum,
      @NonNull VocTextView listItemRead, @NonNull ImageView listItemReadIv,
      @NonNull VocTextView listItemTag, @NonNull View listSubLine,
      @NonNull LinearLayout newsListNormalContent, @NonNull CardView newsListNormalCardview,
      @NonNull View newsListNormalImg, @NonNull View newsListNormalTitle) {
    this.rootView = rootView;
    this.listItemClassName = listItemClassName;
    this.listItemCommentNum = listItemCommentNum;
    this.listItemRead = listItemRead;
    this.listItemReadIv = listItemReadIv;
    this.listItemTag = listItemTag;
    this.listSubLine = listSubLine;
    this.newsListNormalContent = newsListNormalContent;
    this.newsListNormalCardview = newsListNormalCardview;
    this.newsListNormalImg = newsListNormalImg;
    this.newsListNormalTitle = newsListNormalTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsListItemNormalSkeletonBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attachToParent false returns a detached root with no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsListItemNormalSkeletonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that bind runs on the layout's own root. Adding it afterwards
    // means parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.news_list_item_normal_skeleton, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsListItemNormalSkeletonBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id still holding the id that was not found.
    // Lookups run in a fixed order, so if both list_item_tag and news_list_normal_img are absent,
    // the error names list_item_tag.
    missingId: {
      id = R.id.list_item_class_name;
      VocTextView listItemClassName = ViewBindings.findChildViewById(rootView, id);
      if (listItemClassName == null) {
        break missingId;
      }

      id = R.id.list_item_comment_num;
      VocTextView listItemCommentNum = ViewBindings.findChildViewById(rootView, id);
      if (listItemCommentNum == null) {
        break missingId;
      }

      id = R.id.list_item_read;
      VocTextView listItemRead = ViewBindings.findChildViewById(rootView, id);
      if (listItemRead == null) {
        break missingId;
      }

      id = R.id.list_item_read_iv;
      ImageView listItemReadIv = ViewBindings.findChildViewById(rootView, id);
      if (listItemReadIv == null) {
        break missingId;
      }

      id = R.id.list_item_tag;
      VocTextView listItemTag = ViewBindings.findChildViewById(rootView, id);
      if (listItemTag == null) {
        break missingId;
      }

      id = R.id.list_sub_line;
      View listSubLine = ViewBindings.findChildViewById(rootView, id);
      if (listSubLine == null) {
        break missingId;
      }

      // The content layout is the root itself, not a child, so no lookup is done and the cast
      // throws ClassCastException if the root is another type.
      LinearLayout newsListNormalContent = (LinearLayout) rootView;

      id = R.id.news_list_normal_cardview;
      CardView newsListNormalCardview = ViewBindings.findChildViewById(rootView, id);
      if (newsListNormalCardview == null) {
        break missingId;
      }

      id = R.id.news_list_normal_img;
      View newsListNormalImg = ViewBindings.findChildViewById(rootView, id);
      if (newsListNormalImg == null) {
        break missingId;
      }

      id = R.id.news_list_normal_title;
      View newsListNormalTitle = ViewBindings.findChildViewById(rootView, id);
      if (newsListNormalTitle == null) {
        break missingId;
      }

      return new NewsListItemNormalSkeletonBinding((LinearLayout) rootView, listItemClassName,
          listItemCommentNum, listItemRead, listItemReadIv, listItemTag, listSubLine,
          newsListNormalContent, newsListNormalCardview, newsListNormalImg, newsListNormalTitle);
    }
    // Turns the failing id into its full resource name so that the exception message says which
    // view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
