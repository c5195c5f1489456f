/*
 * Gives sticker configs for a given sticker size and gets back each changed config.
 */
package sticker.config;

import java.util.ArrayList;

public interface StickerProvider {
    ArrayList<StickerConfig> getConfigList(int stickerSize);

    void onConfigChanged(StickerConfig config);
}
