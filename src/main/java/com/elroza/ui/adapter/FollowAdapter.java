/*
 * Lists followed users with avatar, nickname, share and comment counts, plus a follow button whose
 * text and background reflect the follow flag. A tap goes through FollowClickListener to follow(),
 * which starts a FollowTask that calls ShareApi off the main thread and flips the button when the
 * server reports success. The context and token fields are package-visible because the listener
 * and the task read them. The api field is fetched from ServiceLocator when the adapter is
 * created.
 */
package com.elroza.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.elroza.R;
import com.elroza.core.ServiceLocator;
import com.elroza.core.ShareApi;
import com.elroza.model.MyFollowItem;
import com.elroza.ui.view.circleimageview.CircleImageView;

import java.util.List;

/**
 * 关注适配器
 *
 */
public class FollowAdapter extends BaseAdapter {

	Context context;
	private List<?> items;
	private DisplayImageOptions imageOptions;
	private LayoutInflater inflater;
	/**
	 * FollowTask reads this to send the follow request.
	 */
	protected ShareApi api = ServiceLocator.getInstance().getShareApi();
	/**
	 * Session token given at construction. The click listener passes it into every follow request.
	 */
	String token;

	public FollowAdapter(Context context, List<?> items, String token,
			 DisplayImageOptions  imageOptions) {
		this.context = context;
		this.items = items;
		this.token = token;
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
		// Returns null when no list is held, and getView then leaves the row unbound.
		return items != null ? items.get(position) : null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		FollowHolder holder = null;
		if (convertView == null) {
			holder = new FollowHolder();
			convertView = inflater.inflate(R.layout.item_followed, null);
			holder.icon = (CircleImageView) convertView.findViewById(R.id.icon);
			holder.title = (TextView) convertView.findViewById(R.id.title);
			holder.shareNum = (TextView) convertView
					.findViewById(R.id.share_num);
			holder.commentsNum = (TextView) convertView
					.findViewById(R.id.comments_num);
			holder.followButton = (Button) convertView
					.findViewById(R.id.button);
			convertView.setTag(R.string.KEY_VIEW_HOLDER, holder);
		} else {
			holder = (FollowHolder) convertView
					.getTag(R.string.KEY_VIEW_HOLDER);
		}

		MyFollowItem item = (MyFollowItem) getItem(position);
		if (holder != null && item != null) {
			holder.title.setText(item.getNickName());
			holder.shareNum.setText(String.valueOf(item.getShareNum()));
			holder.commentsNum.setText(String.valueOf(item.getCommentNum()));
			// A flag of 1 means already followed; any other value shows the follow prompt.
			// FollowTask compares the button text against the "已关注" label set here to decide which
			// way to flip.
			if (item.getIsGuanzhu() == 1) {
				holder.followButton.setText("已关注");
				holder.followButton
						.setBackgroundResource(R.drawable.shape_button_red_solid);
			} else {
				holder.followButton.setText("+ 关注");
				holder.followButton
						.setBackgroundResource(R.drawable.shape_button_red);
			}
			// A fresh listener is set on each bind so that a recycled button acts on the item now
			// shown, not the one it held before.
			holder.followButton.setOnClickListener(new FollowClickListener(this,item));
			ImageLoader.getInstance().displayImage(item.getHeadImage(), holder.icon, imageOptions);
		}

		return convertView;
	}
	public void setItems(List<?> items) {
		this.items = items;
		notifyDataSetChanged();
	}

	private static class FollowHolder {
		private CircleImageView icon;
		private TextView title;
		private TextView shareNum; 
		private TextView commentsNum; 
		private Button followButton;
	}

	/**
	 * Each call starts its own AsyncTask. The button passed in is the one that task updates when
	 * it finishes.
	 */
	final void follow(String userId, String token, Button button) {
		  new FollowTask(this,userId, token, button).execute();
	}
}
