/*
 * Lists style names as rows that each hold a radio button, a more icon and an open label, and
 * checks the row whose index equals lockType. Callers change the checked row through setLockType
 * or the public field. Because getView reads lockType on every bind, the new check appears once
 * rows are rebound. Rows are recycled through a ViewHolder kept in the view's tag.
 */
package com.ixvozo.lock.ui.style.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.ixvozo.ilock.R;

import java.util.List;

public class StyleListViewAdapter extends BaseAdapter{
	private LayoutInflater mInflater;
	private List<String> mListdate;
	public int lockType = 0;
	public StyleListViewAdapter(Context context,List<String> Listdate,int type) {
		mListdate = Listdate;
		mInflater = LayoutInflater.from(context);
		lockType = type;
	}


	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder localViewHolder = null;
		if (convertView == null) {

			convertView = this.mInflater.inflate(R.layout.layout_style_item,
					null);

			localViewHolder = new ViewHolder();

			localViewHolder.style_select = (RadioButton) convertView.findViewById(R.id.style_select);
			localViewHolder.style_name = (TextView) convertView.findViewById(R.id.style_name);
			localViewHolder.style_more = (ImageView) convertView.findViewById(R.id.style_more);
			localViewHolder.style_open = (TextView) convertView.findViewById(R.id.style_open);
			convertView.setTag(localViewHolder);
		} else {

			localViewHolder = (ViewHolder) convertView.getTag();
		}
		String style = mListdate.get(position);
		localViewHolder.style_name.setText(style);
	

		// The first three rows show the more icon and a clickable radio; every later row shows the
		// open label and a radio that ignores clicks.
		if (position == 0||position == 1||position == 2) {
			localViewHolder.style_more.setVisibility(View.VISIBLE);
			localViewHolder.style_open.setVisibility(View.GONE);
			localViewHolder.style_select.setChecked(true);
			localViewHolder.style_select.setClickable(true);
		}else {
			localViewHolder.style_more.setVisibility(View.GONE);
			localViewHolder.style_open.setVisibility(View.VISIBLE);
			localViewHolder.style_select.setChecked(false);
			localViewHolder.style_select.setClickable(false);
		}
		// This overrides the checked state set above, so only the row at lockType ends up checked;
		// for example, lockType 1 checks row 1 and unchecks rows 0 and 2.
		if (lockType == position) {
			localViewHolder.style_select.setChecked(true);
		}else {
			localViewHolder.style_select.setChecked(false);
		}
		// A focusable child would take focus from the row and keep the ListView's item clicks from
		// firing.
		localViewHolder.style_select.setFocusable(false);
		return convertView;
	}

	class ViewHolder {
		RadioButton style_select;
		TextView style_name;
		ImageView style_more;
		TextView style_open;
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
	public int getLockType() {
		return lockType;
	}
	public void setLockType(int lockType) {
		this.lockType = lockType;
	}
}
