/*
 * Shows a screen with a toolbar, a logo scaled to 170 by 170 pixels, and an HTML string resource
 * rendered in a WebView. Pressing the toolbar's home arrow returns to MainMenu. onCreate must set
 * the layout before initactionbar and the other lookups run, because they find views in it.
 */
package org.elrevo.controller.local.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import org.elrevo.R;

public class AboutActivitynew extends AppCompatActivity {


	LinearLayout linearlayout;
	Toolbar toolbar;
	private ImageView imageViewLogo;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_aboutnew);
		linearlayout= findViewById(R.id.linearlayout);
		initactionbar();
		imageViewLogo = findViewById(R.id.iv_sobre_logo);
		BitmapFactory.Options opt = new BitmapFactory.Options();
		Bitmap logo = BitmapFactory.decodeResource(this.getResources(),
				R.drawable.icon, opt);
		// The logo is stretched to a fixed 170x170 whatever its source aspect ratio, and passing
		// false turns off bilinear filtering while scaling.
		Bitmap scaledLogo = Bitmap.createScaledBitmap(logo, 170, 170, false);
		
		imageViewLogo.setImageBitmap(scaledLogo);
		
		String data = getResources().getString(R.string.datenschutz);
		WebView webView = findViewById(R.id.content);
		// The resource text is rendered as UTF-8 HTML with a null base URL, so relative links
		// inside it have nothing to resolve against.
		webView.loadDataWithBaseURL(null, data, "text/html", "utf-8", null);


	}

	public boolean onOptionsItemSelected(MenuItem menuItem) {
		if(menuItem.getItemId() == android.R.id.home) {
			Intent intent = new Intent(getApplicationContext(), MainMenu.class);
			// CLEAR_TOP finishes any activities above an existing MainMenu in the task, so
			// pressing back afterwards does not return to this screen.
			intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			this.startActivity(intent);
			return true;
		}
		return super.onOptionsItemSelected(menuItem);
	}
	private ActionBar actionBar;
	private void initactionbar() {
		toolbar = findViewById(R.id.toolbar);
		setSupportActionBar(toolbar);
		actionBar = getSupportActionBar();
		getSupportActionBar().setDisplayShowHomeEnabled(true);
		actionBar.setDisplayHomeAsUpEnabled(true);
		actionBar.setIcon(R.drawable.icon);
	}
	/**
	 * Returning true with nothing inflated allows a menu but adds no items to it.
	 */
	public boolean onCreateOptionsMenu(Menu menu) {
		return true;
	}
}
