/* Stand-in for Umeng's UMShareConfig: accepted, no effect (see UMShareAPI). */
package com.umeng.socialize;

public class UMShareConfig {
    public void isNeedAuthOnGetUserInfo(boolean need) {}
}
