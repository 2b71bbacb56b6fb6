/*
 * Binds KitchenItem rows to list item views. Each row gets a title, a space-joined tag line, a
 * nickname, a like count, an optional comment count and two images loaded through ImageLoader.
 * Views are recycled through a holder stored under a resource-id tag key. The list can be swapped
 * with setItems or extended with addAll, and both call notifyDataSetChanged so the list redraws.
 */
package com.elroza.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.elroza.R;
import com.elroza.model.KitchenItem;
import com.elroza.ui.view.circleimageview.CircleImageView;
import com.elroza.util.StringUtil;

import java.util.List;

public class ArticleAdapter extends BaseAdapter {

	private List<?> items;
	private Context context;
	/**
	 * Scratch buffer that bindTags rebuilds for each row and getView reads right after. It only
	 * ever holds the most recently bound row's tags.
	 */
	private StringBuilder tagsText;
	private DisplayImageOptions  imageOptions;
	private LayoutInflater inflater;

	public ArticleAdapter(Context context, List<?> items,
			DisplayImageOptions imageOptions) {
		this.context = context;
		this.items = items;
		this.imageOptions = imageOptions;
		inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	@Override
	public int getCount() {
		// The count follows the list passed in or set last, so that list must not be null.
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		// An empty list gives null instead of an index error. bindTags reads its row through this
		// method.
		return items != null && !items.isEmpty() ? items.get(position) : null;
	}

	@Override
	public long getItemId(int position) {
		// Every row reports id 0, so ids cannot tell rows apart.
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ArticleHolder holder = null;
		if (convertView == null) {
			holder = new ArticleHolder();
			convertView = inflater.inflate(R.layout.item, parent, false);
			holder.image = (ImageView) convertView.findViewById(R.id.iv_img);
			holder.avatar=(CircleImageView) convertView.findViewById(R.id.icon);
			holder.title=(TextView) convertView.findViewById(R.id.title);
			holder.tips=(TextView) convertView.findViewById(R.id.ll_tips);
			holder.nickName=(TextView) convertView.findViewById(R.id.tv_nick_name);
			holder.likeNum=(TextView) convertView.findViewById(R.id.tv_like_num);
			holder.commentsNum=(TextView) convertView.findViewById(R.id.tv_comments_num);
			// A keyed tag needs an app resource id as its key, so a string resource id serves as
			// the key. getTag below reads the holder back with the same key.
			convertView.setTag(R.string.KEY_VIEW_HOLDER, holder);
		} else {
			holder = (ArticleHolder) convertView
					.getTag(R.string.KEY_VIEW_HOLDER);
		}

		// Elements must be KitchenItem. A null row skips binding and keeps whatever the recycled
		// view showed before.
		KitchenItem item = (KitchenItem) items.get(position);
		if (holder != null && item != null) {
			//分享图片,头像,标题,tips,昵称,喜欢人数,评论数
			holder.title.setText(item.getTitle());
			// Must run before the next line, which reads the tagsText built here.
			bindTags(position);
			holder.tips.setText(tagsText.toString());
			holder.nickName.setText(item.getNickName());
			holder.likeNum.setText(item.getLikeNum());
			// A missing or empty comment count shows as blank text.
			holder.commentsNum.setText(StringUtil.isNotEmpty(item.getCommentNum())?item.getCommentNum():"");
			ImageLoader.getInstance().displayImage(item.getImage(), holder.image, imageOptions);
			ImageLoader.getInstance().displayImage(item.getAvatar(), holder.avatar, imageOptions);
		}

		return convertView;
	}
	/**
	 * 组合标签字符串
	 * 
	 * @param position
	 */
	private void bindTags(int position) {
		KitchenItem item = (KitchenItem) getItem(position);
		tagsText = new StringBuilder();

		// Example: tags ["soup", "quick"] give "soup quick " with a trailing space; no tags give
		// an empty string.
		for (int i = 0; i < item.getTags().size(); i++) {
			tagsText.append(item.getTags().get(i));
			tagsText.append(" "); // 标签间添加空格
		}
	}
	public void setItems(List<?> items) {
		// Keeps the caller's list reference, so later changes the caller makes to that list are
		// seen here too.
		this.items = items;
		notifyDataSetChanged();
	}
	/** Appends a loaded page under the rows shown. */
	public void addAll(List items) {
		((List) this.items).addAll(items);
		notifyDataSetChanged();
	}

	private static class ArticleHolder {
		private ImageView image;
		private CircleImageView avatar;
		private TextView title;
		private TextView tips;
		private TextView nickName;
		private TextView likeNum;
		private TextView commentsNum; 
		
	}

}
