package com.ixvozo.ilock;

public final class R {

    public static final class anim {
        public static final int guide_finger_scanning = 2130968576;
        public static final int push_up_in = 2130968577;
        public static final int push_up_out = 2130968578;

        public anim() {
        }
    }

    public static final class array {
        public static final int count = 2131099652;
        public static final int date = 2131099650;
        public static final int month = 2131099649;
        public static final int style = 2131099651;
        public static final int week = 2131099648;

        public array() {
        }
    }

    public static final class attr {
    }

    public static final class color {
        public static final int add_search_star_gray = 2131165297;
        public static final int add_search_star_gray1 = 2131165298;
        public static final int agree_color = 2131165212;
        public static final int back_text = 2131165291;
        public static final int background_color = 2131165194;
        public static final int bg = 2131165188;
        public static final int bg_color = 2131165201;
        public static final int black = 2131165198;
        public static final int blackmask = 2131165304;
        public static final int blue = 2131165317;
        public static final int bluebtnnor = 2131165284;
        public static final int bluebtnpre = 2131165285;
        public static final int brt = 2131165282;
        public static final int button_color = 2131165202;
        public static final int calendar_bg_color = 2131165206;
        public static final int calendar_title_color = 2131165205;
        public static final int content_bg = 2131165314;
        public static final int content_color = 2131165192;
        public static final int default_color1 = 2131165321;
        public static final int default_color2 = 2131165322;
        public static final int default_color3 = 2131165323;
        public static final int dialog_bg = 2131165293;
        public static final int filecontent = 2131165189;
        public static final int fontblue = 2131165295;
        public static final int fontred = 2131165296;
        public static final int friendText = 2131165214;
        public static final int global_content_Color = 2131165313;
        public static final int global_title_Color = 2131165312;
        public static final int gold = 2131165197;
        public static final int gray = 2131165211;
        public static final int gray1 = 2131165221;
        public static final int gray10 = 2131165230;
        public static final int gray11 = 2131165231;
        public static final int gray12 = 2131165232;
        public static final int gray13 = 2131165233;
        public static final int gray14 = 2131165234;
        public static final int gray15 = 2131165235;
        public static final int gray16 = 2131165236;
        public static final int gray17 = 2131165237;
        public static final int gray18 = 2131165238;
        public static final int gray19 = 2131165239;
        public static final int gray2 = 2131165222;
        public static final int gray20 = 2131165240;
        public static final int gray21 = 2131165241;
        public static final int gray3 = 2131165223;
        public static final int gray4 = 2131165224;
        public static final int gray5 = 2131165225;
        public static final int gray6 = 2131165226;
        public static final int gray7 = 2131165227;
        public static final int gray8 = 2131165228;
        public static final int gray9 = 2131165229;
        public static final int gray_black = 2131165210;
        public static final int gray_light = 2131165186;
        public static final int gray_text_color = 2131165207;
        public static final int green1 = 2131165262;
        public static final int green10 = 2131165271;
        public static final int green11 = 2131165272;
        public static final int green12 = 2131165273;
        public static final int green13 = 2131165274;
        public static final int green14 = 2131165275;
        public static final int green15 = 2131165276;
        public static final int green16 = 2131165277;
        public static final int green17 = 2131165278;
        public static final int green18 = 2131165279;
        public static final int green2 = 2131165263;
        public static final int green3 = 2131165264;
        public static final int green4 = 2131165265;
        public static final int green5 = 2131165266;
        public static final int green6 = 2131165267;
        public static final int green7 = 2131165268;
        public static final int green8 = 2131165269;
        public static final int green9 = 2131165270;
        public static final int grid1 = 2131165218;
        public static final int lineclorer = 2131165319;
        public static final int lineclorer2 = 2131165320;
        public static final int loadingBg = 2131165215;
        public static final int lock_red = 2131165316;
        public static final int map_route = 2131165283;
        public static final int more = 2131165204;
        public static final int msg_bg = 2131165290;
        public static final int mydata = 2131165288;
        public static final int orange = 2131165187;
        public static final int persion = 2131165292;
        public static final int person = 2131165301;
        public static final int picbule = 2131165280;
        public static final int picgreen = 2131165281;
        public static final int player_content = 2131165294;
        public static final int pubucolor = 2131165213;
        public static final int red = 2131165315;
        public static final int redbtnnor = 2131165286;
        public static final int redbtnpre = 2131165287;
        public static final int rednew = 2131165300;
        public static final int scores = 2131165309;
        public static final int selected = 2131165216;
        public static final int send_bg = 2131165308;
        public static final int share_bule = 2131165306;
        public static final int skyblue1 = 2131165242;
        public static final int skyblue10 = 2131165251;
        public static final int skyblue11 = 2131165252;
        public static final int skyblue12 = 2131165253;
        public static final int skyblue13 = 2131165254;
        public static final int skyblue14 = 2131165255;
        public static final int skyblue15 = 2131165256;
        public static final int skyblue16 = 2131165257;
        public static final int skyblue17 = 2131165258;
        public static final int skyblue18 = 2131165259;
        public static final int skyblue19 = 2131165260;
        public static final int skyblue2 = 2131165243;
        public static final int skyblue20 = 2131165261;
        public static final int skyblue3 = 2131165244;
        public static final int skyblue4 = 2131165245;
        public static final int skyblue5 = 2131165246;
        public static final int skyblue6 = 2131165247;
        public static final int skyblue7 = 2131165248;
        public static final int skyblue8 = 2131165249;
        public static final int skyblue9 = 2131165250;
        public static final int star_ent = 2131165307;
        public static final int star_home_page_gossip = 2131165299;
        public static final int tab_choose_color = 2131165184;
        public static final int tab_disable_color = 2131165303;
        public static final int tab_nochoose_color = 2131165302;
        public static final int text_color = 2131165195;
        public static final int text_title_select = 2131165209;
        public static final int text_title_slide = 2131165208;
        public static final int time_color = 2131165203;
        public static final int title = 2131165318;
        public static final int title_color = 2131165191;
        public static final int titlebg = 2131165310;
        public static final int titlebg_transparent = 2131165311;
        public static final int topbarbg = 2131165193;
        public static final int transparent = 2131165196;
        public static final int transparent_background = 2131165289;
        public static final int typebg = 2131165190;
        public static final int waterbg = 2131165219;
        public static final int waterfalltext = 2131165185;
        public static final int wateritembg = 2131165220;
        public static final int white = 2131165199;
        public static final int whiteOpacity = 2131165200;
        public static final int white_ = 2131165217;
        public static final int whole_gray = 2131165305;

