/*
 * Connects each of this module's 44 layout resources to its data-binding class and translates
 * between layout ids, root-view tags and binding-variable names. When a binding is requested,
 * getDataBinder turns an R.layout id into a dense code from 1 to 44 through a static table. It
 * then switches on that code, checks that the root view carries the expected tag string and builds
 * the matching binding. getLayoutId maps a tag back to its R.layout id, and convertBrIdToString
 * maps a numeric variable id to its name. All lookup data is static, filled once during class
 * initialisation and only read afterwards, so instances hold no state.
 */
package com.beltevo.user;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.beltevo.user.databinding.ActivityCameraBindingImpl;
import com.beltevo.user.databinding.ActivityCourseBindingImpl;
import com.beltevo.user.databinding.ActivityCourseVideoBindingImpl;
import com.beltevo.user.databinding.ActivityHomeBindingImpl;
import com.beltevo.user.databinding.ActivityLaunchBindingImpl;
import com.beltevo.user.databinding.ActivityLessonBindingImpl;
import com.beltevo.user.databinding.ActivityLoginBindingBindingImpl;
import com.beltevo.user.databinding.ActivityLoginBindingImpl;
import com.beltevo.user.databinding.ActivityLoginPhoneBindingImpl;
import com.beltevo.user.databinding.ActivityMineSquareBindingImpl;
import com.beltevo.user.databinding.ActivityScanBindingImpl;
import com.beltevo.user.databinding.ActivityWorkDetailsBindingImpl;
import com.beltevo.user.databinding.FragmentCourseBindingImpl;
import com.beltevo.user.databinding.FragmentCourseDetailsBindingImpl;
import com.beltevo.user.databinding.FragmentEditPhoneBindingImpl;
import com.beltevo.user.databinding.FragmentExchangeInputBindingImpl;
import com.beltevo.user.databinding.FragmentMineAboutBindingImpl;
import com.beltevo.user.databinding.FragmentMineBindingImpl;
import com.beltevo.user.databinding.FragmentMineContactBindingImpl;
import com.beltevo.user.databinding.FragmentMineEditBindingImpl;
import com.beltevo.user.databinding.FragmentMineInfoBindingImpl;
import com.beltevo.user.databinding.FragmentMineProductionBindingImpl;
import com.beltevo.user.databinding.FragmentMineSettingBindingImpl;
import com.beltevo.user.databinding.FragmentMyExtendBindingImpl;
import com.beltevo.user.databinding.FragmentPublishProductionBindingImpl;
import com.beltevo.user.databinding.FragmentRecycleBindingImpl;
import com.beltevo.user.databinding.FragmentRecycleCommonBindingImpl;
import com.beltevo.user.databinding.FragmentRecycleSimBindingImpl;
import com.beltevo.user.databinding.FragmentSquareBindingImpl;
import com.beltevo.user.databinding.FragmentTextBindingImpl;
import com.beltevo.user.databinding.FragmentWorkReplyBindingImpl;
import com.beltevo.user.databinding.ItemChapterBindingImpl;
import com.beltevo.user.databinding.ItemComment1BindingImpl;
import com.beltevo.user.databinding.ItemComment2BindingImpl;
import com.beltevo.user.databinding.ItemCourseBindingImpl;
import com.beltevo.user.databinding.ItemExtendBindingImpl;
import com.beltevo.user.databinding.ItemImageBindingImpl;
import com.beltevo.user.databinding.ItemMineBindingImpl;
import com.beltevo.user.databinding.ItemMineProductionBindingImpl;
import com.beltevo.user.databinding.ItemProductionBindingImpl;
import com.beltevo.user.databinding.ItemPublishBindingImpl;
import com.beltevo.user.databinding.ItemSquareBindingImpl;
import com.beltevo.user.databinding.LayoutCommentBindingImpl;
import com.beltevo.user.databinding.LayoutCourseVideoBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Overrides the four lookup hooks and the dependency hook of the data-binding library's
 * DataBinderMapper. Each answer comes from static tables, so any number of instances behave
 * identically. A layout that is not in these tables gets null or 0 back, so callers can ask
 * another mapper instead.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Internal layout codes run from 1 to 44 without gaps. None is 0 because SparseIntArray.get
   * returns 0 for a missing key, and getDataBinder reads 0 as "not a layout of this module". Each
   * code must stay unique and must match exactly one case label in getDataBinder.
   */
  private static final int LAYOUT_ACTIVITYCAMERA = 1;

  private static final int LAYOUT_ACTIVITYCOURSE = 2;

  private static final int LAYOUT_ACTIVITYCOURSEVIDEO = 3;

  private static final int LAYOUT_ACTIVITYHOME = 4;

  private static final int LAYOUT_ACTIVITYLAUNCH = 5;

  private static final int LAYOUT_ACTIVITYLESSON = 6;

  private static final int LAYOUT_ACTIVITYLOGIN = 7;

  /**
   * Layout activity_login_binding gets its own code, separate from activity_login, and its binding
   * class is ActivityLoginBindingBindingImpl: the layout name already ends in "binding" before the
   * class suffix is added.
   */
  private static final int LAYOUT_ACTIVITYLOGINBINDING = 8;

  private static final int LAYOUT_ACTIVITYLOGINPHONE = 9;

  private static final int LAYOUT_ACTIVITYMINESQUARE = 10;

  private static final int LAYOUT_ACTIVITYSCAN = 11;

  private static final int LAYOUT_ACTIVITYWORKDETAILS = 12;

  private static final int LAYOUT_FRAGMENTCOURSE = 13;

  private static final int LAYOUT_FRAGMENTCOURSEDETAILS = 14;

  private static final int LAYOUT_FRAGMENTEDITPHONE = 15;

  private static final int LAYOUT_FRAGMENTEXCHANGEINPUT = 16;

  private static final int LAYOUT_FRAGMENTMINE = 17;

  private static final int LAYOUT_FRAGMENTMINEABOUT = 18;

  private static final int LAYOUT_FRAGMENTMINECONTACT = 19;

  private static final int LAYOUT_FRAGMENTMINEEDIT = 20;

  private static final int LAYOUT_FRAGMENTMINEINFO = 21;

  private static final int LAYOUT_FRAGMENTMINEPRODUCTION = 22;

  private static final int LAYOUT_FRAGMENTMINESETTING = 23;

  private static final int LAYOUT_FRAGMENTMYEXTEND = 24;

  private static final int LAYOUT_FRAGMENTPUBLISHPRODUCTION = 25;

  private static final int LAYOUT_FRAGMENTRECYCLE = 26;

  private static final int LAYOUT_FRAGMENTRECYCLECOMMON = 27;

  private static final int LAYOUT_FRAGMENTRECYCLESIM = 28;

  private static final int LAYOUT_FRAGMENTSQUARE = 29;

  private static final int LAYOUT_FRAGMENTTEXT = 30;

  private static final int LAYOUT_FRAGMENTWORKREPLY = 31;

  private static final int LAYOUT_ITEMCHAPTER = 32;

  /**
   * Stands for layout item_comment_1; the constant name drops the underscore before the digit, but
   * the tag string and resource name keep it.
   */
  private static final int LAYOUT_ITEMCOMMENT1 = 33;

  private static final int LAYOUT_ITEMCOMMENT2 = 34;

  private static final int LAYOUT_ITEMCOURSE = 35;

  private static final int LAYOUT_ITEMEXTEND = 36;

  private static final int LAYOUT_ITEMIMAGE = 37;

  private static final int LAYOUT_ITEMMINE = 38;

  private static final int LAYOUT_ITEMMINEPRODUCTION = 39;

  private static final int LAYOUT_ITEMPRODUCTION = 40;

  private static final int LAYOUT_ITEMPUBLISH = 41;

  private static final int LAYOUT_ITEMSQUARE = 42;

  private static final int LAYOUT_LAYOUTCOMMENT = 43;

  /**
   * The highest code, 44, equals the number of layouts, the capacity passed to both lookup tables
   * and the number of switch cases in getDataBinder.
   */
  private static final int LAYOUT_LAYOUTCOURSEVIDEO = 44;

  /**
   * Maps R.layout resource ids (keys) to the dense codes above (values). The 44 is only a starting
   * capacity: adding more entries grows the array rather than failing.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(44);

  static {
    // Each put pairs one resource id with one code. A layout left out of this block makes
    // getDataBinder return null for it even if a switch case exists, and a key put twice keeps
    // only the last code.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.beltevo.user.R.layout.activity_camera, LAYOUT_ACTIVITYCAMERA);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.beltevo.user.R.layout.activity_course, LAYOUT_ACTIVITYCOURSE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.beltevo.user.R.layout.activity_course_video, LAYOUT_ACTIVITYCOURSEVIDEO);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.beltevo.user.R.layout.activity_home, LAYOUT_ACTIVITYHOME);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.beltevo.user.R.layout.activity_launch, LAYOUT_ACTIVITYLAUNCH);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.beltevo.user.R.layout.activity_lesson, LAYOUT_ACTIVITYLESSON);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.beltevo.user.R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
        // activity_login and activity_login_binding are distinct resources, so each needs its own
        // entry and code.
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.beltevo.user.R.layout.activity_login_binding, LAYOUT_ACTIVITYLOGINBINDING);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.beltevo.user.R.layout.activity_login_phone, LAYOUT_ACTIVITYLOGINPHONE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.beltevo.user.R.layout.activity_mine_square, LAYOUT_ACTIVITYMINESQUARE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.beltevo.user.R.layout.activity_scan, LAYOUT_ACTIVITYSCAN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.beltevo.user.R.layout.activity_work_details, LAYOUT_ACTIVITYWORKDETAILS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.beltevo.user.R.layout.fragment_course, LAYOUT_FRAGMENTCOURSE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.beltevo.user.R.layout.fragment_course_details, LAYOUT_FRAGMENTCOURSEDETAILS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.beltevo.user.R.layout.fragment_edit_phone, LAYOUT_FRAGMENTEDITPHONE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.beltevo.user.R.layout.fragment_exchange_input, LAYOUT_FRAGMENTEXCHANGEINPUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.beltevo.user.R.layout.fragment_mine, LAYOUT_FRAGMENTMINE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.beltevo.user.R.layout.fragment_mine_about, LAYOUT_FRAGMENTMINEABOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.beltevo.user.R.layout.fragment_mine_contact, LAYOUT_FRAGMENTMINECONTACT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.beltevo.user.R.layout.fragment_mine_edit, LAYOUT_FRAGMENTMINEEDIT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.beltevo.user.R.layout.fragment_mine_info, LAYOUT_FRAGMENTMINEINFO);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.beltevo.user.R.layout.fragment_mine_production, LAYOUT_FRAGMENTMINEPRODUCTION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.beltevo.user.R.layout.fragment_mine_setting, LAYOUT_FRAGMENTMINESETTING);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.beltevo.user.R.layout.fragment_my_extend, LAYOUT_FRAGMENTMYEXTEND);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.beltevo.user.R.layout.fragment_publish_production, LAYOUT_FRAGMENTPUBLISHPRODUCTION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.beltevo.user.R.layout.fragment_recycle, LAYOUT_FRAGMENTRECYCLE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.beltevo.user.R.layout.fragment_recycle_common, LAYOUT_FRAGMENTRECYCLECOMMON);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.beltevo.user.R.layout.fragment_recycle_sim, LAYOUT_FRAGMENTRECYCLESIM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.beltevo.user.R.layout.fragment_square, LAYOUT_FRAGMENTSQUARE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.beltevo.user.R.layout.fragment_text, LAYOUT_FRAGMENTTEXT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.beltevo.user.R.layout.fragment_work_reply, LAYOUT_FRAGMENTWORKREPLY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.beltevo.user.R.layout.item_chapter, LAYOUT_ITEMCHAPTER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.beltevo.user.R.layout.item_comment_1, LAYOUT_ITEMCOMMENT1);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.beltevo.user.R.layout.item_comment_2, LAYOUT_ITEMCOMMENT2);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.beltevo.user.R.layout.item_course, LAYOUT_ITEMCOURSE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.beltevo.user.R.layout.item_extend, LAYOUT_ITEMEXTEND);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.beltevo.user.R.layout.item_image, LAYOUT_ITEMIMAGE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.beltevo.user.R.layout.item_mine, LAYOUT_ITEMMINE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.beltevo.user.R.layout.item_mine_production, LAYOUT_ITEMMINEPRODUCTION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.beltevo.user.R.layout.item_production, LAYOUT_ITEMPRODUCTION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.beltevo.user.R.layout.item_publish, LAYOUT_ITEMPUBLISH);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.beltevo.user.R.layout.item_square, LAYOUT_ITEMSQUARE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.beltevo.user.R.layout.layout_comment, LAYOUT_LAYOUTCOMMENT);
        // Last of the 44 entries; its code, 44, closes the 1 to 44 range that the switch in
        // getDataBinder handles.
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.beltevo.user.R.layout.layout_course_video, LAYOUT_LAYOUTCOURSEVIDEO);
  }

  /**
   * Builds the binding for a single root view. The resource id goes through the lookup table; a
   * result of 0 means the layout belongs elsewhere and null is returned. Otherwise the root view's
   * tag must exactly equal "layout/<name>_0" for that layout. Example: R.layout.item_course gives
   * code 35, the tag must be "layout/item_course_0", and an ItemCourseBindingImpl is built over
   * component and view. A missing tag raises a RuntimeException, and a wrong tag raises an
   * IllegalArgumentException.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get returns 0 for an id that was never put, so any layout from another module
    // or library lands on 0 here.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only positive codes reach the tag check. Returning null for unknown ids, rather than
    // throwing, lets other mappers handle those layouts.
    if(localizedLayoutId > 0) {
      // The root view's tag is the marker each binding constructor relies on; it is read once and
      // compared in every case below.
      final Object tag = view.getTag();
      // A null tag means the view was not inflated from a tagged binding layout. This throws
      // instead of returning null so the mismatch surfaces at once and is not mistaken for "layout
      // not found".
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // The switch has no default branch. A code present in the table but lacking a case falls
      // through to the final return null; today every code from 1 to 44 has a case.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYCAMERA: {
          // The literal sits on the left of equals, so the check works for a tag of any Object
          // type. A non-String tag never matches and ends in the IllegalArgumentException below.
          if("layout/activity_camera_0".equals(tag)) {
            return new ActivityCameraBindingImpl(component, view);
          }
          // Reached when the layout id is known but the tag differs, for example a view tagged for
          // another layout. The message carries the received tag to show which one it was.
          throw new IllegalArgumentException("The tag for activity_camera is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCOURSE: {
          if("layout/activity_course_0".equals(tag)) {
            return new ActivityCourseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_course is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCOURSEVIDEO: {
          if("layout/activity_course_video_0".equals(tag)) {
            return new ActivityCourseVideoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_course_video is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYHOME: {
          if("layout/activity_home_0".equals(tag)) {
            return new ActivityHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_home is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLAUNCH: {
          if("layout/activity_launch_0".equals(tag)) {
            return new ActivityLaunchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_launch is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLESSON: {
          if("layout/activity_lesson_0".equals(tag)) {
            return new ActivityLessonBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_lesson is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOGIN: {
          if("layout/activity_login_0".equals(tag)) {
            return new ActivityLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
        }
        // Code 8 expects the tag "layout/activity_login_binding_0" and builds
        // ActivityLoginBindingBindingImpl; it is not confused with code 7, whose tag is
        // "layout/activity_login_0".
        case  LAYOUT_ACTIVITYLOGINBINDING: {
          if("layout/activity_login_binding_0".equals(tag)) {
            return new ActivityLoginBindingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login_binding is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOGINPHONE: {
          if("layout/activity_login_phone_0".equals(tag)) {
            return new ActivityLoginPhoneBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login_phone is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMINESQUARE: {
          if("layout/activity_mine_square_0".equals(tag)) {
            return new ActivityMineSquareBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_mine_square is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSCAN: {
          if("layout/activity_scan_0".equals(tag)) {
            return new ActivityScanBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_scan is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWORKDETAILS: {
          if("layout/activity_work_details_0".equals(tag)) {
            return new ActivityWorkDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_work_details is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCOURSE: {
          if("layout/fragment_course_0".equals(tag)) {
            return new FragmentCourseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_course is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCOURSEDETAILS: {
          if("layout/fragment_course_details_0".equals(tag)) {
            return new FragmentCourseDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_course_details is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTEDITPHONE: {
          if("layout/fragment_edit_phone_0".equals(tag)) {
            return new FragmentEditPhoneBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_edit_phone is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTEXCHANGEINPUT: {
          if("layout/fragment_exchange_input_0".equals(tag)) {
            return new FragmentExchangeInputBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_exchange_input is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMINE: {
          if("layout/fragment_mine_0".equals(tag)) {
            return new FragmentMineBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_mine is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMINEABOUT: {
          if("layout/fragment_mine_about_0".equals(tag)) {
            return new FragmentMineAboutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_mine_about is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMINECONTACT: {
          if("layout/fragment_mine_contact_0".equals(tag)) {
            return new FragmentMineContactBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_mine_contact is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMINEEDIT: {
          if("layout/fragment_mine_edit_0".equals(tag)) {
            return new FragmentMineEditBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_mine_edit is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMINEINFO: {
          if("layout/fragment_mine_info_0".equals(tag)) {
            return new FragmentMineInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_mine_info is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMINEPRODUCTION: {
          if("layout/fragment_mine_production_0".equals(tag)) {
            return new FragmentMineProductionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_mine_production is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMINESETTING: {
          if("layout/fragment_mine_setting_0".equals(tag)) {
            return new FragmentMineSettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_mine_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMYEXTEND: {
          if("layout/fragment_my_extend_0".equals(tag)) {
            return new FragmentMyExtendBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_my_extend is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPUBLISHPRODUCTION: {
          if("layout/fragment_publish_production_0".equals(tag)) {
            return new FragmentPublishProductionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_publish_production is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTRECYCLE: {
          if("layout/fragment_recycle_0".equals(tag)) {
            return new FragmentRecycleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_recycle is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTRECYCLECOMMON: {
          if("layout/fragment_recycle_common_0".equals(tag)) {
            return new FragmentRecycleCommonBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_recycle_common is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTRECYCLESIM: {
          if("layout/fragment_recycle_sim_0".equals(tag)) {
            return new FragmentRecycleSimBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_recycle_sim is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSQUARE: {
          if("layout/fragment_square_0".equals(tag)) {
            return new FragmentSquareBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_square is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTEXT: {
          if("layout/fragment_text_0".equals(tag)) {
            return new FragmentTextBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_text is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTWORKREPLY: {
          if("layout/fragment_work_reply_0".equals(tag)) {
            return new FragmentWorkReplyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_work_reply is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCHAPTER: {
          if("layout/item_chapter_0".equals(tag)) {
            return new ItemChapterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_chapter is invalid. Received: " + tag);
        }
        // For item_comment_1 the expected tag is "layout/item_comment_1_0": the "_0" suffix is
        // appended after the layout's own "_1", so both digits appear.
        case  LAYOUT_ITEMCOMMENT1: {
          if("layout/item_comment_1_0".equals(tag)) {
            return new ItemComment1BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_comment_1 is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCOMMENT2: {
          if("layout/item_comment_2_0".equals(tag)) {
            return new ItemComment2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_comment_2 is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCOURSE: {
          if("layout/item_course_0".equals(tag)) {
            return new ItemCourseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_course is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMEXTEND: {
          if("layout/item_extend_0".equals(tag)) {
            return new ItemExtendBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_extend is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMIMAGE: {
          if("layout/item_image_0".equals(tag)) {
            return new ItemImageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_image is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMINE: {
          if("layout/item_mine_0".equals(tag)) {
            return new ItemMineBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_mine is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMINEPRODUCTION: {
          if("layout/item_mine_production_0".equals(tag)) {
            return new ItemMineProductionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_mine_production is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPRODUCTION: {
          if("layout/item_production_0".equals(tag)) {
            return new ItemProductionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_production is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPUBLISH: {
          if("layout/item_publish_0".equals(tag)) {
            return new ItemPublishBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_publish is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSQUARE: {
          if("layout/item_square_0".equals(tag)) {
            return new ItemSquareBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_square is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTCOMMENT: {
          if("layout/layout_comment_0".equals(tag)) {
            return new LayoutCommentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_comment is invalid. Received: " + tag);
        }
        // Last case, code 44. If a new layout is added, it needs a constant, a lookup entry, a
        // case here and a tag in InnerLayoutIdLookup, all using the same name.
        case  LAYOUT_LAYOUTCOURSEVIDEO: {
          if("layout/layout_course_video_0".equals(tag)) {
            return new LayoutCourseVideoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_course_video is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the layout id is not in INTERNAL_LAYOUT_ID_LOOKUP, or when a code has no
    // matching case.
    return null;
  }

  /**
   * Overload for a layout whose root is given as several views. A null or empty array gives null.
   * For a known layout, only the first view's tag is checked for null. No binding is built on any
   * path, so the method either throws on a null tag or returns null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // The empty-array check comes before any indexing, so views[0] below cannot go out of bounds;
    // a null array also returns here rather than raising a NullPointerException.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same table and same 0-for-unknown rule as the single-view overload.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only views[0] is inspected. The other views' tags are not read, and a null element at
      // index 0 would fail on getTag.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Every input that does not throw ends here, including known layouts with a non-null tag.
    return null;
  }

  /**
   * Reverse lookup from a root-view tag string to its R.layout resource id, not to the internal 1
   * to 44 code. Example: "layout/fragment_text_0" gives R.layout.fragment_text. A null tag or a
   * tag not in the table gives 0, which the data-binding library treats as "no layout".
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 before the map is touched, which also avoids loading
    // InnerLayoutIdLookup for it.
    if (tag == null) {
      return 0;
    }
    // The first call here triggers the static initialiser of InnerLayoutIdLookup. The map returns
    // null for unknown tags, and tags must match exactly, case and "_0" suffix included.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The null check must come before unboxing; converting a null Integer to int directly would
    // throw a NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Maps a binding-variable id to its name through InnerBrLookup. Ids 0 to 11 are filled; example:
   * 5 gives "item_production_entity". Any other id, negative ones included, gives null, because
   * SparseArray.get returns null for absent keys.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // The first call here initialises InnerBrLookup, so those twelve strings are only stored once
    // a name is asked for.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Lists the mappers of the modules this one depends on: the data-binding base adapters and the
   * library_base module. A new list and new mapper instances are created on every call, and the
   * capacity of 2 matches the two entries added. Layouts and variable ids unknown here, which get
   * null or 0 above, can be answered by these mappers.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    // Mapper shipped with the data-binding library's base adapters.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    // Mapper of the com.welnonia.library_base module; layouts from that module resolve through it,
    // not through the tables in this class.
    result.add(new com.welnonia.library_base.DataBinderMapperImpl());
    return result;
  }

  /**
   * Static holder for variable-id names. As a nested class it is initialised only on its first use
   * in convertBrIdToString, not when DataBinderMapperImpl loads.
   */
  private static class InnerBrLookup {
    /**
     * Twelve slots, one for each key from 0 to 11 put below.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(12);

    static {
      // Ids are consecutive from 0 to 11, and the names appear in ascending alphabetical order,
      // "_all" first and "model" last. Any id outside that range has no name here.
      sKeys.put(0, "_all");
      sKeys.put(1, "click");
      sKeys.put(2, "item_comment_entity");
      sKeys.put(3, "item_course_entity");
      sKeys.put(4, "item_mine_entity");
      sKeys.put(5, "item_production_entity");
      sKeys.put(6, "item_publish_entity");
      sKeys.put(7, "item_reply_entity");
      sKeys.put(8, "item_section_entity");
      sKeys.put(9, "item_square_entity");
      sKeys.put(10, "item_url");
      sKeys.put(11, "model");
    }
  }

  /**
   * Static holder for the tag-to-resource-id map, loaded only when getLayoutId first reaches it.
   * Its 44 keys are exactly the tag strings that getDataBinder accepts.
   */
  private static class InnerLayoutIdLookup {
    /**
     * HashMap rounds the requested 44 up to a table of 64 with a 0.75 load factor, giving a resize
     * threshold of 48; the 44 puts below therefore never trigger a resize.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(44);

    static {
      // Every key follows "layout/<resource name>_0" and must equal the literal in the matching
      // getDataBinder case. If the two differ, getLayoutId and getDataBinder stop agreeing on that
      // layout. Example: "layout/activity_camera_0" maps to R.layout.activity_camera, which
      // INTERNAL_LAYOUT_ID_LOOKUP turns into code 1.
      sKeys.put("layout/activity_camera_0", com.beltevo.user.R.layout.activity_camera);
      sKeys.put("layout/activity_course_0", com.beltevo.user.R.layout.activity_course);
      sKeys.put("layout/activity_course_video_0", com.beltevo.user.R.layout.activity_course_video);
      sKeys.put("layout/activity_home_0", com.beltevo.user.R.layout.activity_home);
      sKeys.put("layout/activity_launch_0", com.beltevo.user.R.layout.activity_launch);
      sKeys.put("layout/activity_lesson_0", com.beltevo.user.R.layout.activity_lesson);
      sKeys.put("layout/activity_login_0", com.beltevo.user.R.layout.activity_login);
      sKeys.put("layout/activity_login_binding_0", com.beltevo.user.R.layout.activity_login_binding);
      sKeys.put("layout/activity_login_phone_0", com.beltevo.user.R.layout.activity_login_phone);
      sKeys.put("layout/activity_mine_square_0", com.beltevo.user.R.layout.activity_mine_square);
      sKeys.put("layout/activity_scan_0", com.beltevo.user.R.layout.activity_scan);
      sKeys.put("layout/activity_work_details_0", com.beltevo.user.R.layout.activity_work_details);
      sKeys.put("layout/fragment_course_0", com.beltevo.user.R.layout.fragment_course);
      sKeys.put("layout/fragment_course_details_0", com.beltevo.user.R.layout.fragment_course_details);
      sKeys.put("layout/fragment_edit_phone_0", com.beltevo.user.R.layout.fragment_edit_phone);
      sKeys.put("layout/fragment_exchange_input_0", com.beltevo.user.R.layout.fragment_exchange_input);
      sKeys.put("layout/fragment_mine_0", com.beltevo.user.R.layout.fragment_mine);
      sKeys.put("layout/fragment_mine_about_0", com.beltevo.user.R.layout.fragment_mine_about);
      sKeys.put("layout/fragment_mine_contact_0", com.beltevo.user.R.layout.fragment_mine_contact);
      sKeys.put("layout/fragment_mine_edit_0", com.beltevo.user.R.layout.fragment_mine_edit);
      sKeys.put("layout/fragment_mine_info_0", com.beltevo.user.R.layout.fragment_mine_info);
      sKeys.put("layout/fragment_mine_production_0", com.beltevo.user.R.layout.fragment_mine_production);
      sKeys.put("layout/fragment_mine_setting_0", com.beltevo.user.R.layout.fragment_mine_setting);
      sKeys.put("layout/fragment_my_extend_0", com.beltevo.user.R.layout.fragment_my_extend);
      sKeys.put("layout/fragment_publish_production_0", com.beltevo.user.R.layout.fragment_publish_production);
      sKeys.put("layout/fragment_recycle_0", com.beltevo.user.R.layout.fragment_recycle);
      sKeys.put("layout/fragment_recycle_common_0", com.beltevo.user.R.layout.fragment_recycle_common);
      sKeys.put("layout/fragment_recycle_sim_0", com.beltevo.user.R.layout.fragment_recycle_sim);
      sKeys.put("layout/fragment_square_0", com.beltevo.user.R.layout.fragment_square);
      sKeys.put("layout/fragment_text_0", com.beltevo.user.R.layout.fragment_text);
      sKeys.put("layout/fragment_work_reply_0", com.beltevo.user.R.layout.fragment_work_reply);
      sKeys.put("layout/item_chapter_0", com.beltevo.user.R.layout.item_chapter);
      // The key keeps the layout's own "_1" before the "_0" suffix, as in the item_comment_1 case
      // of getDataBinder.
      sKeys.put("layout/item_comment_1_0", com.beltevo.user.R.layout.item_comment_1);
      sKeys.put("layout/item_comment_2_0", com.beltevo.user.R.layout.item_comment_2);
      sKeys.put("layout/item_course_0", com.beltevo.user.R.layout.item_course);
      sKeys.put("layout/item_extend_0", com.beltevo.user.R.layout.item_extend);
      sKeys.put("layout/item_image_0", com.beltevo.user.R.layout.item_image);
      sKeys.put("layout/item_mine_0", com.beltevo.user.R.layout.item_mine);
      sKeys.put("layout/item_mine_production_0", com.beltevo.user.R.layout.item_mine_production);
      sKeys.put("layout/item_production_0", com.beltevo.user.R.layout.item_production);
      sKeys.put("layout/item_publish_0", com.beltevo.user.R.layout.item_publish);
      sKeys.put("layout/item_square_0", com.beltevo.user.R.layout.item_square);
      sKeys.put("layout/layout_comment_0", com.beltevo.user.R.layout.layout_comment);
      // Last of the 44 entries, matching code 44 and the final switch case.
      sKeys.put("layout/layout_course_video_0", com.beltevo.user.R.layout.layout_course_video);
    }
  }
}
