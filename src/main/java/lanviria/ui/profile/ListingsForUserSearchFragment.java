package lanviria.ui.profile;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.mypopsy.android.R;

import lanviria.backend.SearchQuery;
import lanviria.models.Key;
import lanviria.models.core.User;
import lanviria.ui.search.SimpleSearchFragment;

/**
 * Search screen limited to one author's listings, shown on the older profile screen.
 */
public class ListingsForUserSearchFragment extends SimpleSearchFragment {

    public static ListingsForUserSearchFragment newInstance(Key<User> author) {
        final ListingsForUserSearchFragment fragment = new ListingsForUserSearchFragment();
        fragment.setArguments(getArguments(new SearchQuery().author(author)));
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        return inflater.inflate(R.layout.fragment_listings_for_user, container, false);
    }

    @Override
    protected int getItemLayout() {
        return R.layout.listitem_annonce_preview_details;
    }
}
