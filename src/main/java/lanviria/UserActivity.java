package lanviria;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import lanviria.app.BaseActivity;
import lanviria.models.Key;
import lanviria.models.core.User;
import lanviria.ui.user.UserFragment;

/**
 * Shows a user's profile, older generation: the whole screen is a UserFragment.
 */
public class UserActivity extends BaseActivity {

    private static final String EXTRA_USER = "extra_user";
    private static final String EXTRA_TAB = "extra_tab";

    public static Intent getIntent(Context context, Key<User> user) {
        return getIntent(context, user, null);
    }

    public static Intent getIntent(Context context, Key<User> user, UserFragment.Tab tab) {
        return new Intent(context, UserActivity.class)
                .putExtra(EXTRA_USER, user)
                .putExtra(EXTRA_TAB, tab);
    }

    public static void start(Context context, Key<User> user) {
        context.startActivity(getIntent(context, user));
    }

    @Override
    protected String getScreenName() {
        return "User";
    }

    @SuppressWarnings("unchecked")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(android.R.id.content, UserFragment.newInstance(
                            (Key<User>) getIntent().getSerializableExtra(EXTRA_USER),
                            (UserFragment.Tab) getIntent().getSerializableExtra(EXTRA_TAB)))
                    .commit();
        }
    }
}
