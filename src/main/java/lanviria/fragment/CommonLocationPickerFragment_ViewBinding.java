/*
 * Connects CommonLocationPickerFragment's annotated fields and handlers to views found in source,
 * adding to what the superclass binding sets up. The constructor looks up each required view,
 * stores it in the target, attaches the list item listener and the debounced click listeners, and
 * reads the animation duration from resources. It keeps its own references to the three views with
 * listeners, so unbind can detach those listeners after nulling the target fields.
 */
package lanviria.fragment;

import android.content.res.Resources;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.mypopsy.android.R;
import com.mypopsy.widget.SlidingUpPaneLayout;

public class CommonLocationPickerFragment_ViewBinding<T extends CommonLocationPickerFragment> extends LocationPickerFragment_ViewBinding<T> {
  private View view2131296625;

  private View view2131296343;

  private View view2131296341;

  public CommonLocationPickerFragment_ViewBinding(final T target, Finder finder, Object source, Resources res) {
    super(target, finder, source);

    View view;
    // findRequiredView fails when the id is missing; the description string names the field and
    // method for that error.
    view = finder.findRequiredView(source, R.id.list, "field 'mListView' and method 'onAddressClick'");
    target.mListView = finder.castView(view, R.id.list, "field 'mListView'", ListView.class);
    view2131296625 = view;
    ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> p0, View p1, int p2, long p3) {
        // Only the clicked position is passed on; the parent, the row view and the row id are
        // dropped.
        target.onAddressClick(p2);
      }
    });
    view = finder.findRequiredView(source, R.id.button_ok, "field 'mButtonOk' and method 'onValidate'");
    target.mButtonOk = view;
    view2131296343 = view;
    // Debounced clicks ignore rapid repeats, so a quick double tap on OK picks only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onValidate();
      }
    });
    target.mAddress = finder.findRequiredViewAsType(source, R.id.address, "field 'mAddress'", TextView.class);
    target.mSearchInput = finder.findRequiredViewAsType(source, R.id.search_input, "field 'mSearchInput'", AutoCompleteTextView.class);
    target.mSearchInputContainer = finder.findRequiredView(source, R.id.search_input_container, "field 'mSearchInputContainer'");
    target.mSlidingLayout = finder.findRequiredViewAsType(source, R.id.slidinglayout, "field 'mSlidingLayout'", SlidingUpPaneLayout.class);
    // This view has a click handler but no field, so it is kept only here for unbind.
    view = finder.findRequiredView(source, R.id.button_locate, "method 'onButtonLocate'");
    view2131296341 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButtonLocate();
      }
    });

    target.SHORT_ANIM = res.getInteger(R.integer.shortAnimTime);
  }

  @Override
  public void unbind() {
    T target = this.target;

    super.unbind();

    target.mListView = null;
    target.mButtonOk = null;
    target.mAddress = null;
    target.mSearchInput = null;
    target.mSearchInputContainer = null;
    target.mSlidingLayout = null;

    ((AdapterView<?>) view2131296625).setOnItemClickListener(null);
    view2131296625 = null;
    view2131296343.setOnClickListener(null);
    view2131296343 = null;
    view2131296341.setOnClickListener(null);
    view2131296341 = null;
  }
}
