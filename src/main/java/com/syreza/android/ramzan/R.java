package com.syreza.android.ramzan;

public final class R {
    public static final class anim {
        public static final int grow_from_bottom=0x7f040000;
        public static final int grow_from_top=0x7f040001;
        public static final int grow_from_topleft_to_bottomright=0x7f040002;
        public static final int shrink_from_bottom=0x7f040003;
        public static final int shrink_from_bottomright_to_topleft=0x7f040004;
        public static final int shrink_from_top=0x7f040005;
    }
    public static final class array {
        public static final int Amal=0x7f060003;
        public static final int Comment=0x7f060005;
        public static final int Duration=0x7f060004;
        public static final int Times=0x7f060002;
        public static final int songTitles=0x7f060001;
        public static final int versesUrl=0x7f060000;
    }
    public static final class attr {
    }
    public static final class color {
        public static final int yellow=0x7f070000;
    }
    public static final class dimen {
        public static final int activity_horizontal_margin=0x7f080000;
        public static final int activity_vertical_margin=0x7f080001;
    }
    public static final class drawable {
        public static final int audio=0x7f020000;
        public static final int audio_actionbar=0x7f020001;
        public static final int background=0x7f020002;
        public static final int button=0x7f020003;
        public static final int calendar=0x7f020004;
        public static final int calender_actionbar=0x7f020005;
        public static final int calender_bg=0x7f020006;
        public static final int capture=0x7f020007;
        public static final int company_logo=0x7f020008;
        public static final int company_name=0x7f020009;
        public static final int custom_play=0x7f02000a;
        public static final int custom_stop=0x7f02000b;
        public static final int daily_schedule=0x7f02000c;
        public static final int dailyshedule_actionbar=0x7f02000d;
        public static final int hayagriva_icon=0x7f02000e;
        public static final int history=0x7f02000f;
        public static final int ic_launcher=0x7f020010;
        public static final int icon_about=0x7f020011;
        public static final int icon_home=0x7f020012;
        public static final int indianlaws_icon=0x7f020013;
        public static final int moreapps=0x7f020014;
        public static final int moreapps_actionbar=0x7f020015;
        public static final int pausenormal=0x7f020016;
        public static final int play1normal=0x7f020017;
        public static final int play1pressed=0x7f020018;
        public static final int prayer=0x7f020019;
        public static final int prayer_bg=0x7f02001a;
        public static final int prayer_tab=0x7f02001b;
        public static final int right_tab=0x7f02001c;
        public static final int slide1=0x7f02001d;
        public static final int slide2=0x7f02001e;
        public static final int slide3=0x7f02001f;
        public static final int slide4=0x7f020020;
        public static final int slide5=0x7f020021;
        public static final int slide6=0x7f020022;
        public static final int slide7=0x7f020023;
        public static final int slide8=0x7f020024;
        public static final int stop1normal=0x7f020025;
        public static final int stop1pressed=0x7f020026;
        public static final int tab_prayertime=0x7f020027;
        public static final int tab_rightway=0x7f020028;
    }

	public static final class id {
		public static final int about = 0x7f0c004b;
		public static final int aboutheaderlabel = 0x7f0c0001;
		public static final int adAdjustAboutme = 0x7f0c0000;
		public static final int adview = 0x7f0c000c;
		public static final int alam_textView = 0x7f0c0020;
		public static final int audio_action_img = 0x7f0c000d;
		public static final int audio_list = 0x7f0c000f;
		public static final int audio_tv = 0x7f0c000e;
		public static final int bt_cancel = 0x7f0c001c;
		public static final int bt_set = 0x7f0c001b;
		public static final int btnpause = 0x7f0c0032;
		public static final int btnplay = 0x7f0c0031;
		public static final int btnstop = 0x7f0c0033;
		public static final int btreminder = 0x7f0c0036;
		public static final int btshare = 0x7f0c0035;
		public static final int calender_action_img = 0x7f0c0010;
		public static final int calender_tv = 0x7f0c0011;
		public static final int checkBox_asr = 0x7f0c0018;
		public static final int checkBox_dhuhr = 0x7f0c0017;
		public static final int checkBox_fajar = 0x7f0c0015;
		public static final int checkBox_isha = 0x7f0c001a;
		public static final int checkBox_maghrib = 0x7f0c0019;
		public static final int checkBox_sunrise = 0x7f0c0016;
		public static final int comment_textView = 0x7f0c0022;
		public static final int daily_action_img = 0x7f0c001d;
		public static final int daily_shtv = 0x7f0c001e;
		public static final int duratio_textView = 0x7f0c0021;
		public static final int end_tc = 0x7f0c0009;
		public static final int hayagriva_img = 0x7f0c002e;
		public static final int hayagriva_ll = 0x7f0c002d;
		public static final int hayagriva_tv = 0x7f0c002f;
		public static final int history_action_img = 0x7f0c0024;
		public static final int history_tv = 0x7f0c0025;
		public static final int history_wv = 0x7f0c0026;
		public static final int home = 0x7f0c004a;
		public static final int imageView1 = 0x7f0c0012;
		public static final int indianlaws_img = 0x7f0c002b;
		public static final int indianlaws_ll = 0x7f0c002a;
		public static final int indianlaws_tv = 0x7f0c002c;
		public static final int lblimgcompanylogo = 0x7f0c0003;
		public static final int lblimgcompanyname = 0x7f0c0004;
		public static final int lbltoplinear = 0x7f0c0048;
		public static final int lbltvApplicationName = 0x7f0c0006;
		public static final int lbltvApplicationVersion = 0x7f0c0007;
		public static final int lbltvCopyright = 0x7f0c0008;
		public static final int lbltvDevelopedBy = 0x7f0c0002;
		public static final int lbltvcontactinfo = 0x7f0c0005;
		public static final int listView1 = 0x7f0c000b;
		public static final int llinternet = 0x7f0c0043;
		public static final int lltimings = 0x7f0c0039;
		public static final int moreapps_action_img = 0x7f0c0028;
		public static final int moreapps_tv = 0x7f0c0029;
		public static final int pager = 0x7f0c000a;
		public static final int playerWebView = 0x7f0c0034;
		public static final int prayertimelist = 0x7f0c0042;
		public static final int rightwaypray_wv = 0x7f0c0047;
		public static final int tab1 = 0x7f0c0045;
		public static final int tab2 = 0x7f0c0046;
		public static final int textView1 = 0x7f0c0027;
		public static final int time_listView = 0x7f0c0023;
		public static final int time_textView = 0x7f0c001f;
		public static final int tv_clickToshare = 0x7f0c0038;
		public static final int tv_currentlocation = 0x7f0c0037;
		public static final int tv_date = 0x7f0c0014;
		public static final int tv_location = 0x7f0c0013;
		public static final int tvasr = 0x7f0c003e;
		public static final int tvcityname = 0x7f0c0049;
		public static final int tvdate = 0x7f0c003a;
		public static final int tvdhuhur = 0x7f0c003d;
		public static final int tvfajar = 0x7f0c003b;
		public static final int tvinternet = 0x7f0c0044;
		public static final int tvisha = 0x7f0c0040;
		public static final int tvmaghrib = 0x7f0c003f;
		public static final int tvsongname = 0x7f0c0030;
		public static final int tvsunrise = 0x7f0c003c;
		public static final int view_divider = 0x7f0c0041;
	}

