/*
 * Looks up ImageSelectionPresenterNav in Koin on each invoke, passing the optional qualifier and
 * parameters through unchanged.
 */
package com.torbezo.dowhatuser_checkout.fragment

import mars.nomad.com.l3_imageloader_m.presentation.ImageSelectionPresenterNav
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

public class ImageSelectionPresenterProvider(
  private val component: KoinComponent,
  private val qualifier: Qualifier?,
  private val parameters: (() -> ParametersHolder)?,
) : () -> ImageSelectionPresenterNav {
  /**
   * A KoinScopeComponent resolves from its own scope, where definitions bound to that scope are
   * visible. In both branches Koin's get throws if no matching definition exists.
   */
  override fun invoke(): ImageSelectionPresenterNav = if (component is KoinScopeComponent) {
    component.scope.get(ImageSelectionPresenterNav::class, qualifier = qualifier, parameters =
        parameters)
  } else {
    // Falls back to the root scope of the global Koin instance
    component.getKoin().get(ImageSelectionPresenterNav::class, qualifier =
        qualifier, parameters = parameters)
  }
}
