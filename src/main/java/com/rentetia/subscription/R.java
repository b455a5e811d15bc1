package com.rentetia.subscription;

public final class R {
    private R() {
    }

    public static final class drawable {
        public static int ic_premium = 2131165340;

        private drawable() {
        }
    }

    public static final class string {
        public static int premium_duration_annual = 2131755200;
        public static int premium_duration_monthly = 2131755201;
        public static int premium_duration_six_monthly = 2131755202;
        public static int premium_duration_three_monthly = 2131755203;
        public static int premium_duration_unknow = 2131755204;
        public static int premium_duration_weekly = 2131755205;
        public static int premium_get_notification = 2131755206;
        public static int premium_no_ads = 2131755207;
        public static int premium_no_banner = 2131755208;
        public static int premium_save_unknow = 2131755209;
        public static int premium_saved_annual = 2131755210;
        public static int premium_saved_six_monthly = 2131755211;
        public static int premium_saved_three_monthly = 2131755212;

        private string() {
        }
    }
}
