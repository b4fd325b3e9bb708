package com.hy.worldadventure.mi;

public final class R {
        public final static class attr {
        }
        public final static class drawable {
                public final static int app_banner=0x7f020000;     
        }
        public final static class id {
                public final static int container=0x7f080003;     
                public final static int fetchAd=0x7f080002;     
                public final static int splash_ad_container=0x7f080001;     
                public final static int your_content=0x7f080000;     
        }
        public final static class layout {
                public final static int splashad=0x7f040000;     
                public final static int webview_layout=0x7f040001;     
        }
        public final static class mipmap {
                public final static int app_icon=0x7f030000;     
                public final static int app_icon_round=0x7f030001;     
                public final static int ic_launcher=0x7f030002;     
        }
        public final static class string {
                public final static int app_name=0x7f060000;     
        }
        public final static class style {
                public final static int BaseUnityTheme=0x7f070001;     
                public final static int UnityThemeSelector=0x7f070000;     
                public final static int UnityThemeSelector_Translucent=0x7f070002;     
        }
        public final static class xml {
                public final static int file_paths=0x7f050000;     
        }
}
