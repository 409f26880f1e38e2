package melvetec.pirate.free;

public final class R {
    public static final class anim {
        public static final int incoming_anatomy=0x7f040000;
        public static final int jaw_drop=0x7f040001;
        public static final int slide_right=0x7f040002;
    }
    public static final class array {
        public static final int installed_lists=0x7f090000;
        public static final int list_desc=0x7f090002;
        public static final int list_names=0x7f090001;
        public static final int list_random_pref=0x7f090003;
        public static final int list_random_value=0x7f090004;
    }
    public static final class attr {
    }
    public static final class color {
        public static final int text_color=0x7f080000;
        public static final int text_shadow=0x7f080001;
    }
    public static final class drawable {
        public static final int android_market_icon=0x7f020000;
        public static final int back_abandon=0x7f020001;
        public static final int back_defeat=0x7f020002;
        public static final int back_game_over=0x7f020003;
        public static final int back_victory=0x7f020004;
        public static final int back_wood=0x7f020005;
        public static final int cannon_ball=0x7f020006;
        public static final int cannon_ball_sm=0x7f020007;
        public static final int cannon_fire=0x7f020008;
        public static final int download_market_icon=0x7f020009;
        public static final int free_icon=0x7f02000a;
        public static final int gun_fire_1=0x7f02000b;
        public static final int gun_fire_2=0x7f02000c;
        public static final int gun_fire_3=0x7f02000d;
        public static final int gun_fire_4=0x7f02000e;
        public static final int gun_fire_5=0x7f02000f;
        public static final int gun_fire_6=0x7f020010;
        public static final int gun_fire_7=0x7f020011;
        public static final int gun_fire_8=0x7f020012;
        public static final int hull_hit=0x7f020013;
        public static final int hull_hit_sm=0x7f020014;
        public static final int icon=0x7f020015;
        public static final int lifesaver=0x7f020016;
        public static final int pinrail=0x7f020017;
        public static final int pirate_letter_back=0x7f020018;
        public static final int pirate_letter_blank=0x7f020019;
        public static final int pirate_letter_empty=0x7f02001a;
        public static final int selector_cannon=0x7f02001b;
        public static final int sk01_face=0x7f02001c;
        public static final int sk02_jaw=0x7f02001d;
        public static final int sk03_skull=0x7f02001e;
        public static final int sk04_eye1=0x7f02001f;
        public static final int sk05_eye2=0x7f020020;
        public static final int sk06_scarf=0x7f020021;
        public static final int sk07_hat=0x7f020022;
        public static final int sk08_symbol=0x7f020023;
        public static final int sk09_parrot=0x7f020024;
        public static final int sk10_hand=0x7f020025;
        public static final int sk11_t_rex=0x7f020026;
        public static final int sk12_bat=0x7f020027;
        public static final int sk99_tooth=0x7f020028;
        public static final int skull_full=0x7f020029;
        public static final int wordpirate_title=0x7f02002a;
    }
    public static final class id {
        public static final int aboutBanner=0x7f0b0000;
        public static final int aboutDiff=0x7f0b0004;
        public static final int aboutIntro=0x7f0b0001;
        public static final int aboutLists=0x7f0b0003;
        public static final int aboutTooth=0x7f0b0002;
        public static final int aboutUpgrade=0x7f0b0006;
        public static final int adView=0x7f0b001d;
        public static final int back_gameover=0x7f0b0016;
        public static final int bat=0x7f0b0015;
        public static final int buttonUpgrade=0x7f0b0007;
        public static final int cannon_board=0x7f0b001c;
        public static final int diff_group=0x7f0b002b;
        public static final int eye_left=0x7f0b000d;
        public static final int eye_right=0x7f0b000e;
        public static final int eye_scarf=0x7f0b000f;
        public static final int face=0x7f0b000b;
        public static final int gun_deck=0x7f0b001b;
        public static final int hand=0x7f0b0013;
        public static final int hat=0x7f0b0010;
        public static final int jaw=0x7f0b0009;
        public static final int list_group=0x7f0b0029;
        public static final int opt_about=0x7f0b0031;
        public static final int opt_confirmExit=0x7f0b0020;
        public static final int opt_diff=0x7f0b002a;
        public static final int opt_diff_easy=0x7f0b002c;
        public static final int opt_diff_hard=0x7f0b002e;
        public static final int opt_diff_med=0x7f0b002d;
        public static final int opt_diff_xhard=0x7f0b002f;
        public static final int opt_keyboard=0x7f0b001e;
        public static final int opt_list=0x7f0b0028;
        public static final int opt_settings=0x7f0b0030;
        public static final int opt_showWord=0x7f0b001f;
        public static final int opt_sound_norm=0x7f0b0024;
        public static final int opt_sound_quiet=0x7f0b0025;
        public static final int opt_sound_verbose=0x7f0b0023;
        public static final int opt_voices_bye=0x7f0b0021;
        public static final int opt_warnLast=0x7f0b0022;
        public static final int parrot=0x7f0b0012;
        public static final int skull=0x7f0b000c;
        public static final int skull_area=0x7f0b0018;
        public static final int skull_full=0x7f0b0008;
        public static final int symbol=0x7f0b0011;
        public static final int t_rex=0x7f0b0014;
        public static final int text1=0x7f0b0026;
        public static final int text2=0x7f0b0027;
        public static final int text_difficulty=0x7f0b001a;
        public static final int text_word_list=0x7f0b0019;
        public static final int text_word_was=0x7f0b0017;
        public static final int tooth=0x7f0b000a;
        public static final int upgradeBlock=0x7f0b0005;
    }
    public static final class layout {
        public static final int about_page=0x7f030000;
        public static final int davy_bones=0x7f030001;
        public static final int game_over=0x7f030002;
        public static final int list_item=0x7f030003;
        public static final int main=0x7f030004;
        public static final int opt_settings=0x7f030005;
        public static final int two_line=0x7f030006;
    }
    public static final class menu {
        public static final int opt_menu=0x7f0a0000;
    }
    public static final class raw {
        public static final int b01_notsogood=0x7f060000;
        public static final int b02_kiss=0x7f060001;
        public static final int b03_pieces=0x7f060002;
        public static final int b04_shipahoy=0x7f060003;
        public static final int b05_beat_it=0x7f060004;
        public static final int b06_cat_drag=0x7f060005;
        public static final int b07_trex_sorry=0x7f060006;
        public static final int evil_laugh=0x7f060007;
        public static final int explosion01a=0x7f060008;
        public static final int p08_blow_down=0x7f060009;
        public static final int p09_shiver_me=0x7f06000a;
        public static final int p10_keelhaul=0x7f06000b;
        public static final int p11_fair_sail=0x7f06000c;
        public static final int p12_just_fun=0x7f06000d;
        public static final int p13_secrecy=0x7f06000e;
        public static final int p14a_what_happened=0x7f06000f;
        public static final int p15_birdseed=0x7f060010;
        public static final int p16_who_blazes=0x7f060011;
        public static final int p17_bite=0x7f060012;
        public static final int p18_play_blasted=0x7f060013;
        public static final int p19_nekkerfeely=0x7f060014;
        public static final int p20_stop_poking=0x7f060015;
        public static final int p21_what_devil=0x7f060016;
        public static final int p22_dangerous=0x7f060017;
        public static final int p23_heave_to=0x7f060018;
        public static final int p24_what=0x7f060019;
        public static final int p25_drafty=0x7f06001a;
        public static final int p26_aye=0x7f06001b;
        public static final int p27_hint=0x7f06001c;
        public static final int p28_plank=0x7f06001d;
        public static final int p29_humor=0x7f06001e;
        public static final int p30_piece_mind=0x7f06001f;
        public static final int p31_lucky=0x7f060020;
        public static final int p32_rule=0x7f060021;
        public static final int p33_jerry=0x7f060022;
        public static final int p34_pretty=0x7f060023;
        public static final int p35_lost_mind=0x7f060024;
        public static final int p36_bad_bone=0x7f060025;
        public static final int p37_le_chic=0x7f060026;
        public static final int p38_lose_arse=0x7f060027;
        public static final int p39_scotch=0x7f060028;
        public static final int pirate01_welcome=0x7f060029;
        public static final int pirate02_avast=0x7f06002a;
        public static final int pirate03_hanging=0x7f06002b;
        public static final int pirate04_davy=0x7f06002c;
        public static final int pirate05_arrg=0x7f06002d;
        public static final int pirate06_going_down=0x7f06002e;
        public static final int pirate07_hook=0x7f06002f;
        public static final int splash=0x7f060030;
        public static final int words_expert=0x7f060031;
        public static final int words_house=0x7f060032;
        public static final int words_pirate=0x7f060033;
        public static final int words_world=0x7f060034;
    }
    public static final class string {
        public static final int about_diff=0x7f070003;
        public static final int about_intro=0x7f070000;
        public static final int about_lists=0x7f070002;
        public static final int about_tooth=0x7f070001;
        public static final int about_upgrade=0x7f070004;
        public static final int admod_id=0x7f07001d;
        public static final int app_name=0x7f070005;
        public static final int label_about=0x7f070009;
        public static final int label_confirm_exit=0x7f070019;
        public static final int label_diff_easy=0x7f07000d;
        public static final int label_diff_hard=0x7f07000f;
        public static final int label_diff_medium=0x7f07000e;
        public static final int label_diff_xhard=0x7f070010;
        public static final int label_difficulty=0x7f07000c;
        public static final int label_hide_cannon=0x7f070017;
        public static final int label_remarks=0x7f070012;
        public static final int label_settings=0x7f07000a;
        public static final int label_show_word=0x7f07001a;
        public static final int label_sound_norm=0x7f070014;
        public static final int label_sound_quiet=0x7f070015;
        public static final int label_sound_verbose=0x7f070013;
        public static final int label_use_hw=0x7f070018;
        public static final int label_voices_bye=0x7f070011;
        public static final int label_warn_last=0x7f070016;
        public static final int label_word_value=0x7f070007;
        public static final int label_wordlist=0x7f07000b;
        public static final int label_your_score=0x7f070008;
        public static final int market_upgrade=0x7f07001e;
        public static final int pref_popup=0x7f070020;
        public static final int pref_voices=0x7f070021;
        public static final int title_choose_list=0x7f07001c;
        public static final int title_opt_settings=0x7f07001b;
        public static final int upgrade_text=0x7f07001f;
        public static final int version_number=0x7f070006;
    }
    public static final class xml {
        public static final int pref_layout=0x7f050000;
    }
}
