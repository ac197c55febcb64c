/*
 * Wraps a Koin bean definition in a single factory that creates one instance and reuses it, then
 * indexes it under the definition's primary type.
 */
package com.torbezo.dowhatuser_checkout.di;

import org.koin.core.definition.BeanDefinition;
import org.koin.core.instance.SingleInstanceFactory;
import org.koin.core.module.Module;

public abstract class SingleInstanceBinder {
    public static <T> SingleInstanceFactory<T> createSingle(BeanDefinition<T> factory, Module module) {
        SingleInstanceFactory<T> single = new SingleInstanceFactory<>(factory);
        module.indexPrimaryType(single);
        return single;
    }
}
