package com.torbezo.mars.dowhat2020;

/** Application resources **/
public final class R {
    private R() { }

    public static final class anim {
        private anim() { }

        public static final int dialog_close = 2130771996;

        public static final int dialog_open = 2130771997;

        public static final int from_left = 2130772001;

        public static final int from_right = 2130772002;

        public static final int item_animation_fall_down = 2130772003;

        public static final int layout_animation = 2130772004;

        public static final int slide_down = 2130772028;

        public static final int slide_down_2 = 2130772029;

        public static final int slide_down_no_alpha = 2130772030;

        public static final int slide_from_left = 2130772031;

        public static final int slide_out_left = 2130772034;

        public static final int slide_up = 2130772039;

        public static final int slide_up_2 = 2130772040;

        public static final int slide_up_no_alpha = 2130772041;

        public static final int stay = 2130772042;

        public static final int to_left = 2130772043;

        public static final int to_right = 2130772044;
    }

    public static final class animator {
        private animator() { }

        public static final int flip_in = 2130837509;

        public static final int flip_out = 2130837510;
    }

    public static final class attr {
        private attr() { }

        public static final int hint = 2130969217;

        public static final int lv_auto_play = 2130969437;

        public static final int lv_loop = 2130969438;

        public static final int lv_max = 2130969439;

        public static final int lv_min = 2130969440;

        public static final int lv_off_from = 2130969441;

        public static final int lv_off_to = 2130969442;

        public static final int lv_on_from = 2130969443;

        public static final int lv_on_to = 2130969444;

        public static final int lv_progress = 2130969445;

        public static final int lv_raw = 2130969446;

        public static final int lv_speed = 2130969447;

        public static final int lv_switch_status = 2130969448;

        public static final int lv_type = 2130969449;

        public static final int tabMenu1 = 2130969912;

        public static final int tabMenu2 = 2130969913;

        public static final int textStroke = 2130970011;

        public static final int textStrokeColor = 2130970012;

        public static final int textStrokeWidth = 2130970013;

        public static final int title = 2130970049;
    }

    public static final class color {
        private color() { }

        public static final int color_selector_request_progress = 2131099918;

        public static final int color_selector_request_progress2 = 2131099919;

        public static final int color_selector_request_progress_card = 2131099920;

        public static final int color_selector_request_progress_card2 = 2131099921;

        public static final int color_selector_request_progress_v2 = 2131099922;

        public static final int colorTabFocus = 2131099875;

        public static final int colorbf666666 = 2131099923;

        public static final int colorbfc5d2 = 2131099924;

        public static final int colorc6cede = 2131099925;

        public static final int colord5d1d0 = 2131099926;

        public static final int colordbdbdb = 2131099927;

        public static final int colordowhatbg = 2131099928;

        public static final int colore2d = 2131099929;

        public static final int colore33999999 = 2131099930;

        public static final int colore40FFFFFF = 2131099931;

        public static final int colore454c5a = 2131099932;

        public static final int colore4e8f1 = 2131099933;

        public static final int colore64343 = 2131099934;

        public static final int colore6efff = 2131099935;

        public static final int colore71808a = 2131099936;

        public static final int colore7D = 2131099937;

        public static final int colore99 = 2131099938;

        public static final int coloreE3 = 2131099939;

        public static final int coloreE9 = 2131099940;

        public static final int coloreFF4141 = 2131099941;

        public static final int coloreTrue6ffffff = 2131099942;

        public static final int coloreTruea4ff04 = 2131099943;

        public static final int coloree3e3e1 = 2131099944;

        public static final int colorf05a4e = 2131099945;

        public static final int colorf6f6f6 = 2131099946;

        public static final int colorf7f5f4 = 2131099947;

        public static final int colorfbfcff = 2131099948;

        public static final int colorff2929 = 2131099949;

        public static final int colorff3030 = 2131099950;

        public static final int colorfff3f2 = 2131099951;

        public static final int color0995F7 = 2131099700;

        public static final int color0F = 2131099701;

        public static final int color10 = 2131099702;

        public static final int color10000000 = 2131099703;

        public static final int color14 = 2131099704;

        public static final int color15161d = 2131099705;

        public static final int color18 = 2131099706;

        public static final int color19 = 2131099707;

        public static final int color1D = 2131099708;

        public static final int color1E = 2131099709;

        public static final int color1a1311 = 2131099710;

        public static final int color1a1818 = 2131099711;

        public static final int color1aaeb2bb = 2131099712;

        public static final int color1d2426 = 2131099713;

        public static final int color1f000000 = 2131099714;

        public static final int color20 = 2131099715;

        public static final int color22 = 2131099716;

        public static final int color23 = 2131099717;

        public static final int color231815 = 2131099718;

        public static final int color24 = 2131099719;

        public static final int color27 = 2131099720;

        public static final int color2b = 2131099721;

        public static final int color30ffffff = 2131099722;

        public static final int color31353a = 2131099723;

        public static final int color333333 = 2131099724;

        public static final int color333644 = 2131099725;

        public static final int color36 = 2131099726;

        public static final int color364048 = 2131099727;

        public static final int color37 = 2131099728;

        public static final int color39 = 2131099729;

        public static final int color3B = 2131099730;

        public static final int color3E = 2131099731;

        public static final int color44 = 2131099732;

        public static final int color4A = 2131099733;

        public static final int color4d4f57 = 2131099734;

        public static final int color4f7dd8 = 2131099735;

        public static final int color526447 = 2131099736;

        public static final int color565b5f = 2131099737;

        public static final int color58 = 2131099738;

        public static final int color5C = 2131099739;

        public static final int color62 = 2131099740;

        public static final int color6A = 2131099741;

        public static final int color6E = 2131099742;

        public static final int color70 = 2131099743;

        public static final int color74 = 2131099744;

        public static final int color77 = 2131099745;

        public static final int color787f8d = 2131099746;

        public static final int color7C = 2131099747;

        public static final int color805c5c5c = 2131099748;

        public static final int color84 = 2131099749;

        public static final int color85 = 2131099750;

        public static final int color88 = 2131099751;

        public static final int color8C000000 = 2131099752;

        public static final int color8e8e8e = 2131099753;

        public static final int color93a0b6 = 2131099754;

        public static final int color94 = 2131099755;

        public static final int color9B = 2131099756;

        public static final int color9F = 2131099757;

        public static final int colorA1 = 2131099758;

        public static final int colorAA = 2131099759;

        public static final int colorAB = 2131099760;

        public static final int colorAE = 2131099761;

        public static final int colorAboutBase = 2131099762;

        public static final int colorAccent = 2131099763;

        public static final int colorAccentBlue = 2131099764;

        public static final int colorB2 = 2131099767;

        public static final int colorB5 = 2131099768;

        public static final int colorBA = 2131099769;

        public static final int colorBB = 2131099770;

        public static final int colorBandDefaultBg = 2131099771;

        public static final int colorBg2 = 2131099773;

        public static final int colorBlack = 2131099776;

        public static final int colorBlack50 = 2131099777;

        public static final int colorBlue = 2131099778;

        public static final int colorC0 = 2131099779;

        public static final int colorC1 = 2131099780;

        public static final int colorC36057 = 2131099781;

        public static final int colorC3C3C3 = 2131099782;

        public static final int colorC6 = 2131099783;

        public static final int colorC8 = 2131099784;

        public static final int colorC9 = 2131099785;

        public static final int colorCE = 2131099786;

        public static final int colorCF = 2131099787;

        public static final int colorChatPictureBg = 2131099788;

        public static final int colorD1 = 2131099789;

        public static final int colorD5 = 2131099790;

        public static final int colorD8 = 2131099791;

        public static final int colorD9 = 2131099792;

        public static final int colorDC = 2131099793;

        public static final int colorDD = 2131099794;

        public static final int colorDE = 2131099795;

        public static final int colorDarkBlue = 2131099796;

        public static final int colorDarkGray = 2131099797;

        public static final int colorDarkGray9C = 2131099798;

        public static final int colorDarkGrayCC = 2131099799;

        public static final int colorDefaultButtonBg = 2131099800;

        public static final int colorDefaultButtonBgSelect = 2131099801;

        public static final int colorDimBlack = 2131099802;

        public static final int colorDimWhite = 2131099803;

        public static final int colorDividerBg = 2131099804;

        public static final int colorDividerD0D0D0 = 2131099805;

        public static final int colorDividerF5F6F8 = 2131099806;

        public static final int colorDoWhatDivider = 2131099807;

        public static final int colorDoWhatLogo1 = 2131099808;

        public static final int colorDoWhatLogo2 = 2131099809;

        public static final int colorDoWhatPrimary = 2131099810;

        public static final int colorE0 = 2131099811;

        public static final int colorE1 = 2131099812;

        public static final int colorE20071 = 2131099813;

        public static final int colorE3 = 2131099814;

        public static final int colorE6 = 2131099815;

        public static final int colorEC = 2131099816;

        public static final int colorECE8E3 = 2131099817;

        public static final int colorEE = 2131099818;

        public static final int colorEF = 2131099819;

        public static final int colorF2BG = 2131099820;

        public static final int colorF3 = 2131099821;

        public static final int colorF7 = 2131099822;

        public static final int colorF8 = 2131099823;

        public static final int colorFB = 2131099824;

        public static final int colorFC = 2131099825;

        public static final int colorFacebook = 2131099826;

        public static final int colorFuckingChangedProgressColor = 2131099827;

        public static final int colorFuckingPink = 2131099828;

        public static final int colorGradeAtagSetting = 2131099829;

        public static final int colorGradeBlue = 2131099830;

        public static final int colorGradeBlueBG = 2131099831;

        public static final int colorGradeDarkGray = 2131099832;

        public static final int colorGradeGreen = 2131099833;

        public static final int colorGradeGreenBG = 2131099834;

        public static final int colorGradePurple = 2131099835;

        public static final int colorGradePurpleBG = 2131099836;

        public static final int colorGradeRed = 2131099837;

        public static final int colorGradeRedBG = 2131099838;

        public static final int colorGradeYellow = 2131099839;

        public static final int colorGradeYellowBG = 2131099840;

        public static final int colorGray = 2131099841;

        public static final int colorGray66 = 2131099842;

        public static final int colorGray71 = 2131099843;

        public static final int colorGrayCC = 2131099844;

        public static final int colorGreen = 2131099845;

        public static final int colorHKPrimary = 2131099846;

        public static final int colorLightBg = 2131099847;

        public static final int colorMatie1AAEB2BB = 2131099848;

        public static final int colorMatie929497 = 2131099849;

        public static final int colorMatieAEB2BB = 2131099850;

        public static final int colorMatieC8C9CB = 2131099851;

        public static final int colorMatieFF6E00 = 2131099852;

        public static final int colorMatiePrimary = 2131099853;

        public static final int colorMatied0d1d2 = 2131099854;

        public static final int colorMellowPink = 2131099855;

        public static final int colorNavigation = 2131099857;

        public static final int colorNoteBlue = 2131099858;

        public static final int colorOrderHeaderText = 2131099860;

        public static final int colorOrderHeaderTextDw = 2131099861;

        public static final int colorPrimaryDark = 2131099863;

        public static final int colorPrimaryDoWhat = 2131099865;

        public static final int colorProgressGrey = 2131099866;

        public static final int colorProjectDefaultBg = 2131099867;

        public static final int colorRed = 2131099868;

        public static final int colorResortD9 = 2131099869;

        public static final int colorResortFF6E00 = 2131099870;

        public static final int colorResortPrimary = 2131099871;

        public static final int colorSBlack = 2131099872;

        public static final int colorSplash = 2131099873;

        public static final int colorStyleTextMain = 2131099874;

        public static final int colorTextGray = 2131099876;

        public static final int colorTitleText = 2131099880;

        public static final int colorTopBar1Background = 2131099881;

        public static final int colorTopBar1ButtonBackground = 2131099882;

        public static final int colorTopBar1ButtonText = 2131099883;

        public static final int colorTopBar1Text = 2131099884;

        public static final int colorTopBar2Background = 2131099885;

        public static final int colorTopBar2ButtonBackground = 2131099886;

        public static final int colorTopBar2ButtonText = 2131099887;

        public static final int colorTopBar2Text = 2131099888;

        public static final int colorTopBar3Background = 2131099889;

        public static final int colorTopBar3ButtonBackground = 2131099890;

        public static final int colorTopBar3ButtonText = 2131099891;

        public static final int colorTopBar3Text = 2131099892;

        public static final int colorTopF4 = 2131099893;

        public static final int colorTransparent = 2131099894;

        public static final int colorTrue1a1311 = 2131099895;

        public static final int colorTrue68 = 2131099897;

        public static final int colorTrue8e8e8e = 2131099898;

        public static final int colorTrueAB = 2131099899;

        public static final int colorTrueBg = 2131099900;

        public static final int colorTrueBlack = 2131099901;

        public static final int colorTrue3B = 2131099896;

        public static final int colorTrueBlack49 = 2131099902;

        public static final int colorTrueBlackB1 = 2131099903;

        public static final int colorTrueBlackBG = 2131099904;

        public static final int colorTrueDarkBlue = 2131099905;

        public static final int colorTrueDividerD0D0D0 = 2131099906;

        public static final int colorTrueNoteBlue = 2131099907;

        public static final int colorTruePrimary = 2131099908;

        public static final int colorTrueRealRed = 2131099909;

        public static final int colorTrueRed = 2131099910;

        public static final int colorTrueWhite = 2131099911;

        public static final int colorVoteNoContents = 2131099912;

        public static final int colorWhite = 2131099913;

        public static final int colorWhiteBG = 2131099916;

