/*
 * Shows one comment with its replies in a pull-to-refresh list and lets the user post a reply with
 * the Enter key. The parent comment arrives as a serializable intent extra and becomes the first
 * item of the list the adapter shows. Loads run through ChestCommentLoadTask and posts through
 * CommentSubmitTask, and both are given the activity. After a post, the keyboard is hidden after a
 * short delay and the input is cleared.
 */
package com.elroza.ui.activity.chest;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.RelativeLayout;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.elroza.R;
import com.elroza.model.CommentWithReplies;
import com.elroza.ui.activity.BaseActivity;
import com.elroza.ui.adapter.CommentAdapter;
import com.elroza.util.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class ChestCommentActivity extends BaseActivity {
    PullToRefreshListView commentListView;
    String                commentId;
    EditText              replyEdit;
    String                type;
    String                articleId;
    private RelativeLayout        inputLayout;
    CommentAdapter       commentAdapter;
    private List<CommentWithReplies>        comments      = new ArrayList<CommentWithReplies>();
    private CommentWithReplies              parentComment ;

    @Override
    protected void initContent(Bundle bundle) {
        setContentView(R.layout.activity_chest_comment);
        initViews();
        loadArguments();
        // initList runs before the refresh below, so the adapter and refresh listener are already
        // in place when the list starts refreshing.
        initList();
        // 自动刷新
        commentListView.setRefreshing(true);
    }

    private void initViews() {
        commentListView = (PullToRefreshListView) findViewById(R.id.pull_refresh_list);
        replyEdit = (EditText) findViewById(R.id.edt_replay);
    }

    private void loadArguments() {
        parentComment = (CommentWithReplies) getIntent().getSerializableExtra("COMMENTS");
        // The parent is added before initList creates the adapter, so it is the list's first
        // entry; if the extra is missing, null is added.
        comments.add(parentComment);
        type = getIntent().getStringExtra("TYPE");
        articleId = getIntent().getStringExtra("ARTICLE_ID");
        commentId = getIntent().getStringExtra("COMMENT_ID");
    }

    private void initList() {
        commentAdapter = new CommentAdapter(context, comments, imageOptions);
        commentListView.setAdapter(commentAdapter);
        commentListView.setMode(PullToRefreshBase.Mode.BOTH);
        commentListView.setOnRefreshListener(new CommentRefreshListener(this));
    }

    /**
     * Package-private and not called in this class; it lets other classes in this package start a
     * reload with the given token and ids.
     */
    final void loadComments(final String userToken, final String type, final String articleId, final String commentId) {
        new ChestCommentLoadTask(this, userToken, type, articleId, commentId).execute();
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        boolean result = false;
        // Every Enter key event is consumed here. On key-down with text, the reply is posted and
        // the field cleared, so the matching key-up finds the field empty and only hides the
        // keyboard again.
        if (event.getKeyCode() == KeyEvent.KEYCODE_ENTER) {
            String reply = replyEdit.getText().toString();
            if (StringUtil.isNotEmpty(reply) && StringUtil.isNotBlank(reply)) {
                Log.e("TYPE",type);
                Log.e("ARTICLE_ID",articleId);
                Log.e("ID",parentComment.getId());
                // rating is always "0" and the parent is always parentComment, whatever the
                // "COMMENT_ID" extra holds.
                postComment(getToken(), type, articleId, "0", reply, parentComment.getId());
            }
            hideInputMethod(false);
            replyEdit.setText("");
            result = true;
        } else {
            result = super.dispatchKeyEvent(event);
        }
        return result;
    }

    private void postComment(String userToken, String type, String articleId, String rating, String comment, String parentId) {
        ProgressDialog dialog = new ProgressDialog(context, ProgressDialog.STYLE_SPINNER);
        new CommentSubmitTask(this, dialog, userToken, type, articleId, rating, comment, parentId).execute();
    }

    private void hideInputMethod(final boolean show) {
        // The Handler is bound to the calling thread, the main thread for key events, and
        // ToggleKeyboardRunnable runs about 100 ms later, after the current dispatch has returned.
        new Handler().postDelayed(new ToggleKeyboardRunnable(this, show), 100L);
    }
}
