package com.welnetia.wallpaper.valorantwallpaper;

@SuppressWarnings("all")
public final class R {

  private R() {
  }

  /** Color resources. */
  public static final class color {

    private color() {
    }

    /**
     * @color/black
     */
    public static final int black=0x7f050021;
    
    /**
     * @color/colorAccent
     */
    public static final int colorAccent=0x7f05002f;
    
    /**
     * @color/colorBackgroundLight
     */
    public static final int colorBackgroundLight=0x7f050030;
    
    /**
     * @color/colorPlaceholder
     */
    public static final int colorPlaceholder=0x7f050031;
    
    /**
     * @color/colorPrimary
     */
    public static final int colorPrimary=0x7f050032;
    
    /**
     * @color/colorPrimaryDark
     */
    public static final int colorPrimaryDark=0x7f050033;
    
    /**
     * @color/colorShimmer
     */
    public static final int colorShimmer=0x7f050034;
    
    /**
     * @color/colorStatusBarDark
     */
    public static final int colorStatusBarDark=0x7f050035;
    
    /**
     * @color/colorToolbarDark
     */
    public static final int colorToolbarDark=0x7f050036;
    
    /**
     * @color/colorWhite
     */
    public static final int colorWhite=0x7f050037;
    
    /**
     * @color/white
     */
    public static final int white=0x7f05025d;
  }

  /** Drawable resources. */
  public static final class drawable {

    private drawable() {
    }

    /**
     * @drawable/gradiant_bottom
     */
    public static final int gradiant_bottom=0x7f070065;
    
    /**
     * @drawable/gradiant_lay
     */
    public static final int gradiant_lay=0x7f070066;
    
    /**
     * @drawable/gradiant_top
     */
    public static final int gradiant_top=0x7f070067;
    
    /**
     * @drawable/gtfmpol
     */
    public static final int gtfmpol=0x7f070068;
    
    /**
     * @drawable/ic_launcher_background
     */
    public static final int ic_launcher_background=0x7f07006b;
    
    /**
     * @drawable/ic_launcher_foreground
     */
    public static final int ic_launcher_foreground=0x7f07006c;
    
    /**
     * @drawable/iconn
     */
    public static final int iconn=0x7f070074;
    
    /**
     * @drawable/menu_download
     */
    public static final int menu_download=0x7f070087;
    
    /**
     * @drawable/menu_fav
     */
    public static final int menu_fav=0x7f070088;
    
    /**
     * @drawable/menu_set
     */
    public static final int menu_set=0x7f070089;
    
    /**
     * @drawable/menu_share
     */
    public static final int menu_share=0x7f07008a;
    
    /**
     * @drawable/navigation_exit
     */
    public static final int navigation_exit=0x7f070096;
    
    /**
     * @drawable/navigation_fav_fill
     */
    public static final int navigation_fav_fill=0x7f070097;
    
    /**
     * @drawable/navigation_home
     */
    public static final int navigation_home=0x7f070098;
    
    /**
     * @drawable/navigation_info
     */
    public static final int navigation_info=0x7f070099;
    
    /**
     * @drawable/navigation_more
     */
    public static final int navigation_more=0x7f07009a;
    
    /**
     * @drawable/navigation_rate
     */
    public static final int navigation_rate=0x7f07009b;
    
    /**
     * @drawable/navigation_share
     */
    public static final int navigation_share=0x7f07009c;
    
    /**
     * @drawable/sp
     */
    public static final int sp=0x7f0700a9;
    
    /**
     * @drawable/transparent
     */
    public static final int transparent=0x7f0700ae;
    
    /**
     * @drawable/wall
     */
    public static final int wall=0x7f0700af;
  }

  /** Font resources. */
  public static final class font {

    private font() {
    }

    /**
     * @font/proxima
     */
    public static final int proxima=0x7f080000;
  }

  /** Resource id definitions. */
  public static final class id {

    private id() {
    }

    /**
     * @+id/appBarLayout
     */
    public static final int appBarLayout=0x7f090050;
    
    /**
     * @+id/bg_shadow_bottom
     */
    public static final int bg_shadow_bottom=0x7f09005e;
    
    /**
     * @+id/bg_shadow_top
     */
    public static final int bg_shadow_top=0x7f09005f;
    
    /**
     * @+id/btn_favorite
     */
    public static final int btn_favorite=0x7f090067;
    
    /**
     * @+id/btn_save
     */
    public static final int btn_save=0x7f090068;
    
    /**
     * @+id/btn_set_wallpaper
     */
    public static final int btn_set_wallpaper=0x7f090069;
    
    /**
     * @+id/btn_share
     */
    public static final int btn_share=0x7f09006a;
    
    /**
     * @+id/card_view
     */
    public static final int card_view=0x7f09006f;
    