        public static final int colorWhiteBGLight = 2131099917;

        public static final int ic_launcher_background = 2131100031;

        public static final int pomegranate = 2131100873;

        public static final int restaurant_favorite_bg = 2131100882;

        public static final int toggleStyleOffBg = 2131100895;

        public static final int toggleStyleOnBg = 2131100896;

        public static final int warm_grey = 2131100899;

        public static final int warm_grey2 = 2131100900;

        public static final int confirm_select = 2131099963;

        public static final int dowhat_bg = 2131100009;
    }

    public static final class dimen {
        private dimen() { }

        public static final int DIMEN_0_5 = 2131165184;

        public static final int DIMEN_0_7 = 2131165185;

        public static final int DIMEN_1 = 2131165186;

        public static final int DIMEN_10 = 2131165187;

        public static final int DIMEN_100 = 2131165188;

        public static final int DIMEN_102 = 2131165189;

        public static final int DIMEN_106 = 2131165190;

        public static final int DIMEN_109 = 2131165191;

        public static final int DIMEN_11 = 2131165192;

        public static final int DIMEN_110 = 2131165193;

        public static final int DIMEN_114 = 2131165194;

        public static final int DIMEN_115 = 2131165195;

        public static final int DIMEN_116 = 2131165196;

        public static final int DIMEN_12 = 2131165197;

        public static final int DIMEN_120 = 2131165198;

        public static final int DIMEN_123 = 2131165199;

        public static final int DIMEN_124 = 2131165200;

        public static final int DIMEN_126 = 2131165201;

        public static final int DIMEN_128 = 2131165202;

        public static final int DIMEN_129 = 2131165203;

        public static final int DIMEN_13 = 2131165204;

        public static final int DIMEN_130 = 2131165205;

        public static final int DIMEN_132 = 2131165206;

        public static final int DIMEN_136 = 2131165207;

        public static final int DIMEN_13_3 = 2131165208;

        public static final int DIMEN_14 = 2131165209;

        public static final int DIMEN_140 = 2131165210;

        public static final int DIMEN_142 = 2131165211;

        public static final int DIMEN_143 = 2131165212;

        public static final int DIMEN_144 = 2131165213;

        public static final int DIMEN_146 = 2131165214;

        public static final int DIMEN_147 = 2131165215;

        public static final int DIMEN_148 = 2131165216;

        public static final int DIMEN_14_5 = 2131165217;

        public static final int DIMEN_15 = 2131165218;

        public static final int DIMEN_150 = 2131165219;

        public static final int DIMEN_153 = 2131165220;

        public static final int DIMEN_156 = 2131165221;

        public static final int DIMEN_158 = 2131165222;

        public static final int DIMEN_16 = 2131165223;

        public static final int DIMEN_160 = 2131165224;

        public static final int DIMEN_162 = 2131165225;

        public static final int DIMEN_163 = 2131165226;

        public static final int DIMEN_164 = 2131165227;

        public static final int DIMEN_165_7 = 2131165228;

        public static final int DIMEN_166 = 2131165229;

        public static final int DIMEN_168 = 2131165230;

        public static final int DIMEN_16_5 = 2131165231;

        public static final int DIMEN_16_6 = 2131165232;

        public static final int DIMEN_17 = 2131165233;

        public static final int DIMEN_170 = 2131165234;

        public static final int DIMEN_172 = 2131165235;

        public static final int DIMEN_175 = 2131165236;

        public static final int DIMEN_17_3 = 2131165237;

        public static final int DIMEN_18 = 2131165238;

        public static final int DIMEN_180 = 2131165239;

        public static final int DIMEN_183 = 2131165240;

        public static final int DIMEN_186_7 = 2131165241;

        public static final int DIMEN_187 = 2131165242;

        public static final int DIMEN_18_5 = 2131165243;

        public static final int DIMEN_19 = 2131165244;

        public static final int DIMEN_191 = 2131165245;

        public static final int DIMEN_193 = 2131165246;

        public static final int DIMEN_1_3 = 2131165247;

        public static final int DIMEN_2 = 2131165248;

        public static final int DIMEN_20 = 2131165249;

        public static final int DIMEN_200 = 2131165250;

        public static final int DIMEN_204 = 2131165251;

        public static final int DIMEN_205 = 2131165252;

        public static final int DIMEN_21 = 2131165253;

        public static final int DIMEN_212 = 2131165254;

        public static final int DIMEN_213 = 2131165255;

        public static final int DIMEN_214 = 2131165256;

        public static final int DIMEN_217 = 2131165257;

        public static final int DIMEN_218 = 2131165258;

        public static final int DIMEN_22 = 2131165259;

        public static final int DIMEN_220 = 2131165260;

        public static final int DIMEN_222 = 2131165261;

        public static final int DIMEN_228 = 2131165262;

        public static final int DIMEN_22_5 = 2131165263;

        public static final int DIMEN_23 = 2131165264;

        public static final int DIMEN_230 = 2131165265;

        public static final int DIMEN_233 = 2131165266;

        public static final int DIMEN_236 = 2131165267;

        public static final int DIMEN_237 = 2131165268;

        public static final int DIMEN_238 = 2131165269;

        public static final int DIMEN_23_3 = 2131165270;

        public static final int DIMEN_24 = 2131165271;

        public static final int DIMEN_240 = 2131165272;

        public static final int DIMEN_241 = 2131165273;

        public static final int DIMEN_243 = 2131165274;

        public static final int DIMEN_245 = 2131165275;

        public static final int DIMEN_247 = 2131165276;

        public static final int DIMEN_25 = 2131165277;

        public static final int DIMEN_254 = 2131165278;

        public static final int DIMEN_256 = 2131165279;

        public static final int DIMEN_26 = 2131165280;

        public static final int DIMEN_262 = 2131165281;

        public static final int DIMEN_263 = 2131165282;

        public static final int DIMEN_266_7 = 2131165283;

        public static final int DIMEN_268 = 2131165284;

        public static final int DIMEN_268_7 = 2131165285;

        public static final int DIMEN_26_5 = 2131165286;

        public static final int DIMEN_26_7 = 2131165287;

        public static final int DIMEN_26_9 = 2131165288;

        public static final int DIMEN_27 = 2131165289;

        public static final int DIMEN_270 = 2131165290;

        public static final int DIMEN_274 = 2131165291;

        public static final int DIMEN_275 = 2131165292;

        public static final int DIMEN_28 = 2131165293;

        public static final int DIMEN_280 = 2131165294;

        public static final int DIMEN_282 = 2131165295;

        public static final int DIMEN_284 = 2131165296;

        public static final int DIMEN_285 = 2131165297;

        public static final int DIMEN_286 = 2131165298;

        public static final int DIMEN_288 = 2131165299;

        public static final int DIMEN_29 = 2131165300;

        public static final int DIMEN_290 = 2131165301;

        public static final int DIMEN_296 = 2131165302;

        public static final int DIMEN_298 = 2131165303;

        public static final int DIMEN_3 = 2131165304;

        public static final int DIMEN_30 = 2131165305;

        public static final int DIMEN_300 = 2131165306;

        public static final int DIMEN_304_7 = 2131165307;

        public static final int DIMEN_306_7 = 2131165308;

        public static final int DIMEN_308 = 2131165309;

        public static final int DIMEN_31 = 2131165310;

        public static final int DIMEN_316 = 2131165311;

        public static final int DIMEN_318 = 2131165312;

        public static final int DIMEN_32 = 2131165313;

        public static final int DIMEN_330 = 2131165314;

        public static final int DIMEN_333 = 2131165315;

        public static final int DIMEN_337 = 2131165316;

        public static final int DIMEN_33_3 = 2131165317;

        public static final int DIMEN_34 = 2131165318;

        public static final int DIMEN_340 = 2131165319;

        public static final int DIMEN_342 = 2131165320;

        public static final int DIMEN_345_5 = 2131165321;

        public static final int DIMEN_35 = 2131165322;

        public static final int DIMEN_351 = 2131165323;

        public static final int DIMEN_354 = 2131165324;

        public static final int DIMEN_36 = 2131165325;

        public static final int DIMEN_36_7 = 2131165326;

        public static final int DIMEN_37 = 2131165327;

        public static final int DIMEN_38 = 2131165328;

        public static final int DIMEN_380 = 2131165329;

        public static final int DIMEN_384 = 2131165330;

        public static final int DIMEN_389 = 2131165331;

        public static final int DIMEN_39 = 2131165332;

        public static final int DIMEN_397 = 2131165333;

        public static final int DIMEN_4 = 2131165334;

        public static final int DIMEN_40 = 2131165335;

        public static final int DIMEN_400 = 2131165336;

        public static final int DIMEN_41 = 2131165337;

        public static final int DIMEN_413 = 2131165338;

        public static final int DIMEN_416 = 2131165339;

        public static final int DIMEN_417 = 2131165340;

        public static final int DIMEN_41_3 = 2131165341;

        public static final int DIMEN_42 = 2131165342;

        public static final int DIMEN_420 = 2131165343;

        public static final int DIMEN_423 = 2131165344;

        public static final int DIMEN_43 = 2131165345;

        public static final int DIMEN_435 = 2131165346;

        public static final int DIMEN_44 = 2131165347;

        public static final int DIMEN_442 = 2131165348;

        public static final int DIMEN_444 = 2131165349;

        public static final int DIMEN_45 = 2131165350;

        public static final int DIMEN_450 = 2131165351;

        public static final int DIMEN_456 = 2131165352;

        public static final int DIMEN_46 = 2131165353;

        public static final int DIMEN_46_7 = 2131165354;

        public static final int DIMEN_47 = 2131165355;

        public static final int DIMEN_471 = 2131165356;

        public static final int DIMEN_48 = 2131165357;

        public static final int DIMEN_487 = 2131165358;

        public static final int DIMEN_49 = 2131165359;

        public static final int DIMEN_493 = 2131165360;

        public static final int DIMEN_5 = 2131165361;

        public static final int DIMEN_50 = 2131165362;

        public static final int DIMEN_500 = 2131165363;

        public static final int DIMEN_506 = 2131165364;

        public static final int DIMEN_508 = 2131165365;

        public static final int DIMEN_51 = 2131165366;

        public static final int DIMEN_518 = 2131165367;

        public static final int DIMEN_52 = 2131165368;

        public static final int DIMEN_53 = 2131165369;

        public static final int DIMEN_530 = 2131165370;

        public static final int DIMEN_534 = 2131165371;

        public static final int DIMEN_536 = 2131165372;

        public static final int DIMEN_537 = 2131165373;

        public static final int DIMEN_54 = 2131165374;

        public static final int DIMEN_55 = 2131165375;

        public static final int DIMEN_557 = 2131165376;

        public static final int DIMEN_56 = 2131165377;

        public static final int DIMEN_560 = 2131165378;

        public static final int DIMEN_563 = 2131165379;

        public static final int DIMEN_565 = 2131165380;

        public static final int DIMEN_57 = 2131165381;

        public static final int DIMEN_570 = 2131165382;

        public static final int DIMEN_58 = 2131165383;

        public static final int DIMEN_583 = 2131165384;

        public static final int DIMEN_584 = 2131165385;

        public static final int DIMEN_588 = 2131165386;

        public static final int DIMEN_6 = 2131165387;

        public static final int DIMEN_60 = 2131165388;

        public static final int DIMEN_600 = 2131165389;

        public static final int DIMEN_61 = 2131165390;

        public static final int DIMEN_62 = 2131165391;

        public static final int DIMEN_622 = 2131165392;

        public static final int DIMEN_63 = 2131165393;

        public static final int DIMEN_64 = 2131165394;

        public static final int DIMEN_646 = 2131165395;

        public static final int DIMEN_648 = 2131165396;

        public static final int DIMEN_655 = 2131165397;

        public static final int DIMEN_66 = 2131165398;

        public static final int DIMEN_663 = 2131165399;

        public static final int DIMEN_669 = 2131165400;

        public static final int DIMEN_67 = 2131165401;

        public static final int DIMEN_68 = 2131165402;

        public static final int DIMEN_680 = 2131165403;

        public static final int DIMEN_684 = 2131165404;

        public static final int DIMEN_69 = 2131165405;

        public static final int DIMEN_698 = 2131165406;

        public static final int DIMEN_69_3 = 2131165407;

        public static final int DIMEN_7 = 2131165408;

        public static final int DIMEN_70 = 2131165409;

        public static final int DIMEN_700 = 2131165410;

        public static final int DIMEN_71 = 2131165411;

        public static final int DIMEN_72 = 2131165412;

        public static final int DIMEN_728 = 2131165413;

        public static final int DIMEN_73 = 2131165414;

        public static final int DIMEN_732 = 2131165415;

        public static final int DIMEN_733 = 2131165416;

        public static final int DIMEN_74 = 2131165417;

        public static final int DIMEN_746 = 2131165418;

        public static final int DIMEN_75 = 2131165419;

        public static final int DIMEN_758 = 2131165420;

        public static final int DIMEN_76 = 2131165421;

        public static final int DIMEN_77 = 2131165422;

        public static final int DIMEN_8 = 2131165423;

        public static final int DIMEN_80 = 2131165424;

        public static final int DIMEN_81 = 2131165425;

        public static final int DIMEN_82 = 2131165426;

        public static final int DIMEN_83_7 = 2131165427;

        public static final int DIMEN_84 = 2131165428;

        public static final int DIMEN_85 = 2131165429;

        public static final int DIMEN_86 = 2131165430;

        public static final int DIMEN_87 = 2131165431;

        public static final int DIMEN_88 = 2131165432;

        public static final int DIMEN_89 = 2131165433;

        public static final int DIMEN_8_7 = 2131165434;

