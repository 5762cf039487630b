package com.Sydadex.kids;

import android.content.res.AssetManager;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * Sets the typeface made from a font asset on every TextView under a view group, at any depth.
 */
public class FontChangeCrawler {
	private Typeface typeface;

	public FontChangeCrawler(AssetManager assets, String assetsFontFileName) {
		typeface = Typeface.createFromAsset(assets, assetsFontFileName);
	}

	public void replaceFonts(ViewGroup viewTree) {
		for (int i = 0; i < viewTree.getChildCount(); ++i) {
			View child = viewTree.getChildAt(i);
			if (child instanceof ViewGroup) {
				replaceFonts((ViewGroup) child);
			} else if (child instanceof TextView) {
				((TextView) child).setTypeface(typeface);
			}
		}
	}
}
