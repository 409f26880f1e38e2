/*
 * Shows the about page: a banner in a font loaded from assets, five text blocks rendered from HTML
 * string resources, and an upgrade button. Clicking the button opens the market details page for
 * the package id held in the market_upgrade string.
 */
package pirate.main;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageButton;
import android.widget.TextView;

public class PirateAbout extends Activity implements OnClickListener{
	
	@Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.about_page);
        ((TextView) findViewById(R.id.aboutBanner)).setTypeface(
        	    Typeface.createFromAsset(getAssets(), "fonts/VINERITC.TTF"));
        ((TextView) findViewById(R.id.aboutIntro)).setText
        (Html.fromHtml(getResources().getString(R.string.about_intro)));
        ((TextView) findViewById(R.id.aboutTooth)).setText
        (Html.fromHtml(getResources().getString(R.string.about_tooth)));
        ((TextView) findViewById(R.id.aboutLists)).setText
        (Html.fromHtml(getResources().getString(R.string.about_lists)));
        ((TextView) findViewById(R.id.aboutDiff)).setText
        (Html.fromHtml(getResources().getString(R.string.about_diff)));
        ((TextView) findViewById(R.id.aboutUpgrade)).setText
        (Html.fromHtml(getResources().getString(R.string.about_upgrade)));
        ((ImageButton) findViewById(R.id.buttonUpgrade)).setOnClickListener(this);
	}
		
	/**
	 * Within this activity only the upgrade button registers this listener, so v is not checked.
	 * If no installed app handles the market scheme, startActivity throws
	 * ActivityNotFoundException.
	 */
	public void onClick(View v){
		// Open the upgrade's page in the Market
		Intent intent = new Intent(Intent.ACTION_VIEW, 
				Uri.parse("market://details?id="+
		getResources().getString(R.string.market_upgrade)));
		startActivity(intent);		
	}
}
