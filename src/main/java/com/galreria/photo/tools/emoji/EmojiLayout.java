/*
 * Emoji panel container that turns back and menu key releases, and taps on its back button, into
 * one onBackPressed callback for the registered listener.
 */
package com.galreria.photo.tools.emoji;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;

import com.galreria.umeng.R;

public class EmojiLayout extends LinearLayout implements View.OnClickListener {

	public BackPressListener listener;

	public EmojiLayout(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public EmojiLayout(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}

	@Override
	public boolean dispatchKeyEvent(KeyEvent event) {
		// Only key releases are intercepted. BACK and MENU are consumed with true even when no
		// listener is set, while key presses and all other keys go to the default dispatch.
		if (event.getAction() == KeyEvent.ACTION_UP) {
			if (event.getKeyCode() == KeyEvent.KEYCODE_BACK || event.getKeyCode() == KeyEvent.KEYCODE_MENU) {
				if (listener != null) {
					listener.onBackPressed();
				}
				return true;
			}
		}
		return super.dispatchKeyEvent(event);
	}

	@Override
	public void onFinishInflate() {
		super.onFinishInflate();

		// The inflated layout must contain a view with this id; a null result from findViewById
		// would throw here.
		findViewById(R.id.backBtn_backPress).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (listener != null) {
					listener.onBackPressed();
				}
			}
		});
	}

	@Override
	public void onClick(View v) {
	}

	public void setListener(BackPressListener listener) {
		this.listener = listener;
	}

	public interface BackPressListener {
		void onBackPressed();
	}
}
