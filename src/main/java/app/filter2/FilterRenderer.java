/*
 * Owns one GL program, its output texture and framebuffer, and the uniform values for a single
 * filter pass. prepare runs on the GL thread: it deletes earlier objects, compiles the program,
 * looks up locations, and attaches a width-by-height RGBA texture to a new framebuffer. Setters
 * may run on other threads; they store the value and queue a GL call that draw runs after
 * glUseProgram. draw then binds the quad, the input textures and the uniforms, and leaves the
 * framebuffer bound for the caller's draw call.
 */
package app.filter2;

import gles.util.GlTextureUtils;
import gles.util.Rotation;
import gles.util.TextureVertices;

import android.graphics.Color;
import android.graphics.PointF;
import android.opengl.GLES20;
import android.os.SystemClock;
import android.util.LruCache;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.util.LinkedList;

public class FilterRenderer {
	/**
	 * Shader source text shared by all renderers and keyed by asset. With the default entry size
	 * each cache keeps five sources and drops the least recently used one.
	 */
	public static final LruCache<Object, String> fragmentCache = new LruCache<>(5);
	public static final LruCache<Object, String> vertexCache = new LruCache<>(5);
	/**
	 * Uniform updates queued from any thread. The list is guarded by its own monitor and drained
	 * on the GL thread in draw.
	 */
	public final LinkedList<Runnable> runnableQueue = new LinkedList<Runnable>();
	public final FrameProvider owner;
	/**
	 * Used when no vertex asset is set: it passes the position through and hands the xy texture
	 * coordinate to the fragment stage.
	 */
	public String vertexShader = "attribute vec4 inputPosition;\n" +
			"attribute vec4 inputCoord;\n" +
			" \n" +
			"varying vec2 textureCoord;\n" +
			" \n" +
			"void main()\n" +
			"{\n" +
			"    gl_Position = inputPosition;\n" +
			"    textureCoord = inputCoord.xy;\n" +
			"}";
	/**
	 * Used when no fragment asset is set: it samples inputTexture unchanged.
	 */
	public String fragmentShader = "varying mediump vec2 textureCoord;\n" +
			" \n" +
			"uniform sampler2D inputTexture;\n" +
			" \n" +
			"void main()\n" +
			"{\n" +
			"     gl_FragColor = texture2D(inputTexture, textureCoord);\n" +
			"}";
	public Object vertexAsset;
	public Object fragmentAsset;
	public FloatBuffer vertexBuffer;
	public FloatBuffer textureBuffer;
	public int framebufferId;
	public int programId;
	public int minFilter = GLES20.GL_LINEAR;
	public int wrapMode = GLES20.GL_CLAMP_TO_EDGE;
	public int width;
	public int height;
	public int renderbufferId;
	public int textureId;
	public int textureUnit;
	/**
	 * Locations are -1 until loadProgram runs and stay -1 for names the program does not declare;
	 * the >= 0 checks below test for this.
	 */
	public int positionLocation = -1;
	public int coordLocation = -1;
	public int renderTimeLocation = -1;
	public int renderFrameLocation = -1;
	public int resolutionLocation = -1;
	public int texturesSizeLocation = -1;
	public int adjustValueLocation = -1;
	public int adjustTimeLocation = -1;
	public int adjustColorLocation = -1;
	/**
	 * Flattened x,y pairs from setPoints, sent as the texturesSize vec2 array.
	 */
	public float[] points;
	public final float[] resolution = new float[2];
	public final float[] adjustColor = new float[3];
	public float adjustValue;
	public float sizeX;
	public float sizeY;
	public float adjustTime;
	public int[] inputTextures;
	
	public FilterRenderer(FrameProvider owner) {
		this.owner = owner;
		
		// Direct buffers in native byte order, 4 bytes per float, as glVertexAttribPointer needs
		// for client-side arrays.
		vertexBuffer = ByteBuffer.allocateDirect(TextureVertices.VERTICES.length * 4).order(ByteOrder.nativeOrder())
								 .asFloatBuffer();
		vertexBuffer.put(TextureVertices.VERTICES).position(0);
		
		textureBuffer = ByteBuffer.allocateDirect(TextureVertices.TEXTURE_COORDS.length * 4).order(ByteOrder.nativeOrder())
								  .asFloatBuffer();
		float[] coords = TextureVertices.getRotatedCoords(Rotation.ROTATION_0, false, true);
		textureBuffer.put(coords).position(0);
	}
	
