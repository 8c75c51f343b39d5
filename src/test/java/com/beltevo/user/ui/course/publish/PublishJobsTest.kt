/*
 * Tests publishing a work from My Works. openPublish logs in a random new account, taps the first
 * lesson's unpublished link and returns the single PublishProductionFragment. pick goes through
 * CameraActivity's album button and answers its ACTION_GET_CONTENT intent with a ClipData of file
 * Uris. input sets the text, and publishAndSeeListed presses publish and waits for the lesson row
 * to show its info. Camera, audio and storage permissions are granted before each test, which
 * covers two photos, video length and unreadable files, and when publishing is allowed.
 */
package com.beltevo.user.ui.course.publish

import android.Manifest
import android.app.Activity
import android.content.ClipData
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import com.beltevo.user.Phone
import com.beltevo.user.R
import com.beltevo.user.tools.view.CameraActivity
import com.beltevo.user.ui.works.production.MineProductionActivity
import com.welnonia.library_base.base.simple.SimpleFragmentActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowMediaMetadataRetriever
import org.robolectric.shadows.util.DataSource
import java.io.File
import kotlin.random.Random

/** J14 发表作品：相册里的图片或视频加文字，压缩、上传后发布 */
@RunWith(RobolectricTestRunner::class)
class PublishJobsTest {

    @Before
    fun allowCamera() {
        shadowOf(Phone.app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO,
            Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
    }

    /** 新用户在"我的作品"里点第一课"未发表>>"，打开发表页 */
    private fun openPublish(): PublishProductionFragment {
        // A random eight-digit suffix gives a new user with nothing published, so the first lesson
        // offers the unpublished link.
        Phone.login("139" + Random.nextInt(10000000, 99999999))
        Phone.open(Intent(Phone.app, MineProductionActivity::class.java).putExtra("courseId", 1))
        assertTrue(Phone.waitUntil { Phone.viewWithText("未发表>>") != null })
        tapItem("未发表>>")
        assertTrue(Phone.waitUntil { Phone.top is SimpleFragmentActivity })
        // single() fails if the host holds no PublishProductionFragment or more than one.
        return (Phone.top as SimpleFragmentActivity).supportFragmentManager.fragments.filterIsInstance<PublishProductionFragment>().single()
    }

    private fun tapItem(text: String) {
        var v = Phone.viewWithText(text)!!
        // Climbs from the text to the first ancestor with a click listener, which is the row or
        // button that reacts.
        while (!v.hasOnClickListeners()) v = v.parent as View
        v.performClick()
        Phone.run(100)
    }

    /** 点添加按钮，在拍摄页点"相册"，像系统选择器那样交回这些文件 */
    private fun pick(add: String, vararg files: File) {
        tapItem(add)
        assertTrue(Phone.waitUntil { Phone.top is CameraActivity })
        Phone.click("相册")
        val picker = Phone.outside.last()
        assertEquals(Intent.ACTION_GET_CONTENT, picker.action)
        // newRawUri holds the first file and the rest are added as further items, so the result
        // carries every picked file.
        val clip = ClipData.newRawUri("", Uri.fromFile(files[0]))
        files.drop(1).forEach { clip.addItem(ClipData.Item(Uri.fromFile(it))) }
        shadowOf(Phone.top).receiveResult(picker, Activity.RESULT_OK, Intent().apply { clipData = clip })
        assertTrue(Phone.waitUntil { Phone.top is SimpleFragmentActivity })
    }

    private fun png(name: String) = File(Phone.app.cacheDir, "$name.png").apply {
        // Writes a 40x30 solid red PNG under the given name in the cache directory, replacing any
        // earlier file with that name.
        outputStream().use { Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.RED) }.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }

    private fun input(text: String) {
        Phone.top.findViewById<EditText>(R.id.edit_content).setText(text)
        // The wait lets the text change update the counter and the publish button before the
        // caller checks them.
        Phone.run(150)
    }

