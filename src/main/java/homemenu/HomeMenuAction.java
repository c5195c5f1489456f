package homemenu;

import app.message.EventType;
import app.message.ListenerDispatcher;
import app.message.MessageCodes;
import app.message.MessageData;
import app.message.MessageDispatcher;

/**
 * Builds the home screen at start: the splash page on top (SplashScreen takes it down) and the
 * main page container as the root below it (HomeController.showMainMenu), then the start
 * (HomeController.onStartClick, which asks for the privacy agreement while there is none).
 */
public class HomeMenuAction {

    public void execute() {
        MessageDispatcher dispatcher = MessageDispatcher.getInstance();
        dispatcher.sendMessageSync(message.MessageCodes.msgShowMain);
        dispatcher.sendMessageSync(MessageCodes.SPLASH_SHOW);
        ListenerDispatcher.dispatchEvent(new MessageData(EventType.startClick));
    }
}
