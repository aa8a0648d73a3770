package app.ui.animation;

import android.animation.Animator;
import android.view.View;

public interface AnimatorProvider {
    /**
     * <p>创建动画</p>
     *
     * @param view 动画作用的视图
     * @return 动画集合
     */
    Animator[] createAnimators(View view);
}
