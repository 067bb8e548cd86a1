/*
 * Int handles for string resources; code passes these to string lookups instead of literal text.
 * Values share the 0x7f10 high part and rise as the names sort, so _applovin_banner_id, starting
 * with an underscore, gets the lowest value 0x7f100000. Some names, such as agree, contact_us,
 * rate_us, restore and setting, also exist in R$id with other values.
 */
package com.galrozo.meelu;

public final class R$string {

    public static final int _applovin_banner_id = 0x7f100000;

    public static final int _applovin_inter_id = 0x7f100001;

    public static final int _applovin_native_id = 0x7f100002;

    public static final int _applovin_rewarded_id = 0x7f100003;

    public static final int _applovin_sdk_key = 0x7f100004;

    public static final int af_key = 0x7f100020;

    public static final int agree = 0x7f100021;

    public static final int agree_content = 0x7f100022;

    public static final int agree_statement = 0x7f100023;

    public static final int agree_title = 0x7f100024;

    public static final int app_name = 0x7f100026;

    public static final int choose_style = 0x7f100033;

    public static final int contact_us = 0x7f100038;

    public static final int disagree = 0x7f10003c;

    public static final int facebook_app_id = 0x7f100048;

    public static final int facebook_client_token = 0x7f100049;

    /**
     * guide_desc_11 sorts between guide_desc_1 and guide_desc_2, so the values run 0x7f10004a,
     * 0x7f10004b, 0x7f10004c; the digits in a name don't predict its value.
     */
    public static final int guide_desc_1 = 0x7f10004a;

    public static final int guide_desc_11 = 0x7f10004b;

    public static final int guide_desc_2 = 0x7f10004c;

    public static final int guide_desc_21 = 0x7f10004d;

    public static final int guide_desc_3 = 0x7f10004e;

    public static final int guide_desc_31 = 0x7f10004f;

    public static final int help_desc = 0x7f100050;

    public static final int help_sub_1 = 0x7f100051;

    public static final int help_sub_2 = 0x7f100052;

    public static final int help_sub_3 = 0x7f100053;

    public static final int help_title = 0x7f100054;

    public static final int home_logo = 0x7f100056;

    public static final int mine = 0x7f10008b;

    public static final int more = 0x7f10008c;

    public static final int no_record1 = 0x7f1000b4;

    public static final int no_record2 = 0x7f1000b5;

    /**
     * pay_url, privacy_url and term_url are string ids, not the text itself; resolve them through
     * a string lookup before use.
     */
    public static final int pay_url = 0x7f1000be;

    public static final int privacy_policy = 0x7f1000bf;

    public static final int privacy_url = 0x7f1000c0;

    public static final int rate_us = 0x7f1000c3;

    public static final int restore = 0x7f1000c4;

    public static final int restore_purchase = 0x7f1000c5;

    public static final int saved = 0x7f1000c6;

    public static final int saving = 0x7f1000c7;

    public static final int send_email = 0x7f1000ca;

    public static final int setting = 0x7f1000cb;

    public static final int term_of_use = 0x7f1000e0;

    public static final int term_url = 0x7f1000e1;

    public static final int train_title = 0x7f1000e2;

    public static final int version_info = 0x7f1000e3;

    /**
     * The private constructor keeps this a constant holder that nothing can instantiate.
     */
    private R$string() {}

}
