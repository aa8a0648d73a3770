package com.tbu.lib.permission.ui.internal.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import app.permission.core.common.guide.GuideLayoutInfo;

/**
 * The floating guide's view: shows the guide text of its layout info.
 */
public class GuideView extends TextView {

    public GuideView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setLayoutInfo(GuideLayoutInfo info) {
        // A null info clears the text.
        setText(info == null ? null : info.getText());
    }

    /** Back to full scale and alpha. */
    public void reset() {
        setScaleX(1f);
        setScaleY(1f);
        setAlpha(1f);
    }

    public void release() {
        // Cancels first, so a running animation cannot change scale or alpha after the release.
        animate().cancel();
        setText(null);
    }
}
