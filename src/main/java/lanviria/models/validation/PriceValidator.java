/*
 * Accepts a Price that has a currency and a non-negative amount, and reports the first failed
 * check as a shared result carrying a Reason.
 */
package lanviria.models.validation;

import lanviria.core.data.validation.Validator;
import lanviria.models.core.Price;

public class PriceValidator extends Validator<Price> {

  private static final Result<Reason> RESULT_NEGATIVE_PRICE =
      new SimpleResult<>(Reason.NEGATIVE_PRICE);
  private static final Result<Reason> RESULT_NULL_CURRENCY =
      new SimpleResult<>(Reason.MISSING_CURRENCY);

  @Override
  public Result validate(Price input) {
    // Currency is checked first: no currency with amount -1 reports MISSING_CURRENCY. Amount 0
    // passes; -0.01 fails.
    if (input.currency() == null) {
      return RESULT_NULL_CURRENCY;
    } else if (input.amount() < 0) {
      return RESULT_NEGATIVE_PRICE;
    } else {
      return RESULT_SUCCESS;
    }
  }

  public enum Reason {
    NEGATIVE_PRICE,
    MISSING_CURRENCY,

  }

}