    /**
     * @+id/coordinatorLayout
     */
    public static final int coordinatorLayout=0x7f090091;
    
    /**
     * @+id/drawer_layout
     */
    public static final int drawer_layout=0x7f0900b4;
    
    /**
     * @+id/img_favorite
     */
    public static final int img_favorite=0x7f0900ef;
    
    /**
     * @+id/img_splash
     */
    public static final int img_splash=0x7f0900f0;
    
    /**
     * @+id/lytParent
     */
    public static final int lytParent=0x7f09010a;
    
    /**
     * @+id/lytShimmerView
     */
    public static final int lytShimmerView=0x7f09010b;
    
    /**
     * @+id/lyt_failed
     */
    public static final int lyt_failed=0x7f09010c;
    
    /**
     * @+id/lyt_no_favorite
     */
    public static final int lyt_no_favorite=0x7f09010d;
    
    /**
     * @+id/lyt_no_item
     */
    public static final int lyt_no_item=0x7f09010e;
    
    /**
     * @+id/lyt_ratio
     */
    public static final int lyt_ratio=0x7f09010f;
    
    /**
     * @+id/menu_download
     */
    public static final int menu_download=0x7f090127;
    
    /**
     * @+id/menu_fav
     */
    public static final int menu_fav=0x7f090128;
    
    /**
     * @+id/menu_set
     */
    public static final int menu_set=0x7f090129;
    
    /**
     * @+id/menu_share
     */
    public static final int menu_share=0x7f09012a;
    
    /**
     * @+id/nav_disclaimer
     */
    public static final int nav_disclaimer=0x7f09014d;
    
    /**
     * @+id/nav_exit
     */
    public static final int nav_exit=0x7f09014e;
    
    /**
     * @+id/nav_header
     */
    public static final int nav_header=0x7f09014f;
    
    /**
     * @+id/nav_home
     */
    public static final int nav_home=0x7f090150;
    
    /**
     * @+id/nav_info
     */
    public static final int nav_info=0x7f090151;
    
    /**
     * @+id/nav_more
     */
    public static final int nav_more=0x7f090152;
    
    /**
     * @+id/nav_polcy
     */
    public static final int nav_polcy=0x7f090153;
    
    /**
     * @+id/nav_rate
     */
    public static final int nav_rate=0x7f090154;
    
    /**
     * @+id/nav_share
     */
    public static final int nav_share=0x7f090155;
    
    /**
     * @+id/nav_view
     */
    public static final int nav_view=0x7f090156;
    
    /**
     * @+id/no_item_message
     */
    public static final int no_item_message=0x7f090163;
    
    /**
     * @+id/parent
     */
    public static final int parent=0x7f090172;
    
    /**
     * @+id/profile_image
     */
    public static final int profile_image=0x7f09017e;
    
    /**
     * @+id/progressBar
     */
    public static final int progressBar=0x7f09017f;
    
    /**
     * @+id/recycler_view
     */
    public static final int recycler_view=0x7f090186;
    
    /**
     * @+id/shimmer_view_container
     */
    public static final int shimmer_view_container=0x7f0901aa;
    
    /**
     * @+id/sub_title_toolbar
     */
    public static final int sub_title_toolbar=0x7f0901cd;
    
    /**
     * @+id/swipe_refresh_layout
     */
    public static final int swipe_refresh_layout=0x7f0901d1;
    
    /**
     * @+id/title_toolbar
     */
    public static final int title_toolbar=0x7f0901f8;
    
    /**
     * @+id/toolbar
     */
    public static final int toolbar=0x7f0901fa;
    
    /**
     * @+id/txt1
     */
    public static final int txt1=0x7f090207;
    
    /**
     * @+id/wallpaperImage
     */
    public static final int wallpaperImage=0x7f090215;
    
    /**
     * @+id/wallpaperName
     */
    public static final int wallpaperName=0x7f090216;
  }

  /** Layout resources. */
  public static final class layout {

    private layout() {
    }

    /**
     * @layout/aaaefef
     */
    public static final int aaaefef=0x7f0c0000;
    
    /**
     * @layout/defef
     */
    public static final int defef=0x7f0c001e;
    
    /**
     * @layout/dfgdfgr
     */
    public static final int dfgdfgr=0x7f0c002e;
    
    /**
     * @layout/dzdzdc
     */
    public static final int dzdzdc=0x7f0c002f;
    
    /**
     * @layout/eegre
     */
    public static final int eegre=0x7f0c0030;
    
    /**
     * @layout/fefef
     */
    public static final int fefef=0x7f0c0031;
    
    /**
     * @layout/gtgtb
     */
    public static final int gtgtb=0x7f0c0032;
    
    /**
     * @layout/item_more
     */
    public static final int item_more=0x7f0c0033;
    
