/*
 * Lists check items by name, each with an icon that switches between two drawables according to
 * the checked flag.
 */
package com.prilario.gmidphoto.mvvm.view.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.prilario.gmidphoto.mvvm.model.CompliantCheckBean;

public class CompliantCheckAdapter extends BaseQuickAdapter{

	public CompliantCheckAdapter() {
		super(2131493095);
	}

	@Override
	public final void convert(BaseViewHolder helper, Object item) {
		CompliantCheckBean bean = (CompliantCheckBean) item;
		helper.setText(2131297231,bean.getCheckName());
		// The icon is set in both branches so that recycled rows don't show a stale icon.
		if(bean.isChecked()){
			helper.setImageResource(2131296697,2131623997);
		}else{
			helper.setImageResource(2131296697,2131623996);
		}
	}
}
