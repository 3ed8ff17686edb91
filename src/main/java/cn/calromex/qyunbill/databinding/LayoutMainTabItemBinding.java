/*
 * Holds typed references to the two views of the layout_main_tab_item layout. inflate creates the
 * layout and hands its root to bind, which resolves the image and the text by id and returns a
 * binding whose fields point into that one tree. A missing id makes bind throw instead of
 * returning.
 */
package cn.calromex.qyunbill.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.calromex.qyunbill.R;

public final class LayoutMainTabItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivMainTabitem;

  @NonNull
  public final TextView tvMainTabitem;

  private LayoutMainTabItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivMainTabitem, @NonNull TextView tvMainTabitem) {
    this.rootView = rootView;
    this.ivMainTabitem = ivMainTabitem;
    this.tvMainTabitem = tvMainTabitem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMainTabItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMainTabItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with the parent for layout params but never attached by the inflater, so root is
    // the item's own top element.
    View root = inflater.inflate(R.layout.layout_main_tab_item, parent, false);
    // Attaching is done by hand after inflation and requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMainTabItemBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id left in "id".
    int id;
    // The image is checked before the text, so a layout missing both reports iv_main_tabitem.
    missingId: {
      id = R.id.iv_main_tabitem;
      ImageView ivMainTabitem = rootView.findViewById(id);
      if (ivMainTabitem == null) {
        break missingId;
      }

      id = R.id.tv_main_tabitem;
      TextView tvMainTabitem = rootView.findViewById(id);
      if (tvMainTabitem == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a LinearLayout.
      return new LayoutMainTabItemBinding((LinearLayout) rootView, ivMainTabitem, tvMainTabitem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
