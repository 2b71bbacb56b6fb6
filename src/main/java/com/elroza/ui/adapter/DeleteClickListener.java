/*
 * Click handler for a row's delete button in EditableContentAdapter. It asks the adapter's
 * activity, which must be a ShareActivity, to delete the item at the position captured when the
 * row was bound, then hides that row's edit menu.
 */
package com.elroza.ui.adapter;

import android.view.View;

import com.elroza.ui.activity.share.ShareActivity;

class DeleteClickListener implements View.OnClickListener {
	final EditableContentAdapter adapter;
	final int position;
	final EditableContentAdapter.EditableViewHolder holder;

	DeleteClickListener(
			EditableContentAdapter adapter,
			int position,
			EditableContentAdapter.EditableViewHolder holder) {
		this.adapter = adapter;
		this.position = position;
		this.holder = holder;
	}

	@Override
	public void onClick(View view) {
		((ShareActivity) adapter.activity).deleteItem(position);
		holder.editLayout.setVisibility(View.INVISIBLE);
	}
}
