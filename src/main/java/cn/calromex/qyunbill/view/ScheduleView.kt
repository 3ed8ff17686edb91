/*
 * Draws a horizontal progress bar with a percentage label on its right: a grey rounded track, a
 * gradient bar filled to value percent of the track, and the text "value%". setCurrentValue
 * animates value from its present level to the target over 400 ms and redraws each frame.
 * onMeasure fixes the height to the text's line height and records contentWidth, which onDraw
 * relies on.
 */
package cn.calromex.qyunbill.view

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.Shader
import android.util.AttributeSet
import android.view.View
import cn.calromex.qyunbill.utils.DimensionUtil

class ScheduleView : View {
    /**
     * This is the animated percentage that onDraw renders. It is read as 0 to 100 and divided by
     * 100 to get the fill fraction.
     */
    var value = 0f
    /**
     * The widest label is measured once, so a fixed text column is kept free whatever percentage
     * is shown.
     */
    val measureText = "100%"
    private val textPaint = Paint()
    private val linePaint = Paint()
    private val foregroundPaint = Paint()
    private var textWidth = 0
    private var textHeight = 0
    var currentValue: Float? = null

    fun setCurrentValue(currentValue: Float) {
        this.currentValue = currentValue
        startAnimation(currentValue)
    }


    constructor(context: Context?) : this(context, null)
    constructor(context: Context?, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        textPaint.measureText(measureText)
        textPaint.textSize = DimensionUtil.sp2px(context!!, 14f).toFloat()
        textPaint.color = Color.parseColor("#000000")
        val rect = Rect()
        textPaint.getTextBounds(measureText, 0, measureText.length, rect)
        textWidth = rect.width()
        val fontMetrics = textPaint.fontMetrics
        // The view's height comes from the font metrics top to bottom, each truncated. For
        // example, top -13.2 and bottom 3.5 give 3 - (-13) = 16.
        textHeight = fontMetrics.bottom.toInt() - fontMetrics.top.toInt()
        linePaint.isAntiAlias = true
        linePaint.color = Color.parseColor("#F2F2F2")
        linePaint.style = Paint.Style.FILL
        foregroundPaint.isAntiAlias = true
        foregroundPaint.style = Paint.Style.FILL
    }


    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // Horizontal padding is subtracted here, and the measured height is always textHeight
        // whatever heightMeasureSpec asks for.
        contentWidth = MeasureSpec.getSize(widthMeasureSpec) - paddingStart - paddingRight
        if (contentWidth != null) {
            setMeasuredDimension(contentWidth!!, textHeight)
        }
    }

    private var contentWidth: Int? = null

    /**
     * The animation starts from the current value, so a call made mid-animation continues from
     * wherever the bar has reached. postInvalidate lets each frame request a redraw.
     */
    fun startAnimation(maxValue: Float) {
        val startValue = value
        val animator = ValueAnimator.ofFloat(startValue, maxValue)
        animator.repeatCount = 0
        animator.duration = 400
        animator.addUpdateListener { animation ->
            value = animation.animatedValue as Float
            postInvalidate()
        }
        animator.start()
    }

    /**
     * contentWidth is set in onMeasure, so this needs a measure pass before the first draw.
     */
    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
        if (canvas == null) return
        // The bar and text baseline sit 4px above the bottom. With textHeight 40, the track spans
        // y 21 to 36 and is 15px tall with 20px corner radii.
        val h = 4
        canvas.drawRoundRect(
            0f,
            textHeight - h - 15f,
            contentWidth!! - textWidth - 8.0f,
            textHeight - h.toFloat(),
            20f,
            20f,
            linePaint
        )
        // The label starts 4px right of the track's end, which is at contentWidth - textWidth - 8.
        // toInt truncates, so 99.9 shows "99%".
        canvas.drawText(
            "${value.toInt()}%",
            contentWidth!! - textWidth - h.toFloat(),
            textHeight - h.toFloat(),
            textPaint
        )
        // The gradient covers only the filled length, so both colours always show: contentWidth 500 and
        // textWidth 40 give a 452 track; at 50% it spans 0 to 226.
        foregroundPaint.shader = LinearGradient(
            0f,
            (textHeight - h).toFloat() / 2,
            (contentWidth!! - textWidth - 8) * (value / 100.0f),
            (textHeight - h).toFloat() / 2,
            Color.parseColor("#F3E3A9"),
            Color.parseColor("#F12836"),
            Shader.TileMode.CLAMP
        )
        // The fill runs from 0 to the track width times value/100. At value 0 its right edge is 0,
        // so nothing visible is drawn.
        canvas.drawRoundRect(
            0f,
            textHeight - h - 15f,
            (contentWidth!! - textWidth - 8) * (value / 100.0f),
            textHeight - h.toFloat(),
            20f,
            20f,
            foregroundPaint
        )
    }

}
