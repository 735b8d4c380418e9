package com.torvivan.kannadastatus;

import android.app.Activity;
import android.os.Bundle;

// Shows the category of the int extra "position", 0 when absent.
public class MainActivity extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Only on a fresh start: on recreation the restored fragment stays, and adding again would
		// show two.
		if (savedInstanceState == null) {
			DetailFragment fragment = new DetailFragment(getTitle().toString(), getIntent().getIntExtra("position", 0));
			getFragmentManager().beginTransaction().add(android.R.id.content, fragment).commit();
		}
	}
}
