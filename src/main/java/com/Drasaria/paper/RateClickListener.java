/*
 * Handles a dialog button click by starting a VIEW intent for the store's details page of the
 * given activity's own package; the click's dialog and button index are ignored.
 */
package com.Drasaria.paper;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

/*退出对话框的评分按钮，打开应用商店页面*/
final class RateClickListener implements DialogInterface.OnClickListener{

	final Activity activity;

	RateClickListener(Activity mActivity){
		activity = mActivity;
	}
	@Override
	public final void onClick(DialogInterface dialogInterface, int which) {
		// The package name is appended to the page address, so the listing opened is for whichever
		// package this build runs as.
		activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(
				"https://play.google.com/store/apps/details?id=" + activity.getPackageName())));
	}

}
