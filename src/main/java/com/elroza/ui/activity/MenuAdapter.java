/*
 * Binds each Setting to a drawer menu row: its icon, its label, and a badge that shows only when
 * the setting is enabled.
 */
package com.elroza.ui.activity;

import android.content.Context;

import com.elroza.R;
import com.elroza.model.Setting;
import com.elroza.ui.adapter.base.BaseAdapterHelper;
import com.elroza.ui.adapter.base.HelperListAdapter;

import java.util.List;

class MenuAdapter extends HelperListAdapter<Setting> {

	final MainActivity activity;
	
	MenuAdapter(MainActivity act,Context context, int layout_res, List<Setting> entities) {
		super(context, layout_res, entities);

		activity = act;
		
	}

	@Override
	protected void bindViewHolder(BaseAdapterHelper helper, Setting setting) {

		// The value from getOrder is used as a drawable resource id, so it must hold one.
		helper.setImageResource(R.id.iv_menu, setting.getOrder());
		helper.setText(R.id.tv_menu, setting.getLabel());
		
		// Both branches set the badge, because list rows can be reused and would otherwise keep
		// the previous item's badge state.
		if(setting.getEnabled()){
			
			helper.setVisible(R.id.iv_msg, true);
			
		}else{
			
			helper.setVisible(R.id.iv_msg, false);
		}

	}
}
