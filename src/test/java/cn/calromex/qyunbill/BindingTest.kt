/*
 * Robolectric tests of opening payment channels: MainActivity shows AuthenticationDialog, a
 * channel entry starts ThirdAccountActivity, and that screen collects the identity, ID card
 * photos, bank and SMS code. For 众邦, the flow then moves through AuthViftyResultActivity until the
 * stub reports the account open or failed. The stub keeps a state per user and channel. Here
 * channel 2 is 通联 and channel 1 is 众邦; tests set these states beforehand and read them afterwards.
 * Results are handed back to MainActivity by hand with receiveResult. waitFor moves the
 * Robolectric clock in 200 ms steps, so background calls and delayed dialogs can finish before the
 * assertions.
 */
package cn.calromex.qyunbill

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.provider.MediaStore
import android.view.KeyEvent
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import cn.calromex.qyunbill.TestSupport.click
import cn.calromex.qyunbill.TestSupport.dialog
import cn.calromex.qyunbill.TestSupport.dialogView
import cn.calromex.qyunbill.TestSupport.findText
import cn.calromex.qyunbill.TestSupport.roll
import cn.calromex.qyunbill.TestSupport.tick
import cn.calromex.qyunbill.TestSupport.toast
import cn.calromex.qyunbill.TestSupport.waitForStart
import cn.calromex.qyunbill.TestSupport.waitUntil
import cn.calromex.qyunbill.activity.AuthViftyResultActivity
import cn.calromex.qyunbill.activity.MainActivity
import cn.calromex.qyunbill.activity.ThirdAccountActivity
import cn.calromex.qyunbill.dialog.BankIdsDialog
import cn.calromex.qyunbill.dialog.PhotoFromChannelDialog
import cn.calromex.qyunbill.stub.StubServer
import cn.calromex.qyunbill.stub.StubServer.FRESH_PHONE
import cn.calromex.qyunbill.stub.StubServer.FRESH_USER
import cn.calromex.qyunbill.view.wheel.date.DatePicker
import java.awt.image.BufferedImage
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.File
import java.util.Calendar
import javax.imageio.ImageIO
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** J25-J27: opening the 众邦 and 通联 channels from MainActivity's AuthenticationChannelDialog. */
class BindingTest : StubTest() {

    /** Waits for the app's calls; the clock moves on, so the progress dialog's delays end too. */
    private fun waitFor(condition: () -> Boolean) =
        waitUntil(20000) { tick(200); condition() }

    /**
     * Returns the first fragment of type T whose dialog is currently showing, or null, so a test
     * can also assert that a dialog was not opened.
     */
    private inline fun <reified T : DialogFragment> shown(activity: FragmentActivity): T? =
        activity.supportFragmentManager.fragments.filterIsInstance<T>().firstOrNull { it.dialog?.isShowing == true }

    /**
     * Signs in FRESH_USER and waits for MainActivity to show AuthenticationDialog by itself;
     * returns the activity together with the dialog's view, ready for clicks.
     */
    private fun mainWithDialog(): Pair<MainActivity, View> {
        TestSupport.signIn(stub, FRESH_USER)
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        waitFor { dialog(main, "AuthenticationDialog")?.dialog?.isShowing == true }
        return main to dialogView(main, "AuthenticationDialog")
    }

