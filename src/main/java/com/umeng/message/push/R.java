package com.umeng.message.push;

public final class R {
    private R() {

    }

    public static final class drawable {
        public static final int umeng_p_btn_blue = 0x7f080139;
        public static final int umeng_p_fb_close = 0x7f08013a;
        public static final int umeng_p_fb_mark = 0x7f08013b;
        public static final int umeng_p_fi_close = 0x7f08013c;
        public static final int umeng_p_fi_mark = 0x7f08013d;
        public static final int umeng_p_interstitial_mark = 0x7f08013e;
        public static final int umeng_p_sound_off = 0x7f08013f;
        public static final int umeng_p_sound_on = 0x7f080140;

        private drawable() {
        }
    }

    public static final class id {
        public static final int um_interstitial_bottom = 0x7f090347;
        public static final int um_interstitial_btn_detail = 0x7f090348;
        public static final int um_interstitial_content = 0x7f090349;
        public static final int um_interstitial_frame = 0x7f09034a;
        public static final int um_interstitial_iv_close = 0x7f09034b;
        public static final int um_interstitial_iv_logo = 0x7f09034c;
        public static final int um_interstitial_mark = 0x7f09034d;
        public static final int um_interstitial_tv_content = 0x7f09034e;
        public static final int um_interstitial_tv_title = 0x7f09034f;
        public static final int umeng_fi_close = 0x7f090350;
        public static final int umeng_fi_img = 0x7f090351;
        public static final int umeng_fi_mark = 0x7f090352;
        public static final int upush_notification_app_name = 0x7f090358;
        public static final int upush_notification_banner = 0x7f090359;
        public static final int upush_notification_content = 0x7f09035a;
        public static final int upush_notification_content_layout = 0x7f09035b;
        public static final int upush_notification_date = 0x7f09035c;
        public static final int upush_notification_large_iv = 0x7f09035d;
        public static final int upush_notification_shade_iv = 0x7f09035e;
        public static final int upush_notification_small_icon = 0x7f09035f;
        public static final int upush_notification_title = 0x7f090360;
        public static final int upush_notification_top_layout = 0x7f090361;

        private id() {
        }
    }

    public static final class layout {
        public static final int umeng_p_fi_layout = 0x7f0c00d6;
        public static final int umeng_p_interstitial_btm_layout = 0x7f0c00d7;
        public static final int umeng_p_interstitial_layout = 0x7f0c00d8;
        public static final int upush_notification_banner_layout = 0x7f0c00d9;
        public static final int upush_notification_shade_layout = 0x7f0c00da;

        private layout() {
        }
    }

    public static final class string {
        public static final int umeng_p_btn_detail = 0x7f1000c9;

        private string() {
        }
    }

    public static final class color {
        public static final int upush_notification_content_color = 0x7f060173;
        public static final int upush_notification_title_color = 0x7f060174;

        private color() {
        }
    }
}
