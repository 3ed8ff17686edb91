package cn.calromex.qyunbill.bean

/**查询所有代付款的
 * @Params p 页码
 * @Params orderinfo状态
 * @Params start 起始
 * @Params count 记录总个数
 * @Param fill
 * @Param limit 每页的条目数
 * @Param loginname 用户的名字
 * @Param order 排序的方式
 * @Param investList 投资列表对象
 */
data class OrderItemResult (
    val count: Int,
    val fill: Int,
    val investList: List<InvestBean>,
    val keywords: Any,
    val limit: Int,
    val loginname: String,
    val order: String,
    val orderinfo: String,
    val p: Int,
    val start: Int
)