        public color() {
        }
    }

    public static final class dimen {
        public static final int Size0 = 2131296261;
        public static final int Size1 = 2131296262;
        public static final int Size10 = 2131296263;
        public static final int Size100 = 2131296289;
        public static final int Size120 = 2131296291;
        public static final int Size13 = 2131296264;
        public static final int Size133 = 2131296288;
        public static final int Size15 = 2131296265;
        public static final int Size16 = 2131296267;
        public static final int Size2 = 2131296268;
        public static final int Size20 = 2131296266;
        public static final int Size210 = 2131296290;
        public static final int Size32 = 2131296273;
        public static final int Size33 = 2131296274;
        public static final int Size35 = 2131296275;
        public static final int Size36 = 2131296276;
        public static final int Size4 = 2131296269;
        public static final int Size40 = 2131296279;
        public static final int Size43 = 2131296281;
        public static final int Size44 = 2131296278;
        public static final int Size45 = 2131296280;
        public static final int Size48 = 2131296277;
        public static final int Size50 = 2131296286;
        public static final int Size53 = 2131296287;
        public static final int Size550 = 2131296292;
        public static final int Size6 = 2131296270;
        public static final int Size62 = 2131296282;
        public static final int Size64 = 2131296283;
        public static final int Size66 = 2131296284;
        public static final int Size68 = 2131296285;
        public static final int Size7 = 2131296272;
        public static final int Size8 = 2131296271;
        public static final int hometab_height = 2131296256;
        public static final int hometab_icon_height = 2131296257;
        public static final int line_scan_height = 2131296260;
        public static final int shadow_width = 2131296259;
        public static final int t_Size0 = 2131296293;
        public static final int t_Size1 = 2131296294;
        public static final int t_Size10 = 2131296303;
        public static final int t_Size11 = 2131296304;
        public static final int t_Size12 = 2131296305;
        public static final int t_Size13 = 2131296306;
        public static final int t_Size14 = 2131296307;
        public static final int t_Size15 = 2131296308;
        public static final int t_Size16 = 2131296309;
        public static final int t_Size17 = 2131296310;
        public static final int t_Size18 = 2131296311;
        public static final int t_Size19 = 2131296312;
        public static final int t_Size2 = 2131296295;
        public static final int t_Size20 = 2131296313;
        public static final int t_Size21 = 2131296314;
        public static final int t_Size22 = 2131296315;
        public static final int t_Size23 = 2131296316;
        public static final int t_Size24 = 2131296317;
        public static final int t_Size25 = 2131296318;
        public static final int t_Size26 = 2131296319;
        public static final int t_Size27 = 2131296320;
        public static final int t_Size28 = 2131296321;
        public static final int t_Size29 = 2131296322;
        public static final int t_Size3 = 2131296296;
        public static final int t_Size30 = 2131296323;
        public static final int t_Size31 = 2131296324;
        public static final int t_Size32 = 2131296325;
        public static final int t_Size33 = 2131296326;
        public static final int t_Size34 = 2131296327;
        public static final int t_Size35 = 2131296328;
        public static final int t_Size36 = 2131296329;
        public static final int t_Size37 = 2131296330;
        public static final int t_Size38 = 2131296331;
        public static final int t_Size39 = 2131296332;
        public static final int t_Size4 = 2131296297;
        public static final int t_Size40 = 2131296333;
        public static final int t_Size41 = 2131296334;
        public static final int t_Size42 = 2131296335;
        public static final int t_Size43 = 2131296336;
        public static final int t_Size44 = 2131296337;
        public static final int t_Size45 = 2131296338;
        public static final int t_Size46 = 2131296339;
        public static final int t_Size47 = 2131296340;
        public static final int t_Size48 = 2131296341;
        public static final int t_Size49 = 2131296342;
        public static final int t_Size5 = 2131296298;
        public static final int t_Size50 = 2131296343;
        public static final int t_Size6 = 2131296299;
        public static final int t_Size7 = 2131296300;
        public static final int t_Size8 = 2131296301;
        public static final int t_Size9 = 2131296302;
        public static final int title_height = 2131296258;

