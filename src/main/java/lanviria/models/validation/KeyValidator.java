/*
 * Accepts a Key only when its name is non-null and non-empty, returning the shared results of the
 * not-null and not-empty validators.
 */
package lanviria.models.validation;

import lanviria.core.data.validation.NotEmptyValidator;
import lanviria.core.data.validation.NotNullValidator;
import lanviria.core.data.validation.Validator;
import lanviria.models.Key;

public class KeyValidator<T> extends Validator<Key<T>> {

  @Override
  public Result validate(Key<T> input) {
    // Null is tested first because isEmpty() on a null name would throw.
    if (input.name() == null) {
      return NotNullValidator.RESULT_NULL;
    } else if (input.name().isEmpty()) {
      return NotEmptyValidator.RESULT_EMPTY;
    } else {
      return RESULT_SUCCESS;
    }
  }

}
