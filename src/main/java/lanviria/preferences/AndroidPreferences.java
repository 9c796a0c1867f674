/*
 * Stores longs and strings by key in Android SharedPreferences; each top-level set applies its own
 * edit, which updates memory at once and writes to disk in the background. edit() instead wraps
 * one SharedPreferences.Editor, so several long writes are saved together by commit().
 */
package lanviria.preferences;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public class AndroidPreferences implements Preferences {

	protected final SharedPreferences sharedPref;

	public AndroidPreferences(Context context, String filename) {
		// A null file name selects the default shared preferences; otherwise a private file of
		// that name is opened.
		this(context, filename == null ? PreferenceManager.getDefaultSharedPreferences(context) :
				context.getSharedPreferences(filename, Context.MODE_PRIVATE));
	}

	public AndroidPreferences(Context context, SharedPreferences sharedPreferences) {
		// A null store also falls back to the default one.
		sharedPref = sharedPreferences != null ? sharedPreferences :
				PreferenceManager.getDefaultSharedPreferences(context);
	}

	@Override
	public long getLong(String key, long defaultValue) {
		return sharedPref.getLong(key, defaultValue);
	}

	@Override
	public Preferences set(String key, long value) {
		sharedPref.edit().putLong(key, value).apply();
		return this;
	}

	@Override
	public String getString(String key, String defaultValue) {
		return sharedPref.getString(key, defaultValue);
	}

	@Override
	public Preferences set(String key, String value) {
		sharedPref.edit().putString(key, value).apply();
		return this;
	}

	/**
	 * Lint expects the edit to be applied here; the wrapper does it in commit() instead.
	 */
	@SuppressLint("CommitPrefEdits")
	@Override
	public Editor edit() {
		return new AndroidEditor(sharedPref.edit());
	}

	private static class AndroidEditor implements Editor {

		private final SharedPreferences.Editor editor;

		public AndroidEditor(SharedPreferences.Editor editor) {
			this.editor = editor;
		}

		@Override
		public Editor set(String key, long value) {
			editor.putLong(key, value);
			return this;
		}

		@Override
		public void commit() {
			editor.apply();
		}
	}
}
