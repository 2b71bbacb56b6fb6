/*
 * Binds ArticleItem rows for the side menu. Each row shows a shared image, the author's avatar, a
 * title, a nickname, like and comment counts with text suffixes, and a space-joined tag line.
 * Views are reused through a holder kept under a resource-id tag. Both images load through
 * ImageLoader with the same options, and setItems swaps the list and redraws.
 */
package com.elroza.ui.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.elroza.R;
import com.elroza.model.ArticleItem;
import com.elroza.ui.view.circleimageview.CircleImageView;

import java.util.List;

/**
 * 侧滑菜单适配器
 * 
 */
public class LeftMenuArticleAdapter extends BaseAdapter {

	private List<?> items;
	private Context context;
	private DisplayImageOptions imageOptions;
	private LayoutInflater inflater; 

	public LeftMenuArticleAdapter(Context context, List<?> items,
			DisplayImageOptions imageOptions) {
		this.context = context;
		this.items = items;
		this.imageOptions = imageOptions;
		inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		// Returns null when no list is held, which makes getView skip binding.
		return items != null ? items.get(position) : null;
	}

	@Override
	public long getItemId(int position) {
		// Every row reports id 0.
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		LeftMenuHolder holder = null;
		if (convertView == null) {
			holder = new LeftMenuHolder();
			convertView = inflater.inflate(R.layout.item_left_menu_model, null);
			holder.sharedIcon = (ImageView) convertView
					.findViewById(R.id.iv_shared);
			holder.avatar = (CircleImageView) convertView
					.findViewById(R.id.icon);
			holder.title = (TextView) convertView.findViewById(R.id.tv_title);
			holder.tips = (TextView) convertView.findViewById(R.id.tv_tips); 
			holder.nickName = (TextView) convertView
					.findViewById(R.id.tv_nick_name); 
			holder.likeNum = (TextView) convertView
					.findViewById(R.id.tv_like_num);
			holder.commentsNum = (TextView) convertView
					.findViewById(R.id.tv_comments_num);
			convertView.setTag(R.string.KEY_VIEW_HOLDER, holder);
		} else {
			holder = (LeftMenuHolder) convertView
					.getTag(R.string.KEY_VIEW_HOLDER);
		}
		// Elements must be ArticleItem or this cast fails.
		ArticleItem item = (ArticleItem) getItem(position);
		if (holder != null && item != null) {
			holder.title.setText(item.getTitle());
			holder.nickName.setText(item.getNickName());
			// Example: a like count of 12 shows as "12人喜欢". The comment count gets "评论" appended
			// the same way.
			holder.likeNum.setText(item.getLikeNum() + "人喜欢");
			holder.commentsNum.setText(item.getCommentNum() + "评论");
			StringBuilder builder = new StringBuilder();
			// Example: tags ["tea", "cake"] give "tea cake " with a trailing space; an empty tag
			// list gives an empty tip line.
			for (String string : item.getTags()) {
				builder.append(string);
				builder.append(" ");
			}
			holder.tips.setText(builder.toString());
			Log.e("tips::", holder.tips.getText().toString());
			// The shared image and the avatar are loaded asynchronously with the same display
			// options.
			ImageLoader.getInstance().displayImage(item.getImage(), holder.sharedIcon, imageOptions); 
			ImageLoader.getInstance().displayImage(item.getHeadImage(), holder.avatar, imageOptions);
		}

		return convertView;
	}

	public void setItems(List<?> items) {
		// Keeps the caller's list reference and tells the list to rebind every visible row.
		this.items = items;
		notifyDataSetChanged();
	}

	private static class LeftMenuHolder {
		private ImageView sharedIcon;
		private TextView title;
		private TextView tips;
		private CircleImageView avatar;
		private TextView nickName;
		private TextView likeNum;
		private TextView commentsNum; 
	}
}
