package com.google.android.gms.base;

public final class R {
    public final static class drawable {
        public static final int common_google_signin_btn_icon_dark = 0x7f070222;
        public static final int common_google_signin_btn_icon_dark_focused = 0x7f070223;
        public static final int common_google_signin_btn_icon_dark_normal = 0x7f070224;
        public static final int common_google_signin_btn_icon_dark_normal_background = 0x7f070225;
        public static final int common_google_signin_btn_icon_disabled = 0x7f070226;
        public static final int common_google_signin_btn_icon_light = 0x7f070227;
        public static final int common_google_signin_btn_icon_light_focused = 0x7f070228;
        public static final int common_google_signin_btn_icon_light_normal = 0x7f070229;
        public static final int common_google_signin_btn_icon_light_normal_background = 0x7f07022a;
        public static final int common_google_signin_btn_text_dark = 0x7f07022b;
        public static final int common_google_signin_btn_text_dark_focused = 0x7f07022c;
        public static final int common_google_signin_btn_text_dark_normal = 0x7f07022d;
        public static final int common_google_signin_btn_text_dark_normal_background = 0x7f07022e;
        public static final int common_google_signin_btn_text_disabled = 0x7f07022f;
        public static final int common_google_signin_btn_text_light = 0x7f070230;
        public static final int common_google_signin_btn_text_light_focused = 0x7f070231;
        public static final int common_google_signin_btn_text_light_normal = 0x7f070232;
        public static final int common_google_signin_btn_text_light_normal_background = 0x7f070233;
        public static final int common_full_open_on_phone =
            0x7f070221;
        public static final int googleg_disabled_color_18 = 0x7f07023c;
        public static final int googleg_standard_color_18 = 0x7f07023d;
    }
	
	public final static class string {
        public static final int common_google_play_services_enable_button = 0x7f0e002d;
        public static final int common_google_play_services_enable_text = 0x7f0e002e;
        public static final int common_google_play_services_enable_title = 0x7f0e002f;
        public static final int common_google_play_services_install_button = 0x7f0e0030;
        public static final int common_google_play_services_install_text = 0x7f0e0031;
        public static final int common_google_play_services_install_title = 0x7f0e0032;
        public static final int common_google_play_services_notification_channel_name = 0x7f0e0033;
        public static final int common_google_play_services_notification_ticker = 0x7f0e0034;
        public static final int common_google_play_services_unsupported_text = 0x7f0e0036;
        public static final int common_google_play_services_update_button = 0x7f0e0037;
        public static final int common_google_play_services_update_text = 0x7f0e0038;
        public static final int common_google_play_services_update_title = 0x7f0e0039;
        public static final int common_google_play_services_updating_text = 0x7f0e003a;
        public static final int common_google_play_services_wear_update_text = 0x7f0e003b;
        public static final int common_open_on_phone = 0x7f0e003c;
        public static final int common_signin_button_text = 0x7f0e003d;
        public static final int common_signin_button_text_long = 0x7f0e003e;
    }
}
