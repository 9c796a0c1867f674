/*
 * Sends profile edits for an update dialog. Validated updates from onSendClicked enter subject,
 * and each one sets loading, calls the API and closes the view on success. Picked images go
 * through imgSubject to an upload use case, and the uploaded image returns to subject as a
 * picture-only update, so it takes the same send path. Both chains show the error and retry, so
 * one failure does not stop later submissions.
 */
package lanviria.ui.user;

import javax.inject.Inject;

import lanviria.api.UploadApi;
import lanviria.app.App;
import lanviria.core.persistence.Bundle;
import lanviria.models.core.Image;
import lanviria.models.input.UserUpdate;
import lanviria.ui.common.presenter.BasePresenter;
import lanviria.ui.user.usecase.ImageUploaderUsecase;

import rx.schedulers.Schedulers;
import rx.subjects.PublishSubject;
import rx.subjects.Subject;

public class UserUpdatePresenter extends BasePresenter<UserUpdateView> {

    /**
     * distinctUntilChanged downstream ignores an update equal to the previous one.
     */
    private final Subject<UserUpdate, UserUpdate> subject = PublishSubject.<UserUpdate>create().toSerialized();
    private final Subject<Image, Image> imgSubject = PublishSubject.<Image>create().toSerialized();

    @Inject
    UploadApi uploadApi;

    public UserUpdatePresenter() {
        super(UserUpdateView.class);
        App.get(App.getContext()).component().inject(this);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The use case is built from the constructor-injected uploadApi, which is already set by
        // the time onCreate runs.
        ImageUploaderUsecase imageUploaderUsecase = new ImageUploaderUsecase(uploadApi);
        view.setLoading(false);

        final UserUpdatePresenter presenter = this;

        // Sending output
        add(subject
                .asObservable()
                .distinctUntilChanged()
                .doOnNext(output -> presenter.view.setLoading(true))
                .switchMap(output -> presenter.api().update(output)
                        .subscribeOn(Schedulers.io()))
                .doOnError((e) -> {
                    // After showing the error, retry resubscribes to the subject. Because a
                    // PublishSubject does not replay, the failed update is not resent and the user
                    // must submit again.
                    presenter.view.setLoading(false);
                    presenter.view.showError(e);
                })
                .retry()
                .subscribe(
                        user -> presenter.view.terminate(),
                        (e) -> presenter.view.showError(e))
        );

        // Uploading profile picture
        add(imgSubject
                .asObservable()
                .doOnNext(output -> presenter.view.setLoading(true))
                .switchMap(image -> imageUploaderUsecase
                        .upload(image).subscribeOn(Schedulers.io()))
                .observeOn(viewScheduler)
                .doOnError((e) -> {
                    // The same error-then-retry pattern applies here: a failed upload is dropped,
                    // and the next picked image is handled normally.
                    presenter.view.setLoading(false);
                    presenter.view.showError(e);
                })
                .retry()
                .subscribe((image) ->
                                subject.onNext(UserUpdate.builder().picture(image).build()),
                        view::showError));
    }

    /**
     * Uploads the picked image, then sends it as the new profile picture.
     */
    public void onImagePicked(Image image) {
        imgSubject.onNext(image);
    }

    /**
     * Validation throws before anything is emitted, so invalid input never reaches the API.
     */
    public void onSendClicked(UserUpdate update) throws MultiUserUpdateValidationException {
        subject.onNext(new UserUpdateValidator().validate(update));
    }

}
