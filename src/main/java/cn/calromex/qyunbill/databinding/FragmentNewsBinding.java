/*
 * Holds typed references to the views of the fragment_news layout. The inflate overloads create
 * the layout and pass its root to bind, and bind finds the four required children by id and builds
 * the object through the private constructor. If any lookup returns null, bind throws a
 * NullPointerException naming the first missing id instead of returning an object.
 */
package cn.calromex.qyunbill.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import cn.calromex.qyunbill.R;
import cn.calromex.qyunbill.view.HeadView;

import com.google.android.material.tabs.TabLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentNewsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as this app's HeadView class, so the element with id head_view must be a HeadView or a
   * subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final HeadView headView;

  @NonNull
  public final RecyclerView rcvNews;

  @NonNull
  public final SmartRefreshLayout srlNews;

  @NonNull
  public final TabLayout tabLayout;

  private FragmentNewsBinding(@NonNull LinearLayout rootView, @NonNull HeadView headView,
      @NonNull RecyclerView rcvNews, @NonNull SmartRefreshLayout srlNews,
      @NonNull TabLayout tabLayout) {
    this.rootView = rootView;
    this.headView = headView;
    this.rcvNews = rcvNews;
    this.srlNews = srlNews;
    this.tabLayout = tabLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNewsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false gives the root layout params from the parent's type. The returned
    // view is the inflated root, not the parent, so bind always receives the layout's own top
    // element.
    View root = inflater.inflate(R.layout.fragment_news, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNewsBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id left in "id".
    int id;
    // Lookups run head_view, rcv_news, srl_news, tab_layout. The first null breaks to the throw
    // below with that id still in id.
    missingId: {
      id = R.id.head_view;
      HeadView headView = rootView.findViewById(id);
      if (headView == null) {
        break missingId;
      }

      id = R.id.rcv_news;
      RecyclerView rcvNews = rootView.findViewById(id);
      if (rcvNews == null) {
        break missingId;
      }

      id = R.id.srl_news;
      SmartRefreshLayout srlNews = rootView.findViewById(id);
      if (srlNews == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new FragmentNewsBinding((LinearLayout) rootView, headView, rcvNews, srlNews,
          tabLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
