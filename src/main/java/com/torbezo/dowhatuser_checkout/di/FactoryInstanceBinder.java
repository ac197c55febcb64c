/*
 * Wraps a Koin bean definition in a factory that builds a fresh instance on each resolve, and
 * indexes it in the module under its primary type.
 */
package com.torbezo.dowhatuser_checkout.di;

import org.koin.core.definition.BeanDefinition;
import org.koin.core.instance.FactoryInstanceFactory;
import org.koin.core.module.Module;

public abstract class FactoryInstanceBinder {
    public static <T> FactoryInstanceFactory<T> createFactory(BeanDefinition<T> factory, Module module) {
        FactoryInstanceFactory<T> factoryInstanceFactory = new FactoryInstanceFactory<>(factory);
        module.indexPrimaryType(factoryInstanceFactory);
        return factoryInstanceFactory;
    }
}
