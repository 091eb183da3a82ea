// Stand-in for androidx.hilt:hilt-lifecycle-viewmodel's ViewModelInject annotation.
// Only the annotation itself; it marks a ViewModel constructor for injection.
package androidx.hilt.lifecycle;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.CONSTRUCTOR)
@Retention(RetentionPolicy.CLASS)
public @interface ViewModelInject {
}
