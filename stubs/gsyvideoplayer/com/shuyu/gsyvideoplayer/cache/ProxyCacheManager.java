/* Stand-in for GSYVideoPlayer's ProxyCacheManager as this app uses it: the player downloads into the cache
 * folder itself (StandardGSYVideoPlayer), so there is no proxy to release. */
package com.shuyu.gsyvideoplayer.cache;

public class ProxyCacheManager {
    public void release() {}
}
