/*
 * Lets the user rate an article and write a comment, then posts both through SubmitCommentTask
 * with a fresh progress dialog. Type and article id come from the "TYPE" and "ARTICLE_ID" extras
 * that ToCommentClickListener sets. The header's right button is wired to
 * SubmitCommentClickListener and the rating bar to RatingChangeListener.
 */
package com.elroza.ui.activity.kithchen;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.RatingBar;

import com.elroza.R;
import com.elroza.ui.activity.BaseActivity;
import com.elroza.ui.view.headerview.HeadView;
import com.elroza.util.DialogUtils;
import com.elroza.util.StringUtil;

public class ToCommentActivity extends BaseActivity
{
    String commentId = "0";
    String type;
    String articleId;
    private HeadView headView;
    RatingBar ratingBar;
    EditText contentEdit;

    final void submitComment(String token, String type, String articleId, String rating, String content, String commentId)
    {

        ProgressDialog progressDialog = new ProgressDialog(this.context, 0);
        new SubmitCommentTask(this, progressDialog, token, type, articleId, rating, content, commentId).execute();
    }

    final boolean validateInput(String content, int rating)
    {
        // Becomes true only when the rating bar is above zero and the text box is not empty, both
        // read from the widgets; for example, 3 stars with "Good" passes.
        boolean valid = false;
        // When that test fails, the arguments choose the alert. A rating of 0 is reported before
        // empty content, so at most one alert shows, and if neither argument is at fault no alert
        // shows and false is returned.
        if ((this.ratingBar.getRating() != 0.0F) && (StringUtil.isNotEmpty(this.contentEdit.getText().toString())))
            valid = true;
        else if (rating == 0)
            DialogUtils.showAlertDialog(this.context, "注意", "请选择您的评分");
        else if (StringUtil.isEmpty(content))
            DialogUtils.showAlertDialog(this.context, "注意", "请填写您的评论");

        return valid;
    }

    @Override
    protected void initContent(Bundle bundle) {
        setContentView(R.layout.activity_to_comment);
        this.initViews();
        this.loadIntentData();
        this.initListeners();
    }

    private void initViews() {
        this.headView = (HeadView)this.findViewById(R.id.hv_head);
        this.contentEdit = (EditText)this.findViewById(R.id.edt);
        this.ratingBar = (RatingBar)this.findViewById(R.id.rating_bar);
    }

    private void loadIntentData() {
        this.type = this.getIntent().getStringExtra("TYPE");
        this.articleId = this.getIntent().getStringExtra("ARTICLE_ID");
    }

    private void initListeners() {
        this.headView.getRightView().setOnClickListener(new SubmitCommentClickListener(this));
        this.ratingBar.setOnRatingBarChangeListener(new RatingChangeListener(this));
    }
}
