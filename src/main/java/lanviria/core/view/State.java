/*
 * Declares a deprecated runtime method annotation configuring a discriminator class, a
 * distinct-until-changed flag, a transient flag and a string value.
 */
package lanviria.core.view;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;
import java.util.Arrays;

@Deprecated
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface State {
  Class<? extends Discriminator> discriminator() default HashDiscriminator.class;
  boolean distinctUntilChanged() default true;
  boolean isTransient() default false;
  String value() default "";
  interface Discriminator {
    boolean compare(Object[] last);
  }
  final class HashDiscriminator implements Discriminator {
    private int last;
    /**
     * Reports true when the array's hash equals the last stored hash, and stores the new hash only
     * on a mismatch, so each instance compares against its latest differing input.
     */
    @Override public boolean compare(Object[] extra) {
      final int hash = Arrays.hashCode(extra);
      if (hash == last) return true;
      last = hash;
      return false;
    }
  }
}
