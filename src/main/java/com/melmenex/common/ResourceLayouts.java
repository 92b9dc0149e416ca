/*
 * Holds integer layout ids as mutable public static ints. MainActivity passes main to
 * setContentView, so that value must name a layout resource in the app.
 */
package com.melmenex.common;

public final class ResourceLayouts {

  /**
   * Reassigning main before MainActivity.onCreate runs would change which layout that activity
   * inflates.
   */
  public static int main = 2130903055;
  public static int webview = 2130903056;

    /**
     * The values below are listed out of numeric order, from 2130903040 up to 2130903054.
     */
    public static int com_facebook_login_activity_layout = 2130903041;
    public static int com_facebook_picker_list_row = 2130903045;
    public static int com_facebook_picker_list_section_header = 2130903046;
    public static int com_facebook_picker_image = 2130903044;
    public static int com_facebook_picker_checkbox = 2130903043;
    public static int com_facebook_picker_activity_circle_row = 2130903042;
    public static int com_facebook_picker_title_bar_stub = 2130903049;
    public static int com_facebook_picker_title_bar = 2130903048;
    public static int com_facebook_placepickerfragment_list_row = 2130903051;
    public static int com_facebook_placepickerfragment = 2130903050;
    public static int com_facebook_search_bar_layout = 2130903052;
    public static int com_facebook_friendpickerfragment = 2130903040;
    public static int com_facebook_picker_search_box = 2130903047;
    public static int com_facebook_tooltip_bubble = 2130903053;
    public static int com_facebook_usersettingsfragment = 2130903054;
}