        public static final int DIMEN_9 = 2131165435;

        public static final int DIMEN_90 = 2131165436;

        public static final int DIMEN_92 = 2131165437;

        public static final int DIMEN_93 = 2131165438;

        public static final int DIMEN_94 = 2131165439;

        public static final int DIMEN_945 = 2131165440;

        public static final int DIMEN_95 = 2131165441;

        public static final int DIMEN_962 = 2131165442;

        public static final int DIMEN_97 = 2131165443;

        public static final int DIMEN_99 = 2131165444;

        public static final int DIMEN_9_3 = 2131165445;

        public static final int DIMEN_MINUS_1 = 2131165446;

        public static final int DIMEN_MINUS_6 = 2131165447;

        public static final int DIMEN_MINUS_7_92 = 2131165448;

        public static final int DIMEN_MINUS_8 = 2131165449;

        public static final int DIMEN_M_18 = 2131165450;

        public static final int DIMEN_M_25 = 2131165451;
    }

    public static final class drawable {
        private drawable() { }

        public static final int arr_back_black_default_android = 2131230841;

        public static final int back_process = 2131230844;

        public static final int back_process_dw = 2131230845;

        public static final int bc_process_cancel = 2131230846;

        public static final int beach = 2131230847;

        public static final int belvede_card = 2131230848;

        public static final int bg_check_in = 2131230850;

        public static final int bg_evaluate_ptt = 2131230851;

        public static final int bg_set_time = 2131230860;

        public static final int bg_set_time_dw = 2131230861;

        public static final int bg_set_time_dw_resort = 2131230862;

        public static final int bg_smart_key = 2131230863;

        public static final int bg_smart_key_master = 2131230864;

        public static final int bookmark_off = 2131230866;

        public static final int bookmark_on = 2131230867;

        public static final int box = 2131230869;

        public static final int bridge = 2131230870;

        public static final int btn_back_cancel = 2131230871;

        public static final int btn_back_cancel_48 = 2131230872;

        public static final int btn_back_confirm = 2131230873;

        public static final int btn_back_dw_50_matie = 2131230874;

        public static final int btn_back_s = 2131230875;

        public static final int btn_back_s_dw = 2131230876;

        public static final int btn_back_s_dw_rs = 2131230877;

        public static final int btn_back_sol = 2131230878;

        public static final int btn_back_sol_2 = 2131230879;

        public static final int btn_boarder_tr = 2131230880;

        public static final int btn_bot_s = 2131230881;

        public static final int btn_bx_boader_large_rs = 2131230882;

        public static final int btn_bx_boarder_rs = 2131230883;

        public static final int btn_bx_border_resort = 2131230884;

        public static final int btn_cam_13 = 2131230886;

        public static final int btn_check = 2131230887;

        public static final int btn_check_13 = 2131230888;

        public static final int btn_check_addr = 2131230889;

        public static final int btn_check_addr_dw = 2131230890;

        public static final int btn_close_popup = 2131230896;

        public static final int btn_del = 2131230897;

        public static final int btn_del_ = 2131230898;

        public static final int btn_del_dw = 2131230899;

        public static final int btn_del_s_g_21_sj = 2131230900;

        public static final int btn_dialog_ag = 2131230901;

        public static final int btn_do_login = 2131230902;

        public static final int btn_dowhat_24 = 2131230903;

        public static final int btn_dowhat_more = 2131230904;

        public static final int btn_float_checkin_d = 2131230905;

        public static final int btn_float_checkout_d = 2131230906;

        public static final int btn_float_iot_d = 2131230907;

        public static final int btn_float_nshd = 2131230908;

        public static final int btn_float_nshd_paras_hotel = 2131230909;

        public static final int btn_float_on_schedule_paras_hotel = 2131230910;

        public static final int btn_float_smartkey_c = 2131230911;

        public static final int btn_float_smartkey_d = 2131230912;

        public static final int btn_float_smartkey_paras_hotel = 2131230913;

        public static final int btn_heart = 2131230916;

        public static final int btn_heart_bk = 2131230917;

        public static final int btn_heart_dw = 2131230918;

        public static final int btn_left_14 = 2131230920;

        public static final int btn_loc_sol = 2131230921;

        public static final int btn_main_dw = 2131230922;

        public static final int btn_men_down = 2131230923;

        public static final int btn_minus = 2131230924;

        public static final int btn_ok_p = 2131230927;

        public static final int btn_plus = 2131230929;

        public static final int btn_prev = 2131230930;

        public static final int btn_right_14 = 2131230935;

        public static final int btn_search = 2131230936;

        public static final int btn_service_loc = 2131230937;

        public static final int btn_sml_line = 2131230938;

        public static final int btn_sml_line_b = 2131230939;

        public static final int btn_user = 2131230942;

        public static final int btn_user_chd = 2131230943;

        public static final int btn_user_chd_gallery = 2131230944;

        public static final int btn_user_gallery = 2131230945;

        public static final int btn_viewm_9 = 2131230946;

        public static final int bubble_2023_54 = 2131230947;

        public static final int building_0 = 2131230948;

        public static final int building_1 = 2131230949;

        public static final int building_2 = 2131230950;

        public static final int building_3 = 2131230951;

        public static final int building_4 = 2131230952;

        public static final int building_5 = 2131230953;

        public static final int building_6 = 2131230954;

        public static final int building_7 = 2131230955;

        public static final int building_8 = 2131230956;

        public static final int building_9 = 2131230957;

        public static final int bx_4_room_user = 2131230958;

        public static final int bx_4_room_user_dw = 2131230959;

        public static final int bx_back_point_checkout = 2131230960;

        public static final int bx_back_stay_info_matie = 2131230961;

        public static final int bx_cancel_border = 2131230962;

        public static final int bx_cart_delete_all = 2131230963;

        public static final int bx_category_shrd = 2131230964;

        public static final int bx_image_add = 2131230965;

        public static final int bx_loading_bg_default_dialog = 2131230966;

        public static final int bx_location_order = 2131230967;

        public static final int bx_main_contents_page = 2131230968;

        public static final int bx_main_room_info = 2131230969;

        public static final int bx_matie_boader_back = 2131230970;

        public static final int bx_matie_green_card = 2131230971;

        public static final int bx_service_location = 2131230972;

        public static final int bx_shape = 2131230973;

        public static final int bx_sqare = 2131230974;

        public static final int check_box_blue = 2131230975;

        public static final int check_box_dw = 2131230976;

        public static final int check_off = 2131230977;

        public static final int check_on = 2131230978;

        public static final int chk_paras_condo_m = 2131230979;

        public static final int chk_paras_condo_m_dw = 2131230980;

        public static final int hanwha_card = 2131231113;

        public static final int hanwha_card_gray = 2131231114;

        public static final int leciel_card = 2131231340;

        public static final int close_white_x_btn_diaog = 2131230983;

        public static final int com_chk_off = 2131230985;

        public static final int com_chk_on = 2131230986;

        public static final int concierge_bottom_gradient = 2131231006;

        public static final int confirm_not_select = 2131231007;

        public static final int confirm_select = 2131231008;

        public static final int default_image = 2131231009;

        public static final int del_stop_uploading = 2131231010;

        public static final int divider_vertical = 2131231016;

        public static final int doorlock_back = 2131231017;

        public static final int doorlock_back2 = 2131231018;

        public static final int friend_ripple_effect = 2131231104;

        public static final int grad_07 = 2131231107;

        public static final int grad_5_4 = 2131231108;

        public static final int ic__212 = 2131231115;

        public static final int ic_arrow_down = 2131231118;

        public static final int ic_arrow_down_gallery = 2131231119;

        public static final int ic_arrow_down_small = 2131231120;

        public static final int ic_arrow_right_bk = 2131231121;

        public static final int ic_back_dw_webview_2021 = 2131231122;

        public static final int ic_back_gallery = 2131231123;

        public static final int ic_back_gallery_true_w = 2131231124;

        public static final int ic_back_gallery_w = 2131231125;

        public static final int ic_back_webview_2021 = 2131231126;

        public static final int ic_badge_ad = 2131231127;

        public static final int ic_baseline_photo_album_24 = 2131231128;

        public static final int ic_baseline_zoom_out_map_24 = 2131231129;

        public static final int ic_btn_back_bk = 2131231130;

        public static final int ic_btn_back_true_bk = 2131231131;

        public static final int ic_btn_back_true_wh = 2131231132;

        public static final int ic_btn_back_wh = 2131231133;

        public static final int ic_btn_chk = 2131231134;

        public static final int ic_btn_chk_dw = 2131231135;

        public static final int ic_btn_del_item = 2131231137;

        public static final int ic_btn_floating_hanwha = 2131231138;

        public static final int ic_btn_min = 2131231139;

        public static final int ic_btn_min_iot = 2131231140;

        public static final int ic_btn_out = 2131231141;

        public static final int ic_btn_plu = 2131231142;

        public static final int ic_btn_plus_iot = 2131231143;

        public static final int ic_btn_prev = 2131231144;

        public static final int ic_btn_small = 2131231145;

        public static final int ic_btn_small_dw = 2131231146;

        public static final int ic_btn_x_pp = 2131231147;

        public static final int ic_bx_shape = 2131231148;

        public static final int ic_car_h = 2131231155;

        public static final int ic_card = 2131231156;

        public static final int ic_checkout_close = 2131231157;

        public static final int ic_checkout_close_color = 2131231158;

        public static final int ic_checkout_pay_wait = 2131231159;

        public static final int ic_checkout_popup = 2131231160;

        public static final int ic_chk_box = 2131231161;

        public static final int ic_chk_box_dw = 2131231162;

        public static final int ic_circle_wh = 2131231163;

        public static final int ic_condition_bad = 2131231170;

        public static final int ic_condition_bad_dw = 2131231171;

        public static final int ic_condition_good = 2131231172;

        public static final int ic_condition_good_dw = 2131231173;

        public static final int ic_copy = 2131231174;

        public static final int ic_copy_pr = 2131231175;

        public static final int ic_delivery_emp = 2131231176;

        public static final int ic_delivery_robot = 2131231177;

        public static final int ic_dialog_bar = 2131231178;

        public static final int ic_dialog_checkout_info_01 = 2131231179;

        public static final int ic_dialog_checkout_info_02 = 2131231180;

        public static final int ic_dialog_top_bar = 2131231181;

        public static final int ic_doorlock_set = 2131231182;

        public static final int ic_dowhat_logo_32 = 2131231183;

        public static final int ic_ex = 2131231184;

        public static final int ic_fb = 2131231188;

        public static final int ic_floating = 2131231189;

        public static final int ic_front_dw_webview_2021 = 2131231190;

        public static final int ic_front_webview_2021 = 2131231191;

        public static final int ic_gallery = 2131231192;

        public static final int ic_icon_ionic_ios_arrow_forward = 2131231203;

        public static final int ic_icon_ionic_ios_arrow_forward_aeb2bb = 2131231204;

        public static final int ic_image_review = 2131231205;

        public static final int ic_iot_remote_light = 2131231206;

        public static final int ic_iot_remote_light_dw = 2131231207;

        public static final int ic_iot_remote_temp = 2131231208;

        public static final int ic_iot_remote_temp_dw = 2131231209;

        public static final int ic_kakao = 2131231210;

        public static final int ic_key = 2131231211;

        public static final int ic_key_clip = 2131231212;

        public static final int ic_key_manage = 2131231213;

        public static final int ic_key_send = 2131231214;

        public static final int ic_key_share = 2131231215;

        public static final int ic_location_code = 2131231219;

        public static final int ic_location_order_x = 2131231220;

        public static final int ic_location_room = 2131231221;

        public static final int ic_main_floating = 2131231225;

        public static final int ic_main_floating_resort = 2131231226;

        public static final int ic_map_pin = 2131231227;

        public static final int ic_matie_logo_100 = 2131231228;

        public static final int ic_matie_map_pin = 2131231229;

        public static final int ic_menu_2 = 2131231230;

        public static final int ic_menu_2_dw = 2131231231;

        public static final int ic_menu_3 = 2131231232;

        public static final int ic_menu_3_dw = 2131231233;

        public static final int ic_menu_4 = 2131231234;

        public static final int ic_menu_4_dw = 2131231235;

        public static final int ic_menu_booking = 2131231236;

        public static final int ic_menu_dowhat = 2131231237;

        public static final int ic_menu_dowhat_dw = 2131231238;

        public static final int ic_menu_home = 2131231239;

        public static final int ic_menu_home_dw = 2131231240;

        public static final int ic_menu_mypage = 2131231241;

        public static final int ic_my_coupon = 2131231247;

        public static final int ic_naver = 2131231248;

        public static final int ic_navi_2 = 2131231249;

        public static final int ic_notice = 2131231250;

        public static final int ic_notice_hanwha = 2131231251;

        public static final int ic_option = 2131231253;

        public static final int ic_option_check = 2131231254;

        public static final int ic_option_check_off = 2131231255;

        public static final int ic_option_select = 2131231256;

        public static final int ic_parking_plus = 2131231257;

        public static final int ic_pin_trans_nshd = 2131231258;

        public static final int ic_play_cic_gallery = 2131231259;

        public static final int ic_popup = 2131231260;

        public static final int ic_popup_close = 2131231261;

        public static final int ic_popup_close_b = 2131231262;

        public static final int ic_qr_cam = 2131231263;

        public static final int ic_rob = 2131231264;

        public static final int ic_round_pin = 2131231265;

        public static final int ic_send_pr = 2131231267;

        public static final int ic_setting_pr = 2131231268;

        public static final int ic_shape = 2131231269;

        public static final int ic_share = 2131231270;

