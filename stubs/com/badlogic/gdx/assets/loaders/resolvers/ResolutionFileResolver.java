// Stand-in for libGDX 0.9's ResolutionFileResolver: looks for an asset in the folder of the
// resolution first, then at its plain path.
package com.badlogic.gdx.assets.loaders.resolvers;

import com.badlogic.gdx.assets.loaders.FileHandleResolver;
import com.badlogic.gdx.files.FileHandle;

public class ResolutionFileResolver implements FileHandleResolver {
	public static class Resolution {
		final String suffix;

		public Resolution(int portraitWidth, int portraitHeight, String suffix) {
			this.suffix = suffix;
		}
	}

	private final FileHandleResolver baseResolver;
	private final Resolution[] descriptors;

	public ResolutionFileResolver(FileHandleResolver baseResolver, Resolution... descriptors) {
		this.baseResolver = baseResolver;
		this.descriptors = descriptors;
	}

	public FileHandle resolve(String fileName) {
		FileHandle original = baseResolver.resolve(fileName);
		FileHandle scaled = baseResolver.resolve(original.parent().child(descriptors[0].suffix).child(original.name()).path());
		return scaled.exists() ? scaled : original;
	}
}
