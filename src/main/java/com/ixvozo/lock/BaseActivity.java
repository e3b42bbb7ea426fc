/*
 * Gives each settings screen a shared title bar. A subclass supplies only the body's layout id and
 * its view wiring. The title view is readable through getMidText once onCreate has run.
 */
package com.ixvozo.lock;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixvozo.ilock.R;

/**
 * A screen under the title bar: onCreate lays out baselayout, puts getLayout() into its
 * content_layout and then calls initView().
 */
public abstract class BaseActivity extends Activity implements View.OnClickListener {
	private TextView topbarmidtv;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.baselayout);
		topbarmidtv = (TextView) findViewById(R.id.topbarmidtv);
		// Inflating with the container as root attaches the body inside content_layout at once, so
		// initView, called next, can already find the subclass's views by id.
		getLayoutInflater().inflate(getLayout(), (ViewGroup) findViewById(R.id.content_layout));
		initView();
	}

	protected abstract int getLayout();

	protected abstract void initView();

	/**
	 * The title in the middle of the bar.
	 */
	public TextView getMidText() {
		return topbarmidtv;
	}

	/**
	 * Empty, so a subclass overrides it only for the clicks it registers with
	 * setOnClickListener(this).
	 */
	@Override
	public void onClick(View v) {
	}
}
