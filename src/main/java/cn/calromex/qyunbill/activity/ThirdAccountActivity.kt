/*
 * Collects a person's ID card details, bank card and SMS verification code and submits them to
 * bind the card, in one of two flows chosen by whether a start bundle was passed. With a bundle,
 * name, code and an optional IrResult pre-fill the form. ID card photos are picked through
 * PhotoFromChannelDialog and uploaded, and the upload response fills the name, number and validity
 * dates and stores the returned file names in upImage and backImage. getInitSingReportCode
 * requests an SMS code and starts a 60-second countdown, then bindInitSingReport sends the same
 * fields plus the code. Without a bundle (isTl) the photo and date rows are hidden,
 * getTlInitSingReportCode stores the server's BankBindRequest in request, and bindTlInitSingReport
 * echoes it back with the code.
 */
package cn.calromex.qyunbill.activity

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.os.CountDownTimer
import android.view.View
import android.widget.EditText
import android.widget.Toast

import cn.calromex.qyunbill.AppConfig
import cn.calromex.qyunbill.YzBaseActivity
import cn.calromex.qyunbill.bean.BankBean
import cn.calromex.qyunbill.bean.BankBindRequest
import cn.calromex.qyunbill.bean.BankIdsResult
import cn.calromex.qyunbill.bean.IrResult
import cn.calromex.qyunbill.bean.ZbUploadResponseBean
import cn.calromex.qyunbill.databinding.ActivityThirdAccountBinding
import cn.calromex.qyunbill.dialog.BankIdsDialog
import cn.calromex.qyunbill.dialog.PhotoFromChannelDialog
import cn.calromex.qyunbill.dialog.SelectBirthdayDialog
import cn.calromex.qyunbill.inteface.OnPictureSourceSelectListener
import cn.calromex.qyunbill.net.BaseRetrofit
import cn.calromex.qyunbill.utils.AppUtil
import cn.calromex.qyunbill.utils.BitmapUtil
import cn.calromex.qyunbill.utils.PhotoUtil

import com.bumptech.glide.Glide

import okhttp3.MultipartBody
import okhttp3.RequestBody