    /** 发表后回到"我的作品"，第一课显示作品 */
    private fun publishAndSeeListed(): View {
        Phone.run(600)   // 像用户那样停一下：点击有全局防重复（526 毫秒）
        Phone.top.findViewById<Button>(R.id.btn_publish).performClick()
        // Upload and publish get up to 20 s before My Works must be back on top.
        assertTrue(Phone.waitUntil(20000) { Phone.top is MineProductionActivity })
        assertTrue(Phone.waitUntil { (Phone.viewWithText("认识红黄蓝")?.parent as View?)?.findViewById<View>(R.id.ll_info)?.visibility == View.VISIBLE })
        return Phone.viewWithText("认识红黄蓝")!!.parent as View
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun twoAlbumPhotosWithTextArePublishedAndListed() {
        val fragment = openPublish()
        pick("添加图片", png("a"), png("b"))
        // Two pictures fill the image list, and with pictures present the video option is hidden.
        assertEquals(2, fragment.mViewModel.getCurrentImageSize())
        assertNull(Phone.viewWithText("添加视频"))
        input("我画的两幅画")
        val item = publishAndSeeListed()
        assertEquals(View.GONE, item.findViewById<View>(R.id.iv_play).visibility)
    }

    @Test
    fun albumVideoIsCompressedUploadedAndPublished() {
        val fragment = openPublish()
        val long = File(Phone.app.cacheDir, "long.mp4").apply { writeBytes(Random.nextBytes(1 shl 10)) }
        // The metadata gives this file a 21000 ms duration, over the 15 s limit, so the pick shows
        // the alert and both add options stay.
        ShadowMediaMetadataRetriever.addMetadata(DataSource.toDataSource(Phone.app, Uri.fromFile(long)), MediaMetadataRetriever.METADATA_KEY_DURATION, "21000")
        pick("添加视频", long)
        assertEquals("视频长度不能超过15秒", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).message)
        assertTrue(Phone.viewWithText("添加图片") != null && Phone.viewWithText("添加视频") != null)
        // A directory named like a video cannot be read as a video, yet processing must still
        // finish and leave the compress path pointing at it.
        val unreadable = File(Phone.app.cacheDir, "unreadable.mp4").apply { mkdirs() }
        pick("添加视频", unreadable)
        assertTrue(Phone.waitUntil { fragment.mDisposeCount == 0 })  // 读不了的视频也结束处理（交回原文件）
        assertEquals(unreadable.path, fragment.mDisposeCompressPath)
        // Closing removes the unreadable video, so the add options return before the real pick.
        Phone.top.findViewById<View>(R.id.iv_close).performClick()
        Phone.run(100)
        // The final check expects the compressed path to hold the same bytes as this 1 MiB file,
        // so the content is passed through unchanged.
        val video = File(Phone.app.cacheDir, "album.mp4").apply { writeBytes(Random.nextBytes(1 shl 20)) }
        pick("添加视频", video)
        assertEquals(video.path, fragment.mViewModel.toGetRealVideo())
        assertNull(Phone.viewWithText("添加图片"))
        input("我的拍手视频")
        val item = publishAndSeeListed()
        assertEquals(View.VISIBLE, item.findViewById<View>(R.id.iv_play).visibility)
        assertTrue(File(fragment.mDisposeCompressPath).readBytes().contentEquals(video.readBytes()))
    }

    @Test
    fun publishIsEnabledOnlyWithMediaAndText() {
        openPublish()
        val button = Phone.top.findViewById<Button>(R.id.btn_publish)
        input("只有文字")
        assertFalse(button.isEnabled)
        // tv_size shows the character count, 4 for the four-character text.
        assertEquals("4", Phone.top.findViewById<TextView>(R.id.tv_size).text)
        pick("添加图片", png("c"))
        // Publishing needs both media and text: the button is enabled after a picture joins the
        // text, and disabled again when the text is cleared or the picture is closed.
        assertTrue(button.isEnabled)
        input("")
        assertFalse(button.isEnabled)
        input("再写一次")
        Phone.top.findViewById<View>(R.id.iv_close).performClick()
        Phone.run(100)
        assertFalse(button.isEnabled)
        assertTrue(Phone.viewWithText("添加视频") != null)
    }
}
