/*
 * Supplies ViewModelFactoryImpl through Dagger's Factory interface; the single enum constant makes
 * create always return INSTANCE.
 */
package com.dornelix.seqhack.injection;

import dagger.internal.Factory;

public enum ViewModelFactoryImpl_Factory implements Factory<ViewModelFactoryImpl> {
  INSTANCE;

  @Override
  public ViewModelFactoryImpl get() {
    return new ViewModelFactoryImpl();
  }

  public static Factory<ViewModelFactoryImpl> create() {
    return INSTANCE;
  }
}
