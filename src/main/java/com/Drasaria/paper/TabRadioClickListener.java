/*
 * Click handler that switches the tab host of the given MainTabActivity to the tab tagged
 * "tabMore".
 */
package com.Drasaria.paper;

import android.view.View;

/*More按钮的点击事件，切换到More tab*/
final class TabRadioClickListener implements View.OnClickListener{

	/*引用MainTabActivity活动*/
	final MainTabActivity tabActivity;

	TabRadioClickListener(MainTabActivity mMainTabActivity){
		tabActivity = mMainTabActivity;
	}
	@Override
	public final void onClick(View v) {
		tabActivity.tabHost.setCurrentTabByTag("tabMore");
	}

}
