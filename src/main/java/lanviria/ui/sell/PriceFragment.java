/*
 * Runs the price step of the sell wizard with an on-screen keypad. Each key builds a candidate
 * text from the field and pushes it as a PriceEmission into priceSubject. Shared streams fan the
 * candidate out: they toggle Next and either write it to the field or shake the field. They also
 * combine valid values with the current country's currency into a Price sent to the activity. A
 * rejected key leaves the field unchanged, so the next key builds on the last accepted text.
 */
package lanviria.ui.sell;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.OnClick;
import butterknife.OnLongClick;

import com.mypopsy.android.R;
import com.trello.rxlifecycle.FragmentEvent;

import java.math.BigDecimal;
import java.text.DecimalFormatSymbols;
import java.util.Currency;

import lanviria.WizardSellActivity;
import lanviria.databinding.FragmentPriceBinding;
import com.neovisionaries.i18n.CurrencyCode;
import lanviria.models.core.Position;
import lanviria.models.core.Price;
import lanviria.text.TextUtils;
import lanviria.view.animation.ViewAnimatorFactory;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.subjects.PublishSubject;

public class PriceFragment extends WizardSellBaseFragment implements RestartFragment {

    /**
     * The default locale's separator, read once per class load. The keypad label, parsing and
     * every validation use it.
     */
    private static final char DECIMAL_SEPARATOR = new DecimalFormatSymbols().getDecimalSeparator();

    private FragmentPriceBinding binding;
    private PublishSubject<PriceEmission> priceSubject;

    public static PriceFragment newInstance() {
        return new PriceFragment();
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // A new subject is made per view, alongside the subscriptions started in onViewCreated.
        priceSubject = PublishSubject.create();
        binding = FragmentPriceBinding.inflate(
                getThemedInflater(R.style.AppTheme_WizardSellActivity_Grey), container, false);

        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.btnComma.setText(String.valueOf(DECIMAL_SEPARATOR));

        // Subscriptions must exist before the starting emission, since a PublishSubject does not
        // replay.
        startSubscriptions();

        // Emit the price already stored in the wizard state, if any.
        priceSubject.onNext(getStartPriceEmission());
    }