        public static final int ic_share_wh = 2131231271;

        public static final int ic_star = 2131231272;

        public static final int ic_star_big = 2131231273;

        public static final int ic_star_big_dw = 2131231274;

        public static final int ic_star_dw = 2131231275;

        public static final int ic_star_lg = 2131231276;

        public static final int ic_swh_on = 2131231277;

        public static final int ic_switch_gre_off = 2131231278;

        public static final int ic_top_back_2020 = 2131231279;

        public static final int ic_web_trance_bk = 2131231280;

        public static final int ic_web_trance_wh = 2131231281;

        public static final int ic_x_dialog_bottom_sheet = 2131231282;

        public static final int icon_arrow_back = 2131231283;

        public static final int icon_bottom_checkout = 2131231284;

        public static final int icon_bottom_checkout_2 = 2131231285;

        public static final int icon_bottom_home = 2131231286;

        public static final int icon_bottom_keyshare = 2131231287;

        public static final int icon_bottom_keyshare_2 = 2131231288;

        public static final int icon_checkin = 2131231292;

        public static final int icon_checkin_done = 2131231293;

        public static final int icon_checkin_not_yet = 2131231294;

        public static final int icon_checkin_now = 2131231295;

        public static final int icon_checkout_hanwha = 2131231296;

        public static final int icon_close_x_white = 2131231298;

        public static final int icon_ionic_ios_arrow_forward_gallery = 2131231304;

        public static final int icon_manual = 2131231305;

        public static final int icon_mobile_key_hanwha = 2131231306;

        public static final int icon_more = 2131231307;

        public static final int icon_more_chekcin = 2131231308;

        public static final int icon_my_order = 2131231309;

        public static final int icon_pin_red = 2131231312;

        public static final int icon_play = 2131231313;

        public static final int icon_play_wh = 2131231314;

        public static final int icon_popup2 = 2131231315;

        public static final int icon_reserve = 2131231316;

        public static final int icon_reset = 2131231317;

        public static final int icon_restaurant = 2131231318;

        public static final int icon_roomservice = 2131231319;

        public static final int icon_share_key_hanwha = 2131231320;

        public static final int icon_solid_key = 2131231321;

        public static final int icon_tourist = 2131231324;

        public static final int icon_x_24 = 2131231325;

        public static final int image_pop_up = 2131231326;

        public static final int img_def_gray_dowhat = 2131231327;

        public static final int img_def_round = 2131231328;

        public static final int img_default_gallery = 2131231329;

        public static final int img_paras_key_manage = 2131231331;

        public static final int img_round_green_circle = 2131231332;

        public static final int img_user_def_1_2_1124 = 2131231334;

        public static final int img_user_def_2_2_1124 = 2131231335;

        public static final int img_user_def_3_2_1124 = 2131231336;

        public static final int img_user_def_4_2_1124 = 2131231337;

        public static final int inf_9 = 2131231338;

        public static final int logo_hanwha = 2131231343;

        public static final int logo_login = 2131231344;

        public static final int main_menu_elevator_2023 = 2131231357;

        public static final int mask_gra_4_res = 2131231358;

        public static final int mask_mainc_m = 2131231359;

        public static final int matie_bx_smartkey_count = 2131231370;

        public static final int matie_dowhat_main_logo = 2131231371;

        public static final int music_type_jazz = 2131231409;

        public static final int music_type_pop = 2131231410;

        public static final int music_type_rnb = 2131231411;

        public static final int new_2020 = 2131231414;

        public static final int not_round_corner_top_white = 2131231416;

        public static final int order_menu_bottom_gradient = 2131231432;

        public static final int p0_img_arrow_right_grey = 2131231433;

        public static final int p0_img_camera_default_android = 2131231434;

        public static final int p0_img_camera_take_photo_android = 2131231435;

        public static final int p0_img_close_black_x_button = 2131231436;

        public static final int p0_img_close_white_x_button = 2131231437;

        public static final int p8_img_tap_count_pink = 2131231438;

        public static final int pic_edit_1_chat = 2131231440;

        public static final int pic_edit_2_chat = 2131231441;

        public static final int pic_edit_3_chat = 2131231442;

        public static final int qrcode_20180313101125 = 2131231447;

        public static final int rating_star = 2131231448;

        public static final int rating_star_big = 2131231449;

        public static final int ripple_effect_mask = 2131231450;

        public static final int roomservice_bottom_gradient = 2131231451;

        public static final int round_corner_top_gray_dialog = 2131231452;

        public static final int round_corner_top_white = 2131231453;

        public static final int round_corner_top_white_dialog = 2131231454;

        public static final int round_dot_popup_ = 2131231455;

        public static final int round_dw_popup = 2131231456;

        public static final int round_pin_user = 2131231457;

        public static final int s_fac2_1 = 2131231458;

        public static final int s_fac2_2 = 2131231459;

        public static final int s_fac2_3 = 2131231460;

        public static final int s_fac2_4 = 2131231461;

        public static final int s_fac2_5 = 2131231462;

        public static final int selector_blue_check_icon = 2131231463;

        public static final int selector_bookmark_on_off = 2131231464;

        public static final int selector_check_address = 2131231465;

        public static final int selector_check_chk = 2131231466;

        public static final int selector_check_chk2 = 2131231467;

        public static final int selector_check_down_dowhat = 2131231468;

        public static final int selector_check_option_required = 2131231469;

        public static final int selector_check_option_selected = 2131231470;

        public static final int selector_check_overlap = 2131231471;

        public static final int selector_check_paras_condo_m = 2131231472;

        public static final int selector_check_small = 2131231473;

        public static final int selector_condition_bad = 2131231474;

        public static final int selector_condition_good = 2131231475;

        public static final int selector_gallery_check_box = 2131231476;

        public static final int selector_hanwha_check_icon = 2131231477;

        public static final int selector_homepage_url = 2131231478;

        public static final int selector_iot_remote_light = 2131231479;

        public static final int selector_iot_remote_temp = 2131231480;

        public static final int selector_matie_btn_small = 2131231481;

        public static final int selector_matie_btn_small_reverse = 2131231482;

        public static final int selector_menu_main_01 = 2131231483;

        public static final int selector_menu_main_02 = 2131231484;

        public static final int selector_menu_main_03 = 2131231485;

        public static final int selector_order_history_process_back = 2131231486;

        public static final int selector_order_history_resort = 2131231487;

        public static final int selector_photo_review = 2131231488;

        public static final int selector_power_gram_check_box = 2131231489;

        public static final int selector_resort_btn_small = 2131231490;

        public static final int selector_resort_btn_small_reverse = 2131231491;

        public static final int selector_room_tab_text_color = 2131231492;

        public static final int selector_room_tab_text_color_v2 = 2131231493;

        public static final int selector_set_time = 2131231494;

        public static final int selector_set_time_resort = 2131231495;

        public static final int selector_switch_dowhat_user = 2131231496;

        public static final int selector_trip_heart = 2131231497;

        public static final int selector_trip_heart_bk = 2131231498;

        public static final int selector_viewtype_background = 2131231499;

        public static final int selector_viewtype_text_color = 2131231500;

        public static final int selector_webview_tablet_back = 2131231501;

        public static final int selector_webview_tablet_front = 2131231502;

        public static final int shape_bottom_bar_main = 2131231503;

        public static final int shape_order_count_circle = 2131231504;

        public static final int shape_rounded_rect_white = 2131231505;

        public static final int shape_rounded_rect_white_resort = 2131231506;

        public static final int shape_underline = 2131231507;

        public static final int star_dw_3_half_user_dwdw_s = 2131231510;

        public static final int star_dw_3_user = 2131231511;

        public static final int star_dw_3_user_dwdw = 2131231512;

        public static final int star_dw_3_user_dwdw_s = 2131231513;

        public static final int star_dw_3_user_s = 2131231514;

        public static final int tab_orderhistory_resort_v2 = 2131231515;

        public static final int tab_orderhistory_resort_v2_dw = 2131231516;

        public static final int tab_selector = 2131231517;

        public static final int tab_selector_resort = 2131231518;

        public static final int tab_selector_resort_v2 = 2131231519;

        public static final int temp1_nsd = 2131231520;

        public static final int user_rating_start = 2131231524;

        public static final int x_2023_215 = 2131231527;

    }

    public static final class font {
        private font() { }

        public static final int noto_sans_regular = 2131296256;

        public static final int notosanskr_bold = 2131296257;

        public static final int notosanskr_light = 2131296258;

        public static final int notosanskr_medium = 2131296259;

        public static final int notosanskr_regular = 2131296260;

        public static final int timesnow_bold = 2131296262;

        public static final int timesnow_bold_italic = 2131296263;

        public static final int timesnow_semibold = 2131296264;

        public static final int timesnow_semibold_italic = 2131296265;

        public static final int timesnow_semilight = 2131296266;
    }

    public static final class id {
        private id() { }

        public static final int BASE = 2131361793;

        public static final int CardViewGoToWriteReview = 2131361797;

        public static final int CongestSetup = 2131361800;

        public static final int PROGRESS = 2131361810;

        public static final int SWITCH = 2131361819;

        public static final int app_bar = 2131361899;

        public static final int appbar = 2131361901;

        public static final int baseView = 2131361915;

        public static final int boxLeft = 2131361928;

        public static final int boxRight = 2131361929;

        public static final int cardViewAd = 2131361955;

        public static final int cardViewAdd = 2131361956;

        public static final int cardViewAgreeAll = 2131361957;

        public static final int cardViewCanReview = 2131361958;

        public static final int cardViewCancel = 2131361959;

        public static final int cardViewCat = 2131361960;

        public static final int cardViewCheckIn = 2131361961;

        public static final int cardViewCheckout = 2131361962;

        public static final int cardViewClose = 2131361963;

        public static final int cardViewConcierge = 2131361964;

        public static final int cardViewConfirm = 2131361965;

        public static final int cardViewDetailReview = 2131361966;

        public static final int cardViewFinish = 2131361967;

        public static final int cardViewFront = 2131361968;

        public static final int cardViewImage = 2131361969;

        public static final int cardViewImg = 2131361970;

        public static final int cardViewItem = 2131361971;

        public static final int cardViewManageMobileKey = 2131361972;

        public static final int cardViewMaster = 2131361973;

        public static final int cardViewMenu = 2131361974;

        public static final int cardViewMenuBooking = 2131361975;

        public static final int cardViewMenuOrder = 2131361976;

        public static final int cardViewMoreCheckin = 2131361977;

        public static final int cardViewMyReview = 2131361978;

        public static final int cardViewNoParking = 2131361979;

        public static final int cardViewOpenDoor = 2131361980;

        public static final int cardViewOpenElevator = 2131361981;

        public static final int cardViewOrder = 2131361982;

        public static final int cardViewOrderLocation = 2131361983;

        public static final int cardViewOrderPlace = 2131361984;

        public static final int cardViewParking = 2131361985;

        public static final int cardViewProgessCheck = 2131361986;

        public static final int cardViewProgessFinish = 2131361987;

        public static final int cardViewRefuse = 2131361988;

        public static final int cardViewReqeust = 2131361989;

        public static final int cardViewReset = 2131361990;

        public static final int cardViewResiger = 2131361991;

        public static final int cardViewRoomImageRoot = 2131361992;

        public static final int cardViewRoot = 2131361993;

        public static final int cardViewSelectRecheckin = 2131361994;

        public static final int cardViewServiceLocation = 2131361995;

        public static final int cardViewSwitch = 2131361996;

        public static final int cardViewType = 2131361997;

        public static final int cardViewUrl = 2131361998;

        public static final int cardViewWait = 2131361999;

        public static final int cardViewWriteReview = 2131362000;

        public static final int collapsingToolbar1 = 2131362020;

        public static final int coordinator = 2131362030;

        public static final int coordinatorLayoutRoot = 2131362031;

        public static final int dateTimePickerMeetingDate = 2131362040;

        public static final int dialogRoot = 2131362055;

        public static final int dowhatuser_check_in_graph = 2131362064;

        public static final int dowhatuser_concierge_graph = 2131362065;

        public static final int dowhatuser_home_graph = 2131362066;

        public static final int dowhatuser_init_graph = 2131362067;

        public static final int dowhatuser_roomservice_graph = 2131362068;

        public static final int dowhatuser_share_key_graph = 2131362069;

        public static final int edTxtImportCertPasswd = 2131362084;

        public static final int editTextCarNumber = 2131362086;

        public static final int editTextCarNumber2 = 2131362087;

        public static final int editTextCardDay = 2131362088;

        public static final int editTextCardMonth = 2131362089;

        public static final int editTextCardNumber = 2131362090;

        public static final int editTextCardYear = 2131362091;

        public static final int editTextCheckInCode = 2131362092;

        public static final int editTextCode = 2131362093;

        public static final int editTextCountryNumber = 2131362094;

        public static final int editTextDetails = 2131362095;

        public static final int editTextInput = 2131362096;

        public static final int editTextInput1 = 2131362097;

        public static final int editTextInput2 = 2131362098;

        public static final int editTextInput3 = 2131362099;

        public static final int editTextInput4 = 2131362100;

        public static final int editTextInputFirst = 2131362101;

        public static final int editTextInputSecond = 2131362102;

        public static final int editTextInputThird = 2131362103;

        public static final int editTextInputWithButton = 2131362104;

        public static final int editTextName = 2131362105;

        public static final int editTextNickName = 2131362106;

        public static final int editTextPhoneNumber = 2131362107;

        public static final int editTextReviewMessage = 2131362108;

        public static final int editTextSlaveInput1 = 2131362109;

        public static final int editTextSlaveInput2 = 2131362110;

