/*
 * Int handles for style and theme resources, applied by id; values share the 0x7f11 high part and
 * rise as the names sort, so SplashAppThemeBase follows SplashAppTheme.
 */
package com.galrozo.meelu;

public final class R$style {

    public static final int BottomSheetStyleWrapper = 0x7f110118;

    public static final int CustomTabLayout = 0x7f11011c;

    public static final int MyBottomSheetDialog = 0x7f110134;

    public static final int SplashAppTheme = 0x7f110175;

    public static final int SplashAppThemeBase = 0x7f110176;

    public static final int Theme_BaseProject = 0x7f1101ff;

    public static final int Theme_MeeLu = 0x7f11024f;

    public static final int Theme_MeeLu_NoActionBar = 0x7f110250;

    private R$style() {}

}
