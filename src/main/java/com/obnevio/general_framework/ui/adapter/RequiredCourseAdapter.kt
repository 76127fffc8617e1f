/*
 * Binds each CourseInfo to an item_course row: title, introduction and a progress line, plus a tip
 * and three status views chosen from the isMustLean and isFinish flags. The iv_required view is
 * passed true on every bind.
 */
package com.obnevio.general_framework.ui.adapter

import android.content.Context
import com.obnevio.driver.R
import com.obnevio.general_framework.bean.CourseInfo
import com.obnevio.general_framework.util.SpannableUtil
import me.jingbin.library.adapter.BaseByViewHolder
import me.jingbin.library.adapter.BaseRecyclerAdapter

class RequiredCourseAdapter(
    val context : Context,
    list: MutableList<CourseInfo>
    ) : BaseRecyclerAdapter<CourseInfo>(R.layout.item_course, list) {

    override fun bindView(holder: BaseByViewHolder<CourseInfo>?, bean: CourseInfo?, position: Int) {
        if (holder != null && bean != null){
            holder.setGone(R.id.iv_required,true)
            holder.setText(R.id.tv_course_title,bean.curriculumName)
            holder.setText(R.id.tv_course_desc,bean.curriculumIntroduction)
            // The progress text fills the course_count format with coursesLearned and
            // totalQuantity, then marks the learned count's text for colour FFA43C and bold. For
            // example, with 3 learned of 10, the string "3" is the span target for both styles.
            holder.setText(R.id.tv_progress,
                SpannableUtil.textBold(
                    SpannableUtil.textColor(
                        String.format(context.resources.getString(R.string.course_count),bean.coursesLearned,bean.totalQuantity),bean.coursesLearned.toString(),context.resources.getColor(R.color.color_FFA43C)),bean.coursesLearned.toString()))
            // The tip shows only for a must-learn course that is unfinished. Both branches set it,
            // so a recycled row never keeps an old state.
            if (bean.isMustLean == 1&&bean.isFinish == 0){
                holder.setVisible(R.id.tv_tip,true)
            }else{
                holder.setVisible(R.id.tv_tip,false)
            }
            // Finished and unfinished set the same three views with opposite flags, so every bind
            // overwrites all of them.
            if (bean.isFinish == 1){
                holder.setGone(R.id.iv_course_status,true)
                holder.setGone(R.id.tv_progress,false)
                holder.setGone(R.id.tv_study,false)
            }else{
                holder.setGone(R.id.iv_course_status,false)
                holder.setGone(R.id.tv_progress,true)
                holder.setGone(R.id.tv_study,true)
            }
        }
    }

}
