/*
 * Holds a single binding variable id, _all, which is fixed at 0.
 */
package com.welnonia.library_base;

public class BR {
  public static final int _all = 0;
}
