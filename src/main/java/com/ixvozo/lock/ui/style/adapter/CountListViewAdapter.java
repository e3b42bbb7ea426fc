/*
 * Feeds a ListView one text row per string in the supplied list. It inflates layout_count_item
 * only when no recycled row is offered, and caches the row's TextView in a ViewHolder stored as
 * the view's tag, so rebinding skips findViewById.
 */
package com.ixvozo.lock.ui.style.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ixvozo.ilock.R;

import java.util.List;

public class CountListViewAdapter extends BaseAdapter{
	private LayoutInflater mInflater;
	private List<String> mListdate;
	private int selectPosition = -1;
	/**
	 * Keeps a reference to the caller's list rather than a copy, so later changes to that list
	 * show once the ListView redraws.
	 */
	public CountListViewAdapter(Context context,List<String> Listdate) {
		mListdate = Listdate;
		mInflater = LayoutInflater.from(context);
	}


	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder localViewHolder = null;
		if (convertView == null) {

			convertView = this.mInflater.inflate(R.layout.layout_count_item,
					null);

			localViewHolder = new ViewHolder();

			localViewHolder.count_name = (TextView) convertView.findViewById(R.id.count_name);
				convertView.setTag(localViewHolder);
		} else {

			// A recycled row already carries the holder attached when it was first inflated.
			localViewHolder = (ViewHolder) convertView.getTag();
		}
		
		String style = mListdate.get(position);
		localViewHolder.count_name.setText(style);
		return convertView;
	}

	class ViewHolder {
		TextView count_name;
	}

	@Override
	public int getCount() {
		return mListdate.size();
	}

	@Override
	public Object getItem(int position) {
		return mListdate.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}
}
