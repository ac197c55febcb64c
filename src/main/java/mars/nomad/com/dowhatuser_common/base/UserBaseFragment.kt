package mars.nomad.com.dowhatuser_common.base

import mars.nomad.com.l2_baseview.BaseFragment

/**
 * Base of the concierge user screens hosted in the root navigation graph.
 */
abstract class UserBaseFragment : BaseFragment()
