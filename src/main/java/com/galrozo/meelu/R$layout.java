/*
 * Int handles for layout resources, the kind of value a screen, dialog or list item inflates its
 * view tree from, as SplashActivity returns from getLayoutId. Values share the 0x7f0c high part
 * and rise as the names sort.
 */
package com.galrozo.meelu;

public final class R$layout {

    public static final int activity_guide = 0x7f0c001c;

    public static final int activity_main = 0x7f0c001d;

    /**
     * activity_splash shares its name with the layout SplashActivity returns, but SplashActivity
     * reads R.layout from another package, so editing this value does not change that screen.
     */
    public static final int activity_splash = 0x7f0c001e;

    public static final int activity_webview = 0x7f0c001f;

    public static final int agreement_fragment = 0x7f0c0020;

    public static final int banner_image = 0x7f0c0021;

    public static final int break_sheet_layout = 0x7f0c0023;

    public static final int fragment_banner = 0x7f0c0037;

    public static final int fragment_camera = 0x7f0c0038;

    public static final int fragment_camera_tips = 0x7f0c0039;

    public static final int fragment_guide = 0x7f0c003a;

    public static final int fragment_helper = 0x7f0c003b;

    /**
     * fragment_home and fragment_home2 are distinct layouts with distinct ids; the caller picks
     * one by field.
     */
    public static final int fragment_home = 0x7f0c003c;

    public static final int fragment_home2 = 0x7f0c003d;

    public static final int fragment_mine = 0x7f0c003e;

    public static final int fragment_photo_detail = 0x7f0c003f;

    public static final int fragment_result_detail = 0x7f0c0040;

    public static final int fragment_setting = 0x7f0c0041;

    public static final int fragment_take_tips = 0x7f0c0042;

    public static final int fragment_train = 0x7f0c0043;

    public static final int fragment_unreg = 0x7f0c0044;

    public static final int gender_sheet_layout = 0x7f0c0045;

    public static final int item_history = 0x7f0c0046;

    public static final int item_home_style = 0x7f0c0047;

    public static final int item_model = 0x7f0c0048;

    public static final int item_model_ing = 0x7f0c0049;

    public static final int item_page_image = 0x7f0c004a;

    public static final int item_pay = 0x7f0c004b;

    public static final int item_res_tab = 0x7f0c004c;

    public static final int item_tab = 0x7f0c004d;

    public static final int item_template = 0x7f0c004e;

    public static final int item_tenphoto = 0x7f0c004f;

    public static final int layout_no_record = 0x7f0c0050;

    public static final int login_sheet_layout = 0x7f0c0051;

    public static final int model_sheet_layout = 0x7f0c0063;

    public static final int pay_coin_sheet_layout = 0x7f0c0087;

    public static final int pay_sheet_layout = 0x7f0c0088;

    /**
     * The private constructor keeps this a constant holder that nothing can instantiate.
     */
    private R$layout() {}

}
