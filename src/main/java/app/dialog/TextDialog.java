/*
 * Adds one centered message as the dialog's content view. The message view is created on the first
 * setMessage and reused after that. A blank message hides the view with GONE instead of removing
 * it, so later calls can show it again.
 */
package app.dialog;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.galreria.framework.R;

import resource.ResourceUtils;

import app.util.StringUtils;

public class TextDialog extends CommonDialog {

    public TextView messageView;

    public TextDialog(Context context) {
        super(context);
    }

    // ==============================================================================
    // 其它界面调用
    // ==============================================================================

    public final TextView createMessageView() {
        TextView textView = new TextView(context);
        textView.setGravity(Gravity.CENTER_HORIZONTAL);
        textView.setTextColor(ResourceUtils.getColor(R.color.dialog_text_color));
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, ResourceUtils.getDimen(R.dimen.dialog_text_size));
        return textView;
    }

    public void setMessageRes(int stringId) {
        setMessage(ResourceUtils.getString(stringId));
    }

    /**
     * The first call adds the view through setContentView, so setTitle must come before it for the
     * title to appear above the message and for the margins to match.
     */
    public void setMessage(String message) {
        if (messageView == null) {
            messageView = createMessageView();
            setContentView(messageView);
        }
        messageView.setText(message);
        // GONE, unlike INVISIBLE, collapses the space the view would take, so a blank message
        // leaves no empty gap in the dialog.
        if (StringUtils.isBlank(message)) {
            messageView.setVisibility(View.GONE);
        } else {
            messageView.setVisibility(View.VISIBLE);
        }
    }

    public void setMessageGravity(int gravity) {
        messageView.setGravity(gravity);
    }

}
