package app.permission.core.common.guide;

import android.graphics.Color;

import app.security.R;

/**
 * The floating guide's look: the folded icon's background colour and icon.
 */
public final class GuideConfig {

    private static final GuideConfig INSTANCE = new GuideConfig();

    private GuideConfig() {
    }

    public static GuideConfig getInstance() {
        return INSTANCE;
    }

    public int getBackgroundColor() {
        // Parsed on each call; the string must stay a valid colour or parseColor throws.
        return Color.parseColor("#1E88E5");
    }

    public int getIconRes() {
        return R.drawable.permission_ui_guide_icon;
    }
}
