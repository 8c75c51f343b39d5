/*
 * Runs as a suspend block and, when a file list is given, shows upload text and passes the files
 * to the view model's image upload; a null list does nothing.
 */
package com.beltevo.user.ui.course.publish

import kotlinx.coroutines.CoroutineScope
import java.io.File

internal class PublishProductionPutImagesBlock(
    private val files: List<File>?,
    private val fragment: PublishProductionFragment
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        files?.let {
            fragment.refreshProgress("上传中...")
            fragment.mViewModel.httpPutImage(it)
        }
    }
}
