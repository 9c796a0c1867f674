/*
 * Turns the composer's view state into a FutureAnnonce builder, checking each field with its own
 * static validator and collecting every failure instead of stopping at the first. Each field is
 * validated in a separate try block. A valid value is set on the builder, and an invalid one adds
 * a ComposerValidationException tagged with that field. If anything failed, all the errors are
 * thrown together; otherwise the builder comes back with status PUBLISHED for the caller to
 * finish.
 */
package lanviria.ui.sell;

import java.util.List;

import lanviria.core.data.validation.CompositeValidator;
import lanviria.core.data.validation.NotNullValidator;
import lanviria.core.data.validation.SizeValidator;
import lanviria.core.data.validation.ValidationException;
import lanviria.core.data.validation.Validator;
import lanviria.models.Key;
import lanviria.models.core.Annonce;
import lanviria.models.core.Category;
import lanviria.models.core.Image;
import lanviria.models.core.Position;
import lanviria.models.core.Price;
import lanviria.models.input.FutureAnnonce;
import lanviria.models.validation.KeyValidator;
import lanviria.models.validation.PositionValidator;
import lanviria.models.validation.PriceValidator;

public class FutureAnnonceMapper {
    /**
     * A title must be non-null and its size must fall within SizeValidator's bounds of 3 and 80.
     */
    private static final Validator<String> TITLE = new CompositeValidator<>(new NotNullValidator<>(), new SizeValidator<>(3, 80));
    /**
     * There is no not-null check here, so a missing description passes and only its size is
     * limited.
     */
    private static final Validator<String> DESCRIPTION = new CompositeValidator<>(new SizeValidator<>(0, 2048));
    private static final Validator<List<Image>> IMAGES = new CompositeValidator<>(new NotNullValidator<>(), new SizeValidator<>(1, 8));
    private static final Validator<Price> PRICE = new CompositeValidator<>(new NotNullValidator<>(), new PriceValidator());
    private static final Validator<Position> POSITION = new CompositeValidator<>(new NotNullValidator<>(), new PositionValidator());
    private static final Validator<Key<Category>> CATEGORY = new CompositeValidator<>(new NotNullValidator<>(), new KeyValidator<>());

    /**
     * This method mutates its input, because an empty description is written back as null. It
     * throws a single exception that lists every invalid field.
     */
    public FutureAnnonce.Builder map(ComposerViewState in) throws MultiComposerValidationException {
        final FutureAnnonce.Builder annonceBuilder = FutureAnnonce.builder();
        final MultiComposerValidationException.Builder errorsBuilder = new MultiComposerValidationException.Builder();
        try {
            annonceBuilder.title(TITLE.validateOrThrow(in.title));
        } catch (ValidationException e) {
            errorsBuilder.add(new ComposerValidationException(ComposerValidationException.Field.TITLE, e.getResult()));
        }
        try {
            // An empty string is stored as null on the state itself, so the builder receives null
            // instead of "" and the caller's state changes too.
            if (in.description != null && in.description.equals("")) {
                in.description = null;
            }
            annonceBuilder.description(DESCRIPTION.validateOrThrow(in.description));
        } catch (ValidationException e) {
            errorsBuilder.add(new ComposerValidationException(ComposerValidationException.Field.DESCRIPTION, e.getResult()));

        }
        try {
            annonceBuilder.price(PRICE.validateOrThrow(in.price));
        } catch (ValidationException e) {
            errorsBuilder.add(new ComposerValidationException(ComposerValidationException.Field.PRICE, e.getResult()));
        }
        try {
            annonceBuilder.category(CATEGORY.validateOrThrow(in.category));
        } catch (ValidationException e) {
            errorsBuilder.add(new ComposerValidationException(ComposerValidationException.Field.CATEGORY, e.getResult()));
        }
        try {
            annonceBuilder.images(IMAGES.validateOrThrow(in.images));
        } catch (ValidationException e) {
            errorsBuilder.add(new ComposerValidationException(ComposerValidationException.Field.IMAGES, e.getResult()));
        }

        try {
            annonceBuilder.position(POSITION.validateOrThrow(in.position));
        } catch (ValidationException e) {
            errorsBuilder.add(new ComposerValidationException(ComposerValidationException.Field.POSITION, e.getResult()));
        }

        // The throw only happens after all six fields have been checked, so a bad title and a bad
        // price are both reported together.
        if (!errorsBuilder.isEmpty())
            throw errorsBuilder.build();


        // PUBLISHED is only set when every field passed; the builder is returned unbuilt.
        return annonceBuilder.status(Annonce.Status.PUBLISHED);
    }
}