        public dimen() {
        }
    }

    public static final class drawable {
        public static final int background_selector = 2130837504;
        public static final int black_line = 2130837505;
        public static final int custom_dialog_cancel_bg = 2130837506;
        public static final int custom_dialog_cancel_bg_normal = 2130837507;
        public static final int custom_dialog_normal_bg = 2130837508;
        public static final int custom_dialog_normal_bg_normal = 2130837509;
        public static final int custom_dialog_normal_bg_pressed = 2130837510;
        public static final int custom_dialog_special_bg_normal = 2130837511;
        public static final int custom_dialog_special_bg_pressed = 2130837512;
        public static final int data_unselect = 2130837513;
        public static final int default_drawable1 = 2130837514;
        public static final int digital1 = 2130837515;
        public static final int digital2 = 2130837516;
        public static final int gl_btn_gray = 2130837517;
        public static final int gl_btn_gray_click = 2130837518;
        public static final int gl_btn_gray_normal = 2130837519;
        public static final int gl_btn_green = 2130837520;
        public static final int gl_btn_green_click = 2130837521;
        public static final int gl_btn_green_normal = 2130837522;
        public static final int gl_indicator_autocrop = 2130837523;
        public static final int gl_indicator_autocrop2 = 2130837524;
        public static final int gl_rotate_left = 2130837525;
        public static final int gl_rotate_left_click = 2130837526;
        public static final int gl_rotate_left_normal = 2130837527;
        public static final int gl_rotate_right = 2130837528;
        public static final int gl_rotate_right_click = 2130837529;
        public static final int gl_rotate_right_normal = 2130837530;
        public static final int ic_launcher = 2130837531;
        public static final int icon = 2130837532;
        public static final int line = 2130837533;
        public static final int listview_selector = 2130837534;
        public static final int net_empty = 2130837535;
        public static final int press = 2130837536;
        public static final int qn_bg1 = 2130837537;
        public static final int qn_bg2 = 2130837538;
        public static final int qn_bg3 = 2130837539;
        public static final int qn_bg420 = 2130837540;
        public static final int qn_bg6x = 2130837541;
        public static final int qn_bgno1 = 2130837542;
        public static final int qn_bgno2 = 2130837543;
        public static final int qn_bgno3 = 2130837544;
        public static final int qn_bgno4 = 2130837545;
        public static final int qn_bgno5 = 2130837546;
        public static final int qn_bgno6 = 2130837547;
        public static final int qn_bgno7 = 2130837548;
        public static final int qn_bt1 = 2130837549;
        public static final int qn_bt2 = 2130837550;
        public static final int qn_btpint1 = 2130837551;
        public static final int qn_btpint2 = 2130837552;
        public static final int qn_btright1 = 2130837553;
        public static final int qn_btrightdown = 2130837554;
        public static final int qn_change = 2130837555;
        public static final int qn_changeed = 2130837556;
        public static final int qn_fngerprint = 2130837557;
        public static final int qn_fngerprintx = 2130837558;
        public static final int qn_key1 = 2130837559;
        public static final int qn_key2 = 2130837560;
        public static final int qn_light = 2130837561;
        public static final int qn_navlight = 2130837562;
        public static final int qn_off = 2130837563;
        public static final int qn_on = 2130837564;
        public static final int qn_tabaa1 = 2130837565;
        public static final int qn_tabmore1 = 2130837566;
        public static final int qn_tabpicture1 = 2130837567;
        public static final int qn_taby1 = 2130837568;
        public static final int radiobtn_selector = 2130837569;
        public static final int scanningline = 2130837570;
        public static final int seek_drawable = 2130837571;
        public static final int seek_thumb = 2130837572;
        public static final int window_bg_old = 2130837573;