class ThirdAccountActivity : YzBaseActivity<ActivityThirdAccountBinding>(), OnPictureSourceSelectListener{
    /**
     * Which ID card side the next picked image belongs to: 1 for the front (set by uploadIdcardUp)
     * and 2 for the back. uploadBitmap sends it to the server and uses it to route the response to
     * makeUpInfo or makeBackInfo.
     */
    var idCardDirect=2
    /**
     * Type codes passed to showDatePickerDialog; they pick both the dialog title and which date
     * field receives the chosen date.
     */
    val REG = 1
    val END = 2
    /**
     * Previously stored identity and bank data from the "user" extra; initView fills and locks the
     * form from it.
     */
    var irResult:IrResult?=null
    var name: String? = null
    /**
     * True when the ID card never expires; the submitted endTime is then the literal "长期" and the
     * end-date field may stay empty.
     */
    var isLongTime = false
    var code: String? = null
    var bankId: String?=null
    /**
     * Server file names of the uploaded front and back images, or URLs taken from irResult. Both
     * must be non-empty before the photo flow's code request or its bind will build a request.
     */
    var upImage:String?=null
    var backImage:String?=null
    /**
     * Output Uri of the camera capture; onActivityResult reads the photo from here rather than
     * from the returned Intent.
     */
    var mImageUri:Uri?=null
    /**
     * Response of getTlInitSingReportCode; bindTlInitSingReport only assigns a request while this
     * is set, so a code must be requested first.
     */
    var request:BankBindRequest?=null
    /**
     * Set only when the activity starts with a null bundle; selects the flow without ID card
     * photos.
     */
    var isTl = false
    /**
     * Countdown shown on the send-code button; cancelled in onDestroy.
     */
    private var codeTimer: CountDownTimer? = null
    /**
     * Reads name, code and the serialized IrResult from the start bundle. Only a null bundle turns
     * on isTl, so an empty but non-null bundle still uses the photo flow.
     */
    override fun initParms(parms: Bundle?) {
        if(parms!=null) {
            name = parms.getString("name")
            code = parms.getString("code")
            if(parms.getSerializable("user")!=null) {
                irResult = parms.getSerializable("user") as IrResult
            }
        }
        if(parms==null){
            isTl = true
        }

    }
    override fun initView() {
        // The isTl flow has no ID images or validity dates, so those rows are hidden.
        if(isTl){
            binding.cardImageLl.visibility = View.GONE
            binding.cardTimeLl.visibility = View.GONE
        }
        // Leaving through the header returns RESULT_OK, the same as onBackPressed.
        binding.headView.setOnHeadViewListener {
            setResult(Activity.RESULT_OK)
            finish()
        }

        //展示已经有的
        if(irResult !=null) {
            // Name and number are prefilled and locked only when a front image URL exists; that
            // URL also becomes upImage, so the front need not be uploaded again.
            irResult?.ucertIdIsImgUrl?.let {
                binding.userName.setText(irResult?.name)
                binding.userName.isEnabled = false
                binding.userId.setText(irResult?.code)
                binding.userId.isEnabled = false
                upImage = it
                Glide.with(this).load(it).into(binding.uploadIdcardUp)
            }
            // Validity dates are restored only with a back image URL. An endTime of "长期" means no
            // end date, so the end-date row is hidden and the checkbox is locked checked.
            irResult?.ucertIdTheImgUrl?.let {
                binding.idcardRegTime.setText(irResult?.regTime)
                binding.idcardRegTime.isEnabled = false
                if (irResult?.endTime == "长期") {
                    isLongTime = true
                    binding.idcardLongTime.isChecked = true
                    binding.idcardLongTime.isEnabled = false
                    binding.idcardEndTime.visibility = View.GONE
                    binding.timeSp.visibility = View.GONE
                    binding.idcardEndLayout.visibility = View.GONE
                } else {
                    binding.idcardLongTime.isChecked = false
                    binding.idcardLongTime.isEnabled = false
                    binding.idcardEndTime.visibility = View.VISIBLE
                    binding.timeSp.visibility = View.VISIBLE
                    binding.idcardEndLayout.visibility = View.VISIBLE
                    binding.idcardEndTime.setText(irResult?.endTime)
                    binding.idcardEndTime.isEnabled = false
                    binding.idcardEndTime.isClickable = false
                }
                backImage = it
                Glide.with(this).load(it).into(binding.uploadIdcardBack)
            }

            // Restoring bankId matters because both code requests and the bind reject an empty
            // bankId.
            if(irResult?.bankId!=null) {
                binding.selectBankId.setText(irResult?.bankName)
                this.bankId = irResult?.bankId
            }
            if(irResult?.bankNo!=null)
                binding.userCardNo.setText(irResult?.bankNo)
            if(irResult?.phone!=null){
                binding.userCardPhone.setText(irResult?.phone)
            }
        }
        //状态栏颜色与标题栏一致
        window.statusBarColor = binding.headView.getHeadViewBg()
        // This runs before the change listener below is attached, so setting the checkbox here
        // does not trigger it.
        binding.idcardLongTime.isChecked = isLongTime
        binding.checkIdType.setOnClickListener {
            Toast.makeText(this, "暂不支持其他类型", Toast.LENGTH_SHORT).show()
        }
        binding.selectBankId.setOnClickListener {
            getBankIds()
        }

        // Each button dispatches on isTl to the matching code request or bind call.
        binding.getVerificationCode.setOnClickListener {
            if(isTl){
                getTlInitSingReportCode()
            }else {
                getInitSingReportCode()
            }
        }

        binding.addBank.setOnClickListener {
            if(isTl){
                bindTlInitSingReport()
            }else {
                bindInitSingReport()
            }
        }
        binding.uploadIdcardUp.setOnClickListener {
            idCardDirect=1
            checkPermissionToGetPicture()
        }
        binding.uploadIdcardBack.setOnClickListener {
            idCardDirect=2
            checkPermissionToGetPicture()
        }

        // Keeps isLongTime in step with the checkbox and hides the end-date row while it is
        // checked. The bind relies on this flag to accept an empty end date.
        binding.idcardLongTime.setOnCheckedChangeListener { _, isChecked ->
            isLongTime=isChecked
            if(isChecked){
                binding.idcardEndTime.visibility=View.GONE
                binding.timeSp.visibility=View.GONE
                binding.idcardEndLayout.visibility=View.GONE
            }else{
                binding.idcardEndTime.visibility=View.VISIBLE
                binding.timeSp.visibility=View.VISIBLE
                binding.idcardEndLayout.visibility=View.VISIBLE
            }
        }
        binding.idcardRegTime.setOnClickListener {
            showDatePickerDialog(REG)
        }
        binding.idcardEndTime.setOnClickListener {
            showDatePickerDialog(END)
        }
        // Bundle name and code override anything shown from irResult. The bundle must carry code
        // whenever it carries name, as code!! requires.
        name?.let {
            binding.userName.setText(it)
            binding.userName.isEnabled = false
            binding.userId.setText(code!!)
            binding.userId.isEnabled = false
        }
    }

