/*
 * Shows the manual as swipeable pages. The page count and titles come from one string array, and
 * each page's body text comes from a second array at the same position; pages are inflated when
 * the pager asks for them and removed when it drops them.
 */
package org.elrevo.controller.local.activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.PagerAdapter;

import org.elrevo.R;
import org.elrevo.databinding.ManualBinding;
import org.elrevo.databinding.ManualObjectBinding;

/**
 * The manual: a page for each of R.array.manual_titles, with its text from R.array.manual_texts.
 */
public class ManualActivity extends AppCompatActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ManualBinding binding = ManualBinding.inflate(getLayoutInflater());
		setContentView(binding.getRoot());
		binding.toolbar.setTitle(R.string.manual);
		setSupportActionBar(binding.toolbar);

		final String[] titles = getResources().getStringArray(R.array.manual_titles);
		// texts must have at least as many entries as titles; a shorter array makes
		// instantiateItem fail on the last pages.
		final String[] texts = getResources().getStringArray(R.array.manual_texts);
		binding.pager.setAdapter(new PagerAdapter() {
			@Override
			public int getCount() {
				return titles.length;
			}

			@Override
			public CharSequence getPageTitle(int position) {
				return titles[position];
			}

			@NonNull
			@Override
			public Object instantiateItem(@NonNull ViewGroup container, int position) {
				// The page is attached to the container here, and its root view is returned as the
				// key that isViewFromObject and destroyItem compare against.
				ManualObjectBinding page = ManualObjectBinding.inflate(getLayoutInflater(), container, true);
				page.image.setImageResource(R.drawable.icon);
				page.text1.setText(texts[position]);
				return page.getRoot();
			}

			@Override
			public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
				container.removeView((View) object);
			}

			@Override
			public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
				return view == object;
			}
		});
	}
}
