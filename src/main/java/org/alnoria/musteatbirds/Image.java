package org.alnoria.musteatbirds;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.opengl.GLUtils;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.nio.IntBuffer;
import java.nio.ShortBuffer;
import java.util.HashMap;

import javax.microedition.khronos.opengles.GL10;

/**
 * An OpenGL Image which can be drawn on a GL10 context
 *
 */
public class Image implements Cloneable {
	/**
	 * Public so callers can rebuild an image of the same resource; clone and the copy methods
	 * reuse it together with m_context.
	 */
	public int				m_resourceId;
	private Context			m_context;
	private Texture			m_texture;

	/**
	 * Texture rectangle in normalized coordinates, 0 to 1 across the whole texture; a sub-image
	 * narrows it inside its parent's rectangle.
	 */
	private float m_textureX;
	private float m_textureY;
	private float m_textureW;
	private float m_textureH;

	private float m_angle;

	//these may be relative to a spritesheet
	private IntBuffer			m_textureBuffer;
	private ShortBuffer			m_vertexBuffer;
	private ByteBuffer m_indexBuffer;
	private int m_width;
	private int m_height;

	private FloatBuffer m_colorBuffer;
	
	private float m_centerX;
	private float m_centerY;
	

	/**
	 * Stored and returned only; nothing in this class reads it.
	 */
	private int m_pipelineId;

	public void setPipelineId(int id) {
		m_pipelineId = id;
	}

	public int getPipelineId() {
		return m_pipelineId;
	}

	
	/**
	 * Runs after m_texture is set, since the default size is the texture's pixel size. Integer
	 * halving means a 33-pixel-wide image gets center 16.
	 */
	public void constructorInit() {
		m_width = m_texture.getWidth();
	    m_height = m_texture.getHeight();
	    
	    m_centerX = m_width/2;
	    m_centerY = m_height/2;
	    
	    m_angle = 0;
	    m_textureX = 0f;
	    m_textureY = 0f;
	    m_textureW = 1f;
	    m_textureH = 1f;

		reinit();

		//color stuff
		float[] colorVert = new float[] {
		   1.0f,      1.0f, 1.0f, 1.0f,
		   1.0f,      1.0f, 1.0f, 1.0f,
		   1.0f,      1.0f, 1.0f, 1.0f,
		   1.0f,      1.0f, 1.0f, 1.0f
		};

		// Four bytes per float, so 16 colour values take 64 bytes; native order is needed for the
		// GL side to read the values correctly.
		ByteBuffer colorBufferBB = ByteBuffer.allocateDirect( colorVert.length * 4 );
		colorBufferBB.order( ByteOrder.nativeOrder() );
		m_colorBuffer = colorBufferBB.asFloatBuffer(); 
		m_colorBuffer.put( colorVert );
		m_colorBuffer.position( 0 );

		// indices is a field initializer, which runs before the constructor body, so it is filled
		// by the time this runs.
		m_indexBuffer = ByteBuffer.allocateDirect( indices.length );
		m_indexBuffer.put( indices );
		m_indexBuffer.position( 0 );
	}
	
	/**
	 * 16.16 fixed point: 1.0f becomes 65536, 0.5f becomes 32768, matching the GL_FIXED texture
	 * coordinates passed to GL.
	 */
	public static final int INT_MULTIPLIER = 0x10000;

	static public GL10 s_gl = null;
	static public HashMap<Integer, Texture> s_textureCache = null;
	//maps resource id to texture id because we need both. this makes it faster.
	static public HashMap<Integer, Integer> s_textureIdCache = null;
	static public int s_currentTextureId;

	/**
	 * Must run before any Image is constructed, since the constructor reads s_textureIdCache and
	 * s_gl. Dropping the caches forgets earlier texture ids without deleting them, which suits a
	 * new GL context where they are no longer valid.
	 */
	public static void init(GL10 gl) {
		if(s_textureIdCache != null) {
			s_textureIdCache.clear();
			s_textureIdCache = null;
		}
		
		if(s_textureCache != null) {
			s_textureCache.clear();
			s_textureCache = null;
		}
		
		s_textureIdCache = new HashMap<Integer, Integer>();
		s_textureCache = new HashMap<Integer, Texture>();
		s_gl = gl;
		s_currentTextureId = 0;
		s_initted = true;
	}
	
	public static boolean s_initted = false;
	public static boolean isInitted() {
		return s_initted;
	}
	
