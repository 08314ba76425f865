package com.solmetra;

public final class R {
  private R() {}

  public static final class anim {
    public static final int disclaimers = 0x7f04001c;

    public static final int menu = 0x7f040022;

    public static final int unity = 0x7f04002d;

    private anim() {}
  }

  public static final class attr {
    public static final int adMobNativeButton = 0x7f010029;

    public static final int gnt_template_type = 0x7f010234;

    public static final int maxHeight = 0x7f010330;

    public static final int startappNativeButton = 0x7f01043f;

    private attr() {}
  }

  public static final class color {
    public static final int black = 0x7f060039;

    public static final int colorOnPrimary = 0x7f06004a;

    public static final int colorPrimary = 0x7f06004b;

    public static final int colorPrimaryVariant = 0x7f06004c;

    public static final int gnt_gray = 0x7f060098;

    public static final int gnt_white = 0x7f060099;

    public static final int orange_dark = 0x7f060285;

    public static final int orange_light = 0x7f060286;

    public static final int white = 0x7f0602d5;

    private color() {}
  }

  public static final class dimen {
    public static final int corner_radius = 0x7f07008a;

    public static final int gnt_ad_indicator_height = 0x7f070126;

    public static final int gnt_ad_indicator_text_size = 0x7f070127;

    public static final int gnt_ad_indicator_width = 0x7f070128;

    public static final int gnt_text_size_small = 0x7f070129;

    public static final int item_post_padding_medium = 0x7f070131;

    public static final int post_primary_font_size = 0x7f0702fe;

    public static final int post_secondary_font_size = 0x7f0702ff;

    public static final int radio_primary_font_size = 0x7f070307;

    public static final int radio_secondary_font_size = 0x7f070308;

    public static final int radio_thumbnail_height = 0x7f070309;

    public static final int radio_thumbnail_width = 0x7f07030a;

    private dimen() {}
  }

  public static final class drawable {
    public static final int advice = 0x7f08007d;

    public static final int arrow = 0x7f0800fc;

    public static final int bg1 = 0x7f0800ff;

    public static final int bg2 = 0x7f080100;

    public static final int bg3 = 0x7f080101;

    public static final int bg4 = 0x7f080102;

    public static final int bg5 = 0x7f080103;

    public static final int disclaimer = 0x7f080125;

    public static final int gplay = 0x7f08017a;

    public static final int intro1 = 0x7f080186;

    public static final int intro2 = 0x7f080187;

    public static final int intro3 = 0x7f080188;

    public static final int intro4 = 0x7f080189;

    public static final int intro5 = 0x7f08018a;

    public static final int intro6 = 0x7f08018b;

    public static final int intro7 = 0x7f08018c;

    public static final int loading = 0x7f08018d;

    public static final int logo = 0x7f08018e;

    public static final int merch = 0x7f0801a1;

    public static final int mute = 0x7f0801c7;

    public static final int poster = 0x7f0801d7;

    public static final int rate = 0x7f0801d9;

    public static final int select = 0x7f0801da;

    public static final int twitter = 0x7f08028e;

    public static final int unity = 0x7f08028f;

    public static final int voluble = 0x7f080290;

    public static final int youtube = 0x7f0802e1;

    private drawable() {}
  }

  public static final class id {
    public static final int ad_notification_view = 0x7f0a004a;

    public static final int ad_options_view = 0x7f0a004b;

    public static final int advertiser_textView = 0x7f0a0057;

    public static final int advice = 0x7f0a0058;

    public static final int back = 0x7f0a00a8;

    public static final int background = 0x7f0a00a9;

    public static final int body = 0x7f0a00b6;

    public static final int copyright = 0x7f0a00e6;

    public static final int credits = 0x7f0a00ea;

    public static final int cta = 0x7f0a00eb;

    public static final int disclaimer = 0x7f0a0107;

    public static final int disclaimers = 0x7f0a0108;

    public static final int funnel = 0x7f0a017d;

    public static final int getItOn = 0x7f0a017e;

    public static final int ground = 0x7f0a0184;

    public static final int icon = 0x7f0a0190;

    public static final int intro = 0x7f0a01ab;

    public static final int load_game = 0x7f0a01bf;

    public static final int logo = 0x7f0a01c2;

    public static final int media_view = 0x7f0a01df;

    public static final int medium_space_first = 0x7f0a01e0;

