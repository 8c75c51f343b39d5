/* Stand-in for Matisse's CaptureStrategy: accepted and unused (capture is off in this app). */
package com.zhihu.matisse.internal.entity;

public class CaptureStrategy {
    public CaptureStrategy(boolean isPublic, String authority) {}
}