	public static void clearCaches() {
		fragmentCache.evictAll();
		vertexCache.evictAll();
	}
	
	/**
	 * Reads the field when the task runs, so it uploads the latest time. applyAdjustValue instead
	 * uploads the value captured when the task was queued.
	 */
	private void applyAdjustTime() {
		GLES20.glUniform1f(adjustTimeLocation, adjustTime);
	}
	
	private void applyAdjustValue(float adjustValue) {
		GLES20.glUniform1f(adjustValueLocation, adjustValue);
	}
	
	public static void setUniform1f(int location, float floatValue) {
		GLES20.glUniform1f(location, floatValue);
	}
	
	public static void setUniform2fv(int location, float[] floatValue) {
		GLES20.glUniform2fv(location, 1, FloatBuffer.wrap(floatValue));
	}
	
	public static void setUniform3fv(int location, float[] floatValue) {
		GLES20.glUniform3fv(location, 1, FloatBuffer.wrap(floatValue));
	}
	
	/**
	 * The count is length / 3, so 24 floats upload 8 vec3 entries; trailing floats that do not
	 * fill a whole vec3 are not sent.
	 */
	public static void setUniform3fvArray(int location, float[] floatValue) {
		GLES20.glUniform3fv(location, floatValue.length / 3, FloatBuffer.wrap(floatValue));
	}
	
	public static void setUniform1i(int location, int intValue) {
		GLES20.glUniform1i(location, intValue);
	}
	
	/**
	 * Derives adjustValue from sizeX and sizeY, which onPointChanged sets, through
	 * GlTextureUtils.randomFloat.
	 */
	public void updateAdjustValue() {
		setAdjustValue(GlTextureUtils.randomFloat(sizeX, sizeY));
	}
	
	/**
	 * Besides its own objects, release hands the input textures to GlTextureUtils.deleteTextures.
	 */
	public void release() {
		unbind();
		if (inputTextures != null && inputTextures.length > 0) {
			GlTextureUtils.deleteTextures(inputTextures);
		}
		inputTextures = null;
		deletePreparedObjects();
	}
	