        public static final int editTextSlaveInput3 = 2131362111;

        public static final int editTextSlaveInput4 = 2131362112;

        public static final int editTextUsePoint = 2131362113;

        public static final int editTextUserName = 2131362114;

        public static final int fragmentBreakTime = 2131362199;

        public static final int fragmentCheckIn = 2131362200;

        public static final int fragmentCheckReservation = 2131362201;

        public static final int fragmentConcierge = 2131362202;

        public static final int fragmentExpressCheckinRoot = 2131362203;

        public static final int fragmentHomeUser = 2131362204;

        public static final int fragmentMapView = 2131362205;

        public static final int fragmentRoomService = 2131362206;

        public static final int fragmentSplash = 2131362207;

        public static final int fragmentWaitKeyShare = 2131362208;

        public static final int frameLayoutAd = 2131362210;

        public static final int frameLayoutAdd = 2131362211;

        public static final int frameLayoutAddParking = 2131362212;

        public static final int frameLayoutBackground = 2131362213;

        public static final int frameLayoutBooking = 2131362214;

        public static final int frameLayoutBreakTimeWithImage = 2131362215;

        public static final int frameLayoutCancel = 2131362216;

        public static final int frameLayoutCancel3 = 2131362217;

        public static final int frameLayoutCarInfo = 2131362218;

        public static final int frameLayoutCard = 2131362219;

        public static final int frameLayoutCart = 2131362220;

        public static final int frameLayoutCartOption = 2131362221;

        public static final int frameLayoutCell = 2131362222;

        public static final int frameLayoutClose = 2131362223;

        public static final int frameLayoutConfirm = 2131362224;

        public static final int frameLayoutContainer = 2131362225;

        public static final int frameLayoutContents = 2131362226;

        public static final int frameLayoutDelete = 2131362227;

        public static final int frameLayoutDisable = 2131362228;

        public static final int frameLayoutDisableOrderBg = 2131362229;

        public static final int frameLayoutDoWhat = 2131362230;

        public static final int frameLayoutElevatorPopup = 2131362231;

        public static final int frameLayoutExclude = 2131362232;

        public static final int frameLayoutExpiration = 2131362233;

        public static final int frameLayoutFloating = 2131362234;

        public static final int frameLayoutGalleryContainer = 2131362235;

        public static final int frameLayoutImageView = 2131362236;

        public static final int frameLayoutInside = 2131362237;

        public static final int frameLayoutIsUse = 2131362238;

        public static final int frameLayoutKeyRoomActivate = 2131362239;

        public static final int frameLayoutKeyRoomManage = 2131362240;

        public static final int frameLayoutKeyRoomShare = 2131362241;

        public static final int frameLayoutLocationBottonSheetRoot = 2131362242;

        public static final int frameLayoutMain = 2131362243;

        public static final int frameLayoutMainContents = 2131362244;

        public static final int frameLayoutMinus = 2131362245;

        public static final int frameLayoutMinus2 = 2131362246;

        public static final int frameLayoutMyPage = 2131362247;

        public static final int frameLayoutOrder = 2131362248;

        public static final int frameLayoutOrderHistory = 2131362249;

        public static final int frameLayoutOrderList = 2131362250;

        public static final int frameLayoutPlus = 2131362251;

        public static final int frameLayoutPlus2 = 2131362252;

        public static final int frameLayoutRoot = 2131362253;

        public static final int frameLayoutTop = 2131362254;

        public static final int frameLayoutTopBar = 2131362255;

        public static final int frameLayoutTouch = 2131362256;

        public static final int frameLayoutUrl = 2131362257;

        public static final int frameLayoutUsePoint = 2131362258;

        public static final int frameLayoutVideo = 2131362259;

        public static final int frameLayutMapView = 2131362260;

        public static final int imagViewItemImage = 2131362289;

        public static final int imageButtonBack = 2131362291;

        public static final int imageButtonClose = 2131362292;

        public static final int imageButtonControlAll = 2131362293;

        public static final int imageButtonControlGroup = 2131362294;

        public static final int imageButtonDoWhat = 2131362295;

        public static final int imageButtonSearch = 2131362296;

        public static final int imageView = 2131362297;

        public static final int imageViewAgree = 2131362298;

        public static final int imageViewAgreeAll = 2131362299;

        public static final int imageViewAgreeLocationTerm = 2131362300;

        public static final int imageViewAgreeMarketingPrivacy = 2131362301;

        public static final int imageViewAgreeMarketingTerm = 2131362302;

        public static final int imageViewAgreePrivacyTerm = 2131362303;

        public static final int imageViewAgreePushTerm = 2131362304;

        public static final int imageViewAgreeServiceTerm = 2131362305;

        public static final int imageViewAgreeTeenagerTerm = 2131362306;

        public static final int imageViewBack = 2131362307;

        public static final int imageViewBackBottom = 2131362308;

        public static final int imageViewBackKeyManage = 2131362309;

        public static final int imageViewBackKeyRoomManage = 2131362310;

        public static final int imageViewBackKeyRoomShare = 2131362311;

        public static final int imageViewBackground = 2131362312;

        public static final int imageViewBg = 2131362313;

        public static final int imageViewBuilding = 2131362314;

        public static final int imageViewCamera = 2131362315;

        public static final int imageViewCancel = 2131362316;

        public static final int imageViewCard = 2131362317;

        public static final int imageViewCheck = 2131362318;

        public static final int imageViewCheckBox = 2131362319;

        public static final int imageViewCheckNumber = 2131362320;

        public static final int imageViewCheckout = 2131362321;

        public static final int imageViewClose = 2131362322;

        public static final int imageViewCloseFloating = 2131362323;

        public static final int imageViewConditionNotOk = 2131362324;

        public static final int imageViewConditionOk = 2131362325;

        public static final int imageViewConfirmReservation = 2131362326;

        public static final int imageViewContents = 2131362327;

        public static final int imageViewCoupon = 2131362328;

        public static final int imageViewDelete = 2131362329;

        public static final int imageViewFacebook = 2131362330;

        public static final int imageViewFinish = 2131362331;

        public static final int imageViewHomePage = 2131362332;

        public static final int imageViewIcon = 2131362333;

        public static final int imageViewImage = 2131362334;

        public static final int imageViewImageMore = 2131362335;

        public static final int imageViewKakao = 2131362336;

        public static final int imageViewLoc = 2131362337;

        public static final int imageViewLoginBg = 2131362338;

        public static final int imageViewLogo = 2131362339;

        public static final int imageViewMap = 2131362340;

        public static final int imageViewMapPin = 2131362341;

        public static final int imageViewMask = 2131362342;

        public static final int imageViewMenu = 2131362343;

        public static final int imageViewMenuImage = 2131362344;

        public static final int imageViewMinus = 2131362345;

        public static final int imageViewMusicRoom = 2131362346;

        public static final int imageViewNaver = 2131362347;

        public static final int imageViewPaySelect = 2131362348;

        public static final int imageViewPicture = 2131362349;

        public static final int imageViewPlus = 2131362350;

        public static final int imageViewPopupImage = 2131362351;

        public static final int imageViewPreview = 2131362352;

        public static final int imageViewProfile = 2131362353;

        public static final int imageViewQr = 2131362354;

        public static final int imageViewQrCode = 2131362355;

        public static final int imageViewRequestReserve = 2131362356;

        public static final int imageViewResMenuImage = 2131362357;

        public static final int imageViewReset = 2131362358;

        public static final int imageViewRestaurantIcon = 2131362359;

        public static final int imageViewRestrantImage = 2131362360;

        public static final int imageViewReviewImage = 2131362361;

        public static final int imageViewRoomService = 2131362362;

        public static final int imageViewSelect = 2131362363;

        public static final int imageViewSelect2 = 2131362364;

        public static final int imageViewSelect3 = 2131362365;

        public static final int imageViewSelect4 = 2131362366;

        public static final int imageViewSelectBuilding = 2131362367;

        public static final int imageViewSelectMusicRoom = 2131362368;

        public static final int imageViewSelectParking = 2131362369;

        public static final int imageViewSelectRoom = 2131362370;

        public static final int imageViewSelectRoomType = 2131362371;

        public static final int imageViewSelectView = 2131362372;

        public static final int imageViewSelection = 2131362373;

        public static final int imageViewSetting = 2131362374;

        public static final int imageViewShadow = 2131362375;

        public static final int imageViewShowLocationTerm = 2131362376;

        public static final int imageViewShowMarketingTerm = 2131362377;

        public static final int imageViewShowPrivacyTerm = 2131362378;

        public static final int imageViewShowPushTerm = 2131362379;

        public static final int imageViewShowServiceTerm = 2131362380;

        public static final int imageViewShowTeenagerTerm = 2131362381;

        public static final int imageViewStar1 = 2131362382;

        public static final int imageViewStar2 = 2131362383;

        public static final int imageViewStar3 = 2131362384;

        public static final int imageViewStar4 = 2131362385;

        public static final int imageViewStar5 = 2131362386;

        public static final int imageViewStart1 = 2131362387;

        public static final int imageViewStart2 = 2131362388;

        public static final int imageViewStart3 = 2131362389;

        public static final int imageViewStart4 = 2131362390;

        public static final int imageViewStart5 = 2131362391;

        public static final int imageViewThumbnail = 2131362392;

        public static final int imageViewTitle = 2131362393;

        public static final int imageViewTouristIcon = 2131362394;

        public static final int imageViewWebViewBack = 2131362395;

        public static final int imageViewWebViewFront = 2131362396;

        public static final int imageviewClosePopup = 2131362397;

        public static final int imageviewDeviceType = 2131362398;

        public static final int layoutBottomBar = 2131362421;

        public static final int layoutCheckInNavigation = 2131362422;

        public static final int layoutContainer = 2131362423;

        public static final int layoutMobileTopBar = 2131362424;

        public static final int layoutPayment = 2131362425;

        public static final int layoutRating1 = 2131362426;

        public static final int layoutRating2 = 2131362427;

        public static final int layoutRating3 = 2131362428;

        public static final int layoutRating4 = 2131362429;

        public static final int layoutRating5 = 2131362430;

        public static final int layoutRoot = 2131362431;

        public static final int layoutSmartKeyActivate = 2131362432;

        public static final int layoutSmartKeyList = 2131362433;

        public static final int layoutSmartKeyManage = 2131362434;

        public static final int layoutSmartKeyShare = 2131362435;

        public static final int layoutTopBar = 2131362436;

        public static final int layoutTopbar = 2131362437;

        public static final int linearLayoutAddReservation = 2131362446;

        public static final int linearLayoutAddToCart = 2131362447;

        public static final int linearLayoutAdditional = 2131362448;

        public static final int linearLayoutAgreeLocationTerm = 2131362449;

        public static final int linearLayoutAgreeMarketingPrivacy = 2131362450;

        public static final int linearLayoutAgreeMarketingTerm = 2131362451;

        public static final int linearLayoutAgreePrivacyTerm = 2131362452;

        public static final int linearLayoutAgreePushTerm = 2131362453;

        public static final int linearLayoutAgreeServiceTerm = 2131362454;

        public static final int linearLayoutAgreeTeenagerTerm = 2131362455;

        public static final int linearLayoutAgreeTerm = 2131362456;

        public static final int linearLayoutBackground = 2131362457;

        public static final int linearLayoutBottom = 2131362458;

        public static final int linearLayoutBottomBar = 2131362459;

        public static final int linearLayoutCancelReason = 2131362460;

        public static final int linearLayoutCart = 2131362461;

        public static final int linearLayoutCell = 2131362462;

        public static final int linearLayoutCheckList = 2131362463;

        public static final int linearLayoutCheckNum = 2131362464;

        public static final int linearLayoutCheckShareKey = 2131362465;

        public static final int linearLayoutCheckout = 2131362466;

        public static final int linearLayoutCheckoutTerm = 2131362467;

        public static final int linearLayoutCheckoutValance = 2131362468;

        public static final int linearLayoutCode = 2131362469;

        public static final int linearLayoutConfirmReservation = 2131362470;

        public static final int linearLayoutContainer = 2131362471;

        public static final int linearLayoutContents = 2131362472;

        public static final int linearLayoutContentsRoot = 2131362473;

        public static final int linearLayoutCount = 2131362474;

        public static final int linearLayoutCustomOrderItem1 = 2131362475;

        public static final int linearLayoutCustomOrderItem2 = 2131362476;

        public static final int linearLayoutCustomOrderItem3 = 2131362477;

        public static final int linearLayoutCustomOrderItem4 = 2131362478;

        public static final int linearLayoutCustomOrderSelect = 2131362479;

        public static final int linearLayoutDateTop = 2131362480;

        public static final int linearLayoutDialogFrame = 2131362481;

        public static final int linearLayoutDisableOrder = 2131362482;

        public static final int linearLayoutDot = 2131362483;

        public static final int linearLayoutElevator = 2131362484;

        public static final int linearLayoutEnableOrder = 2131362485;

        public static final int linearLayoutEstimateTime = 2131362486;

        public static final int linearLayoutFacility = 2131362487;

        public static final int linearLayoutFloating = 2131362488;

        public static final int linearLayoutHome = 2131362489;

        public static final int linearLayoutInfo = 2131362490;

        public static final int linearLayoutIotController = 2131362491;

        public static final int linearLayoutItemPriceInfo = 2131362492;

        public static final int linearLayoutLocation = 2131362493;

        public static final int linearLayoutMarketArea = 2131362494;

        public static final int linearLayoutMember = 2131362495;

        public static final int linearLayoutMemo = 2131362496;

        public static final int linearLayoutMenu = 2131362497;

        public static final int linearLayoutMobileKeyManage = 2131362498;

