package com.briraria.briraria_mobile_sdk;

public final class R {
    private R() {
    }

    public static final class string {
        private string() {
        }

        public static final int app_name = 0x7f130027;
        public static final int battery_check = 0x7f130029;
        public static final int cccd = 0x7f130037;
        public static final int connect_fail = 0x7f130053;
        public static final int data_send_success = 0x7f130055;
        public static final int dis_uuid = 0x7f13005a;
        public static final int firmware_revision_uuid = 0x7f1300aa;
        public static final int gatt_connect = 0x7f1300ad;
        public static final int gatt_disconnect = 0x7f1300ae;
        public static final int gatt_failure = 0x7f1300af;
        public static final int invalid_parameter = 0x7f1300b7;
        public static final int permission = 0x7f13013c;
        public static final int read_fail = 0x7f130148;
        public static final int read_success = 0x7f130149;
        public static final int rx_char_not_found = 0x7f13014b;
        public static final int rx_char_uuid = 0x7f13014c;
        public static final int rx_not_found = 0x7f13014d;
        public static final int rx_service_uuid = 0x7f13014e;
        public static final int scan_fail = 0x7f13014f;
        public static final int scan_fail_code = 0x7f130150;
        public static final int scan_filter_1 = 0x7f130151;
        public static final int scan_filter_2 = 0x7f130152;
        public static final int scan_filter_3 = 0x7f130153;
        public static final int scan_stop = 0x7f130154;
        public static final int service_failed = 0x7f130159;
        public static final int tx_char_not_found = 0x7f130160;
        public static final int tx_char_uuid = 0x7f130161;
        public static final int tx_not_found = 0x7f130162;
        public static final int tx_power_level_uuid = 0x7f130163;
        public static final int tx_power_uuid = 0x7f130164;
        public static final int write_fail = 0x7f130167;
        public static final int write_success = 0x7f130168;
    }
}
