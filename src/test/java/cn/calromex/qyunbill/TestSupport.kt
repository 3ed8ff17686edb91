package cn.calromex.qyunbill

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.FileProvider
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import cn.calromex.qyunbill.activity.WelcomeActivity
import cn.calromex.qyunbill.net.NetConfig
import cn.calromex.qyunbill.stub.StubServer
import cn.calromex.qyunbill.utils.SharedUtil
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/**
 * Shared steps of the tests: the stub server, waiting for the app's background calls, and finding
 * views by their text.
 */
object TestSupport {

    fun startStub(): StubServer = StubServer.start(0).also {
        NetConfig.BASE_URL = it.baseUrl()
        // FileProvider keeps its roots in a static cache; each test has new app dirs
        (FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()
    }

    /** Stores a fresh token of the user, as a login would. */
    fun signIn(stub: StubServer, user: String = StubServer.SEED_USER) =
        SharedUtil.putString("token", stub.newToken(user))

    /** Starts the app's launcher screen. */
    fun startWelcome(): WelcomeActivity = Robolectric.buildActivity(WelcomeActivity::class.java).setup().get()

    /** Runs the main looper until the condition holds; calls hop to IO threads and back. */
    fun waitUntil(timeoutMs: Long = 10000, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            if (System.currentTimeMillis() > end) throw AssertionError("timed out waiting")
            Thread.sleep(20)
        }
    }

    /** The text of the toast the action shows (waiting for it when a call comes first). */
    fun toastAfter(action: () -> Unit): String {
        ShadowToast.reset()
        action()
        waitUntil { ShadowToast.getTextOfLatestToast() != null }
        return ShadowToast.getTextOfLatestToast()
    }

    fun textViews(root: View): List<TextView> = when (root) {
        is TextView -> listOf(root)
        is ViewGroup -> (0 until root.childCount).flatMap { textViews(root.getChildAt(it)) }
        else -> emptyList()
    }

    fun findText(root: View, text: String): TextView? =
        textViews(root).firstOrNull { it.text.toString() == text && it.isShown }

    fun click(root: View, text: String) {
        val view = findText(root, text) ?: throw AssertionError("no view shows \"$text\"")
        view.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    fun dialog(activity: FragmentActivity, tag: String): DialogFragment? =
        activity.supportFragmentManager.findFragmentByTag(tag) as? DialogFragment

    fun dialogView(activity: FragmentActivity, tag: String): View =
        dialog(activity, tag)!!.dialog!!.window!!.decorView

    /** The next activity the app started, from any context. */
    fun nextStarted(): Intent? = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity

    fun waitForStart(activityClass: Class<*>): Intent {
        var intent: Intent? = null
        waitUntil {
            while (true) {
                val next = nextStarted() ?: break
                if (next.component?.className == activityClass.name) intent = next
            }
            intent != null
        }
        return intent!!
    }
}
