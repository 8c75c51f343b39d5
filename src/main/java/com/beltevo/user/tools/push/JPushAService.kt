/*
 * Empty subclass of the push SDK's JCommonService that adds no behaviour.
 */
package com.beltevo.user.tools.push

import cn.jpush.android.service.JCommonService

class JPushAService : JCommonService()