    /**
     * Sends a full down/up pair of back key events and drains the main looper, so the activity's
     * back handling has run before the test checks isFinishing.
     */
    private fun pressBack(activity: Activity) {
        activity.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))
        activity.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK))
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Encodes a blank 40x25 RGB image as PNG bytes, fed to the app both as the album pick and as
     * the camera output.
     */
    private fun png(): ByteArray = ByteArrayOutputStream().also {
        ImageIO.write(BufferedImage(40, 25, BufferedImage.TYPE_INT_RGB), "png", it)
    }.toByteArray()

    /** Picks the first bank in BankIdsDialog, or the next one when scrolled. */
    private fun chooseBank(third: ThirdAccountActivity, scroll: Boolean) {
        // Waits for BankIdsDialog to show and confirms its current bank; idling the looper lets
        // the choice reach selectBankId before the caller reads it.
        third.binding.selectBankId.performClick()
        waitFor { shown<BankIdsDialog>(third) != null }
        val banks = shown<BankIdsDialog>(third)!!
        if (scroll) roll(banks.binding.bankIds)
        banks.binding.btnDecide.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun tlBindingFromDialogOpensTheChannel() {
        val (main, channels) = mainWithDialog()
        // The first dialog offers an exit button; the dialog shown after a channel opens offers
        // 继续使用 instead.
        assertTrue(findText(channels, "退出应用") != null)
        click(channels, "认证通联支付")
        val request = waitForStart(ThirdAccountActivity::class.java)
        // The 通联 entry starts ThirdAccountActivity with no extras, and the card photo and date
        // rows stay hidden for this channel.
        assertNull(request.extras)
        val third = Robolectric.buildActivity(ThirdAccountActivity::class.java, request).setup().get()
        val b = third.binding
        assertFalse(b.cardImageLl.isShown || b.cardTimeLl.isShown)

        // Asking for a code with the form empty is refused first by the real-name check.
        b.getVerificationCode.performClick()
        waitFor { toast() == "必须填写真实姓名" }
        b.userName.setText("李新户")
        b.userId.setText("310104199208150021")
        // One roll from the first bank lands on 中国农业银行.
        chooseBank(third, scroll = true)
        assertEquals("中国农业银行", b.selectBankId.text.toString())
        b.userCardNo.setText("6228480012345678")
        b.userCardPhone.setText(FRESH_PHONE)
        b.getVerificationCode.performClick()
        waitFor { toast() == "验证码已发送" }
        // The stub records each code it sends by phone and purpose, so the test types the exact
        // code issued for tlbind.
        b.phoneCode.setText(stub.lastCode(FRESH_PHONE, "tlbind"))
        b.addBank.performClick()
        waitFor { third.isFinishing }
        assertEquals("绑定成功", toast())
        // Binding moves FRESH_USER's channel 2 to state 1.
        assertEquals(1, stub.channelState(FRESH_USER, 2))

        // MainActivity re-queries; the new dialog shows 通联 open and lets the user go on
        assertNull(dialog(main, "AuthenticationDialog"))
        // Delivering ThirdAccountActivity's result makes MainActivity query the channels again and
        // show a new dialog with the changed states.
        shadowOf(main).receiveResult(request, shadowOf(third).resultCode, null)
        waitFor { dialog(main, "AuthenticationDialog")?.dialog?.isShowing == true }
        val again = dialogView(main, "AuthenticationDialog")
        // The opened channel is relabelled 已认证 and disabled, while the other channel stays
        // selectable.
        assertFalse(findText(again, "已认证通联支付")!!.isEnabled)
        assertTrue(findText(again, "认证众邦支付")!!.isEnabled)
        // 继续使用 closes the dialog without opening a channel.
        click(again, "继续使用")
        assertNull(dialog(main, "AuthenticationDialog"))
    }

    @Test
    fun zbOpeningWithIdCardPhotosUntilTheAccountIsOpen() {
        // Channel 2 starts at state 1, as after a 通联 binding, before 众邦 is opened.
        stub.setChannelState(FRESH_USER, 2, 1, null)
        val (main, channels) = mainWithDialog()
        click(channels, "认证众邦支付")
        val request = waitForStart(ThirdAccountActivity::class.java)
        // The 众邦 entry passes a name extra, which is empty for this user.
        assertEquals("", request.getStringExtra("name"))
        val third = Robolectric.buildActivity(ThirdAccountActivity::class.java, request).setup().get()
        val b = third.binding
        b.getVerificationCode.performClick()
        waitFor { toast() == "必须填写真实姓名" }

        // without the permissions the app asks for them and offers no picture source
        b.uploadIdcardUp.performClick()
        // The first requested permission is CAMERA; after the grant below, which adds the two
        // storage permissions, the same tap opens the source dialog.
        assertEquals(Manifest.permission.CAMERA, shadowOf(third).lastRequestedPermission.requestedPermissions[0])
        assertNull(shown<PhotoFromChannelDialog>(third))
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)

        // front from the album: the OCR stand-in answers the identity, which fills and locks
        b.uploadIdcardUp.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The source dialog is found by type, and its buttons are clicked through its window's
        // decor view.
        click(shown<PhotoFromChannelDialog>(third)!!.dialog!!.window!!.decorView, "从相册选择")
        // The album choice starts ACTION_GET_CONTENT for a result; the test registers PNG bytes
        // under a content URI and returns that URI as the pick.
        val album = shadowOf(third).nextStartedActivityForResult
        assertEquals(Intent.ACTION_GET_CONTENT, album.intent.action)
        val picked = Uri.parse("content://media/external/images/media/7")
        shadowOf(third.contentResolver).registerInputStream(picked, ByteArrayInputStream(png()))
        shadowOf(third).receiveResult(album.intent, Activity.RESULT_OK, Intent().setData(picked))
        // The identity is filled in asynchronously, so the test waits for the name before checking
        // the ID number and the locked fields.
        waitFor { b.userName.text.toString() == "李新户" }
        assertEquals("310104199208150021", b.userId.text.toString())
        assertFalse(b.userName.isEnabled || b.userId.isEnabled)

        // the date the wheels show, then a date chosen on them
        val year = Calendar.getInstance().get(Calendar.YEAR)
        b.idcardRegTime.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        click(dialogView(third, "dateDialog"), "确定")
        assertEquals("${year - 30}-06-15", b.idcardRegTime.text.toString())
        b.idcardRegTime.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val dates = dialogView(third, "dateDialog")
        roll(dates.findViewById<DatePicker>(R.id.wheel_picker_birthday).yearPicker, shown = 3)
        click(dates, "确定")
        assertEquals("${year - 29}-06-15", b.idcardRegTime.text.toString())

        // back from the camera: the validity period fills the dates (long-term) and locks them
        b.uploadIdcardBack.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        click(shown<PhotoFromChannelDialog>(third)!!.dialog!!.window!!.decorView, "拍照")
        val camera = shadowOf(third).nextStartedActivityForResult
        // The camera intent carries its EXTRA_OUTPUT URI; the test writes the PNG into cacheDir
        // under that URI's last segment, and the app reads it after RESULT_OK with no data.
        val output = camera.intent.getParcelableExtra<Uri>(MediaStore.EXTRA_OUTPUT)!!
        File(third.cacheDir, output.lastPathSegment!!).writeBytes(png())
        shadowOf(third).receiveResult(camera.intent, Activity.RESULT_OK, null)
        // The recognised back side sets the start date and checks long-term, which hides the
        // end-date row and disables the date controls.
        waitFor { b.idcardRegTime.text.toString() == "2018-03-20" }
        assertTrue(b.idcardLongTime.isChecked)
        assertFalse(b.idcardLongTime.isEnabled || b.idcardRegTime.isEnabled || b.idcardEndLayout.isShown)

        // a code typed before a bank is chosen is not sent
        b.phoneCode.setText("123456")
        b.addBank.performClick()
        // The bank check comes before the code is submitted, so the typed code never reaches the
        // stub.
        waitFor { toast() == "请选择银行" }
        chooseBank(third, scroll = false)
        b.userCardNo.setText("6222021234500001111")
        b.userCardPhone.setText(FRESH_PHONE)
        b.getVerificationCode.performClick()
        waitFor { toast() == "验证码已发送" }
        // Once a code is sent, the card number locks and the send button counts down under a 重新发送(
        // label.
        assertFalse(b.userCardNo.isFocusable || b.getVerificationCode.isEnabled)
        assertTrue(b.getVerificationCode.text.startsWith("重新发送("))
        val code = stub.lastCode(FRESH_PHONE, "zbopen")!!
        // Picks a wrong code that cannot equal the real one: 000000, or 111111 when the real code
        // is 000000.
        b.phoneCode.setText(if (code == "000000") "111111" else "000000")
        b.addBank.performClick()
        waitFor { toast() == "验证码错误或已失效" }
        b.phoneCode.setText(code)
        b.addBank.performClick()
        // The correct code finishes ThirdAccountActivity and starts the result screen; its result
        // goes back to MainActivity as in the 通联 flow.
        val result = waitForStart(AuthViftyResultActivity::class.java)
        assertTrue(third.isFinishing)
        shadowOf(main).receiveResult(request, shadowOf(third).resultCode, null)

        // J26: 认证中 holds the user until a later query finds the account open
        val auth = Robolectric.buildActivity(AuthViftyResultActivity::class.java, result).setup().get()
        // While the account is under review the result screen ignores back; once 查询进度 finds it
        // open, back finishes the screen.
        waitFor { auth.binding.requestJd.text.toString() == "查询进度" }
        assertEquals("审核中", auth.binding.stateName.text.toString())
        pressBack(auth)
        assertFalse(auth.isFinishing)
        auth.binding.requestJd.performClick()
        waitFor { auth.binding.stateName.text.toString() == "绑定成功" }
        pressBack(auth)
        assertTrue(auth.isFinishing)
        // Channel 1 ends at state 1, and MainActivity shows no new channel dialog.
        assertEquals(1, stub.channelState(FRESH_USER, 1))
        assertNull(dialog(main, "AuthenticationDialog"))

        // failed later, the account re-binds with its kept long-term (长期) card and a new code
        stub.setChannelState(FRESH_USER, 1, 3, "银行卡信息不符")
        val failed = Robolectric.buildActivity(AuthViftyResultActivity::class.java).setup().get()
        waitFor { failed.binding.stateName.text.toString() == "绑定失败" }
        click(failed.binding.root, "重新绑定")
        // 重新绑定 starts ThirdAccountActivity with the kept data; long-term stays checked, so the
        // end-date row stays hidden.
        val again = Robolectric.buildActivity(ThirdAccountActivity::class.java,
            waitForStart(ThirdAccountActivity::class.java)).setup().get().binding
        assertTrue(again.idcardLongTime.isChecked)
        assertFalse(again.idcardEndLayout.isShown)
        // Clearing toasts keeps the wait below from matching the 验证码已发送 toast left over from the
        // first opening.
        ShadowToast.reset()
        again.getVerificationCode.performClick()
        waitFor { toast() == "验证码已发送" }
        again.phoneCode.setText(stub.lastCode(FRESH_PHONE, "zbopen"))
        again.addBank.performClick()
        waitForStart(AuthViftyResultActivity::class.java)
        // Submitting again leaves channel 1 in state 2 rather than 1.
        assertEquals(2, stub.channelState(FRESH_USER, 1))
    }

    @Test
    fun failedZbAccountRebindsWithTheKeptData() {
        TestSupport.signIn(stub)
        // Puts SEED_USER's 众邦 account into the failed state, with a reason.
        stub.setChannelState(StubServer.SEED_USER, 1, 3, "银行卡信息不符")
        val auth = Robolectric.buildActivity(AuthViftyResultActivity::class.java).setup().get()
        waitFor { auth.binding.stateName.text.toString() == "绑定失败" }
        // The reason passed to setChannelState is shown as the description, and a failed account
        // also blocks back.
        assertEquals("银行卡信息不符", auth.binding.desc.text.toString())
        pressBack(auth)
        assertFalse(auth.isFinishing)
        click(auth.binding.root, "重新绑定")
        val request = waitForStart(ThirdAccountActivity::class.java)
        val b = Robolectric.buildActivity(ThirdAccountActivity::class.java, request).setup().get().binding
        // The rebind form comes back with the seeded name, card end date and bank; the name and
        // end date are locked.
        assertEquals("张青云", b.userName.text.toString())
        assertFalse(b.userName.isEnabled || b.idcardEndTime.isEnabled)
        assertEquals("2035-06-01", b.idcardEndTime.text.toString())
        assertEquals("中国工商银行", b.selectBankId.text.toString())
    }
}
