/*
 * Checks that a Position has both a country and coordinates, and reports the first missing one as
 * a shared result carrying a Reason.
 */
package lanviria.models.validation;

import lanviria.core.data.validation.Validator;
import lanviria.models.core.Position;

public class PositionValidator extends Validator<Position> {

  private static final Result<Reason> RESULT_MISSING_COORDINATES =
      new SimpleResult<>(Reason.MISSING_COORDINATES);
  private static final Result<Reason> RESULT_MISSING_COUNTRY =
      new SimpleResult<>(Reason.MISSING_COUNTRY_CODE);

  @Override
  public Result validate(Position input) {
    // Country is checked before coordinates, so a Position missing both reports
    // MISSING_COUNTRY_CODE only.
    if (input.country() == null) {
      return RESULT_MISSING_COUNTRY;
    } else if (!input.hasCoordinates()) {
      return RESULT_MISSING_COORDINATES;
    } else {
      return RESULT_SUCCESS;
    }
  }

  public enum Reason {
    MISSING_COORDINATES,
    MISSING_COUNTRY_CODE
  }
}
