/*
 * Extends ListView with a pull-to-refresh header and an optional load-more footer. Touch moves
 * become header top padding, scaled down by DRAG_RATIO, while headState steps between done, pull,
 * release and refreshing. Lifting the finger in release calls OnRefreshListener, and the caller
 * ends the refresh with onRefreshComplete. When scrolling stops at the last position, the footer
 * either starts a load through OnLoadListener or shows a tap prompt handled by
 * LoadMoreClickListener, and onLoadComplete resets it. headState, loadMoreState, canRefresh and
 * canLoadMore are package-visible so that listener shares them.
 */
package com.elroza.ui.view.listview;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.elroza.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class RefreshListView extends ListView implements
        AbsListView.OnScrollListener {
    /**
     * Used with Locale.CHINA to stamp the last-update text in onRefreshComplete and setAdapter.
     */
    private static final String DATE_FORMAT = "yyyy年MM月dd日 HH:mm";
    /**
     * Finger travel is divided by this; with a 150 px header the finger must move 450 px before
     * the release state is reached.
     */
    private static final int DRAG_RATIO = 3;
    // 松开刷新
    private static final int STATE_RELEASE = 0;
    // 下拉刷新
    private static final int STATE_PULL = 1;
    // 正在刷新
    static final int STATE_REFRESHING = 2;
    // 刷新完成
    private static final int STATE_DONE = 3;


    // 正在加载
    static final int LOAD_STATE_LOADING = 1;
    // 点击加载更多
    private static final int LOAD_STATE_CLICK = 2;
    // 加载更多
    private static final int LOAD_STATE_MORE = 3;
    private LayoutInflater inflater;
    private LinearLayout headView;
    private TextView tipsTextView;
    private TextView lastUpdatedTextView;
    private ImageView arrowImageView;
    private ProgressBar progressBar;
    /**
     * Turns the header arrow 180 degrees when the pull passes the release threshold; the reverse
     * animation turns it back when the user drags back under it.
     */
    private RotateAnimation flipAnimation;
    private RotateAnimation reverseFlipAnimation;
    // 加载View
    private View footerView;
    private TextView loadMoreText;
    private ProgressBar footerProgressBar;
    //ListView是否可以加载更多
    boolean canLoadMore = false;
    //ListView是否可以下拉刷新
    boolean canRefresh = false;
    //是否自动加载
    private boolean autoLoadMore = false;
    // 标记,保证只记录第一次按下的位置
    private boolean isRecord;

    // 标记,判断是返回还是前进
    private boolean isBack;
    // 坐标
    private int startY;
    // 下拉状态标志码
    int headState;
    // 上拉状态标志码
    int loadMoreState;
    // 头部高度
    private int headContentHeight;
    private int headContentWidth;
    private boolean isScrollable;

    // 当前页面可见项第一项部标号
    private int firstVisibleItem;
    // 当前页面可见项最后一项部标号
    private int lastVisibleItem;

    private int totalItemCount;
    //刷新完成移动到第一条（默认false）
    private boolean moveToFirstItemAfterRefresh = false;
    //窗口获得焦点时刷新（默认false）
    private boolean doRefreshOnUIChanged = false;

    private OnRefreshListener refreshListener;

    private OnLoadListener loadListener;

    private String label;

    public RefreshListView(Context context) {
        super(context);
        init(context);
    }

    public RefreshListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public RefreshListView(Context context, AttributeSet attrs,
                                  int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    public boolean isCanLoadMore() {
        return canLoadMore;
    }

    /**
     * Turning loading on adds the footer only if none is present yet; turning it off leaves the
     * footer until the next scroll-state change hides and removes it.
     */
    public void setCanLoadMore(boolean canLoadMore) {
        this.canLoadMore = canLoadMore;
        if (this.canLoadMore && getFooterViewsCount() == 0)
            initFooterView();
    }

    public boolean isCanRefresh() {
        return canRefresh;
    }

    /**
     * Unlike setOnRefreshListener, this can enable the pull gesture without a listener, in which
     * case callRefreshListener does nothing.
     */
    public void setCanRefresh(boolean canRefresh) {
        this.canRefresh = canRefresh;
    }

    public boolean isAutoLoadMore() {
        return autoLoadMore;
    }

    public void setAutoLoadMore(boolean autoLoadMore) {
        this.autoLoadMore = autoLoadMore;
    }

    public boolean isMoveToFirstItemAfterRefresh() {
        return moveToFirstItemAfterRefresh;
    }

    public void setMoveToFirstItemAfterRefresh(boolean moveToFirstItemAfterRefresh) {
        this.moveToFirstItemAfterRefresh = moveToFirstItemAfterRefresh;
    }

    public boolean isDoRefreshOnUIChanged() {
        return doRefreshOnUIChanged;
    }

    public void setDoRefreshOnUIChanged(boolean doRefreshOnUIChanged) {
        this.doRefreshOnUIChanged = doRefreshOnUIChanged;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    private void init(Context context) {
        setCacheColorHint(context.getResources().getColor(R.color.transparent));
        setOnLongClickListener(null);
        inflater = LayoutInflater.from(context);
        // The header is added before the scroll listener is set, so every position count seen in
        // onScroll includes it at position 0.
        initHeaderView();

        setOnScrollListener(this);
        // Zero picks the 250 ms default.
        initAnimation(0);
    }
    private void initHeaderView() {
        headView = (LinearLayout) inflater.inflate(
                R.layout.pull_to_refresh_head, null);

        arrowImageView = (ImageView) headView
                .findViewById(R.id.head_arrowImageView);
        arrowImageView.setMinimumWidth(70);
        arrowImageView.setMinimumHeight(50);
        progressBar = (ProgressBar) headView
                .findViewById(R.id.head_progressBar);
        tipsTextView = (TextView) headView.findViewById(R.id.head_tipsTextView);
        lastUpdatedTextView = (TextView) headView
                .findViewById(R.id.head_lastUpdatedTextView);
        // The header is not attached yet, so it is measured by hand to learn its natural height
        // before it is hidden.
        measureView(headView);
        // 内容的高度
        headContentHeight = headView.getMeasuredHeight();
        headContentWidth = headView.getMeasuredWidth();
        // 设置顶部负距离，不可见
        headView.setPadding(0, -1 * headContentHeight, 0, 0);
        headView.invalidate();
        Log.v("size", "width:" + headContentWidth + " height:" + headContentHeight);
        // 添加
        addHeaderView(headView, null, false);
        headState = STATE_DONE;
        updateHeaderView();
    }

    private void initFooterView() {
        footerView = inflater
                .inflate(R.layout.pull_to_refresh_load_more, null);
        footerView.setVisibility(View.VISIBLE);
        footerProgressBar = (ProgressBar) footerView
                .findViewById(R.id.pull_to_refresh_progress);
        loadMoreText = (TextView) footerView.findViewById(R.id.load_more);
        footerView.setOnClickListener(new LoadMoreClickListener(this));
        addFooterView(footerView);
        // The first footer state follows autoLoadMore as it is when the footer is created; a later
        // change shows up at the next onLoadComplete or idle scroll at the end.
        if(autoLoadMore){
            loadMoreState = LOAD_STATE_MORE;}
            else{
            loadMoreState = LOAD_STATE_CLICK;}
    }

    private void initAnimation(int animDuration) {
        // Zero or negative durations fall back to 250 ms.
        if (animDuration <= 0) {
            animDuration = 250;
        }
        LinearInterpolator lir = new LinearInterpolator();
        flipAnimation = new RotateAnimation(0, -180,
                RotateAnimation.RELATIVE_TO_SELF, 0.5f,
                RotateAnimation.RELATIVE_TO_SELF, 0.5f);
        flipAnimation.setInterpolator(lir);
        flipAnimation.setDuration(animDuration);
        // Fill-after keeps the arrow in its rotated pose after the animation ends.
        flipAnimation.setFillAfter(true);
        reverseFlipAnimation = new RotateAnimation(-180, 0,
                RotateAnimation.RELATIVE_TO_SELF, 0.5f,
                RotateAnimation.RELATIVE_TO_SELF, 0.5f);
        reverseFlipAnimation.setInterpolator(lir);
        reverseFlipAnimation.setDuration(animDuration);
        reverseFlipAnimation.setFillAfter(true);
    }

    private void measureView(View view) {
        ViewGroup.LayoutParams p = view.getLayoutParams();
        if (p == null) {
            p = new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.FILL_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        // The width spec comes from an unspecified zero-size parent, so only the measured height
        // is relied on afterwards.
        int width = ViewGroup.getChildMeasureSpec(0, 0, p.width);
        int lpHeight = p.height;
        int height;
        if (lpHeight > 0) {
            height = MeasureSpec.makeMeasureSpec(lpHeight,
                    MeasureSpec.EXACTLY);
        } else {
            // Unless the layout fixes a positive height, the height is left unspecified, so the
            // view reports its full content height.
            height = MeasureSpec.makeMeasureSpec(0,
                    MeasureSpec.UNSPECIFIED);
        }
        view.measure(width, height);
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem,
                         int visibleItemCount, int totalItemCount) {
        this.firstVisibleItem = firstVisibleItem;
        // Both values drop two, so they are equal exactly when first plus visible equals the
        // total, meaning the final position is on screen. For example, 12 rows plus header and
        // footer give a total of 14; with first 5 and visible 9, both become 12.
        this.lastVisibleItem = firstVisibleItem + visibleItemCount - 2;
        this.totalItemCount = totalItemCount - 2;
        if (totalItemCount > visibleItemCount) {
            isScrollable = true;
        } else {
            isScrollable = false;
        }
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // Only the idle state at the end counts, so a fling past the bottom triggers one check
        // when it stops.
        if (canLoadMore) {
            // 滚到最后一行
            if (lastVisibleItem == totalItemCount
                    && scrollState == OnScrollListener.SCROLL_STATE_IDLE) {
                // A load that is already running is never restarted by scrolling.
                if (loadMoreState == LOAD_STATE_LOADING) {
                    return;
                }
                if (autoLoadMore) {
                    if (canRefresh) {
                        //如果正在刷新则忽略自动加载
                        if (headState == STATE_REFRESHING) {
                            return;
                        }
                    }
                    // Set before the callback so a re-entrant scroll or tap sees the load in
                    // progress.
                    loadMoreState = LOAD_STATE_LOADING;
                    callLoadListener();
                    updateFooterView();
                } else {
                    // 非自动加载状态
                    loadMoreState = LOAD_STATE_CLICK;
                    // In manual mode, stopping at the end only shows the tap prompt;
                    // LoadMoreClickListener then starts the load.
                    updateFooterView();
                }
            }
        }
        else {
            // With loading switched off, the footer is hidden and detached; a later
            // setCanLoadMore(true) inflates and adds a new one because the footer count is then
            // zero.
            if (footerView != null
                    && footerView.getVisibility() == View.VISIBLE) {
                System.out.println("this.removeFooterView(endRootView);...");
                footerView.setVisibility(View.GONE);
                removeFooterView(footerView);
            }
        }
    }

    private void updateFooterView() {
        if (canLoadMore) {
            switch (loadMoreState) {
                case LOAD_STATE_LOADING:
                    if (!loadMoreText.getText().equals(R.string.p2refresh_doing_end_refresh)) {
                        loadMoreText.setText(R.string.p2refresh_doing_end_refresh);
                        loadMoreText.setVisibility(View.VISIBLE);
                        footerProgressBar.setVisibility(View.VISIBLE);
                    }
                    break;
                // The click and more states differ only in prompt text; both hide the spinner and
                // make the footer visible again.
                case LOAD_STATE_CLICK:
                    loadMoreText
                            .setText(R.string.p2refresh_end_click_load_more);
                    loadMoreText.setVisibility(View.VISIBLE);
                    footerProgressBar.setVisibility(View.GONE);
                    footerView.setVisibility(View.VISIBLE);
                    break;
                case LOAD_STATE_MORE:
                    loadMoreText.setText(R.string.p2refresh_end_load_more);
                    loadMoreText.setVisibility(View.VISIBLE);
                    footerProgressBar.setVisibility(View.GONE);
                    footerView.setVisibility(View.VISIBLE);
                    break;
            }
        }
    }

    public void onWindowFocusChanged(boolean hasWindowFocus) {
        super.onWindowFocusChanged(hasWindowFocus);
        // Each time the window regains focus with this flag set, a full refresh starts.
        if (doRefreshOnUIChanged) {
            if (hasWindowFocus) {
                refresh();
            }
        }
    }

    /**
     * Starts a refresh from code, without a gesture, and clears the touch flags so a drag in
     * progress must record a new start point.
     */
    public void refresh() {
        headState = STATE_REFRESHING;
        updateHeaderView();
        callRefreshListener();
        isRecord =  false;
        isBack =  false;
    }

    public boolean onTouchEvent(MotionEvent event) {
        if(canRefresh){
            // While a load-more runs, the pull gesture is skipped and the event goes straight to
            // ListView.
            if (canLoadMore) {
                if (loadMoreState == LOAD_STATE_LOADING) {
                    return super.onTouchEvent(event);
                }
            }
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    // The start point is taken only when the header position is the first visible
                    // one, so a press mid-list cannot begin a pull.
                    if (firstVisibleItem == 0 && !isRecord) {
                        isRecord = true;
                        startY = (int) event.getY();
                    } else if (firstVisibleItem == 0 && isRecord) {
                        startY = (int) event.getY();
                    }
                    break;

                case MotionEvent.ACTION_UP:
                    // A pull that stopped short snaps back to hidden, and one past the threshold
                    // starts the refresh; lifting during a refresh changes nothing.
                    if (headState != STATE_REFRESHING) {
                        if (headState == STATE_DONE) {
                        }
                        if (headState == STATE_PULL) {
                            headState = STATE_DONE;
                            updateHeaderView();
                        }
                        if (headState == STATE_RELEASE) {
                            headState = STATE_REFRESHING;
                            updateHeaderView();
                            callRefreshListener();
                        }
                    }
                    // Clearing isRecord makes the next gesture take a fresh start point.
                    isRecord = false;
                    isBack = false;
                    break;

                case MotionEvent.ACTION_MOVE:
                    int tempY = (int) event.getY();

                    // If the drag began mid-list, the start point is taken at the move where the
                    // top first comes into view, so travel counts from there.
                    if (!isRecord && firstVisibleItem == 0) {
                        isRecord = true;
                        startY = tempY;
                    }
                    if (headState != STATE_REFRESHING && isRecord) {
                        // Checked before the pull block, so a state changed here is examined again
                        // below in the same event; backing under the threshold returns to pull,
                        // and moving above the start hides the header.
                        if (headState == STATE_RELEASE) {
                            // Keeps the list pinned at the top while the finger drives the header
                            // instead of scrolling rows.
                            setSelection(0);

                            if (((tempY - startY) / DRAG_RATIO < headContentHeight)
                                    && (tempY - startY) > 0) {
                                headState = STATE_PULL;
                                updateHeaderView();
                            } else if (tempY - startY <= 0) {
                                headState = STATE_DONE;
                                updateHeaderView();
                            }
                        }
                        if (headState == STATE_PULL) {
                            setSelection(0);
                            // With DRAG_RATIO 3 and a 150 px header, 450 px of travel reaches
                            // release; isBack marks that a later return to pull should play the
                            // reverse arrow animation.
                            if ((tempY - startY) / DRAG_RATIO >= headContentHeight) {
                                headState = STATE_RELEASE;
                                isBack = true;
                                updateHeaderView();
                            } else if (tempY - startY <= 0) {
                                headState = STATE_DONE;
                                updateHeaderView();
                            }
                        }

                        // From done, any downward travel starts a pull, and the padding update
                        // below applies in the same event.
                        if (headState == STATE_DONE) {
                            if (tempY - startY > 0) {
                                headState = STATE_PULL;
                                updateHeaderView();
                            }
                        }
                        if (headState == STATE_PULL) {
                            // Padding grows from minus the header height; a 150 px header with 300
                            // px of travel gives -150 + 100 = -50, so 100 px of header shows.
                            headView.setPadding(0, -1 * headContentHeight
                                    + (tempY - startY) / DRAG_RATIO, 0, 0);

                        }
                        if (headState == STATE_RELEASE) {
                            // Same formula as the pull case; at or past the threshold the padding
                            // is zero or positive, adding space above the header.
                            headView.setPadding(0,
                                    (tempY - startY) / DRAG_RATIO
                                            - headContentHeight, 0, 0);
                        }
                    }
                    break;
            }
        }
        // The event is always passed on, so normal list scrolling and clicks still work alongside
        // the pull handling.
        return super.onTouchEvent(event);
    }

    private void updateHeaderView() {
        switch (headState) {
            case STATE_DONE:
                // Hides the header again with the same negative padding used in initHeaderView.
                headView.setPadding(0, -1 * headContentHeight, 0, 0);

                progressBar.setVisibility(View.GONE);
                arrowImageView.clearAnimation();
                arrowImageView.setImageResource(R.drawable.pull_to_refresh_arrow);
                tipsTextView.setText(R.string.p2refresh_pull_to_refresh);
                lastUpdatedTextView.setVisibility(View.VISIBLE);

                break;
            case STATE_PULL:

                progressBar.setVisibility(View.GONE);
                tipsTextView.setVisibility(View.VISIBLE);
                lastUpdatedTextView.setVisibility(View.VISIBLE);
                arrowImageView.clearAnimation();
                arrowImageView.setVisibility(View.VISIBLE);

                // The reverse flip runs only when coming back from release, returning the arrow to
                // its resting pose; a first pull shows it unrotated.
                if (isBack) {
                    isBack = false;
                    arrowImageView.clearAnimation();
                    arrowImageView.startAnimation(reverseFlipAnimation);

                    tipsTextView.setText(R.string.p2refresh_pull_to_refresh);
                } else {
                    tipsTextView.setText(R.string.p2refresh_pull_to_refresh);
                }
                break;

            case STATE_RELEASE:
                arrowImageView.setVisibility(View.VISIBLE);
                progressBar.setVisibility(View.GONE);
                tipsTextView.setVisibility(View.VISIBLE);
                lastUpdatedTextView.setVisibility(View.VISIBLE);
                arrowImageView.clearAnimation();
                // Only reached on entering release, so the flip runs once each time the threshold
                // is crossed.
                arrowImageView.startAnimation(flipAnimation);

                tipsTextView.setText(R.string.p2refresh_release_refresh);
                break;

            case STATE_REFRESHING:
                setRefreshingHeader();
                break;
        }
    }

    private void setRefreshingHeader() {
        // Zero top padding shows the whole header while the refresh runs, until onRefreshComplete
        // sets the done state.
        headView.setPadding(0, 0, 0, 0);

        progressBar.setVisibility(View.VISIBLE);
        arrowImageView.clearAnimation();
        arrowImageView.setVisibility(View.GONE);
        tipsTextView.setText(R.string.p2refresh_doing_head_refresh);
        lastUpdatedTextView.setVisibility(View.VISIBLE);
    }

    public void setOnRefreshListener(OnRefreshListener refreshListener) {
        // A null listener is ignored rather than clearing the current one, and refresh stays
        // enabled once set.
        if (refreshListener != null) {
            this.refreshListener = refreshListener;
            canRefresh = true;
        }
    }

    public void setOnLoadListener(OnLoadListener loadListener) {
        if (loadListener != null) {
            this.loadListener = loadListener;
            canLoadMore = true;
            // Adds the footer on the first registration; a later listener reuses the existing
            // footer.
            if (canLoadMore && getFooterViewsCount() == 0)
                initFooterView();
        }
    }

    private void callRefreshListener() {
        if (refreshListener != null)
            refreshListener.onRefresh();
    }

    public void onRefreshComplete() {
        // The owner must call this when the refresh work ends; until then headState stays
        // refreshing and onTouchEvent skips all pull handling.
        headState = STATE_DONE;
        lastUpdatedTextView.setText(getResources().getString(R.string.p2refresh_refresh_lasttime) +new SimpleDateFormat(DATE_FORMAT, Locale.CHINA)
                .format(new Date()));
        updateHeaderView();
        if(moveToFirstItemAfterRefresh){
            // Set at once so the next touch treats the list as at the top without waiting for
            // onScroll.
            firstVisibleItem = 0;
            setSelection(0);
        }
    }

    final void callLoadListener() {
        if (loadListener != null) {
            // The footer text and spinner are set here because LoadMoreClickListener changes the
            // state without calling updateFooterView.
            loadMoreText.setText(R.string.p2refresh_doing_end_refresh);
            loadMoreText.setVisibility(View.VISIBLE);
            footerProgressBar.setVisibility(View.VISIBLE);
            loadListener.onLoad();
        }
    }

    public void onLoadComplete() {
        // Must follow each onLoad, since every load trigger returns early while the state is
        // loading; the footer goes back to its idle prompt.
        if(autoLoadMore){
            loadMoreState = LOAD_STATE_MORE;}
        else{
            loadMoreState = LOAD_STATE_CLICK;}
        updateFooterView();
    }

    /**
     * This overloads ListView.setAdapter(ListAdapter) rather than overriding it, so the timestamp
     * is set only when the argument's static type is BaseAdapter or a subclass.
     */
    public void setAdapter(BaseAdapter adapter) {
        lastUpdatedTextView.setText(getResources().getString(R.string.p2refresh_refresh_lasttime) +new SimpleDateFormat(DATE_FORMAT, Locale.CHINA)
                .format(new Date()));
        super.setAdapter(adapter);
    }

    /**
     * Called for each refresh started by a release gesture or refresh(); finish with
     * onRefreshComplete.
     */
    public interface OnRefreshListener {
        public void onRefresh();
    }

    /**
     * Called for each load started by a footer tap or an idle scroll at the end; finish with
     * onLoadComplete.
     */
    public interface OnLoadListener {
        public void onLoad();
    }
}
