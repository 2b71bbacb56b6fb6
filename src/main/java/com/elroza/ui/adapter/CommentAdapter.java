/*
 * Shows top-level comments, each with its replies in a nested ListView. For each new row view,
 * getView inflates item_comments, sizes three text fields from the screen width, and caches the
 * views in a CommentHolder. It then fills avatar, nickname, kitchen age, star rating, content and
 * time. The last comment bound is kept in currentComment, which clear relies on. setComments swaps
 * the list; add appends to it and redraws.
 */
package com.elroza.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.elroza.R;
import com.elroza.model.CommentWithReplies;
import com.elroza.util.DisplayUtils;
import com.elroza.util.ScreenUtils;

import java.util.List;

/**
 * 评论列表适配器
 *
 */
public class CommentAdapter extends BaseAdapter {

    /**
     * Holds the list as given; setComments replaces the reference and clear empties it in place.
     */
    private List<?> comments;
    private Context context;
    private DisplayImageOptions imageOptions;
    private LayoutInflater inflater;
    /**
     * Holds the comment bound most recently by getView, which need not be one on screen. clear
     * empties this comment's replies.
     */
    CommentWithReplies currentComment;

    public CommentAdapter(Context context, List<?> comments,
                           DisplayImageOptions imageOptions) {
        this.comments = comments;
        this.context = context;
        this.imageOptions = imageOptions;
        inflater = (LayoutInflater)
                context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        // Requires a non-null list.
        return comments.size();
    }

    @Override
    public Object getItem(int position) {
        // Only a null list yields null; an empty list has a count of 0, so no position is asked
        // for.
        return comments != null ? comments.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        // Ids equal positions, so they shift when a comment is inserted ahead of others.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        CommentHolder holder = null;
        if (convertView == null) {
            holder = new CommentHolder();
            //评论适配 图片和文字部分
            int width = (ScreenUtils.getScreenWidth(context) - DisplayUtils.dipToPx(context, 30)) / 6;
            // width is one sixth of the screen less 30dp. On a 1080px screen at density 3 that is
            // (1080 - 90) / 6 = 165px, so nickname and time get 330px and grade gets 165px. The
            // widths are set only when a row view is first inflated.
            convertView = inflater.inflate(R.layout.item_comments, null);
            holder.avatar = (ImageView) convertView.findViewById(R.id.icon);
            holder.nickName = (TextView) convertView.findViewById(R.id.tv_nick_name);
            //动态设置宽度
            holder.nickName.setWidth(width * 2);
            holder.grade = (TextView) convertView.findViewById(R.id.tv_grade);
            holder.grade.setWidth(width);

            holder.ratingBar = (RatingBar) convertView.findViewById(R.id.rb_rating_bar);

            holder.time = (TextView) convertView.findViewById(R.id.tv_time);
            holder.time.setWidth(width * 2);

            holder.content = (TextView) convertView.findViewById(R.id.tv_content);
            holder.commentList = (ListView) convertView.findViewById(R.id.lv_comment);
            // Keyed tag under a resource id; the else branch reads the holder back with the same
            // key.
            convertView.setTag(R.string.KEY_VIEW_HOLDER, holder);
        } else {
            holder = (CommentHolder) convertView.getTag(R.string.KEY_VIEW_HOLDER);
        }

        currentComment = (CommentWithReplies) getItem(position);
        // Every bind builds a new ChildCommentAdapter for the nested list, so the replies match
        // the comment in this row even when the view is recycled.
        if (holder != null && currentComment != null) {
            //头像,昵称,厨龄,评分,时间,评论内容,
            ImageLoader.getInstance().displayImage(currentComment.getHeadImgUrl(), holder.avatar, imageOptions);
            holder.nickName.setText(currentComment.getNickName());
            // Reads 厨龄, then the kitchen age, then 年; for an age of 5 this gives 厨龄5年.
            holder.grade.setText("厨龄" + currentComment.getKitchenAge() + "年");
            // The star value becomes a whole number of stars for the bar.
            holder.ratingBar.setRating(Integer.valueOf(currentComment.getStar()));
            holder.content.setText(currentComment.getContent());
            holder.time.setText(currentComment.getCreatedTime());
            //获取评论的回复
            holder.commentList.setAdapter(new ChildCommentAdapter(context, currentComment.getChildren()));
        }
        return convertView;
    }

    public void setComments(List<?> comments) {
        this.comments = comments;
        // Redraws against the new reference; add and clear then act on this list.
        notifyDataSetChanged();
    }

    /**
     * Appends one comment, such as a reply just posted, to the held list and redraws.
     */
    public void add(CommentWithReplies comment) {
        ((List<CommentWithReplies>) comments).add(comment);
        notifyDataSetChanged();
    }

    public void clear() {
        // Requires a non-null list. No redraw is requested here; the widget shows the change on
        // the next notifyDataSetChanged or setComments.
        comments.clear();
        if (currentComment != null) {
            // This replies list is the one handed to the nested ChildCommentAdapter, so the nested
            // rows lose their data too.
            currentComment.getChildren().clear();
        }
    }

    private static class CommentHolder {
        private ImageView avatar;
        private TextView nickName;
        private TextView grade;
        private RatingBar ratingBar;
        private TextView time;
        private TextView content;
        private ListView commentList;
    }
}
