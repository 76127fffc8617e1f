/*
 * Lists assessment items with their requirements in item_prize_exam rows and highlights only the
 * first row.
 */
package com.obnevio.general_framework.ui.adapter

import android.content.Context
import android.widget.ImageView
import android.widget.TextView
import com.obnevio.driver.R
import com.obnevio.general_framework.bean.PrizeExamBean
import me.jingbin.library.adapter.BaseByViewHolder
import me.jingbin.library.adapter.BaseRecyclerAdapter

class PrizeExamAdapter(val context: Context, list: List<PrizeExamBean>)
    : BaseRecyclerAdapter<PrizeExamBean>(R.layout.item_prize_exam, list) {
    override fun bindView(holder: BaseByViewHolder<PrizeExamBean>?, bean: PrizeExamBean?, position: Int) {
        if (holder == null || bean == null) return
        val ivItemBg = holder.getView<ImageView>(R.id.iv_item_bg)
        val tvExamObj = holder.getView<TextView>(R.id.tv_exam_obj)
        val tvExamVal = holder.getView<TextView>(R.id.tv_exam_val)
        // Position 0 gets the shape_exam_bg background and color_E84712 text. All other rows reset
        // to a transparent background and color_333333, which a reused holder needs in order to
        // drop the highlight.
        if (position == 0) {
            ivItemBg.setBackgroundResource(R.drawable.shape_exam_bg)
            tvExamObj.setTextColor(context.resources.getColor(R.color.color_E84712))
            tvExamVal.setTextColor(context.resources.getColor(R.color.color_E84712))
        } else {
            ivItemBg.setBackgroundResource(R.color.transparent)
            tvExamObj.setTextColor(context.resources.getColor(R.color.color_333333))
            tvExamVal.setTextColor(context.resources.getColor(R.color.color_333333))
        }
        tvExamObj.text = bean.assessmentItems
        // requirement goes through toString, so it appears exactly as its type prints it, with no
        // unit or formatting added.
        tvExamVal.text = bean.requirement.toString()
    }
}
