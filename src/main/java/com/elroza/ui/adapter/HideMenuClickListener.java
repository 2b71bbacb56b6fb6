package com.elroza.ui.adapter;

import android.view.View;

/**
 * Hides the row's edit menu. INVISIBLE keeps the menu's space in the layout.
 */
class HideMenuClickListener implements View.OnClickListener {
	final EditableContentAdapter adapter;
	final EditableContentAdapter.EditableViewHolder holder;

	HideMenuClickListener(
			EditableContentAdapter adapter,
			EditableContentAdapter.EditableViewHolder holder) {
		this.adapter = adapter;
		this.holder = holder;
	}

	@Override
	public void onClick(View v) {
		holder.editLayout.setVisibility(View.INVISIBLE);
	}
}
