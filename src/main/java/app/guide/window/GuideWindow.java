/*
 * Shows a guide as an overlay window and lets the user fold it into a small icon window and back.
 * Two views are used: a full-width root view that holds the guide and a small open view that holds
 * the icon, both placed at the bottom-right corner. Tapping close runs an animation that shrinks
 * the guide toward the icon while the icon fades in, then shrinks the root window to zero size;
 * tapping the icon runs the reverse. While either animation runs, a shared flag blocks clicks.
 * show needs the window manager and root params set in the constructor, and dismiss clears both.
 */
package app.guide.window;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.PixelFormat;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;

import com.tbu.lib.permission.ui.R;
import com.tbu.lib.permission.ui.internal.view.GuideView;

import app.permission.core.common.GuideLogger;
import app.permission.core.common.WindowTypeHelper;
import app.permission.core.common.guide.GuideConfig;
import app.permission.core.common.guide.GuideLayoutInfo;
import sdk.analytics.core.AnalyticsEvents;

public final class GuideWindow implements View.OnClickListener, ViewTreeObserver.OnGlobalLayoutListener {
    /**
     * Kept so the icon-tap animation can apply it to guideView again after the close animation has
     * reset the guide.
     */
    public GuideLayoutInfo layoutInfo;

    public WindowManager windowManager;
    public WindowManager.LayoutParams rootParams;
    /**
     * Gets the same type, flags and gravity as rootParams and differs only in size, so the icon
     * window sits in the same corner.
     */
    public final WindowManager.LayoutParams openParams;

    public View rootView;
    public GuideView guideView;

    public View openView;

    /**
     * Runs on the main looper; dismiss drops any messages still queued on it.
     */
    public final Handler resetHandler;

    /**
     * Set to true in onAnimationStart and back to false in onAnimationEnd or onAnimationCancel of
     * both animators; onClick ignores every click while it is true.
     */
    public boolean isAnimating;
    /**
     * Despite its name, this runs when close is tapped and folds the guide into the icon;
     * collapseAnimator runs when the icon is tapped. Both are created on their first click and
     * reused, so their listeners are attached once.
     */
    public ValueAnimator expandAnimator;
    public ValueAnimator collapseAnimator;

    public GuideWindow() {
        windowManager = (WindowManager) AnalyticsEvents.getContext().getSystemService(Context.WINDOW_SERVICE);
        resetHandler = new ResetHandler();

        rootParams = new WindowManager.LayoutParams();
        //type
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            rootParams.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N_MR1 && !(Build.VERSION.SDK_INT == Build.VERSION_CODES.N && WindowTypeHelper.isCompatOverlay()) && Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && (WindowTypeHelper.canUseOverlay() || WindowTypeHelper.isCompatOverlay())) {
            rootParams.type = WindowManager.LayoutParams.TYPE_TOAST;
        } else {
            rootParams.type = WindowManager.LayoutParams.TYPE_SYSTEM_ALERT;
        }
        //format
        rootParams.format = PixelFormat.TRANSLUCENT;
        //flag
        rootParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL | WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON | WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH;
        //gravity
        rootParams.gravity = Gravity.END | Gravity.BOTTOM;
        rootParams.systemUiVisibility = View.SYSTEM_UI_FLAG_IMMERSIVE | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;

        rootParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        rootParams.height = WindowManager.LayoutParams.WRAP_CONTENT;

        openParams = new WindowManager.LayoutParams();
        // Copies every field first, then only the size is changed so the icon window wraps its
        // content.
        openParams.copyFrom(rootParams);

        openParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
        openParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
    }

    /**
     * The layout listener is registered before the view is added, because the pivot can only be
     * set once the guide has a measured size.
     */
    public void show(GuideLayoutInfo info) {
        layoutInfo = info;
        rootView = LayoutInflater.from(AnalyticsEvents.getContext()).inflate(R.layout.permission_ui_guide_layout, null);
        guideView = rootView.findViewById(R.id.gv_guide_layout);
        rootView.findViewById(R.id.iv_close).setOnClickListener(this);
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(this);
        guideView.setLayoutInfo(info);
        windowManager.addView(rootView, rootParams);
    }

    @Override
    public void onClick(View v) {
        // A tap during an animation is dropped so the running animation is not restarted.
        if (isAnimating) {
            return;
        }

        if (v.getId() == R.id.iv_close) {
            if (expandAnimator == null) {
                // Counts down from 1 to 0: percent sets the guide's scale and alpha, and 1 minus
                // percent sets the icon's alpha. At 150 ms of 300, percent is 0.5, so the guide is
                // at half size and the icon is half opaque.
                expandAnimator = ObjectAnimator.ofFloat(1.0f, 0.0f);
                expandAnimator.setDuration(300);
                expandAnimator.setInterpolator(new LinearInterpolator());
                expandAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator animation) {
                        Float percent = (Float) animation.getAnimatedValue();

                        guideView.setScaleX(percent);
                        guideView.setScaleY(percent);
                        guideView.setAlpha(percent);

                        // openView is created in onAnimationStart, so it may still be null here.
                        if (openView != null) {
                            openView.setAlpha(1.0f - percent);
                        }
                    }
                });
                expandAnimator.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationStart(Animator animation) {
                        isAnimating = true;

                        // The icon view is inflated once and reused on later cycles, so the
                        // GuideConfig color and icon are read only on the first close.
                        if (openView == null) {
                            openView = LayoutInflater.from(AnalyticsEvents.getContext()).inflate(R.layout.permission_ui_open_view_layout, null);

                            View bg = openView.findViewById(R.id.iv_guide_bg);
                            GradientDrawable drawable = (GradientDrawable) bg.getBackground();
                            drawable.setColor(GuideConfig.getInstance().getBackgroundColor());
                            bg.setBackground(drawable);

                            bg.setOnClickListener(GuideWindow.this);

                            ImageView icon = openView.findViewById(R.id.iv_guide_icon);
                            icon.setImageResource(GuideConfig.getInstance().getIconRes());
                        }

                        // The size is reset because the end of the icon-tap animation sets
                        // openParams to 0 x 0.
                        openParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
                        openParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
                        try {
                            // After the first cycle the icon view is still attached at zero size,
                            // so it is resized rather than added a second time.
                            if (openView.getParent() != null) {
                                windowManager.updateViewLayout(openView, openParams);
                            } else {
                                windowManager.addView(openView, openParams);
                            }
                        } catch (Exception ignore) {
                            GuideLogger.logError("guide_window_error", "update-closeView");
                        }

                        //重置guideView
                        guideView.reset();
                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        isAnimating = false;

                        // The root window is shrunk to 0 x 0 instead of removed, so it stays
                        // attached and the icon-tap animation can resize it back.
                        rootParams.width = 0;
                        rootParams.height = 0;
                        try {
                            windowManager.updateViewLayout(rootView, rootParams);
                        } catch (Exception ignore) {
                            GuideLogger.logError("guide_window_error", "update-closeView");
                        }
                    }

                    // A cancel only clears the flag and leaves the window sizes as they are.
                    @Override
                    public void onAnimationCancel(Animator animation) {
                        super.onAnimationCancel(animation);
                        isAnimating = false;
                    }
                });
            }
            expandAnimator.start();
        } else if (v.getId() == R.id.iv_guide_bg) {
            if (collapseAnimator == null) {
                // Also counts down from 1 to 0, but the guide uses 1 minus percent, so it grows
                // while the icon fades out. At 75 ms, percent is 0.75, giving a guide scale of
                // 0.25 and an icon alpha of 0.75.
                collapseAnimator = ObjectAnimator.ofFloat(1.0f, 0.0f);
                collapseAnimator.setDuration(300);
                collapseAnimator.setInterpolator(new LinearInterpolator());
                collapseAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator animation) {
                        Float percent = (Float) animation.getAnimatedValue();

                        guideView.setScaleX(1f - percent);
                        guideView.setScaleY(1f - percent);
                        guideView.setAlpha(1f - percent);
                        // No null check is needed, because this path can only be reached by a
                        // click on a view inside openView.
                        openView.setAlpha(percent);

                    }
                });
                collapseAnimator.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationStart(Animator animation) {
                        isAnimating = true;
                        // The root window gets its full width back before the guide starts
                        // growing, so the growth is visible.
                        rootParams.width = WindowManager.LayoutParams.MATCH_PARENT;
                        rootParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
                        try {
                            if (rootView.getParent() != null) {
                                windowManager.updateViewLayout(rootView, rootParams);
                            } else {
                                windowManager.addView(rootView, rootParams);
                            }
                        } catch (Exception ignore) {
                            GuideLogger.logError("guide_window_error", "update-openView");
                        }
                    }

                    // Shrinks the icon window to 0 x 0, but only while it is attached, and applies
                    // layoutInfo to the guide again because the close animation reset it.
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        isAnimating = false;
                        openParams.width = 0;
                        openParams.height = 0;
                        if (openView.getParent() != null) {
                            try {
                                windowManager.updateViewLayout(openView, openParams);
                            } catch (Exception ignore) {
                                GuideLogger.logError("guide_window_error", "update-openView");
                            }
                        }

                        //重新设置
                        guideView.setLayoutInfo(layoutInfo);
                    }


                    @Override
                    public void onAnimationCancel(Animator animation) {
                        super.onAnimationCancel(animation);
                        isAnimating = false;
                    }
                });
            }
            collapseAnimator.start();
        }
    }

    @Override
    public void onGlobalLayout() {
        // The pivot is moved one icon size in from the guide's bottom-right corner, so scaling
        // shrinks toward the icon. At density 2, the icon size is 45 px, so a 1080 x 600 guide
        // pivots at (1035, 555).
        View view = rootView.findViewById(R.id.gv_guide_layout);
        view.setPivotX(view.getWidth() - getIconSizePx());
        view.setPivotY(view.getHeight() - getIconSizePx());

        // The listener is removed after its first call, so later layout passes do not move the
        // pivot.
        ViewTreeObserver observer = rootView.getViewTreeObserver();
        if (observer != null) {
            observer.removeOnGlobalLayoutListener(this);
        }
    }

    /**
     * Tears down both windows and drops references. The animators are cancelled before the views
     * are removed: cancelling a running animator also calls onAnimationEnd, and that handler
     * resizes views through the window manager, which must still be present.
     */
    public void dismiss() {
        if (guideView != null) {
            guideView.reset();
        }

        if (expandAnimator != null) {
            expandAnimator.cancel();
        }

        if (collapseAnimator != null) {
            collapseAnimator.cancel();
        }

        if (rootView != null && rootView.getParent() != null) {
            // Removes the view at once, rather than later, before the references below are
            // cleared.
            windowManager.removeViewImmediate(rootView);
        }

        if (openView != null && openView.getParent() != null) {
            windowManager.removeViewImmediate(openView);
        }

        if (resetHandler != null) {
            resetHandler.removeCallbacksAndMessages(null);
        }

        if (rootView != null) {
            rootView.findViewById(R.id.iv_close).setOnClickListener(null);
            // This local name hides the field, but both refer to the same view inside rootView.
            GuideView guideView = rootView.findViewById(R.id.gv_guide_layout);
            guideView.release();
            rootView = null;
        }

        if (openView != null) {
            openView = null;
        }

        layoutInfo = null;
        rootParams = null;
        windowManager = null;
    }

    // Restores full scale and alpha of the view carried by a 1001 message.
    @SuppressLint("HandlerLeak")
    public static final class ResetHandler extends Handler {
        /**
         * Binds the handler to the main looper so handleMessage touches views on the UI thread.
         */
        public ResetHandler() {
            super(Looper.getMainLooper());
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Any other message, or a 1001 message whose payload is not a View, is ignored.
            if (msg.what == 1001 && msg.obj instanceof View) {
                View view = (View) msg.obj;
                view.setScaleX(1.0f);
                view.setScaleY(1.0f);
                view.setAlpha(1.0f);
            }
        }
    }

    /**
     * Converts 22.5 dp (50 × 0.45) to pixels, rounding half up. At density 2, that gives (int)
     * 45.5 = 45.
     */
    public static int getIconSizePx() {
        float density = AnalyticsEvents.getContext().getResources().getDisplayMetrics().density;
        return (int) (50 * 0.45f * density + 0.5f);
    }

}
