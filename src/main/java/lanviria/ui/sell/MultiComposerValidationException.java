/*
 * Carries several per-field ComposerValidationExceptions as one checked exception. The Builder
 * collects them in order, and build copies them into an array. Returning this from
 * fillInStackTrace means throwing it records no stack trace.
 */
package lanviria.ui.sell;

import java.util.ArrayList;
import java.util.List;

public class MultiComposerValidationException extends Exception {

  private final ComposerValidationException[] exceptions;

  private MultiComposerValidationException(ComposerValidationException[] exceptions) {
    this.exceptions = exceptions;
  }

  public ComposerValidationException[] getExceptions() {
    return exceptions;
  }

  @Override
  public synchronized Throwable fillInStackTrace() {
    return this;
  }

  public static class Builder {
    private List<ComposerValidationException> exceptions = new ArrayList<>();

    public Builder() {
    }

    public Builder add(ComposerValidationException exception) {
      exceptions.add(exception);
      return this;
    }

    /**
     * Each call copies the current list, so a builder can keep adding after build without changing
     * exceptions built earlier.
     */
    public MultiComposerValidationException build() {
      return new MultiComposerValidationException(exceptions.toArray(new ComposerValidationException[0]));
    }

    public boolean isEmpty() {
      return exceptions.isEmpty();
    }
  }
}
