/*
 * Lists the replies under one comment as rows of nickname and content. getView inflates
 * item_comment once for each new row view, caches the two TextViews in a holder tagged onto the
 * view, and refills them from the ChildComment at each position. CommentAdapter builds one of
 * these for each comment it binds and hands it that comment's children.
 */
package com.elroza.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.elroza.R;
import com.elroza.model.ChildComment;

import java.util.List;

/**
 * 
 * @ClassName: ChildCommentAdapter
 * @Description: 评论列表适配器
 */
public class ChildCommentAdapter extends BaseAdapter {

	private Context context;
	private LayoutInflater inflater;
	private List<?> items;

	/**
	 * Takes no image options, since these rows hold only text.
	 */
	public ChildCommentAdapter(Context context, List<?> items) {
		this.items = items;
		this.context = context;
		inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	@Override
	public int getCount() {
		// Requires a non-null replies list.
		return this.items.size();
	}

	@Override
	public Object getItem(int position) {
		return items == null || items.isEmpty() ? null : items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup container) {
		CommentViewHolder holder = null;
		if (convertView == null) {
			holder = new CommentViewHolder();

			convertView = inflater
					.inflate(R.layout.item_comment, null, false);

			holder.nickNameView = (TextView) convertView
					.findViewById(R.id.tv_nick_name);
			holder.contentView = (TextView) convertView
					.findViewById(R.id.tv_content);

			// Keyed tag; the same resource id retrieves the holder when the view is reused.
			convertView.setTag(R.string.KEY_VIEW_HOLDER, holder);
		} else {
			holder = (CommentViewHolder) convertView
					.getTag(R.string.KEY_VIEW_HOLDER);
		}

		ChildComment item = (ChildComment) getItem(position);
		if (holder != null && item != null) {
			holder.nickNameView.setText(item.getNickName());
			holder.contentView.setText(item.getContent());

		}

		return convertView;
	}

	private static class CommentViewHolder {
		private TextView nickNameView;
		private TextView contentView;
	}

	public void setItems(List<?> items) {
		this.items = items;
		notifyDataSetChanged();
	}

}
