/*
 * Draws untextured rectangles with OpenGL ES 1.0 by building four short vertices at the origin,
 * translating to x,y, drawing, then translating back. fillRect draws a triangle strip and drawRect
 * a line loop. Each disables texturing while drawing and enables it afterwards, whatever the
 * caller had set.
 */
package org.alnoria.musteatbirds;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.nio.IntBuffer;
import java.nio.ShortBuffer;

import javax.microedition.khronos.opengles.GL10;

public class Graphics
{
	public static ByteBuffer	s_vbb;
	public static ShortBuffer	s_shortVertexBuffer;
	public static FloatBuffer	s_floatVertexBuffer;
	public static IntBuffer		s_intVertexBuffer;

	public static void fillRect(GL10 gl, int x, int y, int w, int h)
	{
		gl.glDisable(GL10.GL_TEXTURE_2D);

		gl.glEnableClientState(GL10.GL_VERTEX_ARRAY);

		// Vertices run (0,0),(w,0),(0,h),(w,h), so the strip's two triangles cover the rectangle;
		// w and h above 32767 wrap when cast to short.
		short[] m_raw_vertices = new short[4 * 3];

		// x,y
		m_raw_vertices[0] = 0;
		m_raw_vertices[1] = 0;
		m_raw_vertices[2] = 0;

		// x2,y
		m_raw_vertices[3] = (short) w;
		m_raw_vertices[4] = 0;
		m_raw_vertices[5] = 0;

		// x,y2
		m_raw_vertices[6] = 0;
		m_raw_vertices[7] = (short) h;
		m_raw_vertices[8] = 0;

		// x2,y2
		m_raw_vertices[9] = (short) w;
		m_raw_vertices[10] = (short) h;
		m_raw_vertices[11] = 0;

		// Two bytes per short; glVertexPointer reads from a direct buffer in native byte order.
		ByteBuffer vbb = ByteBuffer.allocateDirect(m_raw_vertices.length * 2);
		vbb.order(ByteOrder.nativeOrder());
		ShortBuffer vertexBuffer = vbb.asShortBuffer();
		vertexBuffer.put(m_raw_vertices);
		vertexBuffer.position(0);

		gl.glTranslatef(x, y, 0f);

		gl.glVertexPointer(3, GL10.GL_SHORT, 0, vertexBuffer);

		gl.glDrawArrays(GL10.GL_TRIANGLE_STRIP, 0, 4);

		// Undoes the translation so the modelview matrix is unchanged for later draws.
		gl.glTranslatef(-x, -y, 0f);

		gl.glDisableClientState(GL10.GL_VERTEX_ARRAY);
		gl.glEnable(GL10.GL_TEXTURE_2D);
		vbb.clear();
		vertexBuffer.clear();
	}

	public static void drawRect(GL10 gl, int x, int y, int w, int h)
	{
		gl.glDisable(GL10.GL_TEXTURE_2D);

		gl.glEnableClientState(GL10.GL_VERTEX_ARRAY);

		// The order goes around the edge, (0,0),(0,h),(w,h),(w,0), so the loop outlines the
		// rectangle; index 3 keeps its default 0.
		short[] m_raw_vertices = new short[4 * 3];

		// x,y
		m_raw_vertices[0] = 0;
		m_raw_vertices[1] = 0;
		m_raw_vertices[2] = 0;

		// x,y2
		m_raw_vertices[4] = (short) h;
		m_raw_vertices[5] = 0;

		// x2,y2

		m_raw_vertices[6] = (short) w;
		m_raw_vertices[7] = (short) h;
		m_raw_vertices[8] = 0;

		// x2,y
		m_raw_vertices[9] = (short) w;
		m_raw_vertices[10] =0;
		m_raw_vertices[11] = 0;

		ByteBuffer vbb = ByteBuffer.allocateDirect(m_raw_vertices.length * 4);
		vbb.order(ByteOrder.nativeOrder());
		ShortBuffer vertexBuffer = vbb.asShortBuffer();
		vertexBuffer.put(m_raw_vertices);
		vertexBuffer.position(0);

		gl.glTranslatef(x, y, 0f);

		gl.glVertexPointer(3, GL10.GL_SHORT, 0, vertexBuffer);

		gl.glDrawArrays(GL10.GL_LINE_LOOP, 0, 4);

		gl.glTranslatef(-x, -y, 0f);

		gl.glDisableClientState(GL10.GL_VERTEX_ARRAY);
		gl.glEnable(GL10.GL_TEXTURE_2D);
		vbb.clear();
		vertexBuffer.clear();
	}
}
