/*
 * Shared string and number constants: a device value, names for events passed between components,
 * load type names, Intent extra keys and a click interval. Most values are plain text that matches
 * or nearly matches their names.
 */
package com.welnonia.library_base.canstant

/****
 * App 常量
 */
const val APP_DEVICE = "2"

/****
 * 通信常量
 */
const val INFORM_SUCCEED = "Succeed"

const val INFORM_REFRESH = "Refresh"

const val INFORM_REFRESH_UI = "RefreshUI"

const val INFORM_LOAD_START = "LoadStart"

const val INFORM_LOAD_END = "LoadEnd"

const val INFORM_FINISH = "Finish"

const val INFORM_LODE_OVER = "LoadOver"

const val INFORM_UPDATE = "INFORM_UPDATE"

const val INFORM_END = "INFORM_END"

const val INFORM_NEXT = "INFORM_NEXT"

const val INFORM_ERROR = "Error"

const val INFORM_LOAD_MORE = "INFORM_LOAD_MORE"

const val INFORM_LOAD_LIST = "INFORM_LOAD_LIST"

const val INFORM_LOAD_STATE = "INFORM_LOAD_STATE"

/**
 * The APP_ prefix appears only in the constant's name. The value is "INFORM_REFRESH_LIST".
 */
const val APP_INFORM_REFRESH_LIST = "INFORM_REFRESH_LIST"

const val INFORM_REFRESH_ITEM = "INFORM_REFRESH_ITEM"

const val INFORM_SHARE = "SHARE"

const val APP_INFORM_LOGIN_STATE = "INFORM_LOGIN_STATE"

const val APP_INFORM_NEW_MESSAGE = "APP_INFORM_NEW_MESSAGE"

/**** 加载事件类型 */
const val LOAD_TYPE_LIST = "LOAD_TYPE_LIST"

const val LOAD_TYPE_COMMON = "LOAD_TYPE_COMMON"

/**** Intent 参数 Key */
const val INTENT_NAME_RESULT = "INTENT_NAME_RESULT"

/**
 * Each Intent key's value is identical to its constant's name.
 */
const val INTENT_NAME_DATA = "INTENT_NAME_DATA"

const val INTENT_NAME_ID = "INTENT_NAME_ID"

const val INTENT_NAME_TYPE = "INTENT_NAME_TYPE"

const val INTENT_NAME_KEY = "INTENT_NAME_KEY"

const val INTENT_NAME_STATE = "INTENT_NAME_STATE"

/**** 防点击 */
const val CLICK_TIME: Int = 526
