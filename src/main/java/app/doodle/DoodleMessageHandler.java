package app.doodle;

import android.os.Message;

import com.galreria.doodle.base.DoodleWindow;
import com.galreria.doodle.core.DoodleMode;

import app.base.BaseMessageHandler;
import app.brush.BrushPanel;
import mosaic.MosaicView;
import shape2.ShapePanel;

/**
 * Opens the doodle window of a DoodleSession's mode on MSG_OPEN_ASSET: the brush panel, the
 * mosaic view or the shape panel. Other modes are dropped.
 */
public class DoodleMessageHandler extends BaseMessageHandler {

    public DoodleMessageHandler() {
        registerMessage(DoodleMessages.MSG_OPEN_ASSET);
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what == DoodleMessages.MSG_OPEN_ASSET && msg.obj instanceof DoodleSession) {
            openSession((DoodleSession) msg.obj);
        }
    }

    public final void openSession(DoodleSession session) {
        DoodleWindow window;
        if (session.mode == DoodleMode.BRUSH) {
            window = new BrushPanel(context, this);
        } else if (session.mode == DoodleMode.MOSAIC) {
            window = new MosaicView(context, this);
        } else if (session.mode == DoodleMode.SHAPE) {
            window = new ShapePanel(context, this);
        } else {
            return;
        }
        window.setupWindow(session);
        openWindow(window);
    }
}
