package cn.calromex.qyunbill

import android.content.Intent
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.FileProvider
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import cn.calromex.qyunbill.activity.MainActivity
import cn.calromex.qyunbill.activity.WelcomeActivity
import cn.calromex.qyunbill.net.NetConfig
import cn.calromex.qyunbill.stub.StubServer
import cn.calromex.qyunbill.utils.SharedUtil
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState
import org.junit.After
import org.junit.Before
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/**
 * Base of the tests: a fresh stub server for each test, the app pointed at it, and no user left in
 * MyApplication afterwards.
 */
@RunWith(RobolectricTestRunner::class)
abstract class StubTest {
    lateinit var stub: StubServer

    @Before
    fun startStub() {
        stub = TestSupport.startStub()
    }

    @After
    fun stopStub() {
        stub.stop()
        MyApplication.userInfo = null
    }
}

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

    /** Signs the user in and goes from the launcher to MainActivity, as a returning user does. */
    fun openMain(stub: StubServer, user: String = StubServer.SEED_USER): MainActivity {
        SharedUtil.putBoolean("isAgree", true)
        SharedUtil.putBoolean("isGuide", true)
        signIn(stub, user)
        Robolectric.buildActivity(WelcomeActivity::class.java).setup()
        val intent = waitForStart(MainActivity::class.java)
        return Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
    }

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

    /** Lets the clock run, so animations (refresh header, wheel) and layout passes go on. */
    fun tick(ms: Long = 100) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    fun waitTicking(condition: () -> Boolean) = waitUntil { tick(); condition() }

    /** Waits until the refresh layout is at rest. */
    fun settled(layout: SmartRefreshLayout) = waitTicking { layout.state == RefreshState.None }

    /** The row's view, scrolled into sight. */
    fun row(rcv: RecyclerView, position: Int): View {
        rcv.scrollToPosition(position)
        waitTicking { rcv.findViewHolderForAdapterPosition(position) != null }
        return rcv.findViewHolderForAdapterPosition(position)!!.itemView
    }

    /** Drags the wheel up by rows of the shown ones, as a finger would, and lets it settle. */
    fun roll(wheel: View, rows: Int = 1, shown: Int = 5) {
        waitTicking { wheel.height > 0 }
        val x = wheel.width / 2f
        val y = wheel.height / 2f
        val up = y - wheel.height / shown.toFloat() * rows
        val t = SystemClock.uptimeMillis()
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0))
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + 300, MotionEvent.ACTION_MOVE, x, up, 0))
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + 900, MotionEvent.ACTION_MOVE, x, up, 0))
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + 950, MotionEvent.ACTION_UP, x, up, 0))
        tick(1000)
    }

    fun toast(): String? = ShadowToast.getTextOfLatestToast()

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
