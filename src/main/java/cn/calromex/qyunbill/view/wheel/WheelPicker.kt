package cn.calromex.qyunbill.view.wheel

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.VelocityTracker
import android.view.View
import android.view.ViewConfiguration
import android.widget.Scroller
import cn.calromex.qyunbill.utils.DimensionUtil
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min

/**
 * A vertical wheel of items drawn with their toString(). The item in the middle row is the
 * selected one; it is drawn larger and darker. Dragging or flinging scrolls the wheel, which then
 * settles on a row and reports a changed selection to the listener.
 */
open class WheelPicker<T> @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {
    private var dataList: List<T> = emptyList()
    private var position = 0
    private var halfVisibleItemCount = 2
    private var textSize = DimensionUtil.sp2px(context, 14f)
    private var selectedItemTextSize = DimensionUtil.sp2px(context, 16f)
    private val textColor = Color.parseColor("#999999")
    private val selectedTextColor = Color.parseColor("#333333")
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { textAlign = Paint.Align.CENTER }
    private var listener: OnWheelChangeListener<T>? = null

    // Row height in px, set in onLayout; offsetY is the scroll in px, position * itemHeight when
    // the wheel rests on a row.
    private var itemHeight = 0
    private var offsetY = 0
    private var downY = 0f
    private var downOffsetY = 0
    private val scroller = Scroller(context)
    private var velocityTracker: VelocityTracker? = null
    private val minFlingVelocity = ViewConfiguration.get(context).scaledMinimumFlingVelocity

    private val scrollRunnable = object : Runnable {
        override fun run() {
            if (scroller.computeScrollOffset()) {
                offsetY = scroller.currY
                invalidate()
                if (scroller.isFinished) select(offsetY / itemHeight) else postOnAnimation(this)
            }
        }
    }

    /** The item of the selected row. */
    val currentItem: T
        get() = dataList[position]

    fun interface OnWheelChangeListener<T> {
        fun onWheelSelected(item: T, position: Int)
    }

    fun setOnWheelChangeListener(listener: OnWheelChangeListener<T>) {
        this.listener = listener
    }

    /** A null list shows no rows. The selected row is kept, or moved to the last row. */
    fun setDataList(dataList: List<T>?) {
        this.dataList = dataList ?: emptyList()
        scroller.forceFinished(true)
        position = min(position, max(0, this.dataList.size - 1))
        offsetY = position * itemHeight
        requestLayout()
        invalidate()
    }

    /** Selects the row without telling the listener. */
    fun setCurrentPosition(position: Int) {
        scroller.forceFinished(true)
        this.position = position
        offsetY = position * itemHeight
        invalidate()
    }

    /** Rows shown above and below the selected one. */
    fun setHalfVisibleItemCount(count: Int) {
        halfVisibleItemCount = count
        requestLayout()
        invalidate()
    }

    /** Text size in px of the rows other than the selected one. */
    fun setTextSize(size: Int) {
        textSize = size
        requestLayout()
        invalidate()
    }

    /** Text size in px of the selected row. */
    fun setSelectedItemTextSize(size: Int) {
        selectedItemTextSize = size
        requestLayout()
        invalidate()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        paint.textSize = max(textSize, selectedItemTextSize).toFloat()
        val textWidth = dataList.maxOfOrNull { paint.measureText(it.toString()) } ?: 0f
        val wantWidth = textWidth.toInt() + paddingLeft + paddingRight
        // A row is twice the larger text size high.
        val rowHeight = max(textSize, selectedItemTextSize) * 2
        val wantHeight = rowHeight * (halfVisibleItemCount * 2 + 1) + paddingTop + paddingBottom
        setMeasuredDimension(
            resolveSize(wantWidth, widthMeasureSpec), resolveSize(wantHeight, heightMeasureSpec)
        )
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        val rowHeight = max(1, (height - paddingTop - paddingBottom) / (halfVisibleItemCount * 2 + 1))
        if (rowHeight != itemHeight) {
            itemHeight = rowHeight
            scroller.forceFinished(true)
            offsetY = position * itemHeight
        }
    }

    override fun onDraw(canvas: Canvas) {
        val centerX = paddingLeft + (width - paddingLeft - paddingRight) / 2f
        val centerY = paddingTop + itemHeight * halfVisibleItemCount + itemHeight / 2f
        val first = offsetY / itemHeight - halfVisibleItemCount - 1
        for (i in max(0, first)..min(dataList.size - 1, first + halfVisibleItemCount * 2 + 2)) {
            val y = centerY + i * itemHeight - offsetY
            // The size moves from the selected size to the normal one over one row's distance.
            val ratio = min(1f, abs(y - centerY) / itemHeight)
            paint.textSize = selectedItemTextSize - (selectedItemTextSize - textSize) * ratio
            paint.color = if (ratio < 0.5f) selectedTextColor else textColor
            val fm = paint.fontMetrics
            canvas.drawText(dataList[i].toString(), centerX, y - (fm.ascent + fm.descent) / 2, paint)
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        val tracker = velocityTracker ?: VelocityTracker.obtain().also { velocityTracker = it }
        tracker.addMovement(event)
        val maxOffset = max(0, dataList.size - 1) * itemHeight
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                scroller.forceFinished(true)
                downY = event.y
                downOffsetY = offsetY
                parent?.requestDisallowInterceptTouchEvent(true)
            }
            MotionEvent.ACTION_MOVE -> {
                offsetY = (downOffsetY - (event.y - downY)).toInt().coerceIn(0, maxOffset)
                invalidate()
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                tracker.computeCurrentVelocity(1000)
                val velocity = tracker.yVelocity.toInt()
                tracker.recycle()
                velocityTracker = null
                if (abs(velocity) > minFlingVelocity) {
                    scroller.fling(0, offsetY, 0, -velocity, 0, 0, 0, maxOffset)
                    // The fling ends on the nearest row.
                    scroller.finalY = ((scroller.finalY + itemHeight / 2) / itemHeight * itemHeight)
                        .coerceIn(0, maxOffset)
                } else {
                    val target = (offsetY + itemHeight / 2) / itemHeight * itemHeight
                    scroller.startScroll(0, offsetY, 0, target - offsetY, 200)
                }
                removeCallbacks(scrollRunnable)
                postOnAnimation(scrollRunnable)
            }
        }
        return true
    }

    /** Settles on the row and tells the listener when it differs from the selected one. */
    private fun select(newPosition: Int) {
        if (newPosition == position) return
        position = newPosition
        listener?.onWheelSelected(dataList[position], position)
    }
}
