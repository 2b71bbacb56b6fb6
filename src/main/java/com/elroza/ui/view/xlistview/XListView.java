/*
 * Funnels RefreshListView's refresh and load callbacks into one OnXListViewListener. The list
 * registers itself for both callbacks and forwards onRefresh as onRefresh and onLoad as
 * onLoadMore, and sends nothing while no listener is set. A caller's scroll listener is stored
 * rather than installed, and every scroll event goes to the superclass first and then to the
 * stored listener. Slides appear in a ViewFlow header that is inflated on the first bindAdapter.
 */
package com.elroza.ui.view.xlistview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.AbsListView;

import com.elroza.R;
import com.elroza.ui.view.chest.SlideAdapter;
import com.elroza.ui.view.listview.RefreshListView;
import com.elroza.ui.view.viewflow.ViewFlow;

/**
 * A RefreshListView that tells one listener of pull-down refreshes and of loads when the
 * list stops at its last row, and can show slides above its rows.
 */
public class XListView extends RefreshListView implements
        RefreshListView.OnRefreshListener, RefreshListView.OnLoadListener {

    private OnXListViewListener listener;
    // the caller's scroll listener; the list keeps listening itself
    private OnScrollListener scrollListener;
    private ViewFlow slides;

    public XListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setAutoLoadMore(true);
    }

    public void setPullRefreshEnable(boolean enable) {
        // The list registers itself on every call, even one that disables refresh, so turning
        // refresh back on later needs nothing else.
        setOnRefreshListener(this);
        setCanRefresh(enable);
    }

    public void setPullLoadEnable(boolean enable) {
        // The load listener is set only when enabling; disabling just calls setCanLoadMore(false).
        if (enable) {
            setOnLoadListener(this);
        }
        setCanLoadMore(enable);
    }

    public void setXListViewListener(OnXListViewListener listener) {
        this.listener = listener;
    }

    public void stopRefresh() {
        // Callers end a refresh that onRefresh reported by calling this method.
        onRefreshComplete();
    }

    public void stopLoadMore() {
        // Callers end a load that onLoadMore reported by calling this method.
        onLoadComplete();
    }

    /**
     * Shows the adapter's slides in a header above the rows.
     */
    public void bindAdapter(SlideAdapter adapter) {
        // The header is inflated and added only once. Later calls reuse the same ViewFlow and only
        // swap its adapter, going back to the first slide.
        if (slides == null) {
            slides = (ViewFlow) LayoutInflater.from(getContext()).inflate(R.layout.view_slides, this, false);
            // The header carries no data object and is not selectable.
            addHeaderView(slides, null, false);
        }
        slides.setAdapter(adapter, 0);
    }

    @Override
    public void onRefresh() {
        if (listener != null) {
            listener.onRefresh();
        }
    }

    @Override
    public void onLoad() {
        if (listener != null) {
            listener.onLoadMore();
        }
    }

    @Override
    public void setOnScrollListener(OnScrollListener l) {
        // Only the list itself takes the real scroll listener slot. Any other listener is kept in
        // scrollListener, so the superclass's own scroll handling is never replaced.
        if (l == this) {
            super.setOnScrollListener(l);
        } else {
            scrollListener = l;
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // The superclass handles each event first, and the caller's listener sees it afterwards.
        super.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
        if (scrollListener != null) {
            scrollListener.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
        }
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        super.onScrollStateChanged(view, scrollState);
        if (scrollListener != null) {
            scrollListener.onScrollStateChanged(view, scrollState);
        }
    }

    public interface OnXListViewListener {
        void onRefresh();

        void onLoadMore();
    }
}
