/*
 * Feeds Search's result list to a ListView, one plain text row per entry, using Android's built-in
 * one-line layout.
 */
package com.nornedor.srimadbhagvadgeetaenglish;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * Lists Search's results. It shares Search's titleList, and a row shows only part 0 of its
 * entry, the text before the first "_=_=".
 */
public class SearchAdapter extends ArrayAdapter<String> {

	public SearchAdapter(Context context, ArrayList<String> titleList) {
		super(context, android.R.layout.simple_list_item_1, titleList);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// The root of simple_list_item_1 is a TextView, so the cast holds; super also reuses
		// convertView when one is given.
		TextView row = (TextView) super.getView(position, convertView, parent);
		// An entry "A_=_=B" shows "A"; an entry without the separator shows whole.
		row.setText(getItem(position).split("_=_=")[0]);
		return row;
	}
}
