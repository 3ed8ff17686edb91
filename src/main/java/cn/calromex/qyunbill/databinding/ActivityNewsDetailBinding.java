/*
 * Binds the activity_news_detail layout, giving typed references to a HeadView, a WebView and two
 * TextViews, time and title, under a LinearLayout root. Callers either inflate the layout or pass
 * an existing tree to bind. In both cases bind looks up the four ids in order and builds the
 * binding only when all of them are present.
 */
package cn.calromex.qyunbill.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.calromex.qyunbill.R;
import cn.calromex.qyunbill.view.HeadView;

public final class ActivityNewsDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HeadView headView;

  /**
   * The binding only holds this WebView reference; it loads no content and sets no settings on it.
   */
  @NonNull
  public final WebView newsCenter;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView title;

  private ActivityNewsDetailBinding(@NonNull LinearLayout rootView, @NonNull HeadView headView,
      @NonNull WebView newsCenter, @NonNull TextView time, @NonNull TextView title) {
    this.rootView = rootView;
    this.headView = headView;
    this.newsCenter = newsCenter;
    this.time = time;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNewsDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewsDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that root is the layout's own LinearLayout, not the parent.
    // Attaching happens below, and only on request.
    View root = inflater.inflate(R.layout.activity_news_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewsDetailBinding bind(@NonNull View rootView) {
    // Leaves the block as soon as a required view is missing; id then names that view.
    int id;
    // The order head_view, news_center, time, title decides which id is reported when more than
    // one view is missing.
    missingId: {
      id = R.id.head_view;
      HeadView headView = rootView.findViewById(id);
      if (headView == null) {
        break missingId;
      }

      id = R.id.news_center;
      WebView newsCenter = rootView.findViewById(id);
      if (newsCenter == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = rootView.findViewById(id);
      if (time == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      return new ActivityNewsDetailBinding((LinearLayout) rootView, headView, newsCenter, time,
          title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // If only title is missing, the first three lookups pass and id is left at R.id.title, so the
    // message ends in id/title.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
