package com.obnevio.general_framework.bean

import java.io.Serializable

//课程
data class CourseInfo(
    val curriculumName: String,
    val curriculumIntroduction: String,
    val coursesLearned: Int,// 已学课程数
    val totalQuantity: Int,// 课程总数
    val isMustLean: Int,// 1 必修
    val isFinish: Int// 1 已完成，0 未完成
) : Serializable