        public static final int linearLayoutMusicRoom = 2131362499;

        public static final int linearLayoutNever = 2131362500;

        public static final int linearLayoutNotOk = 2131362501;

        public static final int linearLayoutNotSelectAddReservation = 2131362502;

        public static final int linearLayoutNotice = 2131362503;

        public static final int linearLayoutOpenDoor = 2131362504;

        public static final int linearLayoutOption = 2131362505;

        public static final int linearLayoutOrder = 2131362506;

        public static final int linearLayoutOrderCart = 2131362507;

        public static final int linearLayoutOrderCount = 2131362508;

        public static final int linearLayoutOrderNotice = 2131362509;

        public static final int linearLayoutOrderPlace = 2131362510;

        public static final int linearLayoutParking = 2131362511;

        public static final int linearLayoutParking2 = 2131362512;

        public static final int linearLayoutParkingRegister = 2131362513;

        public static final int linearLayoutPassword = 2131362514;

        public static final int linearLayoutPoint = 2131362515;

        public static final int linearLayoutProfile = 2131362516;

        public static final int linearLayoutProgress = 2131362517;

        public static final int linearLayoutProgress1 = 2131362518;

        public static final int linearLayoutProgress2 = 2131362519;

        public static final int linearLayoutProgress3 = 2131362520;

        public static final int linearLayoutQr = 2131362521;

        public static final int linearLayoutRating = 2131362522;

        public static final int linearLayoutReconnect = 2131362523;

        public static final int linearLayoutReconnect2 = 2131362524;

        public static final int linearLayoutRecycle = 2131362525;

        public static final int linearLayoutRefuse = 2131362526;

        public static final int linearLayoutRequest = 2131362527;

        public static final int linearLayoutRequestNow = 2131362528;

        public static final int linearLayoutRequestReserve = 2131362529;

        public static final int linearLayoutRequestReserveMakeup = 2131362530;

        public static final int linearLayoutResAddInfo = 2131362531;

        public static final int linearLayoutResCloseDate = 2131362532;

        public static final int linearLayoutResClosedDate = 2131362533;

        public static final int linearLayoutResIncludeInfo = 2131362534;

        public static final int linearLayoutResNumber = 2131362535;

        public static final int linearLayoutResOperationHour = 2131362536;

        public static final int linearLayoutResPrice = 2131362537;

        public static final int linearLayoutResType = 2131362538;

        public static final int linearLayoutResWarningInfo = 2131362539;

        public static final int linearLayoutReviewImage = 2131362540;

        public static final int linearLayoutRobo = 2131362541;

        public static final int linearLayoutRobotPassword = 2131362542;

        public static final int linearLayoutRoom = 2131362543;

        public static final int linearLayoutRoomSelect = 2131362544;

        public static final int linearLayoutRoomType = 2131362545;

        public static final int linearLayoutRoot = 2131362546;

        public static final int linearLayoutSelectAddReservation = 2131362547;

        public static final int linearLayoutSelectBuilding = 2131362548;

        public static final int linearLayoutSelectHuman = 2131362549;

        public static final int linearLayoutSelectRobot = 2131362550;

        public static final int linearLayoutSelectRoomType = 2131362551;

        public static final int linearLayoutSelectView = 2131362552;

        public static final int linearLayoutSelfCheckIn = 2131362553;

        public static final int linearLayoutSelfCheckout = 2131362554;

        public static final int linearLayoutSend = 2131362555;

        public static final int linearLayoutServiceLocationSelect = 2131362556;

        public static final int linearLayoutShareKey = 2131362557;

        public static final int linearLayoutShowTerm = 2131362558;

        public static final int linearLayoutSmartKey = 2131362559;

        public static final int linearLayoutTab = 2131362560;

        public static final int linearLayoutText = 2131362561;

        public static final int linearLayoutTime = 2131362562;

        public static final int linearLayoutTop = 2131362563;

        public static final int linearLayoutTopBar = 2131362564;

        public static final int linearLayoutTopBarWrapper = 2131362565;

        public static final int linearLayoutTopLayer = 2131362566;

        public static final int linearLayoutUse = 2131362567;

        public static final int linearLayoutUseCoupon = 2131362568;

        public static final int linearLayoutUsePoint = 2131362569;

        public static final int linearLayoutValidOrder = 2131362570;

        public static final int linearLayoutVoucher = 2131362571;

        public static final int linearLayoutWaitAndCancel = 2131362572;

        public static final int lottieLayerName = 2131362581;

        public static final int lottieLayerName2 = 2131362582;

        public static final int nav_host_fragment = 2131362652;

        public static final int nestedScrollViewMain = 2131362664;

        public static final int numberPickerHour = 2131362678;

        public static final int numberPickerMinute = 2131362679;

        public static final int photoView = 2131362718;

        public static final int photoViewImage = 2131362719;

        public static final int photoViewVideo = 2131362720;

        public static final int recyclerFacilities = 2131362738;

        public static final int recyclerView = 2131362739;

        public static final int recyclerViewAlbum = 2131362740;

        public static final int recyclerViewAmPm = 2131362741;

        public static final int recyclerViewCategory = 2131362742;

        public static final int recyclerViewCoupon = 2131362743;

        public static final int recyclerViewCouponList = 2131362744;

        public static final int recyclerViewDate = 2131362745;

        public static final int recyclerViewFeel = 2131362746;

        public static final int recyclerViewGreenCard = 2131362747;

        public static final int recyclerViewHour = 2131362748;

        public static final int recyclerViewIotGroup = 2131362749;

        public static final int recyclerViewIotList = 2131362750;

        public static final int recyclerViewItem = 2131362751;

        public static final int recyclerViewItemList = 2131362752;

        public static final int recyclerViewKeyList = 2131362753;

        public static final int recyclerViewKeyRoomList = 2131362754;

        public static final int recyclerViewLangList = 2131362755;

        public static final int recyclerViewList = 2131362756;

        public static final int recyclerViewManualCategory = 2131362757;

        public static final int recyclerViewMenu = 2131362758;

        public static final int recyclerViewMenuSet = 2131362759;

        public static final int recyclerViewMinute = 2131362760;

        public static final int recyclerViewMyCoupon = 2131362761;

        public static final int recyclerViewMyReview = 2131362762;

        public static final int recyclerViewNation = 2131362763;

        public static final int recyclerViewNotice = 2131362764;

        public static final int recyclerViewOptionList = 2131362765;

        public static final int recyclerViewOrder = 2131362766;

        public static final int recyclerViewParkingList = 2131362767;

        public static final int recyclerViewPayment = 2131362768;

        public static final int recyclerViewPicture = 2131362769;

        public static final int recyclerViewPictures = 2131362770;

        public static final int recyclerViewReCheckin = 2131362771;

        public static final int recyclerViewReview = 2131362772;

        public static final int recyclerViewSubList = 2131362773;

        public static final int recyclerViewTime = 2131362774;

        public static final int recyclerViewTourCategory = 2131362775;

        public static final int recyclerViewTourItem = 2131362776;

        public static final int recyclerViewYear = 2131362777;

        public static final int recyclerviewRestaurant = 2131362778;

        public static final int recyclerviewVehicle = 2131362779;

        public static final int root_application_graph = 2131362790;

        public static final int rtbProductRating = 2131362793;

        public static final int scrollView = 2131362804;

        public static final int swipeRefreshLayout = 2131362869;

        public static final int tabLayout = 2131362872;

        public static final int texViewQrText = 2131362888;

        public static final int textViewAddToCart = 2131362896;

        public static final int textViewAddress = 2131362897;

        public static final int textViewAlarmBadge = 2131362898;

        public static final int textViewAvgRating = 2131362899;

        public static final int textViewBreakTimeWithImage = 2131362900;

        public static final int textViewBuilding = 2131362901;

        public static final int textViewCancel = 2131362902;

        public static final int textViewCancel3 = 2131362903;

        public static final int textViewCancelReason = 2131362904;

        public static final int textViewCardType = 2131362905;

        public static final int textViewCat = 2131362906;

        public static final int textViewCategoryName = 2131362907;

        public static final int textViewCategoryTitle = 2131362908;

        public static final int textViewChangeLocation = 2131362909;

        public static final int textViewChangePwd = 2131362910;

        public static final int textViewChangeUserInfo = 2131362911;

        public static final int textViewCheck = 2131362912;

        public static final int textViewCheckId = 2131362913;

        public static final int textViewCheckInDate = 2131362914;

        public static final int textViewCheckInTime = 2131362915;

        public static final int textViewCheckOld = 2131362916;

        public static final int textViewCheckOutDate = 2131362917;

        public static final int textViewCheckOutPopup = 2131362918;

        public static final int textViewCheckOutTime = 2131362919;

        public static final int textViewCheckPhone = 2131362920;

        public static final int textViewCheckinDate = 2131362921;

        public static final int textViewCheckinNum = 2131362922;

        public static final int textViewCheckoutBasicString = 2131362923;

        public static final int textViewCheckoutBasicTime = 2131362924;

        public static final int textViewCheckoutDate = 2131362925;

        public static final int textViewCity = 2131362926;

        public static final int textViewClean = 2131362927;

        public static final int textViewClose = 2131362928;

        public static final int textViewCloseTime = 2131362929;

        public static final int textViewCloseTitle = 2131362930;

        public static final int textViewCondition1 = 2131362931;

        public static final int textViewConfirm = 2131362932;

        public static final int textViewConfirmTxt = 2131362933;

        public static final int textViewConnectState = 2131362934;

        public static final int textViewContents = 2131362935;

        public static final int textViewCount = 2131362936;

        public static final int textViewCount2 = 2131362937;

        public static final int textViewCountParking = 2131362938;

        public static final int textViewCouponApply = 2131362939;

        public static final int textViewCouponCnt = 2131362940;

        public static final int textViewCouponCondition = 2131362941;

        public static final int textViewCouponCount = 2131362942;

        public static final int textViewCouponDetailInfo = 2131362943;

        public static final int textViewCouponIntro = 2131362944;

        public static final int textViewCouponText = 2131362945;

        public static final int textViewCouponTitle = 2131362946;

        public static final int textViewCouponUseLater = 2131362947;

        public static final int textViewCouponUseNow = 2131362948;

        public static final int textViewCouponValidDate = 2131362949;

        public static final int textViewCurrentLocation = 2131362950;

        public static final int textViewDate = 2131362951;

        public static final int textViewDayLimitCnt = 2131362952;

        public static final int textViewDelete = 2131362953;

        public static final int textViewDeleteAll = 2131362954;

        public static final int textViewDeleteImage = 2131362955;

        public static final int textViewDesc = 2131362956;

        public static final int textViewDeviceKey = 2131362957;

        public static final int textViewDeviceName = 2131362958;

        public static final int textViewDuration = 2131362959;

        public static final int textViewEmailLogin = 2131362960;

        public static final int textViewEndSales = 2131362961;

        public static final int textViewErrorHint1 = 2131362962;

        public static final int textViewErrorHint2 = 2131362963;

        public static final int textViewEstimateTime = 2131362964;

        public static final int textViewExCarNumber = 2131362965;

        public static final int textViewExclude = 2131362966;

        public static final int textViewFinish = 2131362967;

        public static final int textViewFinishCheckin = 2131362968;

        public static final int textViewFloorName = 2131362969;

        public static final int textViewFront = 2131362970;

        public static final int textViewGoCart = 2131362971;

        public static final int textViewGoCheckoutNotice = 2131362972;

        public static final int textViewGoMenu = 2131362973;

        public static final int textViewGreetings = 2131362974;

        public static final int textViewHighRating = 2131362975;

        public static final int textViewHint = 2131362976;

        public static final int textViewHotelAddress = 2131362977;

        public static final int textViewHotelName = 2131362978;

        public static final int textViewInfo = 2131362979;

        public static final int textViewInput = 2131362980;

        public static final int textViewItem = 2131362981;

        public static final int textViewItemName = 2131362982;

        public static final int textViewKRW = 2131362983;

        public static final int textViewKey = 2131362984;

        public static final int textViewKeyActivate = 2131362985;

        public static final int textViewKeyCreate = 2131362986;

        public static final int textViewKeyMaster = 2131362987;

        public static final int textViewKeyRoomCopy = 2131362988;

        public static final int textViewKeyRoomManage = 2131362989;

        public static final int textViewKeyRoomShare = 2131362990;

        public static final int textViewKeyRoomShareCount = 2131362991;

        public static final int textViewKeyRoomSlaveShareCount = 2131362992;

        public static final int textViewKeySend = 2131362993;

        public static final int textViewKeySlave = 2131362994;

        public static final int textViewLastest = 2131362995;

        public static final int textViewLater = 2131362996;

        public static final int textViewLimitCount = 2131362997;

        public static final int textViewLocationPopup = 2131362998;

        public static final int textViewManualName = 2131362999;

        public static final int textViewMemo = 2131363000;

        public static final int textViewMemoLength = 2131363001;

        public static final int textViewMenu = 2131363002;

        public static final int textViewMenu1 = 2131363003;

        public static final int textViewMenu2 = 2131363004;

        public static final int textViewMenuBooking = 2131363005;

        public static final int textViewMenuIntro = 2131363006;

        public static final int textViewMenuName = 2131363007;

        public static final int textViewMenuOrder = 2131363008;

        public static final int textViewMenuPrice = 2131363009;

        public static final int textViewMinPrice = 2131363010;

        public static final int textViewMsg = 2131363011;

        public static final int textViewMusicRoom = 2131363012;

        public static final int textViewMyReview = 2131363013;

        public static final int textViewName = 2131363014;

        public static final int textViewNo = 2131363015;

