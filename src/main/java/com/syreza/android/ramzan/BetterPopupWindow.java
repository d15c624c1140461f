package com.syreza.android.ramzan;

import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

/**
 * A PopupWindow shown at an anchor view; subclasses build its content in onCreate through
 * setContentView.
 */
public abstract class BetterPopupWindow {
	protected final View anchor;
	private final PopupWindow window;

	public BetterPopupWindow(View anchor) {
		this.anchor = anchor;
		this.window = new PopupWindow(anchor.getContext());
	}

	/**
	 * Builds the content; called by showLikeQuickAction before the window shows.
	 */
	protected abstract void onCreate();

	public void setContentView(View root) {
		window.setContentView(root);
	}

	public void showLikeQuickAction(int xOffset, int yOffset) {
		// onCreate runs on every call, so the content is built again before each showing.
		onCreate();
		window.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
		window.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
		window.setBackgroundDrawable(new ColorDrawable(0xFF333333));
		// Focusable and outside-touchable together let a tap outside the popup close it.
		window.setFocusable(true);
		window.setOutsideTouchable(true);
		// The popup drops below the anchor, moved by the given offsets in pixels.
		window.showAsDropDown(anchor, xOffset, yOffset);
	}

	public void dismiss() {
		window.dismiss();
	}
}
