package ir.basicapp;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

import java.io.File;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.IntentWrapper;

/**
 * Stand-in for the share library ir.basicapp.basicshare: builds the chooser Intent that sends a
 * file, or an installed app's APK, to another app.
 */
public class basicshare {
	private BA ba;

	public String _initialize(BA ba) {
		this.ba = ba;
		return "";
	}

	public IntentWrapper _shareapp(String packageName, String title) throws PackageManager.NameNotFoundException {
		String apk = ba.context.getPackageManager().getApplicationInfo(packageName, 0).sourceDir;
		return chooser(new File(apk), "application/vnd.android.package-archive", title);
	}

	public IntentWrapper _sharefile(String dir, String fileName, String title) {
		String type = java.net.URLConnection.guessContentTypeFromName(fileName);
		return chooser(new File(dir, fileName), type == null ? "*/*" : type, title);
	}

	private static IntentWrapper chooser(File file, String type, String title) {
		Intent send = new Intent(Intent.ACTION_SEND);
		send.setType(type);
		send.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(file));
		IntentWrapper intent = new IntentWrapper();
		intent.setObject(Intent.createChooser(send, title));
		return intent;
	}
}
