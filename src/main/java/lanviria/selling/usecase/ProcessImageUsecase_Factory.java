/*
 * Builds a ProcessImageUsecase for Dagger, reading a fresh Context from its provider on every get
 * call.
 */
package lanviria.selling.usecase;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProcessImageUsecase_Factory implements Factory<ProcessImageUsecase> {
  private final Provider<Context> contextProvider;

  public ProcessImageUsecase_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ProcessImageUsecase get() {
    return new ProcessImageUsecase(contextProvider.get());
  }

  public static ProcessImageUsecase_Factory create(Provider<Context> contextProvider) {
    return new ProcessImageUsecase_Factory(contextProvider);
  }
}
