package homemenu;

import app.message.MessageCodes;
import app.message.MessageDispatcher;

/**
 * Builds the home screen at start: the splash page on top (SplashScreen takes it down) and the
 * main page container as the root below it (HomeController.showMainMenu).
 */
public class HomeMenuAction {

    public void execute() {
        MessageDispatcher dispatcher = MessageDispatcher.getInstance();
        dispatcher.sendMessageSync(message.MessageCodes.msgShowMain);
        dispatcher.sendMessageSync(MessageCodes.SPLASH_SHOW);
    }
}
