/*
 * View type codes that SelectorChannelAdapter assigns to channel rows.
 */
@file:JvmName("SelectorChannelAdapterKt")

package cn.calromex.qyunbill.adapter

const val CHANNEL_TLZZ_TYPE = 1 //转账渠道
const val CHANNEL_YUECANT_TYPE = 3
const val CHANNEL_YUECAN_TYPE = 2