        public drawable() {
        }
    }

    public static final class id {
        public static final int app = 2131361862;
        public static final int auto_start = 2131361858;
        public static final int background_add = 2131361818;
        public static final int background_color = 2131361815;
        public static final int background_default = 2131361816;
        public static final int background_diy = 2131361817;
        public static final int background_select = 2131361820;
        public static final int backgroundgridView = 2131361814;
        public static final int btnCancel = 2131361881;
        public static final int btnRefresh = 2131361865;
        public static final int check_update = 2131361864;
        public static final int content_layout = 2131361793;
        public static final int count_name = 2131361821;
        public static final int count_text = 2131361836;
        public static final int countistView = 2131361822;
        public static final int day_text = 2131361852;
        public static final int dialog_item_layout = 2131361805;
        public static final int errorlayout = 2131361795;
        public static final int errortext = 2131361796;
        public static final int finger_count = 2131361825;
        public static final int finger_count_text = 2131361826;
        public static final int finger_setting_layout = 2131361823;
        public static final int gl_modify_avatar_bottom = 2131361809;
        public static final int gl_modify_avatar_cancel = 2131361811;
        public static final int gl_modify_avatar_image = 2131361808;
        public static final int gl_modify_avatar_rotate_left = 2131361810;
        public static final int gl_modify_avatar_rotate_right = 2131361813;
        public static final int gl_modify_avatar_save = 2131361812;
        public static final int guider_guest_text = 2131361830;
        public static final int guider_guest_view = 2131361831;
        public static final int guider_text = 2131361832;
        public static final int lldownload = 2131361877;
        public static final int loading = 2131361798;
        public static final int loadinglayout = 2131361794;
        public static final int lock_finger = 2131361854;
        public static final int lock_fnger = 2131361866;
        public static final int lock_gesture = 2131361869;
        public static final int lock_style_bg = 2131361855;
        public static final int lock_style_maskview = 2131361857;
        public static final int lock_style_text = 2131361856;
        public static final int lock_text = 2131361871;
        public static final int lockscreen_bg = 2131361829;
        public static final int lockscreen_confirmbg = 2131361833;
        public static final int lockscreen_fngerprint = 2131361834;
        public static final int lockscreen_pass_text = 2131361867;
        public static final int lockscreen_scan_line = 2131361835;
        public static final int lockscreen_unpass_text = 2131361868;
        public static final int main_more = 2131361849;
        public static final int main_picture = 2131361846;
        public static final int main_screen_bg = 2131361850;
        public static final int main_style = 2131361848;
        public static final int main_tab = 2131361842;
        public static final int main_title = 2131361841;
        public static final int main_word = 2131361844;
        public static final int mood_text = 2131361851;
        public static final int popup_layout = 2131361807;
        public static final int popup_text = 2131361806;
        public static final int preview_finger = 2131361827;
        public static final int progressBar1 = 2131361878;
        public static final int radio_layout = 2131361819;
        public static final int rate = 2131361863;
        public static final int retry = 2131361797;
        public static final int scanning_line = 2131361828;
        public static final int screen_gesture = 2131361870;
        public static final int screen_text = 2131361872;
        public static final int service_start = 2131361859;
        public static final int sound = 2131361861;
        public static final int start_lock = 2131361837;
        public static final int styleListView = 2131361873;
        public static final int style_more = 2131361875;
        public static final int style_name = 2131361824;
        public static final int style_open = 2131361876;
        public static final int style_select = 2131361874;
        public static final int tab_line1 = 2131361843;
        public static final int tab_line2 = 2131361845;
        public static final int tab_line3 = 2131361847;
        public static final int textView1 = 2131361838;
        public static final int time_text = 2131361853;
        public static final int tvAlreadyDownloadSize = 2131361879;
        public static final int titleview = 2131361792;
        public static final int topbarleftimg = 2131361799;
        public static final int topbarlefttv = 2131361800;
        public static final int topbarmidimg = 2131361802;
        public static final int topbarmidtv = 2131361801;
        public static final int topbarrightimg = 2131361804;
        public static final int topbarrighttv = 2131361803;
        public static final int tvapktotalsize = 2131361880;
        public static final int vibration = 2131361860;
        public static final int word_modtext = 2131361839;
        public static final int word_size = 2131361840;

