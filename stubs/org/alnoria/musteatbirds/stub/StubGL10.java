// Stand-in for the renderer (OpenGL ES 1.0), which is not rebuilt: glGenTextures hands out
// distinct texture names, and every other call draws nothing and answers zero.
package org.alnoria.musteatbirds.stub;

import java.lang.reflect.Proxy;

import javax.microedition.khronos.opengles.GL10;

public class StubGL10 {
	public static GL10 create() {
		final int[] lastName = {0};
		return (GL10) Proxy.newProxyInstance(GL10.class.getClassLoader(), new Class<?>[] {GL10.class},
				(proxy, method, args) -> {
					if (method.getName().equals("glGenTextures")) {
						int n = (Integer) args[0], offset = (Integer) args[2];
						int[] names = (int[]) args[1];
						for (int i = 0; i < n; i++)
							names[offset + i] = ++lastName[0];
						return null;
					}
					Class<?> type = method.getReturnType();
					if (type == boolean.class)
						return false;
					if (type == int.class)
						return 0;
					// glGetString answers null here, where GL returns a string.
					return null;
				});
	}
}
