/*
 * Maps the bottom radio buttons to tabs of MainTabActivity's TabHost by tag: button0 to tabHome,
 * button1 to tabList and button2 to tabDownload. Any other checked id leaves the current tab as it
 * is.
 */
package com.Drasaria.paper;

import android.widget.RadioGroup;

/*底部导航活动的tab栏切换*/
final class RadioTabListener implements RadioGroup.OnCheckedChangeListener{
	
	/*引用MainTabActivity活动*/
	final MainTabActivity tabActivity;
	
	/*构造函数，初始化tabActivity*/
	RadioTabListener(MainTabActivity mMainTabActivity){
		tabActivity = mMainTabActivity;
	}
    /*根据选中的按钮切换对应的tab*/
	@Override
	public final void onCheckedChanged(RadioGroup group, int checkedId) {
		switch (checkedId) {
		case R.id.radio_button0:
			tabActivity.tabHost.setCurrentTabByTag("tabHome");
			break;
			
		case R.id.radio_button1:
			tabActivity.tabHost.setCurrentTabByTag("tabList");
			break;
		
		case R.id.radio_button2:
			tabActivity.tabHost.setCurrentTabByTag("tabDownload");
			break;
		}
		
	}

}
