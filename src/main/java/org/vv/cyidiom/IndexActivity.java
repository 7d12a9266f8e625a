/*
 * Presents a tabbed pager of index pages: a pinyin index, a category page and thirteen word-type
 * pages. Every page reports a selection through a callback set here. That callback puts the value
 * in the result Intent, sets RESULT_OK, finishes and plays the slide-out animation. Each kind of
 * page uses its own extra key: "index", "catelog" or "wordType". The fragments list and the titles
 * array are matched by position, so their order and length must stay aligned.
 */
package org.vv.cyidiom;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.Button;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.PagerTabStrip;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;

public class IndexActivity extends FragmentActivity {

	private final static String TAG = "IndexActivity";

	PagerTabStrip tabs;
	ViewPager viewPager;

	PYFragment pyFragment; // 索引页面
	WordsFragment wordsFragment;// 分类页面
	PagerAdapter pagerAdapter;

	/**
	 * Holds the index of the most recently selected page.
	 */
	private int currentPagePosition = 0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.search_index);

		Button btnBack = findViewById(R.id.btn_back);
		btnBack.setOnClickListener(v -> {
			finish();// 回到主页面
			overridePendingTransition(R.anim.view_move_right_show, R.anim.view_move_right_hide);
		});

		pyFragment = PYFragment.newInstance();
		// The pinyin page returns its chosen index string under "index".
		pyFragment.setCallback((String index) -> {
			Intent intent = new Intent();
			intent.putExtra("index", index);
			setResult(RESULT_OK, intent);
			finish();// 回到主页面
			overridePendingTransition(R.anim.view_move_right_show, R.anim.view_move_right_hide);
		});

		wordsFragment = WordsFragment.newInstance();
		// The category page returns its selection under "catelog".
		wordsFragment.setCallback(catelog -> {
			Intent intent = new Intent();
			intent.putExtra("catelog", catelog);
			setResult(RESULT_OK, intent);
			finish();// 回到主页面
			overridePendingTransition(R.anim.view_move_right_show, R.anim.view_move_right_hide);
		});

		tabs = findViewById(R.id.tabs);
		tabs.setTabIndicatorColorResource(R.color.black);

		viewPager = findViewById(R.id.pager);
		viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

			@Override
			public void onPageScrollStateChanged(int state) {
			}

			@Override
			public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
			}

			@Override
			public void onPageSelected(int position) {
				currentPagePosition = position;
			}
		});

		ArrayList<Fragment> fragments = new ArrayList<>();
		fragments.add(pyFragment);
		fragments.add(wordsFragment);

		// Each string becomes one TypeFragment's type. These 13 pages follow the two fixed pages,
		// filling positions 2 to 14.
		String[] args = new String[] { "重叠成语", "特殊语法", "人物", "名著", "气候", "生肖", "动物", "植物", "名人", "季节", "山水", "心情", "时间" };
		TypeFragment fragment;

		// 词语分类添加进Fragment
		for (String arg : args) {
			fragment = TypeFragment.newInstance(arg);
			// Every word-type page shares the same behavior and returns its value under
			// "wordType".
			fragment.setCallback(wordType -> {
				Intent intent = new Intent();
				intent.putExtra("wordType", wordType);
				setResult(RESULT_OK, intent);
				finish();// 回到主页面
				overridePendingTransition(R.anim.view_move_right_show, R.anim.view_move_right_hide);
			});
			fragments.add(fragment);
		}

		// 15 titles for 15 fragments (2 fixed + 13 types); getPageTitle indexes this array by
		// position, so a mismatch throws ArrayIndexOutOfBoundsException.
		String[] titles = new String[] { getText(R.string.tab0).toString(), getText(R.string.tab1).toString(), getText(R.string.tab2).toString(), getText(R.string.tab3).toString(),
				getText(R.string.tab4).toString(), getText(R.string.tab5).toString(), getText(R.string.tab6).toString(), getText(R.string.tab7).toString(),
				getText(R.string.tab8).toString(), getText(R.string.tab9).toString(), getText(R.string.tab10).toString(), getText(R.string.tab11).toString(),
				getText(R.string.tab12).toString(), getText(R.string.tab13).toString(), getText(R.string.tab14).toString() };

		pagerAdapter = new PagerAdapter(getSupportFragmentManager(), fragments, titles);
		viewPager.setAdapter(pagerAdapter);

	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Leaves without setting a result, so the caller receives RESULT_CANCELED.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			finish();// 回到主页面
			overridePendingTransition(R.anim.view_move_right_show, R.anim.view_move_right_hide);
			return true;
		} else {
			return super.onKeyDown(keyCode, event);
		}
	}

	class PagerAdapter extends FragmentPagerAdapter {
		ArrayList<Fragment> fragments;
		String[] titles;

		public PagerAdapter(FragmentManager fm, ArrayList<Fragment> fragments, String[] titles) {
			super(fm);
			this.fragments = fragments;
			this.titles = titles;
		}

		@Override
		public Fragment getItem(int position) {
			// Returns the prebuilt instances from onCreate instead of creating pages on demand.
			return fragments.get(position);
		}

		@Override
		public int getCount() {
			return fragments.size();
		}

		@Override
		public CharSequence getPageTitle(int position) {
			return titles[position];
		}

	}

}
