package com.example.module_zqc_anime_commentary;

public final class R {

    public static final class id {
        public static int AnimeMain_compose_view = 2131230721;
        public static int CommentaryActivity_compose_view = 2131230729;
        public static int CommentaryDetailActivity_compose_view = 2131230730;
        public static int GameMain_compose_view = 2131230732;
        public static int VideoActivity_compose_view = 2131230742;
        public static int VideoDetailActivity_compose_view = 2131230743;
        public static int VideoMain_compose_view = 2131230744;
        public static int WallpaperActivity_compose_view = 2131230745;
        public static int WallpaperDetailActivity_compose_view = 2131230746;
        public static int WallpaperMain_compose_view = 2131230747;
        public static int bannerContainer = 2131230851;

        private id() {
        }
    }

    public static final class layout {
        public static int activity_commentary = 2131427356;
        public static int activity_commentary_detail = 2131427357;
        public static int activity_main_game = 2131427360;
        public static int activity_video = 2131427364;
        public static int activity_video_detail = 2131427365;
        public static int activity_wallpaper = 2131427366;
        public static int activity_wallpaper_detail = 2131427367;
        public static int fragment_main_anime = 2131427396;
        public static int fragment_main_video = 2131427397;
        public static int fragment_main_wallpaper = 2131427398;

        private layout() {
        }
    }

    public static final class mipmap {
        public static int module_zqc_anime_img1 = 2131623988;
        public static int module_zqc_anime_img2 = 2131623989;
        public static int module_zqc_anime_img3 = 2131623990;
        public static int module_zqc_anime_img4 = 2131623991;
        public static int module_zqc_anime_img5 = 2131623992;
        public static int module_zqc_anime_img6 = 2131623993;
        public static int module_zqc_anime_img7 = 2131623994;
        public static int module_zqc_anime_img8 = 2131623995;
        public static int module_zqc_anime_img_btn1 = 2131623996;
        public static int module_zqc_ic_placeholder = 2131623997;

        private mipmap() {
        }
    }

    public static final class raw {
        public static int ui_error = 2131755010;
        public static int ui_loading = 2131755011;
        public static int ui_null_content = 2131755012;

        private raw() {
        }
    }

    public static final class string {
        public static int lce_reload_text = 2131820675;
        public static int title_activity_commentary = 2131820911;
        public static int title_activity_commentary_detail = 2131820912;
        public static int title_activity_game_main = 2131820913;
        public static int title_activity_video = 2131820914;
        public static int title_activity_video_detail = 2131820915;
        public static int title_activity_wallpaper = 2131820916;
        public static int title_activity_wallpaper_detail = 2131820917;

        private string() {
        }
    }

    public static final class style {
        public static int Theme_ZqcAnimeCommentary = 2131886753;

        private style() {
        }
    }

    private R() {
    }
}