    /**
     * Opens a date picker titled for the start or expiry date and writes the choice as
     * year-month-day with month and day zero-padded. For example, year 2030, month 3, day 7 gives
     * "2030-03-07". The month is printed as given, with no offset added.
     */
    private fun showDatePickerDialog(type:Int) {
        val selectBirthdayDialog = SelectBirthdayDialog(if(type==REG)"起始日期" else "失效日期")
        selectBirthdayDialog.setSelectBirthdayListener { year: Int, month: Int, day: Int ->
            val monthStr = if(month<10) "0$month" else "$month"
            val dayStr = if(day<10) "0$day" else "$day"
            val date = "$year-$monthStr-$dayStr"
            if(type==REG)
                binding.idcardRegTime.setText(date)
            else binding.idcardEndTime.setText(date)
        }
        selectBirthdayDialog.show(supportFragmentManager, "dateDialog")
    }

    override fun doBusiness() {
    }

    override fun widgetClick(v: View) {
    }

    /**
     * System back also returns RESULT_OK.
     */
    override fun onBackPressed() {
        setResult(Activity.RESULT_OK)
        super.onBackPressed()
    }

    /**
     * Shows the camera/album chooser only when AppUtil.requestPermissions returns true.
     * onActivityResult calls this again when a REQUEST_PERMISSON_CODE result comes back.
     */
    private fun checkPermissionToGetPicture(){
        if (AppUtil.requestPermissions(this,
                arrayOf(
                    Manifest.permission.CAMERA,
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                ), AppConfig.REQUEST_PERMISSON_CODE
            )) {
            PhotoFromChannelDialog().apply {
                setOnPictureSourceSelectListener(this@ThirdAccountActivity)
            }.show(supportFragmentManager,"dialog")
        }
    }

    /**
     * Final submit for the photo flow. It checks, in order, the SMS code, the start date, the end
     * date unless long-term, both image names and bankId, and stops at the first gap with a toast
     * before api is assigned. It then sends the code request's identity and bank fields plus
     * phoneCode, without type. On success it opens AuthViftyResultActivity and finishes without
     * calling setResult.
     */
    private fun bindInitSingReport() {
        BaseRetrofit.retrofit<Any>(lifecycleOwner = this,context = this) {
            if(binding.phoneCode.text.toString().trim().isEmpty()){
                Toast.makeText(this@ThirdAccountActivity,"请输入验证码",Toast.LENGTH_SHORT).show()
                return@retrofit
            }
            if(binding.idcardRegTime.text.trim().isEmpty()){
                Toast.makeText(this@ThirdAccountActivity,"请选择身份证起始日期",Toast.LENGTH_SHORT).show()
                return@retrofit
            }
            // The end date may be blank only when long-term is checked.
            if(binding.idcardEndTime.text.trim().isEmpty()&&!isLongTime){
                Toast.makeText(this@ThirdAccountActivity,"请选择身份证到期日或长期",Toast.LENGTH_SHORT).show()
                return@retrofit
            }


            if(upImage.isNullOrEmpty()||backImage.isNullOrEmpty()){
                Toast.makeText(this@ThirdAccountActivity,"请完善身份证信息",Toast.LENGTH_SHORT).show()
                return@retrofit
            }
            if (bankId.isNullOrEmpty()) {
                Toast.makeText(this@ThirdAccountActivity, "请选择银行", Toast.LENGTH_SHORT).show()
                return@retrofit
            }


            val params = HashMap<String,Any>().apply {
                put("name",binding.userName.text.toString().trim())//姓名
                put("code",binding.userId.text.toString().trim())//证件号码
                put("bankId",bankId!!)//银行代码
                put("bankNo",binding.userCardNo.text.toString().trim())//银行卡号
                put("phone",binding.userCardPhone.text.toString().trim())//卡预留手机号

                put("phoneCode",binding.phoneCode.text.toString().trim())//卡预留手机号验证码

                put("regTime",binding.idcardRegTime.text.toString().trim())//身份证起始日期
                // Long-term cards send the literal "长期" as endTime, the same value initView
                // recognises when restoring from irResult.
                val endT = if(isLongTime) "长期" else binding.idcardEndTime.text.toString().trim()
                put("endTime",endT)//身份证失效日期


                // These !! hold because the check above rejected null or empty image names.
                put("ucertIdIsImgUrl",upImage!!)//身份证正面图片
                put("ucertIdTheImgUrl",backImage!!)//身份证反面图片
            }
            api = BaseRetrofit.retrofit.zbAuthentication(params)
            onSuccess {
                startActivity(AuthViftyResultActivity::class.java)
                finish()
            }
            onFail { errorMsg, _ ->
                Toast.makeText(this@ThirdAccountActivity,errorMsg,Toast.LENGTH_SHORT).show()
            }
        }
    }

