/*
 * Settings screen built from the pref_layout resource that keeps the remark list's summary showing
 * its chosen entry.
 */
package pirate.main;

import android.os.Bundle;
import android.preference.ListPreference;
import android.preference.Preference;
import android.preference.PreferenceActivity;

public class PiratePrefs extends PreferenceActivity implements Preference.OnPreferenceChangeListener {
	private static final String TAG = "PiratePrefs";
	
	ListPreference listRemarks;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		addPreferencesFromResource(R.xml.pref_layout);

		listRemarks = (ListPreference)findPreference(PirateConstants.PREF_REMARKS);
		listRemarks.setOnPreferenceChangeListener(this);
		// Show the currently selected entry as the initial summary.
		listRemarks.setSummary(listRemarks.getEntry());

		// Set at creation so the caller receives REQUEST_PREFS however the screen closes.
		setResult(PirateConstants.REQUEST_PREFS);
	}

	@Override
	public boolean onPreferenceChange(Preference pref, Object newValue) {
		ListPreference list = (ListPreference)pref;
		CharSequence[] entries = list.getEntries();
		// newValue is the stored value, not the label: findIndexOfValue maps it to a position, and
		// the entry at that position becomes the summary.
		list.setSummary(entries[list.findIndexOfValue((String)newValue)]);
		return true;
	}

}
