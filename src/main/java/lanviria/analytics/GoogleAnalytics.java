package lanviria.analytics;

import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

import java.util.Map;

class GoogleAnalytics extends BaseAnalytics {
	private final Tracker tracker;

	GoogleAnalytics(Tracker tracker) {
		this.tracker = tracker;
	}

	@Override
	public void onEvent(String event, Map<String, ?> properties) {
		// Event name is split at the first '_' into category and action; properties are not sent
		final String[] split = event.split("_", 2);
		// "annonce_view" gives category "annonce", action "view". "wizard_sell_camera" gives
		// "wizard", "sell_camera". "login" has a null action.
		tracker.send(new HitBuilders.EventBuilder(split[0], split.length == 2 ? split[1] : null).build());
	}
}
