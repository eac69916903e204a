package com.tcs.ipl.rrl;

/** Automatically generated file. DO NOT MODIFY */
public final class R {
    public static final class anim {
        public static final int glow_finite=0x7f040000;
    }
    public static final class array {
        public static final int barcolors=0x7f080000;
        public static final int donut_chart_batting_fields=0x7f080003;
        public static final int donut_chart_bowling_fields=0x7f080004;
        public static final int donut_chart_iplseasons=0x7f080002;
        public static final int donut_chart_titles=0x7f080001;
        public static final int fifthWeekCode=0x7f080021;
        public static final int fifthWeekDate=0x7f080022;
        public static final int fifthWeekFirstTeam=0x7f080025;
        public static final int fifthWeekMonth=0x7f080023;
        public static final int fifthWeekPlace=0x7f080027;
        public static final int fifthWeekSecondTeam=0x7f080026;
        public static final int fifthWeekTime=0x7f080024;
        public static final int finalFirstTeam=0x7f08003a;
        public static final int finalWeekCode=0x7f080036;
        public static final int finalWeekDate=0x7f080037;
        public static final int finalWeekMonth=0x7f080038;
        public static final int finalWeekPlace=0x7f08003d;
        public static final int finalWeekSecondTeam=0x7f08003b;
        public static final int finalWeekSecondTeamShow=0x7f08003c;
        public static final int finalWeekTime=0x7f080039;
        public static final int firstWeekCode=0x7f080005;
        public static final int firstWeekDate=0x7f080006;
        public static final int firstWeekFirstTeam=0x7f080009;
        public static final int firstWeekMonth=0x7f080007;
        public static final int firstWeekPlace=0x7f08000b;
        public static final int firstWeekSecondTeam=0x7f08000a;
        public static final int firstWeekTime=0x7f080008;
        public static final int forthWeekCode=0x7f08001a;
        public static final int forthWeekDate=0x7f08001b;
        public static final int forthWeekFirstTeam=0x7f08001e;
        public static final int forthWeekMonth=0x7f08001c;
        public static final int forthWeekPlace=0x7f080020;
        public static final int forthWeekSecondTeam=0x7f08001f;
        public static final int forthWeekTime=0x7f08001d;
        public static final int secondWeekCode=0x7f08000c;
        public static final int secondWeekDate=0x7f08000d;
        public static final int secondWeekFirstTeam=0x7f080010;
        public static final int secondWeekMonth=0x7f08000e;
        public static final int secondWeekPlace=0x7f080012;
        public static final int secondWeekSecondTeam=0x7f080011;
        public static final int secondWeekTime=0x7f08000f;
        public static final int seventhWeekCode=0x7f08002f;
        public static final int seventhWeekDate=0x7f080030;
        public static final int seventhWeekFirstTeam=0x7f080033;
        public static final int seventhWeekMonth=0x7f080031;
        public static final int seventhWeekPlace=0x7f080035;
        public static final int seventhWeekSecondTeam=0x7f080034;
        public static final int seventhWeekTime=0x7f080032;
        public static final int sixthWeekCode=0x7f080028;
        public static final int sixthWeekDate=0x7f080029;
        public static final int sixthWeekFirstTeam=0x7f08002c;
        public static final int sixthWeekMonth=0x7f08002a;
        public static final int sixthWeekPlace=0x7f08002e;
        public static final int sixthWeekSecondTeam=0x7f08002d;
        public static final int sixthWeekTime=0x7f08002b;
        public static final int thirdWeekCode=0x7f080013;
        public static final int thirdWeekDate=0x7f080014;
        public static final int thirdWeekFirstTeam=0x7f080017;
        public static final int thirdWeekMonth=0x7f080015;
        public static final int thirdWeekPlace=0x7f080019;
        public static final int thirdWeekSecondTeam=0x7f080018;
        public static final int thirdWeekTime=0x7f080016;
    }
    public static final class attr {
        /**  Color of the active circle 
         */
        public static final int activeColor=0x7f010001;
        /**  Whether or not the active circle is filled or stroked 
         */
        public static final int activeType=0x7f010007;
        /**  Whether or not the should centered in X-axis in the layout 
         */
        public static final int centered=0x7f010004;
        /**  Whether or not the indicator circles fade out when idle. 
         */
        public static final int fadeOut=0x7f010005;
        /**  Color of the inactive circle 
         */
        public static final int inactiveColor=0x7f010002;
        /**  Whether or not the inactive circle is filled or stroked 
         */
        public static final int inactiveType=0x7f010006;
        /**  The radius of the indicator circles 
         */
        public static final int radius=0x7f010003;
        /**  Determines the buffer before and after the ViewFlow in dp.
         */
        public static final int sidebuffer=0x7f010000;
        /**  Padding around boxes for each title 
         */
        public static final int titlePadding=0x7f010008;
        /**  Padding between tiles 
         */
        public static final int clipPadding=0x7f010009;
        /**  Color of the active title 
         */
        public static final int selectedColor=0x7f01000a;
        /**  Typeface of active title 
         */
        public static final int selectedBold=0x7f01000b;
        /**  Size of the active title 
         */
        public static final int selectedSize=0x7f01000c;
        /**  Color of the inactive titles 
         */
        public static final int textColor=0x7f01000d;
        /**  Size of the inactive titles 
         */
        public static final int textSize=0x7f01000e;
        public static final int footerLineHeight=0x7f01000f;
        /**  Color of line under titles 
         */
        public static final int footerColor=0x7f010010;
        /**  Height of Triangle under active title 
         */
        public static final int footerTriangleHeight=0x7f010011;
        public static final int customTypeface=0x7f010012;
    }
    public static final class color {
        public static final int bat_bal_table_head=0x7f060016;
        public static final int blue_for_fonts=0x7f060006;
        public static final int brown=0x7f060000;
        public static final int darkGoldenRod=0x7f060013;
        public static final int darkOrange=0x7f060010;
        public static final int deepSkyBlue=0x7f060012;
        public static final int golden_yellow_for_fonts=0x7f060007;
        public static final int header_dark=0x7f060009;
        public static final int header_light=0x7f060008;
        public static final int league_standing_box=0x7f06000e;
        public static final int lightRed=0x7f06000f;
        public static final int light_grey=0x7f060001;
        public static final int limeGreen=0x7f060011;
        public static final int offwhite=0x7f060002;
        public static final int powered_by_tcs_box=0x7f06000c;
        public static final int sch_blue_patch=0x7f060015;
        public static final int schedule_box_dark=0x7f06000b;
        public static final int schedule_box_light=0x7f06000a;
        public static final int tabDark=0x7f060003;
        public static final int tabMedium=0x7f060004;
        public static final int tabTransparent=0x7f060005;
        public static final int tans_black=0x7f06000d;
        public static final int tran_blue=0x7f060014;
        public static final int trans_black=0x7f06002b;
        public static final int trans_blue_light_l1=0x7f06001f;
        public static final int trans_blue_light_l2=0x7f060020;
        public static final int trans_blue_light_l3=0x7f060021;
        public static final int trans_blue_light_l4=0x7f060022;
        public static final int trans_dark_blue_light_l1=0x7f060027;
        public static final int trans_dark_blue_light_l2=0x7f060028;
        public static final int trans_dark_blue_light_l3=0x7f060029;
        public static final int trans_dark_blue_light_l4=0x7f06002a;
        public static final int trans_green_dark_l1=0x7f060017;
        public static final int trans_green_dark_l2=0x7f060018;
        public static final int trans_green_dark_l3=0x7f060019;
        public static final int trans_green_dark_l4=0x7f06001a;
        public static final int trans_green_light_l1=0x7f06001b;
        public static final int trans_green_light_l2=0x7f06001c;
        public static final int trans_green_light_l3=0x7f06001d;
        public static final int trans_green_light_l4=0x7f06001e;
        public static final int trans_saffron_light_l1=0x7f060023;
        public static final int trans_saffron_light_l2=0x7f060024;
        public static final int trans_saffron_light_l3=0x7f060025;
        public static final int trans_saffron_light_l4=0x7f060026;
    }
    public static final class dimen {
        public static final int corner_radius=0x7f070000;
        public static final int tab_space=0x7f070002;
        public static final int tab_space_bottom_line=0x7f070004;
        public static final int tab_space_plus1=0x7f070003;
        public static final int tab_space_top=0x7f070001;
        public static final int tab_space_unselected_top=0x7f070005;
    }
    public static final class drawable {
        public static final int background=0x7f020000;
        public static final int batting=0x7f020001;
        public static final int border_gallery=0x7f020002;
        public static final int bowling=0x7f020003;
        public static final int btn_golden=0x7f020004;
        public static final int btn_info=0x7f020005;
        public static final int btn_silver=0x7f020006;
        public static final int camera=0x7f020007;
        public static final int chennaisuperkings=0x7f020008;
        public static final int csk=0x7f020009;
        public static final int day=0x7f02000a;
        public static final int dd=0x7f02000b;
        public static final int delhidaredevils=0x7f02000c;
        public static final int facebook=0x7f02000d;
        public static final int facebook_icon=0x7f02000e;
        public static final int facebook_login=0x7f02000f;
        public static final int facebook_post_button=0x7f020010;
        public static final int facebookon=0x7f020011;
        public static final int fblogin=0x7f020012;
        public static final int fblogout=0x7f020013;
        public static final int feedbox=0x7f020014;
        public static final int gallery=0x7f020015;
        public static final int gallery_view_bg=0x7f020016;
        public static final int galleryoff=0x7f020017;
        public static final int galleryon=0x7f020018;
        public static final int green_arrow=0x7f020019;
        public static final int header_bg=0x7f02001a;
        public static final int ic_launcher=0x7f02001b;
        public static final int icon=0x7f02001c;
        public static final int image_upload_button=0x7f02001d;
        public static final int info_arrow=0x7f02001e;
        public static final int info_bg=0x7f02001f;
        public static final int kingspunjab=0x7f020020;
        public static final int kkr=0x7f020021;
        public static final int knightriders=0x7f020022;
        public static final int kxip=0x7f020023;
        public static final int landing_bg=0x7f020024;
        public static final int league_rect=0x7f020025;
        public static final int league_standings=0x7f020026;
        public static final int list_selector=0x7f020027;
        public static final int login_button=0x7f020028;
        public static final int logout_button=0x7f020029;
        public static final int media=0x7f02002a;
        public static final int mi=0x7f02002b;
        public static final int mumbaiindians=0x7f02002c;
        public static final int news=0x7f02002d;
        public static final int newson=0x7f02002e;
        public static final int night=0x7f02002f;
        public static final int player_profile_patch=0x7f020030;
        public static final int popup=0x7f020031;
        public static final int post=0x7f020032;
        public static final int prog_background=0x7f020033;
        public static final int progress=0x7f020034;
        public static final int progress_image=0x7f020035;
        public static final int punewarriorindia=0x7f020036;
        public static final int pw=0x7f020037;
        public static final int rajasthanroyals=0x7f020038;
        public static final int rcb=0x7f020039;
        public static final int royalchellengers=0x7f02003a;
        public static final int rr=0x7f02003b;
        public static final int rr_logo=0x7f02003c;
        public static final int schedule=0x7f02003d;
        public static final int scores=0x7f02003e;
        public static final int segment_radio_button=0x7f02003f;
        public static final int show_detail=0x7f020040;
        public static final int social=0x7f020041;
        public static final int social_camera_icon=0x7f020042;
        public static final int social_camera_icon_on=0x7f020043;
        public static final int social_facebook_icon=0x7f020044;
        public static final int social_facebook_icon_on=0x7f020045;
        public static final int social_twitter_icon=0x7f020046;
        public static final int social_twitter_icon_on=0x7f020047;
        public static final int socialpatch=0x7f020048;
        public static final int splash=0x7f020049;
        public static final int srh=0x7f02004a;
        public static final int sunrisers=0x7f02004b;
        public static final int tab_bg_selected=0x7f02004c;
        public static final int tab_bg_unselected=0x7f02004d;
        public static final int tab_facebook=0x7f02004e;
        public static final int tab_focus=0x7f02004f;
        public static final int tab_gallery=0x7f020050;
        public static final int tab_indicator=0x7f020051;
        public static final int tab_news=0x7f020052;
        public static final int tab_press=0x7f020053;
        public static final int tab_selected=0x7f020054;
        public static final int tab_tracking=0x7f020055;
        public static final int tab_tracking_selected=0x7f020056;
        public static final int tab_tracking_unselected=0x7f020057;
        public static final int tab_twitter=0x7f020058;
        public static final int tab_unselected=0x7f020059;
        public static final int tab_youtube=0x7f02005a;
        public static final int table_head_background=0x7f02005b;
        public static final int tcs_logo=0x7f02005c;
        public static final int team=0x7f02005d;
        public static final int test=0x7f02005e;
        public static final int tickets=0x7f02005f;
        public static final int twiiteron=0x7f020060;
        public static final int twitter=0x7f020061;
        public static final int twitter_icon=0x7f020062;
        public static final int twitter_login=0x7f020063;
        public static final int twitter_post_button=0x7f020064;
        public static final int twitterbird=0x7f020065;
        public static final int twitterlogin=0x7f020066;
        public static final int twitterlogout=0x7f020067;
        public static final int twitteron=0x7f020068;
        public static final int twittershare=0x7f020069;
        public static final int updates=0x7f02006a;
        public static final int upload=0x7f02006b;
        public static final int upper_tab_selected=0x7f02006c;
        public static final int upper_tab_unselected=0x7f02006d;
        public static final int videos=0x7f02006e;
        public static final int videoson=0x7f02006f;
        public static final int view_tweets=0x7f020070;
        public static final int white_circle=0x7f020071;
        public static final int white_oval=0x7f020072;
    }
    public static final class id {
        public static final int GridView=0x7f050028;
        public static final int Linear=0x7f050026;
        public static final int LinearLayout01=0x7f050017;
        public static final int LinearOne=0x7f050027;
        public static final int RelativeLayout01=0x7f050090;
        public static final int bottomText=0x7f050084;
        public static final int boxRow=0x7f050047;
        public static final int btnRounded=0x7f050095;
        public static final int btn_choose=0x7f050004;
        public static final int btn_send=0x7f050005;
        public static final int condition=0x7f050069;
        public static final int conditionImage=0x7f0500ad;
        public static final int container=0x7f050093;
        public static final int date=0x7f05005e;
        public static final int dayImage=0x7f05006e;
        public static final int dayimage=0x7f05007a;
        public static final int description=0x7f050074;
        public static final int displayTweets=0x7f0500a7;
        public static final int dummychartpadding=0x7f05000f;
        public static final int fill=0x7f050001;
        public static final int firstTeam=0x7f05007c;
        public static final int firstTeamImage=0x7f050061;
        public static final int firstTeamName=0x7f05006c;
        public static final int first_team=0x7f050060;
        public static final int footerIPLStatsTable=0x7f05000d;
        public static final int gallery=0x7f050023;
        public static final int grid_item_image=0x7f050029;
        public static final int header=0x7f05004d;
        public static final int heading=0x7f050022;
        public static final int headingArea=0x7f05000a;
        public static final int humidity=0x7f05006a;
        public static final int iBatBall=0x7f050077;
        public static final int iPlayerPicture=0x7f050053;
        public static final int ibInfo=0x7f05002f;
        public static final int ibLeagueStandings=0x7f05003b;
        public static final int ibLiveScore=0x7f050035;
        public static final int ibMedia=0x7f05003e;
        public static final int ibSchedule=0x7f050038;
        public static final int ibSocial=0x7f050041;
        public static final int ibTeam=0x7f050032;
        public static final int icon=0x7f050098;
        public static final int imageBtnRounded=0x7f050094;
        public static final int imageFacebook=0x7f05001a;
        public static final int imageFacebookIcon=0x7f05001e;
        public static final int imageTwitter=0x7f0500a8;
        public static final int imageTwitterIcon=0x7f0500a5;
        public static final int imageUploadPic=0x7f05001c;
        public static final int imageViewZoom=0x7f050024;
        public static final int imgViewSnapDialog=0x7f050091;
        public static final int infoText=0x7f05008d;
        public static final int infofeedbackbutton=0x7f05002b;
        public static final int iv_pic=0x7f050006;
        public static final int lPlayerList=0x7f05005c;
        public static final int lResults=0x7f050083;
        public static final int lTap=0x7f050012;
        public static final int larrow=0x7f05007e;
        public static final int layout2_image=0x7f0500ab;
        public static final int layout_image=0x7f050002;
        public static final int linearLayoutChart=0x7f050010;
        public static final int linearLayoutFooterStat=0x7f05000b;
        public static final int listView=0x7f05009e;
        public static final int llContentArea=0x7f05005d;
        public static final int llContentAreaBatting=0x7f05008e;
        public static final int llContentAreaBowling=0x7f05008f;
        public static final int llFragment=0x7f050058;
        public static final int llLeagueStandings=0x7f05003a;
        public static final int llLiveScore=0x7f050034;
        public static final int llLogoArea=0x7f05002c;
        public static final int llMedia=0x7f05003d;
        public static final int llSchedule=0x7f050037;
        public static final int llSocial=0x7f050040;
        public static final int llSubDataArea=0x7f050078;
        public static final int llTableViewContainer=0x7f050009;
        public static final int llTeam=0x7f050031;
        public static final int lleaguestandings=0x7f050050;
        public static final int lnews=0x7f050051;
        public static final int lnr=0x7f05004b;
        public static final int logoutfbshare=0x7f050018;
        public static final int lresult=0x7f050070;
        public static final int lteamNumber=0x7f050043;
        public static final int ltimeStamp=0x7f05004e;
        public static final int lweatherRow=0x7f050073;
        public static final int match=0x7f050048;
        public static final int maxTemprature=0x7f0500af;
        public static final int maxtemp=0x7f050067;
        public static final int minTemprature=0x7f0500ae;
        public static final int mintemp=0x7f050068;
        public static final int month=0x7f050079;
        public static final int name=0x7f050016;
        public static final int net=0x7f05004c;
        public static final int place=0x7f050065;
        public static final int points=0x7f05004a;
        public static final int postButton=0x7f05001d;
        public static final int postOnChicagoPage=0x7f050019;
        public static final int postTweet=0x7f0500a4;
        public static final int postfb1=0x7f05001f;
        public static final int postwallfb=0x7f050021;
        public static final int progressBar=0x7f050025;
        public static final int progressInXML=0x7f050007;
        public static final int relativeBottom=0x7f05002e;
        public static final int result=0x7f05006b;
        public static final int row=0x7f050045;
        public static final int row_high=0x7f05007b;
        public static final int rrinfologo=0x7f05002a;
        public static final int scoreBoard=0x7f050085;
        public static final int secondTeam=0x7f05007d;
        public static final int secondTeamImage=0x7f050064;
        public static final int secondTeamName=0x7f05006d;
        public static final int second_team=0x7f050063;
        public static final int segmentButtons=0x7f050056;
        public static final int sep1=0x7f05009f;
        public static final int statIPLSeason=0x7f05000c;
        public static final int stroke=0x7f050000;
        public static final int subHeading=0x7f05000e;
        public static final int tBorn=0x7f050055;
        public static final int tCountry=0x7f050054;
        public static final int tData=0x7f050096;
        public static final int tDataType=0x7f050075;
        public static final int tDataTypeText=0x7f050097;
        public static final int tHeading=0x7f05009c;
        public static final int tInfo=0x7f050008;
        public static final int tLeagueStandings=0x7f05003c;
        public static final int tLiveScore=0x7f050036;
        public static final int tMedia=0x7f05003f;
        public static final int tNumberOfMatches=0x7f050076;
        public static final int tPlayerExtraInfo=0x7f050080;
        public static final int tPlayerName=0x7f050052;
        public static final int tPlayerNumber=0x7f05007f;
        public static final int tPlayerRole=0x7f050081;
        public static final int tResult=0x7f050071;
        public static final int tSchedule=0x7f050039;
        public static final int tSocial=0x7f050042;
        public static final int tStatus=0x7f05008c;
        public static final int tTable=0x7f05009b;
        public static final int tTableHeading=0x7f05009a;
        public static final int tTeam=0x7f050033;
        public static final int tTeam1Details=0x7f050088;
        public static final int tTeam1Name=0x7f050086;
        public static final int tTeam1Score=0x7f050087;
        public static final int tTeam2Details=0x7f05008b;
        public static final int tTeam2Name=0x7f050089;
        public static final int tTeam2Score=0x7f05008a;
        public static final int tableLayout=0x7f050030;
        public static final int tap=0x7f050013;
        public static final int teamName=0x7f050046;
        public static final int tempScore=0x7f05002d;
        public static final int textViewTeamNumber=0x7f050044;
        public static final int theteamcredits=0x7f05005b;
        public static final int theteamcreditslt=0x7f05005a;
        public static final int theteamhead=0x7f050059;
        public static final int time=0x7f05005f;
        public static final int timeDate=0x7f05006f;
        public static final int timeStamp=0x7f05004f;
        public static final int title=0x7f050099;
        public static final int topHeader=0x7f050011;
        public static final int topProgressBar=0x7f05009d;
        public static final int tvInfoText=0x7f050057;
        public static final int tv_user=0x7f050003;
        public static final int tweetLogout=0x7f0500a3;
        public static final int tweettotext1=0x7f0500a6;
        public static final int twitterButt=0x7f0500a1;
        public static final int twitterButt2=0x7f0500a2;
        public static final int twitterEdit=0x7f0500a0;
        public static final int twitterfeed1=0x7f0500a9;
        public static final int twitterfeed2=0x7f0500aa;
        public static final int txtSnapDialog=0x7f050092;
        public static final int uploadPic=0x7f05001b;
        public static final int uploadfbpic=0x7f050020;
        public static final int url=0x7f050072;
        public static final int verses=0x7f050062;
        public static final int viewflow=0x7f050015;
        public static final int viewflowindic=0x7f050014;
        public static final int weather=0x7f050066;
        public static final int weatherRow=0x7f0500ac;
        public static final int webView1=0x7f0500b0;
        public static final int weektextHeading=0x7f050082;
        public static final int won=0x7f050049;
    }
    public static final class layout {
        public static final int activity_send_image=0x7f030000;
        public static final int batting_bowling_data=0x7f030001;
        public static final int chart_screen=0x7f030002;
        public static final int circle_layout=0x7f030003;
        public static final int dialog_rename=0x7f030004;
        public static final int facebook=0x7f030005;
        public static final int facebook_layout=0x7f030006;
        public static final int flipper=0x7f030007;
        public static final int gallery=0x7f030008;
        public static final int gallery_item=0x7f030009;
        public static final int infopage=0x7f03000a;
        public static final int landing_page=0x7f03000b;
        public static final int league_row=0x7f03000c;
        public static final int league_standings=0x7f03000d;
        public static final int media=0x7f03000e;
        public static final int news=0x7f03000f;
        public static final int player_details=0x7f030010;
        public static final int player_list=0x7f030011;
        public static final int player_season_data=0x7f030012;
        public static final int prog_dialog=0x7f030013;
        public static final int radio_button_inner_tabs=0x7f030014;
        public static final int result=0x7f030015;
        public static final int result_weather=0x7f030016;
        public static final int row_news=0x7f030017;
        public static final int row_player_data=0x7f030018;
        public static final int row_player_score_data=0x7f030019;
        public static final int row_schedule_result=0x7f03001a;
        public static final int row_team_player=0x7f03001b;
        public static final int schedule=0x7f03001c;
        public static final int score=0x7f03001d;
        public static final int share=0x7f03001e;
        public static final int snapshot_dialog=0x7f03001f;
        public static final int splash_screen=0x7f030020;
        public static final int sub_player_data=0x7f030021;
        public static final int sub_player_score_data=0x7f030022;
        public static final int tab_indicator=0x7f030023;
        public static final int table_view=0x7f030024;
        public static final int top_header=0x7f030025;
        public static final int tweet=0x7f030026;
        public static final int tweet_list=0x7f030027;
        public static final int twitter=0x7f030028;
        public static final int twitter_edit_text=0x7f030029;
        public static final int twitter_layout=0x7f03002a;
        public static final int upload_fb_image=0x7f03002b;
        public static final int wheather_row=0x7f03002c;
        public static final int youtube_link=0x7f03002d;
    }
    public static final class string {
        public static final int about=0x7f090020;
        public static final int alert=0x7f090068;
        public static final int app_name=0x7f090001;
        public static final int ave=0x7f09004b;
        public static final int b_cancel=0x7f090055;
        public static final int b_continue=0x7f090082;
        public static final int b_dismiss=0x7f090056;
        public static final int b_like=0x7f090081;
        public static final int b_no=0x7f090067;
        public static final int b_ok=0x7f090054;
        public static final int b_yes=0x7f090066;
        public static final int balls=0x7f090046;
        public static final int balls_faced=0x7f09005b;
        public static final int batsman=0x7f090062;
        public static final int batting=0x7f090050;
        public static final int batting_style=0x7f09003a;
        public static final int best=0x7f09004c;
        public static final int bf=0x7f09004e;
        public static final int book_my_show=0x7f090000;
        public static final int born=0x7f090037;
        public static final int bowler=0x7f090063;
        public static final int bowling=0x7f090051;
        public static final int bowling_style=0x7f09003b;
        public static final int callbackUrl=0x7f090007;
        public static final int camera=0x7f09009c;
        public static final int check=0x7f090080;
        public static final int choose_image=0x7f090093;
        public static final int consumerKey=0x7f090008;
        public static final int consumerSecret=0x7f090009;
        public static final int credits=0x7f09009d;
        public static final int current_twitter_user=0x7f09009a;
        public static final int dash=0x7f0900a2;
        public static final int designed_by=0x7f090025;
        public static final int dots=0x7f090061;
        public static final int econ=0x7f090047;
        public static final int empty_string=0x7f090096;
        public static final int facebook=0x7f090077;
        public static final int facebook_app_id=0x7f09000c;
        public static final int facebook_page=0x7f09006b;
        public static final int facebook_page_id=0x7f09000d;
        public static final int feed=0x7f090072;
        public static final int format=0x7f09003f;
        public static final int four4s=0x7f090064;
        public static final int fours=0x7f09005d;
        public static final int full_name=0x7f090036;
        public static final int gallery=0x7f090075;
        public static final int h_league_standings=0x7f090059;
        public static final int h_players=0x7f090058;
        public static final int height=0x7f090039;
        public static final int hs=0x7f09004a;
        public static final int humidity=0x7f090015;
        public static final int ilpschedule=0x7f090016;
        public static final int image=0x7f0900a1;
        public static final int image_send_failed=0x7f090089;
        public static final int image_send_succ=0x7f090088;
        public static final int info_button_text=0x7f09001b;
        public static final int info_copyright=0x7f09001e;
        public static final int info_email_id=0x7f09001f;
        public static final int info_email_subject=0x7f090021;
        public static final int info_logo=0x7f090022;
        public static final int info_msg=0x7f09001a;
        public static final int info_tickets_text=0x7f09001d;
        public static final int info_url=0x7f09001c;
        public static final int info_version=0x7f090019;
        public static final int inns=0x7f090041;
        public static final int ipl_debut=0x7f09003d;
        public static final int itab_ipl1_5=0x7f090033;
        public static final int itab_ipl6=0x7f090032;
        public static final int itab_t20=0x7f090034;
        public static final int last_updated_on=0x7f090024;
        public static final int league_standings=0x7f090029;
        public static final int live_score=0x7f090097;
        public static final int loading=0x7f09008b;
        public static final int log=0x7f09007f;
        public static final int logging_out=0x7f09006f;
        public static final int m_choose_another_image=0x7f09008c;
        public static final int m_choose_image=0x7f090092;
        public static final int m_fb_like=0x7f09006d;
        public static final int m_loading=0x7f09002f;
        public static final int m_login_twitter=0x7f090057;
        public static final int m_wifi_page=0x7f090052;
        public static final int maidens=0x7f090060;
        public static final int marathon_tweets=0x7f09009e;
        public static final int mat=0x7f090040;
        public static final int match=0x7f09000e;
        public static final int matches=0x7f09004f;
        public static final int maxTemp=0x7f090014;
        public static final int me_connection_failed_detailed=0x7f090073;
        public static final int me_facebook_id=0x7f09006a;
        public static final int me_facebook_login=0x7f09006e;
        public static final int me_na=0x7f090031;
        public static final int me_not_available=0x7f090030;
        public static final int me_please_click_image=0x7f090090;
        public static final int me_please_select_image=0x7f090091;
        public static final int me_sd_not_available=0x7f090076;
        public static final int media=0x7f09002a;
        public static final int minTemp=0x7f090013;
        public static final int nationality=0x7f09003e;
        public static final int net=0x7f090011;
        public static final int news=0x7f09005a;
        public static final int news_feeds=0x7f090002;
        public static final int nickname=0x7f090038;
        public static final int no=0x7f090048;
        public static final int no_internet_connectivity=0x7f090053;
        public static final int no_name=0x7f0900a0;
        public static final int nr=0x7f090012;
        public static final int overs=0x7f09005c;
        public static final int please_wait=0x7f090074;
        public static final int points=0x7f09000f;
        public static final int postChicagoPage=0x7f09007e;
        public static final int postChicagoPage_first=0x7f09007c;
        public static final int postChicagoPage_second=0x7f09007d;
        public static final int postWall=0x7f09007b;
        public static final int postWall_first=0x7f090079;
        public static final int postWall_second=0x7f09007a;
        public static final int q_logout=0x7f090071;
        public static final int role=0x7f09003c;
        public static final int rrtwitter=0x7f0900a3;
        public static final int runs=0x7f090049;
        public static final int schedule=0x7f090028;
        public static final int scores=0x7f09002c;
        public static final int screenName=0x7f09000a;
        public static final int select_action=0x7f09008d;
        public static final int select_pic=0x7f09008f;
        public static final int six6s=0x7f090065;
        public static final int sixes=0x7f09005e;
        public static final int social=0x7f09002d;
        public static final int sr=0x7f09004d;
        public static final int stat_not_found=0x7f090023;
        public static final int status_updated=0x7f09008a;
        public static final int statusupdate=0x7f090098;
        public static final int take_photo=0x7f09008e;
        public static final int tap_here=0x7f090017;
        public static final int tata_name=0x7f090026;
        public static final int team=0x7f090027;
        public static final int th_personal_info=0x7f090035;
        public static final int theteam_credits=0x7f090003;
        public static final int tickets=0x7f09002b;
        public static final int tweet=0x7f09009b;
        public static final int tweet_pic=0x7f09009f;
        public static final int tweet_pic_key=0x7f09000b;
        public static final int tweetto1=0x7f090099;
        public static final int twitter=0x7f090078;
        public static final int twitter_feeds1=0x7f090094;
        public static final int twitter_feeds2=0x7f090095;
        public static final int updates=0x7f09002e;
        public static final int upload_image=0x7f090087;
        public static final int upload_pic=0x7f090085;
        public static final int upload_pic_first=0x7f090083;
        public static final int upload_pic_second=0x7f090084;
        public static final int url_photos=0x7f090005;
        public static final int url_score=0x7f090006;
        public static final int url_tcs_server_local=0x7f090004;
        public static final int w10=0x7f090045;
        public static final int w4=0x7f090043;
        public static final int w5=0x7f090044;
        public static final int warning=0x7f09006c;
        public static final int welcomefb=0x7f090086;
        public static final int wickets=0x7f09005f;
        public static final int wkts=0x7f090042;
        public static final int won=0x7f090010;
        public static final int youTube=0x7f090018;
        public static final int you_have_logged_in=0x7f090070;
        public static final int you_have_logged_out=0x7f090069;
    }
    public static final class style {
        public static final int ProgressDialog=0x7f0a0011;
        public static final int blueBigFont=0x7f0a000a;
        public static final int blueBigFontsocial=0x7f0a000b;
        public static final int blueHeadFont=0x7f0a0001;
        public static final int bodyFont=0x7f0a0009;
        public static final int boxfontUpper=0x7f0a0014;
        public static final int boxfontlarge=0x7f0a0013;
        public static final int boxfontsmall=0x7f0a0012;
        public static final int headingFont=0x7f0a0000;
        public static final int headingRowFont=0x7f0a000e;
        public static final int infoFont=0x7f0a0008;
        public static final int inner_tab_text_appearence=0x7f0a0007;
        public static final int landingPageButtonsFont=0x7f0a0006;
        public static final int rowFont=0x7f0a000f;
        public static final int rowFontBiggestNumber=0x7f0a0010;
        public static final int scheduleday=0x7f0a0019;
        public static final int schedulelarge=0x7f0a0015;
        public static final int schedulemonth=0x7f0a0018;
        public static final int schedulesmall=0x7f0a0017;
        public static final int schedulesmalltap=0x7f0a0016;
        public static final int scheduletime=0x7f0a001a;
        public static final int subHeadingFont=0x7f0a0005;
        public static final int tableHeadFont=0x7f0a000c;
        public static final int tableRowFont=0x7f0a000d;
        public static final int topHeaderFont=0x7f0a0003;
        public static final int whiteSubFont=0x7f0a0002;
        public static final int yellowLine=0x7f0a0004;
    }
    public static final class styleable {
        /** Attributes that can be used with a CircleFlowIndicator.
           <p>Includes the following attributes:</p>
           <table>
           <colgroup align="left" />
           <colgroup align="left" />
           <tr><th>Attribute</th><th>Description</th></tr>
           <tr><td><code>{@link #CircleFlowIndicator_activeColor com.tcs.ipl.rrl:activeColor}</code></td><td>Color of the active circle</td></tr>
           <tr><td><code>{@link #CircleFlowIndicator_activeType com.tcs.ipl.rrl:activeType}</code></td><td>Whether or not the active circle is filled or stroked</td></tr>
           <tr><td><code>{@link #CircleFlowIndicator_centered com.tcs.ipl.rrl:centered}</code></td><td> Whether or not the should centered in X-axis in the layout</td></tr>
           <tr><td><code>{@link #CircleFlowIndicator_fadeOut com.tcs.ipl.rrl:fadeOut}</code></td><td> Whether or not the indicator circles fade out when idle.</td></tr>
           <tr><td><code>{@link #CircleFlowIndicator_inactiveColor com.tcs.ipl.rrl:inactiveColor}</code></td><td>Color of the inactive circle</td></tr>
           <tr><td><code>{@link #CircleFlowIndicator_inactiveType com.tcs.ipl.rrl:inactiveType}</code></td><td> Whether or not the inactive circle is filled or stroked</td></tr>
           <tr><td><code>{@link #CircleFlowIndicator_radius com.tcs.ipl.rrl:radius}</code></td><td>The radius of the indicator circles</td></tr>
           </table>
           @see #CircleFlowIndicator_activeColor
           @see #CircleFlowIndicator_activeType
           @see #CircleFlowIndicator_centered
           @see #CircleFlowIndicator_fadeOut
           @see #CircleFlowIndicator_inactiveColor
           @see #CircleFlowIndicator_inactiveType
           @see #CircleFlowIndicator_radius
         */
        public static final int[] CircleFlowIndicator={
            0x7f010001, 0x7f010002, 0x7f010003, 0x7f010004, 
            0x7f010005, 0x7f010006, 0x7f010007
        };
        /**
          <p>This symbol is the offset where the {@link com.tcs.ipl.rrl.R.attr#activeColor}
          attribute's value can be found in the {@link #CircleFlowIndicator} array.
          
          @attr name com.tcs.ipl.rrl:activeColor
        */
        public static final int CircleFlowIndicator_activeColor=0;
        /**
          <p>This symbol is the offset where the {@link com.tcs.ipl.rrl.R.attr#activeType}
          attribute's value can be found in the {@link #CircleFlowIndicator} array.
          
          @attr name com.tcs.ipl.rrl:activeType
        */
        public static final int CircleFlowIndicator_activeType=6;
        /**
          <p>This symbol is the offset where the {@link com.tcs.ipl.rrl.R.attr#centered}
          attribute's value can be found in the {@link #CircleFlowIndicator} array.
          
          @attr name com.tcs.ipl.rrl:centered
        */
        public static final int CircleFlowIndicator_centered=3;
        /**
          <p>This symbol is the offset where the {@link com.tcs.ipl.rrl.R.attr#fadeOut}
          attribute's value can be found in the {@link #CircleFlowIndicator} array.
          
          @attr name com.tcs.ipl.rrl:fadeOut
        */
        public static final int CircleFlowIndicator_fadeOut=4;
        /**
          <p>This symbol is the offset where the {@link com.tcs.ipl.rrl.R.attr#inactiveColor}
          attribute's value can be found in the {@link #CircleFlowIndicator} array.
          
          @attr name com.tcs.ipl.rrl:inactiveColor
        */
        public static final int CircleFlowIndicator_inactiveColor=1;
        /**
          <p>This symbol is the offset where the {@link com.tcs.ipl.rrl.R.attr#inactiveType}
          attribute's value can be found in the {@link #CircleFlowIndicator} array.
          
          @attr name com.tcs.ipl.rrl:inactiveType
        */
        public static final int CircleFlowIndicator_inactiveType=5;
        /**
          <p>This symbol is the offset where the {@link com.tcs.ipl.rrl.R.attr#radius}
          attribute's value can be found in the {@link #CircleFlowIndicator} array.
          
          @attr name com.tcs.ipl.rrl:radius
        */
        public static final int CircleFlowIndicator_radius=2;
        /** Attributes that can be used with a TitleFlowIndicator.
           <p>Includes the following attributes:</p>
           <table>
           <colgroup align="left" />
           <colgroup align="left" />
           <tr><th>Attribute</th><th>Description</th></tr>
           <tr><td><code>{@link #TitleFlowIndicator_clipPadding com.tcs.ipl.rrl:clipPadding}</code></td><td> Padding between tiles</td></tr>
           <tr><td><code>{@link #TitleFlowIndicator_customTypeface com.tcs.ipl.rrl:customTypeface}</code></td><td></td></tr>
           <tr><td><code>{@link #TitleFlowIndicator_footerColor com.tcs.ipl.rrl:footerColor}</code></td><td> Color of line under titles</td></tr>
           <tr><td><code>{@link #TitleFlowIndicator_footerLineHeight com.tcs.ipl.rrl:footerLineHeight}</code></td><td></td></tr>
           <tr><td><code>{@link #TitleFlowIndicator_footerTriangleHeight com.tcs.ipl.rrl:footerTriangleHeight}</code></td><td> Height of Triangle under active title</td></tr>
           <tr><td><code>{@link #TitleFlowIndicator_selectedBold com.tcs.ipl.rrl:selectedBold}</code></td><td> Typeface of active title</td></tr>
           <tr><td><code>{@link #TitleFlowIndicator_selectedColor com.tcs.ipl.rrl:selectedColor}</code></td><td> Color of the active title</td></tr>
           <tr><td><code>{@link #TitleFlowIndicator_selectedSize com.tcs.ipl.rrl:selectedSize}</code></td><td> Size of the active title</td></tr>
           <tr><td><code>{@link #TitleFlowIndicator_textColor com.tcs.ipl.rrl:textColor}</code></td><td> Color of the inactive titles</td></tr>
           <tr><td><code>{@link #TitleFlowIndicator_textSize com.tcs.ipl.rrl:textSize}</code></td><td> Size of the inactive titles</td></tr>
           <tr><td><code>{@link #TitleFlowIndicator_titlePadding com.tcs.ipl.rrl:titlePadding}</code></td><td> Padding around boxes for each title</td></tr>
           </table>
           @see #TitleFlowIndicator_clipPadding
           @see #TitleFlowIndicator_customTypeface
           @see #TitleFlowIndicator_footerColor
           @see #TitleFlowIndicator_footerLineHeight
           @see #TitleFlowIndicator_footerTriangleHeight
           @see #TitleFlowIndicator_selectedBold
           @see #TitleFlowIndicator_selectedColor
           @see #TitleFlowIndicator_selectedSize
           @see #TitleFlowIndicator_textColor
           @see #TitleFlowIndicator_textSize
           @see #TitleFlowIndicator_titlePadding
         */
        public static final int[] TitleFlowIndicator={
            0x7f010008, 0x7f010009, 0x7f01000a, 0x7f01000b, 
            0x7f01000c, 0x7f01000d, 0x7f01000e, 0x7f01000f, 
            0x7f010010, 0x7f010011, 0x7f010012
        };
        /**
          <p>This symbol is the offset where the {@link com.tcs.ipl.rrl.R.attr#clipPadding}
          attribute's value can be found in the {@link #TitleFlowIndicator} array.
          
          @attr name com.tcs.ipl.rrl:clipPadding
        */
        public static final int TitleFlowIndicator_clipPadding=1;
        /**
          <p>This symbol is the offset where the {@link com.tcs.ipl.rrl.R.attr#customTypeface}
          attribute's value can be found in the {@link #TitleFlowIndicator} array.
          
          @attr name com.tcs.ipl.rrl:customTypeface
        */
        public static final int TitleFlowIndicator_customTypeface=10;
        /**
          <p>This symbol is the offset where the {@link com.tcs.ipl.rrl.R.attr#footerColor}
          attribute's value can be found in the {@link #TitleFlowIndicator} array.
          
          @attr name com.tcs.ipl.rrl:footerColor
        */
        public static final int TitleFlowIndicator_footerColor=8;
        /**
          <p>This symbol is the offset where the {@link com.tcs.ipl.rrl.R.attr#footerLineHeight}
          attribute's value can be found in the {@link #TitleFlowIndicator} array.
          
          @attr name com.tcs.ipl.rrl:footerLineHeight
        */
        public static final int TitleFlowIndicator_footerLineHeight=7;
        /**
          <p>This symbol is the offset where the {@link com.tcs.ipl.rrl.R.attr#footerTriangleHeight}
          attribute's value can be found in the {@link #TitleFlowIndicator} array.
          
          @attr name com.tcs.ipl.rrl:footerTriangleHeight
        */
        public static final int TitleFlowIndicator_footerTriangleHeight=9;
        /**
          <p>This symbol is the offset where the {@link com.tcs.ipl.rrl.R.attr#selectedBold}
          attribute's value can be found in the {@link #TitleFlowIndicator} array.
          
          @attr name com.tcs.ipl.rrl:selectedBold
        */
        public static final int TitleFlowIndicator_selectedBold=3;
        /**
          <p>This symbol is the offset where the {@link com.tcs.ipl.rrl.R.attr#selectedColor}
          attribute's value can be found in the {@link #TitleFlowIndicator} array.
          
          @attr name com.tcs.ipl.rrl:selectedColor
        */
        public static final int TitleFlowIndicator_selectedColor=2;
        /**
          <p>This symbol is the offset where the {@link com.tcs.ipl.rrl.R.attr#selectedSize}
          attribute's value can be found in the {@link #TitleFlowIndicator} array.
          
          @attr name com.tcs.ipl.rrl:selectedSize
        */
        public static final int TitleFlowIndicator_selectedSize=4;
        /**
          <p>This symbol is the offset where the {@link com.tcs.ipl.rrl.R.attr#textColor}
          attribute's value can be found in the {@link #TitleFlowIndicator} array.
          
          @attr name com.tcs.ipl.rrl:textColor
        */
        public static final int TitleFlowIndicator_textColor=5;
        /**
          <p>This symbol is the offset where the {@link com.tcs.ipl.rrl.R.attr#textSize}
          attribute's value can be found in the {@link #TitleFlowIndicator} array.
          
          @attr name com.tcs.ipl.rrl:textSize
        */
        public static final int TitleFlowIndicator_textSize=6;
        /**
          <p>This symbol is the offset where the {@link com.tcs.ipl.rrl.R.attr#titlePadding}
          attribute's value can be found in the {@link #TitleFlowIndicator} array.
          
          @attr name com.tcs.ipl.rrl:titlePadding
        */
        public static final int TitleFlowIndicator_titlePadding=0;
        /** Attributes that can be used with a ViewFlow.
           <p>Includes the following attributes:</p>
           <table>
           <colgroup align="left" />
           <colgroup align="left" />
           <tr><th>Attribute</th><th>Description</th></tr>
           <tr><td><code>{@link #ViewFlow_sidebuffer com.tcs.ipl.rrl:sidebuffer}</code></td><td> Determines the buffer before and after the ViewFlow in dp.</td></tr>
           </table>
           @see #ViewFlow_sidebuffer
         */
        public static final int[] ViewFlow={
            0x7f010000
        };
        /**
          <p>This symbol is the offset where the {@link com.tcs.ipl.rrl.R.attr#sidebuffer}
          attribute's value can be found in the {@link #ViewFlow} array.
          
          @attr name com.tcs.ipl.rrl:sidebuffer
        */
        public static final int ViewFlow_sidebuffer=0;
    }
}
