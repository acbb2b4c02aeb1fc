/*
 * Binds the article item layout, whose root is a NativeArticleView, to typed fields for its icon,
 * media view, channel, timestamp and title text. inflate loads the layout and passes the root to
 * bind. bind resolves the five children by id in order and constructs the binding only when all
 * are found, casting the root last. The first missing id is reported by its resource name through
 * a NullPointerException.
 */
package com.zenvitec.buzzad.benefit.presentation.feed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zenvitec.buzzad.benefit.presentation.article.NativeArticleView;
import com.zenvitec.buzzad.benefit.presentation.feed.R;
import com.zenvitec.buzzad.benefit.presentation.media.MediaView;

import androidx.viewbinding.ViewBindings;

public final class ZenvitecFeedViewFeedArticleBinding {
  /**
   * Typed as NativeArticleView so getRoot needs no cast by callers; bind casts the root it
   * receives to this type when constructing.
   */
  @NonNull
  private final NativeArticleView rootView;

  @NonNull
  public final ImageView imageIcon;

  @NonNull
  public final MediaView mediaView;

  @NonNull
  public final TextView textChannel;

  @NonNull
  public final TextView textTimestamp;

  @NonNull
  public final TextView textTitle;

  private ZenvitecFeedViewFeedArticleBinding(@NonNull NativeArticleView rootView,
      @NonNull ImageView imageIcon, @NonNull MediaView mediaView, @NonNull TextView textChannel,
      @NonNull TextView textTimestamp, @NonNull TextView textTitle) {
    this.rootView = rootView;
    this.imageIcon = imageIcon;
    this.mediaView = mediaView;
    this.textChannel = textChannel;
    this.textTimestamp = textTimestamp;
    this.textTitle = textTitle;
  }

  @NonNull
  public NativeArticleView getRoot() {
    return rootView;
  }

  @NonNull
  public static ZenvitecFeedViewFeedArticleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZenvitecFeedViewFeedArticleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only supplies layout params; the inflater does not attach the root.
    View root = inflater.inflate(R.layout.zenvitec_feed_view_feed_article, parent, false);
    // A true attachToParent requires a non-null parent, as addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZenvitecFeedViewFeedArticleBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id for the error below.
    int id;
    // With imageIcon and textTitle both missing, the message names imageIcon, the first looked up;
    // a root of the wrong type is caught only after all five lookups pass.
    missingId: {
      id = R.id.imageIcon;
      ImageView imageIcon = ViewBindings.findChildViewById(rootView, id);
      if (imageIcon == null) {
        break missingId;
      }

      id = R.id.mediaView;
      MediaView mediaView = ViewBindings.findChildViewById(rootView, id);
      if (mediaView == null) {
        break missingId;
      }

      id = R.id.textChannel;
      TextView textChannel = ViewBindings.findChildViewById(rootView, id);
      if (textChannel == null) {
        break missingId;
      }

      id = R.id.textTimestamp;
      TextView textTimestamp = ViewBindings.findChildViewById(rootView, id);
      if (textTimestamp == null) {
        break missingId;
      }

      id = R.id.textTitle;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      return new ZenvitecFeedViewFeedArticleBinding((NativeArticleView) rootView, imageIcon,
          mediaView, textChannel, textTimestamp, textTitle);
    }
    // The message holds the full resource name, such as one ending in id/textChannel, of the first
    // missing child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