    /**
     * Fetches the bank list each time the field is tapped and opens the picker only when the
     * response carries a non-null bankIdList.
     */
    private fun getBankIds(){
        BaseRetrofit.retrofit<BankIdsResult>(lifecycleOwner = this,context = this){
            api=BaseRetrofit.retrofit.getBankIds()
            onSuccess {
                it?.bankIdList?.let{
                    showBanksDialog(it)
                }
            }
            onFail { errorMsg, _ ->
                Toast.makeText(this@ThirdAccountActivity,errorMsg,Toast.LENGTH_SHORT).show()
            }
        }
    }
    /**
     * The chosen bank's bName is shown and its bNo becomes bankId, the value sent to the server. A
     * null selection leaves both unchanged.
     */
    fun showBanksDialog(bankIdList:List<BankBean>){
        val bankIdsDialog = BankIdsDialog(bankIdList)
        bankIdsDialog.setOnBankIdSelectListener { bankBean ->
            bankBean?.let{
                binding.selectBankId.setText(it.bName)
                this.bankId = it.bNo
            }
        }
        bankIdsDialog.show(supportFragmentManager,"")
    }

    /**
     * Requests the SMS code for the photo flow after checking name, ID number, bank, card number,
     * phone and both images, in that order. It sends the bind's fields with type 1 and no
     * phoneCode. The four text fields are made unfocusable before the request and unlocked only on
     * failure, so after a success they stay fixed for the bind.
     */
    private fun getInitSingReportCode() {
        BaseRetrofit.retrofit<Any>(lifecycleOwner = this,context = this) {

            if (binding.userName.text.toString().trim().isEmpty()) {
                Toast.makeText(this@ThirdAccountActivity, "必须填写真实姓名", Toast.LENGTH_SHORT).show()
                return@retrofit
            }
            if (binding.userId.text.toString().trim().isEmpty()) {
                Toast.makeText(this@ThirdAccountActivity, "身份证号码不正确", Toast.LENGTH_SHORT).show()
                return@retrofit
            }

            if (bankId.isNullOrEmpty()) {
                Toast.makeText(this@ThirdAccountActivity, "请选择银行", Toast.LENGTH_SHORT).show()
                return@retrofit
            }

            if (binding.userCardNo.text.toString().trim().isEmpty()) {
                Toast.makeText(this@ThirdAccountActivity, "银行卡号码不正确", Toast.LENGTH_SHORT).show()
                return@retrofit
            }

            if (binding.userCardPhone.text.toString().trim().isEmpty()) {
                Toast.makeText(this@ThirdAccountActivity, "银行预留手机号不正确", Toast.LENGTH_SHORT).show()
                return@retrofit
            }

            if (upImage.isNullOrEmpty() || backImage.isNullOrEmpty()) {
                Toast.makeText(this@ThirdAccountActivity, "请完善身份证信息", Toast.LENGTH_SHORT).show()
                return@retrofit
            }


            val params = HashMap<String, Any>().apply {
                put("name",binding.userName.text.toString().trim())//姓名
                put("code",binding.userId.text.toString().trim())//证件号码
                put("bankId",bankId!!)//银行代码
                put("bankNo",binding.userCardNo.text.toString().trim())//银行卡号
                put("phone",binding.userCardPhone.text.toString().trim())//卡预留手机号

                put("regTime",binding.idcardRegTime.text.toString().trim())//身份证起始日期
                val endT = if(isLongTime) "长期" else binding.idcardEndTime.text.toString().trim()
                put("endTime",endT)//身份证失效日期

                put("type",1)

                put("ucertIdIsImgUrl",upImage!!)//身份证正面图片
                put("ucertIdTheImgUrl",backImage!!)//身份证反面图片
            }
            cantInput(binding.userName)
            cantInput(binding.userId)
            cantInput(binding.userCardNo)
            cantInput(binding.userCardPhone)

            api = BaseRetrofit.retrofit.zbAuthenticationSms(params)

            onSuccess {
                countDownVerifCode()
                Toast.makeText(this@ThirdAccountActivity, "验证码已发送", Toast.LENGTH_SHORT).show()
            }
            onFail { errorMsg, _ ->
                canInput(binding.userName)
                canInput(binding.userId)
                canInput(binding.userCardNo)
                canInput(binding.userCardPhone)
                // After a failure the button is relabelled for resending and no countdown starts.
                binding.getVerificationCode.text="重新发送"
                Toast.makeText(this@ThirdAccountActivity, "$errorMsg", Toast.LENGTH_SHORT).show()
            }
        }
    }

