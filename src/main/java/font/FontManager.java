/*
 * Lists fonts and downloads them through one shared instance, which init2 must create before
 * getInstance is used. The constructor picks the overseas font factory for Google Play builds and
 * the domestic one otherwise. download groups requests by URL in pendingRequests, so one HTTP call
 * serves every waiter. The HTTP callbacks pass through dispatch* to notify*, which reach each
 * waiting listener. Success and failure remove the group; progress leaves it in place.
 */
package font;

import android.content.Context;

import androidx.annotation.NonNull;

import app.common.EmptyCallback;
import app.fileutil.FileUtils;
import app.net.HttpClient;
import http.HttpMethod;
import http.HttpCall;
import app.market.MarketReviewManager;
import app.net.BaseUrl;
import app.common.StoragePaths;
import app.util.CachedImage;
import app.util.ThreadUtils;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * font manager
 *
 */
public class FontManager
{
    /**
     * Set once by init2. releaseInstance clears its fonts but keeps the instance.
     */
    public static FontManager instance;

    /**
     * The key is the URL passed to download. The value holds every request waiting on that URL,
     * and the first request owns the HTTP call.
     */
    public final HashMap<String, ArrayList<PendingRequest>> pendingRequests = new HashMap<>();
    public final FontFactory factory;

    public FontManager(Context context)
    {
        final boolean isGooglePlay = MarketReviewManager.isGooglePlay();
        if (isGooglePlay)
        {
            // Google Play 渠道使用海外字体库
            factory = FontFactoryLoader.create(context, false);
        } else
        {
            factory = FontFactoryLoader.create(context, true);
        }
    }

    public static void init2(Context context)
    {
        if (instance == null)
        {
            synchronized (FontManager.class)
            {
                // The second check, made inside the lock, keeps two callers who both passed the
                // first check from building two managers.
                if (instance == null)
                {
                    instance = new FontManager(context);
                }
            }
        }
    }

    public static void releaseInstance()
    {
        if (instance != null)
        {
            instance.clearFonts();
        }
    }

    public static String getFontDir()
    {
        return StoragePaths.getFontDir();
    }

    /**
     * Download address of a font: the font folder under the app's server URL setting.
     */
    public static String getFontUrl(String name)
    {
        return BaseUrl.getUrl() + "font/" + name;
    }

    public static String getTempDir()
    {
        return getFontDir() + "temp/";
    }

    public static FontManager getInstance()
    {
        if (instance == null)
        {
            throw new IllegalArgumentException("should call method : init() before use");
        }
        return instance;
    }

    public static String findFontFile(String fileName)
    {
        // Font files sit directly under the font directory by file name, and the path is returned
        // only if the file exists.
        String filePath = getFontDir() + fileName;
        return FileUtils.exists2(filePath) ? filePath : null;
    }

    public static String getTempPath(String url)
    {
        return getTempDir() + url;
    }

    public static boolean isFontAvailable(String fileName)
    {
        return findFontFile(fileName) != null;
    }

    public ArrayList<FontItem> getFonts()
    {
        return factory.getFonts();
    }

    public void download(@NonNull String fontName, @NonNull String url, @NonNull final DownloadListener listener)
    {
        ArrayList<PendingRequest> list = pendingRequests.get(url);
        if (list == null)
        {
            list = new ArrayList<>();
            pendingRequests.put(url, list);
        }

        PendingRequest request = new PendingRequest();
        // The url field stores the font name, and listeners receive that name as their url
        // argument.
        request.url = fontName;
        request.listener = listener;
        // A non-empty group means a download for this URL is already running. The new request
        // joins it without a new HTTP call and is told it is at 0%.
        if (!list.isEmpty())
        {
            list.add(request);
            listener.onProgress(fontName, 0);
            return;
        }

        final String tempPath = getTempPath(fontName);
        HttpCall task = HttpClient.newRequest();
        request.task = task;
        list.add(request);
        task.method(HttpMethod.GET).url(url).savePath(tempPath).useCache(false).execute(new EmptyCallback()
        {
            @Override
            public void onRangeProgress(long downloaded, long total)
            {
                // Integer percent, rounded down: 512 of 2048 bytes gives 51200 / 2048 = 25.
                int progress = (int) (downloaded * 100L / total);
                dispatchProgress(FontManager.this, url, progress);
            }

            @Override
            public void onSuccess(String filePath)
            {
                // Serves as a mutable holder so the work lambda can pass the moved path to the
                // completion lambda, since lambdas cannot assign captured locals.
                final CachedImage cachedImage = new CachedImage();
                // 在后台线程移动文件，完成后回调
                ThreadUtils.postOnThreadWithCallback(1, () -> {
                    // Moving the file into the font directory under the font name lets
                    // findFontFile and isFontAvailable find it afterwards.
                    String targetPath = getFontDir() + fontName;
                    FileUtils.moveFileByPath(filePath, targetPath);
                    cachedImage.path = targetPath;
                }, () -> finish(cachedImage, url));
            }

            private void finish(CachedImage cachedImage, String url)
            {
                String targetPath = cachedImage.path;
                dispatchSuccess(FontManager.this, url, targetPath);
            }

            @Override
            public void onFail(int errorCode, String errorMessage)
            {
                dispatchFailure(FontManager.this, url, errorCode);
            }
        });
    }

    public final void notifyFailure(String fontName, int errorCode)
    {
        // Removing the group lets a later download of the same URL start a fresh HTTP call.
        ArrayList<PendingRequest> list = pendingRequests.remove(fontName);
        if (list == null)
        {
            return;
        }

        for (PendingRequest item : list)
        {
            item.listener.onFail(item.url, errorCode);
        }
    }

    public final void notifySuccess(String fontName, String filePath)
    {
        ArrayList<PendingRequest> list = pendingRequests.remove(fontName);
        if (list == null)
        {
            return;
        }

        for (PendingRequest item : list)
        {
            item.listener.onSuccess(item.url, filePath);
        }
    }

    public final void notifyProgress(String fontName, int progress)
    {
        // Uses get rather than remove, so the group stays until success, failure or cancel.
        ArrayList<PendingRequest> list = pendingRequests.get(fontName);
        if (list == null)
        {
            return;
        }

        for (PendingRequest item : list)
        {
            item.listener.onProgress(item.url, progress);
        }
    }

    public void cancelDownload(String fontName)
    {
        // The key looked up is the download URL. Only a group's first request holds a task, so
        // cancelling it stops the shared call, and every waiter gets onCancel.
        ArrayList<PendingRequest> list = pendingRequests.remove(fontName);
        if (list == null)
        {
            return;
        }

        for (PendingRequest item : list)
        {
            if (item.task != null)
            {
                item.task.cancel();
            }
            item.listener.onCancel(item.url);
        }
    }

    public void clearFonts()
    {
        factory.clear();
    }

    /**
     * These static relays let the download callback reach the instance's notify methods.
     */
    public static void dispatchProgress(FontManager manager, String fontName, int progress)
    {
        manager.notifyProgress(fontName, progress);
    }

    public static void dispatchFailure(FontManager manager, String fontName, int errorCode)
    {
        manager.notifyFailure(fontName, errorCode);
    }

    public static void dispatchSuccess(FontManager manager, String fontName, String filePath)
    {
        manager.notifySuccess(fontName, filePath);
    }
}