        public static final int textViewNoContents = 2131363016;

        public static final int textViewNoContentsCoupon = 2131363017;

        public static final int textViewNoContentsFacilities = 2131363018;

        public static final int textViewNoContentsNotice = 2131363019;

        public static final int textViewNotPoint = 2131363020;

        public static final int textViewNotice = 2131363021;

        public static final int textViewOk = 2131363022;

        public static final int textViewOnPay = 2131363023;

        public static final int textViewOpenDoor = 2131363024;

        public static final int textViewOption = 2131363025;

        public static final int textViewOptionHeader = 2131363026;

        public static final int textViewOptionName = 2131363027;

        public static final int textViewOptionName2 = 2131363028;

        public static final int textViewOptionName3 = 2131363029;

        public static final int textViewOptionName4 = 2131363030;

        public static final int textViewOptionPrice = 2131363031;

        public static final int textViewOrderCnt = 2131363032;

        public static final int textViewOrderDisable = 2131363033;

        public static final int textViewOrderList = 2131363034;

        public static final int textViewOrderTerm = 2131363035;

        public static final int textViewOrderTime = 2131363036;

        public static final int textViewOrderTime2 = 2131363037;

        public static final int textViewOrderTitle = 2131363038;

        public static final int textViewOrderWaitingCountString = 2131363039;

        public static final int textViewOriginalPrice = 2131363040;

        public static final int textViewOverlay1 = 2131363041;

        public static final int textViewOverlay2 = 2131363042;

        public static final int textViewPage = 2131363043;

        public static final int textViewParking = 2131363044;

        public static final int textViewPayment = 2131363045;

        public static final int textViewPercent = 2131363046;

        public static final int textViewPhoneNumber = 2131363047;

        public static final int textViewPhotoReview = 2131363048;

        public static final int textViewPinNumber = 2131363049;

        public static final int textViewPoint = 2131363050;

        public static final int textViewPointStore = 2131363051;

        public static final int textViewPointUnStore = 2131363052;

        public static final int textViewPosition = 2131363053;

        public static final int textViewPrice = 2131363054;

        public static final int textViewPrice2 = 2131363055;

        public static final int textViewPurchaseTime = 2131363056;

        public static final int textViewRating = 2131363057;

        public static final int textViewRating2 = 2131363058;

        public static final int textViewRecheckinCount = 2131363059;

        public static final int textViewRecycle = 2131363060;

        public static final int textViewRecycleDesc = 2131363061;

        public static final int textViewRefuse = 2131363062;

        public static final int textViewRegister = 2131363063;

        public static final int textViewRequest = 2131363064;

        public static final int textViewRequestFix = 2131363065;

        public static final int textViewResAddInfo = 2131363066;

        public static final int textViewResClosedDate = 2131363067;

        public static final int textViewResIncludeInfo = 2131363068;

        public static final int textViewResInfoMore = 2131363069;

        public static final int textViewResMenu = 2131363070;

        public static final int textViewResMenuInfo = 2131363071;

        public static final int textViewResMenuMore = 2131363072;

        public static final int textViewResMenuPrice = 2131363073;

        public static final int textViewResNumber = 2131363074;

        public static final int textViewResOperationHour = 2131363075;

        public static final int textViewResPrice = 2131363076;

        public static final int textViewResType = 2131363077;

        public static final int textViewResWarningInfo = 2131363078;

        public static final int textViewReservationNum = 2131363079;

        public static final int textViewReserveName = 2131363080;

        public static final int textViewReserveTime = 2131363081;

        public static final int textViewRestaurantAddress = 2131363082;

        public static final int textViewRestaurantIntro = 2131363083;

        public static final int textViewRestaurantName = 2131363084;

        public static final int textViewRestaurantType = 2131363085;

        public static final int textViewReview = 2131363086;

        public static final int textViewReviewDate = 2131363087;

        public static final int textViewReviewText = 2131363088;

        public static final int textViewRobotPassword = 2131363089;

        public static final int textViewRoom = 2131363090;

        public static final int textViewRoomName = 2131363091;

        public static final int textViewRoomName2 = 2131363092;

        public static final int textViewRoomNum = 2131363093;

        public static final int textViewRoomNumber = 2131363094;

        public static final int textViewRoomService = 2131363095;

        public static final int textViewRoomService2 = 2131363096;

        public static final int textViewRoomServiceIntro = 2131363097;

        public static final int textViewRoomServiceIntro2 = 2131363098;

        public static final int textViewRoomStatus = 2131363099;

        public static final int textViewRoomType = 2131363100;

        public static final int textViewSelect = 2131363101;

        public static final int textViewSelectBuilding = 2131363102;

        public static final int textViewSelectCount = 2131363103;

        public static final int textViewSelectImage = 2131363104;

        public static final int textViewSelectItem = 2131363105;

        public static final int textViewSelectMusicRoom = 2131363106;

        public static final int textViewSelectParking = 2131363107;

        public static final int textViewSelectRecheckin = 2131363108;

        public static final int textViewSelectRoom = 2131363109;

        public static final int textViewSelectRoomType = 2131363110;

        public static final int textViewSelectView = 2131363111;

        public static final int textViewSelectedLocation = 2131363112;

        public static final int textViewSeq = 2131363113;

        public static final int textViewServiceLocation = 2131363114;

        public static final int textViewServiceLocationSelected = 2131363115;

        public static final int textViewSkip = 2131363116;

        public static final int textViewSubTitle = 2131363117;

        public static final int textViewTempSpeed = 2131363118;

        public static final int textViewTemperature = 2131363119;

        public static final int textViewTerm = 2131363120;

        public static final int textViewTextLength = 2131363121;

        public static final int textViewTime = 2131363122;

        public static final int textViewTimeMakeup1 = 2131363123;

        public static final int textViewTimeMakeup2 = 2131363124;

        public static final int textViewTitle = 2131363125;

        public static final int textViewTopBar = 2131363126;

        public static final int textViewTopTitle = 2131363127;

        public static final int textViewTotalPrice = 2131363128;

        public static final int textViewTotalPriceKRW = 2131363129;

        public static final int textViewTotalReview = 2131363130;

        public static final int textViewTouristDistance = 2131363131;

        public static final int textViewTouristName = 2131363132;

        public static final int textViewTouristType = 2131363133;

        public static final int textViewTryCheckOut = 2131363134;

        public static final int textViewType = 2131363135;

        public static final int textViewUnreadCnt = 2131363136;

        public static final int textViewUsePoint = 2131363137;

        public static final int textViewUsePointWarning = 2131363138;

        public static final int textViewUsedDate = 2131363139;

        public static final int textViewUserAllPoint = 2131363140;

        public static final int textViewUserEmail = 2131363141;

        public static final int textViewUserPoint = 2131363142;

        public static final int textViewValue = 2131363143;

        public static final int textViewVoucherPrice = 2131363144;

        public static final int textViewWifiName = 2131363145;

        public static final int textViewWifiPassword = 2131363146;

        public static final int textViewWriteReview = 2131363147;

        public static final int textViewconfirmReservation = 2131363148;

        public static final int textViewtName = 2131363149;

        public static final int textViewtitle = 2131363150;

        public static final int textrViewPayAccount = 2131363160;

        public static final int textureViewContents = 2131363161;

        public static final int textviewDeviceName = 2131363163;

        public static final int textviewHello = 2131363164;

        public static final int textviewIotGroupName = 2131363165;

        public static final int textviewMarketEmail = 2131363166;

        public static final int textviewMarketSns = 2131363167;

        public static final int textviewSwitch = 2131363168;

        public static final int toolBar = 2131363176;

        public static final int underLineTotal = 2131363203;

        public static final int viewAfterSelectMusicRoom = 2131363213;

        public static final int viewAfterSelectParking = 2131363214;

        public static final int viewAfterSelectView = 2131363215;

        public static final int viewBeforeSelectMusicRoom = 2131363216;

        public static final int viewBeforeSelectParking = 2131363217;

        public static final int viewBeforeSelectView = 2131363218;

        public static final int viewBg = 2131363219;

        public static final int viewBottom = 2131363220;

        public static final int viewCheckout = 2131363221;

        public static final int viewConfirmResrvation1 = 2131363222;

        public static final int viewConfirmResrvation2 = 2131363223;

        public static final int viewDivder = 2131363224;

        public static final int viewDivider = 2131363225;

        public static final int viewElevator = 2131363226;

        public static final int viewFinder = 2131363227;

        public static final int viewLine = 2131363228;

        public static final int viewLiner = 2131363229;

        public static final int viewMargin = 2131363230;

        public static final int viewOpenDoor = 2131363231;

        public static final int viewPagerConcierge = 2131363232;

        public static final int viewPagerEvent = 2131363233;

        public static final int viewPagerGallery = 2131363234;

        public static final int viewPagerMainContents = 2131363235;

        public static final int viewPagerManual = 2131363236;

        public static final int viewPagerOrderHistory = 2131363237;

        public static final int viewPagerRestaurant = 2131363238;

        public static final int viewPagerRoomService = 2131363239;

        public static final int viewPagerTour = 2131363240;

        public static final int viewSelectBuilding1 = 2131363241;

        public static final int viewSelectBuilding2 = 2131363242;

        public static final int viewSelectRoom1 = 2131363243;

        public static final int viewSelectRoom2 = 2131363244;

        public static final int viewSelectRoomType1 = 2131363245;

        public static final int viewSelectRoomType2 = 2131363246;

        public static final int viewShareKey = 2131363247;

        public static final int viewTop = 2131363248;

        public static final int view_pager_infinite = 2131363250;

        public static final int webView = 2131363258;

        public static final int webViewContents = 2131363259;

        public static final int webViewInFrame = 2131363260;

    }

    public static final class layout {
        private layout() { }

        public static final int activity_common_gallery_2021 = 2131558429;

        public static final int activity_dowhat_root = 2131558430;

        public static final int activity_express_checkin_root = 2131558431;

        public static final int activity_key_share_root = 2131558434;

        public static final int adapter_booking = 2131558439;

        public static final int adapter_booking_3 = 2131558440;

        public static final int adapter_can_review_list = 2131558441;

        public static final int adapter_check_in_room = 2131558442;

        public static final int adapter_checkout_condition = 2131558443;

        public static final int adapter_checkout_condition_image = 2131558444;

        public static final int adapter_common_gallery_album_2020 = 2131558445;

        public static final int adapter_common_gallery_picture_child = 2131558446;

        public static final int adapter_common_generic = 2131558447;

        public static final int adapter_common_generic_bottom_sheet = 2131558448;

        public static final int adapter_concierge_cart = 2131558449;

        public static final int adapter_concierge_item = 2131558450;

        public static final int adapter_coupon_list = 2131558451;

        public static final int adapter_date_time_picker = 2131558452;

        public static final int adapter_dowhat_menu = 2131558453;

        public static final int adapter_express_checkin_room = 2131558454;

        public static final int adapter_express_checkin_room_type = 2131558455;

        public static final int adapter_facilities = 2131558456;

        public static final int adapter_green_card = 2131558457;

        public static final int adapter_hotel_score = 2131558458;

        public static final int adapter_image_viewer = 2131558459;

        public static final int adapter_iot_remote = 2131558460;

        public static final int adapter_iot_remote_group = 2131558461;

        public static final int adapter_join_additional_list = 2131558462;

        public static final int adapter_main_coupon = 2131558463;

        public static final int adapter_manual_category = 2131558464;

        public static final int adapter_manual_item = 2131558465;

        public static final int adapter_menu_list = 2131558466;

        public static final int adapter_menu_preview = 2131558467;

        public static final int adapter_music_room = 2131558468;

        public static final int adapter_my_coupon_list = 2131558469;

        public static final int adapter_my_review = 2131558470;

        public static final int adapter_notice_user = 2131558471;

        public static final int adapter_order_detail = 2131558472;

        public static final int adapter_order_history = 2131558473;

        public static final int adapter_order_history_3 = 2131558474;

        public static final int adapter_order_option = 2131558475;

        public static final int adapter_order_payment = 2131558476;

        public static final int adapter_parking_list = 2131558477;

        public static final int adapter_popup_event_image = 2131558478;

        public static final int adapter_popup_event_text = 2131558479;

        public static final int adapter_restaurant_category = 2131558480;

        public static final int adapter_restaurant_item = 2131558481;

        public static final int adapter_review_list = 2131558482;

        public static final int adapter_room_key2 = 2131558483;

        public static final int adapter_room_key_list = 2131558484;

        public static final int adapter_room_service_item = 2131558485;

        public static final int adapter_roomservice_cart = 2131558486;

        public static final int adapter_roomservice_category = 2131558487;

        public static final int adapter_tour_category = 2131558488;

        public static final int adapter_tour_item = 2131558489;

        public static final int adapter_vehicle_user = 2131558490;

        public static final int adapter_view_type = 2131558491;

        public static final int boom_dialog = 2131558492;

        public static final int boom_layout = 2131558493;

        public static final int dialog_alert = 2131558517;

        public static final int dialog_alert_choice = 2131558518;

        public static final int dialog_alert_title = 2131558519;

        public static final int dialog_alert_with_sub = 2131558520;

        public static final int dialog_bottom_do_login = 2131558521;

        public static final int dialog_bottom_service_location = 2131558522;

        public static final int dialog_car_number_ex = 2131558523;

        public static final int dialog_check_live_point = 2131558524;

        public static final int dialog_checkout_complete = 2131558525;

        public static final int dialog_checkout_info = 2131558526;

        public static final int dialog_checkout_pay_ask = 2131558527;

        public static final int dialog_checkout_pay_wait = 2131558528;

