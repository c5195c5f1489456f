/*
 * Wraps OpenGL ES 2.0 calls that build shader programs and that create, fill and delete 2D or
 * external textures. It also loads bitmaps and text from raw resources, assets or files. Every GL
 * method here must run on a thread with a current GL context. Texture id 0 serves both as input
 * meaning "create a new texture" and as output meaning failure. The bitmap path runs loadTexture,
 * loadTextureWithParams, loadBitmap and then uploadBitmapTexture, which creates the texture,
 * uploads level 0 and generates mipmaps when the filter asks for them.
 */
package gles.util;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.opengl.GLES11Ext;
import android.opengl.GLES20;
import android.opengl.GLUtils;
import android.util.Log;

import app.AppContext;
import app.fileutil.FileUtils;
import app.fileutil.StreamUtils;
import app.util.XorCodec;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.Buffer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Random;

public class GlTextureUtils {

    /**
     * Returns true for an empty argument list; a single zero id makes it false.
     */
    public static boolean allNonZero(int... ids) {
        for (int id : ids) {
            if (id == 0) {
                return false;
            }
        }
        return true;
    }

    /**
     * Link and compile shader source to gl.
     *
     * @return Return 0 if program create failed.
     */
    public static int createProgram(String vertexSource, String fragmentSource) {
        int vertexShader;
        int fragmentShader;
        int program;
        int[] linked;

        vertexShader = compileShader(vertexSource, GLES20.GL_VERTEX_SHADER);
        if (vertexShader == GLES20.GL_FALSE) {
            return 0;
        }
        fragmentShader = compileShader(fragmentSource, GLES20.GL_FRAGMENT_SHADER);
        if (fragmentShader == GLES20.GL_FALSE) {
            // The vertex shader already exists, so it is deleted before giving up. Each failure
            // path removes every object created so far.
            GLES20.glDeleteShader(vertexShader);
            return 0;
        }

        // create program, and attach shaders
        program = GLES20.glCreateProgram();
        GLES20.glAttachShader(program, vertexShader);
        GLES20.glAttachShader(program, fragmentShader);

        // link program
        GLES20.glLinkProgram(program);

        // get program link status
        linked = new int[1];
        GLES20.glGetProgramiv(program, GLES20.GL_LINK_STATUS, linked, 0);
        // A link status of GL_FALSE, which is 0, means the link failed, so the program and both
        // shaders are deleted.
        if (linked[0] <= 0) {
            GLES20.glDeleteProgram(program);
            GLES20.glDeleteShader(vertexShader);
            GLES20.glDeleteShader(fragmentShader);
            return 0;
        }

        // After a successful link, shaders are flagged for deletion here. GL keeps them alive while
        // they are attached to the program.
        GLES20.glDeleteShader(vertexShader);
        GLES20.glDeleteShader(fragmentShader);

        return program;
    }

    /**
     * Compile shader source to gl.
     *
     * @return {@link GLES20#GL_FALSE} if shader compile failed.
     */
    public static int compileShader(String source, int type) {

        int[] compiled = new int[1];
        int shader = GLES20.glCreateShader(type);
        GLES20.glShaderSource(shader, source);
        GLES20.glCompileShader(shader);

        GLES20.glGetShaderiv(shader, GLES20.GL_COMPILE_STATUS, compiled, 0);
        if (compiled[0] == 0) {
            // The info log belongs to the shader object, so it is read before the shader is
            // deleted.
            String error = GLES20.glGetShaderInfoLog(shader);
            Log.e("GlTextureUtils", new StringBuilder().append("shader compile error :").append(error).toString());
            GLES20.glDeleteShader(shader);
            return GLES20.GL_FALSE;
        }
        return shader;
    }

