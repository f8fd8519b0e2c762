// Stand-in for libGDX 0.9's FileHandle: an internal file, read from the class path.
package com.badlogic.gdx.files;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class FileHandle {
	private final String path;

	public FileHandle(String path) {
		this.path = path.replace('\\', '/');
	}

	public String path() {
		return path;
	}

	public String name() {
		return path.substring(path.lastIndexOf('/') + 1);
	}

	public FileHandle parent() {
		int slash = path.lastIndexOf('/');
		return new FileHandle(slash < 0 ? "" : path.substring(0, slash));
	}

	public FileHandle child(String name) {
		return new FileHandle(path.isEmpty() ? name : path + "/" + name);
	}

	/**
	 * Looks on the class path only; libGDX reads internal files on Android from the app's assets.
	 */
	public boolean exists() {
		return FileHandle.class.getClassLoader().getResource(path) != null;
	}

	public byte[] readBytes() {
		InputStream in = FileHandle.class.getClassLoader().getResourceAsStream(path);
		if (in == null)
			throw new RuntimeException("File not found: " + path);
		try {
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			byte[] buffer = new byte[4096];
			for (int n; (n = in.read(buffer)) > 0;)
				out.write(buffer, 0, n);
			in.close();
			return out.toByteArray();
		} catch (IOException e) {
			throw new RuntimeException("Error reading file: " + path, e);
		}
	}

	public String readString() {
		return new String(readBytes(), java.nio.charset.StandardCharsets.UTF_8);
	}
}
