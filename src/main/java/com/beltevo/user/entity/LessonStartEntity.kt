/*
 * Holds one lesson's video data. Its nested VideoNodeList items are timed nodes that
 * CoursePlaySeekBar reads as second offsets through SeekEntityInterface. Each node turns its
 * nodeTime and replayTime strings into seconds with the shared private getTime helper. A blank
 * string gives -1 instead.
 */
package com.beltevo.user.entity

import android.os.Parcelable
import android.text.TextUtils
import com.welnonia.library_base.utils.AMathUtils
import com.beltevo.user.view.CoursePlaySeekBar
import kotlinx.parcelize.Parcelize

@Parcelize
data class LessonStartEntity(
    var id: Int,
    var chapterId: Int,
    var courseId: Int,
    var sectionId: Int,
    var cover: String?,
    var createTime: Int?,
    var videoBgm: String?,
    var videoBgmName: String?,
    var videoFile: String?,
    var videoName: String?,
    var studyStatus: Int,
    var lockStatus: Int,
    var videoNodeList: MutableList<VideoNodeList>?,
    var lessonName: String?
) : Parcelable {

    /**
     * Parcelable as well, so node lists can travel inside the parent when it is passed as a
     * Parcelable.
     */
    @Parcelize
    data class VideoNodeList(
        var id: Int,
        var videoId: Int,
        var audio: String?,
        var audioName: String?,
        var createTime: Int?,
        var nodeTime: String?,
        var replayTime: String?,
        var tips: String?
    ) : Parcelable, CoursePlaySeekBar.SeekEntityInterface {
        /**
         * 节点时间
         */
        override fun toGetTime(): Int {
            // A null or empty nodeTime gives -1, which the caller can tell apart from the 0 that
            // getTime returns for a malformed string.
            return if (TextUtils.isEmpty(nodeTime)) {
                -1
            } else {
                // The elvis fallback only satisfies the type checker, because isEmpty above has
                // already ruled out null.
                getTime(nodeTime ?: "")
            }
        }

        /**
         * Same -1 and parsing rules as toGetTime, applied to replayTime.
         */
        override fun toGetRePlayTime(): Int {
            return if (TextUtils.isEmpty(replayTime)) {
                -1
            } else {
                getTime(replayTime ?: "")
            }
        }

        /**
         * Converts "hh:mm:ss" to seconds; any other format gives 0.
         */
        private fun getTime(time: String): Int {
            // "02:03" splits into only two parts, so it goes to the 0 branch rather than being
            // read as minutes and seconds.
            val parts = time.split(":")
            return if (parts.size == 3) {
                // Parts are read from the end with seconds first, e.g. "01:02:03" gives 3 + 2*60 +
                // 1*3600 = 3723.
                AMathUtils.toConvertInt(parts[2]) +
                        AMathUtils.toConvertInt(parts[1]) * 60 +
                        AMathUtils.toConvertInt(parts[0]) * 60 * 60
            } else {
                0
            }
        }
    }
}
