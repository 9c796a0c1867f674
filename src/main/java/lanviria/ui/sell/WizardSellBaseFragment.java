package lanviria.ui.sell;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.mypopsy.android.R;
import com.trello.rxlifecycle.components.support.RxFragment;

import pocketknife.PocketKnife;

import lanviria.app.App;
import lanviria.dagger.AppComponent;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

/**
 * The base fragment for a wizard sell ui
 * Bind the different views associated to the fragment
 * <p>
 * <p> Subclass have to implement {@link WizardSellBaseFragment#getPosition()} to indicates their
 * position. Is also used by {@link WizardSellBaseFragment#bindStepTextIndicator()} to display
 * the number of the step
 */

abstract public class WizardSellBaseFragment extends RxFragment {


    /*
        View binding
     */

    @Nullable
    @BindView(R.id.txt_step_indicator)
    TextView mIndicatorTextView;
    // unbinder of the views
    private Unbinder mUnbinder;
    /**
     * Set in onCreateView; null before it runs.
     */
    protected AppComponent mAppComponent;


    // subscriptions
    private CompositeSubscription mSubscriptions = new CompositeSubscription();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = super.onCreateView(inflater, container, savedInstanceState);
        //Di component
        mAppComponent = ((App) getActivity().getApplicationContext()).component();

        return view;

    }

    /**
     * Returns an inflater bound to the given theme, leaving the fragment's own inflater untouched.
     */
    protected LayoutInflater getThemedInflater(int theme) {
        Context contextTheme = new ContextThemeWrapper(getActivity(), theme);
        return getLayoutInflater().cloneInContext(contextTheme);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        //bind views
        mUnbinder = ButterKnife.bind(this, view);
        //bind arguments
        PocketKnife.bindArguments(this);
        // indicator text
        bindStepTextIndicator();

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // onViewCreated must have run to set mUnbinder; subscriptions are cleared, not
        // unsubscribed, so the composite still accepts new ones for the next view.
        mUnbinder.unbind();
        mSubscriptions.clear();
    }

    /*
        Abstract methods
     */

    /**
     * Get the position of the page in order to update
     * the step indicator link
     */
    abstract NavigatorIndex getPosition();

    /*
         Private methods
      */

    /**
     * bind the label texview ResId if it is not null,
     * set the text associated to the ResId and the step number
     */
    private void bindStepTextIndicator() {
        if (mIndicatorTextView != null) {
            // The indicator is optional in a layout. Position 0 with four indices gives the
            // numbers 1 and 4.
            int pagePos = getPosition().position + 1;
            int countPages = NavigatorIndex.values().length;
            mIndicatorTextView.setText(getString(R.string.msg_wizard_step_indicator, pagePos, countPages));
        }
    }

    /*
        protected methods
     */

    protected void add(Subscription subs) {
        mSubscriptions.add(subs);
    }

    /**
     * add composite of subscriptions
     * that will be unsubscribed onDestroyView
     */
    protected void add(Subscription... subs) {
        mSubscriptions.addAll(subs);
    }

    /**
     * Clear all subscriptions
     */
    protected void clearSubscriptions() {
        mSubscriptions.clear();
    }

    protected WizardSellNavigatorListener navigatorListener() {
        return ((WizardSellNavigatorListener) getActivity());
    }
}
