/*
 * Shows the signed-in user's profile screen and lets the user change gender, name and portrait
 * before saving. The fragment observes LoginManager.mUserInfoEntity to fill the views and to seed
 * MineInfoVModel.mEditUserEntity, the editable entity that the gender dialog, the name editor and
 * the portrait upload all write into. On start it asks the view model to fetch the profile, and
 * the save button sends the edited entity. A portrait change runs a permission request, then image
 * pick, compression and upload, and ends with an inform keyed PORTRAIT that reloads the portrait
 * view.
 */
package com.beltevo.user.ui.mine.mine

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.welnonia.library_base.base.BaseFragment
import com.welnonia.library_base.base.simple.SimpleFragmentActivity
import com.welnonia.library_base.canstant.loadCircleImageUrl
import com.welnonia.library_base.dialog.AImageSelectDialog
import com.welnonia.library_base.entity.InformEntity
import com.welnonia.library_base.entity.SimpleClazzEntity
import com.welnonia.library_base.listener.ClickInformBack
import com.welnonia.library_base.manager.APermissionManager
import com.welnonia.library_base.manager.LoginManager
import com.beltevo.user.R
import com.beltevo.user.databinding.FragmentMineInfoBinding
import com.beltevo.user.dialog.ASelectGenderDialog
import com.beltevo.user.dialog.CommonHintDialog
import com.beltevo.user.tools.CompressFileTools
import com.beltevo.user.ui.mine.edit.MineEditFragment
import androidx.lifecycle.ViewModelProvider
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import java.io.File

/**
 *  des：个人信息的fragment
 */
class MineInfoFragment : BaseFragment<MineInfoVModel, FragmentMineInfoBinding>
    (), ClickInformBack {
    companion object {
        /**
         * Opens this fragment inside a SimpleFragmentActivity, so callers need only a Context.
         */
        fun launch(context: Context) {
            SimpleFragmentActivity.launch(
                    context, SimpleClazzEntity(MineInfoFragment::class.java)
            )
        }
    }

    /**
     * Built on first use because requireContext() throws before the fragment is attached.
     */
    private val mCompressFileTools by lazy {
        CompressFileTools(requireContext())
    }

    override fun isNeedLogin(): Boolean {
        return true
    }

    override fun getMLayoutID(): Int {
        return R.layout.fragment_mine_info
    }

    /**
     * ViewModelProvider is scoped to this fragment, so every call here returns the same
     * MineInfoVModel and mEditUserEntity persists between calls.
     */
    override fun getMViewModel(): MineInfoVModel {
        return ViewModelProvider(this).get(MineInfoVModel::class.java)
    }

    override fun onInitViews() {
        super.onInitViews()
        setToolsBarTitle("个人信息")
        getMViewBinding().setClick(this)
        // Only the first emission seeds mEditUserEntity and fills portrait and gender. Later
        // emissions copy just userName across, so a gender or portrait chosen but not yet saved is
        // not overwritten.
        LoginManager.mUserInfoEntity.observe(this, { data ->
            requireView().findViewById<TextView>(R.id.tv_name).text = data?.userName
            if (null != getMViewModel().mEditUserEntity) {
                getMViewModel().mEditUserEntity?.userName = data?.userName
            } else {
                getMViewModel().mEditUserEntity = data
                val portraitImageView = requireView().findViewById<ImageView>(R.id.iv_portrait)
                portraitImageView.loadCircleImageUrl(data?.aPortrait)
                val genderTextView = requireView().findViewById<TextView>(R.id.tv_gender)
                // Sex 1 and 2 map to the two gender labels. A null, 0 or any other value leaves
                // the text empty.
                genderTextView.text = when (data?.sex) {
                    1 -> {
                        "男孩"
                    }
                    2 -> {
                        "女孩"
                    }
                    else -> {
                        ""
                    }
                }
            }
        })
        // Requested after the observer is registered. The view model stores the result through
        // LoginManager.saveUserInfo.
        getMViewModel().httpGetUserInfo()
    }

    override fun onValidClick(v: View) {
        when (v.id) {
            R.id.btn_save -> {
                // Sends whatever mEditUserEntity holds. Nothing is sent if the profile has not
                // loaded yet, because the view model returns early on null.
                getMViewModel().httpEditUserInfo()
            }
            R.id.ll_gender -> {
                //性别
                val dialog = ASelectGenderDialog { data: Int ->
                    getMViewModel().mEditUserEntity?.sex = data
                    requireView().findViewById<TextView>(R.id.tv_gender).text =
                            when (data) {
                                1 -> {
                                    "男孩"
                                }
                                2 -> {
                                    "女孩"
                                }
                                else -> {
                                    ""
                                }
                            }
                }
                dialog.show(childFragmentManager, "")
            }
            R.id.ll_name -> {
                // Passes the edit entity itself to the name editor. It is null if the profile has
                // not arrived.
                MineEditFragment.launch(requireActivity(), entity = getMViewModel().mEditUserEntity)
            }
            // Camera and storage permissions are requested together. A result of 1 goes on to
            // image selection, and any other result shows the refused names from refuseList.
            R.id.ll_portrait -> {
                //个人头像
                requestAPermissions(
                        arrayOf(
                                "android.permission.CAMERA",
                                "android.permission.WRITE_EXTERNAL_STORAGE",
                                "android.permission.READ_EXTERNAL_STORAGE"
                        )
                ) { result, refuseList ->
                    if (result == 1) {
                        // The picked path is wrapped in a one-element list because both the
                        // compressor and the upload take lists.
                        val dialog = AImageSelectDialog { path ->
                            val fileList = ArrayList<File>()
                            fileList.add(File(path))
                            mCompressFileTools.toGetGiveRotationThread(fileList) { compressedList ->
                                compressedList?.let {
                                    // MainScope dispatches on Dispatchers.Main, so the upload
                                    // starts on the main thread whichever thread the compressor
                                    // calls back on. A null compressed list skips the upload.
                                    MainScope().launch {
                                        getMViewModel().httpPutImage(it)
                                    }
                                }
                            }
                        }
                        dialog.show(childFragmentManager, "")
                    } else {
                        // Shown after a refusal. Confirming opens this app's system settings page,
                        // which is identified by a package URI built from the activity's package
                        // name.
                        val dialog = CommonHintDialog.instance()
                                .setTitle("")
                                .setContent(APermissionManager.getPermissionName(refuseList))
                                .setConfirmText("去设置")
                                .setCancelText("关闭")
                                .setConfirmBack { _ ->
                                    val intent =
                                        Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                                    val uri: Uri =
                                        Uri.fromParts("package", requireActivity().packageName, null)
                                    intent.data = uri
                                    startActivityForResult(intent, 202)
                                }
                        dialog.show(childFragmentManager, "")
                    }
                }
            }
        }
    }

    /**
     * Only the PORTRAIT key with a String value is handled here. That value is the uploaded image
     * URL from httpPutImage, loaded as a circular image, and other keys reach only the base
     * handler.
     */
    override fun onVModelInform(entity: InformEntity) {
        super.onVModelInform(entity)
        if (entity.key == "PORTRAIT") {
            val data = entity.value
            if (data is String) {
                val portraitImageView = requireView().findViewById<ImageView>(R.id.iv_portrait)
                portraitImageView.loadCircleImageUrl(data)
            }
        }
    }
}
