/*
 * Spinner of currency codes filtered by country. setCountry rebuilds the adapter from the
 * currencies used in that country plus the country's own default currency. It uses every code when
 * the country is null or yields none, then reselects an entry.
 */
package lanviria.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.AdapterView;

import androidx.appcompat.widget.AppCompatSpinner;

import app.attrs.StyleableAttrIds;

import country.Country;
import com.neovisionaries.i18n.CountryCode;
import com.neovisionaries.i18n.CurrencyCode;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

import android.widget.ArrayAdapter;

public class CurrencySpinner extends AppCompatSpinner {
	public static final int INITIAL_INDEX;

	static {
		INITIAL_INDEX = 0;
	}

	public ArrayAdapter<CurrencyCode> adapter;
	public Country country;

	public CurrencySpinner(Context context, AttributeSet attrs) {
		super(context, attrs);

		// Attribute 0 picks the item layout and attribute 1 the dropdown layout, defaulting to the
		// platform's simple spinner layouts.
		TypedArray a = context.obtainStyledAttributes(attrs, StyleableAttrIds.currencySpinner, 0, 0);
		int spinnerId = a.getResourceId(0, android.R.layout.simple_spinner_item);
		int spinnerDropDownId = a.getResourceId(1, android.R.layout.simple_spinner_dropdown_item);
		a.recycle();

		adapter = new CurrencyAdapter(context, spinnerId);
		adapter.sort(Comparator.naturalOrder());
		adapter.setDropDownViewResource(spinnerDropDownId);
		setAdapter(adapter);
		// Fills the adapter with every currency; the early-return guard in setCountry passes
		// because the adapter is still empty.
		setCountry(null);
	}

	public void setCountry(Country country) {
		// Identity comparison, so the same country, including null to null, is a no-op once the adapter is filled.
		if (country == this.country && adapter.getCount() > 0) {
			return;
		}

		// Read before the adapter is cleared, so the previous choice can be restored afterwards.
		final CurrencyCode current = getSelectedItem();
		this.country = country;

		HashSet<CurrencyCode> codes;
		CurrencyCode countryDefault = null;

		if(country == null) {
			codes = new HashSet<CurrencyCode>(Arrays.asList(CurrencyCode.values()));
		} else {
			CurrencyCode undefinedCurrency = CurrencyCode.UNDEFINED;
			List<CurrencyCode> list = new ArrayList<CurrencyCode>();
			for(CurrencyCode n : CurrencyCode.values()){
				for(CountryCode m : n.getCountryList()){
					// Countries are matched by enum name, so the Country name must equal a
					// CountryCode name.
					if(m.name().equals(country.name())){
						list.add(n);
					}
				}
			}
			codes = new HashSet<CurrencyCode>(list);
			if (country.getCurrency() != null) {
				countryDefault = CurrencyCode.getByCode(country.getCurrency().getCurrencyCode(), false);
				if (countryDefault != null) {
					codes.add(countryDefault);
				}
			}
		}

		if (codes.size() == 0) {
			// A country with no matching codes falls back to all codes; the recursion ends because
			// the null branch never produces an empty set.
			setCountry(null);
		} else {
			adapter.clear();
			final Iterator<CurrencyCode> iterator = codes.iterator();
			while (iterator.hasNext()) {
				CurrencyCode code = iterator.next();
				// Filter out currencies the platform does not know, funds, metals and undefined
				if (code.getCurrency() == null || code.isFund() || code.isPreciousMetal() || code == CurrencyCode.UNDEFINED) {
					iterator.remove();
				}
			}

			adapter.addAll(codes);

			// Selection priority is the previous currency if still listed, then the country
			// default, then the first entry, so switching between two euro countries keeps EUR.
			if (current != null && codes.contains(current)) {
				setSelection(current);
			} else if (countryDefault != null && codes.contains(countryDefault)) {
				setSelection(countryDefault);
			} else {
				setSelection(INITIAL_INDEX);
			}
		}
	}

	/**
	 * A code not in the adapter gets position -1 from getPosition.
	 */
	public void setSelection(CurrencyCode code) {
		if (code == null) { // unselect
			setSelection(AdapterView.INVALID_POSITION);
		} else {
			super.setSelection(adapter.getPosition(code));
		}
	}

	@Override
	public CurrencyCode getSelectedItem() {
		return (CurrencyCode) super.getSelectedItem();
	}

	public static class CurrencyAdapter extends ArrayAdapter<CurrencyCode> {
		public CurrencyAdapter(Context context, int resId) {
			super(context, resId, android.R.id.text1);
		}
	}
}
