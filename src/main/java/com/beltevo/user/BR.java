/*
 * Integer ids for bindable variables, which setVariable and notifyPropertyChanged use to name the
 * value that changed.
 */
package com.beltevo.user;

public class BR {
  /**
   * Id 0 means the whole object changed; the video binding's field handlers react only to this id.
   */
  public static final int _all = 0;

  public static final int click = 1;

  public static final int item_comment_entity = 2;

  public static final int item_course_entity = 3;

  public static final int item_mine_entity = 4;

  public static final int item_production_entity = 5;

  public static final int item_publish_entity = 6;

  public static final int item_reply_entity = 7;

  public static final int item_section_entity = 8;

  public static final int item_square_entity = 9;

  public static final int item_url = 10;

  public static final int model = 11;
}
