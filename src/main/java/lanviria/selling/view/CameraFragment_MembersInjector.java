/*
 * Sets CameraFragment's view model factory, error reporter and image taker by direct field writes,
 * one static method per field.
 */
package lanviria.selling.view;

import androidx.lifecycle.ViewModelProvider;

import lanviria.analytics.ErrorReporter;
import lanviria.selling.camera.ImageTaker;

public final class CameraFragment_MembersInjector {
  public static void injectViewModelFactory(
      CameraFragment instance, ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectErrorReporter(CameraFragment instance, ErrorReporter errorReporter) {
    instance.errorReporter = errorReporter;
  }

  public static void injectImageTaker(CameraFragment instance, ImageTaker imageTaker) {
    instance.imageTaker = imageTaker;
  }
}
