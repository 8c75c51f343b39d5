/*
 * Checks, requests and reports runtime permissions for one activity. Each request stores its
 * callback in a map keyed by request code. The callback runs at once with PERMISSION_SUCCEED if
 * every permission is already granted; otherwise the system dialog is shown and the callback runs
 * later. The activity must pass its result into onRequestPermissionsResult, which sorts the
 * outcome into succeed, refuse or refuse-never. Callbacks stay in the map until clear(), and
 * getPermissionName turns a list of denied permissions into a Chinese hint text.
 */
package com.welnonia.library_base.manager

import android.Manifest
import android.app.Activity
import android.content.pm.PackageManager
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

/**
 * desc:Android6.0权限获取工具类
 */
class APermissionManager(val activity: Activity) {

    /*功能是：每次调用权限请求都记录下来对应的回调监听*/
    private val requestPermissionBack: HashMap<Int, ((Int, MutableList<String>?) -> Unit)?> =
        HashMap()

    /**
     * 权限请求
     *
     * @param permissions 需要获取的权限组
     * @param requestCode 每次获取权限的唯一值：此参数决定即将得到的权限申请回调处理
     * @param back        权限回调监听
     */
    fun requestPermission(
        permissions: Array<String>,
        requestCode: Int = 0,
        back: (Int, MutableList<String>?) -> Unit
    ) {
        //记录此请求码独立对应的权限回调，用于权限申请后
        requestPermissionBack[requestCode] = back
        // The callback is stored before this check, so a later request with the same code replaces
        // an earlier pending one.
        if (isHasPermission(permissions)) {
            //如果拥有，则不再需要请求权限，直接返回获取权限成功
            requestPermissionBack[requestCode]?.invoke(PERMISSION_SUCCEED, null)
        } else {
            //如果没有拥有，则实现权限申请
            ActivityCompat.requestPermissions(activity, permissions, requestCode)
        }
    }

    /**
     * 是否已拥有权限组内的所有权限
     * @param permissions 需要获取的权限组
     * @return 是否已获取权限
     */
    private fun isHasPermission(permissions: Array<String>): Boolean {
        // The loop stops at the first permission that is not granted. An empty array leaves this
        // true, so the request counts as granted at once.
        var hasPermission = true
        for (permission in permissions) {
            if (!isHasPermission(permission)) {
                hasPermission = false
                break
            }
        }
        return hasPermission
    }

    /**
     * 是否已拥有权限
     * @param permission 需要获取的权限
     * @return 是否已获取权限
     */
    private fun isHasPermission(permission: String): Boolean {
        return PackageManager.PERMISSION_GRANTED == ContextCompat.checkSelfPermission(
            activity,
            permission
        )
    }

    /**
     * 当不需要使用时，请主动调用此方法清除缓存内容
     */
    fun clear() {
        requestPermissionBack.clear()
    }

    /**
     * Must be called from the activity's result callback with the same arguments. The callback is
     * found by requestCode and is not removed after it runs.
     */
    fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        // An empty result, which the system can give when the request is interrupted, invokes the
        // callback with -2 and a null list.
        if (grantResults.isNotEmpty()) {
            var isHasNever = false
            var permissionsAll = ArrayList<String>()
            for (index in grantResults.indices) {
                if (grantResults[index] != PackageManager.PERMISSION_GRANTED) {
                    val permission = permissions[index]
                    // For a denied permission, a false result here means the system will no longer
                    // show its prompt.
                    if (!ActivityCompat.shouldShowRequestPermissionRationale(
                            activity,
                            permission
                        )
                    ) {
                        isHasNever = true
                    }
                    permissionsAll.add(permission)
                }
            }
            //需要弹框提示开启则授权
            when {
                // Refuse-never takes priority over a plain refusal, and the list still holds every
                // denied permission. For example, results [GRANTED, DENIED] with the rationale
                // still showable give PERMISSION_REFUSE with only the second permission.
                isHasNever -> {
                    requestPermissionBack[requestCode]?.invoke(
                        PERMISSION_REFUSE_NEVER,
                        permissionsAll
                    )
                }
                permissionsAll.isNotEmpty() -> {
                    requestPermissionBack[requestCode]?.invoke(PERMISSION_REFUSE, permissionsAll)
                }
                else -> {
                    // On success the callback gets an empty list, not null as in the
                    // immediate-success path.
                    requestPermissionBack[requestCode]?.invoke(
                        PERMISSION_SUCCEED,
                        permissionsAll
                    )
                }
            }
        } else {
            requestPermissionBack[requestCode]?.invoke(-2, null)
        }
    }

    companion object {
        val PERMISSION_REFUSE_NEVER = -1//有权限拒绝再也不提示，则提示跳转【手机应用权限-开启】
        val PERMISSION_SUCCEED = 1//权限获取成功
        val PERMISSION_REFUSE = 2//权限被拒绝，再次提示授权

        /**
         * 组合一下需要获取的权限，并显示
         */
        fun getPermissionName(permissions: MutableList<String>?): String {
            // Example: [WRITE_EXTERNAL_STORAGE, READ_EXTERNAL_STORAGE, CAMERA] builds
            // "无法获取存储,相机数据,请检查是否已打开相关权限.". The second storage entry removes its own comma. An
            // empty list yields "无法获取数据,…".
            if (null == permissions) {
                return "权限获取失败."
            } else {
                val permissionName = StringBuffer("无法获取")
                for (permission in permissions) {
                    // A comma goes before every entry except the first, which is detected by the
                    // buffer still ending in the prefix.
                    if (!permissionName.endsWith("获取")) {
                        permissionName.append(",")
                    }
                    when (permission) {
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE -> {
                            if (!permissionName.contains("存储")) {
                                permissionName.append("存储")
                            } else {
                                //存储已添加过，去掉刚追加的分隔符
                                if (permissionName.endsWith(",")) {
                                    permissionName.deleteCharAt(permissionName.length - 1)
                                }
                            }
                        }
                        Manifest.permission.CAMERA -> {
                            permissionName.append("相机")
                        }
                        Manifest.permission.RECORD_AUDIO -> {
                            permissionName.append("麦克风")
                        }
                        else -> {
                            permissionName.append(permission)
                        }
                    }
                }
                if (permissionName.endsWith(",")) {
                    permissionName.deleteCharAt(permissionName.length - 1)
                }
                permissionName.append("数据,请检查是否已打开相关权限.")
                return permissionName.toString()
            }
        }
    }

}
