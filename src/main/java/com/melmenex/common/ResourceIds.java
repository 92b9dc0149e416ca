/*
 * Holds integer ids, one public static field per name, for lookups elsewhere in the package. Each
 * field is a plain static int rather than a final constant, so the compiler does not inline it
 * into callers and any code may reassign it at runtime; it also cannot serve as a switch case
 * label.
 */
package com.melmenex.common;

public final class ResourceIds {

    public static int com_facebook_picker_list_view = 2130968579;
    public static int com_facebook_picker_activity_circle = 2130968580;
    public static int com_facebook_login_activity_progress_bar = 2130968581;
    public static int com_facebook_picker_row_activity_circle = 2130968582;
    public static int com_facebook_picker_checkbox = 2130968583;
    public static int com_facebook_picker_image = 2130968584;
    public static int com_facebook_picker_profile_pic_stub = 2130968585;
    public static int com_facebook_picker_title = 2130968586;
    public static int com_facebook_picker_checkbox_stub = 2130968587;
    public static int com_facebook_picker_list_section_header = 2130968588;
    public static int com_facebook_picker_top_bar = 2130968589;
    public static int com_facebook_picker_done_button = 2130968590;
    public static int com_facebook_picker_divider = 2130968591;
    public static int com_facebook_picker_title_bar_stub = 2130968592;
    public static int com_facebook_picker_title_bar = 2130968593;
    public static int picker_subtitle = 2130968594;
    public static int com_facebook_search_bar_view = 2130968595;
    public static int com_facebook_picker_search_text = 2130968596;
    public static int com_facebook_body_frame = 2130968597;
    /**
     * Values are not in declaration order here: this field holds a higher number than the one
     * below it, so nothing may rely on the list being sorted.
     */
    public static int com_facebook_button_xout = 2130968599;
    public static int com_facebook_tooltip_bubble_view_top_pointer = 2130968598;
    public static int com_facebook_tooltip_bubble_view_text_body = 2130968600;
    public static int com_facebook_tooltip_bubble_view_bottom_pointer = 2130968601;
    public static int com_facebook_usersettingsfragment_logo_image = 2130968602;
    public static int com_facebook_usersettingsfragment_profile_name = 2130968603;
    public static int com_facebook_usersettingsfragment_login_button = 2130968604;
    public static int activityIndicator = 2130968608;
    public static int overlayContent = 2130968609;
    public static int webView = 2130968605;
    public static int overlay = 2130968606;
    public static int closeOverlay = 2130968607;

  /**
   * Nothing in this class checks these numbers against the resources packaged with the app, so any
   * change there needs a matching edit here.
   */
  public static int small = 2130968576;
  public static int normal = 2130968577;
  public static int large = 2130968578;
}
