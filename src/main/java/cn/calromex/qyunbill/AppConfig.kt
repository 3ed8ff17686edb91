/*
 * Holds app-wide constants read by other classes: integer request codes for picture sources and
 * permission requests, verification code type strings, a file provider authority string, and the
 * message shown when permissions are missing.
 */
package cn.calromex.qyunbill

object AppConfig {

    /**
     * 拍照获取图片
     */
    const val REQUEST_PICTURE_SOURCE_CAMERA = 100

    /**
     * 从相册选择一个图片
     */
    const val REQUEST_PICTURE_SOURCE_ALBUM = 101

    val SHARED_NAME = "bill"

    val FILE_PROVIDER_AUTHORITY = "com.qyunbill.app.fileprovider"


    /**
     * 验证码类型 登录
     */
    val VERIFICATION_CODE_LOGIN = "login"

    /**
     * 验证码类型 注册
     */
    val VERIFICATION_CODE_REGISTER = "reg"

    /**
     * 验证码类型 开通投资
     */
    val VERIFICATION_CODE_INVEST = "invest"

    /**
     * 权限请求
     */
    val REQUEST_PERMISSON_CODE = 10000
    /**
     * 应用缺少权限，跳转的消息
     */
    val REQUEST_PERMISSON_FAIL_MESSAGE = "应用缺少必要的权限！请点击\"权限\"，打开所需要的权限。"

}
