/*
 * Binds activity_auth_vifty_result to typed fields for its desc, head_view, request_jd and
 * state_name views under a ConstraintLayout root: inflate builds the tree and delegates to bind,
 * which looks up all four children and either returns a binding holding them or throws naming the
 * first one absent.
 */
package cn.calromex.qyunbill.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import cn.calromex.qyunbill.R;
import cn.calromex.qyunbill.view.HeadView;

public final class ActivityAuthViftyResultBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView desc;

  @NonNull
  public final HeadView headView;

  @NonNull
  public final TextView requestJd;

  @NonNull
  public final TextView stateName;

  private ActivityAuthViftyResultBinding(@NonNull ConstraintLayout rootView, @NonNull TextView desc,
      @NonNull HeadView headView, @NonNull TextView requestJd, @NonNull TextView stateName) {
    this.rootView = rootView;
    this.desc = desc;
    this.headView = headView;
    this.requestJd = requestJd;
    this.stateName = stateName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAuthViftyResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAuthViftyResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the root take parent's layout params while inflate
    // still returns the root rather than parent, which bind needs; attaching happens separately
    // and only on request.
    View root = inflater.inflate(R.layout.activity_auth_vifty_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAuthViftyResultBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup reassigns id before searching, so when a view is missing the break leaves id at
    // that view and its resource name is read from it; desc is checked first, state_name last.
    missingId: {
      id = R.id.desc;
      TextView desc = rootView.findViewById(id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.head_view;
      HeadView headView = rootView.findViewById(id);
      if (headView == null) {
        break missingId;
      }

      id = R.id.request_jd;
      TextView requestJd = rootView.findViewById(id);
      if (requestJd == null) {
        break missingId;
      }

      id = R.id.state_name;
      TextView stateName = rootView.findViewById(id);
      if (stateName == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout or the cast throws ClassCastException.
      return new ActivityAuthViftyResultBinding((ConstraintLayout) rootView, desc, headView,
          requestJd, stateName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
