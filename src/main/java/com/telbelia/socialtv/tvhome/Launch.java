package com.telbelia.socialtv.tvhome;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;

public class Launch extends Activity {

	private SharedPreferences preferences;

	private SharedPreferences.Editor editor;

	// Set while the splash is stopped; the move on then waits for the return.
	private boolean stopped;

	private Runnable moveOn;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.launch_layout);
		new Thread() {
			@Override
			public void run() {
				try {
					sleep(1000);
				} catch (Exception e) {
				}
				// Navigation runs back on the UI thread after the one-second wait, which stays off
				// it so the splash layout can draw.
				Launch.this.runOnUiThread(new Runnable() {
					@Override
					public void run() {
						// Back or leaving during the wait: no move on, or only on the return.
						if (isFinishing()) {
							return;
						}
						if (stopped) {
							moveOn = this;
							return;
						}
						// 判断是不是第一次打开程序
						preferences = getSharedPreferences("phone", Context.MODE_PRIVATE);
						// true 说明是第一次打开 ，false, 说明已经进行过首次打开
						if (preferences.getBoolean("firststart", true)) {
							// Committed before the guide starts, so it shows only once even if
							// left early.
							editor = preferences.edit();
							// 将程序标记为已经打开过
							editor.putBoolean("firststart", false);
							// 记住更改
							editor.commit();

							// 首次打开时跳转到引导界面
							startActivity(new Intent(Launch.this, ImageSwitcherActivity.class));
							// Finishing keeps Back from returning to the splash.
							Launch.this.finish();
						} else {
							startActivity(new Intent(Launch.this, PayAC.class));
							Launch.this.finish();
						}

					}
				});

			}
		}.start();
	}

	@Override
	protected void onStop() {
		super.onStop();
		stopped = true;
	}

	@Override
	protected void onRestart() {
		super.onRestart();
		stopped = false;
		if (moveOn != null) {
			moveOn.run();
		}
	}

}
