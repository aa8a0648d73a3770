/*
 * Shows a borderless, dimmed dialog telling the user which system switch allows unknown-source
 * installs, dismissed by its OK button or an outside touch. It prefers the label from the system
 * Settings package, so the name matches that device's own Settings, and falls back to the app's
 * own strings.
 */
package app.guide;

import android.app.Dialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.nox.R;

import okhttp3.internal.BannerImageView;

public class UnknownSourceGuideDialog extends Dialog {

    /**
     * Filled by loadSettingsText() on each onCreate; any earlier value is overwritten.
     */
    public String title;
    /**
     * Set only below API 26; otherwise it keeps its prior value, which is null for a fresh dialog.
     */
    public String summary;

    public UnknownSourceGuideDialog(Context context) {
        super(context);
    }

    /**
     * Looks up the string by name in the Settings package. An unknown name makes getIdentifier()
     * return 0, and getString(0) then throws Resources.NotFoundException, which the caller
     * catches.
     */
    public static String getSettingsString(Resources rs, String identifier) {
        return rs.getString(rs.getIdentifier(identifier, "string", "com.android.settings"));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // requestFeature() must run before setContentView(), which is why the window is set up
        // first.
        Window window = getWindow();
        if (window != null) {
            window.requestFeature(Window.FEATURE_NO_TITLE);
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setDimAmount(0.5f);
        }

        setCanceledOnTouchOutside(true);
        setContentView(R.layout.nox_unknown_source_guide);
        findViewById(R.id.app_update_guide_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        // Must run before the text views are filled, because both lines below read title and
        // summary.
        loadSettingsText();

        //noinspection ConstantConditions
        ((TextView)findViewById(R.id.guide_dialog_content)).setText(getContext().getResources().getString(R.string.nox_guide_text_content, title));
        ((BannerImageView)findViewById(R.id.guide_banner)).setText(title, summary);
    }

    public final void loadSettingsText() {
        Context self = getContext();
        title = self.getString(R.string.app_update_guide_switch_title);

        // Below API 26 the summary comes from the app's own string. From API 26 on, the system
        // setting is per app, and only the title is replaced here.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            summary = self.getString(R.string.app_update_guide_switch_summary);
        }

        // If the Settings package or either string is missing, the exception is swallowed and the
        // app's own title stays in place.
        try {
            PackageManager pm = self.getPackageManager();
            // Settings' Resources are needed because its string ids exist only in that package.
            Resources rs = pm.getResourcesForApplication("com.android.settings");
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // From API 26 the Settings key external_source_switch_title is used; older devices
                // use install_applications.
                title = getSettingsString(rs, "external_source_switch_title");
            } else {
                title = getSettingsString(rs, "install_applications");
            }

        } catch (Exception e) {
            // use default string
        }
    }

}
