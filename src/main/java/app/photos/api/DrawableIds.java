/*
 * Holds a flat table of public int constants, one per name, for other code to read by name. Most
 * fields get their value in the declaration. Seven are declared blank and filled in by the static
 * initializer at the end of the class, which runs once when the class is first initialized. The
 * values rise strictly from the top of the table to the bottom, so the table stays sorted by value
 * only while each new entry goes where its number fits.
 */
package app.photos.api;

/**
 * Final, with only static members and no declared constructor, so the default constructor still
 * allows instances, though they carry no state.
 */
public final class DrawableIds {
    /**
     * A field initialized inline like this one is a compile-time constant. Other classes that read
     * it get the number copied in when they are compiled, so a change here reaches them only after
     * they are recompiled.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 0x7f08000b;
    public static final int abc_action_bar_item_background_material = 0x7f08000c;
    public static final int abc_btn_borderless_material = 0x7f08000d;
    public static final int abc_btn_check_material = 0x7f08000e;
    public static final int abc_btn_check_material_anim = 0x7f08000f;
    public static final int abc_btn_check_to_on_mtrl_000 = 0x7f080010;
    public static final int abc_btn_check_to_on_mtrl_015 = 0x7f080011;
    public static final int abc_btn_colored_material = 0x7f080012;
    public static final int abc_btn_default_mtrl_shape = 0x7f080013;
    public static final int abc_btn_radio_material = 0x7f080014;
    public static final int abc_btn_radio_material_anim = 0x7f080015;
    public static final int abc_btn_radio_to_on_mtrl_000 = 0x7f080016;
    public static final int abc_btn_radio_to_on_mtrl_015 = 0x7f080017;
    public static final int abc_btn_switch_to_on_mtrl_00001 = 0x7f080018;
    public static final int abc_btn_switch_to_on_mtrl_00012 = 0x7f080019;
    public static final int abc_cab_background_internal_bg = 0x7f08001a;
    public static final int abc_cab_background_top_material = 0x7f08001b;
    public static final int abc_cab_background_top_mtrl_alpha = 0x7f08001c;
    public static final int abc_control_background_material = 0x7f08001d;
    public static final int abc_dialog_material_background = 0x7f08001e;
    public static final int abc_edit_text_material = 0x7f08001f;
    public static final int abc_ic_ab_back_material = 0x7f080020;
    public static final int abc_ic_arrow_drop_right_black_24dp = 0x7f080021;
    public static final int abc_ic_clear_material = 0x7f080022;
    public static final int abc_ic_commit_search_api_mtrl_alpha = 0x7f080023;
    public static final int abc_ic_go_search_api_material = 0x7f080024;
    public static final int abc_ic_menu_copy_mtrl_am_alpha = 0x7f080025;
    public static final int abc_ic_menu_cut_mtrl_alpha = 0x7f080026;
    public static final int abc_ic_menu_overflow_material = 0x7f080027;
    public static final int abc_ic_menu_paste_mtrl_am_alpha = 0x7f080028;
    public static final int abc_ic_menu_selectall_mtrl_alpha = 0x7f080029;
    public static final int abc_ic_menu_share_mtrl_alpha = 0x7f08002a;
    public static final int abc_ic_search_api_material = 0x7f08002b;
    public static final int abc_ic_voice_search_api_material = 0x7f08002c;
    public static final int abc_item_background_holo_dark = 0x7f08002d;
    public static final int abc_item_background_holo_light = 0x7f08002e;
    public static final int abc_list_divider_material = 0x7f08002f;
    public static final int abc_list_divider_mtrl_alpha = 0x7f080030;
    public static final int abc_list_focused_holo = 0x7f080031;
    public static final int abc_list_longpressed_holo = 0x7f080032;
    public static final int abc_list_pressed_holo_dark = 0x7f080033;
    public static final int abc_list_pressed_holo_light = 0x7f080034;
    public static final int abc_list_selector_background_transition_holo_dark = 0x7f080035;
    public static final int abc_list_selector_background_transition_holo_light = 0x7f080036;
    public static final int abc_list_selector_disabled_holo_dark = 0x7f080037;
    public static final int abc_list_selector_disabled_holo_light = 0x7f080038;
    public static final int abc_list_selector_holo_dark = 0x7f080039;
    public static final int abc_list_selector_holo_light = 0x7f08003a;
    public static final int abc_menu_hardkey_panel_mtrl_mult = 0x7f08003b;
    public static final int abc_popup_background_mtrl_mult = 0x7f08003c;
    public static final int abc_ratingbar_indicator_material = 0x7f08003d;
    public static final int abc_ratingbar_material = 0x7f08003e;
    public static final int abc_ratingbar_small_material = 0x7f08003f;
    public static final int abc_scrubber_control_off_mtrl_alpha = 0x7f080040;
    public static final int abc_scrubber_control_to_pressed_mtrl_000 = 0x7f080041;
    public static final int abc_scrubber_control_to_pressed_mtrl_005 = 0x7f080042;
    public static final int abc_scrubber_primary_mtrl_alpha = 0x7f080043;
    public static final int abc_scrubber_track_mtrl_alpha = 0x7f080044;
    public static final int abc_seekbar_thumb_material = 0x7f080045;
    public static final int abc_seekbar_tick_mark_material = 0x7f080046;
    public static final int abc_seekbar_track_material = 0x7f080047;
    public static final int abc_spinner_mtrl_am_alpha = 0x7f080048;
    public static final int abc_spinner_textfield_background_material = 0x7f080049;
    /**
     * The sequence jumps here from 0x7f080049 to 0x7f08004c, so no field in this class carries
     * 0x7f08004a or 0x7f08004b.
     */
    public static final int abc_switch_thumb_material = 0x7f08004c;
    public static final int abc_switch_track_mtrl_alpha = 0x7f08004d;
    public static final int abc_tab_indicator_material = 0x7f08004e;
    public static final int abc_tab_indicator_mtrl_alpha = 0x7f08004f;
    public static final int abc_text_cursor_material = 0x7f080050;
    /**
     * Another jump, from 0x7f080050 to 0x7f080054, leaves three values without a field.
     */
    public static final int abc_textfield_activated_mtrl_alpha = 0x7f080054;
    public static final int abc_textfield_default_mtrl_alpha = 0x7f080055;
    public static final int abc_textfield_search_activated_mtrl_alpha = 0x7f080056;
    public static final int abc_textfield_search_default_mtrl_alpha = 0x7f080057;
    public static final int abc_textfield_search_material = 0x7f080058;
    public static final int abc_vector_test = 0x7f080059;
    /**
     * After 0x7f080059 the next value is 0x7f080062, so eight values in between have no name here.
     */
    public static final int avd_hide_password = 0x7f080062;
    public static final int avd_show_password = 0x7f080063;
    /**
     * The step from 0x7f080063 to 0x7f08006b skips seven values, and the next field skips one more
     * (0x7f08006c).
     */
    public static final int bg_dialog_album_items_background_easy_photos = 0x7f08006b;
    public static final int bg_dialog_loading_easy_photos = 0x7f08006d;
    public static final int bg_menu_done_easy_photos = 0x7f080080;
    public static final int bg_second_level_menu_easy_photos = 0x7f080085;
    public static final int bg_seek_bar_alpha_easy_photos = 0x7f080086;
    /**
     * Blank final: it is declared without a value and assigned exactly once in the static
     * initializer. That means it is not a compile-time constant. Other classes read it at run time
     * instead of inlining it, and reading it makes the class initialize. Unlike the
     * inline-initialized fields, it cannot be used as a switch case label or as an annotation
     * value.
     */
    public static final int bg_select_false_easy_photos;
    public static final int bg_select_false_unable_easy_photos;
    public static final int bg_select_true_easy_photos;
    /**
     * The inline values resume at 0x7f08008a. The three blank finals above receive 0x7f080087
     * through 0x7f080089, which fill the gap between 0x7f080086 and this field.
     */
    public static final int bg_selected_frame_easy_photos = 0x7f08008a;
    public static final int bg_selected_frame_puzzle_easy_photos = 0x7f08008b;
    public static final int bg_text_sticker_editor_easy_photos = 0x7f08008c;
    public static final int btn_checkbox_checked_mtrl = 0x7f080095;
    public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 0x7f080096;
    public static final int btn_checkbox_unchecked_mtrl = 0x7f080097;
    public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 0x7f080098;
    public static final int btn_radio_off_mtrl = 0x7f0800ab;
    public static final int btn_radio_off_to_on_mtrl_animation = 0x7f0800ac;
    public static final int btn_radio_on_mtrl = 0x7f0800ad;
    public static final int btn_radio_on_to_off_mtrl_animation = 0x7f0800ae;
    public static final int design_bottom_navigation_item_background = 0x7f0800c9;
    public static final int design_fab_background = 0x7f0800ca;
    public static final int design_ic_visibility = 0x7f0800cb;
    public static final int design_ic_visibility_off = 0x7f0800cc;
    public static final int design_password_eye = 0x7f0800cd;
    public static final int design_snackbar_background = 0x7f0800ce;
    /**
     * The step from the previous field's 0x7f0800ce to this field's 0x7f080132 is the widest in
     * the table: 100 apart, with 99 values unnamed here.
     */
    public static final int ic_album_item_choose_easy_photos = 0x7f080132;
    public static final int ic_album_items_name_easy_photos = 0x7f080133;
    public static final int ic_arrow_back_easy_photos = 0x7f080134;
    /**
     * These two follow the same blank-final pattern. The static initializer gives them 0x7f080135
     * and 0x7f080136, which places them between 0x7f080134 on the line before and 0x7f080137 on
     * the line after.
     */
    public static final int ic_arrow_down_easy_photos;
    public static final int ic_arrow_up_easy_photos;
    public static final int ic_black_easy_photos = 0x7f080137;
    public static final int ic_blue_easy_photos = 0x7f080138;
    public static final int ic_calendar_black_24dp = 0x7f080139;
    public static final int ic_camera_easy_photos = 0x7f08013a;
    public static final int ic_clear_black_24dp = 0x7f08013b;
    public static final int ic_clear_easy_photos = 0x7f08013c;
    public static final int ic_cyan_easy_photos = 0x7f08013d;
    public static final int ic_delete_easyy_photos = 0x7f08013e;
    public static final int ic_edit_black_24dp = 0x7f08013f;
    public static final int ic_edit_easy_photos = 0x7f080140;
    public static final int ic_gray_easy_photos = 0x7f080141;
    public static final int ic_green_easy_photos = 0x7f080142;
    public static final int ic_keyboard_arrow_left_black_24dp = 0x7f080143;
    public static final int ic_keyboard_arrow_right_black_24dp = 0x7f080144;
    public static final int ic_menu_arrow_down_black_24dp = 0x7f080145;
    public static final int ic_menu_arrow_up_black_24dp = 0x7f080146;
    public static final int ic_mtrl_checked_circle = 0x7f08014d;
    public static final int ic_mtrl_chip_checked_black = 0x7f08014e;
    public static final int ic_mtrl_chip_checked_circle = 0x7f08014f;
    public static final int ic_mtrl_chip_close_circle = 0x7f080150;
    public static final int ic_notifications_easy_photos = 0x7f080151;
    public static final int ic_orange_easy_photos = 0x7f080152;
    public static final int ic_play_easy_photos = 0x7f080153;
    public static final int ic_purple_easy_photos = 0x7f080154;
    public static final int ic_puzzle_corner_easy_photos = 0x7f080155;
    public static final int ic_puzzle_flip_easy_photos = 0x7f080156;
    public static final int ic_puzzle_mirror_easy_photos = 0x7f080157;
    public static final int ic_puzzle_padding_easy_photos = 0x7f080158;
    public static final int ic_puzzle_replace_easy_photos = 0x7f080159;
    public static final int ic_puzzle_rotate_easy_photos = 0x7f08015a;
    public static final int ic_red_easy_photos = 0x7f08015b;
    /**
     * Blank finals again, set to 0x7f08015c and 0x7f08015d in the static initializer. They fill
     * the step from 0x7f08015b to 0x7f08015e.
     */
    public static final int ic_selector_easy_photos;
    public static final int ic_selector_true_easy_photos;
    public static final int ic_settings_easy_photos = 0x7f08015e;
    public static final int ic_white_easy_photos = 0x7f08015f;
    public static final int ic_yelow_easy_photos = 0x7f080160;
    /**
     * The values jump here from 0x7f080160 to 0x7f080191, so 48 values in between carry no name in
     * this class.
     */
    public static final int mtrl_dialog_background = 0x7f080191;
    public static final int mtrl_dropdown_arrow = 0x7f080192;
    public static final int mtrl_ic_arrow_drop_down = 0x7f080193;
    public static final int mtrl_ic_arrow_drop_up = 0x7f080194;
    public static final int mtrl_ic_cancel = 0x7f080195;
    public static final int mtrl_ic_error = 0x7f080196;
    public static final int mtrl_popupmenu_background = 0x7f080197;
    public static final int mtrl_popupmenu_background_dark = 0x7f080198;
    public static final int mtrl_tabs_default_indicator = 0x7f080199;
    public static final int navigation_empty_icon = 0x7f08019a;
    public static final int notification_action_background = 0x7f08019c;
    public static final int notification_bg = 0x7f08019d;
    public static final int notification_bg_low = 0x7f08019e;
    public static final int notification_bg_low_normal = 0x7f08019f;
    public static final int notification_bg_low_pressed = 0x7f0801a0;
    public static final int notification_bg_normal = 0x7f0801a1;
    public static final int notification_bg_normal_pressed = 0x7f0801a2;
    public static final int notification_icon_background = 0x7f0801a3;
    public static final int notification_template_icon_bg = 0x7f0801a4;
    public static final int notification_template_icon_low_bg = 0x7f0801a5;
    public static final int notification_tile_bg = 0x7f0801a6;
    public static final int notify_panel_notification_icon_bg = 0x7f0801a7;
    public static final int progress_bar_easy_photos = 0x7f0801aa;
    /**
     * Another jump, from 0x7f0801aa to 0x7f0801d1, leaves 38 values without a field.
     */
    public static final int test_custom_background = 0x7f0801d1;
    public static final int thumb_seek_bar_alpha_easy_photos = 0x7f0801d2;
    public static final int tooltip_frame_dark = 0x7f0801d3;
    public static final int tooltip_frame_light = 0x7f0801d4;

    static {
        // Runs once, during class initialization, before any code outside the class can read these
        // seven fields. Each blank final must be assigned exactly once on this path, or the class
        // does not compile. Every value set here keeps the ascending order of the declarations
        // above.
        bg_select_false_easy_photos = 0x7f080087;
        bg_select_false_unable_easy_photos = 0x7f080088;
        bg_select_true_easy_photos = 0x7f080089;
        ic_arrow_down_easy_photos = 0x7f080135;
        ic_arrow_up_easy_photos = 0x7f080136;
        ic_selector_easy_photos = 0x7f08015c;
        ic_selector_true_easy_photos = 0x7f08015d;
    }

}