        public id() {
        }
    }

    public static final class layout {
        public static final int baselayout = 2130903040;
        public static final int custom_dialog_cancel = 2130903041;
        public static final int custom_dialog_layout = 2130903042;
        public static final int custom_dialog_normal = 2130903043;
        public static final int gl_modify_avatar = 2130903044;
        public static final int layout_background = 2130903045;
        public static final int layout_background_item = 2130903046;
        public static final int layout_count_item = 2130903047;
        public static final int layout_countsetting = 2130903048;
        public static final int layout_error = 2130903049;
        public static final int layout_fingerprint_setting = 2130903050;
        public static final int layout_guider = 2130903051;
        public static final int layout_guider_guest = 2130903052;
        public static final int layout_guider_lock1 = 2130903053;
        public static final int layout_guider_lock2 = 2130903054;
        public static final int layout_loading = 2130903055;
        public static final int layout_lock_word = 2130903056;
        public static final int layout_main = 2130903057;
        public static final int layout_more = 2130903058;
        public static final int layout_network_error = 2130903059;
        public static final int layout_screen_lock = 2130903060;
        public static final int layout_style = 2130903061;
        public static final int layout_style_item = 2130903062;
        public static final int layout_upgrade = 2130903063;
        public static final int top_titlebar = 2130903064;

        public layout() {
        }
    }

    public static final class raw {
        public static final int denied = 2131034112;
        public static final int dot = 2131034113;
        public static final int unlocker = 2131034114;
    }

    public static final class string {
        public static final int app_name = 2131230728;
        public static final int cancel = 2131230735;
        public static final int crash_dialog_text = 2131230724;
        public static final int crash_dialog_title = 2131230723;
        public static final int crash_no = 2131230726;
        public static final int crash_notif_text = 2131230722;
        public static final int crash_notif_ticker_text = 2131230720;
        public static final int crash_notif_title = 2131230721;
        public static final int crash_subject = 2131230727;
        public static final int crash_yes = 2131230725;
        public static final int day = 2131230730;
        public static final int ensure = 2131230734;
        public static final int fingerprint = 2131230746;
        public static final int getLocalImage = 2131230748;
        public static final int lock_pass = 2131230739;
        public static final int lock_unpass = 2131230740;
        public static final int month = 2131230729;
        public static final int more = 2131230745;
        public static final int msg_network_timeout = 2131230731;
        public static final int network_timeout_try = 2131230732;
        public static final int no = 2131230738;
        public static final int picture = 2131230743;
        public static final int preview = 2131230741;
        public static final int prompt = 2131230736;
        public static final int startCamera = 2131230747;
        public static final int style = 2131230744;
        public static final int try_refresh = 2131230733;
        public static final int word = 2131230742;
        public static final int yes = 2131230737;

        public string() {
        }
    }

    public static final class style {
        public static final int AppBaseTheme = 2131427338;
        public static final int AppTheme = 2131427328;
        public static final int CustomDialog = 2131427335;
        public static final int CustomDialogOld = 2131427336;
        public static final int DialogAnimation = 2131427337;
        public static final int TitleRightTextButton = 2131427333;
        public static final int Transparent = 2131427334;
        public static final int basetopbar = 2131427329;
        public static final int topbarRight = 2131427332;
        public static final int topbarleft = 2131427330;
        public static final int topbarmid = 2131427331;

        public style() {
        }
    }

    public R() {
    }
}
