/*
 * Hosts four tabs (home, category list, downloads, more) in one TabActivity, each running its own
 * activity from an Intent. The main_radio group gets RadioTabListener for checked changes, and the
 * more button also gets TabRadioClickListener. Tab indices follow the addTab order, 0 to 3, so
 * reordering the calls changes which activity each index selects.
 */
package com.Drasaria.paper;

import android.app.TabActivity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TabHost;

/**
 * 主窗体
 */

public class MainTabActivity extends TabActivity {
	// 四个radio
	private RadioButton homeRadio, listRadio, downloadRadio, moreRadio;
	// 主要tabhost
	TabHost tabHost;
	// 主要radio组
	private RadioGroup radioGroup;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.maintabs);
		radioGroup = (RadioGroup) this.findViewById(R.id.main_radio);
		tabHost = getTabHost();
		tabHost.addTab(tabHost
				.newTabSpec("tabHome")
				.setIndicator("tabHome")
				.setContent(new Intent(this, ActivityHome.class)));
		tabHost.addTab(tabHost
				.newTabSpec("tabList")
				.setIndicator("tabList")
				.setContent(new Intent(this, ActivityList.class)));
		tabHost.addTab(tabHost
				.newTabSpec("tabDownload")
				.setIndicator("tabDownload")
				.setContent(new Intent(this, ActivityDownload.class)));
		tabHost.addTab(tabHost
				.newTabSpec("tabMore")
				.setIndicator("tabMore")
				.setContent(new Intent(this, ActivityMore.class)));
		homeRadio = (RadioButton) findViewById(R.id.radio_button0);
		listRadio = (RadioButton) findViewById(R.id.radio_button1);
		downloadRadio = (RadioButton) findViewById(R.id.radio_button2);
		moreRadio = (RadioButton) findViewById(R.id.radio_button3);
		// Only the more button has a click listener of its own; the other three buttons rely on
		// the group's checked-change listener.
		moreRadio.setOnClickListener(new TabRadioClickListener(this));
		// Starts on the home tab, index 0.
		tabHost.setCurrentTab(0);
		radioGroup.setOnCheckedChangeListener(new RadioTabListener(this));
	}

}
