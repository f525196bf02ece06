/*
 * Forwards the user on launch: it opens com.fenvalix.inline's main activity if that package is
 * installed, otherwise shows a notice and opens its market listing, then closes itself.
 */
package com.fenvalix.inline.donate;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.widget.Toast;

public class MainActivity extends Activity {

    /**
     * Stays true unless the package lookup in onCreate throws NameNotFoundException.
     */
    private boolean inlineInstalled = true;
	
	@Override
	protected void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main);

        try {
            getPackageManager().getApplicationInfo("com.fenvalix.inline", 0);
        } catch (final PackageManager.NameNotFoundException e) {
            inlineInstalled = false;
        }

		try {
			Intent intent;
			if (inlineInstalled) {
				// first_use defaults to false, so the installed toast shows on the first launch
				// only, and storing true suppresses it afterwards.
				if (!PreferenceManager.getDefaultSharedPreferences(this).getBoolean("first_use", false)) {
					Toast.makeText(getApplicationContext(), R.string.installed, Toast.LENGTH_SHORT).show();
					PreferenceManager.getDefaultSharedPreferences(this).edit().putBoolean("first_use", true).apply();
				}

				intent = new Intent();
				intent.setClassName("com.fenvalix.inline", "com.fenvalix.inline.MainActivity");
			} else  {
				Toast.makeText(getApplicationContext(), R.string.not_installed, Toast.LENGTH_LONG).show();
				intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.fenvalix.inline"));
			}

			startActivity(intent);
		} catch (Exception e) {
			// launching failed; just close this activity
		}

		// Reached even when startActivity throws, so this activity never stays open.
		finish();
	}		
}
