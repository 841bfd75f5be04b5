/* Stand-in for ByteDance's ad SDK (an ad service, not rebuilt here): its constants. */
package com.bytedance.sdk.openadsdk;

public class TTAdConstant {

    public static final int TITLE_BAR_THEME_DARK = 1;
    public static final int VERTICAL = 1;

    public enum RitScenes { GAME_GIFT_BONUS }
}