    public static final int medium_space_second = 0x7f0a01e1;

    public static final int menu = 0x7f0a01e2;

    public static final int merch = 0x7f0a01e3;

    public static final int native_ad_view = 0x7f0a0209;

    public static final int new_game = 0x7f0a0217;

    public static final int next = 0x7f0a0218;

    public static final int no = 0x7f0a0219;

    public static final int pangle_body = 0x7f0a022e;

    public static final int pangle_cta = 0x7f0a022f;

    public static final int pangle_dislike = 0x7f0a0230;

    public static final int pangle_icon = 0x7f0a0231;

    public static final int pangle_media_view = 0x7f0a0232;

    public static final int pangle_primary = 0x7f0a0233;

    public static final int pangle_secondary = 0x7f0a0234;

    public static final int poster = 0x7f0a0242;

    public static final int primary = 0x7f0a0248;

    public static final int quit = 0x7f0a024b;

    public static final int quitPanel = 0x7f0a024c;

    public static final int rate = 0x7f0a024e;

    public static final int rating_bar = 0x7f0a0250;

    public static final int retry = 0x7f0a0259;

    public static final int secondary = 0x7f0a027d;

    public static final int settings = 0x7f0a0283;

    public static final int skip = 0x7f0a028d;

    public static final int small_space = 0x7f0a0293;

    public static final int small_space_quit = 0x7f0a0294;

    public static final int space = 0x7f0a029a;

    public static final int text = 0x7f0a02cc;

    public static final int trailerView = 0x7f0a02ea;

    public static final int twitter = 0x7f0a0410;

    public static final int unity = 0x7f0a0413;

    public static final int volume = 0x7f0a0428;

    public static final int yes = 0x7f0a043d;

    public static final int youtube = 0x7f0a043e;

    private id() {}
  }

  public static final class layout {
    public static final int admob_native = 0x7f0d001d;

    public static final int admob_native_banner = 0x7f0d001e;

    public static final int disclaimer = 0x7f0d003f;

    public static final int funnel = 0x7f0d004c;

    public static final int intro = 0x7f0d004e;

    public static final int loading = 0x7f0d004f;

    public static final int menu = 0x7f0d0074;

    public static final int pangle_native = 0x7f0d00a2;

    public static final int pangle_native_banner = 0x7f0d00a3;

    public static final int settings = 0x7f0d00b7;

    public static final int splash = 0x7f0d00b8;

    public static final int trailer = 0x7f0d00ba;

    public static final int update = 0x7f0d011e;

    private layout() {}
  }

  public static final class mipmap {
    public static final int ic_launcher = 0x7f100000;

    private mipmap() {}
  }

  public static final class raw {
    public static final int ambient = 0x7f120000;

    public static final int babies = 0x7f120001;

    public static final int select = 0x7f120004;

    public static final int theme = 0x7f120005;

    public static final int trailer = 0x7f120006;

    private raw() {}
  }

  public static final class string {
    public static final int app_name = 0x7f130053;

    public static final int head_about = 0x7f1300b4;

    public static final int head_settings = 0x7f1300b5;

    public static final int img_content_description = 0x7f1300b8;

    public static final int subtitle_gdpr = 0x7f13012d;

    public static final int subtitle_privacy = 0x7f13012e;

    public static final int subtitle_rate = 0x7f13012f;

    public static final int txt_ad = 0x7f1301be;

    public static final int txt_advertiser = 0x7f1301bf;

    private string() {}
  }

  public static final class style {
    public static final int Theme = 0x7f140257;

    private style() {}
  }

  public static final class styleable {
    public static final int AdSpace_maxHeight = 0;

    public static final int[] AdSpace = { 0x7f010330 };

    public static final int NativeAdView_adMobNativeButton = 0;

    public static final int NativeAdView_startappNativeButton = 1;

    public static final int[] NativeAdView = { 0x7f010029, 0x7f01043f };

    public static final int TemplateView_gnt_template_type = 0;

    public static final int[] TemplateView = { 0x7f010234 };

    private styleable() {}
  }

  public static final class xml {
    public static final int backup_rules = 0x7f160000;

    public static final int data_extraction_rules = 0x7f160001;

    public static final int network_security_config = 0x7f160003;

    public static final int settings_preferences = 0x7f160004;

    private xml() {}
  }
}
