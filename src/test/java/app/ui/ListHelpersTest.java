/*
 * Checks the small list helpers under Robolectric. The fade-in provider must build a fresh linear
 * alpha animator on each call, and inflating with a parent must borrow its layout params without
 * attaching the view. The load-more adapter's footer must show only while loading, and the list
 * helper and item host must record the recycler and a holder's position. Each test builds its own
 * views on the application context, so no test depends on another.
 */
package app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.ui.animation.AlphaInAnimator;
import app.ui.inflate.ViewInflateKt;
import app.ui.loadmore.LoadState;
import app.ui.recycler.ItemHost;
import app.ui.recycler.ListHelper;
import app.ui.recycler.LoadMoreAdapter;

@RunWith(RobolectricTestRunner.class)
public class ListHelpersTest {

    /**
     * The application context Robolectric provides for each test; plain views built on it need no
     * activity.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void fadeInIsANewLinearAnimatorToFullAlpha() {
        View view = new View(context);
        // 0.25 is the starting alpha, and the animator runs from there up to 1.
        AlphaInAnimator provider = new AlphaInAnimator(0.25f);
        Animator[] first = provider.createAnimators(view);
        assertEquals(1, first.length);
        ObjectAnimator animator = (ObjectAnimator) first[0];
        assertEquals(300L, animator.getDuration());
        assertTrue(animator.getInterpolator() instanceof LinearInterpolator);
        // Seeking to the full 300 ms applies the end value to the view, and seeking back to 0
        // applies the start value, so the range 0.25 to 1 is proven without running the animation.
        animator.setCurrentPlayTime(300L);
        assertEquals(1f, view.getAlpha(), 0f);
        animator.setCurrentPlayTime(0L);
        assertEquals(0.25f, view.getAlpha(), 0f);
        // A second call must give a new animator, so starting one view's animation cannot disturb
        // another's.
        assertNotSame(animator, provider.createAnimators(view)[0]);
    }

    @Test
    public void inflateUsesParentParamsWithoutAttaching() {
        FrameLayout parent = new FrameLayout(context);
        // Inflating against a FrameLayout gives the view FrameLayout.LayoutParams, yet the parent
        // gains no child, so a RecyclerView can attach the view later.
        View view = ViewInflateKt.inflate(parent, android.R.layout.simple_list_item_1);
        assertTrue(view instanceof TextView);
        assertTrue(view.getLayoutParams() instanceof FrameLayout.LayoutParams);
        assertNull(view.getParent());
        assertEquals(0, parent.getChildCount());
    }

    @Test
    public void loadStateFollowsRefreshAndReset() {
        LoadMoreAdapter adapter = new LoadMoreAdapter();
        assertEquals(LoadState.Complete, adapter.getLoadState());
        assertFalse(adapter.isLoading());
        // The footer layout is set before getLoadMoreView is asked to create the footer view.
        adapter.setFooter(android.R.layout.simple_list_item_1);
        FrameLayout parent = new FrameLayout(context);
        BaseViewHolder holder = new BaseViewHolder(adapter.getLoadMoreView().createView(parent));
        assertTrue(holder.itemView instanceof TextView);

        // refresh moves the state to loading, so binding shows the footer; reset returns it to
        // Complete, and the next bind hides the footer with GONE so it takes no space.
        adapter.refresh();
        assertTrue(adapter.isLoading());
        adapter.bindHolder(holder);
        assertEquals(View.VISIBLE, holder.itemView.getVisibility());

        adapter.reset();
        assertEquals(LoadState.Complete, adapter.getLoadState());
        adapter.bindHolder(holder);
        assertEquals(View.GONE, holder.itemView.getVisibility());
    }

    @Test
    public void listHelperKeepsListAndHolderPosition() {
        RecyclerView list = new RecyclerView(context);
        list.setLayoutManager(new LinearLayoutManager(context));
        // Three rows of a plain text layout, with nothing bound, give the list real children to
        // look up.
        list.setAdapter(new ItemAdapter<String, BaseViewHolder>() {
            @Override
            public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                return new BaseViewHolder(ViewInflateKt.inflate(parent, android.R.layout.simple_list_item_1));
            }

            @Override
            public void onBindViewHolder(BaseViewHolder holder, int position) {
            }

            @Override
            public int getItemCount() {
                return 3;
            }
        });
        // Measuring and laying out at 400 by 800 makes the list create its children; without this,
        // getChildAt(2) would return null.
        list.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 400, 800);
        ListHelper helper = new ListHelper();
        helper.attach(list);
        assertSame(list, helper.recyclerView);
        // The third child's holder has adapter position 2, which the helper must copy from it.
        helper.onViewHolder((BaseViewHolder) list.getChildViewHolder(list.getChildAt(2)));
        assertEquals(2, helper.position);

        // ItemHost keeps a position that is set from outside.
        ItemHost host = new ItemHost();
        host.setPosition(5);
        assertEquals(5, host.position);
    }
}
