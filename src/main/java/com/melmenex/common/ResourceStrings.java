/*
 * Holds integer string ids as public static ints that other code can read by name. Because the
 * fields are not final, their values are read at runtime rather than copied into callers at
 * compile time, and any code in the process may overwrite them.
 */
package com.melmenex.common;

public final class ResourceStrings {

  /**
   * These three cover 2131165210 to 2131165212, just past the highest value in the block below, so
   * the two groups do not overlap.
   */
  public static int app_id = 2131165212;
  public static int app_name = 2131165210;
  public static int target = 2131165211;

  /**
   * These 26 fields use every number from 2131165184 to 2131165209 exactly once, listed in no
   * particular order.
   */
  public static int com_facebook_choose_friends = 2131165199;
  public static int com_facebook_dialogloginactivity_ok_button = 2131165184;
  public static int com_facebook_internet_permission_error_message = 2131165203;
  public static int com_facebook_internet_permission_error_title = 2131165202;
  public static int com_facebook_loading = 2131165201;
  public static int com_facebook_loginview_cancel_action = 2131165190;
  public static int com_facebook_loginview_log_in_button = 2131165186;
  public static int com_facebook_loginview_log_out_action = 2131165189;
  public static int com_facebook_loginview_log_out_button = 2131165185;
  public static int com_facebook_loginview_logged_in_as = 2131165187;
  public static int com_facebook_loginview_logged_in_using_facebook = 2131165188;
  public static int com_facebook_logo_content_description = 2131165191;
  public static int com_facebook_nearby = 2131165200;
  public static int com_facebook_picker_done_button_text = 2131165198;
  public static int com_facebook_placepicker_subtitle_catetory_only_format = 2131165196;
  public static int com_facebook_placepicker_subtitle_format = 2131165195;
  public static int com_facebook_placepicker_subtitle_were_here_only_format = 2131165197;
  public static int com_facebook_requesterror_password_changed = 2131165206;
  public static int com_facebook_requesterror_permissions = 2131165208;
  public static int com_facebook_requesterror_reconnect = 2131165207;
  public static int com_facebook_requesterror_relogin = 2131165205;
  public static int com_facebook_requesterror_web_login = 2131165204;
  public static int com_facebook_tooltip_default = 2131165209;
  public static int com_facebook_usersettingsfragment_log_in_button = 2131165192;
  public static int com_facebook_usersettingsfragment_logged_in = 2131165193;
  public static int com_facebook_usersettingsfragment_not_logged_in = 2131165194;
}
