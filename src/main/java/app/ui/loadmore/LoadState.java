/*
 * States of the load-more footer, shared by LoadMoreView and LoadMoreAdapter.
 */
package app.ui.loadmore;

public enum LoadState {
    Complete, Loading, Fail, End
}