	public void unbind() {
		GLES20.glDisableVertexAttribArray(positionLocation);
		GLES20.glDisableVertexAttribArray(coordLocation);
		unbindInputTextures();
		GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);
		GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, 0);
		GLES20.glUseProgram(0);
	}
	
	/**
	 * Needs an earlier prepare; a programId of 0 means the renderer was never prepared, failed to
	 * prepare, or was released.
	 */
	public void draw() {
		if (programId == 0) {
			throw new IllegalArgumentException("shader do not prepared or prepare error!");
		}
		GLES20.glViewport(0, 0, width, height);
		GLES20.glUseProgram(programId);
		// Queued uniform updates run only after glUseProgram, because glUniform writes to the
		// program currently in use.
		runPendingTasks();
		
		vertexBuffer.position(0);
		GLES20.glVertexAttribPointer(positionLocation, 2, GLES20.GL_FLOAT, false,
				0, vertexBuffer);
		GLES20.glEnableVertexAttribArray(positionLocation);
		textureBuffer.position(0);
		GLES20.glVertexAttribPointer(coordLocation, 2, GLES20.GL_FLOAT, false,
				0, textureBuffer);
		GLES20.glEnableVertexAttribArray(coordLocation);
		bindTextures();
		// Uniforms the program declares are sent again from the stored fields on every draw.
		// Values set before the program existed, when no location was known and nothing was
		// queued, still reach the shader this way.
		if (adjustValueLocation >= 0) {
			GLES20.glUniform1f(adjustValueLocation, adjustValue);
		}
		if (adjustTimeLocation >= 0) {
			GLES20.glUniform1f(adjustTimeLocation, adjustTime);
		}
		if (adjustColorLocation >= 0) {
			GLES20.glUniform3fv(adjustColorLocation, 1, FloatBuffer.wrap(adjustColor));
		}
		if (resolutionLocation >= 0) {
			GLES20.glUniform2fv(resolutionLocation, 1, FloatBuffer.wrap(resolution));
		}
		if (renderTimeLocation >= 0) {
			// Seconds since the owner's first render: a start at 10000 ms and a current time of
			// 12500 ms give 2.5.
			float renderTime = (SystemClock.uptimeMillis() - owner.getRenderTime()) / 1000f;
			GLES20.glUniform1f(renderTimeLocation, renderTime);
		}
		if (renderFrameLocation >= 0) {
			GLES20.glUniform1i(renderFrameLocation, owner.getRenderFrame());
		}
		if (texturesSizeLocation >= 0 && points != null) {
			// Sends points.length / 2 vec2 entries, so two points give 2.
			GLES20.glUniform2fv(texturesSizeLocation, points.length / 2, FloatBuffer.wrap(points));
		}
		// Left bound so that the caller's clear and draw land in this renderer's texture; unbind
		// resets it.
		GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, framebufferId);
	}
	
	public void setColor(int color) {
		// Scales each channel to 0..1; for example, 0xFF8000 gives 1.0, about 0.502 and 0.0.
		float v1 = Color.red(color) / 255f;
		float v2 = Color.green(color) / 255f;
		float v3 = Color.blue(color) / 255f;
		adjustColor[0] = v1;
		adjustColor[1] = v2;
		adjustColor[2] = v3;
		// Queued only when the location is known. Before loadProgram the array still holds the
		// color, and draw sends it from there.
		if (adjustColorLocation >= 0) {
			queueUniform3fv(adjustColorLocation, adjustColor);
		}
	}
	
	public void setSize(float sizeX, float sizeY) {
		this.sizeX = sizeX;
		this.sizeY = sizeY;
	}
	
	public void setAdjustTime(float adjustTime) {
		this.adjustTime = adjustTime;
		if (adjustTimeLocation >= 0) {
			enqueue(() -> applyAdjustTime());
		}
	}
	
	public void setAdjustValue(float adjustValue) {
		this.adjustValue = adjustValue;
		if (adjustValueLocation >= 0) {
			enqueue(() -> applyAdjustValue(adjustValue));
		}
	}
	
	public void queueUniform1f(final int location, final float floatValue) {
		enqueue(() -> setUniform1f(location, floatValue));
	}
	
	public void queueUniform2fv(final int location, final float[] floatValue) {
		enqueue(() -> setUniform2fv(location, floatValue));
	}
	
	public void queueUniform3fv(final int location, final float[] floatValue) {
		enqueue(() -> setUniform3fv(location, floatValue));
	}
	
	public void queueUniform3fvArray(final int location, final float[] floatValue) {
		enqueue(() -> setUniform3fvArray(location, floatValue));
	}
	
	/**
	 * Only names the source. It is read, and takes effect, at the next loadProgram() on the GL
	 * thread. A null read throws there and is not cached.
	 */
	public void setFragmentShader(Object asset) {
		if (asset == null) {
			throw new IllegalArgumentException("path can not null");
		}
		fragmentAsset = asset;
	}
	
	/**
	 * A cache hit returns the stored text without reading the asset again.
	 */
	public static String loadShader(LruCache<Object, String> cache, Object asset) {
		String current = cache.get(asset);
		if (current == null) {
			current = GlTextureUtils.readText(asset);
			if (current != null) {
				cache.put(asset, current);
			} else {
				throw new IllegalArgumentException("load shader error can not null");
			}
		}
		return current;
	}
	
	public void queueUniform1i(final int location, final int intValue) {
		enqueue(() -> setUniform1i(location, intValue));
	}
	
	/**
	 * Copies the ids; null or an empty list leaves the previous inputs in place.
	 */
	public void setInputTextures(int... textures) {
		if (textures != null && textures.length > 0) {
			inputTextures = new int[textures.length];
			System.arraycopy(textures, 0, inputTextures, 0, textures.length);
		}
	}
	
	/**
	 * Flattens the points to x,y pairs, so (0.1,0.2),(0.3,0.4) becomes [0.1,0.2,0.3,0.4]. Null or
	 * an empty list keeps the previous array.
	 */
	public void setPoints(PointF... points) {
		if (points != null && points.length > 0) {
			this.points = new float[points.length * 2];
			for (int i = 0; i < points.length; i++) {
				PointF pointF = points[i];
				this.points[i * 2] = pointF.x;
				this.points[i * 2 + 1] = pointF.y;
			}
		}
	}
	
	public void setVertexShader(Object asset) {
		if (asset == null) {
			throw new IllegalArgumentException("path can not null");
		}
		vertexAsset = asset;
	}
	
	/**
	 * Mirrors bindTextures by clearing one unit per input, from GL_TEXTURE2 upward.
	 */
	public final void unbindInputTextures() {
		if (inputTextures == null || inputTextures.length == 0) {
			return;
		}
		for (int i = 0; i < inputTextures.length; i++) {
			int textureUnit = i + 2 + GLES20.GL_TEXTURE0;
			GLES20.glActiveTexture(textureUnit);
			GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, 0);
		}
	}
	
	/**
	 * The first sampler is named inputTexture and later ones inputTexture1, inputTexture2 and so
	 * on. With two inputs, the samplers receive the values 2 and 3.
	 */
	public final void bindTextures() {
		if (inputTextures == null || inputTextures.length == 0) {
			return;
		}
		// input textures are bound starting at texture unit 2
		for (int i = 0; i < inputTextures.length; i++) {
			int textureIndex = i + 2;
			int textureUnit = textureIndex + GLES20.GL_TEXTURE0;
			int location;
			if (i == 0) {
				location = GLES20.glGetUniformLocation(programId, "inputTexture");
			} else {
				location = GLES20.glGetUniformLocation(programId, "inputTexture" + i);
			}
			GLES20.glActiveTexture(textureUnit);
			GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, inputTextures[i]);
			// Sampler uniforms take the unit index, not the GL_TEXTUREn enum.
			GLES20.glUniform1i(location, textureIndex);
		}
	}
	
	/**
	 * Takes one task at a time under the lock and runs it outside the lock. A task may therefore
	 * enqueue more work without deadlock, and that work runs in the same pass.
	 */
	public final void runPendingTasks() {
		while (true) {
			Runnable r = pollTask();
			if (r != null) {
				r.run();
			} else {
				break;
			}
		}
	}
	
	public int getTextureId() {
		return textureId;
	}
	
	public int getFramebufferId() {
		return framebufferId;
	}
	
	public final Runnable pollTask() {
		synchronized (runnableQueue) {
			return runnableQueue.poll();
		}
	}
	
	public int getUniformLocation(String name) {
		return GLES20.glGetUniformLocation(programId, name);
	}
	
	/**
	 * Other-version names: setSize(int, int) prepares like prepareDefault; setTextures like
	 * setInputTextures.
	 */
	public void setSize(int width, int height) {
		prepareDefault(width, height);
	}
	
	public void setTextures(int... textures) {
		setInputTextures(textures);
	}
	
	public void prepareDefault(int width, int height) {
		prepare(width, height, GLES20.GL_TEXTURE0);
	}
	
	/**
	 * Order matters: the old objects go first so a second prepare starts from fresh ids, and the
	 * program is loaded before the buffers. texTurnRes is the GL_TEXTUREn unit made active while
	 * the output texture is created.
	 */
	public void prepare(int width, int height, int texTurnRes) {
		this.width = width;
		this.height = height;
		resolution[0] = width;
		resolution[1] = height;
		this.textureUnit = texTurnRes;
		deletePreparedObjects();
		loadProgram();
		allocateBuffers();
	}
	
	private void deletePreparedObjects() {
		// Ids above 0 are live GL objects. All four are reset to 0 afterwards, so a repeated call
		// deletes nothing.
		if (framebufferId > 0) {
			GLES20.glDeleteFramebuffers(1, new int[]{framebufferId}, 0);
		}
		if (renderbufferId > 0) {
			GLES20.glDeleteRenderbuffers(1, new int[]{renderbufferId}, 0);
		}
		if (textureId > 0) {
			GLES20.glDeleteTextures(1, new int[]{textureId}, 0);
		}
		if (programId > 0) {
			GLES20.glDeleteProgram(programId);
		}
		framebufferId = 0;
		renderbufferId = 0;
		textureId = 0;
		programId = 0;
	}
	
	/**
	 * The texture is created with null pixel data, and minFilter is used for both magnification
	 * and minification.
	 */
	public final void allocateBuffers() {
		GLES20.glActiveTexture(textureUnit);
		final int[] result = new int[1];
		GLES20.glGenTextures(1, result, 0);
		textureId = result[0];
		GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, textureId);
		GLES20.glTexImage2D(GLES20.GL_TEXTURE_2D, 0, GLES20.GL_RGBA, width, height, 0,
				GLES20.GL_RGBA, GLES20.GL_UNSIGNED_BYTE, null);
		GLES20.glTexParameterf(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MAG_FILTER, minFilter);
		GLES20.glTexParameterf(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MIN_FILTER, minFilter);
		GLES20.glTexParameterf(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_S, wrapMode);
		GLES20.glTexParameterf(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_T, wrapMode);
		GLES20.glGenFramebuffers(1, result, 0);
		framebufferId = result[0];
		GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, framebufferId);
		GLES20.glGenRenderbuffers(1, result, 0);
		renderbufferId = result[0];
		GLES20.glBindRenderbuffer(GLES20.GL_RENDERBUFFER, renderbufferId);
		// A 16-bit depth attachment with the same size as the color texture.
		GLES20.glRenderbufferStorage(GLES20.GL_RENDERBUFFER, GLES20.GL_DEPTH_COMPONENT16,
				width, height);
		GLES20.glFramebufferTexture2D(GLES20.GL_FRAMEBUFFER, GLES20.GL_COLOR_ATTACHMENT0,
				GLES20.GL_TEXTURE_2D, textureId, 0);
		GLES20.glFramebufferRenderbuffer(GLES20.GL_FRAMEBUFFER, GLES20.GL_DEPTH_ATTACHMENT,
				GLES20.GL_RENDERBUFFER, renderbufferId);
		// Unbinds so that later draws do not land in this framebuffer until draw binds it again.
		GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);
	}
	
	/**
	 * Loaded source replaces the inline default fields, so a later call without assets reuses the
	 * last text loaded.
	 */
	public final void loadProgram() {
		if (vertexAsset != null) {
			vertexShader = loadShader(vertexCache, vertexAsset);
		}
		if (fragmentAsset != null) {
			fragmentShader = loadShader(fragmentCache, fragmentAsset);
		}
		programId = GlTextureUtils.createProgram(vertexShader, fragmentShader);
		positionLocation = GLES20.glGetAttribLocation(programId, "inputPosition");
		coordLocation = GLES20.glGetAttribLocation(programId, "inputCoord");
		resolutionLocation = GLES20.glGetUniformLocation(programId, "resolution");
		renderTimeLocation = GLES20.glGetUniformLocation(programId, "renderTime");
		renderFrameLocation = GLES20.glGetUniformLocation(programId, "renderFrame");
		texturesSizeLocation = GLES20.glGetUniformLocation(programId, "texturesSize");
		adjustValueLocation = GLES20.glGetUniformLocation(programId, "adjustValue");
		adjustTimeLocation = GLES20.glGetUniformLocation(programId, "adjustTime");
		adjustColorLocation = GLES20.glGetUniformLocation(programId, "adjustColor");
	}
	
	/**
	 * Appends under the queue lock; tasks run in arrival order at the next draw.
	 */
	public void enqueue(Runnable runnable) {
		synchronized (runnableQueue) {
			runnableQueue.addLast(runnable);
		}
	}
	
	/**
	 * Supplies the start time in uptime milliseconds and the frame number, which draw sends as
	 * renderTime and renderFrame.
	 */
	public interface FrameProvider {
		long getRenderTime();
		
		int getRenderFrame();
	}
}
