/*
 * Lists news items with a title, subtitle and a cover image loaded by Glide. The adapter keeps the
 * listener set through setOnNewsItemClickListener and passes it to each holder at bind time. The
 * row click reports the item's id, not its position. The adapter holds the list passed to its
 * constructor, so the caller's changes to that list show after a notify call.
 */
package cn.calromex.qyunbill.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import cn.calromex.qyunbill.R
import cn.calromex.qyunbill.bean.NewsBean
import cn.calromex.qyunbill.databinding.ViewholderNewsBinding
import cn.calromex.qyunbill.utils.StringUtil

import com.bumptech.glide.Glide

import java.util.ArrayList

class NewsAdapter(newsList: ArrayList<NewsBean>) :
    RecyclerView.Adapter<NewsAdapter.NewsViewHolder>() {

    private val mData = newsList

    private var onNewsItemClickListener: OnNewsItemClickListener? = null

    fun setOnNewsItemClickListener(onNewsItemClickListener: OnNewsItemClickListener) {
        this.onNewsItemClickListener = onNewsItemClickListener
    }

    /**
     * The callback receives the NewsBean id of the clicked row, so the caller can look the item up
     * without relying on list order.
     */
    interface OnNewsItemClickListener {
        fun onNewsItemClick(id: Int)
    }

    class NewsViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val bind: ViewholderNewsBinding = ViewholderNewsBinding.bind(itemView)

        fun bindData(
            newsBean: NewsBean,
            position: Int,
            onNewsItemClickListener: OnNewsItemClickListener?
        ) {
            bind.newsTitle.text = newsBean.biaot
            bind.newsSubtitle.text = newsBean.fubt
            // The url goes through StringUtil.toFullUrl before loading. A null url passes null to
            // Glide, which then shows the logo placeholder because no error or fallback image is
            // set.
            Glide.with(itemView.context)
                .load(newsBean.newsPages.url?.let { StringUtil.toFullUrl(it) })
                .placeholder(R.drawable.icon_logo).into(bind.roundImageView)
            // The listener is read when the holder is bound, so a listener set later reaches only
            // rows bound afterwards; while it is null, clicks do nothing.
            bind.root.setOnClickListener {
                onNewsItemClickListener?.onNewsItemClick(newsBean.id)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NewsViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.viewholder_news, parent, false)
        return NewsViewHolder(view)
    }

    override fun onBindViewHolder(holder: NewsViewHolder, position: Int) {
        holder.bindData(mData[position], position, onNewsItemClickListener)
    }

    override fun getItemCount(): Int {
        return mData.size
    }
}