    /**
     * Disables the code button for 60 seconds and shows the remaining seconds once a second. The
     * division truncates, so 42500 ms left shows "(42)". onFinish restores the label and
     * re-enables the button.
     */
    fun countDownVerifCode(){
        codeTimer = object : CountDownTimer(60000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                binding.getVerificationCode.isEnabled = false
                binding.getVerificationCode.text="重新发送" + "(" + millisUntilFinished / 1000 + ")"
            }
            override fun onFinish() {
                binding.getVerificationCode.text="重新发送"
                binding.getVerificationCode.isEnabled = true
            }
        }.start()
    }

    /**
     * Blocks editing by removing focusability rather than isEnabled, so the text still looks
     * normal; canInput sets both flags back.
     */
    private fun cantInput(vararg editText: EditText) {
        for (et in editText) {
            et.isFocusable = false //设置不能获取焦点
            et.isFocusableInTouchMode = false  //触摸时也不能获取焦点
        }
    }
    fun canInput(vararg editText: EditText) {
        for (et in editText) {
            et.isFocusable = true
            et.isFocusableInTouchMode = true
        }
    }

    /**
     * Stores the camera output Uri before launching, because the result handler reads the photo
     * from mImageUri.
     */
    override fun onPictureFromTheCamera() {
        val fromCamera = PhotoUtil.fromCamera(this)
        mImageUri = PhotoUtil.getUri(fromCamera)
        startActivityForResult(fromCamera, AppConfig.REQUEST_PICTURE_SOURCE_CAMERA)
    }

    /**
     * Album picks come back as data.data in onActivityResult.
     */
    override fun onPictureFromTheAlbum() {
        startActivityForResult(PhotoUtil.openAlbum(), AppConfig.REQUEST_PICTURE_SOURCE_ALBUM)
    }
    /**
     * Routes by request code only. Album results use the Intent's Uri and camera results use the
     * stored mImageUri. Both are decoded, scaled with BitmapUtil.imageZoom(bitmap, 200) and
     * uploaded, and a null at any step skips the upload. The permission request code re-runs the
     * permission check and chooser.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == AppConfig.REQUEST_PICTURE_SOURCE_ALBUM) {
            data?.data?.let{
                PhotoUtil.getBitmapFromUri(this,it)?.let{bitmap->
                    uploadBitmap(BitmapUtil.imageZoom(bitmap, 200))
                }
            }
        }else if (requestCode == AppConfig.REQUEST_PICTURE_SOURCE_CAMERA) {
            mImageUri?.let{
                PhotoUtil.getBitmapFromUri(this,it)?.let{bitmap->
                    uploadBitmap(BitmapUtil.imageZoom(bitmap, 200))
                }
            }
        }else if(requestCode == AppConfig.REQUEST_PERMISSON_CODE){
            checkPermissionToGetPicture()
        }
    }

    /**
     * Sends the image as one multipart part named "file", with a millisecond-timestamp .png file
     * name, and sends idCardDirect as the side. Both image views are disabled while the request
     * runs and re-enabled in onComplete, so neither can be tapped to start another pick. A null
     * body is reported as an upload failure; otherwise the side decides whether makeUpInfo or
     * makeBackInfo applies the result.
     */
    private fun uploadBitmap(bitmap: Bitmap){
        BaseRetrofit.retrofit<ZbUploadResponseBean>(lifecycleOwner = this,context = this){
            val builder = MultipartBody.Builder()
                .setType(MultipartBody.FORM)


            // The body is created with a null media type; only the file name carries the .png
            // extension.
            val requestBody = RequestBody.create(null, BitmapUtil.getBitmapByte(bitmap))
            // 拼接表单提交文件

            builder.addFormDataPart(
                "file",
                "${System.currentTimeMillis()}.png", requestBody
            )

            val parts = builder.build().parts

            binding.uploadIdcardUp.isEnabled=false
            binding.uploadIdcardBack.isEnabled=false
            api=BaseRetrofit.retrofit.uploadIDCard(parts,idCardDirect)
            onSuccess {
                if(it!=null) {
                    Toast.makeText(this@ThirdAccountActivity, "成功", Toast.LENGTH_SHORT).show()
                    if (idCardDirect == 1) {
                        makeUpInfo(it, idCardDirect, bitmap)
                    } else if (idCardDirect == 2) {
                        makeBackInfo(it, idCardDirect, bitmap)
                    }
                }else Toast.makeText(this@ThirdAccountActivity, "上传失败，请重试", Toast.LENGTH_SHORT).show()
            }
            onFail { errorMsg, _ ->
                Toast.makeText(this@ThirdAccountActivity,errorMsg,Toast.LENGTH_SHORT).show()
            }
            onComplete{
                binding.uploadIdcardUp.isEnabled=true
                binding.uploadIdcardBack.isEnabled=true
            }
        }
    }

    /**
     * Applies the back-side response. validPeriod is split on "-" into start and end, with dots
     * replaced by dashes, so "2020.01.05-2040.01.05" gives "2020-01-05" and "2040-01-05". An end
     * of "长期" checks and locks long-term and hides the end-date row; any other end is filled in
     * and locked. Dates change only when back is non-null, but backImage and the preview are set
     * either way.
     */
    fun makeBackInfo(backInfo: ZbUploadResponseBean, idCardDirect: Int, bitmap: Bitmap) {
        backInfo.back?.let{
            // Element 0 is the start date and element 1 the end, so validPeriod must contain a "-"
            // for index 1 to exist.
            val regEndTimeArr = it.validPeriod.split("-")

            binding.idcardRegTime.setText(regEndTimeArr[0].replace(".","-"))
            binding.idcardRegTime.isEnabled = false
            binding.idcardRegTime.isClickable=false
            if(regEndTimeArr[1]=="长期"){
                binding.idcardLongTime.isChecked=true
                binding.idcardLongTime.isEnabled=false
                binding.idcardEndTime.visibility=View.GONE
                binding.timeSp.visibility=View.GONE
                binding.idcardEndLayout.visibility=View.GONE
            }
            else{
                binding.idcardLongTime.isChecked=false
                binding.idcardLongTime.isEnabled=false
                binding.idcardEndTime.visibility=View.VISIBLE
                binding.timeSp.visibility=View.VISIBLE
                binding.idcardEndLayout.visibility=View.VISIBLE
                binding.idcardEndTime.setText(regEndTimeArr[1].replace(".","-"))
                binding.idcardEndTime.isEnabled = false
                binding.idcardEndTime.isClickable=false
            }
        }
        backImage = backInfo.fName
        showIDCard(bitmap, idCardDirect)
    }

    /**
     * Fills and locks the name and ID number from the face result and records the returned file
     * name as upImage. A null face leaves both fields empty, because setText(null) shows no text.
     */
    fun makeUpInfo(faceInfo: ZbUploadResponseBean, idCardDirect: Int, bitmap: Bitmap) {
        binding.userName.setText(faceInfo.face?.name)
        binding.userId.setText(faceInfo.face?.idNumber)
        binding.userName.isEnabled = false
        binding.userId.isEnabled = false
        upImage = faceInfo.fName
        showIDCard(bitmap, idCardDirect)
    }

    /**
     * Previews the local bitmap, not the server copy, in the tapped slot. Any side other than 1
     * goes to the back image.
     */
    private fun showIDCard(bitmap: Bitmap, idCardDirect: Int) {
        if(idCardDirect==1) {
            binding.uploadIdcardUp.setImageBitmap(bitmap)
        }
        else {
            binding.uploadIdcardBack.setImageBitmap(bitmap)
        }
    }



    /**
     * Binds in the isTl flow by echoing every field of the stored BankBindRequest plus the typed
     * code. While request is null no api is assigned, so a code must first have been requested
     * successfully. On success it shows a toast, returns RESULT_OK and finishes.
     */
    private fun bindTlInitSingReport() {
        BaseRetrofit.retrofit<Any>(lifecycleOwner = this, context = this) {
            val code = binding.phoneCode.text.toString().trim()
            if (code.isEmpty()) {
                Toast.makeText(this@ThirdAccountActivity, "请输入验证码", Toast.LENGTH_SHORT).show()
                return@retrofit
            }
            request?.let {
                val params = HashMap<String, Any>().apply {
                    put("bankId", it.bankId)
                    put("org_trans_date", it.org_trans_date)//交易日期
                    put("org_req_trace_num", it.org_req_trace_num)//交易流水号
                    put("contert", it.contert)//接口返回信息，原样上传即可
                    put("phone", it.phone)
                    put("istate", it.istate)//签约状态
                    put("bankNo", it.bankNo)
                    put("org_processing_code", it.org_processing_code)//交易码
                    put("phoneCode",code)//验证码
                }
                api = BaseRetrofit.retrofit.bindInitSingReport(params)
                onSuccess {
                    Toast.makeText(this@ThirdAccountActivity, "绑定成功", Toast.LENGTH_SHORT).show()
                    setResult(Activity.RESULT_OK)
                    finish()
                }
                onFail { errorMsg, _ ->
                    Toast.makeText(this@ThirdAccountActivity, errorMsg, Toast.LENGTH_SHORT).show()
                }

            }
        }
    }

    /**
     * Requests the code in the isTl flow with the same checks as getInitSingReportCode except the
     * images, and sends only name, number, bank, card number and phone. The response is kept in
     * request for the bind. Unlike the photo flow, the fields are not locked and no countdown
     * starts.
     */
    private fun getTlInitSingReportCode() {
        BaseRetrofit.retrofit<BankBindRequest>(lifecycleOwner = this, context = this) {

            if (binding.userName.text.toString().trim().isEmpty()) {
                Toast.makeText(this@ThirdAccountActivity, "必须填写真实姓名", Toast.LENGTH_SHORT).show()
                return@retrofit
            }
            if (binding.userId.text.toString().trim().isEmpty()) {
                Toast.makeText(this@ThirdAccountActivity, "身份证号码不正确", Toast.LENGTH_SHORT).show()
                return@retrofit
            }

            if (bankId.isNullOrEmpty()) {
                Toast.makeText(this@ThirdAccountActivity, "请选择银行", Toast.LENGTH_SHORT).show()
                return@retrofit
            }

            if (binding.userCardNo.text.toString().trim().isEmpty()) {
                Toast.makeText(this@ThirdAccountActivity, "银行卡号码不正确", Toast.LENGTH_SHORT).show()
                return@retrofit
            }

            if (binding.userCardPhone.text.toString().trim().isEmpty()) {
                Toast.makeText(this@ThirdAccountActivity, "银行预留手机号不正确", Toast.LENGTH_SHORT).show()
                return@retrofit
            }


            val params = HashMap<String, Any>().apply {
                put("name", binding.userName.text.toString().trim())//姓名
                put("code", binding.userId.text.toString().trim())//证件号码
                put("bankId", bankId!!)//银行代码
                put("bankNo", binding.userCardNo.text.toString().trim())//银行卡号
                put("phone", binding.userCardPhone.text.toString().trim())//卡预留手机号
            }
            api = BaseRetrofit.retrofit.getInitSingReportCode(params)

            onSuccess {
                Toast.makeText(this@ThirdAccountActivity, "验证码已发送", Toast.LENGTH_SHORT).show()
                request = it
            }
            onFail { errorMsg, _ ->
                Toast.makeText(this@ThirdAccountActivity, "$errorMsg", Toast.LENGTH_SHORT).show()
            }
        }
    }

    override fun onDestroy() {
        // The countdown would go on updating this screen's views after it is gone.
        codeTimer?.cancel()
        super.onDestroy()
    }
}
