/*
 * A header bar that inflates ViewHeadBinding into itself and shows a centre title, a back button
 * and a right icon. Its starting look comes from the HeadView styleable attributes, read once in
 * init, and setters can change it later. The two button clicks go to listener fields that callers
 * fill in afterwards, so a click before a listener is set does nothing.
 */
package cn.calromex.qyunbill.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import cn.calromex.qyunbill.R
import cn.calromex.qyunbill.databinding.ViewHeadBinding

class HeadView constructor(context: Context, attrs: AttributeSet?) :
    LinearLayout(context, attrs) {
    /**
     * The explicit getHeadViewBg() below would clash with this property's generated JVM getter, so
     * the getter is renamed to headViewBgColor.
     */
    @get:JvmName("headViewBgColor")
    var headViewBg = android.R.color.transparent
        private set
    private var centreTitleColor = R.color.black
    private var centreTitle: String? = null
    private var centreTitleSize: Float? = null
    private var backResource: Int? = null
    private var rightResource: Int? = null

    val binding: ViewHeadBinding
    private var onHeadViewListener: OnHeadViewListener? = null
    private var onHeadViewRightListener: OnHeadViewRightListener? = null

    init {
        binding = ViewHeadBinding.inflate(LayoutInflater.from(context), this, true)
        context.obtainStyledAttributes(attrs, R.styleable.HeadView).apply {
            // This is a resolved colour int, not a resource id, despite the resource-id default it
            // starts with on the field.
            headViewBg = getColor(R.styleable.HeadView_headViewBg, Color.TRANSPARENT)
            centreTitle = getString(R.styleable.HeadView_centreTitle)
            centreTitleColor = getColor(R.styleable.HeadView_centreTitleColor, context.getColor(R.color.black))
            centreTitleSize = getFloat(R.styleable.HeadView_centreTitleSize, 18.0f)
            backResource = getResourceId(R.styleable.HeadView_backIcon, R.drawable.vector_btn_back_white_20x20)
            // Falls back to 0 when the attribute is absent, so the right icon gets resource 0
            // rather than a drawable.
            rightResource = getResourceId(R.styleable.HeadView_rightIcon, 0)
            // The TypedArray has to be recycled after every attribute has been read, because later
            // reads on it are not allowed.
            recycle()
        }
        binding.tvCentreTitle.text = centreTitle ?: ""
        binding.tvCentreTitle.setTextColor(centreTitleColor)
        // The size is taken as sp, so a centreTitleSize of 18 gives 18sp and scales with the
        // user's font setting.
        binding.tvCentreTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, centreTitleSize ?: 18f)
        binding.rootViewHead.setBackgroundColor(headViewBg)
        binding.btnBack.setImageResource(backResource ?: 0)
        binding.right.setImageResource(rightResource ?: 0)
        binding.btnBack.setOnClickListener {
            onHeadViewListener?.onHeadViewBackClicked()
        }
        binding.right.setOnClickListener {
            onHeadViewRightListener?.onHeadViewRightClicked()
        }
    }

    fun setOnHeadViewListener(click: OnHeadViewListener) {
        this.onHeadViewListener = click
    }

    fun setOnHeadViewRightListener(click: OnHeadViewRightListener) {
        this.onHeadViewRightListener = click
    }

    fun setRightResource(@DrawableRes rightResource: Int) {
        binding.right.setImageResource(rightResource)
    }

    /**
     * Only paints binding.root and leaves headViewBg unchanged, so getHeadViewBg still returns the
     * colour read from XML.
     */
    fun setHeadViewBg(@ColorInt bgColor: Int) {
        binding.root.setBackgroundColor(bgColor)
    }

    fun setCentreTitle(s: String) {
        binding.tvCentreTitle.text = s
    }

    fun getHeadViewBg(): Int {
        return headViewBg
    }

    interface OnHeadViewRightListener {
        fun onHeadViewRightClicked()
    }

    /**
     * As a fun interface it takes a Kotlin lambda, while OnHeadViewRightListener needs an object
     * expression.
     */
    fun interface OnHeadViewListener {
        fun onHeadViewBackClicked()
    }

}
