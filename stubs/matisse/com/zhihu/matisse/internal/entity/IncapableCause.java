/* Stand-in for Matisse's IncapableCause as this app uses it: why a filter refuses an item (shown in a dialog). */
package com.zhihu.matisse.internal.entity;

public class IncapableCause {
    public static final int DIALOG = 1;
    public final String message;

    /**
     * The form is ignored; Matisse shows the cause as a toast, a dialog or not at all, according
     * to it.
     */
    public IncapableCause(int form, String message) {
        this.message = message;
    }
}
