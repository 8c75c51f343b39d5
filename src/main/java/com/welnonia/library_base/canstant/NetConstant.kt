package com.welnonia.library_base.canstant

/**
 * Ends in '/', as HTTP_API does, so the two join directly.
 */
const val HTTP_URL: String = "https://api.app.example/" // 发布项目

const val HTTP_API: String = "v1/api/"

/****
 * Code
 */

// =============<【App 服务错误】>=============

const val CODE_ERROR_CLIENT: Int = 40003 // 服务错误
const val CODE_ERROR_NOT_FOUND: Int = 40010 // 未找到内容

// =============<【本地错误】>=================

const val CODE_ERROR_REQUEST: Int = 1000  // 请求错误
/**
 * Local codes (1000, 500, 601, 602) share one int space with server codes, so new codes must not
 * collide.
 */
const val CODE_ERROR_SERVICE: Int = 500   // 服务器未响应
const val CODE_ERROR_TIME: Int = 601      // 解析超时
const val CODE_ERROR_NETWORK: Int = 602      // 网络错误

// =============<【服务错误】>=================

const val CODE_SUCCEED = 0
/**
 * 9000, 90000, 90001 and 90002 differ only in digit count but mean different token states.
 */
const val CODE_TOKEN_EXPIRED: Int = 9000  // 过期 RefreshToken  刷新过期 RefreshToken
const val CODE_TOKEN_ELSE: Int = 90001    // 请求 RefreshToken 刷新 Token
const val CODE_TOKEN_EMPTY: Int = 90002   // 请求头服务器 Empty 请求服务器 在登录
const val CODE_TOKEN_EXPIRED_2: Int = 90000   // 请求头 token 过期
const val CODE_TOKEN_DELETE: Int = 8902   // 用于标记 Token 被删除
const val CODE_TOKEN_FORBIDDEN: Int = 70011   // 服务器启动禁止登录

/****
 * 请求返回重要标志
 */
const val CODE_RESOURCES_NOT_EXIST: Int = 60005   // 资源不存在

/****
 * 回传状态
 */
const val RESULT_REFRESH: Int = 2001
/**
 * Result codes for setResult, kept apart from the request codes passed to launch.
 */
const val RESULT_REFRESH_ITEM: Int = 2002
