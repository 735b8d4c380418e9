package d.a.a.a.n.c;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

// Names the kits that the annotated kit depends on.
@Retention(RetentionPolicy.RUNTIME)
public @interface DependsOn
{
	/**
	 * Kit classes, kept at run time so they can be read by reflection.
	 */
	Class[] value();
}
