/*
 * Describes a rectangle within an image resource and builds the matching sub-Image on request.
 */
package org.alnoria.musteatbirds;

import android.content.Context;

public class ImageDescriptor {
	public int m_x;
	public int m_y;
	public int m_w;
	public int m_h;
	public int m_rid;
	
	public ImageDescriptor(int x, int y, int w, int h, int rid) {
		m_x = x;
		m_y = y;
		m_w = w;
		m_h = h;
		m_rid = rid;
	}
	
	public Image getImage(Context cx) {
		// Reuses the cached texture when this resource was already loaded.
		Image parent = new Image(cx, m_rid);
		return parent.getSubImage(m_x, m_y, m_w, m_h);
	}
}