	public static final class layout {
		public static final int about_activity = 0x7f030000;
		public static final int activity_main = 0x7f030001;
		public static final int audio_gallery = 0x7f030002;
		public static final int calendar = 0x7f030003;
		public static final int customized_dialogbox = 0x7f030004;
		public static final int daily_schedule = 0x7f030005;
		public static final int history = 0x7f030006;
		public static final int listview = 0x7f030007;
		public static final int more_apps = 0x7f030008;
		public static final int player_activity = 0x7f030009;
		public static final int popup_grid_layout = 0x7f03000a;
		public static final int prayer_time = 0x7f03000b;
		public static final int prayerways_tabview = 0x7f03000c;
		public static final int rightway_prayer = 0x7f03000d;
		public static final int rowshedule = 0x7f03000e;
		public static final int rowtime = 0x7f03000f;
	}

	public static final class menu {
		public static final int main = 0x7f0b0000;
	}

	public static final class raw {
		public static final int allahu = 0x7f050000;
		public static final int alvida = 0x7f050001;
		public static final int namaz = 0x7f050002;
		public static final int ramzanbarkat = 0x7f050003;
		public static final int roze = 0x7f050004;
		public static final int timings = 0x7f050005;
	}

	public static final class string {
		public static final int about = 0x7f09001a;
		public static final int action_settings = 0x7f090001;
		public static final int app_name = 0x7f090000;
		public static final int appversion = 0x7f09002c;
		public static final int asr = 0x7f090014;
		public static final int audio = 0x7f090007;
		public static final int calendar = 0x7f09000a;
		public static final int city = 0x7f090010;
		public static final int clickToshare = 0x7f09001d;
		public static final int company_settings = 0x7f090028;
		public static final int companylogo = 0x7f09002a;
		public static final int comwebsite = 0x7f09002e;
		public static final int contactinfo = 0x7f09002b;
		public static final int copyright = 0x7f09002d;
		public static final int dailysh = 0x7f090008;
		public static final int date = 0x7f09001b;
		public static final int description = 0x7f090021;
		public static final int dhuhur = 0x7f090013;
		public static final int download = 0x7f090022;
		public static final int err_msg = 0x7f09001c;
		public static final int fajar = 0x7f090011;
		public static final int hayagriva = 0x7f090024;
		public static final int header_about = 0x7f090029;
		public static final int hello_world = 0x7f090002;
		public static final int history = 0x7f090006;
		public static final int history_pgh1 = 0x7f09001e;
		public static final int history_pgh2 = 0x7f09001f;
		public static final int history_pgh3 = 0x7f090020;
		public static final int indianlaws = 0x7f090023;
		public static final int isha = 0x7f090016;
		public static final int list = 0x7f090005;
		public static final int maghrib = 0x7f090015;
		public static final int menu_settings = 0x7f090027;
		public static final int moreapps = 0x7f09000b;
		public static final int no = 0x7f09000f;
		public static final int pause = 0x7f090018;
		public static final int play = 0x7f090017;
		public static final int prayertimes = 0x7f090009;
		public static final int quit = 0x7f09000c;
		public static final int really_quit = 0x7f09000d;
		public static final int start = 0x7f090003;
		public static final int stop = 0x7f090004;
		public static final int stopplay = 0x7f090019;
		public static final int sunrise = 0x7f090012;
		public static final int txtDevelopedBy = 0x7f090025;
		public static final int txtimgCD = 0x7f090026;
		public static final int yes = 0x7f09000e;
	}

	public static final class style {
		public static final int Animations = 0x7f0a0003;
		public static final int Animations_GrowFromBottom = 0x7f0a0004;
		public static final int Animations_GrowFromTop = 0x7f0a0005;
		public static final int Animations_PopDownMenu = 0x7f0a0006;
		public static final int AppBaseTheme = 0x7f0a0000;
		public static final int AppTheme = 0x7f0a0001;
		public static final int myTextStyle = 0x7f0a0002;
	}
}
