/*
 * Static More tab that only inflates activity_more.
 */
package com.Drasaria.paper;

import android.app.Activity;
import android.os.Bundle;

public class ActivityMore extends Activity {


	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_more);
	}
	

}
