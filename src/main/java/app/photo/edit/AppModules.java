/*
 * Builds the application's module set by instantiating seventeen handlers, controllers and
 * modules, one after another, inside the registry's constructor. Each new object is discarded at
 * once, so any lasting effect of an entry comes from its own constructor, not from a field kept
 * here.
 */
package app.photo.edit;

import core.ModuleRegistry;

import app.splash.SplashScreen;
import app.settings.SettingsMessageHandler;
import app.filter.FilterHandler;
import app.feedback.FeedbackHandler;
import app.web.WebPageHandler;
import app.picker.ColorPickerHandler;

import editor.EditorMessageHandler;
import app.doodle.DoodleMessageHandler;
import app.sticker.StickerMessageHandler;
import com.galreria.ads.AdDispatchHandler;

import home.HomeController;

import backdrop.LayoutBackdrop;

import main.MainController;

import theme.ThemeModule;
import network.NetworkModule;
import share.ShareModule;
import tool.ToolModule;

public class AppModules extends ModuleRegistry {

    /**
     * The ModuleRegistry constructor runs before any of these lines, and the objects are created
     * strictly in the listed order.
     */
    public AppModules() {
        new SplashScreen();
        new HomeController();
        new SettingsMessageHandler();
        new EditorMessageHandler();
        new DoodleMessageHandler();
        new LayoutBackdrop();
        new MainController();
        new ThemeModule();
        new NetworkModule();
        new ShareModule();
        new ToolModule();
        new FilterHandler();
        new FeedbackHandler();
        new WebPageHandler();
        new StickerMessageHandler();
        new AdDispatchHandler();
        new ColorPickerHandler();
    }
}
