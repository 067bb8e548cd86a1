/*
 * Int handles for drawable resources, one static final int per name, all sharing the 0x7f08 high
 * part and rising as the names sort. As compile-time constants they are copied into every reading
 * class, so a changed value reaches callers only when they are recompiled. Some names also appear
 * in other holder classes with different values, such as camera_switch here and in R$id.
 */
package com.galrozo.meelu;

public final class R$drawable {

    public static final int border_r12_w1 = 0x7f08005d;

    public static final int btn_selector = 0x7f080066;

    public static final int btn_stroke_bg = 0x7f080067;

    public static final int button_bg = 0x7f080068;

    public static final int button_disable_bg = 0x7f080069;

    /**
     * camera_switch is 0x7f08006a here but 0x7f090073 in R$id; both are plain ints, so passing one
     * where the other is meant compiles but names a different resource.
     */
    public static final int camera_switch = 0x7f08006a;

    public static final int coin_bg = 0x7f08006b;

    public static final int cost_bg = 0x7f08006e;

    public static final int dialog_bg = 0x7f080074;

    public static final int empty = 0x7f080075;

    public static final int flash = 0x7f080076;

    public static final int help_video_prview = 0x7f080077;

    public static final int home_banner = 0x7f080078;

    public static final int home_more = 0x7f080079;

    /**
     * ic_launcher_background also exists in R$color as 0x7f060077, so the holder class chosen
     * decides which resource is loaded.
     */
    public static final int ic_launcher_background = 0x7f08007d;

    /**
     * ic_launcher_foreground shares its name with R$mipmap.ic_launcher_foreground (0x7f0d0001);
     * the two are separate resources with separate ids.
     */
    public static final int ic_launcher_foreground = 0x7f08007e;

    public static final int icon_add = 0x7f080086;

    public static final int icon_agreement = 0x7f080087;

    public static final int icon_back = 0x7f080088;

    public static final int icon_camera = 0x7f08008a;

    public static final int icon_close = 0x7f08008b;

    public static final int icon_coin = 0x7f08008c;

    /**
     * icon_download and icon_download2 are independent resources one apart in value; code should
     * name the one it means rather than derive it.
     */
    public static final int icon_download = 0x7f08008d;

    public static final int icon_download2 = 0x7f08008e;

    public static final int icon_edition = 0x7f08008f;

    public static final int icon_female = 0x7f080090;

    public static final int icon_fk = 0x7f080091;

    public static final int icon_fk2 = 0x7f080092;

    public static final int icon_lock = 0x7f080093;

    public static final int icon_male = 0x7f080094;

    public static final int icon_model_reload = 0x7f080095;

    public static final int icon_ok = 0x7f080096;

    public static final int icon_pic = 0x7f080097;

    public static final int icon_play = 0x7f080098;

    public static final int icon_reset = 0x7f080099;

    public static final int icon_save = 0x7f08009a;

    public static final int icon_save2 = 0x7f08009b;

    public static final int icon_setting = 0x7f08009c;

    public static final int icon_txt_bg = 0x7f08009d;

    public static final int icon_unreg = 0x7f08009e;

    public static final int icon_vip = 0x7f08009f;

    public static final int image_border = 0x7f0800a0;

    public static final int image_border_r12 = 0x7f0800a1;

    public static final int img_coin = 0x7f0800a2;

    public static final int img_cost_icon = 0x7f0800a3;

    public static final int img_look = 0x7f0800a4;

    public static final int layer_splash = 0x7f0800a5;

    public static final int login_bg = 0x7f0800a6;

    public static final int mark_fk = 0x7f0800af;

    public static final int model_add = 0x7f0800ba;

    public static final int model_fail_bg = 0x7f0800bb;

    public static final int model_image_bg = 0x7f0800bc;

    public static final int model_text_bg = 0x7f0800bd;

    public static final int more_coin_bg = 0x7f0800be;

    public static final int next = 0x7f0800ca;

    public static final int num_bg = 0x7f0800d7;

    public static final int pay_item_bg = 0x7f0800d8;

    public static final int placeholder = 0x7f0800d9;

    public static final int price_bg = 0x7f0800da;

    public static final int res_bg = 0x7f0800db;

    public static final int res_mark = 0x7f0800dc;

    public static final int set_item_bg = 0x7f0800de;

    public static final int sheet_bg = 0x7f0800df;

    public static final int slogan = 0x7f0800e0;

    /**
     * splash1, splash2 and splash3 happen to take consecutive values 0x7f0800e1 to 0x7f0800e3;
     * reach each through its own field rather than by adding an offset to splash1, since only this
     * class fixes the values.
     */
    public static final int splash1 = 0x7f0800e1;

    public static final int splash2 = 0x7f0800e2;

    public static final int splash3 = 0x7f0800e3;

    public static final int splash_icon = 0x7f0800e4;

    public static final int status_training = 0x7f0800e5;

    public static final int tab_home_sel = 0x7f0800e6;

    public static final int tab_home_unsel = 0x7f0800e7;

    public static final int tab_me_sel = 0x7f0800e8;

    public static final int tab_me_unsel = 0x7f0800e9;

    public static final int tenphoto_bg = 0x7f0800ea;

    public static final int test = 0x7f0800eb;

    public static final int test_bg = 0x7f0800ec;

    public static final int top_bg = 0x7f0800f1;

    public static final int video_bg = 0x7f0800f2;

    public static final int vip_bg = 0x7f0800f3;

    public static final int vip_person = 0x7f0800f4;

    public static final int weixin_icon = 0x7f0800f5;

    public static final int wx_pay_icon = 0x7f0800f6;

    /**
     * The private constructor keeps this a constant holder that nothing can instantiate.
     */
    private R$drawable() {}

}
