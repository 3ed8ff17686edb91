/*
 * Wraps the viewholder_news layout in an object that holds its ConstraintLayout root, two
 * TextViews and an ImageView. The inflate overloads create the view tree and forward it to bind.
 * bind looks up the three children by id and either returns the binding or throws an exception
 * naming the first id it could not resolve.
 */
package cn.calromex.qyunbill.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import cn.calromex.qyunbill.R;

public final class ViewholderNewsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView newsSubtitle;

  @NonNull
  public final TextView newsTitle;

  @NonNull
  public final ImageView roundImageView;

  private ViewholderNewsBinding(@NonNull ConstraintLayout rootView, @NonNull TextView newsSubtitle,
      @NonNull TextView newsTitle, @NonNull ImageView roundImageView) {
    this.rootView = rootView;
    this.newsSubtitle = newsSubtitle;
    this.newsTitle = newsTitle;
    this.roundImageView = roundImageView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewholderNewsBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached and without parent layout params, because no container is supplied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewholderNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given to the inflater only for layout params; attaching is done separately and
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.viewholder_news, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewholderNewsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.news_subtitle;
      TextView newsSubtitle = rootView.findViewById(id);
      if (newsSubtitle == null) {
        break missingId;
      }

      id = R.id.news_title;
      TextView newsTitle = rootView.findViewById(id);
      if (newsTitle == null) {
        break missingId;
      }

      id = R.id.roundImageView;
      // roundImageView only needs to be an ImageView or a subclass of it; a view of another type
      // under this id throws ClassCastException on assignment.
      ImageView roundImageView = rootView.findViewById(id);
      if (roundImageView == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout.
      return new ViewholderNewsBinding((ConstraintLayout) rootView, newsSubtitle, newsTitle,
          roundImageView);
    }
    // If only roundImageView is missing, id was last set to roundImageView, so that resource name
    // appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