    /**
     * @layout/nav_header
     */
    public static final int nav_header=0x7f0c0064;
    
    /**
     * @layout/qsdqsd
     */
    public static final int qsdqsd=0x7f0c006b;
    
    /**
     * @layout/tbfrggr
     */
    public static final int tbfrggr=0x7f0c0070;
    
    /**
     * @layout/toolbar
     */
    public static final int toolbar=0x7f0c0081;
    
    /**
     * @layout/zerze
     */
    public static final int zerze=0x7f0c0082;
    
    /**
     * @layout/zfezf
     */
    public static final int zfezf=0x7f0c0083;
  }

  /** Menu resources. */
  public static final class menu {

    private menu() {
    }

    /**
     * @menu/detail
     */
    public static final int detail=0x7f0d0000;
    
    /**
     * @menu/fav
     */
    public static final int fav=0x7f0d0003;
    
    /**
     * @menu/menu
     */
    public static final int menu=0x7f0d0004;
  }

  /** Mipmap resources. */
  public static final class mipmap {

    private mipmap() {
    }

    /**
     * @mipmap/ic_launcher
     */
    public static final int ic_launcher=0x7f0e0000;
    
    /**
     * @mipmap/ic_launcher_round
     */
    public static final int ic_launcher_round=0x7f0e0001;
  }

  /** String resources. */
  public static final class string {

    private string() {
    }

    /**
     * @string/app_name
     */
    public static final int app_name=0x7f10001c;
    
    /**
     * @string/menu_download
     */
    public static final int menu_download=0x7f100050;
    
    /**
     * @string/menu_fav
     */
    public static final int menu_fav=0x7f100051;
    
    /**
     * @string/menu_set
     */
    public static final int menu_set=0x7f100052;
    
    /**
     * @string/menu_share
     */
    public static final int menu_share=0x7f100053;
    
    /**
     * @string/msg_apply_wallpaper
     */
    public static final int msg_apply_wallpaper=0x7f100054;
    
    /**
     * @string/msg_loading_wallpaper
     */
    public static final int msg_loading_wallpaper=0x7f100055;
    
    /**
     * @string/msg_no_item
     */
    public static final int msg_no_item=0x7f100056;
    
    /**
     * @string/no_category_found
     */
    public static final int no_category_found=0x7f10007b;
    
    /**
     * @string/no_favorite_found
     */
    public static final int no_favorite_found=0x7f10007c;
    
    /**
     * @string/no_item_found
     */
    public static final int no_item_found=0x7f10007d;
    
    /**
     * @string/no_search_category_found
     */
    public static final int no_search_category_found=0x7f10007e;
    
    /**
     * @string/no_search_found
     */
    public static final int no_search_found=0x7f10007f;
    
    /**
     * @string/no_search_wallpaper_found
     */
    public static final int no_search_wallpaper_found=0x7f100080;
    
    /**
     * @string/wallpaper_image_ratio_rectangle
     */
    public static final int wallpaper_image_ratio_rectangle=0x7f100088;
    
    /**
     * @string/wallpaper_image_ratio_square
     */
    public static final int wallpaper_image_ratio_square=0x7f100089;
    
    /**
     * @string/whops
     */
    public static final int whops=0x7f10008a;
  }

  /** Style resources. */
  public static final class style {

    private style() {
    }

    /**
     * @style/AppTheme
     */
    public static final int AppTheme=0x7f110008;
    
    /**
     * @style/AppTheme.AppBarOverlay
     */
    public static final int AppTheme_AppBarOverlay=0x7f110009;
    
    /**
     * @style/BaseTheme
     */
    public static final int BaseTheme=0x7f11010f;
    
    /**
     * @style/MyBottomNavigationView
     */
    public static final int MyBottomNavigationView=0x7f110128;
    
    /**
     * @style/MyBottomNavigationView.TextAppearance
     */
    public static final int MyBottomNavigationView_TextAppearance=0x7f110129;
    
    /**
     * @style/ToolBarTheme
     */
    public static final int ToolBarTheme=0x7f1102c7;
    
    /**
     * @style/ToolbarFontStyle
     */
    public static final int ToolbarFontStyle=0x7f1102c8;
    
    /**
     * @style/ToolbarSubtitleAppearance
     */
    public static final int ToolbarSubtitleAppearance=0x7f1102c9;
    
    /**
     * @style/ToolbarTitleAppearance
     */
    public static final int ToolbarTitleAppearance=0x7f1102ca;
  }

  /** XML file resources. */
  public static final class xml {

    private xml() {
    }

    /**
     * @xml/file_provider_paths
     */
    public static final int file_provider_paths=0x7f130000;
    
    /**
     * @xml/network_security_config
     */
    public static final int network_security_config=0x7f130001;
  }
}