    /**
     * Generates one texture and leaves it bound to textureTarget, which the texImage2D calls in
     * the upload methods rely on. The single filter argument is used for both minification and
     * magnification, and wrap is applied to S and T. Any target other than GL_TEXTURE_EXTERNAL_OES
     * is configured as GL_TEXTURE_2D.
     */
    public static int createTexture(int textureTarget, int magFilter, int wrap) {
        int[] texture = new int[1];
        GLES20.glGenTextures(1, texture, 0);
        GLES20.glBindTexture(textureTarget, texture[0]);
        if (textureTarget == GLES11Ext.GL_TEXTURE_EXTERNAL_OES) {
            GLES20.glTexParameterf(GLES11Ext.GL_TEXTURE_EXTERNAL_OES,
                    GLES20.GL_TEXTURE_MIN_FILTER, magFilter);
            GLES20.glTexParameterf(GLES11Ext.GL_TEXTURE_EXTERNAL_OES,
                    GLES20.GL_TEXTURE_MAG_FILTER, magFilter);
            GLES20.glTexParameteri(GLES11Ext.GL_TEXTURE_EXTERNAL_OES,
                    GLES20.GL_TEXTURE_WRAP_S, wrap);
            GLES20.glTexParameteri(GLES11Ext.GL_TEXTURE_EXTERNAL_OES,
                    GLES20.GL_TEXTURE_WRAP_T, wrap);

        } else {
            GLES20.glTexParameterf(GLES20.GL_TEXTURE_2D,
                    GLES20.GL_TEXTURE_MIN_FILTER, magFilter);
            GLES20.glTexParameterf(GLES20.GL_TEXTURE_2D,
                    GLES20.GL_TEXTURE_MAG_FILTER, magFilter);
            GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D,
                    GLES20.GL_TEXTURE_WRAP_S, wrap);
            GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D,
                    GLES20.GL_TEXTURE_WRAP_T, wrap);
        }
        return texture[0];
    }

    /**
     * Zero ids are filtered out before deletion. Example: {3, 0, 5} is copied to {3, 5}, and two
     * textures are deleted. An all-zero input passes a count of 0 and deletes none. Null or empty
     * input returns at once.
     */
    public static void deleteTextures(int... textureIds) {
        if (textureIds == null || textureIds.length == 0) {
            return;
        }

        if (!allNonZero(textureIds)) {
            ArrayList<Integer> ids = new ArrayList<>();
            for (int id : textureIds) {
                if (id != 0) {
                    ids.add(id);
                }
            }
            textureIds = new int[ids.size()];
            for (int i = 0; i < ids.size(); i++) {
                textureIds[i] = ids.get(i);
            }
        }

        GLES20.glDeleteTextures(textureIds.length, textureIds, 0);
    }

    /**
     * The tolerance is 0.0001, compared strictly. Example: 1.00005 and 1.0 differ by 0.00005 and
     * count as equal, while 1.0002 and 1.0 do not.
     */
    public static boolean floatsEqual(float f1, float f2) {
        return Math.abs(f1 - f2) < 0.0001F;
    }

    /**
     * Acts on whatever texture is bound to GL_TEXTURE_2D, so it must follow the level-0 upload.
     * The four mipmap minification modes trigger it; GL_LINEAR and GL_NEAREST do not.
     */
    public static void generateMipmapIfNeeded(int minDownFilterMode) {
        // auto generate mipmap
        if (minDownFilterMode == GLES20.GL_LINEAR_MIPMAP_LINEAR
                || minDownFilterMode == GLES20.GL_NEAREST_MIPMAP_LINEAR
                || minDownFilterMode == GLES20.GL_LINEAR_MIPMAP_NEAREST
                || minDownFilterMode == GLES20.GL_NEAREST_MIPMAP_NEAREST) {
            GLES20.glGenerateMipmap(GLES20.GL_TEXTURE_2D);
        }
    }

    /**
     * res is either an Integer raw resource id or a String, and FileUtils.isAssetPath decides
     * whether the String is opened as an asset or as a file path. Any Throwable, including a
     * ClassCastException from another type, leaves the result null. An undecodable stream also
     * gives null, since decodeStream returns null for it.
     */
    public static Bitmap loadBitmap(Object res) {
        InputStream is = null;
        Bitmap bitmap = null;
        try {
            Context context = AppContext.get();
            if (res instanceof Integer) {
                is = context.getResources().openRawResource((int) res);
            } else {
                String name = (String) res;
                if (FileUtils.isAssetPath(name)) {
                    AssetManager assetManager = context.getResources().getAssets();
                    is = assetManager.open(name);
                } else {
                    is = new FileInputStream(name);
                }
            }
            bitmap = BitmapFactory.decodeStream(is);
        } catch (Throwable throwable) {
            // a failed load yields a null bitmap
        }

        StreamUtils.closeQuietly(is);
        return bitmap;
    }

    public static String readText(Object res) {
        // Defaults to the decoded form.
        return readTextOrDecode(res, true);
    }

    /**
     * Reads the whole stream, then either passes the bytes to XorCodec.decode or builds a UTF-8
     * string. Only IOException becomes a null result. Other exceptions propagate after the finally
     * block closes the stream, such as a ClassCastException when res is neither Integer nor
     * String.
     */
    public static String readTextOrDecode(Object res, boolean decode) {
        InputStream is = null;
        String result = null;
        try {
            Context context = AppContext.get();
            if (res instanceof Integer) {
                is = context.getResources().openRawResource((int) res);
            } else {
                String name = (String) res;
                if (FileUtils.isAssetPath(name)) {
                    AssetManager assetManager = context.getAssets();
                    is = assetManager.open(name);
                } else {
                    is = new FileInputStream(name);
                }
            }
            byte[] data = StreamUtils.readAllBytes(is);
            if (decode) {
                result = XorCodec.decode(data);
            } else {
                result = new String(data, StandardCharsets.UTF_8);
            }
        } catch (IOException e) {
            return null;
        } finally {
            StreamUtils.closeQuietly(is);
        }
        return result;
    }

    /**
     * uploadBitmap and uploadBitmapInto fix GL_LINEAR and GL_CLAMP_TO_EDGE and keep the bitmap.
     * uploadBitmapFiltered takes its own filter and wrap but always creates a new texture.
     */
    public static int uploadBitmap(Bitmap bitmap) {
        return uploadBitmapInto(bitmap, 0);
    }

    public static int uploadBitmapInto(Bitmap bitmap, int textureId) {
        return uploadBitmapDefault(bitmap, textureId, false);
    }

    public static int uploadBitmapFiltered(Bitmap bitmap, int filterMode, int wrap) {
        return uploadBitmapTexture(bitmap, 0, filterMode, wrap, false);
    }


    /**
     * With textureId 0, a texture is created with filterMode and wrap, and the bitmap defines its
     * size. With an existing id, filterMode and wrap are ignored and the bitmap overwrites the
     * texture from offset (0, 0), so it must fit within the size set at creation. When recycle is
     * true, the bitmap is unusable after the call. A null bitmap returns 0 without touching GL.
     */
    public static int uploadBitmapTexture(Bitmap bitmap,
                                          int textureId,
                                          int filterMode,
                                          int wrap,
                                          boolean recycle) {

        if (bitmap == null) {
            return 0;
        }
        if (textureId == 0) {
            textureId = createTexture(GLES20.GL_TEXTURE_2D, filterMode, wrap);
            GLUtils.texImage2D(GLES20.GL_TEXTURE_2D, 0, bitmap, 0);
            generateMipmapIfNeeded(filterMode);
        } else {
            GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, textureId);
            GLUtils.texSubImage2D(GLES20.GL_TEXTURE_2D, 0, 0, 0, bitmap);
        }

        if (recycle) {
            bitmap.recycle();
        }
        return textureId;
    }

    public static int uploadBitmapDefault(Bitmap bitmap, int textureId, boolean recycle) {
        return uploadBitmapTexture(bitmap, textureId, GLES20.GL_LINEAR, GLES20.GL_CLAMP_TO_EDGE, recycle);
    }

    public static int loadTexture(Object res) {
        return loadTextureWithParams(res, GLES20.GL_LINEAR, GLES20.GL_CLAMP_TO_EDGE);
    }

    /**
     * The bitmap is loaded only for this upload, so it is recycled afterwards; a failed load
     * returns 0.
     */
    public static int loadTextureWithParams(Object res, int filterMode, int wrap) {

        Bitmap bitmap = loadBitmap(res);
        if (bitmap == null) {
            return 0;
        }

        return uploadBitmapTexture(bitmap, 0, filterMode, wrap, true);
    }

    public static int uploadBuffer(Buffer buffer, int width, int height) {
        return uploadBufferInto(buffer, width, height, 0);
    }

    public static int uploadBufferInto(Buffer buffer, int width, int height, int textureId) {
        return uploadBufferTexture(buffer, width, height, GLES20.GL_LINEAR, GLES20.GL_CLAMP_TO_EDGE, textureId, GLES20.GL_UNSIGNED_BYTE);
    }

    /**
     * The buffer must hold width × height RGBA pixels of pixelType; for GL_UNSIGNED_BYTE, a 2 by 2
     * texture needs 16 bytes. Creation and update follow the same rules as uploadBitmapTexture,
     * and a null buffer returns 0.
     */
    public static int uploadBufferTexture(Buffer buffer, int width, int height, int filterMode, int wrap, int textureId, int pixelType) {

        if (buffer == null) {
            return 0;
        }

        if (textureId == 0) {
            textureId = createTexture(GLES20.GL_TEXTURE_2D, filterMode, wrap);
            // upload pixel data to texture
            GLES20.glTexImage2D(GLES20.GL_TEXTURE_2D, 0, GLES20.GL_RGBA, width, height, 0, GLES20.GL_RGBA, pixelType, buffer);
            generateMipmapIfNeeded(filterMode);
        } else {
            GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, textureId);
            GLES20.glTexSubImage2D(GLES20.GL_TEXTURE_2D, 0, 0, 0, width, height, GLES20.GL_RGBA, pixelType, buffer);
        }
        return textureId;
    }

    /**
     * The result lies in [min, max) because nextFloat is in [0, 1). Example: min 2, max 5 and
     * nextFloat 0.5 give 2 + 0.5 × 3 = 3.5.
     */
    public static float randomFloat(float min, float max) {
        Random rand = new Random();
        return min + rand.nextFloat() * (max - min);
    }

}