	/**
	 * @param resourceId Resource ID of a PNG image to load
	 */
	public Image(Context context, int resourceId) {
		// Each resource is uploaded once; later images of the same resource share one Texture and
		// one GL texture id.
		if(!s_textureIdCache.containsKey(resourceId)) {
			//load bitmap, texture, etc.
			Texture texture = new Texture();
	    	// This and the GL calls below run against s_gl, so construction has to happen on the
	    	// thread that owns that context.
	    	Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), resourceId);

	        int textureId;
	        int[] textures = new int[1];
	        s_gl.glGenTextures( 1, textures, 0 );
	        textureId = textures[0];

	        // Bind the texture to the OpenGL context
	        s_gl.glBindTexture( GL10.GL_TEXTURE_2D, textureId );

	        // Set the filter modes
	        s_gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MIN_FILTER, GL10.GL_LINEAR);
	        s_gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MAG_FILTER, GL10.GL_LINEAR);

	        // Set the texture repeat modes
	        s_gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_WRAP_S, GL10.GL_CLAMP_TO_EDGE);
	        s_gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_WRAP_T, GL10.GL_CLAMP_TO_EDGE);

	        // Load the android.graphics.Bitmap into the bound OpenGL texture
	        GLUtils.texImage2D( GL10.GL_TEXTURE_2D, 0, bitmap, 0 );
	        
	        //set texture properties
	        texture.setId(textureId);
	        texture.setWidth(bitmap.getWidth());
	        texture.setHeight(bitmap.getHeight());
	        
	        //free bitmap
	        bitmap.recycle();
	        
	        //store everything in the cache
			s_textureIdCache.put(resourceId, textureId);
			s_textureCache.put(textureId, texture);
			m_texture = texture;
		}
		else {
			// Both cache lookups go through the resource id map first, because the texture map is
			// keyed by GL texture id.
			m_texture = s_textureCache.get(s_textureIdCache.get(resourceId));
		}
		
		//set fields
		m_context = context;
		m_resourceId = resourceId;
		
		//do common initialization stuff
		constructorInit();
	}
	
	@Override
	public Image clone() {
		// Builds through the constructor, so the cached texture is shared rather than copied;
		// rotation is not carried over.
		Image ret =  new Image(m_context, m_resourceId);
		
		ret.setTextureCoords(m_textureX, m_textureY, m_textureW, m_textureH);
		ret.setSize(m_width, m_height);
		ret.reinit();

		return ret;
	}


	public void setRotation(float angle) {
		// Keeps the angle within (-360, 360); Java's % keeps the sign, so -370 becomes -10.
		m_angle = angle % 360f;
	}

	public float getRotation() {
		return m_angle;
	}

	/**
	 * Get a sub-Image
	 * @param x x-coordinate of the top-left corner of the sub-Image
	 * @param y y-coordinate of the top-left corner of the sub-Image
	 * @param w width of the rectangle containing the sub-Image
	 * @param h height of the rectangle containing the sub-Image
	 * @return Image
	 */
	public Image getSubImage(int x, int y, int w, int h) {
		// x, y, w, h are in this image's current size, not the texture's pixels. Example: a
		// 256-wide image with texture width 0.5 starting at 0.5, and x = 128, gives new x 0.5 +
		// 0.5*0.5 = 0.75.
		Image tmpImage =  new Image(m_context, m_resourceId);
		//deal with texture mapping

		float newTexCoordX = ((float)x / m_width) * m_textureW + m_textureX;
		float newTexCoordY = ((float)y / m_height) * m_textureH + m_textureY;

		float newTexCoordW = ((float)w / m_width) * m_textureW;
		float newTexCoordH = ((float)h / m_height) * m_textureH;

		tmpImage.setTextureCoords(newTexCoordX, newTexCoordY, newTexCoordW, newTexCoordH);
		tmpImage.setSize(w, h);

		return tmpImage;
	}

	/**
	 * Get a scaled copy of the Image
	 * @param scaleX scale factor on the image in the x direction
	 * @param scaleY scale factor on the image in the y direction
	 * @return Image
	 */
	public Image getScaledCopy(float scaleX, float scaleY) {
		Image tmpImage =  new Image(m_context, m_resourceId);

		tmpImage.setTextureCoords(m_textureX, m_textureY, m_textureW, m_textureH);
		// Casting truncates, so 33 * 0.5 gives width 16.
		tmpImage.setSize((int)(m_width * scaleX), (int)(m_height * scaleY));
		return tmpImage;
	}

	/**
	 * Get a resized copy of the Image
	 * @param width new width
	 * @param height new height
	 * @return Image
	 */
	public Image getResizedCopy(int width, int height) {
		Image tmpImage =  new Image(m_context, m_resourceId);

		tmpImage.setTextureCoords(m_textureX, m_textureY, m_textureW, m_textureH);
		tmpImage.setSize(width, height);
		
		return tmpImage;
	}

	public void setTextureCoords(float x, float y, float width, float height) {
		m_textureX = x;
		m_textureY = y;
		m_textureW = width;
		m_textureH = height;
		// Rebuilds the GL buffers so the next draw uses the new coordinates.
		reinit();
	}

	public void setSize(int width, int height) {
		m_width = width;
		m_height = height;

		// Center follows the new size and is used as the rotation pivot and for centered drawing.
		m_centerX = m_width/2;
		m_centerY = m_height/2;

		reinit();
	}
	
	/**
	 * Draw the Image at the origin.
	 */
	public void draw(GL10 context) {
		draw(context, 0, 0);
	}

	/**
	 * Draws the object centered at the point (a, b)
	 * @param context
	 * @param a
	 * @param b
	 */
	public void drawCentered(GL10 context, float a, float b) {
		draw(context, a - m_centerX, b - m_centerY);
	}

	public void bind() {
		// Skips the GL bind when this texture is already the one recorded as bound; that only
		// holds if every bind and unbind goes through s_currentTextureId.
		if(s_currentTextureId == 0 || s_currentTextureId != m_texture.getId()) {
			s_gl.glBindTexture(GL10.GL_TEXTURE_2D, m_texture.getId());
			s_currentTextureId = m_texture.getId();
		}
	}

	public void unbind() {
		s_gl.glBindTexture(GL10.GL_TEXTURE_2D, 0);
		s_currentTextureId = 0;
	}
	
	public Texture getTexture() {
		return m_texture;
	}

	/**
	 * Draw the Image at the coordinate (x, y).
	 * 
	 * @param x x coordinate
	 * @param y y coordinate
	 */
	public void draw(GL10 context, float x, float y) {
		draw(context, x, y, true);
	}

	/**
	 *
	 * @param context
	 * @param x
	 * @param y
	 * @param needToBind in draw call of multiple images, set this to false if caller has already binded for this image
	 */
    public void draw(GL10 context, float x, float y, boolean needToBind) {

    	//enable 2D texturing, if it's not already
    	context.glEnable(GL10.GL_TEXTURE_2D);

		// Passing false leaves binding and unbinding to the caller, which must already have bound
		// this image's texture.
		if(needToBind) {
	        //bind the previously generated texture
	        bind();
		}

        // Clockwise winding for front faces
        context.glFrontFace(GL10.GL_CW);

        // Enable the vertex and texture state
        context.glEnableClientState(GL10.GL_VERTEX_ARRAY);
        context.glEnableClientState(GL10.GL_TEXTURE_COORD_ARRAY);

        // Three shorts per vertex, four vertices in strip order: top-left, top-right, bottom-left,
        // bottom-right.
        context.glVertexPointer(3, GL10.GL_SHORT, 0, m_vertexBuffer);
        context.glTexCoordPointer( 2, GL10.GL_FIXED, 0, m_textureBuffer );

        //system level translation
        context.glTranslatef(x, y, 0);
        
        // Rotates about the image center rather than its corner, by moving the pivot to the origin
        // and back.
        if(m_angle != 0) {
        	context.glTranslatef(m_centerX, m_centerY, 0);
        	context.glRotatef(m_angle, 0, 0, 1);
        	context.glTranslatef(-m_centerX, -m_centerY, 0);
        }

        // Draw the triangles
        context.glDrawArrays(GL10.GL_TRIANGLE_STRIP, 0, 4);
        
        // Undoes the rotation by hand rather than with a matrix push and pop, so the modelview
        // matrix is restored apart from float rounding.
        if(m_angle != 0) {
        	context.glTranslatef(m_centerX, m_centerY, 0);
        	context.glRotatef(-m_angle, 0, 0, 1);
        	context.glTranslatef(-m_centerX, -m_centerY, 0);
        }
        
        //reverse the system level translation
        context.glTranslatef(-x, -y, 0);

	    // Disable the vertex and texture state
	    context.glDisableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
	    context.glDisableClientState(GL10.GL_VERTEX_ARRAY);

		if(needToBind) {
			unbind();
		}

        // Disable 2D texturing
        context.glDisable(GL10.GL_TEXTURE_2D);
	}

	/**
	 * Sets up state once for a batch of images that share this texture; call drawAsCollection per
	 * image, then drawAsCollection_post.
	 */
	public void drawAsCollection_pre(GL10 context) {
		//enable 2D texturing, if it's not already
		context.glEnable(GL10.GL_TEXTURE_2D);

		//bind the previously generated texture
		bind();

		// Clockwise winding for front faces
		context.glFrontFace(GL10.GL_CW);

		// Enable the vertex and texture state
		context.glEnableClientState(GL10.GL_VERTEX_ARRAY);
		context.glEnableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
	}

	public void drawAsCollection(GL10 context, float x, float y) {
		context.glVertexPointer(3, GL10.GL_SHORT, 0, m_vertexBuffer);
		context.glTexCoordPointer( 2, GL10.GL_FIXED, 0, m_textureBuffer );

		//system level translation
		context.glTranslatef(x, y, 0);

		if(m_angle != 0) {
			context.glTranslatef(m_centerX, m_centerY, 0);
			context.glRotatef(m_angle, 0, 0, 1);
			context.glTranslatef(-m_centerX, -m_centerY, 0);
		}

		// Draw the triangles
		context.glDrawArrays(GL10.GL_TRIANGLE_STRIP, 0, 4);

		if(m_angle != 0) {
			context.glTranslatef(m_centerX, m_centerY, 0);
			context.glRotatef(-m_angle, 0, 0, 1);
			context.glTranslatef(-m_centerX, -m_centerY, 0);
		}

		//reverse the system level translation
		context.glTranslatef(-x, -y, 0);
	}

	public void drawAsCollectionCentered(GL10 context, float a, float b) {
		drawAsCollection(context, a - m_centerX, b - m_centerY);
	}

	public void drawAsCollection_post(GL10 context) {
		// Disable the vertex and texture state
		context.glDisableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
		context.glDisableClientState(GL10.GL_VERTEX_ARRAY);

		unbind();

		// Disable 2D texturing
		context.glDisable(GL10.GL_TEXTURE_2D);
	}

	public int getWidth() {
		return m_width;
	}

	public int getHeight() {
		return m_height;
	}
	
	public void reinit() {
		// Same fixed-point corners as the getComputedTexture methods; their order must match the
		// vertex order below.
		int[] m_raw_texCoords = {
	        (int)( m_textureX * INT_MULTIPLIER  		                      ), (int)( m_textureY * INT_MULTIPLIER                      ),
	        (int)( m_textureX * INT_MULTIPLIER + m_textureW * INT_MULTIPLIER  ), (int)( m_textureY * INT_MULTIPLIER                ),
	        (int)( m_textureX * INT_MULTIPLIER  		                      ), (int)( m_textureY * INT_MULTIPLIER + m_textureH * INT_MULTIPLIER  ),
	        (int)( m_textureX * INT_MULTIPLIER + m_textureW * INT_MULTIPLIER  ), (int)( m_textureY * INT_MULTIPLIER + m_textureH * INT_MULTIPLIER  )
	    };

		if(m_textureBuffer != null) m_textureBuffer.clear();
	    // Fresh direct buffers each time: four bytes per int, two per short.
	    ByteBuffer vbb = ByteBuffer.allocateDirect(m_raw_texCoords.length * 4);
	    vbb.order(ByteOrder.nativeOrder());
	    m_textureBuffer = vbb.asIntBuffer();
	    m_textureBuffer.put(m_raw_texCoords);
	    m_textureBuffer.position(0);

	    if(m_vertexBuffer != null) m_vertexBuffer.clear();
	    // Casting to short wraps sizes above 32767.
	    short[] m_raw_vertices = {
			       0, 0, 0,
			       (short) m_width, 0, 0,
			       0, (short) m_height, 0,
		           (short) m_width, (short) m_height, 0
	    };

	    ByteBuffer vbb2 = ByteBuffer.allocateDirect(m_raw_vertices.length * 2);
	    vbb2.order(ByteOrder.nativeOrder());
	    m_vertexBuffer = vbb2.asShortBuffer();
	    m_vertexBuffer.put(m_raw_vertices);
	    m_vertexBuffer.position(0);
	}

	public int getComputedTextureX() {
		return (int)(   m_textureX * INT_MULTIPLIER  		                      );
	}

	public int getComputedTextureY() {
		return (int)( m_textureY * INT_MULTIPLIER                      );
	}

	public int getComputedTextureMaxX() {
		return (int)( m_textureX * INT_MULTIPLIER + m_textureW * INT_MULTIPLIER  );
	}

	public int getComputedTextureMaxY() {
		return (int)( m_textureY * INT_MULTIPLIER + m_textureH * INT_MULTIPLIER  );
	}

	/**
	 * Sets s_currentTextureId and binds directly, without the check bind() makes.
	 */
	public void drawEmbedded_pre() {
		s_currentTextureId = m_texture.getId();

		//enable 2D texturing, if it's not already
		s_gl.glEnable(GL10.GL_TEXTURE_2D);

		//bind the previously generated texture
		s_gl.glBindTexture(GL10.GL_TEXTURE_2D, m_texture.getId());

		// Enable the vertex and texture state
		s_gl.glEnableClientState(GL10.GL_VERTEX_ARRAY);
		s_gl.glEnableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
	}

	public void drawEmbedded_post() {
		// Disable the vertex and texture state
		s_gl.glDisableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
		s_gl.glDisableClientState(GL10.GL_VERTEX_ARRAY);

		s_gl.glBindTexture(GL10.GL_TEXTURE_2D, 0);

		// Disable 2D texturing
		s_gl.glDisable(GL10.GL_TEXTURE_2D);

		s_currentTextureId = 0;
	}

	public static ByteBuffer embedded_vbb;
	public static ByteBuffer embedded_tbb;
	public static ShortBuffer embedded_vertexBuffer;
	public static IntBuffer embedded_textureBuffer;

	/**
	 * Shares one static pair of buffers across all images; each call overwrites them, so it must
	 * finish drawing before the next call.
	 */
	public void drawEmbedded(short x, short y, short w, short h) {
		short[] m_raw_vertices = {
			x, y, 0,
			(short) (x + w), y, 0,
			x, (short) (y + h), 0,
			(short) (x + w), (short) (y + h), 0
		};

		int[] m_raw_texCoords = {
	        (int)( m_textureX * INT_MULTIPLIER  		                      ), (int)( m_textureY * INT_MULTIPLIER                      ),
	        (int)( m_textureX * INT_MULTIPLIER + m_textureW * INT_MULTIPLIER  ), (int)( m_textureY * INT_MULTIPLIER                ),
	        (int)( m_textureX * INT_MULTIPLIER  		                      ), (int)( m_textureY * INT_MULTIPLIER + m_textureH * INT_MULTIPLIER  ),
	        (int)( m_textureX * INT_MULTIPLIER + m_textureW * INT_MULTIPLIER  ), (int)( m_textureY * INT_MULTIPLIER + m_textureH * INT_MULTIPLIER  )
	    };

		// Allocated lazily once and sized for four vertices, which every call uses.
		if(embedded_vbb == null) {
		    embedded_vbb = ByteBuffer.allocateDirect(m_raw_vertices.length * 2);
		    embedded_vbb.order(ByteOrder.nativeOrder());
		    embedded_vertexBuffer = embedded_vbb.asShortBuffer();
		}
		if(embedded_tbb == null) {
		    embedded_tbb = ByteBuffer.allocateDirect(m_raw_texCoords.length * 4);
		    embedded_tbb.order(ByteOrder.nativeOrder());
		    embedded_textureBuffer = embedded_tbb.asIntBuffer();
		}

		ByteBuffer vbb = embedded_vbb;
		ShortBuffer vertexBuffer = embedded_vertexBuffer;
		vertexBuffer.put(m_raw_vertices);
		vertexBuffer.position(0);
	    
	    ByteBuffer tbb = embedded_tbb;
	    IntBuffer textureBuffer = embedded_textureBuffer;
	    textureBuffer.put(m_raw_texCoords);
	    textureBuffer.position(0);

	    try {
		    s_gl.glVertexPointer(3, GL10.GL_SHORT, 0, vertexBuffer);
		    s_gl.glTexCoordPointer( 2, GL10.GL_FIXED, 0, textureBuffer );
	
		    // Draw the triangles
		    s_gl.glDrawArrays(GL10.GL_TRIANGLE_STRIP, 0, 4);
	    }
	    catch (NullPointerException e) {

	    }
	    
	    vbb.clear();
	    vertexBuffer.clear();
	    tbb.clear();
	    textureBuffer.clear();
	}
	
	private byte[] indices = {
		0, 1, 2, 1, 2, 3
	};
	
	/**
	 * Removes the texture for every image of this resource, not just this one. The others keep the
	 * id of a deleted GL texture, and this image's m_texture becomes null.
	 */
	public void delete() {
		Integer textureId = s_textureIdCache.get(m_resourceId);
		if(textureId != null) {
			s_textureIdCache.remove(m_resourceId);
			s_textureCache.remove(textureId);
	
	        int[] textures = new int[1];
	        textures[0] = textureId;
			s_gl.glDeleteTextures(1, textures, 0);
			
			m_texture = null;
		}
	}
}
