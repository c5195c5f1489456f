/*
 * Static helpers over java.io.File that measure, name, delete and move files, and that classify
 * path strings. The String overloads wrap the path in a File and pass it to the File versions, so
 * each behavior is written once. sizeOf and delete walk directory trees recursively and handle
 * children before their parent. Failures come back as return values, such as an unchanged size, a
 * null name or false, rather than as thrown exceptions.
 */
package app.fileutil;

import java.io.File;

import app.util.StringUtils;

public class FileUtils {
    /**
     * 计算文件大小
     *
     * @param file file
     * @param size size 文件大小(单位:byte)
     * @return 文件大小(单位:byte)
     */
    public static long sizeOf(final File file, long size) {
        // Adds to the caller's running total. A null or missing file returns size unchanged. A
        // directory sums each child recursively, starting each child from zero: a folder holding
        // 100 and 200 byte files, with size 10, returns 310. A null children array adds nothing.
        if (file != null && file.exists()) {
            if (file.isDirectory()) {
                long dirSize = 0;
                File[] children = file.listFiles();
                if (children != null) {
                    for (File child : children) {
                        dirSize += sizeOf(child, 0L);
                    }
                }
                size += dirSize;
            } else {
                size += file.length();
            }
        }
        return size;
    }

    /**
     * 计算文件大小
     *
     * @param path path
     * @param size size 文件大小(单位:byte)
     * @return 文件大小(单位:byte)
     */
	public static long sizeOf(final String path, long size) {
		if (path == null) return size;
		return sizeOf(new File(path), size);
	}

    /**
     * 获取文件名
     * ( /test/test.jpg -> test.jpg )
     */
    public static String getFileName(String filePath) {
        return FileUtils.getFileNameOptExt(filePath, true);
    }

    /**
     * 获取文件名去掉(或者保留)扩展名前面部分
     *
     * @param filePath 文件路径
     * @param withExt 是否保留扩展名
     */
    public static String getFileNameOptExt(String filePath, boolean withExt) {
        if (filePath == null) return null;
        // Splits at the last platform separator, and a path without one is returned whole even
        // when withExt is false. With withExt false, "/a/b.tar.gz" gives "b.tar". The names
        // ".bashrc", "x." and "noext" give null, because the dot must come after the first
        // character and before the last.
        int separatorPos = filePath.lastIndexOf(File.separator);
        if (separatorPos >= 0 && separatorPos < filePath.length()) {
            String fileName = filePath.substring(separatorPos + 1);
            if (withExt) {
                return fileName;
            } else {
                separatorPos = fileName.lastIndexOf('.');
                if (separatorPos > 0 && separatorPos != (fileName.length() - 1)) {
                    return fileName.substring(0, separatorPos);
                }
                return null;
            }

        }
        return filePath;
    }

    /**
     * 删除文件或者文件夹
     *
     * @param deleteDir 是否删除文件夹自身
     */
    public static boolean delete(String path, boolean deleteDir) {
    	return delete(new File(path), deleteDir);
    }
    
    public static boolean delete(File file){
    	return delete(file, true);
    }
    
    public static boolean delete(File file, boolean deleteDir){
        // Works depth first, removing children before their directory, because File.delete only
        // removes empty directories. The walk stops at the first failure and leaves the remaining
        // entries in place. With deleteDir false only the contents are removed, the directory
        // stays, and the call returns true.
        if (file.isDirectory()) {
            String[] files = file.list();
            if (files != null) {
                for (String filePath : files) {
                    boolean success = delete(new File(file, filePath), true);
                    if (!success) {
                        return false;
                    }
                }
            }
        }
        return deleteDir ? file.delete() : true;
    }

    public static boolean delete(String path){
    	return delete(new File(path));
    }

    /** A relative name is an asset; an absolute path is a file. */
    public static boolean isAssetPath(String path) {
        return !path.startsWith("/");
    }

    public static boolean isRemoteUrl(String url) {
        if (StringUtils.isBlank(url)) return false;
        if (url.startsWith("/")) return false;
        return !url.startsWith("file://") && !url.startsWith("content://");
    }
    
    public static boolean exists2(String path){
    	if (StringUtils.isBlank(path)) {
    		return false;
    	}
    	try {
    		return new File(path).exists();
		} catch (Exception e) {
			return false;
		}
    }

    // 文件迁移
    public static boolean moveFile(File oldFile, File newFile) {
        if (oldFile == null || newFile == null) return false;
        // An existing target is removed first and missing parent directories are created; the
        // result is whatever renameTo reports.
        if (newFile.exists()) newFile.delete();
        File parentFile = newFile.getParentFile();
        if (parentFile != null && !parentFile.exists() && !parentFile.mkdirs()) {
            return false;
        }
        return oldFile.renameTo(newFile);
    }

    public static boolean moveFileByPath(String oldFilePath, String newFilePath) {
        if (oldFilePath == null || newFilePath == null) return false;
        return moveFile(new File(oldFilePath), new File(newFilePath));
    }

}
