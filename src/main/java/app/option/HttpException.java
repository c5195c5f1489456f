/*
 * IOException that keeps the status code only inside its message; the shorter constructors
 * delegate down to the three-argument one, so HttpException(404) reads "Http request failed,
 * status code: 404".
 */
package app.option;

import androidx.annotation.Nullable;

import java.io.IOException;

public final class HttpException extends IOException {
	private static final long serialVersionUID = 1L;

	public HttpException(int responseCode) {
		this("Http request failed", responseCode);
	}

	public HttpException(String message, int responseCode) {
		this(message, responseCode, null);
	}

	public HttpException(String message, int responseCode, @Nullable Throwable cause) {
		super(message + ", status code: " + responseCode, cause);
	}
}
