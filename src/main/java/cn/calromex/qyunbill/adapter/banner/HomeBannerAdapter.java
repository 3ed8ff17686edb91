/*
 * Shows HomeBannerBean entries as a banner of rounded, center-cropped images: onCreateHolder
 * builds a full-size RoundImageView in code instead of inflating a layout, and onBindView has
 * Glide load each bean's thumbnail into it, showing a placeholder until the load finishes.
 */
package cn.calromex.qyunbill.adapter.banner;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import cn.calromex.qyunbill.R;
import cn.calromex.qyunbill.bean.HomeBannerBean;
import cn.calromex.qyunbill.view.RoundImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

public class HomeBannerAdapter extends BannerAdapter<HomeBannerBean, HomeBannerAdapter.ImageViewHolder> {

    public HomeBannerAdapter(List<HomeBannerBean> mDatas) {
        super(mDatas);
        this.banners = mDatas;
    }

    /**
     * Holds the same list reference that was handed to the super constructor.
     */
    List<HomeBannerBean> banners;
    @Override
    public ImageViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        RoundImageView imageView = new RoundImageView(parent.getContext());
        imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return new ImageViewHolder(imageView);
    }

    @Override
    public void onBindView(ImageViewHolder holder, HomeBannerBean data, int position, int size) {
        // Glide's RoundedCorners radius is in pixels, so the corners stay 30 px whatever the
        // screen density.
        RequestOptions options = RequestOptions.bitmapTransform(new RoundedCorners(30));
        // The thumbnail is converted to an Integer, which selects Glide's load(Integer) overload
        // that treats the value as an Android resource id.
        Glide.with(holder.itemView.getContext())
                .load(Integer.valueOf(data.getThumbnail()))
                .apply(options)
                .placeholder(R.mipmap.bg_mine_money_background)
                .into(holder.imageView);
    }

    public class ImageViewHolder extends RecyclerView.ViewHolder {
        ImageView imageView;

        public ImageViewHolder(View view) {
            super(view);
            // The cast relies on onCreateHolder always building the item view as an image view.
            this.imageView = (ImageView) view;
        }
    }
}
