/*
 * Shows a local PDF, whose file path arrives as the "pdf" extra, as horizontally swiped, snapping
 * single pages with a bottom bar holding a page counter, a seek bar and previous/next buttons. The
 * viewer's load and page-change callbacks feed displayPage, while the seek bar and buttons go
 * through jumpPage, so the bar follows the viewer and keeps no page state of its own.
 */
package com.beltevo.user.ui.course.extend

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.SeekBar
import androidx.appcompat.app.AppCompatActivity
import com.beltevo.user.R
import com.github.barteksc.pdfviewer.util.FitPolicy
import com.welnonia.library_base.utils.AToastHintUtils
import kotlinx.android.synthetic.main.activity_extend_display.*
import java.io.File

class ExtendDisplayActivity: AppCompatActivity() {

    companion object {
        val TAG = "ExtendDisplayActivity"

        /**
         * The extra is read as a filesystem path: onCreate wraps it in File rather than fetching
         * it.
         */
        fun launch(context: Context, pdfUrl: String) {
            val intent = Intent(context, ExtendDisplayActivity::class.java)
            intent.putExtra("pdf", pdfUrl)
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_extend_display)

        val pdf = intent.getStringExtra("pdf") ?: ""
        Log.e(TAG, "===> pdf : ${Uri.parse(pdf)}")
        pdf_viewer.fromFile(File(pdf))
            .defaultPage(0)
            .pageFitPolicy(FitPolicy.BOTH)
            .fitEachPage(true)
            .swipeHorizontal(true)
            .autoSpacing(true)
            .pageSnap(true)
            .pageFling(true)
            .onError { error ->
                Log.e(TAG, "===> load error: ${error.message}")
                AToastHintUtils.showToast("文件打开失败")
            }.onLoad { nbPages ->
                Log.e(TAG, "===> load ok")
                // Pages are zero-based, so with 10 pages the seek bar runs 0 to 9 and every
                // progress value is a valid page index.
                seek_bar.max = pdf_viewer.pageCount - 1
                displayPage()
            }.onPageChange { page, pageCount ->
                displayPage()
            }.onTap { event ->
                showToolBar = !showToolBar
                bottom_view.visibility = if (showToolBar) View.VISIBLE else View.GONE
                true
            }.load()

        seek_bar.setOnSeekBarChangeListener(object: SeekBar.OnSeekBarChangeListener{
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                // displayPage sets progress on every page change; reacting only to user drags
                // keeps that update from starting another jump.
                if (!fromUser) return
                jumpPage(progress)
            }
            override fun onStartTrackingTouch(seekBar: SeekBar?) {
            }
            override fun onStopTrackingTouch(seekBar: SeekBar?) {
            }
        })

        toolbar.setNavigationOnClickListener { finish() }
        next_btn.setOnClickListener {
            val page = pdf_viewer.currentPage + 1
            // On the last of 10 pages (index 9) page becomes 10 and fails the bound check, so the
            // tap does nothing; prev stops at index 0 the same way.
            if (page < pdf_viewer.pageCount) jumpPage(page)
        }
        prev_btn.setOnClickListener {
            val page = pdf_viewer.currentPage - 1
            if (page >= 0) jumpPage(page)
        }
    }
    /**
     * Flipped by each tap on the page, so the first tap sets it false and hides bottom_view.
     */
    var showToolBar = true

    fun jumpPage(page: Int) {
        pdf_viewer.jumpTo(page)
        pdf_viewer.performPageSnap()
    }

    fun displayPage() {
        // Shows a one-based position: index 0 of 10 reads "1 / 10".
        page_text.text = "${pdf_viewer.currentPage + 1} / ${pdf_viewer.pageCount}"
        seek_bar.progress = pdf_viewer.currentPage
    }
}
