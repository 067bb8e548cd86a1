/*
 * Int view-id handles, the values a layout assigns to its views and that lookups by id compare
 * against. All share the 0x7f09 high part and rise as the names sort. Several names repeat in
 * other holder classes with different values, so the class prefix, not the name, selects the kind
 * of resource.
 */
package com.galrozo.meelu;

public final class R$id {

    /**
     * agree here is 0x7f09004e while R$string.agree is 0x7f100021; both are ints, so the compiler
     * does not catch one used for the other.
     */
    public static final int agree = 0x7f09004e;

    public static final int agree_checkbox = 0x7f09004f;

    public static final int banner = 0x7f090062;

    public static final int border = 0x7f09006c;

    public static final int button = 0x7f09006f;

    public static final int button_cancel = 0x7f090071;

    public static final int button_ok = 0x7f090072;

    public static final int camera_switch = 0x7f090073;

    public static final int cancel = 0x7f090074;

    public static final int clear_exit = 0x7f090085;

    public static final int close = 0x7f09008a;

    public static final int coin = 0x7f09008b;

    public static final int coin_rv = 0x7f09008c;

    /**
     * contact_us matches R$string.contact_us by name only; the view id and the text id differ in
     * value.
     */
    public static final int contact_us = 0x7f090093;

    public static final int create = 0x7f09009b;

    public static final int d1 = 0x7f09009f;

    public static final int d2 = 0x7f0900a0;

    public static final int defalut_image = 0x7f0900a6;

    public static final int desc = 0x7f0900a9;

    public static final int download = 0x7f0900b6;

    public static final int download_progress = 0x7f0900b7;

    public static final int female_ll = 0x7f0900cd;

    public static final int fragment_container = 0x7f0900dd;

    public static final int gdpr_layout = 0x7f0900df;

    public static final int history_rv = 0x7f0900ec;

    /**
     * icon, icon1, icon2 and icon3 are four separate ids; a near-miss in the name still compiles
     * and yields a valid int for another view.
     */
    public static final int icon = 0x7f0900f1;

    public static final int icon1 = 0x7f0900f2;

    public static final int icon2 = 0x7f0900f3;

    public static final int icon3 = 0x7f0900f4;

    public static final int image = 0x7f0900f9;

    public static final int indicator = 0x7f0900fa;

    public static final int info = 0x7f0900fb;

    public static final int kk_icon = 0x7f090106;

    public static final int login = 0x7f090117;

    public static final int logout = 0x7f090118;

    public static final int male_ll = 0x7f09011a;

    public static final int mark_4k = 0x7f09011b;

    public static final int mark_down = 0x7f09011c;

    public static final int message = 0x7f090131;

    public static final int model = 0x7f090134;

    public static final int model_cv = 0x7f090135;

    /**
     * model_desc also names an array (R$array.model_desc, 0x7f030000); the two values differ, so
     * one cannot stand in for the other.
     */
    public static final int model_desc = 0x7f090136;

    public static final int model_image = 0x7f090137;

    public static final int model_ll = 0x7f090138;

    public static final int model_name = 0x7f090139;

    public static final int model_rv = 0x7f09013a;

    public static final int more_tv = 0x7f090141;

    public static final int my_body = 0x7f09015b;

    public static final int nav_bar = 0x7f09015c;

    public static final int no_record = 0x7f090168;

    public static final int num = 0x7f09016e;

    public static final int ori_coin = 0x7f090173;

    public static final int pay = 0x7f090180;

    public static final int pay_agree = 0x7f090181;

    public static final int play = 0x7f090186;

    public static final int pose_rv = 0x7f090188;

    public static final int preview = 0x7f09018b;

    public static final int price = 0x7f09018c;

    public static final int privacy = 0x7f09018d;

    public static final int pro = 0x7f090190;

    public static final int progress = 0x7f090191;

    public static final int r4k = 0x7f090194;

    /**
     * rate_us, restore and setting here also exist in R$string with other values; each constant in
     * this class only identifies a view.
     */
    public static final int rate_us = 0x7f090196;

    public static final int refresh = 0x7f090199;

    public static final int reload = 0x7f09019a;

    public static final int restore = 0x7f09019b;

    public static final int result_img = 0x7f09019c;

    public static final int rv = 0x7f0901a7;

    public static final int save = 0x7f0901a8;

    public static final int save_exit = 0x7f0901a9;

    public static final int score = 0x7f0901ae;

    public static final int setting = 0x7f0901c2;

    public static final int share = 0x7f0901c3;

    public static final int sheet = 0x7f0901c4;

    public static final int sheet_ll = 0x7f0901c5;

    public static final int show_ll = 0x7f0901ca;

    public static final int skip = 0x7f0901cc;

    public static final int status_icon = 0x7f0901ed;

    public static final int style_rv = 0x7f0901f2;

    public static final int sub_desc = 0x7f0901f3;

    public static final int sub_title = 0x7f0901f4;

    public static final int success_rl = 0x7f0901f7;

    public static final int surfaceview = 0x7f0901f8;

    public static final int t1 = 0x7f0901f9;

    public static final int tab_layout = 0x7f0901fb;

    public static final int take_photo = 0x7f090209;

    public static final int terms_of_use = 0x7f09020a;

    public static final int title = 0x7f090227;

    /**
     * top, top_ll and topbar are three distinct ids, so a lookup with the wrong one finds a
     * different view or none.
     */
    public static final int top = 0x7f09022b;

    public static final int top_ll = 0x7f09022d;

    public static final int topbar = 0x7f09022e;

    public static final int train_container = 0x7f090230;

    public static final int unreg = 0x7f09023e;

    public static final int user_icon = 0x7f090241;

    public static final int user_name = 0x7f090242;

    public static final int version = 0x7f090243;

    public static final int version_rl = 0x7f090244;

    public static final int video_default_image = 0x7f090246;

    public static final int video_view = 0x7f090247;

    /**
     * view_pager and viewpager are two separate ids, 0x7f090249 and 0x7f09024e; a lookup by the
     * wrong one finds a different view or none.
     */
    public static final int view_pager = 0x7f090249;

    public static final int viewpager = 0x7f09024e;

    public static final int webview = 0x7f090251;

    /**
     * The private constructor keeps this a constant holder that nothing can instantiate.
     */
    private R$id() {}

}