        public static final int dialog_common_date_time_picker = 2131558529;

        public static final int dialog_common_generic_bottom_sheet = 2131558530;

        public static final int dialog_common_generic_selective_bottom_sheet = 2131558531;

        public static final int dialog_common_input = 2131558532;

        public static final int dialog_common_two_button = 2131558533;

        public static final int dialog_coupon_detail = 2131558534;

        public static final int dialog_express_checkin_ask = 2131558535;

        public static final int dialog_express_checkin_ask_person = 2131558536;

        public static final int dialog_express_checkin_complete = 2131558537;

        public static final int dialog_finish_add_car = 2131558538;

        public static final int dialog_home_floating = 2131558539;

        public static final int dialog_image_popup = 2131558540;

        public static final int dialog_input_name = 2131558541;

        public static final int dialog_iot_remote_temperature = 2131558542;

        public static final int dialog_loading = 2131558543;

        public static final int dialog_loading_with_text = 2131558544;

        public static final int dialog_menu_detail = 2131558545;

        public static final int dialog_order_ask = 2131558546;

        public static final int dialog_order_ask_custom = 2131558547;

        public static final int dialog_order_complete = 2131558548;

        public static final int dialog_order_delivery = 2131558549;

        public static final int dialog_order_dnd = 2131558550;

        public static final int dialog_ows_card_input = 2131558551;

        public static final int dialog_ows_payment = 2131558552;

        public static final int dialog_popup_event = 2131558553;

        public static final int dialog_purchase = 2131558554;

        public static final int dialog_reserve = 2131558555;

        public static final int dialog_roomservice_detail = 2131558556;

        public static final int dialog_select_recheckin = 2131558557;

        public static final int dialog_submit_hotel_score = 2131558558;

        public static final int dialog_term_agree_paras = 2131558559;

        public static final int dialog_term_agree_user = 2131558560;

        public static final int dialog_time_picker_android_spinner = 2131558561;

        public static final int dialog_user_emergency = 2131558562;

        public static final int dialog_user_one_button = 2131558563;

        public static final int dialog_user_one_button_with_desc = 2131558564;

        public static final int fragment_add_parking_car = 2131558590;

        public static final int fragment_auth_web_view_moblie = 2131558591;

        public static final int fragment_can_review = 2131558592;

        public static final int fragment_change_profile_user = 2131558593;

        public static final int fragment_check_in = 2131558594;

        public static final int fragment_check_in_room = 2131558595;

        public static final int fragment_check_music_room = 2131558596;

        public static final int fragment_check_reservation = 2131558597;

        public static final int fragment_checkout = 2131558598;

        public static final int fragment_checkout_pay = 2131558599;

        public static final int fragment_common_gallery_step_1 = 2131558600;

        public static final int fragment_common_gallery_step_2 = 2131558601;

        public static final int fragment_concierge = 2131558602;

        public static final int fragment_concierge_cart = 2131558603;

        public static final int fragment_concierge_sub = 2131558604;

        public static final int fragment_contents_detail = 2131558605;

        public static final int fragment_coupon = 2131558606;

        public static final int fragment_doorlock = 2131558607;

        public static final int fragment_elevator = 2131558608;

        public static final int fragment_evaluate = 2131558609;

        public static final int fragment_express_checkin_phase2 = 2131558610;

        public static final int fragment_express_checkin_phase3 = 2131558611;

        public static final int fragment_express_checkin_root = 2131558612;

        public static final int fragment_finish_checkin = 2131558613;

        public static final int fragment_green_card = 2131558614;

        public static final int fragment_home_user = 2131558616;

        public static final int fragment_hotel_stay_info = 2131558617;

        public static final int fragment_image_viewer = 2131558618;

        public static final int fragment_iot = 2131558619;

        public static final int fragment_iot_remote = 2131558620;

        public static final int fragment_manage_mobile_key_hanwha = 2131558621;

        public static final int fragment_manage_review = 2131558622;

        public static final int fragment_manual = 2131558623;

        public static final int fragment_manual_category = 2131558624;

        public static final int fragment_manual_detail = 2131558625;

        public static final int fragment_manual_detail_only_web = 2131558626;

        public static final int fragment_manual_detail_v1 = 2131558627;

        public static final int fragment_manual_item = 2131558628;

        public static final int fragment_manual_item_sub = 2131558629;

        public static final int fragment_map = 2131558630;

        public static final int fragment_menu = 2131558631;

        public static final int fragment_menu_list = 2131558632;

        public static final int fragment_mobile_key_main_hanwha = 2131558633;

        public static final int fragment_mobile_pay = 2131558634;

        public static final int fragment_my_coupon = 2131558635;

        public static final int fragment_my_coupon_detail = 2131558636;

        public static final int fragment_my_review = 2131558637;

        public static final int fragment_new_checkout = 2131558638;

        public static final int fragment_notice_detail = 2131558639;

        public static final int fragment_order_coupon = 2131558640;

        public static final int fragment_order_history = 2131558641;

        public static final int fragment_order_history_2 = 2131558642;

        public static final int fragment_order_history_sub = 2131558643;

        public static final int fragment_parking_list = 2131558644;

        public static final int fragment_parking_registration = 2131558645;

        public static final int fragment_qr_camera = 2131558646;

        public static final int fragment_restaurant = 2131558647;

        public static final int fragment_restaurant_category = 2131558648;

        public static final int fragment_restaurant_detail = 2131558649;

        public static final int fragment_restaurant_info = 2131558650;

        public static final int fragment_restaurant_item = 2131558651;

        public static final int fragment_restaurant_sub = 2131558652;

        public static final int fragment_review_list = 2131558653;

        public static final int fragment_roomservice = 2131558654;

        public static final int fragment_roomservice_cart = 2131558655;

        public static final int fragment_roomservice_category = 2131558656;

        public static final int fragment_roomservice_item = 2131558657;

        public static final int fragment_roomservice_root = 2131558658;

        public static final int fragment_select_building = 2131558659;

        public static final int fragment_select_lang_code = 2131558660;

        public static final int fragment_select_view_type = 2131558661;

        public static final int fragment_share_mobile_key_hanwha = 2131558662;

        public static final int fragment_smart_key = 2131558663;

        public static final int fragment_splash = 2131558664;

        public static final int fragment_text_viewer = 2131558665;

        public static final int fragment_tour = 2131558666;

        public static final int fragment_tour_category = 2131558667;

        public static final int fragment_tour_detail = 2131558668;

        public static final int fragment_tour_item = 2131558669;

        public static final int fragment_tour_item_sub = 2131558670;

        public static final int fragment_vehicle = 2131558671;

        public static final int fragment_wait_key_share = 2131558672;

        public static final int fragment_web_view = 2131558673;

        public static final int fragment_write_detail_review = 2131558674;

        public static final int just_viewpager2 = 2131558677;

        public static final int layout_bottom_bar_main = 2131558680;

        public static final int layout_card_view_join_check = 2131558681;

        public static final int layout_checkin_navigation = 2131558682;

        public static final int layout_date_time_picker = 2131558683;

        public static final int layout_menu_top_bar = 2131558684;

        public static final int layout_order_payment = 2131558685;

        public static final int layout_review_percent_bar = 2131558686;

        public static final int layout_search_with_button = 2131558687;

        public static final int layout_smart_key_activate = 2131558688;

        public static final int layout_smart_key_list = 2131558689;

        public static final int layout_smart_key_manage = 2131558690;

        public static final int layout_smart_key_share = 2131558691;

        public static final int layout_tab_two_choice = 2131558692;

        public static final int layout_top_bar = 2131558693;

        public static final int list_adapter_check_in_hanwha_building = 2131558694;

        public static final int list_adapter_re_checkin_room = 2131558695;

        public static final int lottie_view = 2131558696;

        public static final int main_view_tab_button = 2131558704;

        public static final int viewholder_main_image = 2131558773;

        public static final int viewholder_main_url = 2131558774;

        public static final int viewholder_main_video = 2131558775;
    }

    public static final class mipmap {
        private mipmap() { }

        public static final int ic_launcher_dowhat = 2131689473;

        public static final int ic_launcher_foreground = 2131689474;

        public static final int ic_launcher_round = 2131689475;
    }

    public static final class navigation {
        private navigation() { }

        public static final int dowhatuser_check_in_graph = 2131755008;

        public static final int dowhatuser_concierge_graph = 2131755009;

        public static final int dowhatuser_home_graph = 2131755010;

        public static final int dowhatuser_init_graph = 2131755011;

        public static final int dowhatuser_roomservice_graph = 2131755012;

        public static final int dowhatuser_share_key_graph = 2131755013;

        public static final int root_application_graph = 2131755014;

        public static final int root_express_checkin_graph = 2131755015;
    }

    public static final class raw {
        private raw() { }

        public static final int alert_colision = 2131886080;

        public static final int dowhat_co_kr = 2131886081;
    }

    public static final class string {
        private string() { }

        public static final int app_name = 2131951655;
    }

    public static final class style {
        private style() { }

        public static final int AnimationPopupStyle = 2132017163;

        public static final int AppBottomSheetDialogTheme = 2132017164;

        public static final int AppTheme = 2132017165;

        public static final int AppTheme_AppBarOverlay = 2132017166;

        public static final int AppTheme_PopupOverlay = 2132017167;

        public static final int CollapsingToolbar_TitleText = 2132017452;

        public static final int CustomBottomSheetStyle = 2132017454;

        public static final int DialogAnimationBottom = 2132017456;

        public static final int DialogAnimationLeft = 2132017457;

        public static final int DialogAnimationRestore = 2132017458;

        public static final int DoWhatAppTheme = 2132017459;

        public static final int DoWhatAppTheme_NoActionBar = 2132017460;

        public static final int FullScreenDialogAnimBottom = 2132017495;

        public static final int FullScreenDialogAnimLeft = 2132017496;

        public static final int FullScreenDialogNoAnim = 2132017497;

        public static final int ScoreRatingRoomService = 2132017555;

        public static final int ScoreRatingRoomServiceBig = 2132017556;

        public static final int Theme_AppCompat_Translucent = 2132017873;

        public static final int Theme_AppCompat_Transparent_NoActionBar = 2132017874;

        public static final int TitleText = 2132018080;

        public static final int background = 2132018496;

        public static final int buttonAsText = 2132018497;

        public static final int circleImageViewStyle = 2132018498;

        public static final int defaultButton = 2132018499;

        public static final int foodRatingBar = 2132018500;

        public static final int smart_order_cat = 2132018504;

        public static final int styleTextMain = 2132018505;

        public static final int tab_text = 2132018506;

        public static final int timesnow_bold = 2132018507;

        public static final int timesnow_bold_italic = 2132018508;

        public static final int timesnow_semibold = 2132018509;

        public static final int timesnow_semibold_italic = 2132018510;

        public static final int timesnow_semilight = 2132018511;

        public static final int topBar1Button = 2132018512;

        public static final int topBar2Button = 2132018513;

        public static final int topBar3Button = 2132018514;

        public static final int topbar1Bg = 2132018515;

        public static final int topbar1Text = 2132018516;

        public static final int topbar2Bg = 2132018517;

        public static final int topbar2Text = 2132018518;

        public static final int topbar3Bg = 2132018519;

        public static final int topbar3Text = 2132018520;

        public static final int topbarBackImageBlack = 2132018521;

        public static final int topbarBackImageWhite = 2132018522;

        public static final int topbarCloseBlack = 2132018523;

        public static final int topbarCloseWhite = 2132018524;
    }

    public static final class styleable {
        private styleable() { }

        public static final int[] EditTextWithDrawableClickEvent = new int[]{2130969217};

        public static final int[] LayoutTabTwoChoice = new int[]{2130969912, 2130969913};

        public static final int[] LayoutTopBar = new int[]{2130970049};

        public static final int[] NsLottieAttrs = new int[]{2130969437, 2130969438, 2130969439, 2130969440,
                2130969441, 2130969442, 2130969443, 2130969444, 2130969445, 2130969446, 2130969447,
                2130969448, 2130969449};

        public static final int[] OutlineTextView = new int[]{2130970011, 2130970012, 2130970013};

        public static final int EditTextWithDrawableClickEvent_hint = 0x00000000;

        public static final int LayoutTabTwoChoice_tabMenu1 = 0x00000000;

        public static final int LayoutTabTwoChoice_tabMenu2 = 0x00000001;

        public static final int LayoutTopBar_title = 0x00000000;

        public static final int NsLottieAttrs_lv_auto_play = 0x00000000;

        public static final int NsLottieAttrs_lv_loop = 0x00000001;

        public static final int NsLottieAttrs_lv_max = 0x00000002;

        public static final int NsLottieAttrs_lv_min = 0x00000003;

        public static final int NsLottieAttrs_lv_off_from = 0x00000004;

        public static final int NsLottieAttrs_lv_off_to = 0x00000005;

        public static final int NsLottieAttrs_lv_on_from = 0x00000006;

        public static final int NsLottieAttrs_lv_on_to = 0x00000007;

        public static final int NsLottieAttrs_lv_progress = 0x00000008;

        public static final int NsLottieAttrs_lv_raw = 0x00000009;

        public static final int NsLottieAttrs_lv_speed = 0x0000000a;

        public static final int NsLottieAttrs_lv_switch_status = 0x0000000b;

        public static final int NsLottieAttrs_lv_type = 0x0000000c;

        public static final int OutlineTextView_textStroke = 0x00000000;

        public static final int OutlineTextView_textStrokeColor = 0x00000001;

        public static final int OutlineTextView_textStrokeWidth = 0x00000002;
    }

    public static final class xml {
        private xml() { }

        public static final int filepaths = 2132148225;
    }
}