    private void startSubscriptions() {
        // publish().refCount() lets the five subscribers below share one upstream subscription.
        Observable<PriceEmission> priceEmissionObservable = priceSubject
                .compose(bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                .asObservable()
                .publish()
                .refCount();

        // Shared the same way, so one position subscription feeds both the symbol and the Price.
        Observable<Currency> currencyObservable = currencyObservable()
                .publish()
                .refCount();

        // Next Button subscription
        add(priceEmissionObservable.map(this::isAValidPrice)
                .subscribe(this::setNextButtonAvailability));

        // Currency TextView subscription
        add(currencyObservable.map(Currency::getSymbol)
                .subscribe(this::initCurrencyTexts));

        // Price Observable
        add(Observable.combineLatest(
                    currencyObservable.map(
                            currency -> CurrencyCode.getByCode(currency.getCurrencyCode())),
                    priceEmissionObservable
                            .filter(this::isAValidPrice)
                            .map(priceEmission -> priceEmission.value),
                    this::buildPrice)
                .subscribe(this::sendPriceToPresenter));

        // Field Price Text subscription
        add(priceEmissionObservable
                .filter(this::isValidComma)
                .filter(this::isValidLength)
                .subscribe(this::updatePriceField));

        // Error Animation subscription
        add(priceEmissionObservable
                .filter(priceEmission -> !isValidLength(priceEmission) || !isValidComma(priceEmission))
                .subscribe(this::animateWrongPrice));

    }

    private Observable<Currency> currencyObservable() {
        // Positions without a country are dropped. The currency comes from the country code.
        return mAppComponent.positionUsecase().get()
                .compose(bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                .observeOn(AndroidSchedulers.mainThread())
                .map(Position::country)
                .filter(countryCode -> countryCode != null)
                .map(countryCode ->  Currency.getInstance(countryCode.getCurrency().toString()));
    }

    private Price buildPrice(CurrencyCode currencyCode, String priceText) {
        // With ',' as the separator, "12,5" becomes "12.5" and then 12.5f.
        String text = priceText.replace(DECIMAL_SEPARATOR, '.');
        return Price.builder()
                .amount(Float.valueOf(text))
                .currency(currencyCode)
                .build();
    }

    private void sendPriceToPresenter(Price price) {
        ((WizardSellNavigatorListener) getActivity()).onPriceSelected(price);
    }


    @OnClick({R.id.btn_zero, R.id.btn_one, R.id.btn_two, R.id.btn_three, R.id.btn_four,
            R.id.btn_five, R.id.btn_six, R.id.btn_seven, R.id.btn_eight, R.id.btn_nine,
            R.id.btn_zero_zero,
            R.id.btn_comma})
    public void onNumberClick(View v) {
        // The "0" of EMPTY is replaced rather than appended to, so "0" followed by "7" gives "7".
        // Likewise "0" followed by the separator gives just the separator, which isAValidPrice
        // rejects.
        String currentValue = binding.txtPrice.getText().toString();
        String clickValue = ((TextView) v).getText().toString();
        String newValue = currentValue.equals(PriceEmission.EMPTY.value) ? clickValue
                : currentValue + clickValue;
        priceSubject.onNext(new PriceEmission(newValue));
    }

    @OnClick(R.id.btn_backspace)
    public void onBackspaceClick() {
        String currentTextPrice = binding.txtPrice.getText().toString();
        // Backspace on a one-character text yields "", which fails parsing and so disables Next.
        // The field is still set to "".
        PriceEmission priceEmission = TextUtils.isEmpty(currentTextPrice) ? PriceEmission.EMPTY
                : new PriceEmission(currentTextPrice.substring(0, currentTextPrice.length() - 1));
        priceSubject.onNext(priceEmission);
    }

    @OnLongClick(R.id.btn_backspace)
    public boolean onBackspaceLongClick() {
        // After the direct clear, EMPTY is emitted and updatePriceField writes its "0" back.
        binding.txtPrice.setText("");
        priceSubject.onNext(PriceEmission.EMPTY);
        return true;
    }

    @OnClick(R.id.btn_next)
    public void onNextClick() {
        ((WizardSellActivity) getActivity()).next();
    }


    @Override
    NavigatorIndex getPosition() {
        return NavigatorIndex.PRICE;
    }

    public void animateWrongPrice(PriceEmission priceEmission) {
        ViewAnimatorFactory.nope(binding.txtPrice).start();
    }

    private void updatePriceField(PriceEmission priceEmission) {
        binding.txtPrice.setText(priceEmission.value);
    }

    private void initCurrencyTexts(String currencySymbol) {
        binding.txtCurrency.setText(currencySymbol);
    }

    private PriceEmission getStartPriceEmission() {
        Price price = ((WizardSellActivity) getActivity()).getState().getPrice();
        if (price != null) {
            // The split uses '.' because String.valueOf(float) writes a dot. For example, 12.0f
            // gives "12.0", whose decimals parse to 0, so "12" is used; 12.5f stays "12.5".
            String[] priceStr = String.valueOf(price.amount())
                    .split(String.format("\\%s", '.'));
            int decimalPart = priceStr.length > 1 ? priceStr[1].length() : 0;
            return decimalPart > 0
                    && Float.parseFloat(priceStr[1]) == 0 ? // remove trailing zeros
                    new PriceEmission(String.valueOf((int) price.amount()))
                    : new PriceEmission(String.valueOf(price.amount()));
        } else {
            return PriceEmission.EMPTY;
        }
    }

    private void setNextButtonAvailability(boolean shouldEnable) {
        binding.btnNext.setEnabled(shouldEnable);
    }

    private boolean isAValidPrice(PriceEmission priceEmission) {
        // A text ending in the separator, such as "12,", is shown in the field but is not a valid
        // price.
        if (priceEmission.value.endsWith(String.valueOf(DECIMAL_SEPARATOR))) {
            return false;
        }
        try {
            String formatedPriceEmission = priceEmission.value.replace(DECIMAL_SEPARATOR, '.');
            // Parsing only tests the text; the value is discarded.
            new BigDecimal(formatedPriceEmission).floatValue();
        } catch (NumberFormatException e) {
            return false;
        }
        return true;
    }

    private boolean isValidComma(PriceEmission priceEmission) {
        // More than one separator is rejected. For example, "1,2," has its first separator at
        // index 1 and its last at index 3.
        int firstCommaOcurrence = priceEmission.value.indexOf(DECIMAL_SEPARATOR);
        if (firstCommaOcurrence != -1) {
            int seccondCommaOcurrence = priceEmission.value.lastIndexOf(DECIMAL_SEPARATOR);
            if (seccondCommaOcurrence != firstCommaOcurrence && seccondCommaOcurrence != -1) {
                return false;
            }
        }
        return true;
    }

    private boolean isValidLength(PriceEmission priceEmission) {
        // The separator is escaped so split treats it literally. At most 9 integer digits and 2
        // decimals are allowed, so "1234,567" fails on its 3 decimals. An empty text splits to
        // [""] and passes.
        String[] priceStr = priceEmission.value.split(
                String.format("\\%s", String.valueOf(DECIMAL_SEPARATOR)));
        if (priceStr.length > 0) {
            int integersLength = priceStr[0].length();
            int decimalsLength = priceStr.length > 1 ? priceStr[1].length() : 0;
            if (integersLength > 9 || decimalsLength > 2) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void restart() {
        // EMPTY puts "0" in the field and enables Next, since "0" parses.
        priceSubject.onNext(PriceEmission.EMPTY);
    }


    // Price text entered on the keypad, pushed through priceSubject.
    private static class PriceEmission {
        /**
         * Shown after clearing. onNumberClick compares against it to decide whether to replace or
         * append.
         */
        static final PriceEmission EMPTY = new PriceEmission("0");

        final String value;

        PriceEmission(String value) {
            this.value = value;
        }
    }
}
