/*
 * Manages five tool buttons in a row, one of which is shown as selected; the tools are numbered 1
 * to 5, and onClick maps button ids to those numbers. selectTool updates the buttons' selected
 * states and tells the listener. It skips repeat selections, except for tool 1, which is reported
 * every time. onFinishInflate finds the buttons and marks the first one as selected.
 */
package com.galreria.photo.tools.input;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.galreria.umeng.R;

/**
 * 实现输入界面上设置的工具布局
 */
public class InputToolLayout extends LinearLayout implements View.OnClickListener {
	public interface OnToolSelectedListener {
		void onToolSelected(int tool);
	}

	public ImageView toolButton1;
	public ImageView toolButton2;
	public ImageView toolButton3;
	public ImageView toolButton4;
	public ImageView toolButton5;

	/**
	 * Starts at 0, which matches no button, so the first selectTool call for any tool, 1 included,
	 * runs the full update.
	 */
	public int selectedTool;
	public OnToolSelectedListener listener;

	public InputToolLayout(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public InputToolLayout(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}

	public final void selectTool(int tool) {
		if (selectedTool == tool) {
			if (tool == 1 && listener != null) {
				// 第一个工具即使重复选择，也需要通知外边
				listener.onToolSelected(tool);
			}
			return;
		}

		selectedTool = tool;
		updateToolStates(tool);
		if (listener != null) {
			listener.onToolSelected(tool);
		}
	}

	public void selectDefaultTool() {
		selectTool(1);
	}

	/**
	 * 更新toolbar的选择状态
	 */
	public final void updateToolStates(int tool) {
		// A tool number outside 1 to 5 deselects every button.
		toolButton1.setSelected(tool == 1);
		toolButton2.setSelected(tool == 2);
		toolButton3.setSelected(tool == 3);
		toolButton4.setSelected(tool == 4);
		toolButton5.setSelected(tool == 5);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.tool_button5:
				selectTool(5);
				break;
			case R.id.tool_button3:
				selectTool(3);
				break;
			case R.id.tool_button1:
				selectTool(1);
				break;
			case R.id.tool_button4:
				selectTool(4);
				break;
			case R.id.tool_button2:
				selectTool(2);
				break;
			default:
				break;
		}
	}

	@Override
	public void onFinishInflate() {
		super.onFinishInflate();

		toolButton1 = findViewById(R.id.tool_button1);
		toolButton1.setOnClickListener(this);
		// Only the button's look is set here; selectedTool stays 0 until selectTool runs.
		toolButton1.setSelected(true);

		toolButton2 = findViewById(R.id.tool_button2);
		toolButton2.setOnClickListener(this);

		toolButton3 = findViewById(R.id.tool_button3);
		toolButton3.setOnClickListener(this);

		toolButton4 = findViewById(R.id.tool_button4);
		toolButton4.setOnClickListener(this);

		toolButton5 = findViewById(R.id.tool_button5);
		toolButton5.setOnClickListener(this);
	}

	public void setListener(OnToolSelectedListener listener) {
		this.listener = listener;
	}
}
