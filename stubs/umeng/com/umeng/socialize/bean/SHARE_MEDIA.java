/* Stand-in for Umeng's SHARE_MEDIA: the one platform this app uses. */
package com.umeng.socialize.bean;

public enum SHARE_MEDIA { WEIXIN }
