package com.soldelio.imrankhansongs;

public final class R {
  private R() {}

  public static final class array {
    private array() {}

    public static final int com_google_android_gms_fonts_certs = 2130903042;

    public static final int com_google_android_gms_fonts_certs_dev = 2130903043;

    public static final int com_google_android_gms_fonts_certs_prod = 2130903044;

    public static final int preloaded_fonts = 2130903045;
  }

  public static final class color {
    private color() {}

    public static final int black = 2131099706;

    public static final int ic_launcher_background = 2131099782;

    public static final int pti1 = 2131100280;

    public static final int pti2 = 2131100281;

    public static final int purple_200 = 2131100282;

    public static final int purple_500 = 2131100283;

    public static final int purple_700 = 2131100284;

    public static final int teal_200 = 2131100297;

    public static final int teal_700 = 2131100298;

    public static final int white = 2131100301;
  }

  public static final class drawable {
    private drawable() {}

    public static final int circle = 2131230981;

    public static final int circle_radius = 2131230982;

    public static final int ic_arrow = 2131231009;

    public static final int ic_backword = 2131231010;

    public static final int ic_farword = 2131231012;

    public static final int ic_import = 2131231013;

    public static final int ic_launcher_background = 2131231015;

    public static final int ic_launcher_foreground = 2131231016;

    public static final int ic_more = 2131231020;

    public static final int ic_music = 2131231025;

    public static final int ic_musical = 2131231026;

    public static final int ic_pause = 2131231028;

    public static final int ic_play = 2131231029;

    public static final int ic_pti = 2131231030;

    public static final int ic_rate = 2131231031;

    public static final int ptiicon = 2131231100;

    public static final int round_radius = 2131231101;
  }

  public static final class font {
    private font() {}

    public static final int abeezee = 2131296256;

    public static final int adamina = 2131296257;

    public static final int allerta = 2131296258;

    public static final int amaranth = 2131296259;
  }

  public static final class id {
    private id() {}

    public static final int More_btn = 2131361798;

    public static final int Music_name = 2131361799;

    public static final int cardView = 2131361977;

    public static final int curr_time = 2131362009;

    public static final int ic_imageView = 2131362103;

    public static final int imageView = 2131362111;

    public static final int list_btn = 2131362136;

    public static final int maxBannerAd = 2131362161;

    public static final int max_time = 2131362162;

    public static final int music_btn = 2131362201;

    public static final int music_icon = 2131362202;

    public static final int music_txt = 2131362203;

    public static final int play_btn = 2131362249;

    public static final int rate_btn = 2131362256;

    public static final int recyclerView = 2131362259;

    public static final int recyclerView2 = 2131362260;

    public static final int scrollView2 = 2131362282;

    public static final int seekBar = 2131362294;

    public static final int seek_back = 2131362295;

    public static final int seek_forword = 2131362296;

    public static final int song_image = 2131362316;

    public static final int song_name = 2131362317;

    public static final int textView = 2131362367;

    public static final int textView2 = 2131362368;
    
    public static final int artist_name = 2131361944;

    public static final int back_btn = 2131361951;
}

  public static final class layout {
    private layout() {}

    public static final int activity_device_music = 2131558428;

    public static final int activity_device_player = 2131558429;

    public static final int activity_main = 2131558430;

    public static final int activity_song_list = 2131558431;

    public static final int activity_splash_screen = 2131558432;

    public static final int custom_list = 2131558450;
  }

  public static final class mipmap {
    private mipmap() {}

    public static final int ic_launcher = 2131755008;

    public static final int ic_launcher_foreground = 2131755009;

    public static final int ic_launcher_round = 2131755010;
  }

  public static final class raw {
    private raw() {}

    public static final int aazma_lay = 2131886080;

    public static final int ae_mujahid_e_watan = 2131886081;

    public static final int aik_aur_qadam_barha_atif = 2131886082;

    public static final int bolo_kon_bachaye_ga_pakistan = 2131886083;

    public static final int chalo_chalo_imran_ke_sath = 2131886084;

    public static final int dil_naik_ho_neeyat_saaf = 2131886086;

    public static final int hum_mulak_bachany_niklay_hain = 2131886087;

    public static final int insh_allah_naya_pakistan_junaid = 2131886088;

    public static final int jitna_vi_imran_khan_jitna_abrar = 2131886089;

    public static final int joshe_junoon = 2131886090;

    public static final int main_baghi_hoon = 2131886091;

    public static final int mein_to_imran_ko_hi_vote_dunga = 2131886092;

    public static final int naya_banay_ga_pakistan = 2131886093;

    public static final int naya_pakistan_attaullah_khan = 2131886094;

    public static final int rok_sako_to_rok_lo = 2131886096;

    public static final int saadi_vaari = 2131886097;

    public static final int tabdeeli_aagayi_hai_yaaro = 2131886098;

    public static final int tabdeeli_hum_say = 2131886099;

    public static final int tum_kharay_thay_poem = 2131886100;

    public static final int umeed_e_sehar = 2131886101;

    public static final int utho_mere_mulk_ke_jawano = 2131886102;
  }

  public static final class string {
    private string() {}

    public static final int app_name = 2131951698;
  }

  public static final class style {
    private style() {}

    public static final int Theme_Musicapplication = 2132017776;
  }

  public static final class xml {
    private xml() {}

    public static final int backup_rules = 2132148224;

    public static final int data_extraction_rules = 2132148225;
  }
}
