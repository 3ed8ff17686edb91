/*
 * Describes one version entry with its system, number, text, URL and time.
 */
package cn.calromex.qyunbill.bean

data class Version(
        val vId: Int,
        val vSystem: String,
        val vText: String,
        val vTime: Int,
        val vType: Int,
        val vUrl: String,
        val vVersionno: String
)
