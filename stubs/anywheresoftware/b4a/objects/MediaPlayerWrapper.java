package anywheresoftware.b4a.objects;

import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;

/**
 * Stand-in for B4A's runtime: plays one audio file through android.media.MediaPlayer. Times are in
 * milliseconds.
 */
public class MediaPlayerWrapper extends AbsObjectWrapper<MediaPlayer> {
	/** Where a seek that has not completed yet goes, or -1. */
	private int seekingTo = -1;

	public void Initialize() {
		setObject(new MediaPlayer());
		getObject().setOnSeekCompleteListener(new MediaPlayer.OnSeekCompleteListener() {
			public void onSeekComplete(MediaPlayer mp) {
				seekingTo = -1;
			}
		});
	}

	// Loads the file in place of the one loaded before; it plays when Play is called.
	public void Load(String dir, String fileName) throws java.io.IOException {
		MediaPlayer mp = getObject();
		seekingTo = -1;
		mp.reset();
		if (dir.equals(Common.File.getDirAssets())) {
			AssetFileDescriptor fd = BA.applicationContext.getAssets().openFd(fileName);
			mp.setDataSource(fd.getFileDescriptor(), fd.getStartOffset(), fd.getLength());
			fd.close();
		} else
			mp.setDataSource(new java.io.File(dir, fileName).getPath());
		mp.prepare();
	}

	// As on Android, Play leaves a playing track alone; Robolectric's player would restart its clock.
	public void Play() {
		if (!getObject().isPlaying())
			getObject().start();
	}

	public void Pause() {
		getObject().pause();
	}

	public boolean IsPlaying() {
		return getObject().isPlaying();
	}

	// A seek completes later; until then the position is where it goes.
	public int getPosition() {
		return seekingTo >= 0 ? seekingTo : getObject().getCurrentPosition();
	}

	public void setPosition(int position) {
		seekingTo = position;
		getObject().seekTo(position);
	}

	public int getDuration() {
		return getObject().getDuration();
	}

	public void SetVolume(float left, float right) {
		getObject().setVolume(left, right);
	}

	public void setLooping(boolean looping) {
		getObject().setLooping(looping);
	}

	// Frees the player, if it was initialized; it plays no more.
	public void Release() {
		if (getObject() != null)
			getObject().release();
	}
}
