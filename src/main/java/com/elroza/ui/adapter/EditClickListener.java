/*
 * Click handler for a row's edit button. It calls editItem on the adapter's activity, cast to
 * ShareActivity, with the position captured at bind time, and then hides that row's edit menu.
 */
package com.elroza.ui.adapter;

import android.view.View;

import com.elroza.ui.activity.share.ShareActivity;

class EditClickListener implements View.OnClickListener {
	final EditableContentAdapter adapter;
	final int position;
	final EditableContentAdapter.EditableViewHolder holder;

	EditClickListener(
			EditableContentAdapter adapter,
			int position,
			EditableContentAdapter.EditableViewHolder holder) {
		this.adapter = adapter;
		this.position = position;
		this.holder = holder;
	}

	@Override
	public void onClick(View v) {
		((ShareActivity) adapter.activity).editItem(position);
		holder.editLayout.setVisibility(View.INVISIBLE);
	}
}
