/*
 * Robolectric tests for two permission guides: the unknown-sources dialog, and the floating guide
 * window that folds into an icon and opens again. The dialog test shows the dialog on a real
 * activity, then checks its window flags, its text and that the OK button dismisses it. The window
 * test reads the views attached through the WindowManager shadow, taps views and advances the main
 * looper by 350 ms to finish each animation.
 */
package app.guide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;
import java.util.concurrent.TimeUnit;

import app.guide.window.GuideWindow;
import app.permission.core.common.guide.GuideConfig;
import app.permission.core.common.guide.GuideLayoutInfo;
import app.security.R;

@RunWith(RobolectricTestRunner.class)
public class GuideTest {

    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Returns the views currently added to the window manager, in the order they were added.
     */
    private List<View> attached() {
        return ((org.robolectric.shadows.ShadowWindowManagerImpl) org.robolectric.shadow.api.Shadow.extract(
                context.getSystemService(WindowManager.class))).getViews();
    }

    @Test
    public void unknownSourceGuideNamesTheSwitchAndDismisses() {
        // The dialog is shown on a created activity, since a dialog needs a window token to show.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        UnknownSourceGuideDialog dialog = new UnknownSourceGuideDialog(activity);
        dialog.show();
        Window window = dialog.getWindow();
        assertTrue(window.hasFeature(Window.FEATURE_NO_TITLE));
        assertEquals(0.5f, window.getAttributes().dimAmount, 0f);
        assertTrue(shadowOf(dialog).isCancelableOnTouchOutside());

        String title = context.getString(R.string.app_update_guide_switch_title);
        // With no Settings app to read a label from, the dialog uses the app's own string for the
        // switch title.
        assertEquals("no Settings app here: the app's own title", title, dialog.title);
        assertNull("no summary on API 26 and above", dialog.summary);
        String content = ((TextView) dialog.findViewById(R.id.guide_dialog_content)).getText().toString();
        // The body text names the switch in double quotes, for example "Allow from this source"
        // with the quotes included.
        assertTrue(content, content.contains("\"" + title + "\""));
        assertEquals(title, dialog.findViewById(R.id.guide_banner).getContentDescription());

        dialog.findViewById(R.id.app_update_guide_ok).performClick();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void floatingGuideFoldsIntoItsIconOpensAgainAndDismisses() {
        GuideWindow guide = new GuideWindow();
        guide.show(new GuideLayoutInfo("Turn on the switch"));
        // Showing the guide adds its root view as the first and only attached window.
        assertSame(guide.rootView, attached().get(0));
        assertEquals("Turn on the switch", guide.guideView.getText().toString());

        // Closing starts the fold animation instead of removing the window.
        guide.rootView.findViewById(R.id.iv_close).performClick();
        assertTrue(guide.isAnimating);
        View bg = guide.openView.findViewById(R.id.iv_guide_bg);
        bg.performClick();
        // Tapping the icon while the fold is still animating starts no collapse animator.
        assertNull("a tap during the fold is ignored", guide.collapseAnimator);
        ShadowLooper.idleMainLooper(350, TimeUnit.MILLISECONDS);
        assertFalse(guide.isAnimating);
        // After 350 ms the fold has ended: the root window has width 0 and a second view, the
        // icon, is attached.
        assertEquals(0, guide.rootParams.width);
        assertEquals(2, attached().size());
        assertEquals(GuideConfig.getInstance().getBackgroundColor(),
                ((GradientDrawable) bg.getBackground()).getColor().getDefaultColor());
        ImageView icon = guide.openView.findViewById(R.id.iv_guide_icon);
        assertEquals(R.drawable.permission_ui_guide_icon, shadowOf(icon.getDrawable()).getCreatedFromResId());

        guide.guideView.setText("");
        bg.performClick();
        ShadowLooper.idleMainLooper(350, TimeUnit.MILLISECONDS);
        assertEquals(WindowManager.LayoutParams.MATCH_PARENT, guide.rootParams.width);
        // The open animation ends with the window back at MATCH_PARENT width and the text view at
        // full scale.
        assertEquals(1f, guide.guideView.getScaleX(), 0f);
        assertEquals("opened again with its info", "Turn on the switch", guide.guideView.getText().toString());

        guide.dismiss();
        // Dismissing removes both views and drops the root view reference.
        assertTrue("dismiss leaves no window attached", attached().isEmpty());
        assertNull(guide.rootView);
    }
}
