/*
 * Shows the comments on one article in a pull-to-refresh list and lets the user reply to a tapped
 * comment or open ToCommentActivity to write a new rated one. Loading and posting run in
 * CommentsLoadTask and CommentSubmitTask, which read and write this activity's package fields such
 * as listView, adapter, comments, pageSize and commentEdit. The reply box is a pair of layouts,
 * editLayout and replayLayout, whose visibility the row-tap, scroll and Enter handlers swap
 * together with the static commentBoxHidden flag.
 */
package com.elroza.ui.activity.kithchen;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.elroza.R;
import com.elroza.model.CommentWithReplies;
import com.elroza.ui.activity.BaseActivity;
import com.elroza.ui.activity.login.LoginActivity;
import com.elroza.ui.adapter.CommentAdapter;
import com.elroza.ui.view.headerview.HeadView;
import com.elroza.util.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class CommentsActivity extends BaseActivity
{
    /**
     * Shared with ToCommentClickListener, which starts ToCommentActivity with this code, so
     * onActivityResult can recognise that result.
     */
    static int requestCode = 1;
    /**
     * Static, so every instance of this screen shares one value and it outlives the screen; true
     * means the reply bar is shown and the edit box is hidden.
     */
    static boolean commentBoxHidden = true;
    int page = 1;
    /**
     * Grows by 10 after each successful load while page stays 1, so each refresh asks for one
     * longer first page.
     */
    int pageSize = 10;
    /**
     * Set by CommentToggleClickListener, and the Enter handler sends its id as the comment being
     * replied to, so a row must be tapped before a reply is sent.
     */
    CommentWithReplies selectedComment;
    String type = "";
    String articleId = "";
    CommentAdapter adapter;
    private RelativeLayout mainLayout;
    private String title = "";
    private LayoutInflater inflater;
    EditText commentEdit;
    TextView titleView;
    RelativeLayout editLayout;
    LinearLayout replayLayout;
    PullToRefreshListView listView;
    ImageView lineView;
    private HeadView headView;
    List<CommentWithReplies> comments = new ArrayList();

    @Override
    public boolean dispatchKeyEvent(KeyEvent event)
    {
        boolean result = false;
        // The Enter key submits the reply typed into the comment box
        if (event.getKeyCode() == KeyEvent.KEYCODE_ENTER)
        {
            // Both the down and the up event land here. The first
            // one clears the box, so the second finds it empty and only hides the box again.
            String comment = this.commentEdit.getText().toString();
            if ((StringUtil.isNotEmpty(comment)) && (StringUtil.isNotBlank(comment)))
            {
                // Replies carry a rating of "0". Without a login the login screen opens, and the
                // typed text is cleared below without being sent.
                if (isLoggedIn())
                    submitComment(getToken(), this.type, this.articleId, "0", comment, this.selectedComment.getId());
                else
                    startActivity(new Intent(this.context, LoginActivity.class));
            }
            // The edit box is swapped back for the reply bar.
            toggleSoftInput(false);
            this.commentEdit.setText("");
            this.commentEdit.setVisibility(View.GONE);
            this.replayLayout.setVisibility(View.VISIBLE);
            this.editLayout.setVisibility(View.GONE);
            commentBoxHidden = true;
            result = true;

        }
        else
        {
            result = super.dispatchKeyEvent(event);

        }
        return result;
    }

    @Override
    protected void initContent(Bundle bundle)
    {
        setContentView(R.layout.activity_comments);
        // initViews must run first, because initIntentData writes the title into headView and
        // initListeners attaches to the found views. The refresh listener must also be in place
        // before setRefreshing(true) starts the first load.
        initViews();
        initIntentData();
        this.initListeners();
        this.listView.setRefreshing(true);
    }

    @Override
    protected void onActivityResult(int code, int resultCode, Intent data)
    {
        super.onActivityResult(code, resultCode, data);
        // Reload only when ToCommentActivity reports success.
        if ((code == requestCode) && (resultCode == RESULT_OK))
            this.listView.setRefreshing(true);
    }

    private void initViews() {
        this.headView = (HeadView) this.findViewById(R.id.hv_head);
        this.listView = (PullToRefreshListView) this.findViewById(R.id.pull_refresh_list);
        this.titleView = (TextView) this.findViewById(R.id.tv_title);
        this.lineView = (ImageView) this.findViewById(R.id.iv_line);
        this.replayLayout = (LinearLayout) this.findViewById(R.id.ll_replay);
        this.commentEdit = (EditText) this.findViewById(R.id.edt_replay);
        this.mainLayout = (RelativeLayout) this.findViewById(R.id.rl);
        this.editLayout = (RelativeLayout) this.findViewById(R.id.rl_edit);
        this.adapter = new CommentAdapter(this.context, this.comments, this.imageOptions);
        this.listView.setAdapter(this.adapter);
        // The header is a list row, so item positions count it; it takes no taps.
        this.addListHeader(this.listView.getRefreshableView());
    }

    private void addListHeader(ListView listView) {
        this.inflater = (LayoutInflater)this.context.getSystemService("layout_inflater");
        View headerView = this.inflater.inflate(R.layout.view_comments_title, listView, false);
        listView.addHeaderView(headerView, null, false);
    }

    private void initIntentData() {
        this.type = this.getIntent().getStringExtra("TYPE");
        this.articleId = this.getIntent().getStringExtra("ID");
        this.title = this.getIntent().getStringExtra("TITLE");
        this.headView.setMidText(this.title);
    }

    private void initListeners() {
        this.listView.setMode(com.handmark.pulltorefresh.library.PullToRefreshBase.Mode.BOTH);
        this.listView.setOnRefreshListener(new CommentsRefreshListener(this));
        this.listView.getRefreshableView().setOnItemClickListener(new CommentToggleClickListener(this));
        this.listView.getRefreshableView().setOnScrollListener(new CommentScrollListener(this));
        this.replayLayout.setOnClickListener(new ToCommentClickListener(this));
    }

    final void loadComments(String token, String type, String articleId, String page, String pageSize)
    {
        new CommentsLoadTask(this, token, type, articleId, page, pageSize).execute();
    }

    private void submitComment(String token, String type, String articleId, String rating, String content, String commentId)
    {
        // Theme 0 means the context's default dialog theme; the task shows and dismisses this
        // dialog.
        ProgressDialog progressDialog = new ProgressDialog(this.context, 0);
        new CommentSubmitTask(this, progressDialog, token, type, articleId, rating, content, commentId).execute();
    }

    final void toggleSoftInput(boolean show)
    {
        // The keyboard change runs 100 ms later through a Handler bound to the calling thread, so
        // it happens after the caller's visibility and focus changes.
        new Handler().postDelayed(new SoftInputToggleRunnable(this, show), 100L);
    }


}
