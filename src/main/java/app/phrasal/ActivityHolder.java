/*
 * Immutable pair of an activity and an integer mode, both set once in the constructor.
 */
package app.phrasal;

import android.app.Activity;

public final class ActivityHolder {

	public final int mode;
	public final Activity activity;
	
	public ActivityHolder(Activity activity, int mode) {
		this.mode = mode;
		this.activity = activity;
	}
	
}
