package anywheresoftware.b4a.objects;

import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;

/**
 * Stand-in for B4A's runtime: plays one audio file through android.media.MediaPlayer. Times are in
 * milliseconds.
 */
public class MediaPlayerWrapper {
	private MediaPlayer mp;

	public void Initialize() {
		mp = new MediaPlayer();
	}

	// Loads the file in place of the one loaded before; it plays when Play is called.
	public void Load(String dir, String fileName) throws java.io.IOException {
		mp.reset();
		if (dir.equals(Common.File.getDirAssets())) {
			AssetFileDescriptor fd = BA.applicationContext.getAssets().openFd(fileName);
			mp.setDataSource(fd.getFileDescriptor(), fd.getStartOffset(), fd.getLength());
			fd.close();
		} else
			mp.setDataSource(new java.io.File(dir, fileName).getPath());
		mp.prepare();
	}

	public void Play() {
		mp.start();
	}

	public void Pause() {
		mp.pause();
	}

	public boolean IsPlaying() {
		return mp.isPlaying();
	}

	public int getPosition() {
		return mp.getCurrentPosition();
	}

	public void setPosition(int position) {
		mp.seekTo(position);
	}

	public int getDuration() {
		return mp.getDuration();
	}

	public void SetVolume(float left, float right) {
		mp.setVolume(left, right);
	}

	public void setLooping(boolean looping) {
		mp.setLooping(looping);
	}
}
