package com.elroza.ui.adapter;

import android.view.View;

/**
 * Hides the row's edit menu. INVISIBLE keeps the menu's space in the layout.
 */
class HideMenuClickListener implements View.OnClickListener {
	final EditableContentAdapter adapter;
	final EditableContentAdapter.EditableViewHolder holder;

	HideMenuClickListener(
			EditableContentAdapter editablecontentadapter,
			EditableContentAdapter.EditableViewHolder editableviewholder) {
		adapter = editablecontentadapter;
		holder = editableviewholder;
	}

	@Override
	public void onClick(View v) {
		holder.editLayout.setVisibility(View.INVISIBLE);
	}
}
