package download;

/**
 * 文件
 */
public class FileEntry {
    /**
     * One upload entry: path is opened as a File and name is sent as the filename of a part called
     * "file".
     */
    public String name;  // 文件名
    public String path;  // 文件路径
    public String mimeType;  // mimeType
}
