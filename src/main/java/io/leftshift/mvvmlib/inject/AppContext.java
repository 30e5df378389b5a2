/*
 * Qualifier that marks the application-wide Context, keeping it apart from activity contexts where
 * it is injected.
 */
package io.leftshift.mvvmlib.inject;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Qualifier;

@Qualifier
@Retention(RetentionPolicy.RUNTIME)
public @interface AppContext {}
