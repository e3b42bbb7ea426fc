/*
 * Holds two resource ids fixed at construction; the default onClick does nothing, so tapping a
 * plain DialogItem's row only closes the dialog.
 */
package com.ixvozo.lock.iphonedialog;

/**
 * One row of IphoneDialogFactory's dialog: its text and the layout it is drawn with. Override
 * onClick for what a tap does.
 */
public class DialogItem {
	private final int textId;
	private final int layoutId;

	public DialogItem(int textId, int layoutId) {
		this.textId = textId;
		this.layoutId = layoutId;
	}

	public int getTextId() {
		return textId;
	}

	public int getLayoutId() {
		return layoutId;
	}

	public void onClick() {
	}
}
