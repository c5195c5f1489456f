/*
 * Reads a stream to its end into a byte array in 4096-byte chunks, and closes resources while
 * ignoring errors from close.
 */
package app.fileutil;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;

public class StreamUtils {
	public static final int DEFAULT_BUFFER_SIZE = 4096;
	
	/**
	 * 读取inputStream所有字节
	 * @param in inputStream输入流
	 * @return 如果成功返回字节数组, 否则返回 null
	 */
	public static byte[] readAllBytes(InputStream in) {
		ByteArrayOutputStream bos = new ByteArrayOutputStream();
		try {
			byte[] buffer = new byte[DEFAULT_BUFFER_SIZE];
			int read = -1;
			// Only the internal buffer is closed here, so the caller still owns in and must close
			// it. An IOException part way through drops the partial data and returns null.
			while ((read = in.read(buffer, 0, DEFAULT_BUFFER_SIZE)) != -1) {
				bos.write(buffer, 0, read);
			}
			return bos.toByteArray();
		} catch (IOException e) {
			return null;
		} finally {
			closeQuietly(bos);
		}
	}
	
	public static void closeQuietly(Closeable closeable) {
		if (closeable != null) {
			try {
				closeable.close();
			} catch (Exception ignore) {
				
			}
		}
	}
}
