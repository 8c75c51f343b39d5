/*
 * Holds the work square's ids. An empty or "0" work id means no work yet.
 */
package com.beltevo.user.ui.works.mine

import com.welnonia.library_base.base.BaseViewModel

/**
 * 我的作品广场
 */
class MineSquareVModel : BaseViewModel() {
    var mWorkID: String? = ""
    var mCourseID: Int = 0
    var mChapterID: Int = 0
    var mLessonID: Int = 0
}
