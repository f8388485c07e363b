// Stand-in for the com.ajguan.library EasyRefreshLayout library: pull to refresh, load more at the list's bottom.
package com.ajguan.library;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;

/**
 * Pull to refresh comes from SwipeRefreshLayout and load-more shows no footer here; the library's
 * layout is its own ViewGroup with refresh header and load-more footer views.
 */
public class EasyRefreshLayout extends SwipeRefreshLayout {
    private EasyEvent easyEvent;
    private boolean loading;

    public EasyRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnRefreshListener(() -> {
            if (easyEvent != null) {
                easyEvent.onRefreshing();
            }
        });
    }

    /** Hooks the RecyclerView child: scrolling to its bottom starts a load-more. */
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof RecyclerView) {
                ((RecyclerView) child).addOnScrollListener(new RecyclerView.OnScrollListener() {
                    @Override
                    public void onScrolled(RecyclerView rv, int dx, int dy) {
                        if (dy > 0 && !rv.canScrollVertically(1) && !loading && !isRefreshing() && easyEvent != null) {
                            loading = true;
                            easyEvent.onLoadMore();
                        }
                    }
                });
            }
        }
    }

    /** Replaces the previous listener. */
    public void addEasyEvent(EasyEvent event) {
        easyEvent = event;
    }

    public boolean isLoading() {
        return loading;
    }

    public void refreshComplete() {
        setRefreshing(false);
    }

    public void loadMoreComplete() {
        loading = false;
    }

    public interface EasyEvent {
        void onLoadMore();

        void onRefreshing();
    }
}
