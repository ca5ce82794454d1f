package org.alnoria.musteatbirds;

/**
 * A GL texture name and the pixel size of the bitmap uploaded to it; Image shares one per resource.
 */
public class Texture {
	/**
	 * The GL texture name; width and height are in pixels of the bitmap that was uploaded.
	 */
	private int m_id;
	private int m_width;
	private int m_height;

	public int getId() {
		return m_id;
	}

	public void setId(int id) {
		m_id = id;
	}

	public int getWidth() {
		return m_width;
	}

	public void setWidth(int width) {
		m_width = width;
	}

	public int getHeight() {
		return m_height;
	}

	public void setHeight(int height) {
		m_height = height;
	}
}
