/*
 * A page that hosts the ToolLayout as both its content and its swipe view, with swipe gestures
 * turned off. Each time the window state becomes 0, it loads the cached catalog blocks and shows
 * them. As the layout's ToolSelectListener, it turns a chosen tool into an effect and sends an
 * open-image message that carries that effect.
 */
package com.galreria.photo.tools;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.os.Message;
import android.view.ViewGroup;

import app.photo.edit.MessageCodes;
import com.galreria.umeng.R;
import page.BasePage;
import page.DialogCallback;
import editor.EditorWindowParams;
import effect.ToolEffect;
import effect.ToolEffectGroup;
import main.MessageIds;
import resource.ResourceUtils;
import photo.ClickEvent;

import java.util.ArrayList;

/**
 * 工具界面
 */
@SuppressLint("ViewConstructor")
public class ToolPanel extends BasePage implements ToolSelectListener {
	public final ToolLayout toolLayout;

	public ToolPanel(Context context, DialogCallback callback) {
		super(context, callback, true);
		setEnableSwipeGesture(false);
		setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
		// 工具布局
		toolLayout = new ToolLayout(context);
		toolLayout.setListener(this);
		toolLayout.setPadding(0, ResourceUtils.getDimensionPixelSize(R.dimen.space_5), 0, 0);
		addContentView(toolLayout);
		setSwipeView(toolLayout);
	}

	// 当前界面显示状态变化
	@Override
	public void onWindowStateChanged(int state) {
		super.onWindowStateChanged(state);
		// Runs again every time the state returns to 0. getBlocks returns the same cached list, so
		// this only re-binds it.
		if (state == 0) {
			ArrayList<ToolBlock> blocks = ToolBlockCatalog.getBlocks();
			toolLayout.setupLayout(blocks);
		}
	}

	@Override
	public void onToolSelected(ToolItem item) {
		ToolEffect effect;
		// Items from type 3 blocks, the third catalog group, get a ToolEffectGroup with their code
		// set. Every other item becomes a plain ToolEffect built from its code.
		if (item.isSpecial()) {
			ToolEffectGroup group = new ToolEffectGroup();
			effect = group;
			group.setCode(item.code);
		} else {
			effect = new ToolEffect(item.code);
		}
		// 发送打开编辑界面的事件通知
		ClickEvent ev = new ClickEvent();
		// Sets both counts to 1 before sending.
		ev.maxCount = 1;
		ev.minCount = 1;
		ev.action = MessageCodes.actionCode9;
		EditorWindowParams params = new EditorWindowParams();
		params.operation = effect;
		ev.params = params;
		// Message.obtain reuses a pooled message instead of allocating a new one.
		Message msg = Message.obtain();
		msg.what = MessageIds.msgOpenImage;
		msg.obj = ev;
		sendWindowMessage(msg);
	}

	@Override
	public int getBgColor() {
		return Color.TRANSPARENT;
	}
}
