/*
 * Callback that receives a single AppInfo through onApp.
 */
package app.recommend;

public interface AppListener {
    void onApp(AppInfo appInfo);
}
