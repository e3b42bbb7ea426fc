/*
 * Builds, shows and returns the dialog in one call. Each item inflates its own row layout, which
 * must contain a TextView with id popup_text. Rows are stacked in list order inside
 * dialog_item_layout.
 */
package com.ixvozo.lock.iphonedialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import com.ixvozo.ilock.R;

import java.util.ArrayList;

/**
 * A dialog at the bottom of the screen with a row per item; a tap on a row closes it and runs
 * that item's onClick.
 */
public class IphoneDialogFactory {

	public static Dialog createCustomDialog(Context context, ArrayList<DialogItem> items, int theme) {
		final Dialog dialog = new Dialog(context, theme);
		LayoutInflater inflater = LayoutInflater.from(context);
		ViewGroup layout = (ViewGroup) inflater.inflate(R.layout.custom_dialog_layout, null);
		ViewGroup rows = (ViewGroup) layout.findViewById(R.id.dialog_item_layout);
		for (final DialogItem item : items) {
			// Passing the parent with attachToRoot false gives the row layout params from rows
			// without adding it. addView below adds it once its listener is set.
			View row = inflater.inflate(item.getLayoutId(), rows, false);
			((TextView) row.findViewById(R.id.popup_text)).setText(item.getTextId());
			row.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// The dialog is closed before the item's action runs, whatever that action
					// does.
					dialog.dismiss();
					item.onClick();
				}
			});
			rows.addView(row);
		}
		dialog.setContentView(layout);
		Window window = dialog.getWindow();
		// Set after setContentView: the window sits at the bottom, full width, and only as tall as
		// its rows.
		window.setGravity(Gravity.BOTTOM);
		window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		dialog.show();
		return dialog;
	}
}
