// Stand-in for AndroidPicker's WheelView (no registry serves it): shows its items around the
// selected one; dragging moves the selection by whole items and reports it.
package com.github.gzuliyujiang.wheelview.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import com.github.gzuliyujiang.wheelview.contract.OnWheelChangedListener
import kotlin.math.roundToInt

class WheelView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    View(context, attrs) {

    private var data: List<*> = emptyList<Any>()
    private var currentPosition = 0
    private var listener: OnWheelChangedListener? = null
    private val itemHeight = 40 * resources.displayMetrics.density
    private var offset = 0f
    private var lastY = 0f
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        textAlign = Paint.Align.CENTER
        textSize = 18 * resources.displayMetrics.scaledDensity
    }

    fun setData(data: List<*>) {
        this.data = data
        currentPosition = 0
        invalidate()
    }

    fun setDefaultPosition(position: Int) {
        currentPosition = position.coerceIn(0, (data.size - 1).coerceAtLeast(0))
        invalidate()
    }

    fun setOnWheelChangedListener(listener: OnWheelChangedListener?) {
        this.listener = listener
    }

    fun formatItem(position: Int): String = data.getOrNull(position)?.toString() ?: ""

    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                lastY = event.y
                parent?.requestDisallowInterceptTouchEvent(true)
                listener?.onWheelScrollStateChanged(this, 1)
            }
            MotionEvent.ACTION_MOVE -> {
                offset += lastY - event.y
                lastY = event.y
                listener?.onWheelScrolled(this, offset.toInt())
                invalidate()
            }
            // On release this stub jumps straight to the nearest whole item, with no fling or
            // settling scroll, unlike the library's WheelView, which keeps scrolling with the
            // release speed.
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                val target = (currentPosition + (offset / itemHeight).roundToInt())
                    .coerceIn(0, (data.size - 1).coerceAtLeast(0))
                offset = 0f
                listener?.onWheelScrollStateChanged(this, 0)
                if (target != currentPosition && data.isNotEmpty()) {
                    currentPosition = target
                    listener?.onWheelSelected(this, target)
                }
                invalidate()
            }
        }
        return true
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val centerY = height / 2f
        for (i in data.indices) {
            val y = centerY + (i - currentPosition) * itemHeight - offset
            if (y < -itemHeight || y > height + itemHeight) continue
            val selected = i == currentPosition
            paint.color = if (selected) Color.parseColor("#333333") else Color.parseColor("#BBBBBB")
            paint.isFakeBoldText = selected
            canvas.drawText(formatItem(i), width / 2f, y - (paint.descent() + paint.ascent()) / 2, paint)
        }
    }
}
