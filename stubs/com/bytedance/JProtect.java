// Stand-in for com.bytedance.JProtect, the Pangle / CSJ SDK's code-protection marker annotation, not served by Maven Central: a plain annotation that does nothing.
package com.bytedance;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.CLASS)
@Target({ElementType.TYPE, ElementType.METHOD, ElementType.CONSTRUCTOR})
public @interface JProtect {
}
