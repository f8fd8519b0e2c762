// Stand-in for libGDX 0.9's Android backend: hosts an ApplicationListener in an Activity. Its view
// hands touches and keys to Gdx.input's processor, and once laid out it creates the listener and
// renders it every 1/60 s on the main looper while the activity is resumed. Drawing is not
// rebuilt: the view shows nothing.
package com.badlogic.gdx.backends.android;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.ApplicationListener;
import com.badlogic.gdx.Files;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Graphics;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.GL10;

public class AndroidApplication extends Activity implements Application, Graphics, Input, Files, GL10 {
	private ApplicationListener listener;
	private View view;
	private final Handler frames = new Handler(Looper.getMainLooper());
	private boolean created, resumed, catchBack;
	private InputProcessor processor;
	private long lastFrame;
	private float deltaTime;
	private int fps, framesThisSecond;
	private long secondStart;

	/**
	 * Frames run on the main looper about every 16 ms, whereas libGDX renders continuously on its
	 * own GL thread.
	 */
	private final Runnable frame = new Runnable() {
		public void run() {
			if (!resumed)
				return;
			long now = SystemClock.uptimeMillis();
			deltaTime = (now - lastFrame) / 1000f;
			lastFrame = now;
			framesThisSecond++;
			if (now - secondStart >= 1000) {
				fps = framesThisSecond;
				framesThisSecond = 0;
				secondStart = now;
			}
			listener.render();
			frames.postDelayed(this, 1000 / 60);
		}
	};

	public void initialize(ApplicationListener listener, boolean useGL20) {
		this.listener = listener;
		Gdx.app = this;
		Gdx.graphics = this;
		Gdx.input = this;
		Gdx.files = this;
		Gdx.gl = this;
		view = new View(this) {
			protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
				if (!created) {
					created = true;
					AndroidApplication.this.listener.create();
					AndroidApplication.this.listener.resize(getWidth(), getHeight());
					startFrames();
				} else if (changed) {
					AndroidApplication.this.listener.resize(getWidth(), getHeight());
				}
			}

			public boolean onTouchEvent(MotionEvent event) {
				if (processor == null)
					return true;
				// Only the first pointer's position is passed on, and other pointers' actions are
				// dropped, unlike libGDX, which tracks each pointer; events reach the processor at
				// once on the UI thread, not queued for rendering.
				int x = (int) event.getX(), y = (int) event.getY();
				switch (event.getActionMasked()) {
				case MotionEvent.ACTION_DOWN:
					processor.touchDown(x, y, 0, 0);
					break;
				case MotionEvent.ACTION_MOVE:
					processor.touchDragged(x, y, 0);
					break;
				case MotionEvent.ACTION_UP:
					processor.touchUp(x, y, 0, 0);
					break;
				}
				return true;
			}
		};
		view.setFocusable(true);
		view.setFocusableInTouchMode(true);
		setContentView(view);
		view.requestFocus();
	}

	private void startFrames() {
		if (!created || !resumed)
			return;
		lastFrame = secondStart = SystemClock.uptimeMillis();
		frames.removeCallbacks(frame);
		frames.postDelayed(frame, 1000 / 60);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK && !catchBack)
			return super.onKeyDown(keyCode, event);
		// Only keyDown reaches the processor; libGDX also sends keyTyped for keys that give a
		// character.
		if (processor != null)
			processor.keyDown(keyCode);
		return true;
	}

	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK && !catchBack)
			return super.onKeyUp(keyCode, event);
		if (processor != null)
			processor.keyUp(keyCode);
		return true;
	}

	@Override
	protected void onResume() {
		super.onResume();
		resumed = true;
		if (created) {
			listener.resume();
			startFrames();
		}
	}

	@Override
	protected void onPause() {
		resumed = false;
		frames.removeCallbacks(frame);
		if (created)
			listener.pause();
		super.onPause();
	}

	@Override
	protected void onDestroy() {
		if (created)
			listener.dispose();
		super.onDestroy();
	}

	public Preferences getPreferences(String name) {
		final SharedPreferences shared = getSharedPreferences(name, Context.MODE_PRIVATE);
		return new Preferences() {
			private final SharedPreferences.Editor editor = shared.edit();

			public int getInteger(String key, int defValue) {
				return shared.getInt(key, defValue);
			}

			public Preferences putInteger(String key, int val) {
				editor.putInt(key, val);
				return this;
			}

			public void flush() {
				editor.commit();
			}
		};
	}

	public int getWidth() {
		return view.getWidth();
	}

	public int getHeight() {
		return view.getHeight();
	}

	public float getDeltaTime() {
		return deltaTime;
	}

	public int getFramesPerSecond() {
		return fps;
	}

	public void setInputProcessor(InputProcessor processor) {
		this.processor = processor;
	}

	public void setCatchBackKey(boolean catchBack) {
		this.catchBack = catchBack;
	}

	public FileHandle internal(String path) {
		return new FileHandle(path);
	}

	/**
	 * These GL calls do nothing here, unlike the OpenGL calls libGDX makes.
	 */
	public void glViewport(int x, int y, int width, int height) {
	}

	public void glClearColor(float red, float green, float blue, float alpha) {
	}

	public void glClear(int mask) {
	}
}
