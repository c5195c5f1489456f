package main;

import message.MessageCodes;

/**
 * Ids come from generateId in declaration order, so reordering changes their values.
 * MainController.handleMessage checks each data type with instanceof.
 */
public class MessageIds extends MessageCodes {

    /**
     * 执行分享功能，data 是 ShareData 对象
     */
    public static final int msgOpenShare = generateId();

    /**
     * 打开图片的窗口，data 是 ClickEvent 对象
     */
    public static final int msgOpenImage = generateId();

    /**
     * 打开裁剪窗口，data 是 CropParams 对象
     */
    public static final int msgOpenCrop = generateId();

    /**
     * 执行滤镜窗口，data 是 FilterTask 对象
     */
    public static final int msgOpenFilter = generateId();

    /** The names BasePhotoEditView posts under. */
    public static final int OPEN_CROP = msgOpenCrop, OPEN_IMAGE_PICKER = msgOpenImage;
}
