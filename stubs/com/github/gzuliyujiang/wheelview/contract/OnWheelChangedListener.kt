// Stand-in for AndroidPicker's wheel listener (no registry serves it): what a WheelView reports.
package com.github.gzuliyujiang.wheelview.contract

import com.github.gzuliyujiang.wheelview.widget.WheelView

interface OnWheelChangedListener {
    fun onWheelScrolled(view: WheelView, offset: Int)
    fun onWheelSelected(view: WheelView, position: Int)
    fun onWheelScrollStateChanged(view: WheelView, state: Int)
    fun onWheelLoopFinished(view: WheelView)
}
