package cn.calromex.qyunbill.bean

/**
 * @描述  首页轮播Banner信息
 *
 */
data class HomeBannerBean(
    var thumbnail: Int,
    var image: Int,
    var imageWidth: Int,
    var imageHeight: Int,
    var title: String
)
