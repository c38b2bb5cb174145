/*
 * Stand-in for the ad service's banner view: the ad service is not rebuilt here. It is a plain
 * view that shows a grey strip once loadAd is called, so the screens that hold it run.
 */
package com.google.ads;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;

public class AdView extends View {

	public AdView(Activity activity, AdSize adSize, String adUnitId) {
		super(activity);
	}

	/**
	 * Unlike the real banner, fetches no ad.
	 */
	public void loadAd(AdRequest adRequest) {
		setBackgroundColor(Color.GRAY);
		setMinimumHeight(50);
	}

	// A banner is a strip: the width it is given, its minimum height.
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
				resolveSize(getSuggestedMinimumHeight(), heightMeasureSpec));
	}

	public void destroy() {
	}
}
