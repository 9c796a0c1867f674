/*
 * Forwards login and custom events to the Appboy instance passed to the constructor. onLogin
 * switches Appboy to the session user, asks for fresh in-app messages and feed, copies profile
 * fields, then hands the session to the base class. onEvent converts a generic property map into
 * AppboyProperties and logs one custom event.
 */
package lanviria.analytics;

import android.util.Log;

import com.appboy.Appboy;
import com.appboy.AppboyUser;
import com.appboy.enums.Gender;
import com.appboy.models.outgoing.AppboyProperties;

import java.util.Date;
import java.util.Map;

import lanviria.models.core.User;
import lanviria.session.Session;
import lanviria.text.TextUtils;

class AppBoyAnalytics extends BaseAnalytics {

    private final Appboy instance;

    AppBoyAnalytics(Appboy instance) {
        this.instance = instance;
    }

    @Override
    public void onLogin(Session session) {
        final User user = session.getUser();
        if (user != null) {
            // changeUser returns the user object that the setters below write to, so the profile
            // fields land on this key and not on the previous user.
            AppboyUser appboyUser = instance.changeUser(user.key().name());
            instance.requestInAppMessageRefresh();
            instance.requestFeedRefresh();

            appboyUser.setAvatarImageUrl(user.image().filename());

            appboyUser.setFirstName(user.username());
            // A null gender leaves the Appboy gender unset; any value other than MALE maps to
            // FEMALE.
            if(user.gender() != null){
                appboyUser.setGender(user.gender() == User.Gender.MALE ? Gender.MALE : Gender.FEMALE);
            }

            if(!TextUtils.isEmpty(user.email())){
                appboyUser.setEmail(user.email());
            }
        }
        super.onLogin(session);
    }

    @Override
    protected void onEvent(String name, Map<String, ?> map) {
        AppboyProperties appboyProperties = null;
        // A null map logs the event with null properties; a non-null map, even an empty one, sends
        // an AppboyProperties object.
        if (map != null) {
            appboyProperties = new AppboyProperties();
            for (Map.Entry<String, ?> entry : map.entrySet()) {
                Object value = entry.getValue();
                if (value instanceof String) {
                    appboyProperties.addProperty(entry.getKey(), (String) value);
                } else if (value instanceof Long) {
                    appboyProperties.addProperty(entry.getKey(), (Long) value);
                } else if (value instanceof Integer) {
                    appboyProperties.addProperty(entry.getKey(), (Integer) value);
                } else if (value instanceof Double) {
                    appboyProperties.addProperty(entry.getKey(), (Double) value);
                } else if (value instanceof Float) {
                    appboyProperties.addProperty(entry.getKey(), (Float) value);
                } else if (value instanceof Date) {
                    appboyProperties.addProperty(entry.getKey(), (Date) value);
                } else {
                    Log.w(getClass().getSimpleName(), "unsupported type:" + value);
                }
            }
        }
        instance.logCustomEvent(name, appboyProperties);
    }
}
